package com.hq.tframework.utils;

import android.graphics.Bitmap;

/**
 * EventBus event that TakePhotoUtil posts with the photo taken or picked.
 */
public class PhotoMessage {

	private final Bitmap bm;

	public PhotoMessage(Bitmap bm) {
		this.bm = bm;
	}

	public Bitmap getBm() {
		return bm;
	}
}
