package com.hq.tframework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Values kept across starts in SharedPreferences: the session token and the search history.
 */
public class SharedPrefsUtil {

	private static final String PREFS_NAME = "tframework";
	private static final String KEY_SESSION = "session";
	private static final String KEY_SEARCH_HISTORY = "search_history";

	private static SharedPrefsUtil instance;

	private final Context context;
	private final SharedPreferences prefs;

	SharedPrefsUtil(Context context) {
		this.context = context.getApplicationContext();
		prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** The instance of the running application (a new application gets a new instance). */
	public static synchronized SharedPrefsUtil getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new SharedPrefsUtil(context);
		}
		return instance;
	}

	/** Stores the session token; null clears it (sign-out). */
	public void setSession(String token) {
		if (token == null) {
			prefs.edit().remove(KEY_SESSION).apply();
		} else {
			prefs.edit().putString(KEY_SESSION, token).apply();
		}
	}

	/** The stored session token, or null when signed out. */
	public String getSession() {
		return prefs.getString(KEY_SESSION, null);
	}

	/** Puts keyword first in the search history, dropping an earlier copy of it. */
	public void addSearchHistory(String keyword) {
		List<String> history = getSearchHistory();
		history.remove(keyword);
		history.add(0, keyword);
		prefs.edit().putString(KEY_SEARCH_HISTORY, new JSONArray(history).toString()).apply();
	}

	/** The search history, newest first, without duplicates. */
	public List<String> getSearchHistory() {
		List<String> history = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(prefs.getString(KEY_SEARCH_HISTORY, "[]"));
			for (int i = 0; i < array.length(); i++) {
				history.add(array.getString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return history;
	}
}
