/*
 * Holds a paged list of ZhuanTable records parsed from "list" and a PageInfoData parsed from
 * "pageInfo". toJson reverses the mapping, and update merges another instance in by reference.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.ZhuanTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanZhuan_listsData {


    public ArrayList<ZhuanTable> list = new ArrayList<ZhuanTable>();//list
	public PageInfoData pageInfo;//pageInfo

	public static ZhuanZhuan_listsData instance;

	public static ZhuanZhuan_listsData getInstance() {
		if (instance == null) {
			instance = new ZhuanZhuan_listsData();
		}
		return instance;
	}

	public ZhuanZhuan_listsData() {

	}
	public ZhuanZhuan_listsData(JSONObject jsonObject) {

	    this.fromJson(jsonObject);

	}
	/**
	 * Returns null on a null argument. Items are added to the existing list, not a fresh one, so
	 * repeated calls on one object grow it. A non-object array element throws inside
	 * getJSONObject, and the loop keeps only the items parsed before it.
	 */
	public ZhuanZhuan_listsData fromJson(JSONObject jsonObject) {
    
        if (jsonObject == null) {
            return null;
        }
		try {
			JSONArray listJSONArray = jsonObject.optJSONArray("list");
			if (listJSONArray != null) {
				for (int i = 0; i < listJSONArray.length(); i++) {
					JSONObject itemJSONObject = listJSONArray.getJSONObject(i);
					ZhuanTable item = new ZhuanTable();
					item.fromJson(itemJSONObject);
					this.list.add(item);

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

        // Runs after the list block even if parsing failed there, since the exception is caught
        // above.
        this.pageInfo = new PageInfoData(jsonObject.optJSONObject("pageInfo"));
	
		return this;
	}

	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {

			JSONArray listJSONArray = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				ZhuanTable itemData = list.get(i);
				JSONObject itemJSONObject = itemData.toJson();
				listJSONArray.put(itemJSONObject);
			}
			// Always present in the output; pageInfo is skipped when null.
			jsonObject.put("list", listJSONArray);
			if (pageInfo != null) {
  			  jsonObject.put("pageInfo", this.pageInfo.toJson());
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public String toString() {
		return this.toJson().toString();
	}
	/**
	 * A null list or pageInfo in obj leaves the current one in place; otherwise the same object is
	 * shared.
	 */
	public ZhuanZhuan_listsData update(ZhuanZhuan_listsData obj) {
	    if (obj.list != null) {
  		    this.list = obj.list;
		}
	    if (obj.pageInfo != null) {
  		    this.pageInfo = obj.pageInfo;
		}

		return this;
	}
}
