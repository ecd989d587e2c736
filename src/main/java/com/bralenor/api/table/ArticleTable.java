package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Article record mapped to and from JSON; all values are held as strings.
 */
public class ArticleTable {

	public String abst;
	public String id;
	public String img;
	public String text;
	public String title;
	public String url;

	public ArticleTable() {
	}

	/**
	 * A null argument (no article in the reply) leaves every field null.
	 */
	public ArticleTable(JSONObject jsonObject) {
		fromJson(jsonObject);
	}

	/**
	 * Returns null only for null input. A missing key becomes an empty string.
	 */
	public ArticleTable fromJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		if(jsonObject.optString("abst")!=null){
			this.abst = jsonObject.optString("abst");
		}
		if(jsonObject.optString("id")!=null){
			this.id = jsonObject.optString("id");
		}
		if(jsonObject.optString("img")!=null){
			this.img = jsonObject.optString("img");
		}
		if(jsonObject.optString("text")!=null){
			this.text = jsonObject.optString("text");
		}
		if(jsonObject.optString("title")!=null){
			this.title = jsonObject.optString("title");
		}
		if(jsonObject.optString("url")!=null){
			this.url = jsonObject.optString("url");
		}
		return this;
	}

	/**
	 * Non-null fields only.
	 */
	public JSONObject toJson(){
		JSONObject jsonObject = new JSONObject();
		try {
			if (this.abst != null) {
				jsonObject.put("abst", this.abst);
			}
			if (this.id != null) {
				jsonObject.put("id", this.id);
			}
			if (this.img != null) {
				jsonObject.put("img", this.img);
			}
			if (this.text != null) {
				jsonObject.put("text", this.text);
			}
			if (this.title != null) {
				jsonObject.put("title", this.title);
			}
			if (this.url != null) {
				jsonObject.put("url", this.url);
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
