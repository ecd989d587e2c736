/*
 * Holds one member row as twenty-five public String fields and converts it to and from an org.json
 * JSONObject, each field keyed by its own name. fromJson fills the fields, and the JSONObject
 * constructor also calls it. toJson and toString write out whichever fields are non-null, and
 * update overlays another MemberTable's non-null fields onto this one and returns this.
 * getInstance lazily builds one shared record in the public static instance field. Field names and
 * JSON keys must stay identical across fromJson, toJson and update for a round trip to keep a
 * field.
 */
package com.bralenor.api.table;

import org.json.JSONException;
import org.json.JSONObject;

/*
 表名 member
 模块名Api
 */
public class MemberTable {
    /**
     * Assigned on the first getInstance call and returned unchanged after that; any code can
     * reassign it since it is public and non-final.
     */
    public  static MemberTable instance= null;
    public  String getShortName(){
      return "member";
    }
    public static MemberTable getInstance(){
        if(instance==null){
          instance= new MemberTable();
        }
       return instance;
    }
    public MemberTable() {
    }
    /**
     * Delegates to fromJson and discards its result, so new MemberTable(null) is a record with all
     * twenty-five fields null.
     */
    public MemberTable(JSONObject data) {
        fromJson(data);
    }
    public MemberTable fromJson(JSONObject data) {
        if (data==null) {
            return null;
        }
        // optString returns an empty string when a key is absent, so these null checks pass and
        // every field is assigned; {"id":9,"score":40} sets id to "9", score to "40" and the other
        // twenty-three fields to empty strings.
        if (data.optString("address")!=null){
            this.address=data.optString("address");
        };
        if (data.optString("area")!=null){
            this.area=data.optString("area");
        };
        if (data.optString("area_id")!=null){
            this.area_id=data.optString("area_id");
        };
        if (data.optString("check_time")!=null){
            this.check_time=data.optString("check_time");
        };
        if (data.optString("city")!=null){
            this.city=data.optString("city");
        };
        if (data.optString("city_id")!=null){
            this.city_id=data.optString("city_id");
        };
        if (data.optString("id")!=null){
            this.id=data.optString("id");
        };
        if (data.optString("img")!=null){
            this.img=data.optString("img");
        };
        if (data.optString("info")!=null){
            this.info=data.optString("info");
        };
        if (data.optString("invite_uid")!=null){
            this.invite_uid=data.optString("invite_uid");
        };
        if (data.optString("is_lock")!=null){
            this.is_lock=data.optString("is_lock");
        };
        if (data.optString("last_ip")!=null){
            this.last_ip=data.optString("last_ip");
        };
        if (data.optString("last_time")!=null){
            this.last_time=data.optString("last_time");
        };
        if (data.optString("mname")!=null){
            this.mname=data.optString("mname");
        };
        // password is read like any other field, exactly as given in the JSON, with no
        // transformation.
        if (data.optString("password")!=null){
            this.password=data.optString("password");
        };
        if (data.optString("province")!=null){
            this.province=data.optString("province");
        };
        if (data.optString("province_id")!=null){
            this.province_id=data.optString("province_id");
        };
        if (data.optString("reg_dev")!=null){
            this.reg_dev=data.optString("reg_dev");
        };
        if (data.optString("reg_ip")!=null){
            this.reg_ip=data.optString("reg_ip");
        };
        if (data.optString("reg_time")!=null){
            this.reg_time=data.optString("reg_time");
        };
        if (data.optString("score")!=null){
            this.score=data.optString("score");
        };
        if (data.optString("status")!=null){
            this.status=data.optString("status");
        };
        if (data.optString("tele")!=null){
            this.tele=data.optString("tele");
        };
        // Numeric JSON values such as score or total arrive as their text, so 40 becomes "40" and
        // 1.5 becomes "1.5"; nothing here parses them back to numbers.
        if (data.optString("total")!=null){
            this.total=data.optString("total");
        };
        if (data.optString("weixin")!=null){
            this.weixin=data.optString("weixin");
        };
        return this;
    }

