package com.renvotec.view.wheelview;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size of the activity's screen in pixels, handed to WheelMain.
 */
public class ScreenInfo {

	private final int height;

	public ScreenInfo(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		// Measured once; height is final, so a later rotation does not change it.
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
	}

	public int getHeight() {
		return height;
	}
}
