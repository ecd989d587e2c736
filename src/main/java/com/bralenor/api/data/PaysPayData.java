/*
 * Holds a payment call's result: the chosen method in pays, an iap_result string, and two nested
 * result objects. Parsing always creates both nested objects, whatever keys are present, and
 * serializing writes whichever fields are non-null. update replaces fields by reference.
 */
package com.bralenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付接口
 */
public class PaysPayData {
    public Ali_pay_resultData ali_pay_result;//支付宝

    public String iap_result;
    public String pays;//支付方式
    public Wx_pay_resultData wx_pay_result;//微信

    public PaysPayData() {

    }

    public static PaysPayData instance;

    public static PaysPayData getInstance() {
        if (instance == null) {
            instance = new PaysPayData();
        }
        return instance;
    }

    public PaysPayData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Null input returns null and leaves the fields untouched; otherwise every field is
     * overwritten.
     */
    public PaysPayData fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        // Created even when the key is absent, and the constructor then receives null, so this
        // field is non-null after any parse and toJson writes the key.
        ali_pay_result = new Ali_pay_resultData(jsonObject.optJSONObject("ali_pay_result"));
        if (jsonObject.optString("iap_result") != null) {
            iap_result = jsonObject.optString("iap_result");
        }

        if (jsonObject.optString("pays") != null) {
            pays = jsonObject.optString("pays");
        }

        // Created in the same way as ali_pay_result, so this field is non-null after any parse,
        // and toJson writes the key.
        wx_pay_result = new Wx_pay_resultData(jsonObject.optJSONObject("wx_pay_result"));

        return this;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            if (ali_pay_result != null) {
                jsonObject.put("ali_pay_result", ali_pay_result.toJson());
            }
            if (iap_result != null) {
                jsonObject.put("iap_result", iap_result);
            }
            if (pays != null) {
                jsonObject.put("pays", pays);
            }
            if (wx_pay_result != null) {
                jsonObject.put("wx_pay_result", wx_pay_result.toJson());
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
     * The nested result objects are shared with the other instance, not copied.
     */
    public PaysPayData update(PaysPayData o) {
        if (o.ali_pay_result != null) {
            ali_pay_result = o.ali_pay_result;
        }
        if (o.iap_result != null) {
            iap_result = o.iap_result;
        }
        if (o.pays != null) {
            pays = o.pays;
        }
        if (o.wx_pay_result != null) {
            wx_pay_result = o.wx_pay_result;
        }

        return this;
    }
}
