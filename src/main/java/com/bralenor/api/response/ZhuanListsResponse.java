/*
 * Wraps a reply of a ZhuanListsData payload and result and status strings, converting it to and
 * from org.json objects. fromJson, also used by the JSON constructor, fills the fields; toJson
 * writes the non-null ones and toString prints them. update merges non-null fields from another
 * reply, and getInstance hands every caller one lazily created object.
 */
package com.bralenor.api.response;

import com.bralenor.api.data.ZhuanListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanListsResponse {

    public ZhuanListsData data;
    public String result;
    public String status;

    public static ZhuanListsResponse instance; 
    public static ZhuanListsResponse getInstance() {
    	if(instance == null){
    		instance = new ZhuanListsResponse();
    	}
		return instance;
		
	}
    
    public ZhuanListsResponse(){}
    
    /** 通过json对象构造ZhuanLists*/
    public ZhuanListsResponse(JSONObject _json){
    	fromJson(_json);
    }
    /** 根据json对象填充ZhuanLists字段数据*/
    public ZhuanListsResponse fromJson(JSONObject _json){
    	// Returns null and leaves fields untouched; when reached from the constructor, all fields
    	// stay null.
    	if(_json == null){
    		return null;
    	}
    	data = new ZhuanListsData(_json.optJSONObject("data"));
    	
    	if(_json.optString("result") != null){
    		result = _json.optString("result");
    	}
    	
    	if(_json.optString("status") != null){
    		status = _json.optString("status");
    	}
    	
    	return this;
    }
    /** 将ZhuanLists字段数据填充到json对象*/
    public JSONObject toJson(){
    	JSONObject json = new JSONObject();
    	try{
    		if(data != null){
    			json.put("data", data.toJson());
        	}
    		
    		if(result != null){
    			json.put("result", result);
        	}
    		
    		if(status != null){
    			json.put("status", status);
        	}
    		
    	}catch (JSONException e){
    		e.printStackTrace();
    	}
    	return json;
    }
    
    /** 获取已构造对象的json字符串*/
    @Override
    public String toString(){
    	return toJson().toString();
    }
    
    /** 将obj对象中非空字段覆盖更新到this*/
    public ZhuanListsResponse update(ZhuanListsResponse obj){
    	// Assigns obj's ZhuanListsData reference, so later changes to it show in both replies.
    	if(obj.data != null){
    		this.data = obj.data;
    	}
    	
    	if(obj.result != null){
    		this.result = obj.result;
    	}
    	
    	if(obj.status != null){
    		this.status = obj.status;
    	}
    	
    	return this;
    }
    

}
