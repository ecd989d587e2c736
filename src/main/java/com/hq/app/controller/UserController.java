/*
 * Holds the signed-in user's UserTable in one lazily created instance for the whole app. signout
 * clears the table, the stored session and the SESSION token, and drops the instance, so the next
 * getInstance builds a fresh one.
 */
package com.hq.app.controller;

import android.content.Context;
import android.text.TextUtils;

import com.hq.btc.protocol.SESSION;
import com.hq.tframework.TFrameworkApp;
import com.hq.tframework.utils.SharedPrefsUtil;
import com.bralenor.api.table.UserTable;

public class UserController {

	private static UserController mInstance = null;

	private UserTable userTable;

	public static UserController getInstance() {
		if (mInstance == null) {
			mInstance = new UserController(TFrameworkApp.getInstance());
		}
		return mInstance;
	}

	protected UserController(Context context) {
	}

	public UserTable getUser() {
		return userTable;
	}

	public void setUserTable(UserTable user) {
		this.userTable = user;
	}

	/**
	 * Both are needed: a cached user without a stored session counts as not ready.
	 */
	public boolean isUserReady() {
		return userTable != null
				&& !TextUtils.isEmpty(SharedPrefsUtil
						.getInstance(TFrameworkApp.getInstance()).getSession());
	}

	public void signout() {
		userTable = null;
		mInstance = null;
		SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).setSession(
				null);
		SESSION.getInstance().token = null;
	}
}
