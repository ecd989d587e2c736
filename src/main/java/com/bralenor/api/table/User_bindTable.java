/*
 * Holds one record of seven text fields and moves it between JSON and fields. fromJson fills the
 * fields, toJson writes the fields that are not null back out, and update merges another record
 * into this one. getInstance shares one lazily made object, and getShortName returns a fixed name.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class User_bindTable {
  public String add_time;
  public String id;
  public String info;
  public String keyid;
  public String status;
  public String type;
  public String uid;

  /**
   * Shared object handed out by getInstance; it is public, so any caller can replace it or set it
   * to null, and the next getInstance call then builds a fresh one.
   */
  public static User_bindTable instance;

  public static User_bindTable getInstance() {
    if (instance == null) {
      instance = new User_bindTable();
    }
    return instance;
  }
  public String getShortName() { return "user_bind"; }

  public User_bindTable(){
    
  }
  
  public User_bindTable(JSONObject json) {
    this.fromJson(json);
  }

  public User_bindTable fromJson(JSONObject json) {
    // optString gives an empty string for an absent key, so {"id":"7"} leaves id "7" and the other
    // six fields "", none of them null.
    if (json == null) return null;

    if(json.optString("add_time")!= null) this.add_time = json.optString("add_time");
    if(json.optString("id")!= null) this.id = json.optString("id");
    if(json.optString("info")!= null) this.info = json.optString("info");
    if(json.optString("keyid")!= null) this.keyid = json.optString("keyid");
    if(json.optString("status")!= null) this.status = json.optString("status");
    if(json.optString("type")!= null) this.type = json.optString("type");
    if(json.optString("uid")!= null) this.uid = json.optString("uid");
    return this;
  }

  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      if(this.add_time != null) json.put("add_time",this.add_time);
      if(this.id != null) json.put("id",this.id);
      if(this.info != null) json.put("info",this.info);
      if(this.keyid != null) json.put("keyid",this.keyid);
      if(this.status != null) json.put("status",this.status);
      if(this.type != null) json.put("type",this.type);
      if(this.uid != null) json.put("uid",this.uid);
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
   * other must not be null; only its non-null fields are copied, and an empty string counts as
   * non-null, so it overwrites.
   */
  public User_bindTable update(User_bindTable other) {
    if(other.add_time != null) this.add_time = other.add_time;
    if(other.id != null) this.id = other.id;
    if(other.info != null) this.info = other.info;
    if(other.keyid != null) this.keyid = other.keyid;
    if(other.status != null) this.status = other.status;
    if(other.type != null) this.type = other.type;
    if(other.uid != null) this.uid = other.uid;
    return this;
  }
}
