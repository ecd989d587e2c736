/*
 * Keeps one feedback row in four public String fields and converts it to and from an org.json
 * JSONObject with matching key names. fromJson fills the fields, toJson writes the non-null ones
 * back, and update merges in another record's non-null fields; getInstance keeps one lazily built
 * shared record.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

/*
 表名 feedback
 模块名Api
 */
public class FeedbackTable {
    public  static FeedbackTable instance= null;
    public  String getShortName(){
      return "feedback";
    }
    public static FeedbackTable getInstance(){
        if(instance==null){
          instance= new FeedbackTable();
        }
       return instance;
    }
    public FeedbackTable() {
    }
    /**
     * With null data all four fields stay null and toJson returns {}.
     */
    public FeedbackTable(JSONObject data) {
        fromJson(data);
    }
    public FeedbackTable fromJson(JSONObject data) {
        if (data==null) {
            return null;
        }
        // An absent key yields an empty string from optString, so {"info":"hi"} sets info and
        // leaves add_time, id and uid empty rather than null.
        if (data.optString("add_time")!=null){
            this.add_time=data.optString("add_time");
        };
        if (data.optString("id")!=null){
            this.id=data.optString("id");
        };
        if (data.optString("info")!=null){
            this.info=data.optString("info");
        };
        if (data.optString("uid")!=null){
            this.uid=data.optString("uid");
        };
        return this;
    }

    public JSONObject toJson() {
        JSONObject json= new JSONObject();
        try {
            if (this.add_time!=null){
                json.put("add_time",this.add_time);
            };
            if (this.id!=null){
                json.put("id",this.id);
            };
            if (this.info!=null){
                json.put("info",this.info);
            };
            if (this.uid!=null){
                json.put("uid",this.uid);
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
	 * Only non-null fields of table are copied, so a default-constructed argument changes nothing;
	 * a null argument throws NullPointerException.
	 */
	public FeedbackTable update(FeedbackTable table){
		if (table.add_time!=null){
		    add_time=table.add_time;
		};
		if (table.id!=null){
		    id=table.id;
		};
		if (table.info!=null){
		    info=table.info;
		};
		if (table.uid!=null){
		    uid=table.uid;
		};
		return this;
	}
    public  String add_time;
    public  String id;
    public  String info;
    public  String uid;
}
