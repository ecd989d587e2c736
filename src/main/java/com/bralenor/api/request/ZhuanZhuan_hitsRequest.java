/*
 * Carries a PageParamsData and a zhuan_id string between a JSONObject and fields. fromJson sets
 * both, toJson writes only the non-null ones, and update takes over the non-null fields of another
 * request. getInstance lazily creates one shared instance and returns it on every call.
 */
package com.bralenor.api.request;

import com.bralenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanZhuan_hitsRequest {

	public static ZhuanZhuan_hitsRequest instance = null;
	
	public static ZhuanZhuan_hitsRequest getInstance(){
		if(instance == null){
			instance = new ZhuanZhuan_hitsRequest();
		}
		return instance;
	}

	/**
	 * 分页信息
	 **/
	public PageParamsData pageParams;//分页信息
	public String zhuan_id;//转转id

	public ZhuanZhuan_hitsRequest() {

	}

	public ZhuanZhuan_hitsRequest(JSONObject params) {
		this.fromJson(params);
	}

	public ZhuanZhuan_hitsRequest fromJson(JSONObject params) {
		if (params == null) {
			return null;
		}
		// This is always a new object after parsing, even when "pageParams" is missing, because
		// optJSONObject then hands null to the constructor.
		this.pageParams = new PageParamsData(params.optJSONObject("pageParams"));
		if (params.optString("zhuan_id") != null) {
			this.zhuan_id = params.optString("zhuan_id");
		}

		return this;
	}

	public JSONObject toJson() {
		JSONObject params = new JSONObject();
		try {
			if (this.pageParams != null) {
				params.put("pageParams", this.pageParams.toJson());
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
	public ZhuanZhuan_hitsRequest update(ZhuanZhuan_hitsRequest params){
		// Passing null as params throws NullPointerException at this first field read.
		if (params.pageParams != null) {
			this.pageParams = params.pageParams;
		}
		if (params.zhuan_id != null) {
			this.zhuan_id = params.zhuan_id;
		}

		return this;
	}
}
