package com.hq.tframework;

import android.app.Application;

/**
 * The application. The manifest names it, so getInstance() returns the running one once onCreate
 * has run.
 */
public class TFrameworkApp extends Application {

	private static TFrameworkApp instance;

	public static TFrameworkApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
