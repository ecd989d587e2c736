/*
 * Maps a record of twelve string fields to and from org.json objects. fromJson reads each key with
 * optString, toJson writes back the fields that are not null, and update merges another instance
 * field by field. toString returns the toJson text, and getInstance keeps one shared object that
 * it creates lazily.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Zhuan_agentTable {
	/**
	 * Shared object that starts null and is created by the first getInstance call; it is public
	 * and static, so callers can also replace it.
	 */
	public static Zhuan_agentTable instance;

	public String add_time;
	public String city;
	public String city_id;
	public String email;
	public String id;
	public String info;
	public String phone;
	public String province;
	public String province_id;
	public String tele;
	public String type;
	public String username;

	public static Zhuan_agentTable getInstance() {
		if (instance == null) {
			instance = new Zhuan_agentTable();
		}
		return instance;
	}

	public Zhuan_agentTable() {
	}

	public String getShortName() {
		return "zhuan_agent";
	}

	/**
	 * The return value of fromJson is ignored, so passing null gives an object with all fields
	 * null.
	 */
	public Zhuan_agentTable(JSONObject jsonObject) {
		fromJson(jsonObject);
	}

	/**
	 * Returns null for null input and this otherwise. optString returns "" for an absent key, so
	 * each field is overwritten, for example {"phone":"1"} sets phone to "1" and email, city and
	 * the others to "".
	 */
	public Zhuan_agentTable fromJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		if(jsonObject.optString("add_time")!=null){
			this.add_time = jsonObject.optString("add_time");
		}
		if(jsonObject.optString("city")!=null){
			this.city = jsonObject.optString("city");
		}
		if(jsonObject.optString("city_id")!=null){
			this.city_id = jsonObject.optString("city_id");
		}
		if(jsonObject.optString("email")!=null){
			this.email = jsonObject.optString("email");
		}
		if(jsonObject.optString("id")!=null){
			this.id = jsonObject.optString("id");
		}
		if(jsonObject.optString("info")!=null){
			this.info = jsonObject.optString("info");
		}
		if(jsonObject.optString("phone")!=null){
			this.phone = jsonObject.optString("phone");
		}
		if(jsonObject.optString("province")!=null){
			this.province = jsonObject.optString("province");
		}
		if(jsonObject.optString("province_id")!=null){
			this.province_id = jsonObject.optString("province_id");
		}
		if(jsonObject.optString("tele")!=null){
			this.tele = jsonObject.optString("tele");
		}
		if(jsonObject.optString("type")!=null){
			this.type = jsonObject.optString("type");
		}
		if(jsonObject.optString("username")!=null){
			this.username = jsonObject.optString("username");
		}
		return this;
	}

	/**
	 * Writes only fields that are not null; after fromJson they are at least "", so all twelve
	 * keys come back even when the source JSON lacked some.
	 */
	public JSONObject toJson(){
		JSONObject jsonObject = new JSONObject();
		try {
			if (this.add_time != null) {
				jsonObject.put("add_time", this.add_time);
			}
			if (this.city != null) {
				jsonObject.put("city", this.city);
			}
			if (this.city_id != null) {
				jsonObject.put("city_id", this.city_id);
			}
			if (this.email != null) {
				jsonObject.put("email", this.email);
			}
			if (this.id != null) {
				jsonObject.put("id", this.id);
			}
			if (this.info != null) {
				jsonObject.put("info", this.info);
			}
			if (this.phone != null) {
				jsonObject.put("phone", this.phone);
			}
			if (this.province != null) {
				jsonObject.put("province", this.province);
			}
			if (this.province_id != null) {
				jsonObject.put("province_id", this.province_id);
			}
			if (this.tele != null) {
				jsonObject.put("tele", this.tele);
			}
			if (this.type != null) {
				jsonObject.put("type", this.type);
			}
			if (this.username != null) {
				jsonObject.put("username", this.username);
			}
			return jsonObject;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public String toString(){
		return toJson().toString();
	}

	/**
	 * Takes each field of obj unless it is null and returns this; a field set to "" in obj does
	 * replace the current value. obj must not be null.
	 */
	public Zhuan_agentTable update(Zhuan_agentTable obj) {
		if (obj.add_time != null) {
			this.add_time = obj.add_time;
		}
		if (obj.city != null) {
			this.city = obj.city;
		}
		if (obj.city_id != null) {
			this.city_id = obj.city_id;
		}
		if (obj.email != null) {
			this.email = obj.email;
		}
		if (obj.id != null) {
			this.id = obj.id;
		}
		if (obj.info != null) {
			this.info = obj.info;
		}
		if (obj.phone != null) {
			this.phone = obj.phone;
		}
		if (obj.province != null) {
			this.province = obj.province;
		}
		if (obj.province_id != null) {
			this.province_id = obj.province_id;
		}
		if (obj.tele != null) {
			this.tele = obj.tele;
		}
		if (obj.type != null) {
			this.type = obj.type;
		}
		if (obj.username != null) {
			this.username = obj.username;
		}
		return this;
	}
}
