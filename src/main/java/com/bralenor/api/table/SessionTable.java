/*
 * Carries one session row, with its id, session key, stored data and expiry all as strings, and
 * converts it to and from a JSONObject keyed by the field names, with update merging non-null
 * values from another row.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionTable {
	public String id;//编号

	public String session_data;//数据

	/**
	 * The expiry is stored as the raw string from JSON; no time comparison is done in this class.
	 */
	public String session_expire;//过期

	public String session_id;//session

	public static SessionTable instance;
	public static SessionTable getInstance() {
		if (instance == null) {
			instance = new SessionTable();
		}
		return instance;
	}

	public SessionTable() {

	}

	public String getShortName() {
		return "session";
	}

	public SessionTable(JSONObject json) {
		fromJson(json);
	}

	public SessionTable fromJson(JSONObject json) {
		if (json == null)
			return null;
		if (json.optString("id") != null)
			this.id = json.optString("id");
		if (json.optString("session_data") != null)
			this.session_data = json.optString("session_data");
		if (json.optString("session_expire") != null)
			this.session_expire = json.optString("session_expire");
		if (json.optString("session_id") != null)
			this.session_id = json.optString("session_id");
		return this;
	}

	/**
	 * Fields left null are omitted from the output, so a row with only session_id set serializes
	 * to a single-key object.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (id != null)				json.put("id", id);
			if (session_data != null)				json.put("session_data", session_data);
			if (session_expire != null)				json.put("session_expire", session_expire);
			if (session_id != null)				json.put("session_id", session_id);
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
	 * A null news throws NullPointerException; otherwise each non-null field of news replaces the
	 * matching field here.
	 */
	public SessionTable update(SessionTable news) {
		if (news.id != null)
			this.id = news.id;
		if (news.session_data != null)
			this.session_data = news.session_data;
		if (news.session_expire != null)
			this.session_expire = news.session_expire;
		if (news.session_id != null)
			this.session_id = news.session_id;
		return this;
	}

}
