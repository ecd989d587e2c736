/*
 * Wraps a single UserTable under the key "user", converting it to and from JSON through the
 * UserTable constructor and its toJson, and taking it from another request in update.
 */
package com.bralenor.api.request;

import com.bralenor.api.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UserUpdateRequest
 */ 
public class UserUpdateRequest {

  public static UserUpdateRequest instance;
  
  public static UserUpdateRequest getInstance() {
    if(instance == null) {
      instance = new UserUpdateRequest();
    }
    return instance;
  }
  	public UserTable user;
  
  public UserUpdateRequest() {  
  }
  
  public UserUpdateRequest(JSONObject json) {  
  		this.fromJson(json);
  }
    
  public UserUpdateRequest fromJson(JSONObject json) {
  	if(json==null) return null;
    // A new UserTable is always built here and receives null when "user" is missing or not an
    // object, so user is non-null after any fromJson call with non-null input.
    this.user = new UserTable(json.optJSONObject("user"));
		return this;
  }
  
  public JSONObject toJson() { 
 		JSONObject json = new JSONObject(); 
 		try{
    if(user!=null){
      json.put("user", user.toJson());
    }
 		}catch(JSONException e){
 			e.printStackTrace();
 		}
		return json;
  }
  
  public String toString() {
    return this.toJson().toString();
  }
    
  public UserUpdateRequest update(UserUpdateRequest obj) { 
 
  	if(obj.user!=null){
     this.user = obj.user;
   }
 	return this;
  
  }  
}
