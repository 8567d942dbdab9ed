package com.elrenor.home.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * App settings kept in the default SharedPreferences (e.g. "image_quity_type").
 */
public class PreferencesUtils {

    public static void putSharePre(Context context, String key, boolean value) {
        // commit writes to disk before returning, so a read that follows sees the new value even
        // if the process ends right after.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    /**
     * The stored flag, false when never set.
     */
    public static boolean getSharePreBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }
}
