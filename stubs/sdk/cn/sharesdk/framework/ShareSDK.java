// Stand-in for ShareSDK 2.x's ShareSDK, which no registry serves.
package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK 2.x, which no registry serves: sign-in services are not rebuilt here.
 * Every platform it hands out reports that the user did not sign in.
 */
public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }
}
