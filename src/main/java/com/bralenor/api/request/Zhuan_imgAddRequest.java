/*
 * Moves an img string and a zhuan_id string between a JSONObject and fields. fromJson fills them,
 * toJson writes back the non-null ones, and update merges in another request's non-null values.
 * getInstance lazily creates one shared instance.
 */
package com.bralenor.api.request;

import org.json.JSONException;
import org.json.JSONObject;

public class Zhuan_imgAddRequest {
	
	public static Zhuan_imgAddRequest instance = null;
	
	public static Zhuan_imgAddRequest getInstance(){
		// The shared field is public and can be reassigned, so later calls return whatever
		// instance is stored there.
		if(instance == null){
			instance = new Zhuan_imgAddRequest();
		}
		return instance;
	}

	public String img;//图片
	public String zhuan_id;//转转id

	public Zhuan_imgAddRequest() {

	}

	public Zhuan_imgAddRequest(JSONObject params) {
		this.fromJson(params);
	}

	public Zhuan_imgAddRequest fromJson(JSONObject params) {
		if (params == null) {
			return null;
		}
		// A missing "img" gives an empty string rather than null, so toJson still outputs the key.
		if (params.optString("img") != null) {
			this.img = params.optString("img");
		}
		if (params.optString("zhuan_id") != null) {
			this.zhuan_id = params.optString("zhuan_id");
		}

		return this;
	}

	public JSONObject toJson() {
		JSONObject params = new JSONObject();
		try {
			if (this.img != null) {
				params.put("img", this.img);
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
	public Zhuan_imgAddRequest update(Zhuan_imgAddRequest params){
		if (params.img != null) {
			this.img = params.img;
		}
		if (params.zhuan_id != null) {
			this.zhuan_id = params.zhuan_id;
		}

		return this;
	}
}
