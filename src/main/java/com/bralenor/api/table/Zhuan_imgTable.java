/*
 * Maps an image row of four string fields to and from org.json objects. fromJson reads the fields,
 * toJson writes back those that are not null, and update merges another row into this one.
 * ZhuanTable builds one of these for each element of its img_list.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Zhuan_imgTable {
	public static Zhuan_imgTable instance;

	public String add_time;
	public String id;
	public String img;
	public String zhuan_id;

	public static Zhuan_imgTable getInstance() {
		if (instance == null) {
			instance = new Zhuan_imgTable();
		}
		return instance;
	}

	public Zhuan_imgTable() {
	}

	public String getShortName() {
		return "zhuan_img";
	}

	public Zhuan_imgTable(JSONObject jsonObject) {
		fromJson(jsonObject);
	}

	/**
	 * Returns null for null input, else this; absent keys become "" through optString, so
	 * {"img":"a.jpg"} gives id, add_time and zhuan_id as "".
	 */
	public Zhuan_imgTable fromJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		if(jsonObject.optString("add_time")!=null){
			this.add_time = jsonObject.optString("add_time");
		}
		if(jsonObject.optString("id")!=null){
			this.id = jsonObject.optString("id");
		}
		if(jsonObject.optString("img")!=null){
			this.img = jsonObject.optString("img");
		}
		if(jsonObject.optString("zhuan_id")!=null){
			this.zhuan_id = jsonObject.optString("zhuan_id");
		}
		return this;
	}

	public JSONObject toJson(){
		JSONObject jsonObject = new JSONObject();
		try {
			if (this.add_time != null) {
				jsonObject.put("add_time", this.add_time);
			}
			if (this.id != null) {
				jsonObject.put("id", this.id);
			}
			if (this.img != null) {
				jsonObject.put("img", this.img);
			}
			if (this.zhuan_id != null) {
				jsonObject.put("zhuan_id", this.zhuan_id);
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
	 * Copies only fields of obj that are not null, so "" still overwrites; obj must not be null.
	 */
	public Zhuan_imgTable update(Zhuan_imgTable obj) {
		if (obj.add_time != null) {
			this.add_time = obj.add_time;
		}
		if (obj.id != null) {
			this.id = obj.id;
		}
		if (obj.img != null) {
			this.img = obj.img;
		}
		if (obj.zhuan_id != null) {
			this.zhuan_id = obj.zhuan_id;
		}
		return this;
	}
}
