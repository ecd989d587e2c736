/*
 * Maps a login payload's password and tele strings between org.json objects and public fields;
 * fromJson fills them, toJson writes back only the non-null ones, and update merges non-null
 * fields from another instance.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UserLoginRequest
 */ 
public class UserLoginRequest {

  public static UserLoginRequest instance;
  
  public static UserLoginRequest getInstance() {
    if(instance == null) {
      instance = new UserLoginRequest();
    }
    return instance;
  }
  	//String
	public String password;
	//String
	public String tele;
  
  public UserLoginRequest() {  
  }
  
  public UserLoginRequest(JSONObject json) {  
  		this.fromJson(json);
  }
    
  public UserLoginRequest fromJson(JSONObject json) {
  	if(json==null) return null;
    // optString returns an empty string, never null, for a missing key, so this test always passes
    // and an absent "password" becomes "" rather than staying null.
    if(json.optString("password")!=null){
      this.password = json.optString("password");
    }
    if(json.optString("tele")!=null){
      this.tele = json.optString("tele");
    }
		return this;
  }
  
  public JSONObject toJson() { 
 		JSONObject json = new JSONObject(); 
 		try{
    if(password!=null){
      json.put("password", password);
    }
    if(tele!=null){
      json.put("tele", tele);
    }
 		}catch(JSONException e){
 			e.printStackTrace();
 		}
		return json;
  }
  
  public String toString() {
    return this.toJson().toString();
  }
    
  /**
   * obj must not be null, and a null field in obj leaves this object's field unchanged.
   */
  public UserLoginRequest update(UserLoginRequest obj) { 
 
  	if(obj.password!=null){
      this.password = obj.password;
    }
    if(obj.tele!=null){
      this.tele = obj.tele;
    }
 	return this;
  
  }  
}
