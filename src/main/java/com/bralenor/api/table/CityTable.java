/*
 * Holds one city row as public String fields and moves it to and from an org.json JSONObject,
 * using each field's own name as the JSON key. fromJson fills fields from parsed data, and the
 * JSONObject constructor also runs it. toJson and toString write the non-null fields back out, and
 * update merges another CityTable's non-null fields into this one. getInstance lazily creates one
 * shared record in the public static instance field.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

/*
 表名 city
 模块名Api
 */
public class CityTable {
    /**
     * Filled by the first getInstance call; being public and non-final it may be reassigned, and
     * resetting it to null makes the next call build a fresh record.
     */
    public  static CityTable instance= null;
    public  String getShortName(){
      return "city";
    }
    public static CityTable getInstance(){
        if(instance==null){
          instance= new CityTable();
        }
       return instance;
    }
    public CityTable() {
    }
    /**
     * A null argument makes fromJson return early, leaving all twelve fields null.
     */
    public CityTable(JSONObject data) {
        fromJson(data);
    }
    public CityTable fromJson(JSONObject data) {
        if (data==null) {
            return null;
        }
        // optString gives an empty string for an absent key, so these checks pass and every field
        // is overwritten; {"id":7} sets id to "7" and the other eleven fields to empty strings.
        if (data.optString("add_time")!=null){
            this.add_time=data.optString("add_time");
        };
        if (data.optString("alias")!=null){
            this.alias=data.optString("alias");
        };
        if (data.optString("code")!=null){
            this.code=data.optString("code");
        };
        if (data.optString("id")!=null){
            this.id=data.optString("id");
        };
        if (data.optString("name")!=null){
            this.name=data.optString("name");
        };
        if (data.optString("ordid")!=null){
            this.ordid=data.optString("ordid");
        };
        if (data.optString("pid")!=null){
            this.pid=data.optString("pid");
        };
        if (data.optString("pinyin")!=null){
            this.pinyin=data.optString("pinyin");
        };
        if (data.optString("remark")!=null){
            this.remark=data.optString("remark");
        };
        if (data.optString("spid")!=null){
            this.spid=data.optString("spid");
        };
        if (data.optString("status")!=null){
            this.status=data.optString("status");
        };
        if (data.optString("update_time")!=null){
            this.update_time=data.optString("update_time");
        };
        return this;
    }

    public JSONObject toJson() {
        JSONObject json= new JSONObject();
        // Null fields are skipped, so a new CityTable() serializes as {} while one filled by
        // fromJson emits all twelve keys; a JSONException is printed and the partly built object
        // returned.
        try {
            if (this.add_time!=null){
                json.put("add_time",this.add_time);
            };
            if (this.alias!=null){
                json.put("alias",this.alias);
            };
            if (this.code!=null){
                json.put("code",this.code);
            };
            if (this.id!=null){
                json.put("id",this.id);
            };
            if (this.name!=null){
                json.put("name",this.name);
            };
            if (this.ordid!=null){
                json.put("ordid",this.ordid);
            };
            if (this.pid!=null){
                json.put("pid",this.pid);
            };
            if (this.pinyin!=null){
                json.put("pinyin",this.pinyin);
            };
            if (this.remark!=null){
                json.put("remark",this.remark);
            };
            if (this.spid!=null){
                json.put("spid",this.spid);
            };
            if (this.status!=null){
                json.put("status",this.status);
            };
            if (this.update_time!=null){
                json.put("update_time",this.update_time);
            };
        }catch (JSONException e){
          e.printStackTrace();
        }
       return json;
    }

    public String toString(){
        return toJson().toString();
    }

	/**
	 * Each non-null field of table replaces this one's and this is returned for chaining; a null
	 * table throws NullPointerException. Since fromJson leaves empty strings, not nulls, merging a
	 * record parsed from {"name":"X"} also blanks the other eleven fields.
	 */
	public CityTable update(CityTable table){
		if (table.add_time!=null){
		    add_time=table.add_time;
		};
		if (table.alias!=null){
		    alias=table.alias;
		};
		if (table.code!=null){
		    code=table.code;
		};
		if (table.id!=null){
		    id=table.id;
		};
		if (table.name!=null){
		    name=table.name;
		};
		if (table.ordid!=null){
		    ordid=table.ordid;
		};
		if (table.pid!=null){
		    pid=table.pid;
		};
		if (table.pinyin!=null){
		    pinyin=table.pinyin;
		};
		if (table.remark!=null){
		    remark=table.remark;
		};
		if (table.spid!=null){
		    spid=table.spid;
		};
		if (table.status!=null){
		    status=table.status;
		};
		if (table.update_time!=null){
		    update_time=table.update_time;
		};
		return this;
	}
    public  String add_time;
    public  String alias;
    public  String code;
    public  String id;
    public  String name;
    public  String ordid;
    public  String pid;
    public  String pinyin;
    public  String remark;
    public  String spid;
    public  String status;
    public  String update_time;
}
