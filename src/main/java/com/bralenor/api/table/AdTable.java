package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad slot record (banner, tile or list entry); app_type and content say what a tap opens.
 */
public class AdTable {

	public String app_type;
	public String content;
	public String desc;
	public String id;
	public String img;
	public String name;

	public AdTable() {
	}

	/**
	 * A null argument leaves every field null.
	 */
	public AdTable(JSONObject jsonObject) {
		fromJson(jsonObject);
	}

	/**
	 * Returns null only for null input. A missing key becomes an empty string.
	 */
	public AdTable fromJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		if(jsonObject.optString("app_type")!=null){
			this.app_type = jsonObject.optString("app_type");
		}
		if(jsonObject.optString("content")!=null){
			this.content = jsonObject.optString("content");
		}
		if(jsonObject.optString("desc")!=null){
			this.desc = jsonObject.optString("desc");
		}
		if(jsonObject.optString("id")!=null){
			this.id = jsonObject.optString("id");
		}
		if(jsonObject.optString("img")!=null){
			this.img = jsonObject.optString("img");
		}
		if(jsonObject.optString("name")!=null){
			this.name = jsonObject.optString("name");
		}
		return this;
	}

	/**
	 * Non-null fields only.
	 */
	public JSONObject toJson(){
		JSONObject jsonObject = new JSONObject();
		try {
			if (this.app_type != null) {
				jsonObject.put("app_type", this.app_type);
			}
			if (this.content != null) {
				jsonObject.put("content", this.content);
			}
			if (this.desc != null) {
				jsonObject.put("desc", this.desc);
			}
			if (this.id != null) {
				jsonObject.put("id", this.id);
			}
			if (this.img != null) {
				jsonObject.put("img", this.img);
			}
			if (this.name != null) {
				jsonObject.put("name", this.name);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public String toString(){
		return toJson().toString();
	}
}
