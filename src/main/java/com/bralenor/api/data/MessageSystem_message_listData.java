/*
 * Holds a page of system message items together with paging info, and maps it to and from org.json
 * objects. Parsing adds a MessageTable for each entry under list and always creates a PageInfoData
 * from pageInfo. Serializing writes list as an array, even when it is empty, and pageInfo whenever
 * it is set. update copies references to the other instance's non-null fields.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.MessageTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统消息列表
 */
public class MessageSystem_message_listData {
    public PageInfoData pageInfo;
    public ArrayList<MessageTable> list = new ArrayList<MessageTable>();

    public MessageSystem_message_listData() {

    }


    public static MessageSystem_message_listData instance;

    public static MessageSystem_message_listData getInstance() {
        if (instance == null) {
            instance = new MessageSystem_message_listData();
        }
        return instance;
    }

    public MessageSystem_message_listData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Null input returns null; otherwise items are appended to the current list, so calling this
     * twice on one instance keeps both batches.
     */
    public MessageSystem_message_listData fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        try {
            // Absent or non-array list leaves the list as it was. A non-object entry throws inside
            // the loop, which ends the read at that entry while keeping the items before it.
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

        // Always assigned a new object, so after any parse pageInfo is non-null even if the key is
        // missing; the output then carries "pageInfo":{}.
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
     * Afterwards both instances point at the same list, so adding to one adds to the other.
     */
    public MessageSystem_message_listData update(MessageSystem_message_listData o) {
        if (o.list != null) {
            list = o.list;
        }
        if (o.pageInfo != null) {
            pageInfo = o.pageInfo;
        }

        return this;
    }
}
