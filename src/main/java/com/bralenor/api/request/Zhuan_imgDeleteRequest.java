/*
 * Wraps a single id string for conversion to and from a JSONObject. update copies a non-null id
 * across, and getInstance returns a shared instance created on first use.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

public class Zhuan_imgDeleteRequest {
	
	public static Zhuan_imgDeleteRequest instance = null;
	
	public static Zhuan_imgDeleteRequest getInstance(){
		if(instance == null){
			instance = new Zhuan_imgDeleteRequest();
		}
		return instance;
	}

	/**
	 * id信息
	 **/
	public String id;

	public Zhuan_imgDeleteRequest() {

	}

	public Zhuan_imgDeleteRequest(JSONObject params) {
		// A null JSONObject leaves id null, so toJson then yields an empty object.
		this.fromJson(params);
	}

	public Zhuan_imgDeleteRequest fromJson(JSONObject params) {
		if (params == null) {
			return null;
		}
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
			// On failure the stack trace is printed, and the possibly empty object is still
			// returned.
			e.printStackTrace();
		}
		return params;
	}

	@Override
	public String toString() {
		return this.toJson().toString();
	}

	/**重新刷下数据**/
	public Zhuan_imgDeleteRequest update(Zhuan_imgDeleteRequest params){
		if (params.id != null) {
			this.id = params.id;
		}

		return this;
	}
}
