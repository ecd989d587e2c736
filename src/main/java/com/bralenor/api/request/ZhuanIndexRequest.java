/*
 * Wraps one string id for conversion to and from a JSONObject. update copies a non-null id from
 * another request, and getInstance returns a shared instance made on the first call.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanIndexRequest {

	public static ZhuanIndexRequest instance = null;
	
	public static ZhuanIndexRequest getInstance(){
		if(instance == null){
			instance = new ZhuanIndexRequest();
		}
		return instance;
	}

	public String id;//转转id

	public ZhuanIndexRequest() {

	}

	public ZhuanIndexRequest(JSONObject params) {
		this.fromJson(params);
	}

	public ZhuanIndexRequest fromJson(JSONObject params) {
		if (params == null) {
			return null;
		}
		// optString gives an empty string, not null, for a missing key, so after fromJson the id
		// is always set and toJson writes it out.
		if (params.optString("id") != null) {
			this.id = params.optString("id");
		}

		return this;
	}

	public JSONObject toJson() {
		JSONObject params = new JSONObject();
		try {
			if (this.id != null) {
				params.put("id", this.id);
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
	public ZhuanIndexRequest update(ZhuanIndexRequest params){
		if (params.id != null) {
			this.id = params.id;
		}

		return this;
	}
}
