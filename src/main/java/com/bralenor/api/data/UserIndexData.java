/*
 * Holds a list of Daili_urlData rows and a UserTable info object, and maps them to and from
 * org.json objects. fromJson appends the parsed rows and replaces info, toJson writes both back,
 * toString prints that JSON, and update merges in the non-null fields of another instance.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.UserTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserIndexData{
    /**
     * Only fromJson adds to it, so repeated parses accumulate rows.
     */
    public  ArrayList<Daili_urlData> daili_url = new ArrayList<Daili_urlData>();
    public  UserTable info;

    public static UserIndexData instance;
    public static UserIndexData getInstance(){
        if(instance == null){
            instance = new UserIndexData();
        }
        return instance;
    }
    public UserIndexData(){
    }
    public UserIndexData(JSONObject json){
        this.fromJson(json);
    }
    public UserIndexData fromJson(JSONObject json){
        if(json == null){
            return null;
        }
		try {
			// A missing key skips the loop; a non-object element throws and ends it, keeping the
			// rows added before and still setting info.
			JSONArray arr = json.optJSONArray("daili_url");
			if(arr != null) {
				for(int i = 0; i < arr.length(); i++){
					JSONObject rowData = arr.getJSONObject(i);
					Daili_urlData item = new Daili_urlData();
					item.fromJson(rowData);
					this.daili_url.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
        // A new UserTable is made on every parse, even when "info" is absent and optJSONObject
        // returns null, so info is non-null afterwards.
        this.info = new UserTable(json.optJSONObject("info"));
        return this;
    }
    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
			JSONArray arr = new JSONArray();
			for (int i = 0;i < this.daili_url.size();i++) {
				Daili_urlData item = this.daili_url.get(i);
				JSONObject rowData = item.toJson();
				arr.put(rowData);
			}
			json.put("daili_url", arr);
            // Written as a nested object; daili_url above is always written, as [] when empty.
            if(this.info != null){
                json.put("info",this.info.toJson());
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
    public UserIndexData update(UserIndexData data){
        // Takes the other object's list reference, so both instances then share one list.
        this.daili_url = data.daili_url != null ? data.daili_url : this.daili_url;
        this.info = data.info != null ? data.info : this.info;
        return this;
    }

}
