/*
 * Holds a tele string for a request body and maps it to and from a JSONObject, with toJson
 * omitting it while it is null. update merges it in from another request when the other value is
 * non-null.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

public class UserExistRequest {
    public static UserExistRequest instance = null;
    
    public static UserExistRequest getInstance() {
        if (instance == null) instance = new UserExistRequest();
        return instance;
    }
    
    public String tele = null;
    public UserExistRequest() {}
    
    public UserExistRequest(JSONObject data) { fromJson(data); }
    
    public UserExistRequest fromJson(JSONObject data) {
        if (data == null) return null;
        
        // A missing key makes optString return an empty string, which is then stored in tele.
        if (data.optString("tele") != null) this.tele = data.optString("tele");
        
        return this;
    }
    
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try { 
            if (tele != null) data.put("tele", tele);
        } catch (JSONException e) { e.printStackTrace(); }
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    public UserExistRequest update(UserExistRequest data) {

        if (data.tele != null) this.tele = data.tele;
        return this;
    }
    
}
