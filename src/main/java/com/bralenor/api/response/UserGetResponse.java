package com.bralenor.api.response;

import com.bralenor.api.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserGetResponse {
	
	public static UserGetResponse instance = null;
	
	/**
	 * Lazy shared instance; the public field may also be set or cleared by callers.
	 */
	public static UserGetResponse getInstance () {
		if (instance == null) {
			instance = new UserGetResponse();
		}
		return instance;
	}
	
	public UserTable data;// 业务数据
	public String result;// 业务消息
	public String status;// 状态码
	
	public UserGetResponse() {
		
	}
	
	public UserGetResponse (JSONObject json) {
		fromJson(json);
	}
	
	/*	解析Json填充当前响应对象(fill this response from json object)
	 * @param json 响应的Json对象
	 * @return 当前响应对象, json为null时返回null
	 * **/
	public UserGetResponse fromJson (JSONObject json) {
		if(json == null)
			return null;
		// A new UserTable is built from a possibly null object, so data is never null after
		// parsing.
		this.data = new UserTable(json.optJSONObject("data"));
		// optString gives "" for a missing key.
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
	public UserGetResponse update (UserGetResponse obj) {
		// Copies the UserTable reference, so both responses share it; a null argument throws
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
