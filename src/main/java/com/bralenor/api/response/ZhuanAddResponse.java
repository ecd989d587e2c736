/*
 * Holds a reply with string data, result and status fields and converts it to and from org.json
 * objects. fromJson reads all three keys as strings, toJson writes back the non-null ones,
 * toString prints that JSON, and update overlays non-null fields from another reply. getInstance
 * returns a single lazily created object that every caller shares.
 */
package com.bralenor.api.response;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanAddResponse {

    public String data;
    public String result;
    public String status;

    public static ZhuanAddResponse instance; 
    public static ZhuanAddResponse getInstance() {
    	if(instance == null){
    		instance = new ZhuanAddResponse();
    	}
		return instance;
		
	}
    
    public ZhuanAddResponse(){}
    
    /** 通过json对象构造ZhuanAdd*/
    public ZhuanAddResponse(JSONObject _json){
    	fromJson(_json);
    }
    /** 根据json对象填充ZhuanAdd字段数据*/
    public ZhuanAddResponse fromJson(JSONObject _json){
    	if(_json == null){
    		return null;
    	}
    	// Because optString returns "" for a missing key, every field is non-null after fromJson
    	// completes on a non-null argument.
    	if(_json.optString("data") != null){
    		data = _json.optString("data");
    	}
    	
    	if(_json.optString("result") != null){
    		result = _json.optString("result");
    	}
    	
    	if(_json.optString("status") != null){
    		status = _json.optString("status");
    	}
    	
    	return this;
    }
    /** 将ZhuanAdd字段数据填充到json对象*/
    public JSONObject toJson(){
    	JSONObject json = new JSONObject();
    	try{
    		if(data != null){
    			json.put("data", data);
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
    public ZhuanAddResponse update(ZhuanAddResponse obj){
    	// Null fields in obj leave this reply's values unchanged; an empty string still overwrites
    	// them.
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
