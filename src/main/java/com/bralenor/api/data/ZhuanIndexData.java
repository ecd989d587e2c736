/*
 * Wraps a single ZhuanTable under the JSON key "info" together with a share_uid string. Parsing
 * and writing each field are delegated to ZhuanTable's own JSON methods.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.ZhuanTable;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanIndexData {


    public ZhuanTable info;//info
	public String share_uid;//share_uid

	public static ZhuanIndexData instance;

	public static ZhuanIndexData getInstance() {
		if (instance == null) {
			instance = new ZhuanIndexData();
		}
		return instance;
	}

	public ZhuanIndexData() {

	}
	public ZhuanIndexData(JSONObject jsonObject) {

	    this.fromJson(jsonObject);

	}
	public ZhuanIndexData fromJson(JSONObject jsonObject) {
    
        if (jsonObject == null) {
            return null;
        }
        // Replaced on every call; when "info" is missing or not an object, ZhuanTable is
        // constructed with null.
        this.info = new ZhuanTable(jsonObject.optJSONObject("info"));

		// optString never returns null, so a missing "share_uid" becomes "".
		if (jsonObject.optString("share_uid") != null) {
		  this.share_uid = jsonObject.optString("share_uid");
		}

		return this;
	}

	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if (info != null) {
  			  jsonObject.put("info", this.info.toJson());
			}
			if (share_uid != null) {
  			  jsonObject.put("share_uid", this.share_uid);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public String toString() {
		return this.toJson().toString();
	}
	/**
	 * Non-null fields of obj replace this object's values, and info is shared by reference.
	 */
	public ZhuanIndexData update(ZhuanIndexData obj) {
	    if (obj.info != null) {
  		    this.info = obj.info;
		}
	    if (obj.share_uid != null) {
  		    this.share_uid = obj.share_uid;
		}

		return this;
	}
}
