/*
 * Carries paging parameters under the key "pageParams", passes their JSON conversion to
 * PageParamsData, and otherwise follows the same parse, serialize and merge pattern.
 */
package com.bralenor.api.request;

import com.bralenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UserWalletRequest
 */ 
public class UserWalletRequest {

  public static UserWalletRequest instance;
  
  public static UserWalletRequest getInstance() {
    if(instance == null) {
      instance = new UserWalletRequest();
    }
    return instance;
  }
  	public PageParamsData pageParams;
  
  public UserWalletRequest() {  
  }
  
  public UserWalletRequest(JSONObject json) {  
  		this.fromJson(json);
  }
    
  public UserWalletRequest fromJson(JSONObject json) {
  	if(json==null) return null;
    // A PageParamsData is always constructed, even when "pageParams" is absent and optJSONObject
    // returns null, so the null check in toJson then passes.
    this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
		return this;
  }
  
  public JSONObject toJson() { 
 		JSONObject json = new JSONObject(); 
 		try{
    if(pageParams!=null){
      json.put("pageParams", pageParams.toJson());
    }
 		}catch(JSONException e){
 			e.printStackTrace();
 		}
		return json;
  }
  
  public String toString() {
    return this.toJson().toString();
  }
    
  public UserWalletRequest update(UserWalletRequest obj) { 
 
  	// update makes this request share the same PageParamsData object with obj instead of copying
  	// it.
  	if(obj.pageParams!=null){
     this.pageParams = obj.pageParams;
   }
 	return this;
  
  }  
}
