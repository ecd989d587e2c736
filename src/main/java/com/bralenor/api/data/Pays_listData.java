/*
 * Describes one payment option, with an image, a method code and a title, and maps it to and from
 * an org.json object. All three fields are strings that go through fromJson, toJson and update in
 * the same way.
 */
package com.bralenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付方式
 */
public class Pays_listData {
    public String img;
    public String pays;
    public String title;

    public static Pays_listData instance;

    public static Pays_listData getInstance() {
        if (instance == null) {
            instance = new Pays_listData();
        }
        return instance;
    }


    public Pays_listData() {

    }

    public Pays_listData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * A missing key gives an empty string, so a parsed option always has non-null img, pays and
     * title, possibly empty.
     */
    public Pays_listData fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        if (jsonObject.optString("img") != null) {
            img = jsonObject.optString("img");
        }

        if (jsonObject.optString("pays") != null) {
            pays = jsonObject.optString("pays");
        }

        if (jsonObject.optString("title") != null) {
            title = jsonObject.optString("title");
        }


        return this;
    }

    /**
     * Builds a new object on each call; null fields are left out, while empty strings are kept.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            if (img != null) {
                jsonObject.put("img", img);
            }

            if (pays != null) {
                jsonObject.put("pays", pays);
            }

            if (title != null) {
                jsonObject.put("title", title);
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
     * Only non-null fields of the argument overwrite this one; the same null checks as toJson
     * apply.
     */
    public Pays_listData update(Pays_listData o) {
        if (o.img != null) {
            img = o.img;
        }
        if (o.pays != null) {
            pays = o.pays;
        }
        if (o.title != null) {
            title = o.title;
        }

        return this;
    }
}
