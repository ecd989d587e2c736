/*
 * Wraps a single article object from a JSON response and hands its parsing and serialising to
 * ArticleTable. update copies the article reference across when the other object has one.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.ArticleTable;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleIndexData {
	
	public ArticleTable article;
	
	public static ArticleIndexData instance;
	
	public static ArticleIndexData getInstance() {
		if (instance == null) {
			instance = new ArticleIndexData();
		}
		return instance;
	}
	
	public ArticleIndexData() {
	}
	
	public ArticleIndexData(JSONObject json) {
		fromJson(json);
	}
	
	public ArticleIndexData fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		// A new ArticleTable is built even when the key is absent or not an object, and in that
		// case it receives null.
		article = new ArticleTable(json.optJSONObject("article"));
		return this;
	}
	
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (article != null) {
				json.put("article", article.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	@Override
	public String toString() {
		return toJson().toString();
	}
	
	public ArticleIndexData update(ArticleIndexData data) {
		if (data.article != null) {
			this.article = data.article;
		}
		return this;
	}
}
