/*
 * Models a home-page response: three ad lists of AdTable, a category list of Zhuan_cateTable, a
 * main list of ZhuanTable, and logo and msg strings. fromJson fills each list in its own try block
 * and then reads the two strings, and toJson mirrors that order. update merges another instance by
 * reference. All five lists start empty and are appended to, so one object parsed twice holds both
 * responses' items. getInstance returns a lazily created shared object that the constructors do
 * not touch.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.AdTable;
import com.bralenor.api.table.ZhuanTable;
import com.bralenor.api.table.Zhuan_cateTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexGetData {
	
	public ArrayList<AdTable> ad_list1 = new ArrayList<AdTable>();
	public ArrayList<AdTable> ad_list2 = new ArrayList<AdTable>();
	public ArrayList<AdTable> ad_list3 = new ArrayList<AdTable>();
	public ArrayList<Zhuan_cateTable> cate_list = new ArrayList<Zhuan_cateTable>();
	public ArrayList<ZhuanTable> list = new ArrayList<ZhuanTable>();
	public String logo;
	public String msg;
	
	public static IndexGetData instance;
	
	public static IndexGetData getInstance() {
		if (instance == null) {
			instance = new IndexGetData();
		}
		return instance;
	}
	
	public IndexGetData() {
	}
	
	public IndexGetData(JSONObject json) {
		fromJson(json);
	}
	
	/**
	 * Returns null for null input without touching any field. The JSON constructor ignores that
	 * return value, which leaves a default object with empty lists.
	 */
	public IndexGetData fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		// If element i of ad_list1 is not a JSON object, getJSONObject throws. Items 0 to i-1 stay
		// added and parsing resumes with ad_list2, so one bad array never blocks the others.
		try {
			JSONArray j_ad_list1 = json.optJSONArray("ad_list1");
			if (j_ad_list1 != null) {
				for (int i = 0; i < j_ad_list1.length(); i++) {
					JSONObject j_item = j_ad_list1.getJSONObject(i);
					AdTable item = new AdTable();
					item.fromJson(j_item);
					ad_list1.add(item);
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			JSONArray j_ad_list2 = json.optJSONArray("ad_list2");
			if (j_ad_list2 != null) {
				for (int i = 0; i < j_ad_list2.length(); i++) {
					JSONObject j_item = j_ad_list2.getJSONObject(i);
					AdTable item = new AdTable();
					item.fromJson(j_item);
					ad_list2.add(item);
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			JSONArray j_ad_list3 = json.optJSONArray("ad_list3");
			if (j_ad_list3 != null) {
				for (int i = 0; i < j_ad_list3.length(); i++) {
					JSONObject j_item = j_ad_list3.getJSONObject(i);
					AdTable item = new AdTable();
					item.fromJson(j_item);
					ad_list3.add(item);
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			JSONArray j_cate_list = json.optJSONArray("cate_list");
			if (j_cate_list != null) {
				for (int i = 0; i < j_cate_list.length(); i++) {
					JSONObject j_item = j_cate_list.getJSONObject(i);
					Zhuan_cateTable item = new Zhuan_cateTable();
					item.fromJson(j_item);
					cate_list.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			JSONArray j_list = json.optJSONArray("list");
			if (j_list != null) {
				for (int i = 0; i < j_list.length(); i++) {
					JSONObject j_item = j_list.getJSONObject(i);
					ZhuanTable item = new ZhuanTable();
					item.fromJson(j_item);
					list.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// optString returns an empty string for a missing key, so this step never leaves logo or
		// msg null.
		if (json.optString("logo") != null) {
			logo = json.optString("logo");
		}
		if (json.optString("msg") != null) {
			msg = json.optString("msg");
		}
		return this;
	}
	
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			
			// Every list key is written, as an empty array when the list has no items, whereas
			// logo and msg are left out when null.
			JSONArray j_ad_list1 = new JSONArray();
			for (int i = 0; i < ad_list1.size(); i++) {
				AdTable item = ad_list1.get(i);
				JSONObject j_item = item.toJson();
				j_ad_list1.put(j_item);
			}
			json.put("ad_list1", j_ad_list1);
			
			JSONArray j_ad_list2 = new JSONArray();
			for (int i = 0; i < ad_list2.size(); i++) {
				AdTable item = ad_list2.get(i);
				JSONObject j_item = item.toJson();
				j_ad_list2.put(j_item);
			}
			json.put("ad_list2", j_ad_list2);
			
			JSONArray j_ad_list3 = new JSONArray();
			for (int i = 0; i < ad_list3.size(); i++) {
				AdTable item = ad_list3.get(i);
				JSONObject j_item = item.toJson();
				j_ad_list3.put(j_item);
			}
			json.put("ad_list3", j_ad_list3);
			
			JSONArray j_cate_list = new JSONArray();
			for (int i = 0; i < cate_list.size(); i++) {
				Zhuan_cateTable item = cate_list.get(i);
				JSONObject j_item = item.toJson();
				j_cate_list.put(j_item);
			}
			json.put("cate_list", j_cate_list);
			
			JSONArray j_list = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				ZhuanTable item = list.get(i);
				JSONObject j_item = item.toJson();
				j_list.put(j_item);
			}
			json.put("list", j_list);
			if (logo != null) {
				json.put("logo", logo);
			}
			if (msg != null) {
				json.put("msg", msg);
			}
		} catch (JSONException e) {
			// A JSONException leaves the keys already put in place, and the partial object is
			// still returned.
			e.printStackTrace();
		}
		return json;
	}
	
	@Override
	public String toString() {
		return toJson().toString();
	}
	
	/**
	 * The lists are taken as references, so after update both objects share the same ArrayList
	 * instances. A null argument throws NullPointerException at the first field read.
	 */
	public IndexGetData update(IndexGetData data) {
		if (data.ad_list1 != null) {
			this.ad_list1 = data.ad_list1;
		}
		if (data.ad_list2 != null) {
			this.ad_list2 = data.ad_list2;
		}
		if (data.ad_list3 != null) {
			this.ad_list3 = data.ad_list3;
		}
		if (data.cate_list != null) {
			this.cate_list = data.cate_list;
		}
		if (data.list != null) {
			this.list = data.list;
		}
		// Parsing leaves logo and msg as strings even when the keys are absent, so an instance
		// filled by fromJson always overwrites these two fields.
		if (data.logo != null) {
			this.logo = data.logo;
		}
		if (data.msg != null) {
			this.msg = data.msg;
		}
		return this;
	}
}
