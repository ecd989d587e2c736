/*
 * Holds one page of message items plus paging info, and converts it to and from org.json objects.
 * fromJson appends a MessageTable for each entry of the list array, then builds a new PageInfoData
 * from the pageInfo object. toJson writes both back, and update takes the other instance's
 * non-null fields by reference.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.MessageTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListsData {
    public PageInfoData pageInfo;
    public ArrayList<MessageTable> list = new ArrayList<MessageTable>();

    public MessageListsData() {

    }


    public static MessageListsData instance;

    public static MessageListsData getInstance() {
        if (instance == null) {
            instance = new MessageListsData();
        }
        return instance;
    }

    public MessageListsData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Items are appended, not replaced, so parsing into a reused instance, such as the one from
     * getInstance, adds to the earlier page.
     */
    public MessageListsData fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        try {
            // A missing list key leaves the list unchanged. An entry that is not an object stops
            // the loop there, and earlier items are kept.
            JSONArray jsonArray = jsonObject.optJSONArray("list");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    MessageTable item = new MessageTable();
                    item.fromJson(jo);
                    list.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Built even when pageInfo is absent; the null it receives leaves its fields null, so
        // toJson then writes pageInfo as {}.
        pageInfo = new PageInfoData(jsonObject.optJSONObject("pageInfo"));
        return this;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                MessageTable item = list.get(i);
                JSONObject jo = item.toJson();
                jsonArray.put(jo);
            }
            jsonObject.put("list", jsonArray);

            if (pageInfo != null) {
                jsonObject.put("pageInfo", pageInfo.toJson());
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
     * Shares the other instance's list and pageInfo objects rather than copying them; a null
     * argument throws NullPointerException.
     */
    public MessageListsData update(MessageListsData o) {
        if (o.list != null) {
            list = o.list;
        }
        if (o.pageInfo != null) {
            pageInfo = o.pageInfo;
        }

        return this;
    }
}
