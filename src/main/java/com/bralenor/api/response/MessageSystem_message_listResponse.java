/*
 * Holds a reply composed of a MessageSystem_message_listData object and result and status strings,
 * reading it from JSON in fromJson and writing it back in toJson. toString returns the JSON text,
 * and update merges another instance's non-null fields into this one.
 */
package com.bralenor.api.response;

import com.bralenor.api.data.MessageSystem_message_listData;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSystem_message_listResponse {
	
	public static MessageSystem_message_listResponse instance;

	//referenced class
	public MessageSystem_message_listData    data;
	//基本类型
	public String  result;
	public String  status;

	/**
	 * The first call creates the shared instance through the no-argument constructor; every later
	 * call returns that same object.
	 */
	public static MessageSystem_message_listResponse getInstance(){
		if(instance==null){
			instance = new MessageSystem_message_listResponse();
		}
		return instance;
	}

	public MessageSystem_message_listResponse(){
		data=null;//MessageSystem_message_listData
		result=null;//String
		status=null;//String
	}

	public MessageSystem_message_listResponse(JSONObject json){
		fromJson(json);
	}

	public MessageSystem_message_listResponse fromJson(JSONObject json){
		if (json == null) {
			// Null input returns null with all fields unchanged; otherwise data is always rebuilt,
			// from null when the "data" key is absent or not an object.
			return null;
		}

		//referenced class
		data=new MessageSystem_message_listData(json.optJSONObject("data"));
		//基本类型
		if (json.optString("result") != null){
			result=json.optString("result");
		}
		if (json.optString("status") != null){
			status=json.optString("status");
		}
		return this;
	}

	public JSONObject toJson() {
		JSONObject jsonData = new JSONObject();
		try {
			//referenced class
			if(data!=null){
				jsonData.put("data",data.toJson());
			}
			//基本类型
			if(result!=null){
				jsonData.put("result",result);
			}
			if(status!=null){
				jsonData.put("status",status);
			}

	    }catch (JSONException e) {
    		// The exception is only printed; the JSONObject built so far is returned.
    		e.printStackTrace();
    	}
		return jsonData;
	}

	public String toString() {
		return toJson().toString();
	}


	/**
	 * 更新部分成员的值，原理就是对有值的对象进行赋值，对空值的对象不进行赋值
	 */
	public MessageSystem_message_listResponse update(MessageSystem_message_listResponse obj) {
		if (obj.data != null) {
			this.data = obj.data;
		}
		if (obj.result != null) {
			this.result = obj.result;
		}
		if (obj.status != null) {
			this.status = obj.status;
		}
		return this;
	}
}
