/*
 * Has no fields, so its JSON form is always an empty object and update leaves it unchanged.
 * getInstance returns one shared object created on first use.
 */
package com.bralenor.api.request;

import org.json.JSONObject;

public class IndexGetRequest {
    public static IndexGetRequest instance = null;
    
    public static IndexGetRequest getInstance() {
        if (instance == null) instance = new IndexGetRequest();
        return instance;
    }
    
    public IndexGetRequest() {}
    
    public IndexGetRequest(JSONObject data) { fromJson(data); }
    
    public IndexGetRequest fromJson(JSONObject data) {
        // A null argument returns null, but the JSON constructor discards that result and still
        // yields an object.
        if (data == null) return null;
        
        return this;
    }
    
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    public IndexGetRequest update(IndexGetRequest data) {

        return this;
    }
    
}
