// Working replacement (written here, no counterpart in the library) for the picker screen of
// com.yancy.gallerypick: it hands the pick to the system's image pick intent.
package com.yancy.gallerypick.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Shows nothing itself: it fires ACTION_GET_CONTENT for image/* (ACTION_PICK where nothing answers
 * that), copies each picked image into the cache dir and gives the files' paths to the callback of
 * GalleryPick's config, at most getMaxSize() of them (one without multiSelect).
 */
public class SystemPickActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    private GalleryConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = GalleryPick.getInstance().getGalleryConfig();
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.isMultiSelect());
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.isMultiSelect());
            try {
                startActivityForResult(pick, REQUEST_PICK);
            } catch (ActivityNotFoundException none) {
                IHandlerCallBack callBack = config.getIHandlerCallBack();
                if (callBack != null) {
                    callBack.onError();
                    callBack.onFinish();
                }
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        IHandlerCallBack callBack = config.getIHandlerCallBack();
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (callBack != null) {
            if (uris.isEmpty()) {
                callBack.onCancel();
            } else {
                // The system pick intent has no extra that caps how many images can be chosen, so
                // any beyond limit are dropped here after the pick rather than refused while
                // picking.
                int limit = config.isMultiSelect() ? config.getMaxSize() : 1;
                ArrayList<String> paths = new ArrayList<>();
                try {
                    for (int i = 0; i < uris.size() && i < limit; i++) {
                        paths.add(copyToCache(uris.get(i), i));
                    }
                    callBack.onSuccess(paths);
                } catch (IOException e) {
                    callBack.onError();
                }
            }
            callBack.onFinish();
        }
        finish();
    }

    private String copyToCache(Uri uri, int index) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index + "." + (extension == null ? "jpg" : extension));
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }
}
