/*
 * Converts a registration payload of seven string fields (c_id, code, invite_code, password, tele,
 * tele_token, username) between a JSONObject and public fields. fromJson overwrites each field
 * from the key of the same name, toJson emits only the non-null fields, and update copies non-null
 * fields from another instance onto this one and returns this for chaining.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UserRegisterRequest
 */ 
public class UserRegisterRequest {

  public static UserRegisterRequest instance;
  
  public static UserRegisterRequest getInstance() {
    if(instance == null) {
      instance = new UserRegisterRequest();
    }
    return instance;
  }
  	//String
	public String c_id;
	//String
	public String code;
	//String
	public String invite_code;
	//String
	public String password;
	//String
	public String tele;
	//String
	public String tele_token;
	//String
	public String username;
  
  public UserRegisterRequest() {  
  }
  
  /**
   * The return value of fromJson is dropped, so a null argument simply leaves every field null.
   */
  public UserRegisterRequest(JSONObject json) {  
  		this.fromJson(json);
  }
    
  public UserRegisterRequest fromJson(JSONObject json) {
  	if(json==null) return null;
    // Because optString yields "" for a missing key, parsing {"tele":"138"} sets tele to "138" and
    // the other six fields to "", and toJson then writes all seven keys back.
    if(json.optString("c_id")!=null){
      this.c_id = json.optString("c_id");
    }
    if(json.optString("code")!=null){
      this.code = json.optString("code");
    }
    if(json.optString("invite_code")!=null){
      this.invite_code = json.optString("invite_code");
    }
    if(json.optString("password")!=null){
      this.password = json.optString("password");
    }
    if(json.optString("tele")!=null){
      this.tele = json.optString("tele");
    }
    if(json.optString("tele_token")!=null){
      this.tele_token = json.optString("tele_token");
    }
    if(json.optString("username")!=null){
      this.username = json.optString("username");
    }
		return this;
  }
  
  public JSONObject toJson() { 
 		JSONObject json = new JSONObject(); 
 		try{
    if(c_id!=null){
      json.put("c_id", c_id);
    }
    if(code!=null){
      json.put("code", code);
    }
    if(invite_code!=null){
      json.put("invite_code", invite_code);
    }
    if(password!=null){
      json.put("password", password);
    }
    if(tele!=null){
      json.put("tele", tele);
    }
    if(tele_token!=null){
      json.put("tele_token", tele_token);
    }
    if(username!=null){
      json.put("username", username);
    }
 		}catch(JSONException e){
 			e.printStackTrace();
 		}
		return json;
  }
  
  public String toString() {
    return this.toJson().toString();
  }
    
  public UserRegisterRequest update(UserRegisterRequest obj) { 
 
  	if(obj.c_id!=null){
      this.c_id = obj.c_id;
    }
    if(obj.code!=null){
      this.code = obj.code;
    }
    if(obj.invite_code!=null){
      this.invite_code = obj.invite_code;
    }
    if(obj.password!=null){
      this.password = obj.password;
    }
    if(obj.tele!=null){
      this.tele = obj.tele;
    }
    if(obj.tele_token!=null){
      this.tele_token = obj.tele_token;
    }
    if(obj.username!=null){
      this.username = obj.username;
    }
 	return this;
  
  }  
}
