/*
 * Models a reply carrying a ZhuanIndexData payload plus result and status strings, and converts it
 * to and from org.json objects. fromJson reads a parsed reply, toJson emits the non-null fields
 * with data nested via its own toJson, and toString prints that JSON. update overlays another
 * reply's non-null fields, and getInstance returns one lazily created shared object.
 */
package com.bralenor.api.response;

import com.bralenor.api.data.ZhuanIndexData;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanIndexResponse {

    public ZhuanIndexData data;
    public String result;
    public String status;

    public static ZhuanIndexResponse instance; 
    /**
     * Creates the instance on first call; every later call returns that same object, so changes
     * made through it are seen by all callers.
     */
    public static ZhuanIndexResponse getInstance() {
    	if(instance == null){
    		instance = new ZhuanIndexResponse();
    	}
		return instance;
		
	}
    
    public ZhuanIndexResponse(){}
    
    /** 通过json对象构造ZhuanIndex*/
    public ZhuanIndexResponse(JSONObject _json){
    	fromJson(_json);
    }
    /** 根据json对象填充ZhuanIndex字段数据*/
    public ZhuanIndexResponse fromJson(JSONObject _json){
    	if(_json == null){
    		return null;
    	}
    	// Replaced on each parse, even when "data" is absent and null is passed in.
    	data = new ZhuanIndexData(_json.optJSONObject("data"));
    	
    	if(_json.optString("result") != null){
    		result = _json.optString("result");
    	}
    	
    	if(_json.optString("status") != null){
    		status = _json.optString("status");
    	}
    	
    	return this;
    }
    /** 将ZhuanIndex字段数据填充到json对象*/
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
    public ZhuanIndexResponse update(ZhuanIndexResponse obj){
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
