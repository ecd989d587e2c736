/*
 * Request body holding only a PageParamsData page description under "pageParams"; parsing and
 * serializing hand the nested object to PageParamsData, and merging copies its reference.
 */
package com.bralenor.api.request;

import com.bralenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UserZhuan_viewRequest
 */ 
public class UserZhuan_viewRequest {

  public static UserZhuan_viewRequest instance;
  
  public static UserZhuan_viewRequest getInstance() {
    if(instance == null) {
      instance = new UserZhuan_viewRequest();
    }
    return instance;
  }
  	public PageParamsData pageParams;
  
  public UserZhuan_viewRequest() {  
  }
  
  public UserZhuan_viewRequest(JSONObject json) {  
  		this.fromJson(json);
  }
    
  public UserZhuan_viewRequest fromJson(JSONObject json) {
  	if(json==null) return null;
    // Each call replaces pageParams with a new object built from the nested JSON, which is null
    // when the key is missing or holds a value that is not an object.
    this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
		return this;
  }
  
  public JSONObject toJson() { 
 		JSONObject json = new JSONObject(); 
 		try{
    // Only a null pageParams, as left by the no-argument constructor, keeps "pageParams" out of
    // the output.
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
    
  public UserZhuan_viewRequest update(UserZhuan_viewRequest obj) { 
 
  	if(obj.pageParams!=null){
     this.pageParams = obj.pageParams;
   }
 	return this;
  
  }  
}
