package com.hq.tframework.view.scaleview;

import android.annotation.TargetApi;
import android.view.View;

/**
 * Calls SDK methods available from API level 16 (Android 4.1).
 */
@TargetApi(16)
public class SDK16 {

	/**
	 * Runs r on the next animation frame; View.postOnAnimation only exists from API level 16.
	 */
	public static void postOnAnimation(View view, Runnable r) {
		view.postOnAnimation(r);
	}
}
