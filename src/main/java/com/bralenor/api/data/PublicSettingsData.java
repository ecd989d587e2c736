/*
 * Holds shared settings: two review flags, a minimum price, a score apply fee and a score step,
 * all kept as strings and mapped to and from an org.json object. The class does not interpret the
 * values, so the flag meaning and number parsing rest with callers. getInstance gives one lazily
 * created shared object that holds nothing until it is filled through fromJson or update.
 */
package com.bralenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共配置
 */
public class PublicSettingsData {
    /**
     * The flags and amounts are raw text as received; optString turns a JSON number such as 10
     * into "10", and a true value into "true".
     */
    public String is_android_review;
    public String is_ios_review;
    public String min_price;
    public String score_apply_fee;
    public String score_step;

    public static PublicSettingsData instance;

    public static PublicSettingsData getInstance() {
        if (instance == null) {
            instance = new PublicSettingsData();
        }
        return instance;
    }

    public PublicSettingsData() {

    }

    public PublicSettingsData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Each key is read on its own, so a payload carrying only min_price still sets the other four
     * fields, to empty strings.
     */
    public PublicSettingsData fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        if (jsonObject.optString("is_android_review") != null) {
            is_android_review = jsonObject.optString("is_android_review");
        }
        if (jsonObject.optString("is_ios_review") != null) {
            is_ios_review = jsonObject.optString("is_ios_review");
        }
        if (jsonObject.optString("min_price") != null) {
            min_price = jsonObject.optString("min_price");
        }
        if (jsonObject.optString("score_apply_fee") != null) {
            score_apply_fee = jsonObject.optString("score_apply_fee");
        }
        if (jsonObject.optString("score_step") != null) {
            score_step = jsonObject.optString("score_step");
        }

        return this;
    }

    /**
     * Each non-null field becomes a string value; no type is restored, so a price read from a
     * number is written back as text.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            if (is_android_review != null) {
                jsonObject.put("is_android_review", is_android_review);
            }
            if (is_ios_review != null) {
                jsonObject.put("is_ios_review", is_ios_review);
            }
            if (min_price != null) {
                jsonObject.put("min_price", min_price);
            }
            if (score_apply_fee != null) {
                jsonObject.put("score_apply_fee", score_apply_fee);
            }
            if (score_step != null) {
                jsonObject.put("score_step", score_step);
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
     * Merging a partial settings object keeps the current values wherever the argument's fields
     * are null.
     */
    public PublicSettingsData update(PublicSettingsData o) {
        if (o.is_android_review != null) {
            is_android_review = o.is_android_review;
        }
        if (o.is_ios_review != null) {
            is_ios_review = o.is_ios_review;
        }
        if (o.min_price != null) {
            min_price = o.min_price;
        }
        if (o.score_apply_fee != null) {
            score_apply_fee = o.score_apply_fee;
        }
        if (o.score_step != null) {
            score_step = o.score_step;
        }

        return this;
    }
}
