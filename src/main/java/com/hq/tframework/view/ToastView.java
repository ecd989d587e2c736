package com.hq.tframework.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastView {

	/**
	 * Shows msg in a short toast. Safe to call from any thread (the toast is shown on the main
	 * thread); does nothing without a context.
	 */
	public static void showMessage(Context context, final String msg) {
		if (context == null) {
			return;
		}
		final Context appContext = context.getApplicationContext();
		Runnable show = new Runnable() {
			@Override
			public void run() {
				Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper()) {
			show.run();
		} else {
			new Handler(Looper.getMainLooper()).post(show);
		}
	}
}
