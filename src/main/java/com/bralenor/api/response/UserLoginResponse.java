package com.bralenor.api.response;

import com.bralenor.api.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginResponse {
	
	public static UserLoginResponse instance = null;
	
	/**
	 * Returns one shared login response, creating it on first call; the public field lets callers
	 * replace it.
	 */
	public static UserLoginResponse getInstance () {
		if (instance == null) {
			instance = new UserLoginResponse();
		}
		return instance;
	}
	
	public UserTable data;// 业务数据
	public String result;// 业务消息
	public String status;// 状态码
	
	public UserLoginResponse() {
		
	}
	
	public UserLoginResponse (JSONObject json) {
		fromJson(json);
	}
	
	/*	解析Json填充当前用户登录响应对象(fill this login response from json object)
	 * @param json 用户登录的Json对象
	 * @return 当前响应对象, json为null时返回null
	 * **/
	public UserLoginResponse fromJson (JSONObject json) {
		if(json == null)
			return null;
		// A UserTable is built even if "data" is missing, so data is never null after parsing.
		this.data = new UserTable(json.optJSONObject("data"));
		// optString gives "" for a missing key, so status and result are "" rather than null.
		if(json.optString("result") != null)
			this.result = json.optString("result");
		if(json.optString("status") != null)
			this.status = json.optString("status");
		return this;
	}
	
	/*	用户登录响应转换成Json(translate the login response to json object)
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
	
	/*	用另一个响应的非空字段更新当前用户登录响应(update current login response)
	 * @param login 提供新值的用户登录响应(the login response to copy values from)
	 * @return 更新后的用户登录响应(updated login response)
	 * **/
	public UserLoginResponse update (UserLoginResponse login) {
		// Null argument throws NullPointerException.
		if(login.data != null)
			this.data = login.data;
		if(login.result != null)
			this.result = login.result;
		if(login.status != null)
			this.status = login.status;
		return this;
	}
}
