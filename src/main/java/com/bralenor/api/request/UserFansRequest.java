/*
 * Carries only paging parameters for a request, stored as a PageParamsData and written under
 * pageParams as a nested object. fromJson replaces it with a fresh object, while update keeps the
 * current one unless the other request's value is non-null.
 */
package com.bralenor.api.request;

import com.bralenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFansRequest {
    public static UserFansRequest instance = null;
    
    public static UserFansRequest getInstance() {
        if (instance == null) instance = new UserFansRequest();
        return instance;
    }
    
    public PageParamsData pageParams = null;
    public UserFansRequest() {}
    
    public UserFansRequest(JSONObject data) { fromJson(data); }
    
    public UserFansRequest fromJson(JSONObject data) {
        if (data == null) return null;
        
        this.pageParams = new PageParamsData(data.optJSONObject("pageParams"));
        
        return this;
    }
    
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try { 
            // Any JSONException is printed and the possibly empty object is still returned.
            if (pageParams != null) data.put("pageParams", pageParams.toJson());
        } catch (JSONException e) { e.printStackTrace(); }
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    public UserFansRequest update(UserFansRequest data) {

        if (data.pageParams != null) this.pageParams = data.pageParams;
        return this;
    }
    
}
