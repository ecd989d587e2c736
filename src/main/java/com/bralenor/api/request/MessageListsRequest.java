/*
 * Holds only paging parameters for a request and converts them to and from a JSONObject, nesting
 * them under pageParams through PageParamsData. Parsing replaces the field, while update takes the
 * other request's value only when it is non-null.
 */
package com.bralenor.api.request;

import com.bralenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListsRequest {
    public static MessageListsRequest instance = null;
    
    public static MessageListsRequest getInstance() {
        if (instance == null) instance = new MessageListsRequest();
        return instance;
    }
    
    public PageParamsData pageParams = null;
    public MessageListsRequest() {}
    
    public MessageListsRequest(JSONObject data) { fromJson(data); }
    
    public MessageListsRequest fromJson(JSONObject data) {
        if (data == null) return null;
        
        this.pageParams = new PageParamsData(data.optJSONObject("pageParams"));
        
        return this;
    }
    
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try { 
            if (pageParams != null) data.put("pageParams", pageParams.toJson());
        } catch (JSONException e) { e.printStackTrace(); }
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    public MessageListsRequest update(MessageListsRequest data) {

        // Assigns the same PageParamsData object, so both requests share it and a change made
        // through one shows in the other.
        if (data.pageParams != null) this.pageParams = data.pageParams;
        return this;
    }
    
}
