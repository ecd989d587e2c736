/*
 * Holds one record of twenty public string fields and converts it to and from JSON. fromJson reads
 * each listed key through optString, toJson writes only the non-null fields, toString prints that
 * JSON, and update copies another instance's non-null fields over this one. getInstance lazily
 * creates one shared object, which these methods can fill and refresh in place, since each of them
 * returns the same object.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class User_applyTable {
    public String add_time;
    public String admin_remark;
    public String apply_sn;
    public String fee;
    public String id;
    public String pay_account;
    public String pay_method;
    public String pay_msg;
    public String pay_sn;
    public String pay_status;
    public String pay_time;
    public String price;
    public String realname;
    public String remark;
    public String score;
    public String status;
    public String tele;
    public String total;
    public String uid;
    public String uname;

    public static User_applyTable instance;
    /**
     * Returns the shared object, creating it with all fields null on the first call, or again
     * whenever the public field has been set back to null.
     */
    public static User_applyTable getInstance() {
        if(instance == null) {
            instance = new User_applyTable();
        }
        return instance;
    }

    public User_applyTable() {
    }

    /**
     * Fixed label "user_apply", independent of the record's contents.
     */
    public String getShortName() {
        return "user_apply";
    }

    /**
     * Delegates to fromJson; a null json leaves all fields null, because the constructor discards
     * fromJson's null result.
     */
    public User_applyTable(JSONObject json) {
        fromJson(json);
    }

    public User_applyTable fromJson(JSONObject json) {
        if (json == null) return null;
        // Because optString returns a non-null default for a missing key, each assignment here
        // runs on every call: {"fee":2.5} gives fee the string "2.5" and gives every other field
        // that default.
        if (json.optString("add_time") != null) this.add_time = json.optString("add_time");
        if (json.optString("admin_remark") != null) this.admin_remark = json.optString("admin_remark");
        if (json.optString("apply_sn") != null) this.apply_sn = json.optString("apply_sn");
        if (json.optString("fee") != null) this.fee = json.optString("fee");
        if (json.optString("id") != null) this.id = json.optString("id");
        if (json.optString("pay_account") != null) this.pay_account = json.optString("pay_account");
        if (json.optString("pay_method") != null) this.pay_method = json.optString("pay_method");
        if (json.optString("pay_msg") != null) this.pay_msg = json.optString("pay_msg");
        if (json.optString("pay_sn") != null) this.pay_sn = json.optString("pay_sn");
        if (json.optString("pay_status") != null) this.pay_status = json.optString("pay_status");
        if (json.optString("pay_time") != null) this.pay_time = json.optString("pay_time");
        if (json.optString("price") != null) this.price = json.optString("price");
        if (json.optString("realname") != null) this.realname = json.optString("realname");
        if (json.optString("remark") != null) this.remark = json.optString("remark");
        if (json.optString("score") != null) this.score = json.optString("score");
        if (json.optString("status") != null) this.status = json.optString("status");
        if (json.optString("tele") != null) this.tele = json.optString("tele");
        if (json.optString("total") != null) this.total = json.optString("total");
        if (json.optString("uid") != null) this.uid = json.optString("uid");
        if (json.optString("uname") != null) this.uname = json.optString("uname");
        return this;
    }

    public JSONObject toJson() {
        // Only non-null fields become entries, so an object built by the no-argument constructor
        // serialises to an empty JSON object.
        JSONObject json = new JSONObject();
        try {
            if (this.add_time != null) json.put("add_time", this.add_time);
            if (this.admin_remark != null) json.put("admin_remark", this.admin_remark);
            if (this.apply_sn != null) json.put("apply_sn", this.apply_sn);
            if (this.fee != null) json.put("fee", this.fee);
            if (this.id != null) json.put("id", this.id);
            if (this.pay_account != null) json.put("pay_account", this.pay_account);
            if (this.pay_method != null) json.put("pay_method", this.pay_method);
            if (this.pay_msg != null) json.put("pay_msg", this.pay_msg);
            if (this.pay_sn != null) json.put("pay_sn", this.pay_sn);
            if (this.pay_status != null) json.put("pay_status", this.pay_status);
            if (this.pay_time != null) json.put("pay_time", this.pay_time);
            if (this.price != null) json.put("price", this.price);
            if (this.realname != null) json.put("realname", this.realname);
            if (this.remark != null) json.put("remark", this.remark);
            if (this.score != null) json.put("score", this.score);
            if (this.status != null) json.put("status", this.status);
            if (this.tele != null) json.put("tele", this.tele);
            if (this.total != null) json.put("total", this.total);
            if (this.uid != null) json.put("uid", this.uid);
            if (this.uname != null) json.put("uname", this.uname);
        } catch (JSONException e) {
            // An exception from put is printed and not rethrown; the partly filled object is still
            // returned.
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * Overwrites each field for which obj holds a non-null value and keeps the rest, then returns
     * this; obj must be non-null, or the first field access throws NullPointerException.
     */
    public User_applyTable update(User_applyTable obj) {
        if (obj.add_time != null) this.add_time = obj.add_time;
        if (obj.admin_remark != null) this.admin_remark = obj.admin_remark;
        if (obj.apply_sn != null) this.apply_sn = obj.apply_sn;
        if (obj.fee != null) this.fee = obj.fee;
        if (obj.id != null) this.id = obj.id;
        if (obj.pay_account != null) this.pay_account = obj.pay_account;
        if (obj.pay_method != null) this.pay_method = obj.pay_method;
        if (obj.pay_msg != null) this.pay_msg = obj.pay_msg;
        if (obj.pay_sn != null) this.pay_sn = obj.pay_sn;
        if (obj.pay_status != null) this.pay_status = obj.pay_status;
        if (obj.pay_time != null) this.pay_time = obj.pay_time;
        if (obj.price != null) this.price = obj.price;
        if (obj.realname != null) this.realname = obj.realname;
        if (obj.remark != null) this.remark = obj.remark;
        if (obj.score != null) this.score = obj.score;
        if (obj.status != null) this.status = obj.status;
        if (obj.tele != null) this.tele = obj.tele;
        if (obj.total != null) this.total = obj.total;
        if (obj.uid != null) this.uid = obj.uid;
        if (obj.uname != null) this.uname = obj.uname;
        return this;
    }

}
