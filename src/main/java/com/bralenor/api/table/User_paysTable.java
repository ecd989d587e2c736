/*
 * Carries a fifteen-field text record between JSON and fields. Reading goes through fromJson,
 * either called directly or from the JSON constructor; writing goes through toJson, which toString
 * also uses. update lays the non-null fields of another record over this one, field by field. The
 * fields are plain strings, so prices and times are stored exactly as the text that came in.
 * getInstance lazily creates one shared object.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class User_paysTable {
  public String add_time;
  public String coin;
  public String id;
  public String pays;
  public String pays_data;
  public String pays_price;
  public String pays_sn;
  public String pays_status;
  public String pays_time;
  public String prices;
  public String remark;
  public String status;
  public String type;
  public String uid;
  public String uname;

  /**
   * Shared object for getInstance; since the field is public and static, any change to it is seen
   * by every caller.
   */
  public static User_paysTable instance;

  public static User_paysTable getInstance() {
    if (instance == null) {
      instance = new User_paysTable();
    }
    return instance;
  }
  public String getShortName() { return "user_pays"; }

  public User_paysTable(){
    
  }
  
  /**
   * A null json leaves every field null, because fromJson returns before touching anything and its
   * result is dropped.
   */
  public User_paysTable(JSONObject json) {
    this.fromJson(json);
  }

  public User_paysTable fromJson(JSONObject json) {
    if (json == null) return null;

    // A number in the JSON is stored as its text, so {"pays_price":9.5} gives "9.5", and an absent
    // key gives "" rather than null.
    if(json.optString("add_time")!= null) this.add_time = json.optString("add_time");
    if(json.optString("coin")!= null) this.coin = json.optString("coin");
    if(json.optString("id")!= null) this.id = json.optString("id");
    if(json.optString("pays")!= null) this.pays = json.optString("pays");
    if(json.optString("pays_data")!= null) this.pays_data = json.optString("pays_data");
    if(json.optString("pays_price")!= null) this.pays_price = json.optString("pays_price");
    if(json.optString("pays_sn")!= null) this.pays_sn = json.optString("pays_sn");
    if(json.optString("pays_status")!= null) this.pays_status = json.optString("pays_status");
    if(json.optString("pays_time")!= null) this.pays_time = json.optString("pays_time");
    if(json.optString("prices")!= null) this.prices = json.optString("prices");
    if(json.optString("remark")!= null) this.remark = json.optString("remark");
    if(json.optString("status")!= null) this.status = json.optString("status");
    if(json.optString("type")!= null) this.type = json.optString("type");
    if(json.optString("uid")!= null) this.uid = json.optString("uid");
    if(json.optString("uname")!= null) this.uname = json.optString("uname");
    return this;
  }

  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    // Each key matches the name fromJson reads, so passing this output back to fromJson restores
    // every non-null field.
    try {
      if(this.add_time != null) json.put("add_time",this.add_time);
      if(this.coin != null) json.put("coin",this.coin);
      if(this.id != null) json.put("id",this.id);
      if(this.pays != null) json.put("pays",this.pays);
      if(this.pays_data != null) json.put("pays_data",this.pays_data);
      if(this.pays_price != null) json.put("pays_price",this.pays_price);
      if(this.pays_sn != null) json.put("pays_sn",this.pays_sn);
      if(this.pays_status != null) json.put("pays_status",this.pays_status);
      if(this.pays_time != null) json.put("pays_time",this.pays_time);
      if(this.prices != null) json.put("prices",this.prices);
      if(this.remark != null) json.put("remark",this.remark);
      if(this.status != null) json.put("status",this.status);
      if(this.type != null) json.put("type",this.type);
      if(this.uid != null) json.put("uid",this.uid);
      if(this.uname != null) json.put("uname",this.uname);
    } catch (JSONException e) {
      // A JSONException is printed and swallowed; the caller gets whatever keys were added before
      // it.
      e.printStackTrace();
    }
    return json;
  }

  @Override
  public String toString() {
    return this.toJson().toString();
  }

  /**
   * The fields are independent, so the order of these copies does not matter; a null other throws
   * NullPointerException on the first line.
   */
  public User_paysTable update(User_paysTable other) {
    if(other.add_time != null) this.add_time = other.add_time;
    if(other.coin != null) this.coin = other.coin;
    if(other.id != null) this.id = other.id;
    if(other.pays != null) this.pays = other.pays;
    if(other.pays_data != null) this.pays_data = other.pays_data;
    if(other.pays_price != null) this.pays_price = other.pays_price;
    if(other.pays_sn != null) this.pays_sn = other.pays_sn;
    if(other.pays_status != null) this.pays_status = other.pays_status;
    if(other.pays_time != null) this.pays_time = other.pays_time;
    if(other.prices != null) this.prices = other.prices;
    if(other.remark != null) this.remark = other.remark;
    if(other.status != null) this.status = other.status;
    if(other.type != null) this.type = other.type;
    if(other.uid != null) this.uid = other.uid;
    if(other.uname != null) this.uname = other.uname;
    return this;
  }
}
