/*
 * Parses a reverse-geocoding reply into the formatted address and its parts. The constructor
 * strips a JSONP wrapper by taking the text between the first '(' and the last ')', or uses the
 * whole text when there is no such pair, then reads the result object.
 */
package com.ixvenex.oba.model;

import lombok.Data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reverse-geocoding reply: the JSONP text renderReverse&&renderReverse({"status":0,"result":{
 * "formatted_address":..., "addressComponent":{country, province, city, district, street}}}),
 * or the same object as plain JSON.
 */
@Data
public class BaiduMapVo {

	private String formattedAddress;

	private AddressComponent addressComponent;

	public BaiduMapVo(String jsonp) throws JSONException {
		int start = jsonp.indexOf('(');
		int end = jsonp.lastIndexOf(')');
		// E.g. cb({"result":{}}) gives {"result":{}}; plain JSON has no '(' and is used as it is.
		String json = start >= 0 && end > start ? jsonp.substring(start + 1, end) : jsonp;
		JSONObject reply = new JSONObject(json);
		// result and addressComponent must be present or JSONException is thrown; the string
		// fields default to "".
		JSONObject result = reply.getJSONObject("result");
		formattedAddress = result.optString("formatted_address");
		JSONObject component = result.getJSONObject("addressComponent");
		addressComponent = new AddressComponent();
		addressComponent.setCountry(component.optString("country"));
		addressComponent.setProvince(component.optString("province"));
		addressComponent.setCity(component.optString("city"));
		addressComponent.setDistrict(component.optString("district"));
		addressComponent.setStreet(component.optString("street"));
	}

	@Data
	public static class AddressComponent {
		private String country;
		private String province;
		private String city;
		private String district;
		private String street;
	}
}
