/*
 * Loops over the JSON value found at Path inside JsonContent. For each item it writes the item to
 * VrbId and then runs every child step. The items are collected first, and the loop runs only
 * after that.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.oba.common.json.JsonParser;
import com.ixvenex.oba.common.json.JsonType;
import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取JSON循环
 * 
 *
 */
public class ActDo_JSONLP extends OBAActDo {

	public ActDo_JSONLP(OBAAct act, OBAActDo parent, JSONObject jsonObject) throws JSONException {
		super(act, parent, jsonObject);
	}

	@Override
	public boolean execute(Object obj) throws OBAException {
		if (isDisable) {
			return true;
		}

		try {
			String jsonContent = getActDoVal("JsonContent");// JSON内容
			String path = getActDoVal("Path");// 路径
			String vrbId = getActDoVal("VrbId");// 变量
	
			if (jsonContent == null) {
				jsonContent = "";
			}

			ArrayList<String> content = new ArrayList<String>();
			String res = JsonParser.GetJsonObj(jsonContent, path);
			JsonType Jtype = JsonParser.GetJsonType(res);

			// A string or object counts as one item. An array gives one item per element, through
			// toString, so an array of three elements runs the children three times. Any other
			// type gives no items, so no child runs.
			switch (Jtype) {
			case str:
			case obj:
				content.add(res);
				break;
			case arr:
				JSONArray jArray = new JSONArray(res);
				for (int i = 0; i < jArray.length(); i++) {
					content.add(jArray.get(i).toString());
				}
				break;
			default:
				break;
			}
			HashMap<String, OBABus> buses = getAct().getManager().getBuses();
			for (String item : content) {
				// The write happens only for STR or NUM variables. Otherwise the children still
				// run, but they see the variable's old value.
				if (buses.containsKey(vrbId)) {
					OBABus objBus = buses.get(vrbId);
					if (StringUtils.equalsAnyIgnoreCase(objBus.getDataType(), "STR", "NUM")) {
						objBus.setBusVaule("", item);
					}
				}
				// 逐项执行子行为
				for (int i = 0; i < dos.size(); i++) {
					OBAActDo ado = dos.get(i);
					// A child that returns false ends the whole loop at once, and no later items
					// are processed.
					if (!ado.execute(obj)) {
						return false;
					}
				}
			}
			
			return true;
		} catch (Exception e) {

			throw new OBAException(e.getMessage(), e);
		}
	}

}
