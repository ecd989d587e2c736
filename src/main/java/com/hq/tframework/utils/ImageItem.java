package com.hq.tframework.utils;

import android.graphics.Bitmap;

/**
 * An image chosen for upload.
 */
public class ImageItem {

	private Bitmap bitmap;

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
