/*
 * Wraps a reply of a PaysPayData object and result and status strings. fromJson builds the fields
 * from parsed JSON, toJson writes the non-null fields back, and update merges another instance
 * into this one.
 */
package com.bralenor.api.response;

import com.bralenor.api.data.PaysPayData;

import org.json.JSONException;
import org.json.JSONObject;

public class PaysPayResponse {
	
	public static PaysPayResponse instance;

	//referenced class
	public PaysPayData    data;
	//基本类型
	public String  result;
	public String  status;

	public static PaysPayResponse getInstance(){
		if(instance==null){
			instance = new PaysPayResponse();
		}
		return instance;
	}

	public PaysPayResponse(){
		data=null;//PaysPayData
		result=null;//String
		status=null;//String
	}

	/**
	 * Fields keep Java's default null when json is null, because fromJson then returns early.
	 */
	public PaysPayResponse(JSONObject json){
		fromJson(json);
	}

	public PaysPayResponse fromJson(JSONObject json){
		if (json == null) {
			return null;
		}

		//referenced class
		data=new PaysPayData(json.optJSONObject("data"));
		//基本类型
		if (json.optString("result") != null){
			// Example: {"result":"1"} sets result to "1" and status to "", since a missing key
			// reads as an empty string.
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
	public PaysPayResponse update(PaysPayResponse obj) {
		// obj must not be null; data is taken by reference, not copied.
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
