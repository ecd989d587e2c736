/*
 * Carries six string fields for a password reset (code, newpassword, oldpassword, tele,
 * tele_token, type) between org.json objects and public fields. fromJson reads each key, toJson
 * writes back only the non-null fields, toString prints that JSON, and update merges another
 * instance's non-null fields into this one.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UserResetPasswordRequest
 */ 
public class UserResetPasswordRequest {

  public static UserResetPasswordRequest instance;
  
  public static UserResetPasswordRequest getInstance() {
    if(instance == null) {
      instance = new UserResetPasswordRequest();
    }
    return instance;
  }
  	//String
	public String code;
	//String
	public String newpassword;
	//String
	public String oldpassword;
	//String
	public String tele;
	//String
	public String tele_token;
	//String
	public String type;
  
  public UserResetPasswordRequest() {  
  }
  
  public UserResetPasswordRequest(JSONObject json) {  
  		this.fromJson(json);
  }
    
  public UserResetPasswordRequest fromJson(JSONObject json) {
  	// A null JSON returns null without touching any field, and the constructor ignores this
  	// result, so its fields stay null.
  	if(json==null) return null;
    // optString gives "" for an absent key, so after parsing every field is non-null; for example
    // {"code":"42"} yields code "42" and five empty strings.
    if(json.optString("code")!=null){
      this.code = json.optString("code");
    }
    if(json.optString("newpassword")!=null){
      this.newpassword = json.optString("newpassword");
    }
    if(json.optString("oldpassword")!=null){
      this.oldpassword = json.optString("oldpassword");
    }
    if(json.optString("tele")!=null){
      this.tele = json.optString("tele");
    }
    if(json.optString("tele_token")!=null){
      this.tele_token = json.optString("tele_token");
    }
    if(json.optString("type")!=null){
      this.type = json.optString("type");
    }
		return this;
  }
  
  public JSONObject toJson() { 
 		JSONObject json = new JSONObject(); 
 		// put may throw JSONException; the catch prints it and returns the partly filled object.
 		try{
    if(code!=null){
      json.put("code", code);
    }
    if(newpassword!=null){
      json.put("newpassword", newpassword);
    }
    if(oldpassword!=null){
      json.put("oldpassword", oldpassword);
    }
    if(tele!=null){
      json.put("tele", tele);
    }
    if(tele_token!=null){
      json.put("tele_token", tele_token);
    }
    if(type!=null){
      json.put("type", type);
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
   * obj must be non-null, or reading obj.code throws NullPointerException; fields that are null in
   * obj keep this object's value.
   */
  public UserResetPasswordRequest update(UserResetPasswordRequest obj) { 
 
  	if(obj.code!=null){
      this.code = obj.code;
    }
    if(obj.newpassword!=null){
      this.newpassword = obj.newpassword;
    }
    if(obj.oldpassword!=null){
      this.oldpassword = obj.oldpassword;
    }
    if(obj.tele!=null){
      this.tele = obj.tele;
    }
    if(obj.tele_token!=null){
      this.tele_token = obj.tele_token;
    }
    if(obj.type!=null){
      this.type = obj.type;
    }
 	return this;
  
  }  
}
