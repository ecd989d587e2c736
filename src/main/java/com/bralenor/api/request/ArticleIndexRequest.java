/*
 * Holds an id string for a request body and converts it to and from a JSONObject. fromJson, the
 * JSON constructor and update fill the field, while toJson and toString write it back. getInstance
 * hands out one lazily created shared object.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleIndexRequest {
    public static ArticleIndexRequest instance = null;
    
    public static ArticleIndexRequest getInstance() {
        if (instance == null) instance = new ArticleIndexRequest();
        return instance;
    }
    
    public String id = null;
    public ArticleIndexRequest() {}
    
    public ArticleIndexRequest(JSONObject data) { fromJson(data); }
    
    public ArticleIndexRequest fromJson(JSONObject data) {
        if (data == null) return null;
        
        // optString gives an empty string for a missing key, so after parsing id is empty rather
        // than null.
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
    
    public ArticleIndexRequest update(ArticleIndexRequest data) {

        if (data.id != null) this.id = data.id;
        return this;
    }
    
}
