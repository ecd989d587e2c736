/*
 * Holds a tele string for a request and maps it to and from a JSONObject under the key tele.
 * update copies it from another request only when that value is non-null.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsSend_verify_codeRequest {
    public static SmsSend_verify_codeRequest instance = null;
    
    public static SmsSend_verify_codeRequest getInstance() {
        if (instance == null) instance = new SmsSend_verify_codeRequest();
        return instance;
    }
    
    public String tele = null;
    public SmsSend_verify_codeRequest() {}
    
    public SmsSend_verify_codeRequest(JSONObject data) { fromJson(data); }
    
    public SmsSend_verify_codeRequest fromJson(JSONObject data) {
        if (data == null) return null;
        
        // A missing tele key gives an empty string from optString, so the field ends up empty
        // instead of null.
        if (data.optString("tele") != null) this.tele = data.optString("tele");
        
        return this;
    }
    
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try { 
            if (tele != null) data.put("tele", tele);
        } catch (JSONException e) { e.printStackTrace(); }
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    /**
     * The argument must not be null, since its tele field is read directly.
     */
    public SmsSend_verify_codeRequest update(SmsSend_verify_codeRequest data) {

        if (data.tele != null) this.tele = data.tele;
        return this;
    }
    
}
