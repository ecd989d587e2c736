/*
 * Holds a user's wallet response: the pending and available score strings, the per-request limits,
 * a status, a page of User_applyTable rows with its PageInfoData, and a UserTable. fromJson reads
 * every key of a parsed object, appending rows to the list, toJson writes the fields back,
 * toString prints that JSON, and update merges in the non-null fields of another instance. All
 * amounts stay strings; no field is converted to a number here.
 */
package com.bralenor.api.data;

import com.bralenor.api.table.UserTable;
import com.bralenor.api.table.User_applyTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserWalletData{
    public  String apply_score;//	申请中申请资金
    /**
     * Only fromJson appends to it, so parsing twice into one object keeps both sets of rows.
     */
    public  ArrayList<User_applyTable> list = new ArrayList<User_applyTable>();
    public  PageInfoData pageInfo;
    public  String score;//	用户可提现金额
    public  String score_apply_max;//	每日提现最多
    public  String score_apply_min;//	每次提现最少
    public  String status;//	-1 为未设置提现账户
    public  UserTable user;

    public static UserWalletData instance;
    public static UserWalletData getInstance(){
        if(instance == null){
            instance = new UserWalletData();
        }
        return instance;
    }
    public UserWalletData(){
    }
    public UserWalletData(JSONObject json){
        this.fromJson(json);
    }
    public UserWalletData fromJson(JSONObject json){
        if(json == null){
            return null;
        }
        // Set before the list is parsed, so it is already filled even if a row below throws.
        this.apply_score = json.optString("apply_score") != null ? json.optString("apply_score") : this.apply_score;
		try {
			// A non-object element throws and ends the loop; earlier rows stay and the fields
			// after the catch are still read.
			JSONArray arr = json.optJSONArray("list");
			if(arr != null) {
				for(int i = 0; i < arr.length(); i++){
					JSONObject rowData = arr.getJSONObject(i);
					User_applyTable item = new User_applyTable();
					item.fromJson(rowData);
					this.list.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
        // A new PageInfoData is built every time, even when optJSONObject returns null for a
        // missing key, so pageInfo is never null after a parse.
        this.pageInfo = new PageInfoData(json.optJSONObject("pageInfo"));
        // Each of these four takes "" from optString when its key is missing, replacing any
        // earlier value.
        this.score = json.optString("score") != null ? json.optString("score") : this.score;
        this.score_apply_max = json.optString("score_apply_max") != null ? json.optString("score_apply_max") : this.score_apply_max;
        this.score_apply_min = json.optString("score_apply_min") != null ? json.optString("score_apply_min") : this.score_apply_min;
        this.status = json.optString("status") != null ? json.optString("status") : this.status;
        // Like pageInfo, a new UserTable is built even when "user" is absent.
        this.user = new UserTable(json.optJSONObject("user"));
        return this;
    }
    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
            if(this.apply_score != null){
                json.put("apply_score",this.apply_score);
            }
			JSONArray arr = new JSONArray();
			for (int i = 0;i < this.list.size();i++) {
				User_applyTable item = this.list.get(i);
				JSONObject rowData = item.toJson();
				arr.put(rowData);
			}
			// Always written, as [] when there are no rows, while the scalar keys below are left
			// out when null.
			json.put("list", arr);
            if(this.pageInfo != null){
                json.put("pageInfo",this.pageInfo.toJson());
            }
            if(this.score != null){
                json.put("score",this.score);
            }
            if(this.score_apply_max != null){
                json.put("score_apply_max",this.score_apply_max);
            }
            if(this.score_apply_min != null){
                json.put("score_apply_min",this.score_apply_min);
            }
            if(this.status != null){
                json.put("status",this.status);
            }
            if(this.user != null){
                // Since fromJson always sets pageInfo and user, both appear as nested objects
                // after a parse.
                json.put("user",this.user.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
    @Override
    public String toString(){
        return this.toJson().toString();
    }
    public UserWalletData update(UserWalletData data){
        this.apply_score = data.apply_score != null ? data.apply_score : this.apply_score;
        // Takes the other object's list itself, so the two instances then share and change one
        // list.
        this.list = data.list != null ? data.list : this.list;
        this.pageInfo = data.pageInfo != null ? data.pageInfo : this.pageInfo;
        // Example: score "10" here and "12" in data gives "12"; null in data keeps "10", but ""
        // from a parse overwrites it.
        this.score = data.score != null ? data.score : this.score;
        this.score_apply_max = data.score_apply_max != null ? data.score_apply_max : this.score_apply_max;
        this.score_apply_min = data.score_apply_min != null ? data.score_apply_min : this.score_apply_min;
        this.status = data.status != null ? data.status : this.status;
        this.user = data.user != null ? data.user : this.user;
        return this;
    }

}
