/*
 * Holds a page of Zhuan_viewTable rows with its PageInfoData and two count strings, hits_count and
 * zhuan_count, and maps them to and from org.json objects. fromJson reads each key and appends
 * rows to the list, toJson writes the current state back, toString prints that JSON, and update
 * copies over the non-null fields of another instance.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.Zhuan_viewTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserZhuan_viewData{
    public  String hits_count;//	总踩人数
    /**
     * Only fromJson adds to it, so parsing a second page into the same object appends after the
     * first page's rows.
     */
    public  ArrayList<Zhuan_viewTable> list = new ArrayList<Zhuan_viewTable>();
    public  PageInfoData pageInfo;
    public  String zhuan_count;//	总产集转数

    public static UserZhuan_viewData instance;
    public static UserZhuan_viewData getInstance(){
        if(instance == null){
            instance = new UserZhuan_viewData();
        }
        return instance;
    }
    public UserZhuan_viewData(){
    }
    public UserZhuan_viewData(JSONObject json){
        this.fromJson(json);
    }
    public UserZhuan_viewData fromJson(JSONObject json){
        if(json == null){
            return null;
        }
        // Read before the list, so it is set even if a row below fails; a missing key gives ""
        // from optString.
        this.hits_count = json.optString("hits_count") != null ? json.optString("hits_count") : this.hits_count;
		try {
			// A non-object element makes getJSONObject throw, which ends the loop with earlier
			// rows kept; pageInfo and zhuan_count are still read.
			JSONArray arr = json.optJSONArray("list");
			if(arr != null) {
				for(int i = 0; i < arr.length(); i++){
					JSONObject rowData = arr.getJSONObject(i);
					Zhuan_viewTable item = new Zhuan_viewTable();
					item.fromJson(rowData);
					this.list.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
        // A new PageInfoData is built on every parse, even when optJSONObject returns null for a
        // missing key.
        this.pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
        // Becomes "" when the key is missing, not its earlier value.
        this.zhuan_count = json.optString("zhuan_count") != null ? json.optString("zhuan_count") : this.zhuan_count;
        return this;
    }
    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
            if(this.hits_count != null){
                json.put("hits_count",this.hits_count);
            }
			JSONArray arr = new JSONArray();
			for (int i = 0;i < this.list.size();i++) {
				Zhuan_viewTable item = this.list.get(i);
				JSONObject rowData = item.toJson();
				arr.put(rowData);
			}
			// The list key is always present, as [] when empty; the counts are left out only while
			// null.
			json.put("list", arr);
            if(this.pageInfo != null){
                json.put("pageInfo",this.pageInfo.toJson());
            }
            if(this.zhuan_count != null){
                json.put("zhuan_count",this.zhuan_count);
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
    public UserZhuan_viewData update(UserZhuan_viewData data){
        this.hits_count = data.hits_count != null ? data.hits_count : this.hits_count;
        // Assigns the other list reference instead of copying it.
        this.list = data.list != null ? data.list : this.list;
        this.pageInfo = data.pageInfo != null ? data.pageInfo : this.pageInfo;
        // Example: zhuan_count "3" here with "5" in data becomes "5"; null in data keeps "3".
        this.zhuan_count = data.zhuan_count != null ? data.zhuan_count : this.zhuan_count;
        return this;
    }

}
