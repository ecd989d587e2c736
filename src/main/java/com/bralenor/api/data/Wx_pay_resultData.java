/*
 * Maps a flat JSON object of eight string values to public fields of the same names and back.
 * fromJson fills the fields, toJson writes out the non-null ones, toString returns that JSON text,
 * and update merges in the non-null fields of another instance.
 */
package com.bralenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Wx_pay_resultData {


    public String appid;//appid
	public String noncestr;//noncestr
	/**
	 * "package" is a Java keyword, so the field is named Package while fromJson and toJson keep
	 * the lowercase JSON key "package".
	 */
	public String Package;//package
	public String partnerid;//partnerid
	public String prepayid;//prepayid
	public String sign;//sign
	public String signstr;//signstr
	public String timestamp;//timestamp

	/**
	 * Lazily created by the first getInstance call, and every later call returns that same object;
	 * being public, it can also be replaced directly.
	 */
	public static Wx_pay_resultData instance;

	public static Wx_pay_resultData getInstance() {
		if (instance == null) {
			instance = new Wx_pay_resultData();
		}
		return instance;
	}

	public Wx_pay_resultData() {

	}
	public Wx_pay_resultData(JSONObject jsonObject) {

	    this.fromJson(jsonObject);

	}
	/**
	 * Returns null only for a null argument, otherwise this object. org.json's optString returns
	 * "" for a missing key, so every check below passes and an absent key resets its field to "".
	 */
	public Wx_pay_resultData fromJson(JSONObject jsonObject) {
    
        if (jsonObject == null) {
            return null;
        }
		if (jsonObject.optString("appid") != null) {
		  this.appid = jsonObject.optString("appid");
		}
		if (jsonObject.optString("noncestr") != null) {
		  this.noncestr = jsonObject.optString("noncestr");
		}
		if (jsonObject.optString("package") != null) {
		  this.Package = jsonObject.optString("package");
		}
		if (jsonObject.optString("partnerid") != null) {
		  this.partnerid = jsonObject.optString("partnerid");
		}
		if (jsonObject.optString("prepayid") != null) {
		  this.prepayid = jsonObject.optString("prepayid");
		}
		if (jsonObject.optString("sign") != null) {
		  this.sign = jsonObject.optString("sign");
		}
		if (jsonObject.optString("signstr") != null) {
		  this.signstr = jsonObject.optString("signstr");
		}
		if (jsonObject.optString("timestamp") != null) {
		  this.timestamp = jsonObject.optString("timestamp");
		}

		return this;
	}

	/**
	 * A freshly constructed object serializes as {}, because null fields are skipped; after
	 * fromJson, all eight keys are present, holding at least "".
	 */
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			if (appid != null) {
  			  jsonObject.put("appid", this.appid);
			}
			if (noncestr != null) {
  			  jsonObject.put("noncestr", this.noncestr);
			}
			if (Package != null) {
  			  jsonObject.put("package", this.Package);
			}
			if (partnerid != null) {
  			  jsonObject.put("partnerid", this.partnerid);
			}
			if (prepayid != null) {
  			  jsonObject.put("prepayid", this.prepayid);
			}
			if (sign != null) {
  			  jsonObject.put("sign", this.sign);
			}
			if (signstr != null) {
  			  jsonObject.put("signstr", this.signstr);
			}
			if (timestamp != null) {
  			  jsonObject.put("timestamp", this.timestamp);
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
	 * A null field in obj keeps the current value, while "" overwrites it; obj itself must not be
	 * null.
	 */
	public Wx_pay_resultData update(Wx_pay_resultData obj) {
	    if (obj.appid != null) {
  		    this.appid = obj.appid;
		}
	    if (obj.noncestr != null) {
  		    this.noncestr = obj.noncestr;
		}
	    if (obj.Package != null) {
  		    this.Package = obj.Package;
		}
	    if (obj.partnerid != null) {
  		    this.partnerid = obj.partnerid;
		}
	    if (obj.prepayid != null) {
  		    this.prepayid = obj.prepayid;
		}
	    if (obj.sign != null) {
  		    this.sign = obj.sign;
		}
	    if (obj.signstr != null) {
  		    this.signstr = obj.signstr;
		}
	    if (obj.timestamp != null) {
  		    this.timestamp = obj.timestamp;
		}

		return this;
	}
}
