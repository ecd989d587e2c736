package com.bralenor.api.response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserResetPasswordResponse {
	
	public static UserResetPasswordResponse instance = null;
	
	/**
	 * Shared instance created on first call; callers may also replace the public field.
	 */
	public static UserResetPasswordResponse getInstance () {
		if (instance == null) {
			instance = new UserResetPasswordResponse();
		}
		return instance;
	}
	
	public String data;// 业务数据
	public String result;// 业务消息
	public String status;// 状态码
	
	public UserResetPasswordResponse() {
		
	}
	
	public UserResetPasswordResponse (JSONObject json) {
		fromJson(json);
	}
	
	/*	解析Json填充当前响应对象(fill this response from json object)
	 * @param json 响应的Json对象
	 * @return 当前响应对象, json为null时返回null
	 * **/
	public UserResetPasswordResponse fromJson (JSONObject json) {
		if(json == null)
			return null;
		// optString returns "" for a missing key, so every field is set on each parse, missing
		// ones to "".
		if(json.optString("data") != null)
			this.data = json.optString("data");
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
			// Null fields get no key in the output.
			if(this.data != null)
				json.put("data", this.data);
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
	public UserResetPasswordResponse update (UserResetPasswordResponse obj) {
		// Values are copied only where the argument's field is non-null; a null argument throws
		// NullPointerException.
		if(obj.data != null)
			this.data = obj.data;
		if(obj.result != null)
			this.result = obj.result;
		if(obj.status != null)
			this.status = obj.status;
		return this;
	}
}
