/*
 * Has no fields, so fromJson reads nothing, update ignores its argument (which may even be null),
 * and toJson returns a new empty JSONObject on each call.
 */
package com.bralenor.api.request;

import org.json.JSONObject;

public class UserCoin_itemRequest {
    public static UserCoin_itemRequest instance = null;
    
    public static UserCoin_itemRequest getInstance() {
        if (instance == null) instance = new UserCoin_itemRequest();
        return instance;
    }
    
    public UserCoin_itemRequest() {}
    
    public UserCoin_itemRequest(JSONObject data) { fromJson(data); }
    
    public UserCoin_itemRequest fromJson(JSONObject data) {
        if (data == null) return null;
        
        return this;
    }
    
    /**
     * toString relies on this, so it always gives the text of an empty object.
     */
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        
        return data;
    }
    
    public String toString() { return toJson().toString(); }
    
    public UserCoin_itemRequest update(UserCoin_itemRequest data) {

        return this;
    }
    
}
