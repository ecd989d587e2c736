/*
 * Wraps one ZhuanTable under the key "zhuan", passes its JSON conversion to ZhuanTable, and takes
 * it from another request when present.
 */
package com.bralenor.api.request;

import com.bralenor.api.table.ZhuanTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ZhuanAddRequest
 */ 
public class ZhuanAddRequest {

  public static ZhuanAddRequest instance;
  
  public static ZhuanAddRequest getInstance() {
    if(instance == null) {
      instance = new ZhuanAddRequest();
    }
    return instance;
  }
  	public ZhuanTable zhuan;
  
  public ZhuanAddRequest() {  
  }
  
  public ZhuanAddRequest(JSONObject json) {  
  		this.fromJson(json);
  }
    
  public ZhuanAddRequest fromJson(JSONObject json) {
  	if(json==null) return null;
    // Always builds a fresh ZhuanTable, handing it null when "zhuan" is absent, so each call
    // replaces any earlier zhuan value.
    this.zhuan = new ZhuanTable(json.optJSONObject("zhuan"));
		return this;
  }
  
  public JSONObject toJson() { 
 		JSONObject json = new JSONObject(); 
 		try{
    if(zhuan!=null){
      json.put("zhuan", zhuan.toJson());
    }
 		}catch(JSONException e){
 			// A JSONException from put is printed, and the empty or partial object is still
 			// returned.
 			e.printStackTrace();
 		}
		return json;
  }
  
  public String toString() {
    return this.toJson().toString();
  }
    
  public ZhuanAddRequest update(ZhuanAddRequest obj) { 
 
  	if(obj.zhuan!=null){
     this.zhuan = obj.zhuan;
   }
 	return this;
  
  }  
}
