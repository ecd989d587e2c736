/*
 * Holds page, perPage and totalPage as plain strings and maps them to and from an org.json object.
 * Nothing is converted to a number, so callers parse the values themselves.
 */
package com.bralenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页信息
 */
public class PageInfoData {
    public String page;
    public String perPage;
    public String totalPage;

    public static PageInfoData instance;

    public static PageInfoData getInstance() {
        if (instance == null) {
            instance = new PageInfoData();
        }
        return instance;
    }


    public PageInfoData() {

    }

    public PageInfoData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * optString turns a number into its text and gives an empty string for a missing key. For
     * example, {"page":2} yields page "2", with perPage and totalPage both empty, so after a parse
     * every field is non-null.
     */
    public PageInfoData fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        if (jsonObject.optString("page") != null) {
            page = jsonObject.optString("page");
        }
        if (jsonObject.optString("perPage") != null) {
            perPage = jsonObject.optString("perPage");
        }
        if (jsonObject.optString("totalPage") != null) {
            totalPage = jsonObject.optString("totalPage");
        }

        return this;
    }

    /**
     * Only non-null fields are written, so a fresh object, or one built from a null object,
     * serializes to {}.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            if (page != null) {
                jsonObject.put("page", page);
            }
            if (perPage != null) {
                jsonObject.put("perPage", perPage);
            }
            if (totalPage != null) {
                jsonObject.put("totalPage", totalPage);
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
     * Fields that are null in the other instance keep their current value here.
     */
    public PageInfoData update(PageInfoData o) {
        if (o.page != null) {
            page = o.page;
        }
        if (o.perPage != null) {
            perPage = o.perPage;
        }
        if (o.totalPage != null) {
            totalPage = o.totalPage;
        }

        return this;
    }
}
