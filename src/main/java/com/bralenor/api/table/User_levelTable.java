/*
 * Converts a thirteen-field record, all kept as text, between JSON and fields. fromJson and the
 * JSON constructor read it in, toJson and toString write it out, and update merges a second
 * record's non-null fields into this one. Values that look numeric, such as min and max, stay
 * strings; the class does no arithmetic or range check on them. getInstance keeps one lazily built
 * object in a static field.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class User_levelTable {
  public String consume_amount;
  public String id;
  public String img;
  public String level_1_num;
  public String level_3_num;
  public String max;
  public String member_nums;
  public String min;
  public String ordid;
  public String pers;
  public String rakebac_level;
  public String status;
  public String title;

  /**
   * Null until the first getInstance call, which creates it; every later call gets this same
   * object.
   */
  public static User_levelTable instance;

  public static User_levelTable getInstance() {
    if (instance == null) {
      instance = new User_levelTable();
    }
    return instance;
  }
  public String getShortName() { return "user_level"; }

  public User_levelTable(){
    
  }
  
  public User_levelTable(JSONObject json) {
    this.fromJson(json);
  }

  /**
   * Fills this object in place and returns it, so new User_levelTable().fromJson(json) and the
   * JSON constructor give the same fields.
   */
  public User_levelTable fromJson(JSONObject json) {
    if (json == null) return null;

    // From {"min":0,"max":100}, min becomes "0" and max "100", and the eleven absent keys become
    // "" through optString's default.
    if(json.optString("consume_amount")!= null) this.consume_amount = json.optString("consume_amount");
    if(json.optString("id")!= null) this.id = json.optString("id");
    if(json.optString("img")!= null) this.img = json.optString("img");
    if(json.optString("level_1_num")!= null) this.level_1_num = json.optString("level_1_num");
    if(json.optString("level_3_num")!= null) this.level_3_num = json.optString("level_3_num");
    if(json.optString("max")!= null) this.max = json.optString("max");
    if(json.optString("member_nums")!= null) this.member_nums = json.optString("member_nums");
    if(json.optString("min")!= null) this.min = json.optString("min");
    if(json.optString("ordid")!= null) this.ordid = json.optString("ordid");
    if(json.optString("pers")!= null) this.pers = json.optString("pers");
    if(json.optString("rakebac_level")!= null) this.rakebac_level = json.optString("rakebac_level");
    if(json.optString("status")!= null) this.status = json.optString("status");
    if(json.optString("title")!= null) this.title = json.optString("title");
    return this;
  }

  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      // Only a null field is left out; after fromJson no field is null, so all thirteen keys are
      // written, the empty ones as "".
      if(this.consume_amount != null) json.put("consume_amount",this.consume_amount);
      if(this.id != null) json.put("id",this.id);
      if(this.img != null) json.put("img",this.img);
      if(this.level_1_num != null) json.put("level_1_num",this.level_1_num);
      if(this.level_3_num != null) json.put("level_3_num",this.level_3_num);
      if(this.max != null) json.put("max",this.max);
      if(this.member_nums != null) json.put("member_nums",this.member_nums);
      if(this.min != null) json.put("min",this.min);
      if(this.ordid != null) json.put("ordid",this.ordid);
      if(this.pers != null) json.put("pers",this.pers);
      if(this.rakebac_level != null) json.put("rakebac_level",this.rakebac_level);
      if(this.status != null) json.put("status",this.status);
      if(this.title != null) json.put("title",this.title);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }

  @Override
  public String toString() {
    return this.toJson().toString();
  }

  /**
   * A record whose fields are all null changes nothing here, while one built by fromJson replaces
   * all thirteen fields; passing null throws NullPointerException.
   */
  public User_levelTable update(User_levelTable other) {
    if(other.consume_amount != null) this.consume_amount = other.consume_amount;
    if(other.id != null) this.id = other.id;
    if(other.img != null) this.img = other.img;
    if(other.level_1_num != null) this.level_1_num = other.level_1_num;
    if(other.level_3_num != null) this.level_3_num = other.level_3_num;
    if(other.max != null) this.max = other.max;
    if(other.member_nums != null) this.member_nums = other.member_nums;
    if(other.min != null) this.min = other.min;
    if(other.ordid != null) this.ordid = other.ordid;
    if(other.pers != null) this.pers = other.pers;
    if(other.rakebac_level != null) this.rakebac_level = other.rakebac_level;
    if(other.status != null) this.status = other.status;
    if(other.title != null) this.title = other.title;
    return this;
  }
}
