/*
 * Wraps list paging parameters as a PageParamsData under "pageParams" and parses, serializes and
 * merges them the same way as the other paged requests.
 */
package com.bralenor.api.request;

import com.bralenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * User_paysListsRequest
 */ 
public class User_paysListsRequest {

  public static User_paysListsRequest instance;
  
  public static User_paysListsRequest getInstance() {
    if(instance == null) {
      instance = new User_paysListsRequest();
    }
    return instance;
  }
  	public PageParamsData pageParams;
  
  public User_paysListsRequest() {  
  }
  
  public User_paysListsRequest(JSONObject json) {  
  		this.fromJson(json);
  }
    
  /**
   * Returns null for a null argument, which the JSONObject constructor discards, so new
   * User_paysListsRequest(null) simply has a null pageParams.
   */
  public User_paysListsRequest fromJson(JSONObject json) {
  	if(json==null) return null;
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
    
  public User_paysListsRequest update(User_paysListsRequest obj) { 
 
  	// A non-null pageParams in obj replaces this one by reference, so both requests then refer to
  	// the same object.
  	if(obj.pageParams!=null){
     this.pageParams = obj.pageParams;
   }
 	return this;
  
  }  
}
