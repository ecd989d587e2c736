/*
 * Moves a category id, keywords and a PageParamsData between a JSONObject and fields. fromJson
 * fills every field, and toJson writes back only the non-null ones. update overlays another
 * request's non-null fields onto this one. getInstance returns one lazily created shared instance.
 */
package com.bralenor.api.request;

import com.bralenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanListsRequest {
	
	public static ZhuanListsRequest instance = null;
	
	public static ZhuanListsRequest getInstance(){
		if(instance == null){
			instance = new ZhuanListsRequest();
		}
		return instance;
	}

	/**
	 * 分页信息
	 **/
	public PageParamsData pageParams;//分页信息
	public String cate_id;//分类id
	public String keywords;//关键词

	public ZhuanListsRequest() {

	}

	public ZhuanListsRequest(JSONObject params) {
		this.fromJson(params);
	}

	public ZhuanListsRequest fromJson(JSONObject params) {
		if (params == null) {
			return null;
		}
		// A missing key yields an empty string here, so both string fields are non-null after
		// parsing.
		if (params.optString("cate_id") != null) {
			this.cate_id = params.optString("cate_id");
		}
		if (params.optString("keywords") != null) {
			this.keywords = params.optString("keywords");
		}
		// This field is replaced on every parse, and null is passed to the constructor when
		// "pageParams" is absent.
		this.pageParams = new PageParamsData(params.optJSONObject("pageParams"));

		return this;
	}

	public JSONObject toJson() {
		JSONObject params = new JSONObject();
		try {
			if (this.cate_id != null) {
				params.put("cate_id", this.cate_id);
			}
			if (this.keywords != null) {
				params.put("keywords", this.keywords);
			}
			if (this.pageParams != null) {
				params.put("pageParams", this.pageParams.toJson());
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
	public ZhuanListsRequest update(ZhuanListsRequest params){
		if (params.cate_id != null) {
			this.cate_id = params.cate_id;
		}
		if (params.keywords != null) {
			this.keywords = params.keywords;
		}
		// The reference is shared rather than copied, so later changes made through either request
		// show in both.
		if (params.pageParams != null) {
			this.pageParams = params.pageParams;
		}

		return this;
	}
}
