/*
 * Holds a list of Pays_listData rows and a point string, and converts them to and from org.json
 * objects. fromJson fills the fields from a parsed object, toJson builds the reverse object,
 * toString prints it, and update merges in the non-null fields of another instance.
 */
package com.bralenor.api.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserCoin_itemData{
    /**
     * Starts empty and only fromJson appends to it, so parsing twice into one object keeps the
     * earlier rows as well.
     */
    public  ArrayList<Pays_listData> pays_list = new ArrayList<Pays_listData>();
    public  String point;//	康币

    public static UserCoin_itemData instance;
    /**
     * Creates one shared instance on the first call and returns it afterwards; objects built with
     * the constructors are separate from it.
     */
    public static UserCoin_itemData getInstance(){
        if(instance == null){
            instance = new UserCoin_itemData();
        }
        return instance;
    }
    public UserCoin_itemData(){
    }
    public UserCoin_itemData(JSONObject json){
        this.fromJson(json);
    }
    public UserCoin_itemData fromJson(JSONObject json){
        if(json == null){
            return null;
        }
		try {
			// A missing or non-array "pays_list" skips the loop; an element that is not an object
			// throws, which ends the loop but keeps the rows already added.
			JSONArray arr = json.optJSONArray("pays_list");
			if(arr != null) {
				for(int i = 0; i < arr.length(); i++){
					JSONObject rowData = arr.getJSONObject(i);
					Pays_listData item = new Pays_listData();
					item.fromJson(rowData);
					this.pays_list.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
        // optString gives an empty string for a missing key, so point becomes "" rather than
        // keeping its earlier value.
        this.point = json.optString("point") != null ? json.optString("point") : this.point;
        return this;
    }
    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
			JSONArray arr = new JSONArray();
			for (int i = 0;i < this.pays_list.size();i++) {
				Pays_listData item = this.pays_list.get(i);
				JSONObject rowData = item.toJson();
				arr.put(rowData);
			}
			json.put("pays_list", arr);
            if(this.point != null){
                json.put("point",this.point);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
    @Override
    public String toString(){
        return this.toJson().toString();
    }
    public UserCoin_itemData update(UserCoin_itemData data){
        // Assigns the other object's list itself, not a copy, so later changes to either list show
        // in both.
        this.pays_list = data.pays_list != null ? data.pays_list : this.pays_list;
        this.point = data.point != null ? data.point : this.point;
        return this;
    }

}
