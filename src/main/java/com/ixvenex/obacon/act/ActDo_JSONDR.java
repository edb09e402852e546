/*
 * Parses JsonContent into a dictionary with JsonParser.GetJsonDict and stores it in the variable
 * VrbId. The value is written only when that variable exists and has the ROW data type. A disabled
 * step returns true without doing anything.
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
 * 获取字典数据
 * 
 */
public class ActDo_JSONDR extends OBAActDo {

	public ActDo_JSONDR(OBAAct act, OBAActDo parent, JSONObject jsonObject)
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
			
			if (jsonContent == null) {
				jsonContent = "";
			}
			
			HashMap<String, OBABus> buses = getAct().getManager().getBuses();
			if(buses.containsKey(vrbId)){
				OBABus objBus = buses.get(vrbId);
				// Variables of any other data type are left unchanged, and the step still reports
				// success.
				if(StringUtils.equalsIgnoreCase(objBus.getDataType(), "ROW")){
					objBus.setBusVaule("", JsonParser.GetJsonDict(jsonContent));
				}
			}
			
			return true;
		} catch (Exception e) {

			// Unlike JGJSON, every exception, checked or not, is wrapped into OBAException here.
			throw new OBAException(e.getMessage(), e);
		}
	}
}
