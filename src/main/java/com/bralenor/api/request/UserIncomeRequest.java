/*
 * Holds the paging parameters of a request as a PageParamsData and converts them to and from a
 * JSONObject under the key pageParams. fromJson or the JSON constructor fills the field, and
 * update merges it from another request. toJson nests the paging data's own JSON.
 */
package com.bralenor.api.request;

import com.bralenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserIncomeRequest {
    public static UserIncomeRequest instance = null;
    
    public static UserIncomeRequest getInstance() {
        if (instance == null) instance = new UserIncomeRequest();
        return instance;
    }
    
    public PageParamsData pageParams = null;
    public UserIncomeRequest() {}
    
    public UserIncomeRequest(JSONObject data) { fromJson(data); }
    
    public UserIncomeRequest fromJson(JSONObject data) {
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
    
    public UserIncomeRequest update(UserIncomeRequest data) {

        // Shares the other request's PageParamsData object rather than copying it, so later
        // changes to it affect both requests.
        if (data.pageParams != null) this.pageParams = data.pageParams;
        return this;
    }
    
}
