package com.elrenor.home.util;

import android.content.Context;

/**
 * Unit conversion for sizes set in code.
 */
public class UICommonUtil {

    /**
     * dp to pixels on this screen, rounded.
     */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 11 dp at density 1.5 is 16.5, plus 0.5 gives 17.
        return (int) (dp * density + 0.5f);
    }
}
