/*
 * Holds one record of add_time, id, info and tele as strings and converts it to and from a
 * JSONObject keyed by the field names, with update merging non-null fields from another record.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsTable {
	public String add_time;//添加时间

	public String id;//编号

	public String info;//信息

	public String tele;

	public static SmsTable instance;
	public static SmsTable getInstance() {
		if (instance == null) {
			instance = new SmsTable();
		}
		return instance;
	}

	public SmsTable() {

	}

	public String getShortName() {
		return "sms";
	}

	/**
	 * Delegates to fromJson; a null json leaves every field null.
	 */
	public SmsTable(JSONObject json) {
		fromJson(json);
	}

	public SmsTable fromJson(JSONObject json) {
		if (json == null)
			return null;
		if (json.optString("add_time") != null)
			this.add_time = json.optString("add_time");
		if (json.optString("id") != null)
			this.id = json.optString("id");
		if (json.optString("info") != null)
			this.info = json.optString("info");
		if (json.optString("tele") != null)
			this.tele = json.optString("tele");
		return this;
	}

	/**
	 * Adds keys in declaration order for non-null fields only; a JSONException from put is printed
	 * and the keys added before it are still returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (add_time != null)				json.put("add_time", add_time);
			if (id != null)				json.put("id", id);
			if (info != null)				json.put("info", info);
			if (tele != null)				json.put("tele", tele);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public String toString() {
		return toJson().toString();
	}

	/**
	 * Returns this so calls chain; a null news throws NullPointerException.
	 */
	public SmsTable update(SmsTable news) {
		if (news.add_time != null)
			this.add_time = news.add_time;
		if (news.id != null)
			this.id = news.id;
		if (news.info != null)
			this.info = news.info;
		if (news.tele != null)
			this.tele = news.tele;
		return this;
	}
}
