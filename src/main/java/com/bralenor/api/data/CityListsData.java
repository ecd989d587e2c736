/*
 * Parses a page of CityTable items plus a PageInfoData block from a JSON response and serialises
 * them back. fromJson appends to the existing list, so repeated calls on one object accumulate
 * cities. update replaces the list and page info with the other object's references when they are
 * non-null.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.CityTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityListsData {
	
	public ArrayList<CityTable> list = new ArrayList<CityTable>();
	public PageInfoData pageInfo;
	
	public static CityListsData instance;
	
	public static CityListsData getInstance() {
		if (instance == null) {
			instance = new CityListsData();
		}
		return instance;
	}
	
	public CityListsData() {
	}
	
	public CityListsData(JSONObject json) {
		fromJson(json);
	}
	
	public CityListsData fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		try {
			JSONArray j_list = json.optJSONArray("list");
			if (j_list != null) {
				for (int i = 0; i < j_list.length(); i++) {
					JSONObject j_item = j_list.getJSONObject(i);
					CityTable item = new CityTable();
					item.fromJson(j_item);
					list.add(item);
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// pageInfo is always replaced with a new PageInfoData, which is built from null when the
		// key is absent or not an object.
		pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
		return this;
	}
	
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			
			JSONArray j_list = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				CityTable item = list.get(i);
				JSONObject j_item = item.toJson();
				j_list.put(j_item);
			}
			// list is always written, while pageInfo is written only when set.
			json.put("list", j_list);
			
			if (pageInfo != null) {
				json.put("pageInfo", pageInfo.toJson());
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
	
	public CityListsData update(CityListsData data) {
		if (data.list != null) {
			this.list = data.list;
		}
		if (data.pageInfo != null) {
			this.pageInfo = data.pageInfo;
		}
		return this;
	}
}
