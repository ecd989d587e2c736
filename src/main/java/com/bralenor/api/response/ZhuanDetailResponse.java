/*
 * Carries a reply whose payload is a ZhuanTable record, plus result and status strings, and maps
 * it to and from org.json objects. fromJson builds the ZhuanTable from the "data" object, toJson
 * writes non-null fields with the table serialised through its own toJson, and toString prints
 * that. update overlays non-null fields of another reply, and getInstance shares one lazily made
 * instance.
 */
package com.bralenor.api.response;

import com.bralenor.api.table.ZhuanTable;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanDetailResponse {

    public ZhuanTable data;
    public String result;
    public String status;

    public static ZhuanDetailResponse instance; 
    public static ZhuanDetailResponse getInstance() {
    	if(instance == null){
    		instance = new ZhuanDetailResponse();
    	}
		return instance;
		
	}
    
    public ZhuanDetailResponse(){}
    
    /** 通过json对象构造ZhuanDetail*/
    public ZhuanDetailResponse(JSONObject _json){
    	fromJson(_json);
    }
    /** 根据json对象填充ZhuanDetail字段数据*/
    public ZhuanDetailResponse fromJson(JSONObject _json){
    	if(_json == null){
    		return null;
    	}
    	// A ZhuanTable is always created, from null if "data" is missing or not an object, so data
    	// is non-null afterwards.
    	data = new ZhuanTable(_json.optJSONObject("data"));
    	
    	if(_json.optString("result") != null){
    		result = _json.optString("result");
    	}
    	
    	if(_json.optString("status") != null){
    		status = _json.optString("status");
    	}
    	
    	return this;
    }
    /** 将ZhuanDetail字段数据填充到json对象*/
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
    public ZhuanDetailResponse update(ZhuanDetailResponse obj){
    	// Shares obj's ZhuanTable reference rather than a copy.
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
