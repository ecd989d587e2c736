/*
 * Holds one file string for a request and converts it to and from a JSONObject. The default
 * constructor leaves it null, so toJson gives an empty object until the field is set.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAvatarRequest {
    public static UserAvatarRequest instance = null;
    
    public static UserAvatarRequest getInstance() {
        if (instance == null) instance = new UserAvatarRequest();
        return instance;
    }
    
    public String file = null;
    public UserAvatarRequest() {}
    
    public UserAvatarRequest(JSONObject data) { fromJson(data); }
    
    public UserAvatarRequest fromJson(JSONObject data) {
        if (data == null) return null;
        
        if (data.optString("file") != null) this.file = data.optString("file");
        
        return this;
    }
    
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try { 
            if (file != null) data.put("file", file);
        } catch (JSONException e) { e.printStackTrace(); }
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    /**
     * Overwrites file only with a non-null value from the argument and returns this so calls can
     * be chained.
     */
    public UserAvatarRequest update(UserAvatarRequest data) {

        if (data.file != null) this.file = data.file;
        return this;
    }
    
}
