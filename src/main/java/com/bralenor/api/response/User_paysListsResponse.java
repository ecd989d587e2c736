/*
 * Wraps a reply made of a User_paysListsData payload and result and status strings, converting it
 * to and from org.json objects. fromJson, also run by the JSON constructor, fills the fields;
 * toJson emits the non-null ones, nesting data.toJson() under "data", and toString prints that.
 * update merges non-null fields from another reply, and getInstance returns one shared, lazily
 * made instance.
 */
package com.bralenor.api.response;

import com.bralenor.api.data.User_paysListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class User_paysListsResponse {

    public User_paysListsData data;
    public String result;
    public String status;

    public static User_paysListsResponse instance; 
    public static User_paysListsResponse getInstance() {
    	if(instance == null){
    		instance = new User_paysListsResponse();
    	}
		return instance;
		
	}
    
    public User_paysListsResponse(){}
    
    /** 通过json对象构造User_paysLists*/
    public User_paysListsResponse(JSONObject _json){
    	fromJson(_json);
    }
    /** 根据json对象填充User_paysLists字段数据*/
    public User_paysListsResponse fromJson(JSONObject _json){
    	if(_json == null){
    		return null;
    	}
    	// optJSONObject yields null when "data" is absent or not an object; a new
    	// User_paysListsData is still created from it.
    	data = new User_paysListsData(_json.optJSONObject("data"));
    	
    	if(_json.optString("result") != null){
    		result = _json.optString("result");
    	}
    	
    	if(_json.optString("status") != null){
    		status = _json.optString("status");
    	}
    	
    	return this;
    }
    /** 将User_paysLists字段数据填充到json对象*/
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
    public User_paysListsResponse update(User_paysListsResponse obj){
    	// A null obj throws NullPointerException at this first field access.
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
