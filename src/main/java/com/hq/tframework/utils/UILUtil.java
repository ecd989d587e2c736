package com.hq.tframework.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loader; it loads with Glide, as Utils.getImage does.
 */
public class UILUtil {

	private static UILUtil instance;

	public static synchronized UILUtil getInstance() {
		if (instance == null) {
			instance = new UILUtil();
		}
		return instance;
	}

	public void getImage(Context context, ImageView imageView, String url) {
		Utils.getImage(context, imageView, url);
	}
}
