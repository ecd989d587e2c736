/*
 * Holds a page of Score_logsTable rows, a PageInfoData and a scores string, and maps them to and
 * from org.json objects. fromJson appends the parsed rows and sets the other two fields, toJson
 * rebuilds the object from the current state, toString prints it, and update copies over the
 * non-null fields of another instance.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.Score_logsTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserIncomeData{
    /**
     * Only fromJson appends here, so parsing two responses into one object merges both pages of
     * rows.
     */
    public  ArrayList<Score_logsTable> list = new ArrayList<Score_logsTable>();
    public  PageInfoData pageInfo;
    public  String scores;

    public static UserIncomeData instance;
    public static UserIncomeData getInstance(){
        if(instance == null){
            instance = new UserIncomeData();
        }
        return instance;
    }
    public UserIncomeData(){
    }
    public UserIncomeData(JSONObject json){
        this.fromJson(json);
    }
    public UserIncomeData fromJson(JSONObject json){
        if(json == null){
            return null;
        }
		try {
			// An element that is not an object makes getJSONObject throw; the loop stops with the
			// earlier rows kept and the fields below are still read.
			JSONArray arr = json.optJSONArray("list");
			if(arr != null) {
				for(int i = 0; i < arr.length(); i++){
					JSONObject rowData = arr.getJSONObject(i);
					Score_logsTable item = new Score_logsTable();
					item.fromJson(rowData);
					this.list.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
        // Always replaced by a new PageInfoData, even when the key is missing and optJSONObject
        // passes null.
        this.pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
        // A missing "scores" key yields "" from optString, so the old value is not kept.
        this.scores = json.optString("scores") != null ? json.optString("scores") : this.scores;
        return this;
    }
    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
			JSONArray arr = new JSONArray();
			for (int i = 0;i < this.list.size();i++) {
				Score_logsTable item = this.list.get(i);
				JSONObject rowData = item.toJson();
				arr.put(rowData);
			}
			// Written as [] when the list is empty; scores below is left out only while it is
			// null.
			json.put("list", arr);
            if(this.pageInfo != null){
                json.put("pageInfo",this.pageInfo.toJson());
            }
            if(this.scores != null){
                json.put("scores",this.scores);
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
    public UserIncomeData update(UserIncomeData data){
        this.list = data.list != null ? data.list : this.list;
        this.pageInfo = data.pageInfo != null ? data.pageInfo : this.pageInfo;
        // With scores "10" here and "12" in data the result is "12"; with null in data it stays
        // "10", but "" from a parse is copied.
        this.scores = data.scores != null ? data.scores : this.scores;
        return this;
    }

}
