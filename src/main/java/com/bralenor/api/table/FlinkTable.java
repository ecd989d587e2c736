/*
 * Holds one flink row as seven public String fields and converts it to and from an org.json
 * JSONObject keyed by the field names. fromJson fills the record, toJson and toString write
 * non-null fields back, and update overlays another record's non-null fields. getInstance keeps
 * one lazily created shared record.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

/*
 表名 flink
 模块名Api
 */
public class FlinkTable {
    public  static FlinkTable instance= null;
    public  String getShortName(){
      return "flink";
    }
    public static FlinkTable getInstance(){
        if(instance==null){
          instance= new FlinkTable();
        }
       return instance;
    }
    public FlinkTable() {
    }
    public FlinkTable(JSONObject data) {
        fromJson(data);
    }
    public FlinkTable fromJson(JSONObject data) {
        // Returning null here leaves fields untouched; the constructor ignores the return value,
        // so new FlinkTable(null) is an all-null record.
        if (data==null) {
            return null;
        }
        // optString returns an empty string for a missing key and the text of a number, so
        // {"cate_id":2} gives cate_id "2" and the other six fields empty strings.
        if (data.optString("cate_id")!=null){
            this.cate_id=data.optString("cate_id");
        };
        if (data.optString("id")!=null){
            this.id=data.optString("id");
        };
        if (data.optString("img")!=null){
            this.img=data.optString("img");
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
        if (data.optString("url")!=null){
            this.url=data.optString("url");
        };
        return this;
    }

    public JSONObject toJson() {
        JSONObject json= new JSONObject();
        try {
            if (this.cate_id!=null){
                json.put("cate_id",this.cate_id);
            };
            if (this.id!=null){
                json.put("id",this.id);
            };
            if (this.img!=null){
                json.put("img",this.img);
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
            if (this.url!=null){
                json.put("url",this.url);
            };
        }catch (JSONException e){
          // A JSONException is only printed; the caller still gets whatever keys were added before
          // it.
          e.printStackTrace();
        }
       return json;
    }

    public String toString(){
        return toJson().toString();
    }

	/**
	 * Returns this after copying every non-null field of table; empty strings count as values, so
	 * a table parsed from partial JSON blanks fields here that its JSON lacked.
	 */
	public FlinkTable update(FlinkTable table){
		if (table.cate_id!=null){
		    cate_id=table.cate_id;
		};
		if (table.id!=null){
		    id=table.id;
		};
		if (table.img!=null){
		    img=table.img;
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
		if (table.url!=null){
		    url=table.url;
		};
		return this;
	}
    public  String cate_id;
    public  String id;
    public  String img;
    public  String name;
    public  String ordid;
    public  String status;
    public  String url;
}
