/*
 * Holds one reply with a nested UserWalletData and result and status strings, and moves it between
 * this object and org.json form. fromJson reads a parsed reply, toJson and toString write the
 * non-null fields back, and update merges another reply's non-null fields in. getInstance hands
 * every caller the same lazily created object.
 */
package com.bralenor.api.response;

import com.bralenor.api.data.UserWalletData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserWalletResponse {

    public UserWalletData data;
    public String result;
    public String status;

    public static UserWalletResponse instance; 
    public static UserWalletResponse getInstance() {
    	if(instance == null){
    		instance = new UserWalletResponse();
    	}
		return instance;
		
	}
    
    public UserWalletResponse(){}
    
    /** 通过json对象构造UserWallet*/
    public UserWalletResponse(JSONObject _json){
    	fromJson(_json);
    }
    /** 根据json对象填充UserWallet字段数据*/
    public UserWalletResponse fromJson(JSONObject _json){
    	if(_json == null){
    		return null;
    	}
    	// Always builds a new UserWalletData, passing null when "data" is missing or not an
    	// object, so data is never null afterwards.
    	data = new UserWalletData(_json.optJSONObject("data"));
    	
    	if(_json.optString("result") != null){
    		result = _json.optString("result");
    	}
    	
    	if(_json.optString("status") != null){
    		status = _json.optString("status");
    	}
    	
    	return this;
    }
    /** 将UserWallet字段数据填充到json对象*/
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
    public UserWalletResponse update(UserWalletResponse obj){
    	// Assigns the reference, so both replies then share one data object.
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
