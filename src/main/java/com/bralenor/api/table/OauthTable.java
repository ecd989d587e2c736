/*
 * Holds one record of text columns such as code, name, config, ordering and status as public
 * strings, and maps it to and from a JSONObject under keys equal to the field names. Values arrive
 * through fromJson, merge through update and leave through toJson, and toString prints that JSON.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class OauthTable {
	public String author;

	public String code;//key

	public String config;

	public String desc;

	public String id;//id

	public String name;//名称

	public String ordid;//排序

	public String status;//状态

	public static OauthTable instance;
	public static OauthTable getInstance() {
		if (instance == null) {
			instance = new OauthTable();
		}
		return instance;
	}

	public OauthTable() {

	}

	public String getShortName() {
		return "oauth";
	}

	/**
	 * The value returned by fromJson is dropped, so passing null simply yields an object with
	 * every field null.
	 */
	public OauthTable(JSONObject json) {
		fromJson(json);
	}

	/**
	 * Returns this so a call can be chained, or null when json is null, in which case no field is
	 * touched.
	 */
	public OauthTable fromJson(JSONObject json) {
		if (json == null)
			return null;
		if (json.optString("author") != null)
			this.author = json.optString("author");
		if (json.optString("code") != null)
			this.code = json.optString("code");
		if (json.optString("config") != null)
			this.config = json.optString("config");
		if (json.optString("desc") != null)
			this.desc = json.optString("desc");
		if (json.optString("id") != null)
			this.id = json.optString("id");
		if (json.optString("name") != null)
			this.name = json.optString("name");
		if (json.optString("ordid") != null)
			this.ordid = json.optString("ordid");
		if (json.optString("status") != null)
			this.status = json.optString("status");
		return this;
	}

	/**
	 * Builds a fresh JSONObject on each call, adding only keys whose field is non-null; an
	 * exception from put is printed and the partly filled object is still returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (author != null)				json.put("author", author);
			if (code != null)				json.put("code", code);
			if (config != null)				json.put("config", config);
			if (desc != null)				json.put("desc", desc);
			if (id != null)				json.put("id", id);
			if (name != null)				json.put("name", name);
			if (ordid != null)				json.put("ordid", ordid);
			if (status != null)				json.put("status", status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public String toString() {
		return toJson().toString();
	}

	public OauthTable update(OauthTable news) {
		if (news.author != null)
			this.author = news.author;
		if (news.code != null)
			this.code = news.code;
		if (news.config != null)
			this.config = news.config;
		if (news.desc != null)
			this.desc = news.desc;
		if (news.id != null)
			this.id = news.id;
		if (news.name != null)
			this.name = news.name;
		if (news.ordid != null)
			this.ordid = news.ordid;
		if (news.status != null)
			this.status = news.status;
		return this;
	}
}
