/*
 * Maps a fourteen-field text record to and from JSON. Both constructors start with all fields
 * null; the JSON one then runs fromJson, which reads each key by the field's own name. toJson
 * emits only fields that are not null, and toString prints that JSON. update copies the non-null
 * fields of another record over this one and returns this, so calls can be chained. getInstance
 * shares one lazily made object across callers.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class User_dataTable {
  public String add_time;
  public String area;
  public String area_id;
  public String city;
  public String city_id;
  public String email;
  public String id;
  public String message;
  public String name;
  public String phone;
  public String province;
  public String province_id;
  public String status;
  public String tele;

  /**
   * Starts null; the first getInstance call sets it, and every later call returns that same object
   * until the public field is reassigned.
   */
  public static User_dataTable instance;

  public static User_dataTable getInstance() {
    if (instance == null) {
      instance = new User_dataTable();
    }
    return instance;
  }
  public String getShortName() { return "user_data"; }

  public User_dataTable(){
    
  }
  
  public User_dataTable(JSONObject json) {
    // If json is null, fromJson returns early and its result is ignored here, so the new record
    // keeps all fields null.
    this.fromJson(json);
  }

  public User_dataTable fromJson(JSONObject json) {
    // Returning null here lets a chained caller see that nothing was read; fields already set keep
    // their values.
    if (json == null) return null;

    // optString turns a number into its text, so 12 becomes "12", and turns an absent key into "",
    // so every field is assigned on each call.
    if(json.optString("add_time")!= null) this.add_time = json.optString("add_time");
    if(json.optString("area")!= null) this.area = json.optString("area");
    if(json.optString("area_id")!= null) this.area_id = json.optString("area_id");
    if(json.optString("city")!= null) this.city = json.optString("city");
    if(json.optString("city_id")!= null) this.city_id = json.optString("city_id");
    if(json.optString("email")!= null) this.email = json.optString("email");
    if(json.optString("id")!= null) this.id = json.optString("id");
    if(json.optString("message")!= null) this.message = json.optString("message");
    if(json.optString("name")!= null) this.name = json.optString("name");
    if(json.optString("phone")!= null) this.phone = json.optString("phone");
    if(json.optString("province")!= null) this.province = json.optString("province");
    if(json.optString("province_id")!= null) this.province_id = json.optString("province_id");
    if(json.optString("status")!= null) this.status = json.optString("status");
    if(json.optString("tele")!= null) this.tele = json.optString("tele");
    return this;
  }

  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    // A JSONException from put prints its stack trace, and the object filled so far is returned,
    // so this method never throws it.
    try {
      if(this.add_time != null) json.put("add_time",this.add_time);
      if(this.area != null) json.put("area",this.area);
      if(this.area_id != null) json.put("area_id",this.area_id);
      if(this.city != null) json.put("city",this.city);
      if(this.city_id != null) json.put("city_id",this.city_id);
      if(this.email != null) json.put("email",this.email);
      if(this.id != null) json.put("id",this.id);
      if(this.message != null) json.put("message",this.message);
      if(this.name != null) json.put("name",this.name);
      if(this.phone != null) json.put("phone",this.phone);
      if(this.province != null) json.put("province",this.province);
      if(this.province_id != null) json.put("province_id",this.province_id);
      if(this.status != null) json.put("status",this.status);
      if(this.tele != null) json.put("tele",this.tele);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }

  @Override
  public String toString() {
    return this.toJson().toString();
  }

  public User_dataTable update(User_dataTable other) {
    if(other.add_time != null) this.add_time = other.add_time;
    if(other.area != null) this.area = other.area;
    if(other.area_id != null) this.area_id = other.area_id;
    if(other.city != null) this.city = other.city;
    if(other.city_id != null) this.city_id = other.city_id;
    if(other.email != null) this.email = other.email;
    if(other.id != null) this.id = other.id;
    if(other.message != null) this.message = other.message;
    if(other.name != null) this.name = other.name;
    if(other.phone != null) this.phone = other.phone;
    if(other.province != null) this.province = other.province;
    if(other.province_id != null) this.province_id = other.province_id;
    if(other.status != null) this.status = other.status;
    if(other.tele != null) this.tele = other.tele;
    return this;
  }
}
