// Working replacement (written here from the app's calls) for the picker entry point of
// com.yancy.gallerypick, which no registry here serves.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.content.Intent;

import com.yancy.gallerypick.activity.SystemPickActivity;

/**
 * Opens SystemPickActivity, which runs the system's image pick intent and reports to the config's
 * IHandlerCallBack.
 */
public class GalleryPick {

    private static final GalleryPick INSTANCE = new GalleryPick();

    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    public GalleryConfig getGalleryConfig() {
        return galleryConfig;
    }

    public void open(Activity activity) {
        if (galleryConfig == null) {
            throw new IllegalStateException("setGalleryConfig must come before open");
        }
        if (galleryConfig.getIHandlerCallBack() != null) {
            galleryConfig.getIHandlerCallBack().onStart();
        }
        activity.startActivity(new Intent(activity, SystemPickActivity.class));
    }
}
