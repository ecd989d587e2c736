/*
 * Carries no fields, so toJson always yields an empty JSONObject and toString gives its text.
 * fromJson and update only return this, except that fromJson returns null for a null argument.
 */
package com.bralenor.api.request;

import org.json.JSONObject;

public class ArticleListsRequest {
    public static ArticleListsRequest instance = null;
    
    /**
     * Creates the shared object on the first call and returns that same object on every later
     * call.
     */
    public static ArticleListsRequest getInstance() {
        if (instance == null) instance = new ArticleListsRequest();
        return instance;
    }
    
    public ArticleListsRequest() {}
    
    public ArticleListsRequest(JSONObject data) { fromJson(data); }
    
    public ArticleListsRequest fromJson(JSONObject data) {
        if (data == null) return null;
        
        return this;
    }
    
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    public ArticleListsRequest update(ArticleListsRequest data) {

        return this;
    }
    
}
