/*
 * Conditional branch: the first letter of CalEXP, T or F, picks which child steps run, by matching
 * each child's term type.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行为类型 IFELSE
 * 
 *
 */
public class ActDo_IFELSE extends OBAActDo {

	ObaFunction manager;
	OBAAct act;

	public ActDo_IFELSE(OBAAct act, OBAActDo parent, JSONObject jsonObject)
			throws JSONException {
		super(act, parent, jsonObject);

		this.manager = act.getManager();
		this.act = act;
	}

	@Override
	public boolean execute(Object obj) throws OBAException {
		String calExp = getActDoVal("CalEXP");
		// Only the first character counts. "True" selects "T" and "false" selects "f". An empty
		// CalEXP gives "", which ends in the exception below.
		String trueOrfalse = (calExp.length() > 0) ? calExp.substring(0, 1) : "";

		if (StringUtils.equalsAnyIgnoreCase(trueOrfalse, "T", "F")) {
			for (int i = 0; i < dos.size(); i++) {
				OBAActDo item = dos.get(i);

				// Children whose term type is the other letter are skipped. A child that returns
				// false stops the branch, and IFELSE returns false.
				if (!item.getTermType().equalsIgnoreCase(trueOrfalse)) {
					continue;
				}

				if (!item.execute(obj)) {
					return false;
				}
			}
		} else {
			String messageTmp = String.format("行为(%s)的CalExp（%s）不是有效地值( T 或 F )", this.doId, calExp);
			throw new OBAException(act.getManager(), "执行方法IFELSE异常," + messageTmp);
		}

		return true;
	}
}
