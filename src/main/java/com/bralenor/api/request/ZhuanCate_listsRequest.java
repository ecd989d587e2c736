/*
 * Combines paging parameters with a pid string for a list query; fromJson builds the
 * PageParamsData and reads pid, toJson emits whichever of the two is non-null, and update merges
 * each non-null one from another instance.
 */
package com.bralenor.api.request;

import com.bralenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ZhuanCate_listsRequest
 */ 
public class ZhuanCate_listsRequest {

  public static ZhuanCate_listsRequest instance;
  
  public static ZhuanCate_listsRequest getInstance() {
    if(instance == null) {
      instance = new ZhuanCate_listsRequest();
    }
    return instance;
  }
  	public PageParamsData pageParams;
	//String
	public String pid;
  
  public ZhuanCate_listsRequest() {  
  }
  
  public ZhuanCate_listsRequest(JSONObject json) {  
  		this.fromJson(json);
  }
    
  public ZhuanCate_listsRequest fromJson(JSONObject json) {
  	if(json==null) return null;
    this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
    // pid becomes "" when the key is missing, because optString never returns null, so toJson then
    // writes "pid":"" too.
    if(json.optString("pid")!=null){
      this.pid = json.optString("pid");
    }
		return this;
  }
  
  public JSONObject toJson() { 
 		JSONObject json = new JSONObject(); 
 		try{
    if(pageParams!=null){
      json.put("pageParams", pageParams.toJson());
    }
    if(pid!=null){
      json.put("pid", pid);
    }
 		}catch(JSONException e){
 			e.printStackTrace();
 		}
		return json;
  }
  
  public String toString() {
    return this.toJson().toString();
  }
    
  public ZhuanCate_listsRequest update(ZhuanCate_listsRequest obj) { 
 
  	// obj must be non-null, and its pageParams is taken by reference.
  	if(obj.pageParams!=null){
     this.pageParams = obj.pageParams;
   }
    if(obj.pid!=null){
      this.pid = obj.pid;
    }
 	return this;
  
  }  
}
