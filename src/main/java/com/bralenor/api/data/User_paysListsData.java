/*
 * Holds a coin balance string and a page of User_paysTable rows with its PageInfoData, and maps
 * them to and from org.json objects. fromJson reads coin, appends the rows and replaces the page
 * info, toJson writes the current state back, toString prints that JSON, and update merges in the
 * non-null fields of another instance.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.User_paysTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User_paysListsData{
    public  String coin;//	余额
    /**
     * Only fromJson appends to it, so repeated parses into one object accumulate rows from every
     * call.
     */
    public  ArrayList<User_paysTable> list = new ArrayList<User_paysTable>();
    public  PageInfoData pageInfo;

    public static User_paysListsData instance;
    public static User_paysListsData getInstance(){
        if(instance == null){
            instance = new User_paysListsData();
        }
        return instance;
    }
    public User_paysListsData(){
    }
    public User_paysListsData(JSONObject json){
        this.fromJson(json);
    }
    public User_paysListsData fromJson(JSONObject json){
        if(json == null){
            return null;
        }
        // Read first, so it is set even when a row below throws; a missing key gives "" from
        // optString rather than keeping the old value.
        this.coin = json.optString("coin") != null ? json.optString("coin") : this.coin;
		try {
			// A non-object element throws and stops the loop, keeping the rows already added and
			// still reaching pageInfo.
			JSONArray arr = json.optJSONArray("list");
			if(arr != null) {
				for(int i = 0; i < arr.length(); i++){
					JSONObject rowData = arr.getJSONObject(i);
					User_paysTable item = new User_paysTable();
					item.fromJson(rowData);
					this.list.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
        // A new PageInfoData is made every time, even from the null optJSONObject returns for a
        // missing key.
        this.pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
        return this;
    }
    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
            if(this.coin != null){
                json.put("coin",this.coin);
            }
			JSONArray arr = new JSONArray();
			for (int i = 0;i < this.list.size();i++) {
				User_paysTable item = this.list.get(i);
				JSONObject rowData = item.toJson();
				arr.put(rowData);
			}
			// Always written, as [] when the list is empty, while coin is left out when null.
			json.put("list", arr);
            if(this.pageInfo != null){
                json.put("pageInfo",this.pageInfo.toJson());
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
    public User_paysListsData update(User_paysListsData data){
        this.coin = data.coin != null ? data.coin : this.coin;
        // Shares the other object's list rather than copying it, so both instances then see the
        // same rows.
        this.list = data.list != null ? data.list : this.list;
        this.pageInfo = data.pageInfo != null ? data.pageInfo : this.pageInfo;
        return this;
    }

}
