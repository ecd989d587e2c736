/*
 * Holds a reply with a ZhuanTable payload and result and status strings, converting between this
 * object and org.json form. The JSON constructor runs fromJson, toJson writes out only non-null
 * fields and toString prints that JSON. update merges in another reply's non-null fields, and
 * getInstance returns a single instance created on first use and shared by all callers.
 */
package com.bralenor.api.response;

import com.bralenor.api.table.ZhuanTable;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanEditResponse {

    public ZhuanTable data;
    public String result;
    public String status;

    public static ZhuanEditResponse instance; 
    public static ZhuanEditResponse getInstance() {
    	if(instance == null){
    		instance = new ZhuanEditResponse();
    	}
		return instance;
		
	}
    
    public ZhuanEditResponse(){}
    
    /** 通过json对象构造ZhuanEdit*/
    public ZhuanEditResponse(JSONObject _json){
    	fromJson(_json);
    }
    /** 根据json对象填充ZhuanEdit字段数据*/
    public ZhuanEditResponse fromJson(JSONObject _json){
    	if(_json == null){
    		return null;
    	}
    	data = new ZhuanTable(_json.optJSONObject("data"));
    	
    	// optString returns "" for an absent key, so a reply without "result" sets it to ""
    	// instead of leaving it null.
    	if(_json.optString("result") != null){
    		result = _json.optString("result");
    	}
    	
    	if(_json.optString("status") != null){
    		status = _json.optString("status");
    	}
    	
    	return this;
    }
    /** 将ZhuanEdit字段数据填充到json对象*/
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
    		// On a JSONException the trace is printed and the partly built object is returned.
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
    public ZhuanEditResponse update(ZhuanEditResponse obj){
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
