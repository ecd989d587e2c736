/*
 * Keeps a reply whose data, result and status are strings and converts it to and from org.json
 * objects. fromJson fills all three from a parsed reply, toJson and toString emit the non-null
 * ones, and update merges another reply's non-null values into this one. getInstance creates one
 * instance on first call and returns it to every later caller.
 */
package com.bralenor.api.response;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanChange_zhuan_statusResponse {

    public String data;
    public String result;
    public String status;

    public static ZhuanChange_zhuan_statusResponse instance; 
    public static ZhuanChange_zhuan_statusResponse getInstance() {
    	if(instance == null){
    		instance = new ZhuanChange_zhuan_statusResponse();
    	}
		return instance;
		
	}
    
    public ZhuanChange_zhuan_statusResponse(){}
    
    /** 通过json对象构造ZhuanChange_zhuan_status*/
    public ZhuanChange_zhuan_statusResponse(JSONObject _json){
    	fromJson(_json);
    }
    /** 根据json对象填充ZhuanChange_zhuan_status字段数据*/
    public ZhuanChange_zhuan_statusResponse fromJson(JSONObject _json){
    	// A null argument returns null without touching fields; via the constructor that leaves
    	// them null.
    	if(_json == null){
    		return null;
    	}
    	// optString gives the value's text, e.g. {"data":true} sets data to "true", and "" when
    	// the key is missing.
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
    /** 将ZhuanChange_zhuan_status字段数据填充到json对象*/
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
    public ZhuanChange_zhuan_statusResponse update(ZhuanChange_zhuan_statusResponse obj){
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
