/*
 * Represents a reply holding a ZhuanZhuan_hitsData payload and result and status strings, with
 * conversion to and from org.json objects. fromJson reads the parsed reply, toJson writes non-null
 * fields with data serialised by its own toJson, and toString prints that. update copies another
 * reply's non-null fields over this one, and getInstance returns one shared instance made on first
 * call.
 */
package com.bralenor.api.response;

import com.bralenor.api.data.ZhuanZhuan_hitsData;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanZhuan_hitsResponse {

    public ZhuanZhuan_hitsData data;
    public String result;
    public String status;

    public static ZhuanZhuan_hitsResponse instance; 
    public static ZhuanZhuan_hitsResponse getInstance() {
    	if(instance == null){
    		instance = new ZhuanZhuan_hitsResponse();
    	}
		return instance;
		
	}
    
    public ZhuanZhuan_hitsResponse(){}
    
    /** 通过json对象构造ZhuanZhuan_hits*/
    public ZhuanZhuan_hitsResponse(JSONObject _json){
    	fromJson(_json);
    }
    /** 根据json对象填充ZhuanZhuan_hits字段数据*/
    public ZhuanZhuan_hitsResponse fromJson(JSONObject _json){
    	if(_json == null){
    		return null;
    	}
    	// Always sets data to a new ZhuanZhuan_hitsData, built from null when "data" is missing or
    	// not an object.
    	data = new ZhuanZhuan_hitsData(_json.optJSONObject("data"));
    	
    	// optString returns "" for a missing key, so result ends up "" rather than null.
    	if(_json.optString("result") != null){
    		result = _json.optString("result");
    	}
    	
    	if(_json.optString("status") != null){
    		status = _json.optString("status");
    	}
    	
    	return this;
    }
    /** 将ZhuanZhuan_hits字段数据填充到json对象*/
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
    public ZhuanZhuan_hitsResponse update(ZhuanZhuan_hitsResponse obj){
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
