package com.bralenor.api.response;

import com.bralenor.api.data.UserCoin_itemData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCoin_itemResponse {
	
	public static UserCoin_itemResponse instance = null;
	
	/**
	 * Lazily built shared instance; callers can also replace the public field.
	 */
	public static UserCoin_itemResponse getInstance () {
		if (instance == null) {
			instance = new UserCoin_itemResponse();
		}
		return instance;
	}
	
	public UserCoin_itemData data;// 业务数据
	public String result;// 业务消息
	public String status;// 状态码
	
	public UserCoin_itemResponse() {
		
	}
	
	public UserCoin_itemResponse (JSONObject json) {
		fromJson(json);
	}
	
	/*	解析Json填充当前响应对象(fill this response from json object)
	 * @param json 响应的Json对象
	 * @return 当前响应对象, json为null时返回null
	 * **/
	public UserCoin_itemResponse fromJson (JSONObject json) {
		if(json == null)
			return null;
		// optJSONObject gives null for a missing or non-object "data", but a new data object is
		// still built, so data is never null after parsing.
		this.data = new UserCoin_itemData(json.optJSONObject("data"));
		// A missing result or status becomes "".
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
	public UserCoin_itemResponse update (UserCoin_itemResponse obj) {
		// data is shared by reference, not copied; a null argument throws NullPointerException.
		if(obj.data != null)
			this.data = obj.data;
		if(obj.result != null)
			this.result = obj.result;
		if(obj.status != null)
			this.status = obj.status;
		return this;
	}
}
