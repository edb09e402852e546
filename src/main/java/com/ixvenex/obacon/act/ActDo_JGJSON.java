/*
 * Stores the JSON type of JsonContent, as text, in the variable VrbId. The value is written only
 * when the variable exists and its data type is STR. A disabled step returns true without doing
 * anything.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.oba.common.json.JsonParser;
import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取JSON类型
 * 
 */
public class ActDo_JGJSON extends OBAActDo {

	public ActDo_JGJSON(OBAAct act, OBAActDo parent, JSONObject jsonObject)
			throws JSONException {
		super(act, parent, jsonObject);
	}

	@Override
	public boolean execute(Object obj) throws OBAException {
		if (isDisable) {
			return true;
		}
		
		try {
			String jsonContent = getActDoVal("JsonContent");// JSON内容
			String vrbId = getActDoVal("VrbId");// 变量
			
			// Null content is parsed as an empty string instead of being passed on as null.
			if (jsonContent == null) {
				jsonContent = "";
			}
			
			HashMap<String, OBABus> buses = getAct().getManager().getBuses();
			if(buses.containsKey(vrbId)){
				OBABus objBus = buses.get(vrbId);
				// A missing variable, or a data type other than STR, is skipped silently, and the
				// step still returns true.
				if(StringUtils.equalsIgnoreCase(objBus.getDataType(), "STR")){
					objBus.setBusVaule("", JsonParser.GetJsonType(jsonContent).toString());
				}
			}
			
			return true;
		} catch (RuntimeException e) {

			// Only runtime failures are wrapped, and they are rethrown as OBAException with the
			// same message.
			throw new OBAException(e.getMessage(), e);
		}
	}
}
