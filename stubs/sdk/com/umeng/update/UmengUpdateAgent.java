// Stand-in for Umeng update SDK's UmengUpdateAgent. Umeng's update server can't be reached here, so
// a check never learns of a version: update() answers "no Wi-Fi" (2) in only-Wi-Fi mode without
// Wi-Fi, else "time-out" (3), on the main thread.
package com.umeng.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    public static final int STATUS_NO_WIFI = 2;
    public static final int STATUS_TIMEOUT = 3;

    private static boolean updateOnlyWifi = true;
    private static UmengUpdateListener listener;

    private UmengUpdateAgent() {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    /** Whether a found update is shown at once; no update is ever found here. */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Shows the dialog for a found update; no update is ever found here, so there is none to show. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }

    public static void update(Context context) {
        final UmengUpdateListener l = listener;
        if (l == null) {
            return;
        }
        final int status = updateOnlyWifi && !onWifi(context) ? STATUS_NO_WIFI : STATUS_TIMEOUT;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onUpdateReturned(status, null);
            }
        });
    }

    private static boolean onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
