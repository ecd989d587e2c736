/*
 * Carries share_uid and zhuan_id strings between a JSONObject and fields. toJson emits only the
 * non-null values, and update copies the non-null values from another request. getInstance gives
 * one shared instance created on the first call.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanZhuan_shareRequest {
	
	public static ZhuanZhuan_shareRequest instance = null;
	
	public static ZhuanZhuan_shareRequest getInstance(){
		if(instance == null){
			instance = new ZhuanZhuan_shareRequest();
		}
		return instance;
	}

	public String share_uid;//分享人
	public String zhuan_id;//所属转转id

	public ZhuanZhuan_shareRequest() {

	}

	public ZhuanZhuan_shareRequest(JSONObject params) {
		this.fromJson(params);
	}

	public ZhuanZhuan_shareRequest fromJson(JSONObject params) {
		if (params == null) {
			return null;
		}
		// Missing keys read as empty strings, so both fields are non-null once parsed.
		if (params.optString("share_uid") != null) {
			this.share_uid = params.optString("share_uid");
		}
		if (params.optString("zhuan_id") != null) {
			this.zhuan_id = params.optString("zhuan_id");
		}

		return this;
	}

	public JSONObject toJson() {
		JSONObject params = new JSONObject();
		try {
			if (this.share_uid != null) {
				params.put("share_uid", this.share_uid);
			}
			if (this.zhuan_id != null) {
				params.put("zhuan_id", this.zhuan_id);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return params;
	}

	@Override
	public String toString() {
		return this.toJson().toString();
	}

	/**重新刷下数据**/
	public ZhuanZhuan_shareRequest update(ZhuanZhuan_shareRequest params){
		// Fields left null in the argument keep this request's current values, but an empty string
		// still overwrites them.
		if (params.share_uid != null) {
			this.share_uid = params.share_uid;
		}
		if (params.zhuan_id != null) {
			this.zhuan_id = params.zhuan_id;
		}

		return this;
	}
}
