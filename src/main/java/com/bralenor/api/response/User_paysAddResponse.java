/*
 * Models a reply whose data, result and status are all plain strings, converting between this
 * object and org.json form. fromJson reads the three keys, toJson writes back those that are
 * non-null, toString prints that JSON, and update copies non-null fields from another reply.
 * getInstance lazily creates one object shared by all its callers.
 */
package com.bralenor.api.response;

import org.json.JSONException;
import org.json.JSONObject;

public class User_paysAddResponse {

    public String data;
    public String result;
    public String status;

    public static User_paysAddResponse instance; 
    public static User_paysAddResponse getInstance() {
    	if(instance == null){
    		instance = new User_paysAddResponse();
    	}
		return instance;
		
	}
    
    public User_paysAddResponse(){}
    
    /** 通过json对象构造User_paysAdd*/
    public User_paysAddResponse(JSONObject _json){
    	fromJson(_json);
    }
    /** 根据json对象填充User_paysAdd字段数据*/
    public User_paysAddResponse fromJson(JSONObject _json){
    	if(_json == null){
    		return null;
    	}
    	// optString turns a non-string value into its text, so {"data":5} gives data "5", and a
    	// missing key gives "".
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
    /** 将User_paysAdd字段数据填充到json对象*/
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
    		// A failed put is only printed; the partly filled object is still returned.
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
    public User_paysAddResponse update(User_paysAddResponse obj){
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
