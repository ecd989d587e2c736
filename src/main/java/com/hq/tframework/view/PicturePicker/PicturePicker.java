package com.hq.tframework.view.PicturePicker;

import android.graphics.Bitmap;

/**
 * Names the listener of a picked picture. Photos are taken, picked and cropped by
 * TakePhotoUtil; the picker is only built with its listener and crop flag.
 */
public class PicturePicker {

	public interface OnPickListener {
		/** The picked picture, or null when none was picked. */
		void onPick(Bitmap photo);
	}

	public PicturePicker(OnPickListener listener, boolean crop) {
	}
}
