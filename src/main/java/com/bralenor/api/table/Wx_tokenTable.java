/*
 * Holds a three-field text record and converts it to and from JSON, with update copying another
 * record's non-null fields onto this one. getInstance lazily builds one shared object, and
 * getShortName returns a fixed name.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class Wx_tokenTable {
  public String id;
  public String intime;
  public String token;

  public static Wx_tokenTable instance;

  public static Wx_tokenTable getInstance() {
    if (instance == null) {
      instance = new Wx_tokenTable();
    }
    return instance;
  }
  public String getShortName() { return "wx_token"; }

  public Wx_tokenTable(){
    
  }
  
  public Wx_tokenTable(JSONObject json) {
    this.fromJson(json);
  }

  public Wx_tokenTable fromJson(JSONObject json) {
    // On null the fields stay as they were and null is returned instead of this.
    if (json == null) return null;

    // optString yields "" for a missing key, so {"token":"abc"} sets id and intime to "".
    if(json.optString("id")!= null) this.id = json.optString("id");
    if(json.optString("intime")!= null) this.intime = json.optString("intime");
    if(json.optString("token")!= null) this.token = json.optString("token");
    return this;
  }

  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      if(this.id != null) json.put("id",this.id);
      if(this.intime != null) json.put("intime",this.intime);
      if(this.token != null) json.put("token",this.token);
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
   * A null other throws NullPointerException; "" still overwrites because only null is skipped.
   */
  public Wx_tokenTable update(Wx_tokenTable other) {
    if(other.id != null) this.id = other.id;
    if(other.intime != null) this.intime = other.intime;
    if(other.token != null) this.token = other.token;
    return this;
  }
}
