package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：判断
 */

public class ActDo_CASEJG extends OBAActDo{
	ObaFunction manager;
	public ActDo_CASEJG(OBAAct p,OBAActDo parent,JSONObject source) throws JSONException{
		super(p,parent,source);
		manager=p.getManager();
	}
	@Override
	public boolean execute(Object sender) throws OBAException {
		// The CalEXP text is compared with each child's TermValue by exact string equality.
		String calExp = this.getActDoVal("CalEXP");// 取计算的表达式
		boolean multi = false;
		// 找出所有的满足条件的节点来执行
		for (int i=0;i<this.dos.size();i++) {
			OBAActDo actDo = this.dos.get(i);
			String t = actDo.getTermType();
			// All children whose type is "T" and whose value matches run, in list order, so
			// several branches can run for one value.
			if (t.equals("T") && actDo.getTermValue().equals(calExp)) {
				actDo.execute(sender);
				multi = true;// 标识有满足条件的
			}
		}
		// 没有满足条件的才执行为F的分支
		if (!multi) {
			for (int i=0;i<this.dos.size();i++) {
				OBAActDo actDo = this.dos.get(i);
				String t = actDo.getTermType();
				if (t.equals("F")) {
					actDo.execute(sender);
				}
			}
		}
		return true;
	}
}
