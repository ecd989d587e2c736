/*
 * Wraps a reply of a CityListsData object plus result and status strings, reading it from JSON in
 * fromJson and writing it back in toJson. update merges a second instance into this one field by
 * field.
 */
package com.bralenor.api.response;

import com.bralenor.api.data.CityListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class CityListsResponse {
	
	public static CityListsResponse instance;

	//referenced class
	public CityListsData    data;
	//基本类型
	public String  result;
	public String  status;

	public static CityListsResponse getInstance(){
		if(instance==null){
			instance = new CityListsResponse();
		}
		return instance;
	}

	public CityListsResponse(){
		data=null;//CityListsData
		result=null;//String
		status=null;//String
	}

	/**
	 * Fields not set by fromJson keep Java's default null, so a null json yields an object with
	 * every field null.
	 */
	public CityListsResponse(JSONObject json){
		fromJson(json);
	}

	public CityListsResponse fromJson(JSONObject json){
		if (json == null) {
			return null;
		}

		//referenced class
		data=new CityListsData(json.optJSONObject("data"));
		//基本类型
		if (json.optString("result") != null){
			result=json.optString("result");
		}
		if (json.optString("status") != null){
			// Example: {"status":"ok"} leaves status "ok" and result "", since optString gives ""
			// for a missing key.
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
		// Null fields are left out, so an instance with every field null serializes as {}.
		return jsonData;
	}

	public String toString() {
		return toJson().toString();
	}


	/**
	 * 更新部分成员的值，原理就是对有值的对象进行赋值，对空值的对象不进行赋值
	 */
	public CityListsResponse update(CityListsResponse obj) {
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
