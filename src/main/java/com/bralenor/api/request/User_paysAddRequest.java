/*
 * Carries a single prices string for an add request, read from and written to JSON, and merged
 * from another instance when non-null.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * User_paysAddRequest
 */ 
public class User_paysAddRequest {

  public static User_paysAddRequest instance;
  
  public static User_paysAddRequest getInstance() {
    if(instance == null) {
      instance = new User_paysAddRequest();
    }
    return instance;
  }
  	//String
	public String prices;
  
  public User_paysAddRequest() {  
  }
  
  public User_paysAddRequest(JSONObject json) {  
  		this.fromJson(json);
  }
    
  public User_paysAddRequest fromJson(JSONObject json) {
  	if(json==null) return null;
    // prices is kept as text: optString turns a JSON number like 9.5 into "9.5" and a missing key
    // into "", and no numeric parsing happens here.
    if(json.optString("prices")!=null){
      this.prices = json.optString("prices");
    }
		return this;
  }
  
  public JSONObject toJson() { 
 		JSONObject json = new JSONObject(); 
 		try{
    if(prices!=null){
      json.put("prices", prices);
    }
 		}catch(JSONException e){
 			e.printStackTrace();
 		}
		return json;
  }
  
  public String toString() {
    return this.toJson().toString();
  }
    
  public User_paysAddRequest update(User_paysAddRequest obj) { 
 
  	// A null obj throws NullPointerException.
  	if(obj.prices!=null){
      this.prices = obj.prices;
    }
 	return this;
  
  }  
}
