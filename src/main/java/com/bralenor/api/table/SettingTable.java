/*
 * Holds one name, data and remark setting as strings and maps it to and from a JSONObject keyed by
 * the field names; update overlays the non-null fields of another setting, and toString prints the
 * toJson form.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingTable {
	public String data;

	public String name;

	public String remark;

	public static SettingTable instance;
	/**
	 * Returns the one object kept in the static field, creating it on the first call.
	 */
	public static SettingTable getInstance() {
		if (instance == null) {
			instance = new SettingTable();
		}
		return instance;
	}

	public SettingTable() {

	}

	public String getShortName() {
		return "setting";
	}

	public SettingTable(JSONObject json) {
		fromJson(json);
	}

	/**
	 * Returns null when json is null and leaves the fields as they were; otherwise returns this.
	 */
	public SettingTable fromJson(JSONObject json) {
		if (json == null)
			return null;
		if (json.optString("data") != null)
			this.data = json.optString("data");
		if (json.optString("name") != null)
			this.name = json.optString("name");
		if (json.optString("remark") != null)
			this.remark = json.optString("remark");
		return this;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (data != null)				json.put("data", data);
			if (name != null)				json.put("name", name);
			if (remark != null)				json.put("remark", remark);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public String toString() {
		return toJson().toString();
	}

	public SettingTable update(SettingTable news) {
		if (news.data != null)
			this.data = news.data;
		if (news.name != null)
			this.name = news.name;
		if (news.remark != null)
			this.remark = news.remark;
		return this;
	}
}
