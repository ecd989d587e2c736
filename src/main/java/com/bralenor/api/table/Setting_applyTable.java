/*
 * Holds one row pairing an apply_money with a give_money, plus its id, all as strings, and
 * converts it to and from a JSONObject with the same keys. fromJson fills it, update merges
 * another row's non-null values, and toJson serializes it.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Setting_applyTable {
	/**
	 * Amounts stay as the text given in JSON, so no rounding or numeric checks happen here.
	 */
	public String apply_money;

	public String give_money;

	public String id;//编号

	public static Setting_applyTable instance;
	public static Setting_applyTable getInstance() {
		if (instance == null) {
			instance = new Setting_applyTable();
		}
		return instance;
	}

	public Setting_applyTable() {

	}

	public String getShortName() {
		return "setting_apply";
	}

	public Setting_applyTable(JSONObject json) {
		fromJson(json);
	}

	public Setting_applyTable fromJson(JSONObject json) {
		if (json == null)
			return null;
		if (json.optString("apply_money") != null)
			this.apply_money = json.optString("apply_money");
		if (json.optString("give_money") != null)
			this.give_money = json.optString("give_money");
		if (json.optString("id") != null)
			this.id = json.optString("id");
		return this;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (apply_money != null)				json.put("apply_money", apply_money);
			if (give_money != null)				json.put("give_money", give_money);
			if (id != null)				json.put("id", id);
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
	 * For example, a news with only give_money set changes just that field and keeps apply_money
	 * and id.
	 */
	public Setting_applyTable update(Setting_applyTable news) {
		if (news.apply_money != null)
			this.apply_money = news.apply_money;
		if (news.give_money != null)
			this.give_money = news.give_money;
		if (news.id != null)
			this.id = news.id;
		return this;
	}

}
