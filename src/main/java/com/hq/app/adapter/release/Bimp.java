package com.hq.app.adapter.release;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hq.tframework.utils.ImageItem;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures chosen for the release screen (shared with SelImgGridAdapter), and the decoder that
 * scales a picture file down.
 */
public class Bimp {

    /**
     * Process-wide; ReleaseFragment clears it each time its view is created.
     */
    public static List<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();

    /**
     * Decodes the image file at path, halving it (inSampleSize) until neither side is over 1000px.
     * Throws IOException when the file cannot be read or is not an image.
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = new BufferedInputStream(new FileInputStream(path));
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int i = 0;
        while ((options.outWidth >> i) > 1000 || (options.outHeight >> i) > 1000) {
            i++;
        }
        options.inSampleSize = 1 << i;
        options.inJustDecodeBounds = false;
        in = new BufferedInputStream(new FileInputStream(path));
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
