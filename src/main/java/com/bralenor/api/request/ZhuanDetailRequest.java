/*
 * Carries a single id string, parsed from the "id" key, written back when non-null, and replaced
 * in update only by a non-null value.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ZhuanDetailRequest
 */ 
public class ZhuanDetailRequest {

  public static ZhuanDetailRequest instance;
  
  /**
   * Returns one shared object, created on the first call and kept in the public static field.
   */
  public static ZhuanDetailRequest getInstance() {
    if(instance == null) {
      instance = new ZhuanDetailRequest();
    }
    return instance;
  }
  	//String
	public String id;
  
  public ZhuanDetailRequest() {  
  }
  
  public ZhuanDetailRequest(JSONObject json) {  
  		this.fromJson(json);
  }
    
  public ZhuanDetailRequest fromJson(JSONObject json) {
  	if(json==null) return null;
    // id is stored as text even when the JSON holds a number, and becomes "" when the key is
    // absent.
    if(json.optString("id")!=null){
      this.id = json.optString("id");
    }
		return this;
  }
  
  public JSONObject toJson() { 
 		JSONObject json = new JSONObject(); 
 		try{
    if(id!=null){
      json.put("id", id);
    }
 		}catch(JSONException e){
 			e.printStackTrace();
 		}
		return json;
  }
  
  public String toString() {
    return this.toJson().toString();
  }
    
  public ZhuanDetailRequest update(ZhuanDetailRequest obj) { 
 
  	if(obj.id!=null){
      this.id = obj.id;
    }
 	return this;
  
  }  
}
