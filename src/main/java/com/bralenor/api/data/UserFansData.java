/*
 * Holds a page of UserTable rows and a PageInfoData, and converts them to and from org.json
 * objects. fromJson appends parsed rows and replaces the page info, toJson writes both back,
 * toString prints that JSON, and update takes over whichever fields of another instance are
 * non-null.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.UserTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserFansData{
    /**
     * Only fromJson appends to it, so a second parse into the same object adds its rows after the
     * first ones.
     */
    public  ArrayList<UserTable> list = new ArrayList<UserTable>();
    public  PageInfoData pageInfo;

    public static UserFansData instance;
    public static UserFansData getInstance(){
        if(instance == null){
            instance = new UserFansData();
        }
        return instance;
    }
    public UserFansData(){
    }
    public UserFansData(JSONObject json){
        this.fromJson(json);
    }
    public UserFansData fromJson(JSONObject json){
        if(json == null){
            return null;
        }
		try {
			// A row that is not a JSON object throws here and stops the loop; rows read before it
			// stay, and pageInfo is still parsed below.
			JSONArray arr = json.optJSONArray("list");
			if(arr != null) {
				for(int i = 0; i < arr.length(); i++){
					JSONObject rowData = arr.getJSONObject(i);
					UserTable item = new UserTable();
					item.fromJson(rowData);
					this.list.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
        // A new PageInfoData is built on every parse, even when "pageInfo" is absent and
        // optJSONObject returns null, so pageInfo is non-null afterwards.
        this.pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
        return this;
    }
    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
			JSONArray arr = new JSONArray();
			for (int i = 0;i < this.list.size();i++) {
				UserTable item = this.list.get(i);
				JSONObject rowData = item.toJson();
				arr.put(rowData);
			}
			// The list key is always written, as [] when there are no rows.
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
    public UserFansData update(UserFansData data){
        // Shares the other object's list rather than copying it.
        this.list = data.list != null ? data.list : this.list;
        this.pageInfo = data.pageInfo != null ? data.pageInfo : this.pageInfo;
        return this;
    }

}
