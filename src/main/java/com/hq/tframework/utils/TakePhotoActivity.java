package com.hq.tframework.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;

/**
 * Runs the system's pick intent, with the camera offered beside it, for TakePhotoUtil; posts the
 * photo, cut around its centre to the requested size when cropping, as a PhotoMessage and
 * finishes. The camera, offered once CAMERA is granted, is given no output file, so it returns its
 * picture in the result.
 */
public class TakePhotoActivity extends Activity {

	static final String EXTRA_CROP = "crop";
	static final String EXTRA_OUTPUT_X = "outputX";
	static final String EXTRA_OUTPUT_Y = "outputY";

	private static final int REQUEST_PICK = 1;
	private static final int REQUEST_CAMERA_PERMISSION = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			return;
		}
		// The manifest asks for CAMERA, so the camera may only be offered once it is granted.
		if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			pick(true);
		} else {
			requestPermissions(new String[] { Manifest.permission.CAMERA }, REQUEST_CAMERA_PERMISSION);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		pick(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
	}

	private void pick(boolean withCamera) {
		Intent pick = new Intent(Intent.ACTION_PICK);
		pick.setType("image/*");
		Intent chooser = Intent.createChooser(pick, null);
		if (withCamera) {
			chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { new Intent(MediaStore.ACTION_IMAGE_CAPTURE) });
		}
		startActivityForResult(chooser, REQUEST_PICK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			int outX = getIntent().getIntExtra(EXTRA_OUTPUT_X, 0);
			int outY = getIntent().getIntExtra(EXTRA_OUTPUT_Y, 0);
			// A pick returns the image's uri; the camera returns the picture itself under "data".
			Bitmap bitmap = data.getData() != null ? decode(data.getData(), outX, outY)
					: (Bitmap) data.getParcelableExtra("data");
			if (bitmap != null && getIntent().getBooleanExtra(EXTRA_CROP, false) && outX > 0 && outY > 0) {
				bitmap = ThumbnailUtils.extractThumbnail(bitmap, outX, outY, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			}
			if (bitmap != null) {
				EventBus.getDefault().post(new PhotoMessage(bitmap));
			}
		}
		finish();
	}

	/** Reads the image at uri, scaled down by a power of two while it stays at least outX x outY. */
	private Bitmap decode(Uri uri, int outX, int outY) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			read(uri, options);
			options.inJustDecodeBounds = false;
			options.inSampleSize = 1;
			while (outX > 0 && outY > 0 && options.outWidth / (options.inSampleSize * 2) >= outX
					&& options.outHeight / (options.inSampleSize * 2) >= outY) {
				options.inSampleSize *= 2;
			}
			return read(uri, options);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private Bitmap read(Uri uri, BitmapFactory.Options options) throws IOException {
		InputStream in = getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
}
