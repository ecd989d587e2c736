/*
 * Parses a combined listing payload into four typed lists (two AdTable lists, a Zhuan_cateTable
 * list and a ZhuanTable list), a PageInfoData and a pid string, then writes the same keys back
 * out. Each list is parsed in its own try block, so a bad element in one array does not stop the
 * parsing of the arrays after it. toJson always emits all four arrays, while pageInfo and pid
 * appear only when non-null.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.AdTable;
import com.bralenor.api.table.ZhuanTable;
import com.bralenor.api.table.Zhuan_cateTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanListsData {


    public ArrayList<AdTable> ad_list1 = new ArrayList<AdTable>();//ad_list1
	public ArrayList<AdTable> ad_list2 = new ArrayList<AdTable>();//ad_list2
	public ArrayList<Zhuan_cateTable> cate_lists = new ArrayList<Zhuan_cateTable>();//cate_lists
	public ArrayList<ZhuanTable> list = new ArrayList<ZhuanTable>();//list
	public PageInfoData pageInfo;//pageInfo
	public String pid;//pid

	public static ZhuanListsData instance;

	public static ZhuanListsData getInstance() {
		if (instance == null) {
			instance = new ZhuanListsData();
		}
		return instance;
	}

	public ZhuanListsData() {

	}
	public ZhuanListsData(JSONObject jsonObject) {

	    this.fromJson(jsonObject);

	}
	/**
	 * Returns null for a null argument. Otherwise it appends to the four lists rather than
	 * replacing them, so reusing an instance keeps the items from earlier calls.
	 */
	public ZhuanListsData fromJson(JSONObject jsonObject) {
    
        if (jsonObject == null) {
            return null;
        }
		try {
			JSONArray ad_list1JSONArray = jsonObject.optJSONArray("ad_list1");
			if (ad_list1JSONArray != null) {
				for (int i = 0; i < ad_list1JSONArray.length(); i++) {
					// Throws when element i is not an object; the catch then ends this list only,
					// keeping the items already added.
					JSONObject itemJSONObject = ad_list1JSONArray.getJSONObject(i);
					AdTable item = new AdTable();
					item.fromJson(itemJSONObject);
					this.ad_list1.add(item);

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Runs even if ad_list1 failed part-way, because each array has its own try block.
		try {
			JSONArray ad_list2JSONArray = jsonObject.optJSONArray("ad_list2");
			if (ad_list2JSONArray != null) {
				for (int i = 0; i < ad_list2JSONArray.length(); i++) {
					JSONObject itemJSONObject = ad_list2JSONArray.getJSONObject(i);
					AdTable item = new AdTable();
					item.fromJson(itemJSONObject);
					this.ad_list2.add(item);

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			JSONArray cate_listsJSONArray = jsonObject.optJSONArray("cate_lists");
			if (cate_listsJSONArray != null) {
				for (int i = 0; i < cate_listsJSONArray.length(); i++) {
					JSONObject itemJSONObject = cate_listsJSONArray.getJSONObject(i);
					Zhuan_cateTable item = new Zhuan_cateTable();
					item.fromJson(itemJSONObject);
					this.cate_lists.add(item);

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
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

        // A new PageInfoData is created on every call, from null when the key is missing.
        this.pageInfo = new PageInfoData(jsonObject.optJSONObject("pageInfo"));
	
		// Always true with org.json, so pid becomes "" when the key is absent.
		if (jsonObject.optString("pid") != null) {
		  this.pid = jsonObject.optString("pid");
		}

		return this;
	}

	/**
	 * Arrays are rebuilt from each item's toJson in list order. An empty list still yields its key
	 * with [], so the output always has all four array keys.
	 */
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {

			JSONArray ad_list1JSONArray = new JSONArray();
			for (int i = 0; i < ad_list1.size(); i++) {
				AdTable itemData = ad_list1.get(i);
				JSONObject itemJSONObject = itemData.toJson();
				ad_list1JSONArray.put(itemJSONObject);
			}
			jsonObject.put("ad_list1", ad_list1JSONArray);

			JSONArray ad_list2JSONArray = new JSONArray();
			for (int i = 0; i < ad_list2.size(); i++) {
				AdTable itemData = ad_list2.get(i);
				JSONObject itemJSONObject = itemData.toJson();
				ad_list2JSONArray.put(itemJSONObject);
			}
			jsonObject.put("ad_list2", ad_list2JSONArray);

			JSONArray cate_listsJSONArray = new JSONArray();
			for (int i = 0; i < cate_lists.size(); i++) {
				Zhuan_cateTable itemData = cate_lists.get(i);
				JSONObject itemJSONObject = itemData.toJson();
				cate_listsJSONArray.put(itemJSONObject);
			}
			jsonObject.put("cate_lists", cate_listsJSONArray);

			JSONArray listJSONArray = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				ZhuanTable itemData = list.get(i);
				JSONObject itemJSONObject = itemData.toJson();
				listJSONArray.put(itemJSONObject);
			}
			jsonObject.put("list", listJSONArray);
			if (pageInfo != null) {
  			  jsonObject.put("pageInfo", this.pageInfo.toJson());
			}
			if (pid != null) {
  			  jsonObject.put("pid", this.pid);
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
	 * Each non-null list in obj is adopted by reference, so the two instances then share those
	 * ArrayList objects; obj must not be null.
	 */
	public ZhuanListsData update(ZhuanListsData obj) {
	    if (obj.ad_list1 != null) {
  		    this.ad_list1 = obj.ad_list1;
		}
	    if (obj.ad_list2 != null) {
  		    this.ad_list2 = obj.ad_list2;
		}
	    if (obj.cate_lists != null) {
  		    this.cate_lists = obj.cate_lists;
		}
	    if (obj.list != null) {
  		    this.list = obj.list;
		}
	    if (obj.pageInfo != null) {
  		    this.pageInfo = obj.pageInfo;
		}
	    if (obj.pid != null) {
  		    this.pid = obj.pid;
		}

		return this;
	}
}
