/*
 * Holds one page of category entries: a list of Zhuan_cateTable items plus a PageInfoData, read
 * from the JSON keys "list" and "pageInfo". fromJson builds each item through the item's own
 * fromJson, and toJson rebuilds the same shape from the items' toJson output.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.Zhuan_cateTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanCate_listsData {


    public ArrayList<Zhuan_cateTable> list = new ArrayList<Zhuan_cateTable>();//list
	public PageInfoData pageInfo;//pageInfo

	public static ZhuanCate_listsData instance;

	public static ZhuanCate_listsData getInstance() {
		if (instance == null) {
			instance = new ZhuanCate_listsData();
		}
		return instance;
	}

	public ZhuanCate_listsData() {

	}
	public ZhuanCate_listsData(JSONObject jsonObject) {

	    this.fromJson(jsonObject);

	}
	/**
	 * Items are appended to the existing list, so a second call on the same object, such as the
	 * shared instance, accumulates entries. If element i is not a JSON object, getJSONObject
	 * throws and the loop stops there: items 0 to i-1 are kept, and pageInfo is still set
	 * afterwards.
	 */
	public ZhuanCate_listsData fromJson(JSONObject jsonObject) {
    
        if (jsonObject == null) {
            return null;
        }
		try {
			JSONArray listJSONArray = jsonObject.optJSONArray("list");
			if (listJSONArray != null) {
				for (int i = 0; i < listJSONArray.length(); i++) {
					JSONObject itemJSONObject = listJSONArray.getJSONObject(i);
					Zhuan_cateTable item = new Zhuan_cateTable();
					item.fromJson(itemJSONObject);
					this.list.add(item);

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

        // Always replaced; optJSONObject passes null when "pageInfo" is absent or not an object.
        this.pageInfo = new PageInfoData(jsonObject.optJSONObject("pageInfo"));
	
		return this;
	}

	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {

			JSONArray listJSONArray = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				Zhuan_cateTable itemData = list.get(i);
				JSONObject itemJSONObject = itemData.toJson();
				listJSONArray.put(itemJSONObject);
			}
			// "list" is always written, as [] when empty, while pageInfo is written only when
			// non-null.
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
	 * Assigns obj's list object itself, not a copy, so later changes through either instance show
	 * in both.
	 */
	public ZhuanCate_listsData update(ZhuanCate_listsData obj) {
	    if (obj.list != null) {
  		    this.list = obj.list;
		}
	    if (obj.pageInfo != null) {
  		    this.pageInfo = obj.pageInfo;
		}

		return this;
	}
}
