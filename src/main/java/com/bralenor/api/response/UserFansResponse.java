package com.bralenor.api.response;

import com.bralenor.api.data.UserFansData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFansResponse {
	
	public static UserFansResponse instance = null;
	
	/**
	 * Returns one shared instance, created on first call.
	 */
	public static UserFansResponse getInstance () {
		if (instance == null) {
			instance = new UserFansResponse();
		}
		return instance;
	}
	
	public UserFansData data;// 业务数据
	public String result;// 业务消息
	public String status;// 状态码
	
	public UserFansResponse() {
		
	}
	
	public UserFansResponse (JSONObject json) {
		fromJson(json);
	}
	
	/*	解析Json填充当前响应对象(fill this response from json object)
	 * @param json 响应的Json对象
	 * @return 当前响应对象, json为null时返回null
	 * **/
	public UserFansResponse fromJson (JSONObject json) {
		if(json == null)
			return null;
		// data is built even when "data" is missing or not an object, so after parsing it is never
		// null and toJson always calls its toJson.
		this.data = new UserFansData(json.optJSONObject("data"));
		// A missing result or status becomes "", not null.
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
	public UserFansResponse update (UserFansResponse obj) {
		// Fields that are null in the argument keep their current value here.
		if(obj.data != null)
			this.data = obj.data;
		if(obj.result != null)
			this.result = obj.result;
		if(obj.status != null)
			this.status = obj.status;
		return this;
	}
}
