/*
 * Represents one menu row as ten public String fields and converts it to and from an org.json
 * JSONObject keyed by the field names. fromJson fills the fields, toJson and toString emit the
 * non-null ones, update overlays another MenuTable's non-null fields, and getInstance lazily keeps
 * one shared record.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

/*
 表名 menu
 模块名Api
 */
public class MenuTable {
    public  static MenuTable instance= null;
    public  String getShortName(){
      return "menu";
    }
    public static MenuTable getInstance(){
        if(instance==null){
          instance= new MenuTable();
        }
       return instance;
    }
    public MenuTable() {
    }
    public MenuTable(JSONObject data) {
        fromJson(data);
    }
    public MenuTable fromJson(JSONObject data) {
        if (data==null) {
            return null;
        }
        // optString gives an empty string for an absent key, so all ten fields are assigned;
        // {"name":"Home","pid":0} sets name to "Home", pid to "0" and the other eight to empty
        // strings.
        if (data.optString("action_name")!=null){
            this.action_name=data.optString("action_name");
        };
        // Inside fromJson the parameter data hides the field of the same name, so the field is
        // reached only as this.data while data.optString reads the JSON argument; renaming either
        // needs care.
        if (data.optString("data")!=null){
            this.data=data.optString("data");
        };
        if (data.optString("display")!=null){
            this.display=data.optString("display");
        };
        if (data.optString("id")!=null){
            this.id=data.optString("id");
        };
        if (data.optString("module_name")!=null){
            this.module_name=data.optString("module_name");
        };
        if (data.optString("name")!=null){
            this.name=data.optString("name");
        };
        if (data.optString("often")!=null){
            this.often=data.optString("often");
        };
        if (data.optString("ordid")!=null){
            this.ordid=data.optString("ordid");
        };
        if (data.optString("pid")!=null){
            this.pid=data.optString("pid");
        };
        if (data.optString("remark")!=null){
            this.remark=data.optString("remark");
        };
        return this;
    }

    public JSONObject toJson() {
        JSONObject json= new JSONObject();
        // Null fields are left out, so new MenuTable() serializes as {}; a JSONException is
        // printed and only the keys added before it are returned.
        try {
            if (this.action_name!=null){
                json.put("action_name",this.action_name);
            };
            if (this.data!=null){
                json.put("data",this.data);
            };
            if (this.display!=null){
                json.put("display",this.display);
            };
            if (this.id!=null){
                json.put("id",this.id);
            };
            if (this.module_name!=null){
                json.put("module_name",this.module_name);
            };
            if (this.name!=null){
                json.put("name",this.name);
            };
            if (this.often!=null){
                json.put("often",this.often);
            };
            if (this.ordid!=null){
                json.put("ordid",this.ordid);
            };
            if (this.pid!=null){
                json.put("pid",this.pid);
            };
            if (this.remark!=null){
                json.put("remark",this.remark);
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
	 * Copies every non-null field of table and returns this; a null table throws
	 * NullPointerException.
	 */
	public MenuTable update(MenuTable table){
		// Empty strings left by fromJson count as values, so a table parsed from partial JSON
		// empties fields here that its JSON did not contain.
		if (table.action_name!=null){
		    action_name=table.action_name;
		};
		// Here no parameter is named data, so plain data is the field, unlike in fromJson.
		if (table.data!=null){
		    data=table.data;
		};
		if (table.display!=null){
		    display=table.display;
		};
		if (table.id!=null){
		    id=table.id;
		};
		if (table.module_name!=null){
		    module_name=table.module_name;
		};
		if (table.name!=null){
		    name=table.name;
		};
		if (table.often!=null){
		    often=table.often;
		};
		if (table.ordid!=null){
		    ordid=table.ordid;
		};
		if (table.pid!=null){
		    pid=table.pid;
		};
		if (table.remark!=null){
		    remark=table.remark;
		};
		return this;
	}
    public  String action_name;
    public  String data;
    public  String display;
    public  String id;
    public  String module_name;
    public  String name;
    public  String often;
    public  String ordid;
    public  String pid;
    public  String remark;
}
