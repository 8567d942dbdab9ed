package com.elrenor.home.util;

/**
 * Guards buttons against a second tap that follows the first too quickly.
 */
public class ButtonUtils {

    private static final long MIN_INTERVAL = 800;
    private static long lastClickTime;

    /**
     * True when called again within MIN_INTERVAL ms of the last accepted click.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // A rejected tap does not move lastClickTime, so the 800 ms window counts from the last
        // accepted click, and all buttons share it.
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
