package com.elrenor.home.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads a photo file scaled down for upload and preview (压缩图片).
 */
public class ImageProcessingUtil {

    /** Longest side the loaded bitmap may keep, in pixels (roughly: sampling halves in steps). */
    private static final int MAX_SIDE = 800;

    /**
     * Decodes the file at path with a sample size that brings its longest side near MAX_SIDE;
     * null when the file is missing or not an image.
     */
    public static Bitmap lessenUriImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only outWidth and outHeight and allocates no pixels. For a missing
        // file both are -1, the loop is skipped and the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles while the halved side is still at least 800: 3000 px gives sample 2 and 1500 px.
        // Below 1600 px nothing is scaled.
        while (longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
