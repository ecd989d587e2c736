/*
 * Holds one score log entry as public strings and converts it to and from a JSONObject using the
 * field names as keys. An entry is filled by fromJson, merged by update and output by toJson,
 * which also backs toString. getInstance returns one object kept in a static field, created when
 * first asked for, so its callers all work on the same entry.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Score_logsTable {
	public String add_time;

	public String id;//流水号

	public String invites;//邀送

	public String last_time;//记录时间

	/**
	 * Counts such as score, invites, shares and total are kept as text, so any arithmetic on them
	 * needs parsing outside this class.
	 */
	public String score;//积分

	public String shares;//邀请

	public String status;//状态

	public String title;//说明

	public String total;//邀送总数

	public String type;

	public String uid;//用户id

	public String uname;//用户

	public String zhuan_id;//审核号

	public static Score_logsTable instance;
	public static Score_logsTable getInstance() {
		if (instance == null) {
			instance = new Score_logsTable();
		}
		return instance;
	}

	public Score_logsTable() {

	}

	public String getShortName() {
		return "score_logs";
	}

	public Score_logsTable(JSONObject json) {
		fromJson(json);
	}

	/**
	 * Reads all thirteen keys with optString, which returns an empty string for a missing key, so
	 * an input such as {"score":"5"} sets score to 5 and the other twelve fields to empty strings
	 * rather than null.
	 */
	public Score_logsTable fromJson(JSONObject json) {
		if (json == null)
			return null;
		if (json.optString("add_time") != null)
			this.add_time = json.optString("add_time");
		if (json.optString("id") != null)
			this.id = json.optString("id");
		if (json.optString("invites") != null)
			this.invites = json.optString("invites");
		if (json.optString("last_time") != null)
			this.last_time = json.optString("last_time");
		if (json.optString("score") != null)
			this.score = json.optString("score");
		if (json.optString("shares") != null)
			this.shares = json.optString("shares");
		if (json.optString("status") != null)
			this.status = json.optString("status");
		if (json.optString("title") != null)
			this.title = json.optString("title");
		if (json.optString("total") != null)
			this.total = json.optString("total");
		if (json.optString("type") != null)
			this.type = json.optString("type");
		if (json.optString("uid") != null)
			this.uid = json.optString("uid");
		if (json.optString("uname") != null)
			this.uname = json.optString("uname");
		if (json.optString("zhuan_id") != null)
			this.zhuan_id = json.optString("zhuan_id");
		return this;
	}

	/**
	 * Emits a key only for a non-null field, so an entry built with the no-argument constructor
	 * and given only uid produces a one-key object.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (add_time != null)				json.put("add_time", add_time);
			if (id != null)				json.put("id", id);
			if (invites != null)				json.put("invites", invites);
			if (last_time != null)				json.put("last_time", last_time);
			if (score != null)				json.put("score", score);
			if (shares != null)				json.put("shares", shares);
			if (status != null)				json.put("status", status);
			if (title != null)				json.put("title", title);
			if (total != null)				json.put("total", total);
			if (type != null)				json.put("type", type);
			if (uid != null)				json.put("uid", uid);
			if (uname != null)				json.put("uname", uname);
			if (zhuan_id != null)				json.put("zhuan_id", zhuan_id);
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
	 * Overlays the non-null fields of news onto this entry and returns this; a news parsed by
	 * fromJson has empty strings rather than nulls in its absent fields, and those empty strings
	 * overwrite every field here.
	 */
	public Score_logsTable update(Score_logsTable news) {
		if (news.add_time != null)
			this.add_time = news.add_time;
		if (news.id != null)
			this.id = news.id;
		if (news.invites != null)
			this.invites = news.invites;
		if (news.last_time != null)
			this.last_time = news.last_time;
		if (news.score != null)
			this.score = news.score;
		if (news.shares != null)
			this.shares = news.shares;
		if (news.status != null)
			this.status = news.status;
		if (news.title != null)
			this.title = news.title;
		if (news.total != null)
			this.total = news.total;
		if (news.type != null)
			this.type = news.type;
		if (news.uid != null)
			this.uid = news.uid;
		if (news.uname != null)
			this.uname = news.uname;
		if (news.zhuan_id != null)
			this.zhuan_id = news.zhuan_id;
		return this;
	}
}
