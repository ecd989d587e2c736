package com.hq;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;

/**
 * GalleryPick's image loading, done by Glide.
 */
public class GlideImageLoader implements ImageLoader {

	// Kept from the last displayImage call, so clearMemoryCache knows which Glide to clear.
	private Context appContext;

	@Override
	public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
		appContext = context.getApplicationContext();
		Glide.with(context).load(path).centerCrop().into(galleryImageView);
	}

	@Override
	public void clearMemoryCache() {
		if (appContext != null) {
			Glide.get(appContext).clearMemory();
		}
	}
}
