/*
 * Carries no data: fromJson and update return this without reading their argument beyond the null
 * check in fromJson. toJson builds a new empty JSONObject each time.
 */
package com.bralenor.api.request;

import org.json.JSONObject;

public class LocalGetRequest {
    public static LocalGetRequest instance = null;
    
    /**
     * The public static field can be set directly, which changes what later calls return.
     */
    public static LocalGetRequest getInstance() {
        if (instance == null) instance = new LocalGetRequest();
        return instance;
    }
    
    public LocalGetRequest() {}
    
    public LocalGetRequest(JSONObject data) { fromJson(data); }
    
    public LocalGetRequest fromJson(JSONObject data) {
        if (data == null) return null;
        
        return this;
    }
    
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    public LocalGetRequest update(LocalGetRequest data) {

        return this;
    }
    
}
