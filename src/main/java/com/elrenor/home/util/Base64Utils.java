package com.elrenor.home.util;

import android.util.Base64;

/**
 * Base64 text of image bytes for the upload requests, on one line.
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        // NO_WRAP leaves out the line breaks that the default flags insert every 76 characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
