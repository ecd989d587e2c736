/*
 * Maps a record of fourteen string fields to and from org.json objects. fromJson reads every key
 * with optString, toJson writes back the fields that are not null, and update merges another
 * instance field by field. toString returns the toJson text, and getInstance keeps a single shared
 * object that it creates lazily.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Zhuan_viewTable {
	/**
	 * Null until the first getInstance call creates it; public and static, so any code can swap
	 * it.
	 */
	public static Zhuan_viewTable instance;

	public String add_time;
	public String id;
	public String ip;
	public String ip2;
	public String is_share;
	public String share_hits;
	public String share_uid;
	public String share_uname;
	public String uid;
	public String uname;
	public String user_img;
	public String zhuan_id;
	public String zhuan_img;
	public String zhuan_title;

	public static Zhuan_viewTable getInstance() {
		if (instance == null) {
			instance = new Zhuan_viewTable();
		}
		return instance;
	}

	public Zhuan_viewTable() {
	}

	public String getShortName() {
		return "zhuan_view";
	}

	/**
	 * The fromJson result is not used, so new Zhuan_viewTable(null) leaves all fourteen fields
	 * null.
	 */
	public Zhuan_viewTable(JSONObject jsonObject) {
		fromJson(jsonObject);
	}

	/**
	 * Returns null for null input and this otherwise. Each field is assigned from optString, which
	 * gives "" for an absent key, so {"uid":"5"} sets uid to "5" and share_uid, zhuan_id and the
	 * others to "".
	 */
	public Zhuan_viewTable fromJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		if(jsonObject.optString("add_time")!=null){
			this.add_time = jsonObject.optString("add_time");
		}
		if(jsonObject.optString("id")!=null){
			this.id = jsonObject.optString("id");
		}
		if(jsonObject.optString("ip")!=null){
			this.ip = jsonObject.optString("ip");
		}
		if(jsonObject.optString("ip2")!=null){
			this.ip2 = jsonObject.optString("ip2");
		}
		if(jsonObject.optString("is_share")!=null){
			this.is_share = jsonObject.optString("is_share");
		}
		if(jsonObject.optString("share_hits")!=null){
			this.share_hits = jsonObject.optString("share_hits");
		}
		if(jsonObject.optString("share_uid")!=null){
			this.share_uid = jsonObject.optString("share_uid");
		}
		if(jsonObject.optString("share_uname")!=null){
			this.share_uname = jsonObject.optString("share_uname");
		}
		if(jsonObject.optString("uid")!=null){
			this.uid = jsonObject.optString("uid");
		}
		if(jsonObject.optString("uname")!=null){
			this.uname = jsonObject.optString("uname");
		}
		if(jsonObject.optString("user_img")!=null){
			this.user_img = jsonObject.optString("user_img");
		}
		if(jsonObject.optString("zhuan_id")!=null){
			this.zhuan_id = jsonObject.optString("zhuan_id");
		}
		if(jsonObject.optString("zhuan_img")!=null){
			this.zhuan_img = jsonObject.optString("zhuan_img");
		}
		if(jsonObject.optString("zhuan_title")!=null){
			this.zhuan_title = jsonObject.optString("zhuan_title");
		}
		return this;
	}

	/**
	 * Leaves out null fields only; empty strings are written, so an object filled by fromJson
	 * always produces all fourteen keys, and a freshly constructed one produces an empty object.
	 */
	public JSONObject toJson(){
		JSONObject jsonObject = new JSONObject();
		try {
			if (this.add_time != null) {
				jsonObject.put("add_time", this.add_time);
			}
			if (this.id != null) {
				jsonObject.put("id", this.id);
			}
			if (this.ip != null) {
				jsonObject.put("ip", this.ip);
			}
			if (this.ip2 != null) {
				jsonObject.put("ip2", this.ip2);
			}
			if (this.is_share != null) {
				jsonObject.put("is_share", this.is_share);
			}
			if (this.share_hits != null) {
				jsonObject.put("share_hits", this.share_hits);
			}
			if (this.share_uid != null) {
				jsonObject.put("share_uid", this.share_uid);
			}
			if (this.share_uname != null) {
				jsonObject.put("share_uname", this.share_uname);
			}
			if (this.uid != null) {
				jsonObject.put("uid", this.uid);
			}
			if (this.uname != null) {
				jsonObject.put("uname", this.uname);
			}
			if (this.user_img != null) {
				jsonObject.put("user_img", this.user_img);
			}
			if (this.zhuan_id != null) {
				jsonObject.put("zhuan_id", this.zhuan_id);
			}
			if (this.zhuan_img != null) {
				jsonObject.put("zhuan_img", this.zhuan_img);
			}
			if (this.zhuan_title != null) {
				jsonObject.put("zhuan_title", this.zhuan_title);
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
	 * Replaces a field only when obj's value is not null: uname "a" stays when obj.uname is null
	 * but becomes "" when obj.uname is "". Returns this, and obj must not be null.
	 */
	public Zhuan_viewTable update(Zhuan_viewTable obj) {
		if (obj.add_time != null) {
			this.add_time = obj.add_time;
		}
		if (obj.id != null) {
			this.id = obj.id;
		}
		if (obj.ip != null) {
			this.ip = obj.ip;
		}
		if (obj.ip2 != null) {
			this.ip2 = obj.ip2;
		}
		if (obj.is_share != null) {
			this.is_share = obj.is_share;
		}
		if (obj.share_hits != null) {
			this.share_hits = obj.share_hits;
		}
		if (obj.share_uid != null) {
			this.share_uid = obj.share_uid;
		}
		if (obj.share_uname != null) {
			this.share_uname = obj.share_uname;
		}
		if (obj.uid != null) {
			this.uid = obj.uid;
		}
		if (obj.uname != null) {
			this.uname = obj.uname;
		}
		if (obj.user_img != null) {
			this.user_img = obj.user_img;
		}
		if (obj.zhuan_id != null) {
			this.zhuan_id = obj.zhuan_id;
		}
		if (obj.zhuan_img != null) {
			this.zhuan_img = obj.zhuan_img;
		}
		if (obj.zhuan_title != null) {
			this.zhuan_title = obj.zhuan_title;
		}
		return this;
	}
}
