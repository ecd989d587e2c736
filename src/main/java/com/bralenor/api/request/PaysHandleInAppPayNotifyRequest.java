/*
 * Holds three strings, iap_data, iap_result and iap_signature, for a request body and moves them
 * between fields and a JSONObject. fromJson reads each key and toJson writes only the fields that
 * are set. update copies each non-null field from another request, leaving the others as they are.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

public class PaysHandleInAppPayNotifyRequest {
    public static PaysHandleInAppPayNotifyRequest instance = null;
    
    public static PaysHandleInAppPayNotifyRequest getInstance() {
        if (instance == null) instance = new PaysHandleInAppPayNotifyRequest();
        return instance;
    }
    
    public String iap_data = null;
    public String iap_result = null;
    public String iap_signature = null;
    public PaysHandleInAppPayNotifyRequest() {}
    
    public PaysHandleInAppPayNotifyRequest(JSONObject data) { fromJson(data); }
    
    public PaysHandleInAppPayNotifyRequest fromJson(JSONObject data) {
        if (data == null) return null;
        
        // optString returns an empty string for a missing key, so each field is set to that rather
        // than kept null and then appears in toJson output.
        if (data.optString("iap_data") != null) this.iap_data = data.optString("iap_data");
        if (data.optString("iap_result") != null) this.iap_result = data.optString("iap_result");
        if (data.optString("iap_signature") != null) this.iap_signature = data.optString("iap_signature");
        
        return this;
    }
    
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        // If put throws, the error is printed and the object built so far is returned, so later
        // keys may be absent.
        try { 
            if (iap_data != null) data.put("iap_data", iap_data);
            if (iap_result != null) data.put("iap_result", iap_result);
            if (iap_signature != null) data.put("iap_signature", iap_signature);
        } catch (JSONException e) { e.printStackTrace(); }
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    public PaysHandleInAppPayNotifyRequest update(PaysHandleInAppPayNotifyRequest data) {

        if (data.iap_data != null) this.iap_data = data.iap_data;
        if (data.iap_result != null) this.iap_result = data.iap_result;
        if (data.iap_signature != null) this.iap_signature = data.iap_signature;
        return this;
    }
    
}
