/*
 * Holds an invite_code and a url string and converts them to and from an org.json object. fromJson
 * reads both keys, toJson writes back the non-null ones, toString prints that JSON, and update
 * copies over only the non-null fields of another instance.
 */
package com.bralenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInviteData{
    public  String invite_code;//	邀请码
    public  String url;//	二维码图片地址

    public static UserInviteData instance;
    public static UserInviteData getInstance(){
        if(instance == null){
            instance = new UserInviteData();
        }
        return instance;
    }
    public UserInviteData(){
    }
    public UserInviteData(JSONObject json){
        this.fromJson(json);
    }
    public UserInviteData fromJson(JSONObject json){
        // A null input leaves the fields as they are, so the JSONObject constructor then gives an
        // empty object.
        if(json == null){
            return null;
        }
        // optString returns "" for a missing key, so each field is overwritten with "" rather than
        // kept.
        this.invite_code = json.optString("invite_code") != null ? json.optString("invite_code") : this.invite_code;
        this.url = json.optString("url") != null ? json.optString("url") : this.url;
        return this;
    }
    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
            // Keys are left out only for null fields; an empty string from a parse is still
            // written.
            if(this.invite_code != null){
                json.put("invite_code",this.invite_code);
            }
            if(this.url != null){
                json.put("url",this.url);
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
    public UserInviteData update(UserInviteData data){
        // A field that a parse set to "" is non-null and so overwrites the value here.
        this.invite_code = data.invite_code != null ? data.invite_code : this.invite_code;
        this.url = data.url != null ? data.url : this.url;
        return this;
    }

}