    public JSONObject toJson() {
        JSONObject json= new JSONObject();
        // Null fields are omitted, so a default-constructed record gives {} and one filled by
        // fromJson gives all twenty-five keys, including empty strings.
        try {
            if (this.address!=null){
                json.put("address",this.address);
            };
            if (this.area!=null){
                json.put("area",this.area);
            };
            if (this.area_id!=null){
                json.put("area_id",this.area_id);
            };
            if (this.check_time!=null){
                json.put("check_time",this.check_time);
            };
            if (this.city!=null){
                json.put("city",this.city);
            };
            if (this.city_id!=null){
                json.put("city_id",this.city_id);
            };
            if (this.id!=null){
                json.put("id",this.id);
            };
            if (this.img!=null){
                json.put("img",this.img);
            };
            if (this.info!=null){
                json.put("info",this.info);
            };
            if (this.invite_uid!=null){
                json.put("invite_uid",this.invite_uid);
            };
            if (this.is_lock!=null){
                json.put("is_lock",this.is_lock);
            };
            if (this.last_ip!=null){
                json.put("last_ip",this.last_ip);
            };
            if (this.last_time!=null){
                json.put("last_time",this.last_time);
            };
            if (this.mname!=null){
                json.put("mname",this.mname);
            };
            // password is emitted whenever it is non-null, so toJson and toString output carry it.
            if (this.password!=null){
                json.put("password",this.password);
            };
            if (this.province!=null){
                json.put("province",this.province);
            };
            if (this.province_id!=null){
                json.put("province_id",this.province_id);
            };
            if (this.reg_dev!=null){
                json.put("reg_dev",this.reg_dev);
            };
            if (this.reg_ip!=null){
                json.put("reg_ip",this.reg_ip);
            };
            if (this.reg_time!=null){
                json.put("reg_time",this.reg_time);
            };
            if (this.score!=null){
                json.put("score",this.score);
            };
            if (this.status!=null){
                json.put("status",this.status);
            };
            if (this.tele!=null){
                json.put("tele",this.tele);
            };
            if (this.total!=null){
                json.put("total",this.total);
            };
            if (this.weixin!=null){
                json.put("weixin",this.weixin);
            };
        }catch (JSONException e){
          // A JSONException is printed and the object built up to that point is still returned.
          e.printStackTrace();
        }
       return json;
    }

    public String toString(){
        // Rebuilds the JSON each call, so its text follows the current field values.
        return toJson().toString();
    }

	/**
	 * Each non-null field of table replaces the matching field here; a null table throws
	 * NullPointerException, and the method returns this so calls can chain.
	 */
	public MemberTable update(MemberTable table){
		// Empty strings pass the null test, so merging a record built from {"tele":"5"} by
		// fromJson also empties the other twenty-four fields here; build the argument with the
		// no-argument constructor and set fields to change only those.
		if (table.address!=null){
		    address=table.address;
		};
		if (table.area!=null){
		    area=table.area;
		};
		if (table.area_id!=null){
		    area_id=table.area_id;
		};
		if (table.check_time!=null){
		    check_time=table.check_time;
		};
		if (table.city!=null){
		    city=table.city;
		};
		if (table.city_id!=null){
		    city_id=table.city_id;
		};
		if (table.id!=null){
		    id=table.id;
		};
		if (table.img!=null){
		    img=table.img;
		};
		if (table.info!=null){
		    info=table.info;
		};
		if (table.invite_uid!=null){
		    invite_uid=table.invite_uid;
		};
		if (table.is_lock!=null){
		    is_lock=table.is_lock;
		};
		if (table.last_ip!=null){
		    last_ip=table.last_ip;
		};
		if (table.last_time!=null){
		    last_time=table.last_time;
		};
		if (table.mname!=null){
		    mname=table.mname;
		};
		if (table.password!=null){
		    password=table.password;
		};
		if (table.province!=null){
		    province=table.province;
		};
		if (table.province_id!=null){
		    province_id=table.province_id;
		};
		if (table.reg_dev!=null){
		    reg_dev=table.reg_dev;
		};
		if (table.reg_ip!=null){
		    reg_ip=table.reg_ip;
		};
		if (table.reg_time!=null){
		    reg_time=table.reg_time;
		};
		if (table.score!=null){
		    score=table.score;
		};
		if (table.status!=null){
		    status=table.status;
		};
		if (table.tele!=null){
		    tele=table.tele;
		};
		if (table.total!=null){
		    total=table.total;
		};
		if (table.weixin!=null){
		    weixin=table.weixin;
		};
		return this;
	}
    /**
     * All values are text; ids, times and flags such as is_lock are not parsed here.
     */
    public  String address;
    public  String area;
    public  String area_id;
    public  String check_time;
    public  String city;
    public  String city_id;
    public  String id;
    public  String img;
    public  String info;
    public  String invite_uid;
    public  String is_lock;
    public  String last_ip;
    public  String last_time;
    public  String mname;
    public  String password;
    public  String province;
    public  String province_id;
    public  String reg_dev;
    public  String reg_ip;
    public  String reg_time;
    public  String score;
    public  String status;
    public  String tele;
    public  String total;
    public  String weixin;
}
