/*
 * Holds the code and tele_token strings of a verify-code response and maps them to and from an
 * org.json object, with update merging the non-null fields of another instance.
 */
package com.bralenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsSend_verify_codeData {
    public String code;
    public String tele_token;

    public static SmsSend_verify_codeData instance;

    public static SmsSend_verify_codeData getInstance() {
        if (instance == null) {
            instance = new SmsSend_verify_codeData();
        }
        return instance;
    }


    public SmsSend_verify_codeData() {

    }

    public SmsSend_verify_codeData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Both fields are set on any non-null input, to empty strings when the keys are absent.
     */
    public SmsSend_verify_codeData fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        if (jsonObject.optString("code") != null) {
            code = jsonObject.optString("code");
        }

        if (jsonObject.optString("tele_token") != null) {
            tele_token = jsonObject.optString("tele_token");
        }


        return this;
    }

    /**
     * A field is written only when non-null, so an empty-string code is still sent while a null
     * one is left out.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            if (code != null) {
                jsonObject.put("code", code);
            }

            if (tele_token != null) {
                jsonObject.put("tele_token", tele_token);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    /**
     * A null argument throws NullPointerException, and null fields in it leave this instance
     * unchanged.
     */
    public SmsSend_verify_codeData update(SmsSend_verify_codeData o) {
        if (o.code != null) {
            code = o.code;
        }
        if (o.tele_token != null) {
            tele_token = o.tele_token;
        }

        return this;
    }
}
