/*
 * Holds no fields. Its JSON form is an empty object built afresh on each toJson or toString call,
 * and fromJson and update return the same object unchanged.
 */
package com.bralenor.api.request;

import org.json.JSONObject;

public class PublicSettingsRequest {
    public static PublicSettingsRequest instance = null;
    
    public static PublicSettingsRequest getInstance() {
        if (instance == null) instance = new PublicSettingsRequest();
        return instance;
    }
    
    public PublicSettingsRequest() {}
    
    public PublicSettingsRequest(JSONObject data) { fromJson(data); }
    
    public PublicSettingsRequest fromJson(JSONObject data) {
        // Returns null only for a null argument; any other object, whatever its keys, returns
        // this.
        if (data == null) return null;
        
        return this;
    }
    
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    public PublicSettingsRequest update(PublicSettingsRequest data) {

        return this;
    }
    
}
