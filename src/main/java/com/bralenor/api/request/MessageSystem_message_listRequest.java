/*
 * Carries one PageParamsData field under the pageParams key. fromJson and the JSON constructor
 * fill it, update merges it from another request, and toJson writes it back as a nested object,
 * with toString returning that text.
 */
package com.bralenor.api.request;

import com.bralenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSystem_message_listRequest {
    public static MessageSystem_message_listRequest instance = null;
    
    public static MessageSystem_message_listRequest getInstance() {
        if (instance == null) instance = new MessageSystem_message_listRequest();
        return instance;
    }
    
    public PageParamsData pageParams = null;
    public MessageSystem_message_listRequest() {}
    
    public MessageSystem_message_listRequest(JSONObject data) { fromJson(data); }
    
    public MessageSystem_message_listRequest fromJson(JSONObject data) {
        if (data == null) return null;
        
        // A new PageParamsData is built even when the key is missing, in which case it receives
        // null, so the field is non-null after any parse of a non-null object.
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
    
    public MessageSystem_message_listRequest update(MessageSystem_message_listRequest data) {

        if (data.pageParams != null) this.pageParams = data.pageParams;
        return this;
    }
    
}
