/*
 * Holds openid and score as strings and moves them between JSON and fields: fromJson reads both
 * keys, toJson writes the non-null ones, and update merges non-null values from another instance.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UserUser_apply_addRequest
 */ 
public class UserUser_apply_addRequest {

  public static UserUser_apply_addRequest instance;
  
  public static UserUser_apply_addRequest getInstance() {
    if(instance == null) {
      instance = new UserUser_apply_addRequest();
    }
    return instance;
  }
  	//String
	public String openid;
	//String
	public String score;
  
  public UserUser_apply_addRequest() {  
  }
  
  public UserUser_apply_addRequest(JSONObject json) {  
  		this.fromJson(json);
  }
    
  public UserUser_apply_addRequest fromJson(JSONObject json) {
  	if(json==null) return null;
    if(json.optString("openid")!=null){
      this.openid = json.optString("openid");
    }
    // score is read as text, so a numeric JSON value such as 5 comes back from optString as "5",
    // and a missing key gives "".
    if(json.optString("score")!=null){
      this.score = json.optString("score");
    }
		return this;
  }
  
  public JSONObject toJson() { 
 		JSONObject json = new JSONObject(); 
 		try{
    if(openid!=null){
      json.put("openid", openid);
    }
    if(score!=null){
      json.put("score", score);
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
   * Throws NullPointerException if obj is null; otherwise it copies obj's non-null fields and
   * returns this for chaining.
   */
  public UserUser_apply_addRequest update(UserUser_apply_addRequest obj) { 
 
  	if(obj.openid!=null){
      this.openid = obj.openid;
    }
    if(obj.score!=null){
      this.score = obj.score;
    }
 	return this;
  
  }  
}
