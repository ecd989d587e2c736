/*
 * Takes TakePhotoUtil through a full pick: an 800 by 400 PNG is written to the cache, takePhoto is
 * called with crop true and a 200 by 200 size, and TakePhotoActivity is built from the intent it
 * started. That activity's request for a picture is then answered with the file's URI, and the
 * result must arrive as a PhotoMessage on the default EventBus with a 200 by 200 bitmap while the
 * activity finishes. The test registers itself as the subscriber only around delivering the
 * result.
 */
package com.hq.tframework.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.hq.app.AppTestRunner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class TakePhotoUtilTest {

	/**
	 * Set by onEvent when the PhotoMessage is posted on the bus.
	 */
	private PhotoMessage received;

	@Subscribe
	public void onEvent(PhotoMessage message) {
		received = message;
	}

	@Test
	public void pickedPhotoIsCroppedAndPostedAsPhotoMessage() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// The camera permission is granted before takePhoto, and the test expects takePhoto to
		// start an activity right away.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		TakePhotoUtil.takePhoto(host, true, 200, 200);
		Intent started = shadowOf(host).getNextStartedActivity();
		TakePhotoActivity activity = Robolectric.buildActivity(TakePhotoActivity.class, started).setup().get();
		// The request TakePhotoActivity started for a result, whose intent the answer below must
		// match.
		ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();

		EventBus.getDefault().register(this);
		try {
			// Unregistering in finally keeps the test off the shared default bus even when
			// delivering the result throws.
			shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		} finally {
			EventBus.getDefault().unregister(this);
		}
		// The 800 by 400 source comes out at the 200 by 200 size passed to takePhoto.
		assertEquals(200, received.getBm().getWidth());
		assertEquals(200, received.getBm().getHeight());
		assertTrue(activity.isFinishing());
	}
}
