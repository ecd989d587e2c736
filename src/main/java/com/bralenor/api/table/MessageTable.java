/*
 * Holds one message record as public string fields and converts it to and from an org.json
 * JSONObject whose keys match the field names. A record is filled by fromJson, merged from another
 * record with update, and written back by toJson, which toString also uses. getInstance keeps one
 * lazily built object in a static field, so all its callers share the same fields.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageTable {
	public String add_time;//添加时间

	public String from_uid;//发信人用户id

	public String from_uname;//发信人

	public String id;//编号

	public String info;//信息

	public String is_read;//状态

	public String status;//状态

	public String title;//标题

	public String to_uid;//收信人用户id

	public String to_uname;//收信人

	public static MessageTable instance;
	/**
	 * Builds the shared object on the first call and returns that same object on each later call.
	 */
	public static MessageTable getInstance() {
		if (instance == null) {
			instance = new MessageTable();
		}
		return instance;
	}

	public MessageTable() {

	}

	public String getShortName() {
		return "message";
	}

	/**
	 * A null json leaves all fields null.
	 */
	public MessageTable(JSONObject json) {
		fromJson(json);
	}

	/**
	 * Returns null for null input, otherwise this; optString yields an empty string for an absent
	 * key, so after parsing no field is null and toJson writes all ten keys.
	 */
	public MessageTable fromJson(JSONObject json) {
		if (json == null)
			return null;
		if (json.optString("add_time") != null)
			this.add_time = json.optString("add_time");
		if (json.optString("from_uid") != null)
			this.from_uid = json.optString("from_uid");
		if (json.optString("from_uname") != null)
			this.from_uname = json.optString("from_uname");
		if (json.optString("id") != null)
			this.id = json.optString("id");
		if (json.optString("info") != null)
			this.info = json.optString("info");
		if (json.optString("is_read") != null)
			this.is_read = json.optString("is_read");
		if (json.optString("status") != null)
			this.status = json.optString("status");
		if (json.optString("title") != null)
			this.title = json.optString("title");
		if (json.optString("to_uid") != null)
			this.to_uid = json.optString("to_uid");
		if (json.optString("to_uname") != null)
			this.to_uname = json.optString("to_uname");
		return this;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (add_time != null)				json.put("add_time", add_time);
			if (from_uid != null)				json.put("from_uid", from_uid);
			if (from_uname != null)				json.put("from_uname", from_uname);
			if (id != null)				json.put("id", id);
			if (info != null)				json.put("info", info);
			if (is_read != null)				json.put("is_read", is_read);
			if (status != null)				json.put("status", status);
			if (title != null)				json.put("title", title);
			if (to_uid != null)				json.put("to_uid", to_uid);
			if (to_uname != null)				json.put("to_uname", to_uname);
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
	 * Copies each non-null field of news over this one, so null keeps the current value but an
	 * empty string replaces it; a null news throws NullPointerException.
	 */
	public MessageTable update(MessageTable news) {
		if (news.add_time != null)
			this.add_time = news.add_time;
		if (news.from_uid != null)
			this.from_uid = news.from_uid;
		if (news.from_uname != null)
			this.from_uname = news.from_uname;
		if (news.id != null)
			this.id = news.id;
		if (news.info != null)
			this.info = news.info;
		if (news.is_read != null)
			this.is_read = news.is_read;
		if (news.status != null)
			this.status = news.status;
		if (news.title != null)
			this.title = news.title;
		if (news.to_uid != null)
			this.to_uid = news.to_uid;
		if (news.to_uname != null)
			this.to_uname = news.to_uname;
		return this;
	}
}
