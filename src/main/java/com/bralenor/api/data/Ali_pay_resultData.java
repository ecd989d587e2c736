/*
 * Holds one payment order string parsed from a JSON response and writes it back out as JSON.
 * fromJson, toJson and update each touch only orderString, and getInstance hands out a lazily
 * created shared object that is separate from any built by the constructors.
 */
package com.bralenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Ali_pay_resultData {
	
	public String orderString;
	
	public static Ali_pay_resultData instance;
	
	public static Ali_pay_resultData getInstance() {
		if (instance == null) {
			instance = new Ali_pay_resultData();
		}
		return instance;
	}
	
	public Ali_pay_resultData() {
	}
	
	public Ali_pay_resultData(JSONObject json) {
		fromJson(json);
	}
	
	public Ali_pay_resultData fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		// org.json's optString gives an empty string rather than null for a missing key, so
		// orderString is non-null after parsing.
		if (json.optString("orderString") != null) {
			orderString = json.optString("orderString");
		}
		return this;
	}
	
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (orderString != null) {
				json.put("orderString", orderString);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	@Override
	public String toString() {
		return toJson().toString();
	}
	
	public Ali_pay_resultData update(Ali_pay_resultData data) {
		if (data.orderString != null) {
			this.orderString = data.orderString;
		}
		return this;
	}
}
