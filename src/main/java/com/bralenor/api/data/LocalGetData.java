/*
 * Holds one response made of two ad lists, a category list, a city string and a list of items, and
 * converts it to and from org.json objects. fromJson walks each named array, builds one element
 * per entry through that element type's own fromJson, and appends it. toJson rebuilds the same
 * keys through each element's toJson. update takes non-null fields from another instance by
 * reference, and getInstance hands out one lazily created shared instance.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.AdTable;
import com.bralenor.api.table.ZhuanTable;
import com.bralenor.api.table.Zhuan_cateTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalGetData {
    /**
     * The list fields start empty rather than null, so toJson and size checks work before anything
     * is parsed.
     */
    public ArrayList<AdTable> ad_list1 = new ArrayList<AdTable>();
    public ArrayList<AdTable> ad_list2 = new ArrayList<AdTable>();
    public ArrayList<Zhuan_cateTable> cate_list = new ArrayList<Zhuan_cateTable>();
    public String city;
    public ArrayList<ZhuanTable> list = new ArrayList<ZhuanTable>();

    public LocalGetData() {

    }

    public static LocalGetData instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards; it
     * stays empty until a caller parses into it or updates it.
     */
    public static LocalGetData getInstance() {
        if (instance == null) {
            instance = new LocalGetData();
        }
        return instance;
    }

    /**
     * The return value of fromJson is discarded here, so a null argument gives an empty object
     * rather than null.
     */
    public LocalGetData(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Returns null only for null input and otherwise this. Parsed items are appended to what the
     * lists already hold, so two calls on a payload with three ad_list1 entries leave six.
     */
    public LocalGetData fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        try {
            // optJSONArray gives null when the key is absent or is not an array, and that list is
            // then left as it was. Each array has its own try, so a failure in one does not stop
            // the others from being read.
            JSONArray jsonArray = jsonObject.optJSONArray("ad_list1");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws for an entry that is not an object. The catch sits
                    // outside the loop, so entries before it stay added and the rest of this array
                    // is skipped.
                    JSONObject jo = jsonArray.getJSONObject(i);
                    AdTable item = new AdTable();
                    item.fromJson(jo);
                    ad_list1.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONArray jsonArray = jsonObject.optJSONArray("ad_list2");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    AdTable item = new AdTable();
                    item.fromJson(jo);
                    ad_list2.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONArray jsonArray = jsonObject.optJSONArray("cate_list");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    Zhuan_cateTable item = new Zhuan_cateTable();
                    item.fromJson(jo);
                    cate_list.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // optString returns an empty string for a missing key, so city becomes empty rather than
        // staying null.
        if (jsonObject.optString("city") != null) {
            city = jsonObject.optString("city");
        }

        try {
            JSONArray jsonArray = jsonObject.optJSONArray("list");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    ZhuanTable item = new ZhuanTable();
                    item.fromJson(jo);
                    list.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return this;
    }

    /**
     * Every list key is always written, as an empty array when its list is empty; city is written
     * only when it is non-null.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < ad_list1.size(); i++) {
                AdTable item = ad_list1.get(i);
                JSONObject jo = item.toJson();
                jsonArray.put(jo);
            }
            jsonObject.put("ad_list1", jsonArray);

            JSONArray jsonArray1 = new JSONArray();
            for (int i = 0; i < ad_list2.size(); i++) {
                AdTable item = ad_list2.get(i);
                JSONObject jo = item.toJson();
                jsonArray1.put(jo);
            }
            jsonObject.put("ad_list2", jsonArray1);

            JSONArray jsonArray2 = new JSONArray();
            for (int i = 0; i < cate_list.size(); i++) {
                Zhuan_cateTable item = cate_list.get(i);
                JSONObject jo = item.toJson();
                jsonArray2.put(jo);
            }
            jsonObject.put("cate_list", jsonArray2);

            if (city != null) {
                jsonObject.put("city", city);
            }

            JSONArray jsonArray3 = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                ZhuanTable item = list.get(i);
                JSONObject jo = item.toJson();
                jsonArray3.put(jo);
            }
            jsonObject.put("list", jsonArray3);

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
     * Assigns references, not copies, so both instances then share the same list objects and a
     * change through one shows in the other. Passing null throws NullPointerException.
     */
    public LocalGetData update(LocalGetData o) {
        if (o.ad_list1 != null) {
            ad_list1 = o.ad_list1;
        }
        if (o.ad_list2 != null) {
            ad_list2 = o.ad_list2;
        }
        if (o.cate_list != null) {
            cate_list = o.cate_list;
        }
        if (o.city != null) {
            city = o.city;
        }
        if (o.list != null) {
            list = o.list;
        }

        return this;
    }
}
