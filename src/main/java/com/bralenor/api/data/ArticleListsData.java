/*
 * Parses two arrays from a JSON response, ad_list into AdTable items and text_list into
 * Text_listData items, and serialises them back in the same shape. Both lists start empty and
 * fromJson appends to them, so parsing into the same object twice accumulates entries. update
 * instead swaps in the other object's list references.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.AdTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListsData {
	
	public ArrayList<AdTable> ad_list = new ArrayList<AdTable>();
	public ArrayList<Text_listData> text_list = new ArrayList<Text_listData>();
	
	public static ArticleListsData instance;
	
	public static ArticleListsData getInstance() {
		if (instance == null) {
			instance = new ArticleListsData();
		}
		return instance;
	}
	
	public ArticleListsData() {
	}
	
	public ArticleListsData(JSONObject json) {
		fromJson(json);
	}
	
	public ArticleListsData fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		// Each array has its own try block. An element that is not an object stops that array at
		// that index, keeps the items already added, and parsing moves on to the next array.
		try {
			JSONArray j_ad_list = json.optJSONArray("ad_list");
			if (j_ad_list != null) {
				for (int i = 0; i < j_ad_list.length(); i++) {
					JSONObject j_item = j_ad_list.getJSONObject(i);
					AdTable item = new AdTable();
					item.fromJson(j_item);
					ad_list.add(item);
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			JSONArray j_text_list = json.optJSONArray("text_list");
			if (j_text_list != null) {
				for (int i = 0; i < j_text_list.length(); i++) {
					JSONObject j_item = j_text_list.getJSONObject(i);
					Text_listData item = new Text_listData();
					item.fromJson(j_item);
					text_list.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}
	
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			
			// Both arrays are always written, and a list with no items becomes an empty array.
			JSONArray j_ad_list = new JSONArray();
			for (int i = 0; i < ad_list.size(); i++) {
				AdTable item = ad_list.get(i);
				JSONObject j_item = item.toJson();
				j_ad_list.put(j_item);
			}
			json.put("ad_list", j_ad_list);
			
			JSONArray j_text_list = new JSONArray();
			for (int i = 0; i < text_list.size(); i++) {
				Text_listData item = text_list.get(i);
				JSONObject j_item = item.toJson();
				j_text_list.put(j_item);
			}
			json.put("text_list", j_text_list);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	@Override
	public String toString() {
		return toJson().toString();
	}
	
	public ArticleListsData update(ArticleListsData data) {
		// The lists are shared with the argument, not copied, so later changes to either object's
		// list show in both.
		if (data.ad_list != null) {
			this.ad_list = data.ad_list;
		}
		if (data.text_list != null) {
			this.text_list = data.text_list;
		}
		return this;
	}
}
