/*
 * Maps a record of eleven string fields to and from org.json objects. fromJson reads every key
 * with optString, toJson writes back the fields that are not null, and update merges another
 * instance into this one. toString is the toJson text, and getInstance returns one shared object
 * that is created on first use.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Zhuan_cateTable {
	/**
	 * Starts null; the first getInstance call fills it, and being public and static it can be
	 * replaced from anywhere.
	 */
	public static Zhuan_cateTable instance;

	public String add_time;
	public String bg;
	public String id;
	public String img;
	public String is_hots;
	public String name;
	public String ordid;
	public String pid;
	public String remark;
	public String spid;
	public String status;

	public static Zhuan_cateTable getInstance() {
		if (instance == null) {
			instance = new Zhuan_cateTable();
		}
		return instance;
	}

	public Zhuan_cateTable() {
	}

	public String getShortName() {
		return "zhuan_cate";
	}

	/**
	 * Because fromJson's return is dropped, a null argument yields an object whose fields are all
	 * null.
	 */
	public Zhuan_cateTable(JSONObject jsonObject) {
		fromJson(jsonObject);
	}

	/**
	 * Null input returns null; otherwise every field is set and this is returned. An absent key
	 * gives "" through optString, so {"name":"x"} leaves pid, spid and the rest as "" rather than
	 * null.
	 */
	public Zhuan_cateTable fromJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		if(jsonObject.optString("add_time")!=null){
			this.add_time = jsonObject.optString("add_time");
		}
		if(jsonObject.optString("bg")!=null){
			this.bg = jsonObject.optString("bg");
		}
		if(jsonObject.optString("id")!=null){
			this.id = jsonObject.optString("id");
		}
		if(jsonObject.optString("img")!=null){
			this.img = jsonObject.optString("img");
		}
		if(jsonObject.optString("is_hots")!=null){
			this.is_hots = jsonObject.optString("is_hots");
		}
		if(jsonObject.optString("name")!=null){
			this.name = jsonObject.optString("name");
		}
		if(jsonObject.optString("ordid")!=null){
			this.ordid = jsonObject.optString("ordid");
		}
		if(jsonObject.optString("pid")!=null){
			this.pid = jsonObject.optString("pid");
		}
		if(jsonObject.optString("remark")!=null){
			this.remark = jsonObject.optString("remark");
		}
		if(jsonObject.optString("spid")!=null){
			this.spid = jsonObject.optString("spid");
		}
		if(jsonObject.optString("status")!=null){
			this.status = jsonObject.optString("status");
		}
		return this;
	}

	/**
	 * Skips null fields; since fromJson stores "" for absent keys, a parsed object writes all
	 * eleven keys back.
	 */
	public JSONObject toJson(){
		JSONObject jsonObject = new JSONObject();
		try {
			if (this.add_time != null) {
				jsonObject.put("add_time", this.add_time);
			}
			if (this.bg != null) {
				jsonObject.put("bg", this.bg);
			}
			if (this.id != null) {
				jsonObject.put("id", this.id);
			}
			if (this.img != null) {
				jsonObject.put("img", this.img);
			}
			if (this.is_hots != null) {
				jsonObject.put("is_hots", this.is_hots);
			}
			if (this.name != null) {
				jsonObject.put("name", this.name);
			}
			if (this.ordid != null) {
				jsonObject.put("ordid", this.ordid);
			}
			if (this.pid != null) {
				jsonObject.put("pid", this.pid);
			}
			if (this.remark != null) {
				jsonObject.put("remark", this.remark);
			}
			if (this.spid != null) {
				jsonObject.put("spid", this.spid);
			}
			if (this.status != null) {
				jsonObject.put("status", this.status);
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
	 * Fields that are null in obj leave this unchanged, while "" replaces the old value; returns
	 * this, and obj must not be null.
	 */
	public Zhuan_cateTable update(Zhuan_cateTable obj) {
		if (obj.add_time != null) {
			this.add_time = obj.add_time;
		}
		if (obj.bg != null) {
			this.bg = obj.bg;
		}
		if (obj.id != null) {
			this.id = obj.id;
		}
		if (obj.img != null) {
			this.img = obj.img;
		}
		if (obj.is_hots != null) {
			this.is_hots = obj.is_hots;
		}
		if (obj.name != null) {
			this.name = obj.name;
		}
		if (obj.ordid != null) {
			this.ordid = obj.ordid;
		}
		if (obj.pid != null) {
			this.pid = obj.pid;
		}
		if (obj.remark != null) {
			this.remark = obj.remark;
		}
		if (obj.spid != null) {
			this.spid = obj.spid;
		}
		if (obj.status != null) {
			this.status = obj.status;
		}
		return this;
	}
}
