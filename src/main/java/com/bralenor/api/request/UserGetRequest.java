/*
 * Holds an id string for a request and converts it to and from a JSONObject under the key id, with
 * toString giving that JSON text.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

public class UserGetRequest {
    public static UserGetRequest instance = null;
    
    public static UserGetRequest getInstance() {
        if (instance == null) instance = new UserGetRequest();
        return instance;
    }
    
    public String id = null;
    public UserGetRequest() {}
    
    public UserGetRequest(JSONObject data) { fromJson(data); }
    
    public UserGetRequest fromJson(JSONObject data) {
        if (data == null) return null;
        
        // A missing id key stores an empty string, since optString falls back to that.
        if (data.optString("id") != null) this.id = data.optString("id");
        
        return this;
    }
    
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try { 
            if (id != null) data.put("id", id);
        } catch (JSONException e) { e.printStackTrace(); }
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    /**
     * Needs a non-null argument; a null id in it leaves this.id as it is.
     */
    public UserGetRequest update(UserGetRequest data) {

        if (data.id != null) this.id = data.id;
        return this;
    }
    
}
