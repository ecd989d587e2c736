/*
 * Holds cate_id, keywords, pid, uid and paging, converted to and from a JSONObject. fromJson
 * assigns every field, and toJson emits only the non-null fields, with paging as a nested object.
 * update overlays another request's non-null fields, so a partial request can refresh this one.
 * getInstance returns a lazily made shared instance.
 */
package com.bralenor.api.request;

import com.bralenor.api.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanZhuan_listsRequest {
	
	public static ZhuanZhuan_listsRequest instance = null;
	
	public static ZhuanZhuan_listsRequest getInstance(){
		if(instance == null){
			instance = new ZhuanZhuan_listsRequest();
		}
		return instance;
	}

	/**
	 * 分页信息
	 **/
	public PageParamsData pageParams;//分页信息
	public String cate_id;//分类id
	public String keywords;//关键词
	public String pid;
	public String uid;

	public ZhuanZhuan_listsRequest() {

	}

	public ZhuanZhuan_listsRequest(JSONObject params) {
		this.fromJson(params);
	}

	public ZhuanZhuan_listsRequest fromJson(JSONObject params) {
		// A null argument returns null and leaves every field as it was; the JSONObject
		// constructor ignores this return value.
		if (params == null) {
			return null;
		}
		if (params.optString("cate_id") != null) {
			this.cate_id = params.optString("cate_id");
		}
		if (params.optString("keywords") != null) {
			this.keywords = params.optString("keywords");
		}
		this.pageParams = new PageParamsData(params.optJSONObject("pageParams"));
		// As with the other string keys, a missing "pid" gives an empty string, so pid is non-null
		// after parsing and toJson writes it back.
		if (params.optString("pid") != null) {
			this.pid = params.optString("pid");
		}
		if (params.optString("uid") != null) {
			this.uid = params.optString("uid");
		}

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
			if (this.pid != null) {
				params.put("pid", this.pid);
			}
			if (this.uid != null) {
				params.put("uid", this.uid);
			}

		} catch (JSONException e) {
			// When a put fails, the keys already added stay in place, so the returned object can
			// be partial.
			e.printStackTrace();
		}
		return params;
	}

	@Override
	public String toString() {
		return this.toJson().toString();
	}

	/**重新刷下数据**/
	public ZhuanZhuan_listsRequest update(ZhuanZhuan_listsRequest params){
		if (params.cate_id != null) {
			this.cate_id = params.cate_id;
		}
		if (params.keywords != null) {
			this.keywords = params.keywords;
		}
		if (params.pageParams != null) {
			this.pageParams = params.pageParams;
		}
		if (params.pid != null) {
			this.pid = params.pid;
		}
		if (params.uid != null) {
			this.uid = params.uid;
		}

		return this;
	}
}
