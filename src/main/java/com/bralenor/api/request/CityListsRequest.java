/*
 * Holds paging parameters and a pid for a request and converts them to and from a JSONObject.
 * fromJson or the JSON constructor fills both fields, and update merges in the non-null fields of
 * another request. toJson writes the non-null ones back, nesting the paging data through
 * PageParamsData.toJson.
 */
package com.bralenor.api.request;

import com.bralenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class CityListsRequest {
    public static CityListsRequest instance = null;
    
    public static CityListsRequest getInstance() {
        if (instance == null) instance = new CityListsRequest();
        return instance;
    }
    
    public PageParamsData pageParams = null;
    public String pid = null;
    public CityListsRequest() {}
    
    public CityListsRequest(JSONObject data) { fromJson(data); }
    
    public CityListsRequest fromJson(JSONObject data) {
        if (data == null) return null;
        
        // Builds a new PageParamsData even when the key is absent, passing it null in that case,
        // so after parsing pageParams is never null.
        this.pageParams = new PageParamsData(data.optJSONObject("pageParams"));
        if (data.optString("pid") != null) this.pid = data.optString("pid");
        
        return this;
    }
    
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try { 
            if (pageParams != null) data.put("pageParams", pageParams.toJson());
            if (pid != null) data.put("pid", pid);
        } catch (JSONException e) { e.printStackTrace(); }
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    public CityListsRequest update(CityListsRequest data) {

        if (data.pageParams != null) this.pageParams = data.pageParams;
        if (data.pid != null) this.pid = data.pid;
        return this;
    }
    
}
