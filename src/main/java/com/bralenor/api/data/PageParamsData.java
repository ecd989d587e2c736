/*
 * Carries the sort and paging parameters of a list request (order, order_by, page, perPage) as
 * strings, and maps them to and from an org.json object. update overlays the other instance's
 * non-null values on this one, so a base set of parameters can be adjusted field by field.
 */
package com.bralenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表分页参数
 */
public class PageParamsData {
    public String order;
    public String order_by;
    public String page;
    public String perPage;

    public static PageParamsData instance;

    public static PageParamsData getInstance() {
        if (instance == null) {
            instance = new PageParamsData();
        }
        return instance;
    }


    public PageParamsData() {

    }

    public PageParamsData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Each key read with optString becomes an empty string when absent, not null. An empty order
     * therefore comes from a missing key as well as from an explicit "".
     */
    public PageParamsData fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        if (jsonObject.optString("order") != null) {
            order = jsonObject.optString("order");
        }

        if (jsonObject.optString("order_by") != null) {
            order_by = jsonObject.optString("order_by");
        }

        if (jsonObject.optString("page") != null) {
            page = jsonObject.optString("page");
        }

        if (jsonObject.optString("perPage") != null) {
            perPage = jsonObject.optString("perPage");
        }


        return this;
    }

    /**
     * A null field is left out of the object, so only parameters that have been set reach the
     * output; a field holding an empty string is still written.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            if (order != null) {
                jsonObject.put("order", order);
            }

            if (order_by != null) {
                jsonObject.put("order_by", order_by);
            }

            if (page != null) {
                jsonObject.put("page", page);
            }

            if (perPage != null) {
                jsonObject.put("perPage", perPage);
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
     * Lets a caller change one parameter, for example page "3", while order, order_by and perPage
     * keep their values, as long as those are null in the argument.
     */
    public PageParamsData update(PageParamsData o) {
        if (o.order != null) {
            order = o.order;
        }

        if (o.order_by != null) {
            order_by = o.order_by;
        }

        if (o.page != null) {
            page = o.page;
        }

        if (o.perPage != null) {
            perPage = o.perPage;
        }

        return this;
    }
}
