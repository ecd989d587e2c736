/*
 * Holds no request fields: the JSON round trip reads nothing, toJson always yields an empty
 * object, so toString prints "{}", and update ignores its argument and returns this.
 */
package com.bralenor.api.request;

import org.json.JSONObject;

/**
 * UserIndexRequest
 */ 
public class UserIndexRequest {

  public static UserIndexRequest instance;
  
  /**
   * The first call creates the shared object and stores it in the public static field, and later
   * calls return it.
   */
  public static UserIndexRequest getInstance() {
    if(instance == null) {
      instance = new UserIndexRequest();
    }
    return instance;
  }
  
  public UserIndexRequest() {  
  }
  
  public UserIndexRequest(JSONObject json) {  
  		this.fromJson(json);
  }
    
  public UserIndexRequest fromJson(JSONObject json) {
  	if(json==null) return null;
		return this;
  }
  
  public JSONObject toJson() { 
 		JSONObject json = new JSONObject(); 
		return json;
  }
  
  public String toString() {
    return this.toJson().toString();
  }
    
  public UserIndexRequest update(UserIndexRequest obj) { 
 	return this;
  
  }  
}
