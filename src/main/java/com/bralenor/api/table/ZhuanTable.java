/*
 * Holds one record as public string fields plus a list of Zhuan_imgTable rows and a UserTable, and
 * converts it to and from org.json objects. fromJson fills the fields from a JSONObject. It passes
 * each img_list element to Zhuan_imgTable.fromJson and the user object to the UserTable
 * constructor. toJson builds a JSONObject from the fields that are not null, and toString returns
 * that JSON text. update merges another instance into this one, and getInstance hands out one
 * shared object that it creates lazily.
 */
package com.bralenor.api.table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanTable {
	/**
	 * Shared object returned by getInstance; it is null until the first call, and because it is
	 * public and static any caller can replace it.
	 */
	public static ZhuanTable instance;

	public String add_time;
	public String apply_status;
	public String apply_time;
	public String cate_id;
	public String cate_name;
	public String city;
	public String id;
	public String img;
	/**
	 * Starts as an empty list so toJson can loop over it with no null check; fromJson appends to
	 * it, and update may swap in another record's list.
	 */
	public ArrayList<Zhuan_imgTable> img_list = new ArrayList<Zhuan_imgTable>();
	public String info;
	public String is_apply;
	public String is_hots;
	public String is_new;
	public String ordid;
	public String price;
	public String status;
	public String stime;
	public String title;
	public String total;
	public String shares;
	public String hits;//浏览量
	public String uid;
	public String uname;
	public UserTable user;//用户信息
	public String update_time;
	public String url;
	public String city_id;
	public String etime; //结束时间

	public ZhuanTable() {
	}

	/**
	 * The result of fromJson is discarded, so a null argument leaves every string field null and
	 * the image list empty.
	 */
	public ZhuanTable(JSONObject jsonObject) {
		fromJson(jsonObject);
	}
	
	public static ZhuanTable getInstance() {
		if (instance == null) {
			instance = new ZhuanTable();
		}
		return instance;
	}

	/**
	 * Fixed key for this record type; the Zhuan_agent, Zhuan_cate, Zhuan_img and Zhuan_view table
	 * classes each return their own key the same way.
	 */
	public String getShortName() {
		return "zhuan";
	}

	/**
	 * Returns null for a null argument and this otherwise. org.json's optString gives an empty
	 * string for a missing key, so every string field is overwritten: {"id":"7"} sets id to "7"
	 * and title, price and the rest to "".
	 */
	public ZhuanTable fromJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		if(jsonObject.optString("add_time")!=null){
			this.add_time = jsonObject.optString("add_time");
		}
		if(jsonObject.optString("apply_status")!=null){
			this.apply_status = jsonObject.optString("apply_status");
		}
		if(jsonObject.optString("apply_time")!=null){
			this.apply_time = jsonObject.optString("apply_time");
		}
		if(jsonObject.optString("cate_id")!=null){
			this.cate_id = jsonObject.optString("cate_id");
		}
		if(jsonObject.optString("cate_name")!=null){
			this.cate_name = jsonObject.optString("cate_name");
		}
		if(jsonObject.optString("city")!=null){
			this.city = jsonObject.optString("city");
		}
		if(jsonObject.optString("city_id")!=null){
			this.city_id = jsonObject.optString("city_id");
		}
		if(jsonObject.optString("etime")!=null){
			this.etime = jsonObject.optString("etime");
		}
		if(jsonObject.optString("hits")!=null){
			this.hits = jsonObject.optString("hits");
		}
		if(jsonObject.optString("id")!=null){
			this.id = jsonObject.optString("id");
		}
		if(jsonObject.optString("img")!=null){
			this.img = jsonObject.optString("img");
		}
		// Only the image list is guarded. If an element is not a JSON object, getJSONObject
		// throws, the loop stops with the earlier images kept, and parsing carries on with info.
		try{
			JSONArray img_listArray = jsonObject.optJSONArray("img_list");
			if(img_listArray!=null){
				for(int i=0, size=img_listArray.length(); i<size; i++){
					JSONObject subItemObject = img_listArray.getJSONObject(i);
					Zhuan_imgTable subItem = new Zhuan_imgTable();
					subItem.fromJson(subItemObject);
					// Images are appended, not replaced, so two fromJson calls on one object with
					// two images each leave four entries.
					this.img_list.add(subItem);
				}
			}
		}catch (JSONException e){
			e.printStackTrace();
		}
		if(jsonObject.optString("info")!=null){
			this.info = jsonObject.optString("info");
		}
		if(jsonObject.optString("is_apply")!=null){
			this.is_apply = jsonObject.optString("is_apply");
		}
		if(jsonObject.optString("is_hots")!=null){
			this.is_hots = jsonObject.optString("is_hots");
		}
		if(jsonObject.optString("is_new")!=null){
			this.is_new = jsonObject.optString("is_new");
		}
		if(jsonObject.optString("ordid")!=null){
			this.ordid = jsonObject.optString("ordid");
		}
		if(jsonObject.optString("price")!=null){
			this.price = jsonObject.optString("price");
		}
		if(jsonObject.optString("shares")!=null){
			this.shares = jsonObject.optString("shares");
		}
		if(jsonObject.optString("status")!=null){
			this.status = jsonObject.optString("status");
		}
		if(jsonObject.optString("stime")!=null){
			this.stime = jsonObject.optString("stime");
		}
		if(jsonObject.optString("title")!=null){
			this.title = jsonObject.optString("title");
		}
		if(jsonObject.optString("total")!=null){
			this.total = jsonObject.optString("total");
		}
		if(jsonObject.optString("uid")!=null){
			this.uid = jsonObject.optString("uid");
		}
		if(jsonObject.optString("uname")!=null){
			this.uname = jsonObject.optString("uname");
		}
		if(jsonObject.optString("update_time")!=null){
			this.update_time = jsonObject.optString("update_time");
		}
		if(jsonObject.optString("url")!=null){
			this.url = jsonObject.optString("url");
		}
		// A new UserTable is assigned on every call, even when the user key is absent and
		// optJSONObject returns null, so after fromJson user is never null.
		this.user = new UserTable(jsonObject.optJSONObject("user"));
		return this;
	}

	/**
	 * Omits null fields, so a newly constructed object yields only an empty img_list. After
	 * fromJson the fields hold "" rather than null, so parsing {"id":"7"} and writing it back
	 * gives id "7" and every other key with "".
	 */
	public JSONObject toJson(){
		JSONObject jsonObject = new JSONObject();
		try {
			if (this.add_time != null) {
				jsonObject.put("add_time", this.add_time);
			}
			if (this.apply_status != null) {
				jsonObject.put("apply_status", this.apply_status);
			}
			if (this.apply_time != null) {
				jsonObject.put("apply_time", this.apply_time);
			}
			if (this.cate_id != null) {
				jsonObject.put("cate_id", this.cate_id);
			}
			if (this.cate_name != null) {
				jsonObject.put("cate_name", this.cate_name);
			}
			if (this.city != null) {
				jsonObject.put("city", this.city);
			}
			if (this.city_id != null) {
				jsonObject.put("city_id", this.city_id);
			}
			if (this.etime != null) {
				jsonObject.put("etime", this.etime);
			}
			if (this.hits != null) {
				jsonObject.put("hits", this.hits);
			}
			if (this.id != null) {
				jsonObject.put("id", this.id);
			}
			if (this.img != null) {
				jsonObject.put("img", this.img);
			}
			// img_list is always written, as an empty array when there are no images, with entries
			// serialized by Zhuan_imgTable.toJson in list order.
			JSONArray itemJSONArray = new JSONArray();
			for (int i=0; i<this.img_list.size(); i++) {
				Zhuan_imgTable itemData = this.img_list.get(i);
				JSONObject itemJSONObject = itemData.toJson();
				itemJSONArray.put(itemJSONObject);
			}
			jsonObject.put("img_list", itemJSONArray);
			if (this.info != null) {
				jsonObject.put("info", this.info);
			}
			if (this.is_apply != null) {
				jsonObject.put("is_apply", this.is_apply);
			}
			if (this.is_hots != null) {
				jsonObject.put("is_hots", this.is_hots);
			}
			if (this.is_new != null) {
				jsonObject.put("is_new", this.is_new);
			}
			if (this.ordid != null) {
				jsonObject.put("ordid", this.ordid);
			}
			if (this.price != null) {
				jsonObject.put("price", this.price);
			}
			if (this.shares != null) {
				jsonObject.put("shares", this.shares);
			}
			if (this.status != null) {
				jsonObject.put("status", this.status);
			}
			if (this.stime != null) {
				jsonObject.put("stime", this.stime);
			}
			if (this.title != null) {
				jsonObject.put("title", this.title);
			}
			if (this.total != null) {
				jsonObject.put("total", this.total);
			}
			if (this.uid != null) {
				jsonObject.put("uid", this.uid);
			}
			if (this.uname != null) {
				jsonObject.put("uname", this.uname);
			}
			if (this.update_time != null) {
				jsonObject.put("update_time", this.update_time);
			}
			if (this.url != null) {
				jsonObject.put("url", this.url);
			}
			if(this.user != null) {
				jsonObject.put("user", this.user.toJson());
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
	 * Copies each non-null field of obj onto this and returns this. A null in obj keeps the
	 * current value but "" overwrites it: title "A" stays when obj.title is null and becomes ""
	 * when obj.title is "". obj must not be null.
	 */
	public ZhuanTable update(ZhuanTable obj) {
		if (obj.add_time != null) {
			this.add_time = obj.add_time;
		}
		if (obj.apply_status != null) {
			this.apply_status = obj.apply_status;
		}
		if (obj.apply_time != null) {
			this.apply_time = obj.apply_time;
		}
		if (obj.cate_id != null) {
			this.cate_id = obj.cate_id;
		}
		if (obj.cate_name != null) {
			this.cate_name = obj.cate_name;
		}
		if (obj.city != null) {
			this.city = obj.city;
		}
		if (obj.city_id != null) {
			this.city_id = obj.city_id;
		}
		if (obj.etime != null) {
			this.etime = obj.etime;
		}
		if (obj.hits != null) {
			this.hits = obj.hits;
		}
		if (obj.id != null) {
			this.id = obj.id;
		}
		if (obj.img != null) {
			this.img = obj.img;
		}
		// The list is taken by reference, not copied, so both records then share one list and an
		// add through either shows in the other; user below is shared the same way.
		if (obj.img_list != null) {
			this.img_list = obj.img_list;
		}
		if (obj.info != null) {
			this.info = obj.info;
		}
		if (obj.is_apply != null) {
			this.is_apply = obj.is_apply;
		}
		if (obj.is_hots != null) {
			this.is_hots = obj.is_hots;
		}
		if (obj.is_new != null) {
			this.is_new = obj.is_new;
		}
		if (obj.ordid != null) {
			this.ordid = obj.ordid;
		}
		if (obj.price != null) {
			this.price = obj.price;
		}
		if (obj.shares != null) {
			this.shares = obj.shares;
		}
		if (obj.status != null) {
			this.status = obj.status;
		}
		if (obj.stime != null) {
			this.stime = obj.stime;
		}
		if (obj.title != null) {
			this.title = obj.title;
		}
		if (obj.total != null) {
			this.total = obj.total;
		}
		if (obj.uid != null) {
			this.uid = obj.uid;
		}
		if (obj.uname != null) {
			this.uname = obj.uname;
		}
		if (obj.update_time != null) {
			this.update_time = obj.update_time;
		}
		if (obj.url != null) {
			this.url = obj.url;
		}
		if(obj.user != null) {
			this.user = obj.user;
		}
		return this;
	}
}
