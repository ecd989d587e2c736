package com.hq.tframework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Takes or picks a photo and posts it through EventBus as a PhotoMessage; subscribe to
 * PhotoMessage to receive it. Nothing is posted when the user cancels.
 */
public class TakePhotoUtil {

	/**
	 * @param crop whether to crop the photo to outX x outY
	 */
	public static void takePhoto(Context context, boolean crop, int outX, int outY) {
		Intent intent = new Intent(context, TakePhotoActivity.class);
		intent.putExtra(TakePhotoActivity.EXTRA_CROP, crop);
		intent.putExtra(TakePhotoActivity.EXTRA_OUTPUT_X, outX);
		intent.putExtra(TakePhotoActivity.EXTRA_OUTPUT_Y, outY);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
