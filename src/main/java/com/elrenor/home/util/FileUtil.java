package com.elrenor.home.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * File helpers: saves picked or taken photos to the app's cache folder and deletes them after the
 * upload; also checks e-mail addresses.
 */
public class FileUtil {

    private static final Pattern EMAIL = Pattern
            .compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Saves the bitmap as a JPEG named fileName in the cache folder and returns its absolute
     * path, or null when it cannot be written.
     */
    public static String saveFile(Context context, String fileName, Bitmap bitmap) {
        // A second save under the same fileName overwrites the first file.
        File file = new File(context.getCacheDir(), fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 keeps the most detail. Any reduction in size has to come from the
            // bitmap's dimensions.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void delete(String path) {
        File file = new File(path);
        // A missing file is not an error. The boolean result of delete is ignored.
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * True for an address like name@example.com.
     */
    public static boolean checkEmail(String email) {
        // Null gives false instead of an exception.
        return email != null && EMAIL.matcher(email).matches();
    }
}
