/*
 * Keeps a reply made of a ZhuanZhuan_listsData payload and result and status strings, and maps it
 * to and from org.json objects. The JSON constructor delegates to fromJson; toJson emits only
 * non-null fields, nesting data through its own toJson, and toString prints the result. update
 * merges non-null fields from another reply, and getInstance shares one lazily created object.
 */
package com.bralenor.api.response;

import com.bralenor.api.data.ZhuanZhuan_listsData;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanZhuan_listsResponse {

    public ZhuanZhuan_listsData data;
    public String result;
    public String status;

    public static ZhuanZhuan_listsResponse instance; 
    public static ZhuanZhuan_listsResponse getInstance() {
    	if(instance == null){
    		instance = new ZhuanZhuan_listsResponse();
    	}
		return instance;
		
	}
    
    public ZhuanZhuan_listsResponse(){}
    
    /** 通过json对象构造ZhuanZhuan_lists*/
    public ZhuanZhuan_listsResponse(JSONObject _json){
    	fromJson(_json);
    }
    /** 根据json对象填充ZhuanZhuan_lists字段数据*/
    public ZhuanZhuan_listsResponse fromJson(JSONObject _json){
    	if(_json == null){
    		return null;
    	}
    	// optJSONObject gives null for an absent or non-object "data"; a new ZhuanZhuan_listsData
    	// is still made from it.
    	data = new ZhuanZhuan_listsData(_json.optJSONObject("data"));
    	
    	if(_json.optString("result") != null){
    		result = _json.optString("result");
    	}
    	
    	if(_json.optString("status") != null){
    		status = _json.optString("status");
    	}
    	
    	return this;
    }
    /** 将ZhuanZhuan_lists字段数据填充到json对象*/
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
    		// Put failures are only printed, so the returned object may lack later fields.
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
    public ZhuanZhuan_listsResponse update(ZhuanZhuan_listsResponse obj){
    	// A null obj throws NullPointerException here.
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
