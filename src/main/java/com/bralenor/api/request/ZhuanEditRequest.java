/*
 * Carries one nested ZhuanTable between a JSONObject and a field. fromJson builds the table from
 * the "zhuan" object, toJson writes it back only when it is set, and update takes another
 * request's table when that table is non-null. getInstance returns one shared instance, created
 * lazily on the first call.
 */
package com.bralenor.api.request;

import com.bralenor.api.table.ZhuanTable;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanEditRequest {
	
	public static ZhuanEditRequest instance = null;
	
	public static ZhuanEditRequest getInstance(){
		if(instance == null){
			instance = new ZhuanEditRequest();
		}
		return instance;
	}

	/**
	 * 转转信息
	 **/
	public ZhuanTable zhuan;//转转信息

	public ZhuanEditRequest() {

	}

	public ZhuanEditRequest(JSONObject params) {
		this.fromJson(params);
	}

	public ZhuanEditRequest fromJson(JSONObject params) {
		if (params == null) {
			return null;
		}
		// The table is rebuilt even when "zhuan" is absent, because optJSONObject then passes null
		// to the ZhuanTable constructor.
		this.zhuan = new ZhuanTable(params.optJSONObject("zhuan"));

		return this;
	}

	public JSONObject toJson() {
		JSONObject params = new JSONObject();
		try {
			if (this.zhuan != null) {
				params.put("zhuan", this.zhuan.toJson());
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
	public ZhuanEditRequest update(ZhuanEditRequest params){
		if (params.zhuan != null) {
			this.zhuan = params.zhuan;
		}

		return this;
	}
}
