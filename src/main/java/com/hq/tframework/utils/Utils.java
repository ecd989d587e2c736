package com.hq.tframework.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

public class Utils {

	/**
	 * Loads the image at url into imageView in the background. A new load on a recycled view
	 * replaces the previous one.
	 */
	public static void getImage(Context context, ImageView imageView, String url) {
		Glide.with(context).load(url).into(imageView);
	}

	/** Window width in px. */
	public static int getWindowWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** Params of the given width and half that height, for a child of a RelativeLayout. */
	public static RelativeLayout.LayoutParams get2to1LayoutParamRela(Context context, int width) {
		return new RelativeLayout.LayoutParams(width, width / 2);
	}

	/** Params of the given width and half that height, for a child of a LinearLayout. */
	public static LinearLayout.LayoutParams get2to1LayoutParamLinear(Context context, int width) {
		return new LinearLayout.LayoutParams(width, width / 2);
	}

	/** Converts dip to px. */
	public static int pxFromDip(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** True for null or "". */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
