// Stand-in for Baidu map SDK's SDKInitializer: as in the SDK, a MapView can only be made after
// initialize(Context) has run.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static volatile boolean initialized;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    /** Whether initialize has run in this process. */
    public static boolean isInitialized() {
        return initialized;
    }
}
