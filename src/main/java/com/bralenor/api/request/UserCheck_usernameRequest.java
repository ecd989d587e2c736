/*
 * Holds a username for a request and converts it to and from a JSONObject, writing the key only
 * when the field is set. getInstance returns one shared object created on first use.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCheck_usernameRequest {
    public static UserCheck_usernameRequest instance = null;
    
    public static UserCheck_usernameRequest getInstance() {
        if (instance == null) instance = new UserCheck_usernameRequest();
        return instance;
    }
    
    public String username = null;
    public UserCheck_usernameRequest() {}
    
    public UserCheck_usernameRequest(JSONObject data) { fromJson(data); }
    
    public UserCheck_usernameRequest fromJson(JSONObject data) {
        // For a null object this returns null and leaves username unchanged; the JSON constructor
        // ignores that return, so constructing from null keeps username null.
        if (data == null) return null;
        
        if (data.optString("username") != null) this.username = data.optString("username");
        
        return this;
    }
    
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try { 
            if (username != null) data.put("username", username);
        } catch (JSONException e) { e.printStackTrace(); }
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    public UserCheck_usernameRequest update(UserCheck_usernameRequest data) {

        if (data.username != null) this.username = data.username;
        return this;
    }
    
}
