/*
 * Holds a single type string and converts it to and from an org.json object. fromJson reads it,
 * toJson writes it back when non-null, toString prints that JSON, and update copies it from
 * another instance when non-null.
 */
package com.bralenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUser_apply_addData{
    public  String type;//	1 为申请成功

    public static UserUser_apply_addData instance;
    public static UserUser_apply_addData getInstance(){
        if(instance == null){
            instance = new UserUser_apply_addData();
        }
        return instance;
    }
    public UserUser_apply_addData(){
    }
    public UserUser_apply_addData(JSONObject json){
        this.fromJson(json);
    }
    public UserUser_apply_addData fromJson(JSONObject json){
        if(json == null){
            return null;
        }
        // A missing "type" key gives "" from optString, not null, so the field is overwritten with
        // "".
        this.type = json.optString("type") != null ? json.optString("type") : this.type;
        return this;
    }
    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
            // Leaves the key out only when type is null.
            if(this.type != null){
                json.put("type",this.type);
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
    public UserUser_apply_addData update(UserUser_apply_addData data){
        // Example: type "1" here with null in data stays "1"; "" in data replaces it.
        this.type = data.type != null ? data.type : this.type;
        return this;
    }

}
