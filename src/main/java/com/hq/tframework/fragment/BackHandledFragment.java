package com.hq.tframework.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments. The static fields describe the next screen to open: a screen sets
 * them in its newInstance() and the activity that hosts it reads them for its navigation bar.
 */
public class BackHandledFragment extends Fragment {

	/** Title string resource of the next screen; 0 means none, then title is used. */
	public static int titleResId;

	/** Literal title, used when titleResId is 0. */
	public static String title;

	/** Text of the top-right button of the next screen; "" means none. */
	public static String topRightText;

	/** String resource of the top-right button; 0 means none. */
	public static int topRightTextResId;

	/**
	 * Called when the back key is pressed.
	 *
	 * @return true if the fragment consumed the key
	 */
	public boolean onBackPressed() {
		return false;
	}
}
