/*
 * Holds one tag row as public strings, among them a name, an ordering, a status, several is_ flags
 * and several total_ counters, and converts it to and from a JSONObject whose keys match the field
 * names. Rows come in through fromJson or the JSON constructor, take changes through update and go
 * out through toJson, which toString reuses. getInstance keeps a single lazily made object in a
 * static field that all its callers share.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class TagsTable {
	public String id;

	/**
	 * The is_ flags and total_ counters are held as text exactly as received; nothing here
	 * converts or validates them.
	 */
	public String is_like;

	public String is_my;

	public String is_sex;

	public String name;//标题

	public String ordid;//排序

	public String status;//状态

	public String total_like;

	public String total_my;

	public String total_yue;

	public static TagsTable instance;
	public static TagsTable getInstance() {
		if (instance == null) {
			instance = new TagsTable();
		}
		return instance;
	}

	public TagsTable() {

	}

	public String getShortName() {
		return "tags";
	}

	public TagsTable(JSONObject json) {
		fromJson(json);
	}

	/**
	 * Given {"id":"3","name":"x"}, id and name get those values and the other eight fields become
	 * empty strings, since optString returns an empty string for an absent key.
	 */
	public TagsTable fromJson(JSONObject json) {
		if (json == null)
			return null;
		if (json.optString("id") != null)
			this.id = json.optString("id");
		if (json.optString("is_like") != null)
			this.is_like = json.optString("is_like");
		if (json.optString("is_my") != null)
			this.is_my = json.optString("is_my");
		if (json.optString("is_sex") != null)
			this.is_sex = json.optString("is_sex");
		if (json.optString("name") != null)
			this.name = json.optString("name");
		if (json.optString("ordid") != null)
			this.ordid = json.optString("ordid");
		if (json.optString("status") != null)
			this.status = json.optString("status");
		if (json.optString("total_like") != null)
			this.total_like = json.optString("total_like");
		if (json.optString("total_my") != null)
			this.total_my = json.optString("total_my");
		if (json.optString("total_yue") != null)
			this.total_yue = json.optString("total_yue");
		return this;
	}

	/**
	 * A row made with the no-argument constructor serializes to {}.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (id != null)				json.put("id", id);
			if (is_like != null)				json.put("is_like", is_like);
			if (is_my != null)				json.put("is_my", is_my);
			if (is_sex != null)				json.put("is_sex", is_sex);
			if (name != null)				json.put("name", name);
			if (ordid != null)				json.put("ordid", ordid);
			if (status != null)				json.put("status", status);
			if (total_like != null)				json.put("total_like", total_like);
			if (total_my != null)				json.put("total_my", total_my);
			if (total_yue != null)				json.put("total_yue", total_yue);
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
	 * Only non-null fields of news are copied, so to change total_like alone, pass a row with
	 * every other field null.
	 */
	public TagsTable update(TagsTable news) {
		if (news.id != null)
			this.id = news.id;
		if (news.is_like != null)
			this.is_like = news.is_like;
		if (news.is_my != null)
			this.is_my = news.is_my;
		if (news.is_sex != null)
			this.is_sex = news.is_sex;
		if (news.name != null)
			this.name = news.name;
		if (news.ordid != null)
			this.ordid = news.ordid;
		if (news.status != null)
			this.status = news.status;
		if (news.total_like != null)
			this.total_like = news.total_like;
		if (news.total_my != null)
			this.total_my = news.total_my;
		if (news.total_yue != null)
			this.total_yue = news.total_yue;
		return this;
	}

}
