/*
 * Carries a type and url string pair parsed from JSON. toJson writes back only the non-null
 * fields, and update merges in each non-null field of the argument.
 */
package com.bralenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Daili_urlData {
	
	public String type;
	public String url;
	
	public static Daili_urlData instance;
	
	public static Daili_urlData getInstance() {
		if (instance == null) {
			instance = new Daili_urlData();
		}
		return instance;
	}
	
	public Daili_urlData() {
	}
	
	public Daili_urlData(JSONObject json) {
		fromJson(json);
	}
	
	public Daili_urlData fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		// org.json's optString gives an empty string for a missing key, so both fields end up
		// non-null after parsing. A later update from such an object will then overwrite both
		// fields here.
		if (json.optString("type") != null) {
			type = json.optString("type");
		}
		if (json.optString("url") != null) {
			url = json.optString("url");
		}
		return this;
	}
	
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (type != null) {
				json.put("type", type);
			}
			if (url != null) {
				json.put("url", url);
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
	
	public Daili_urlData update(Daili_urlData data) {
		if (data.type != null) {
			this.type = data.type;
		}
		if (data.url != null) {
			this.url = data.url;
		}
		return this;
	}
}
