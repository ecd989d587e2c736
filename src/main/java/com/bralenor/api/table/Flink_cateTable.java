/*
 * Stores one flink_cate row in four public String fields, read from an org.json JSONObject by
 * fromJson and written back by toJson under the same key names. update merges another record's
 * non-null fields, and getInstance lazily keeps one shared record.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

/*
 表名 flink_cate
 模块名Api
 */
public class Flink_cateTable {
    public  static Flink_cateTable instance= null;
    public  String getShortName(){
      return "flink_cate";
    }
    public static Flink_cateTable getInstance(){
        if(instance==null){
          instance= new Flink_cateTable();
        }
       return instance;
    }
    public Flink_cateTable() {
    }
    public Flink_cateTable(JSONObject data) {
        fromJson(data);
    }
    public Flink_cateTable fromJson(JSONObject data) {
        if (data==null) {
            return null;
        }
        // Missing keys come back from optString as empty strings, so {"name":"A"} leaves id, ordid
        // and status empty, not null.
        if (data.optString("id")!=null){
            this.id=data.optString("id");
        };
        if (data.optString("name")!=null){
            this.name=data.optString("name");
        };
        if (data.optString("ordid")!=null){
            this.ordid=data.optString("ordid");
        };
        if (data.optString("status")!=null){
            this.status=data.optString("status");
        };
        return this;
    }

    public JSONObject toJson() {
        JSONObject json= new JSONObject();
        try {
            if (this.id!=null){
                json.put("id",this.id);
            };
            if (this.name!=null){
                json.put("name",this.name);
            };
            if (this.ordid!=null){
                json.put("ordid",this.ordid);
            };
            if (this.status!=null){
                json.put("status",this.status);
            };
        }catch (JSONException e){
          e.printStackTrace();
        }
       return json;
    }

    /**
     * Serializes through toJson on every call, so it reflects the current fields and prints {} for
     * a new record.
     */
    public String toString(){
        return toJson().toString();
    }

	/**
	 * Copies non-null fields of table, returns this, and throws NullPointerException for a null
	 * table; empty strings from fromJson are copied like any value.
	 */
	public Flink_cateTable update(Flink_cateTable table){
		if (table.id!=null){
		    id=table.id;
		};
		if (table.name!=null){
		    name=table.name;
		};
		if (table.ordid!=null){
		    ordid=table.ordid;
		};
		if (table.status!=null){
		    status=table.status;
		};
		return this;
	}
    public  String id;
    public  String name;
    public  String ordid;
    public  String status;
}
