/*
 * Carries three strings, debug, pays and prices, between public fields and a JSONObject. fromJson
 * reads them, toJson writes the non-null ones, toString returns that text, and update merges
 * non-null fields from another request.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

public class PaysPayRequest {
    public static PaysPayRequest instance = null;
    
    /**
     * Creates the shared object on the first call and returns it afterwards, so state set on it
     * stays visible to every later caller.
     */
    public static PaysPayRequest getInstance() {
        if (instance == null) instance = new PaysPayRequest();
        return instance;
    }
    
    public String debug = null;
    public String pays = null;
    public String prices = null;
    public PaysPayRequest() {}
    
    public PaysPayRequest(JSONObject data) { fromJson(data); }
    
    public PaysPayRequest fromJson(JSONObject data) {
        if (data == null) return null;
        
        if (data.optString("debug") != null) this.debug = data.optString("debug");
        if (data.optString("pays") != null) this.pays = data.optString("pays");
        if (data.optString("prices") != null) this.prices = data.optString("prices");
        
        return this;
    }
    
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try { 
            if (debug != null) data.put("debug", debug);
            if (pays != null) data.put("pays", pays);
            if (prices != null) data.put("prices", prices);
        } catch (JSONException e) { e.printStackTrace(); }
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    public PaysPayRequest update(PaysPayRequest data) {

        // Each field is copied only when non-null; a null argument itself throws
        // NullPointerException here.
        if (data.debug != null) this.debug = data.debug;
        if (data.pays != null) this.pays = data.pays;
        if (data.prices != null) this.prices = data.prices;
        return this;
    }
    
}
