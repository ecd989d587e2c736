/*
 * Holds a reply whose data, result and status are all plain strings and converts it to and from
 * org.json objects. fromJson reads each key, toJson writes the non-null fields, and update merges
 * another instance's non-null fields.
 */
package com.bralenor.api.response;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackAddResponse {
	
	public static FeedbackAddResponse instance;

	//基本类型
	public String    data;
	public String  result;
	public String  status;

	public static FeedbackAddResponse getInstance(){
		if(instance==null){
			instance = new FeedbackAddResponse();
		}
		return instance;
	}

	public FeedbackAddResponse(){
		data=null;//String
		result=null;//String
		status=null;//String
	}

	public FeedbackAddResponse(JSONObject json){
		fromJson(json);
	}

	public FeedbackAddResponse fromJson(JSONObject json){
		if (json == null) {
			// A null json returns null and no field changes.
			return null;
		}

		//基本类型
		if (json.optString("data") != null){
			// optString turns a missing key into "", so after fromJson none of the three fields is
			// null; {"data":"x"} gives result and status of "".
			data=json.optString("data");
		}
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
			//基本类型
			if(data!=null){
				jsonData.put("data",data);
			}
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
	public FeedbackAddResponse update(FeedbackAddResponse obj) {
		// obj must not be null, or reading obj.data throws a NullPointerException.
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
