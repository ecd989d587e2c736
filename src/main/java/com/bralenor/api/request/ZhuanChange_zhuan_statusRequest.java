/*
 * Carries apply_status and zhuan_id strings for a status-change request, fills them from JSON,
 * writes back the non-null ones, and merges non-null values from another instance.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ZhuanChange_zhuan_statusRequest
 */ 
public class ZhuanChange_zhuan_statusRequest {

  public static ZhuanChange_zhuan_statusRequest instance;
  
  public static ZhuanChange_zhuan_statusRequest getInstance() {
    if(instance == null) {
      instance = new ZhuanChange_zhuan_statusRequest();
    }
    return instance;
  }
  	//String
	public String apply_status;
	//String
	public String zhuan_id;
  
  public ZhuanChange_zhuan_statusRequest() {  
  }
  
  public ZhuanChange_zhuan_statusRequest(JSONObject json) {  
  		this.fromJson(json);
  }
    
  /**
   * For {"zhuan_id":7,"apply_status":"2"} the result is zhuan_id "7" and apply_status "2", since
   * optString converts values that are not strings to text; a null JSON returns null and changes
   * nothing.
   */
  public ZhuanChange_zhuan_statusRequest fromJson(JSONObject json) {
  	if(json==null) return null;
    if(json.optString("apply_status")!=null){
      this.apply_status = json.optString("apply_status");
    }
    if(json.optString("zhuan_id")!=null){
      this.zhuan_id = json.optString("zhuan_id");
    }
		return this;
  }
  
  public JSONObject toJson() { 
 		JSONObject json = new JSONObject(); 
 		try{
    if(apply_status!=null){
      json.put("apply_status", apply_status);
    }
    if(zhuan_id!=null){
      json.put("zhuan_id", zhuan_id);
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
   * A field left null in obj keeps its current value here, so update cannot clear a field, and a
   * null obj throws NullPointerException.
   */
  public ZhuanChange_zhuan_statusRequest update(ZhuanChange_zhuan_statusRequest obj) { 
 
  	if(obj.apply_status!=null){
      this.apply_status = obj.apply_status;
    }
    if(obj.zhuan_id!=null){
      this.zhuan_id = obj.zhuan_id;
    }
 	return this;
  
  }  
}
