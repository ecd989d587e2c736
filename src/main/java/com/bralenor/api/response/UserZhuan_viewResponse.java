/*
 * Models a reply carrying a UserZhuan_viewData payload plus result and status strings, and
 * converts it to and from org.json objects. Parsing runs through fromJson, which the JSON
 * constructor calls, while toJson writes only non-null fields and toString prints that result.
 * update overlays non-null fields from another reply, and getInstance returns one shared instance.
 */
package com.bralenor.api.response;

import com.bralenor.api.data.UserZhuan_viewData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserZhuan_viewResponse {

    public UserZhuan_viewData data;
    public String result;
    public String status;

    public static UserZhuan_viewResponse instance; 
    public static UserZhuan_viewResponse getInstance() {
    	if(instance == null){
    		instance = new UserZhuan_viewResponse();
    	}
		return instance;
		
	}
    
    public UserZhuan_viewResponse(){}
    
    /** 通过json对象构造UserZhuan_view*/
    public UserZhuan_viewResponse(JSONObject _json){
    	fromJson(_json);
    }
    /** 根据json对象填充UserZhuan_view字段数据*/
    public UserZhuan_viewResponse fromJson(JSONObject _json){
    	if(_json == null){
    		// The JSON constructor ignores this return, so a null argument there leaves every
    		// field null.
    		return null;
    	}
    	data = new UserZhuan_viewData(_json.optJSONObject("data"));
    	
    	// optString gives "" for a missing key, so this check always passes and a reply without
    	// "result" sets result to "" rather than null.
    	if(_json.optString("result") != null){
    		result = _json.optString("result");
    	}
    	
    	if(_json.optString("status") != null){
    		status = _json.optString("status");
    	}
    	
    	return this;
    }
    /** 将UserZhuan_view字段数据填充到json对象*/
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
    public UserZhuan_viewResponse update(UserZhuan_viewResponse obj){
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
