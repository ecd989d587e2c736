/*
 * Holds one user record as public string fields and moves it between JSON and the object. fromJson
 * reads each listed key through optString into the matching field, toJson writes back only the
 * fields that are non-null, and toString prints that JSON text. update merges another instance's
 * non-null fields into this one, so a partial record can refresh a fuller one. getInstance lazily
 * creates a single shared object, and because fromJson and update both modify and return the same
 * object, callers can fill and refresh that shared instance repeatedly.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTable {
    /**
     * Every attribute is a public String, so count- or flag-like values such as fans_count or
     * is_auth keep their text form; a JSON number 12 read by fromJson becomes the string "12", and
     * toJson writes it back as a JSON string rather than a number.
     */
    public String abst;
    public String address;
    public String alipay_account;
    public String area;
    public String area_id;
    public String bank_id;
    public String bank_name;
    public String bank_status;
    public String bank_title;
    public String birthday;
    public String city;
    public String city_id;
    public String coin;
    public String email;
    public String fans_count;
    public String id;
    public String img;
    public String invite_code;
    public String invite_pid;
    public String invite_u1;
    public String invite_u2;
    public String invite_u3;
    public String invite_uid;
    public String is_auth;
    public String is_live;
    public String is_user;
    public String is_weixin_bind;
    public String last_ip;
    public String last_time;
    public String level_id;
    public String msg_count;
    public String openid;
    public String password;
    public String phone;
    public String price;
    public String province;
    public String province_id;
    public String realname;
    public String reg_ip;
    public String reg_time;
    public String reg_type;
    public String sale_id;
    public String sale_name;
    public String score;
    public String score_apply;
    public String score_apply_fail;
    public String score_hand;
    public String score_invite;
    public String score_item;
    public String sex;
    public String sr;
    public String status;
    public String tele;
    public String token;
    public String type;
    public String username;
    public String weixin;

    /**
     * Shared object handed out by getInstance; it is public and non-final, so any code may replace
     * it or set it to null, after which the next getInstance call builds a new object with every
     * field null.
     */
    public static UserTable instance;
    /**
     * Creates the shared object on the first call, while the field is still null, and returns that
     * same reference on later calls; the object starts with every field null until fromJson or
     * update fills it.
     */
    public static UserTable getInstance() {
        if(instance == null) {
            instance = new UserTable();
        }
        return instance;
    }

    /**
     * Leaves every field null, so toJson on a fresh object yields an empty JSON object, and update
     * into it copies whatever the argument has set.
     */
    public UserTable() {
    }

    /**
     * Returns the fixed label "user" whatever the fields hold.
     */
    public String getShortName() {
        return "user";
    }

    /**
     * Fills the new object through fromJson; when json is null, fromJson returns early and the
     * constructed object still exists with all fields null, because a constructor cannot pass on
     * fromJson's null result.
     */
    public UserTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * Copies each listed key into its field in place and returns this so calls can be chained, or
     * returns null when json is null; keys not listed are ignored, and calling it on the shared
     * instance replaces that instance's values.
     */
    public UserTable fromJson(JSONObject json) {
        if (json == null) return null;
        // optString turns any present value into its text and gives a non-null default for an
        // absent key, so these null checks skip nothing: input carrying only {"id":"7"} sets id to
        // "7" and sets every other field to that default instead of leaving it untouched.
        if (json.optString("abst") != null) this.abst = json.optString("abst");
        if (json.optString("address") != null) this.address = json.optString("address");
        if (json.optString("alipay_account") != null) this.alipay_account = json.optString("alipay_account");
        if (json.optString("area") != null) this.area = json.optString("area");
        if (json.optString("area_id") != null) this.area_id = json.optString("area_id");
        if (json.optString("bank_id") != null) this.bank_id = json.optString("bank_id");
        if (json.optString("bank_name") != null) this.bank_name = json.optString("bank_name");
        if (json.optString("bank_status") != null) this.bank_status = json.optString("bank_status");
        if (json.optString("bank_title") != null) this.bank_title = json.optString("bank_title");
        if (json.optString("birthday") != null) this.birthday = json.optString("birthday");
        if (json.optString("city") != null) this.city = json.optString("city");
        if (json.optString("city_id") != null) this.city_id = json.optString("city_id");
        if (json.optString("coin") != null) this.coin = json.optString("coin");
        if (json.optString("email") != null) this.email = json.optString("email");
        if (json.optString("fans_count") != null) this.fans_count = json.optString("fans_count");
        if (json.optString("id") != null) this.id = json.optString("id");
        if (json.optString("img") != null) this.img = json.optString("img");
        if (json.optString("invite_code") != null) this.invite_code = json.optString("invite_code");
        if (json.optString("invite_pid") != null) this.invite_pid = json.optString("invite_pid");
        if (json.optString("invite_u1") != null) this.invite_u1 = json.optString("invite_u1");
        if (json.optString("invite_u2") != null) this.invite_u2 = json.optString("invite_u2");
        if (json.optString("invite_u3") != null) this.invite_u3 = json.optString("invite_u3");
        if (json.optString("invite_uid") != null) this.invite_uid = json.optString("invite_uid");
        if (json.optString("is_auth") != null) this.is_auth = json.optString("is_auth");
        if (json.optString("is_live") != null) this.is_live = json.optString("is_live");
        if (json.optString("is_user") != null) this.is_user = json.optString("is_user");
        if (json.optString("is_weixin_bind") != null) this.is_weixin_bind = json.optString("is_weixin_bind");
        if (json.optString("last_ip") != null) this.last_ip = json.optString("last_ip");
        if (json.optString("last_time") != null) this.last_time = json.optString("last_time");
        if (json.optString("level_id") != null) this.level_id = json.optString("level_id");
        if (json.optString("msg_count") != null) this.msg_count = json.optString("msg_count");
        if (json.optString("openid") != null) this.openid = json.optString("openid");
        if (json.optString("password") != null) this.password = json.optString("password");
        if (json.optString("phone") != null) this.phone = json.optString("phone");
        if (json.optString("price") != null) this.price = json.optString("price");
        if (json.optString("province") != null) this.province = json.optString("province");
        if (json.optString("province_id") != null) this.province_id = json.optString("province_id");
        if (json.optString("realname") != null) this.realname = json.optString("realname");
        if (json.optString("reg_ip") != null) this.reg_ip = json.optString("reg_ip");
        if (json.optString("reg_time") != null) this.reg_time = json.optString("reg_time");
        if (json.optString("reg_type") != null) this.reg_type = json.optString("reg_type");
        if (json.optString("sale_id") != null) this.sale_id = json.optString("sale_id");
        if (json.optString("sale_name") != null) this.sale_name = json.optString("sale_name");
        if (json.optString("score") != null) this.score = json.optString("score");
        if (json.optString("score_apply") != null) this.score_apply = json.optString("score_apply");
        if (json.optString("score_apply_fail") != null) this.score_apply_fail = json.optString("score_apply_fail");
        if (json.optString("score_hand") != null) this.score_hand = json.optString("score_hand");
        if (json.optString("score_invite") != null) this.score_invite = json.optString("score_invite");
        if (json.optString("score_item") != null) this.score_item = json.optString("score_item");
        if (json.optString("sex") != null) this.sex = json.optString("sex");
        if (json.optString("sr") != null) this.sr = json.optString("sr");
        if (json.optString("status") != null) this.status = json.optString("status");
        if (json.optString("tele") != null) this.tele = json.optString("tele");
        if (json.optString("token") != null) this.token = json.optString("token");
        if (json.optString("type") != null) this.type = json.optString("type");
        if (json.optString("username") != null) this.username = json.optString("username");
        if (json.optString("weixin") != null) this.weixin = json.optString("weixin");
        return this;
    }

    /**
     * Builds a new JSONObject holding one string entry per non-null field, so fields that were
     * never set stay out of the output, while every field filled by fromJson, including those
     * given optString's default, is written.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.abst != null) json.put("abst", this.abst);
            if (this.address != null) json.put("address", this.address);
            if (this.alipay_account != null) json.put("alipay_account", this.alipay_account);
            if (this.area != null) json.put("area", this.area);
            if (this.area_id != null) json.put("area_id", this.area_id);
            if (this.bank_id != null) json.put("bank_id", this.bank_id);
            if (this.bank_name != null) json.put("bank_name", this.bank_name);
            if (this.bank_status != null) json.put("bank_status", this.bank_status);
            if (this.bank_title != null) json.put("bank_title", this.bank_title);
            if (this.birthday != null) json.put("birthday", this.birthday);
            if (this.city != null) json.put("city", this.city);
            if (this.city_id != null) json.put("city_id", this.city_id);
            if (this.coin != null) json.put("coin", this.coin);
            if (this.email != null) json.put("email", this.email);
            if (this.fans_count != null) json.put("fans_count", this.fans_count);
            if (this.id != null) json.put("id", this.id);
            if (this.img != null) json.put("img", this.img);
            if (this.invite_code != null) json.put("invite_code", this.invite_code);
            if (this.invite_pid != null) json.put("invite_pid", this.invite_pid);
            if (this.invite_u1 != null) json.put("invite_u1", this.invite_u1);
            if (this.invite_u2 != null) json.put("invite_u2", this.invite_u2);
            if (this.invite_u3 != null) json.put("invite_u3", this.invite_u3);
            if (this.invite_uid != null) json.put("invite_uid", this.invite_uid);
            if (this.is_auth != null) json.put("is_auth", this.is_auth);
            if (this.is_live != null) json.put("is_live", this.is_live);
            if (this.is_user != null) json.put("is_user", this.is_user);
            if (this.is_weixin_bind != null) json.put("is_weixin_bind", this.is_weixin_bind);
            if (this.last_ip != null) json.put("last_ip", this.last_ip);
            if (this.last_time != null) json.put("last_time", this.last_time);
            if (this.level_id != null) json.put("level_id", this.level_id);
            if (this.msg_count != null) json.put("msg_count", this.msg_count);
            if (this.openid != null) json.put("openid", this.openid);
            if (this.password != null) json.put("password", this.password);
            if (this.phone != null) json.put("phone", this.phone);
            if (this.price != null) json.put("price", this.price);
            if (this.province != null) json.put("province", this.province);
            if (this.province_id != null) json.put("province_id", this.province_id);
            if (this.realname != null) json.put("realname", this.realname);
            if (this.reg_ip != null) json.put("reg_ip", this.reg_ip);
            if (this.reg_time != null) json.put("reg_time", this.reg_time);
            if (this.reg_type != null) json.put("reg_type", this.reg_type);
            if (this.sale_id != null) json.put("sale_id", this.sale_id);
            if (this.sale_name != null) json.put("sale_name", this.sale_name);
            if (this.score != null) json.put("score", this.score);
            if (this.score_apply != null) json.put("score_apply", this.score_apply);
            if (this.score_apply_fail != null) json.put("score_apply_fail", this.score_apply_fail);
            if (this.score_hand != null) json.put("score_hand", this.score_hand);
            if (this.score_invite != null) json.put("score_invite", this.score_invite);
            if (this.score_item != null) json.put("score_item", this.score_item);
            if (this.sex != null) json.put("sex", this.sex);
            if (this.sr != null) json.put("sr", this.sr);
            if (this.status != null) json.put("status", this.status);
            if (this.tele != null) json.put("tele", this.tele);
            if (this.token != null) json.put("token", this.token);
            if (this.type != null) json.put("type", this.type);
            if (this.username != null) json.put("username", this.username);
            if (this.weixin != null) json.put("weixin", this.weixin);
        } catch (JSONException e) {
            // A failing put is only printed and not rethrown, so the method returns whatever
            // entries were added before the failure instead of signalling an error to the caller.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Serialises through toJson, so the text lists the same non-null fields under their JSON keys,
     * and an object with every field null prints as {}.
     */
    public String toString() {
        return toJson().toString();
    }

    /**
     * Merges obj into this object field by field: a non-null value in obj overwrites the current
     * one and a null leaves it as is, so an obj holding only id and token refreshes those two
     * fields and keeps the rest. obj must not be null, because the first field access would throw
     * NullPointerException. Returns this for chaining.
     */
    public UserTable update(UserTable obj) {
        // Only null counts as absent here; any non-null value, empty or not, overwrites, so an obj
        // built by fromJson replaces every field of this object.
        if (obj.abst != null) this.abst = obj.abst;
        if (obj.address != null) this.address = obj.address;
        if (obj.alipay_account != null) this.alipay_account = obj.alipay_account;
        if (obj.area != null) this.area = obj.area;
        if (obj.area_id != null) this.area_id = obj.area_id;
        if (obj.bank_id != null) this.bank_id = obj.bank_id;
        if (obj.bank_name != null) this.bank_name = obj.bank_name;
        if (obj.bank_status != null) this.bank_status = obj.bank_status;
        if (obj.bank_title != null) this.bank_title = obj.bank_title;
        if (obj.birthday != null) this.birthday = obj.birthday;
        if (obj.city != null) this.city = obj.city;
        if (obj.city_id != null) this.city_id = obj.city_id;
        if (obj.coin != null) this.coin = obj.coin;
        if (obj.email != null) this.email = obj.email;
        if (obj.fans_count != null) this.fans_count = obj.fans_count;
        if (obj.id != null) this.id = obj.id;
        if (obj.img != null) this.img = obj.img;
        if (obj.invite_code != null) this.invite_code = obj.invite_code;
        if (obj.invite_pid != null) this.invite_pid = obj.invite_pid;
        if (obj.invite_u1 != null) this.invite_u1 = obj.invite_u1;
        if (obj.invite_u2 != null) this.invite_u2 = obj.invite_u2;
        if (obj.invite_u3 != null) this.invite_u3 = obj.invite_u3;
        if (obj.invite_uid != null) this.invite_uid = obj.invite_uid;
        if (obj.is_auth != null) this.is_auth = obj.is_auth;
        if (obj.is_live != null) this.is_live = obj.is_live;
        if (obj.is_user != null) this.is_user = obj.is_user;
        if (obj.is_weixin_bind != null) this.is_weixin_bind = obj.is_weixin_bind;
        if (obj.last_ip != null) this.last_ip = obj.last_ip;
        if (obj.last_time != null) this.last_time = obj.last_time;
        if (obj.level_id != null) this.level_id = obj.level_id;
        if (obj.msg_count != null) this.msg_count = obj.msg_count;
        if (obj.openid != null) this.openid = obj.openid;
        if (obj.password != null) this.password = obj.password;
        if (obj.phone != null) this.phone = obj.phone;
        if (obj.price != null) this.price = obj.price;
        if (obj.province != null) this.province = obj.province;
        if (obj.province_id != null) this.province_id = obj.province_id;
        if (obj.realname != null) this.realname = obj.realname;
        if (obj.reg_ip != null) this.reg_ip = obj.reg_ip;
        if (obj.reg_time != null) this.reg_time = obj.reg_time;
        if (obj.reg_type != null) this.reg_type = obj.reg_type;
        if (obj.sale_id != null) this.sale_id = obj.sale_id;
        if (obj.sale_name != null) this.sale_name = obj.sale_name;
        if (obj.score != null) this.score = obj.score;
        if (obj.score_apply != null) this.score_apply = obj.score_apply;
        if (obj.score_apply_fail != null) this.score_apply_fail = obj.score_apply_fail;
        if (obj.score_hand != null) this.score_hand = obj.score_hand;
        if (obj.score_invite != null) this.score_invite = obj.score_invite;
        if (obj.score_item != null) this.score_item = obj.score_item;
        if (obj.sex != null) this.sex = obj.sex;
        if (obj.sr != null) this.sr = obj.sr;
        if (obj.status != null) this.status = obj.status;
        if (obj.tele != null) this.tele = obj.tele;
        if (obj.token != null) this.token = obj.token;
        if (obj.type != null) this.type = obj.type;
        if (obj.username != null) this.username = obj.username;
        if (obj.weixin != null) this.weixin = obj.weixin;

        return this;
    }

}
