/*
 * Represents one entry of a text list, with summary, image, body text, title and URL strings,
 * mapped to and from an org.json object. Each field is handled on its own in every method, so
 * adding a field means touching fromJson, toJson and update alike.
 */
package com.bralenor.api.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本型列表
 */
public class Text_listData {
    public String abst;//摘要
    public String img;
    public String text;
    public String title;
    public String url;

    public static Text_listData instance;

    public static Text_listData getInstance() {
        if (instance == null) {
            instance = new Text_listData();
        }
        return instance;
    }


    public Text_listData() {

    }

    public Text_listData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Null input returns null; otherwise all five fields are assigned, each as an empty string
     * when its key is missing, so for example {"title":"A"} leaves abst, img, text and url empty.
     */
    public Text_listData fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        if (jsonObject.optString("abst") != null) {
            abst = jsonObject.optString("abst");
        }

        if (jsonObject.optString("img") != null) {
            img = jsonObject.optString("img");
        }

        if (jsonObject.optString("text") != null) {
            text = jsonObject.optString("text");
        }

        if (jsonObject.optString("title") != null) {
            title = jsonObject.optString("title");
        }

        if (jsonObject.optString("url") != null) {
            url = jsonObject.optString("url");
        }


        return this;
    }

    /**
     * Keys appear only for non-null fields; after a parse every field is non-null, so all five
     * keys are written.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            if (abst != null) {
                jsonObject.put("abst", abst);
            }

            if (img != null) {
                jsonObject.put("img", img);
            }

            if (text != null) {
                jsonObject.put("text", text);
            }

            if (title != null) {
                jsonObject.put("title", title);
            }

            if (url != null) {
                jsonObject.put("url", url);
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
     * Copies the other entry's non-null strings over this one; fields that are null there stay as
     * they are here.
     */
    public Text_listData update(Text_listData o) {
        if (o.abst != null) {
            abst = o.abst;
        }
        if (o.img != null) {
            img = o.img;
        }
        if (o.text != null) {
            text = o.text;
        }
        if (o.title != null) {
            title = o.title;
        }
        if (o.url != null) {
            url = o.url;
        }

        return this;
    }
}
