/*
 * Wraps one info string for a request body, reading it from a JSONObject in fromJson and writing
 * it back in toJson only when it is set. toString returns that JSON text.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackAddRequest {
    public static FeedbackAddRequest instance = null;
    
    public static FeedbackAddRequest getInstance() {
        if (instance == null) instance = new FeedbackAddRequest();
        return instance;
    }
    
    public String info = null;
    public FeedbackAddRequest() {}
    
    public FeedbackAddRequest(JSONObject data) { fromJson(data); }
    
    public FeedbackAddRequest fromJson(JSONObject data) {
        if (data == null) return null;
        
        if (data.optString("info") != null) this.info = data.optString("info");
        
        return this;
    }
    
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try { 
            if (info != null) data.put("info", info);
        } catch (JSONException e) { e.printStackTrace(); }
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    /**
     * Copies info from the argument only when it is non-null, so a null there keeps the current
     * value; a null argument itself throws NullPointerException.
     */
    public FeedbackAddRequest update(FeedbackAddRequest data) {

        if (data.info != null) this.info = data.info;
        return this;
    }
    
}
