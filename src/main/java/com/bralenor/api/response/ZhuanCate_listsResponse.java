/*
 * Represents a reply holding a ZhuanCate_listsData payload and result and status strings, with
 * conversion to and from org.json objects. The JSON constructor delegates to fromJson, toJson
 * serialises non-null fields with data nested through its own toJson, and toString prints that
 * object. update merges in another reply's non-null fields, and getInstance shares one lazily
 * created instance among callers.
 */
package com.bralenor.api.response;

import com.bralenor.api.data.ZhuanCate_listsData;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanCate_listsResponse {

    public ZhuanCate_listsData data;
    public String result;
    public String status;

    public static ZhuanCate_listsResponse instance; 
    public static ZhuanCate_listsResponse getInstance() {
    	if(instance == null){
    		instance = new ZhuanCate_listsResponse();
    	}
		return instance;
		
	}
    
    public ZhuanCate_listsResponse(){}
    
    /** 通过json对象构造ZhuanCate_lists*/
    public ZhuanCate_listsResponse(JSONObject _json){
    	fromJson(_json);
    }
    /** 根据json对象填充ZhuanCate_lists字段数据*/
    public ZhuanCate_listsResponse fromJson(JSONObject _json){
    	if(_json == null){
    		return null;
    	}
    	// Runs on every call, so data is replaced by a fresh ZhuanCate_listsData even when the
    	// reply lacks "data".
    	data = new ZhuanCate_listsData(_json.optJSONObject("data"));
    	
    	if(_json.optString("result") != null){
    		result = _json.optString("result");
    	}
    	
    	if(_json.optString("status") != null){
    		status = _json.optString("status");
    	}
    	
    	return this;
    }
    /** 将ZhuanCate_lists字段数据填充到json对象*/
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
    		// Errors from put are printed and swallowed, so callers always get an object back.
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
    public ZhuanCate_listsResponse update(ZhuanCate_listsResponse obj){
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
