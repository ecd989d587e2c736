/*
 * Carries no fields, so parsing reads nothing from the JSON, serializing always produces an empty
 * object printed as "{}", and update returns this without touching its argument.
 */
package com.bralenor.api.request;

import org.json.JSONObject;

/**
 * UserInviteRequest
 */ 
public class UserInviteRequest {

  public static UserInviteRequest instance;
  
  /**
   * The first call creates and stores the shared object, and later calls return that same object.
   */
  public static UserInviteRequest getInstance() {
    if(instance == null) {
      instance = new UserInviteRequest();
    }
    return instance;
  }
  
  public UserInviteRequest() {  
  }
  
  public UserInviteRequest(JSONObject json) {  
  		this.fromJson(json);
  }
    
  public UserInviteRequest fromJson(JSONObject json) {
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
    
  public UserInviteRequest update(UserInviteRequest obj) { 
 	return this;
  
  }  
}
