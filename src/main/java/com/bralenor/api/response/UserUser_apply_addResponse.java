package com.bralenor.api.response;

import com.bralenor.api.data.UserUser_apply_addData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUser_apply_addResponse {
	
	public static UserUser_apply_addResponse instance = null;
	
	/**
	 * Lazily created shared instance; callers can also swap it through the public field.
	 */
	public static UserUser_apply_addResponse getInstance () {
		if (instance == null) {
			instance = new UserUser_apply_addResponse();
		}
		return instance;
	}
	
	public UserUser_apply_addData data;// 业务数据
	public String result;// 业务消息
	public String status;// 状态码
	
	public UserUser_apply_addResponse() {
		
	}
	
	/**
	 * With a null json every field stays null.
	 */
	public UserUser_apply_addResponse (JSONObject json) {
		fromJson(json);
	}
	
	/*	解析Json填充当前响应对象(fill this response from json object)
	 * @param json 响应的Json对象
	 * @return 当前响应对象, json为null时返回null
	 * **/
	public UserUser_apply_addResponse fromJson (JSONObject json) {
		if(json == null)
			return null;
		// Always assigns a fresh data object, even for missing "data", so data is non-null after
		// parsing.
		this.data = new UserUser_apply_addData(json.optJSONObject("data"));
		// optString yields "" for a missing key, never null.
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
	public UserUser_apply_addResponse update (UserUser_apply_addResponse obj) {
		// Only non-null fields overwrite; a null argument throws NullPointerException.
		if(obj.data != null)
			this.data = obj.data;
		if(obj.result != null)
			this.result = obj.result;
		if(obj.status != null)
			this.status = obj.status;
		return this;
	}
}
