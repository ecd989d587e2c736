package com.bralenor.api.response;

import com.bralenor.api.data.UserIncomeData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserIncomeResponse {
	
	public static UserIncomeResponse instance = null;
	
	public static UserIncomeResponse getInstance () {
		if (instance == null) {
			instance = new UserIncomeResponse();
		}
		return instance;
	}
	
	public UserIncomeData data;// 业务数据
	public String result;// 业务消息
	public String status;// 状态码
	
	public UserIncomeResponse() {
		
	}
	
	/**
	 * A null json leaves every field null.
	 */
	public UserIncomeResponse (JSONObject json) {
		fromJson(json);
	}
	
	/*	解析Json填充当前响应对象(fill this response from json object)
	 * @param json 响应的Json对象
	 * @return 当前响应对象, json为null时返回null
	 * **/
	public UserIncomeResponse fromJson (JSONObject json) {
		if(json == null)
			return null;
		// optJSONObject returns null for a missing or non-object "data"; a data object is still
		// created from it.
		this.data = new UserIncomeData(json.optJSONObject("data"));
		// Missing result or status are stored as "" because optString never returns null.
		if(json.optString("result") != null)
			this.result = json.optString("result");
		if(json.optString("status") != null)
			this.status = json.optString("status");
		return this;
	}
	
	/*	响应转换成Json(translate the response to json object)
	 * @return Json对象
	 * **/
	public JSONObject toJson () {
		JSONObject json = new JSONObject();
		try {
			// Null fields get no key at all.
			if(this.data != null)
				json.put("data", this.data.toJson());
			if(this.result != null)
				json.put("result", this.result);
			if(this.status != null)
				json.put("status", this.status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	public String toString () {
		return toJson().toString();
	}
	
	/*	用另一个响应的非空字段更新当前响应(update current response)
	 * @param obj 提供新值的响应(the response to copy values from)
	 * @return 更新后的当前响应(updated response)
	 * **/
	public UserIncomeResponse update (UserIncomeResponse obj) {
		// Null argument throws NullPointerException; data is shared, not copied.
		if(obj.data != null)
			this.data = obj.data;
		if(obj.result != null)
			this.result = obj.result;
		if(obj.status != null)
			this.status = obj.status;
		return this;
	}
}
