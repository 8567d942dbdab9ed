/*
 * Static helpers that return the device id and the current time in milliseconds as a string. The
 * constructor must run once first, because getIMEI reads the TelephonyManager that the constructor
 * stores in a static field.
 */
package com.elrenor.home.tool;

import android.content.Context;
import android.telephony.TelephonyManager;

public class GetIDTool {
	static TelephonyManager tm;
	static String imei;
	private static long currentTimeMillis;

	public GetIDTool(Context context) {
		tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static String getIMEI() {
		imei = tm.getDeviceId();
		return imei;
	}

	public static String getCurrentTimeMillis() {
		currentTimeMillis = System.currentTimeMillis();
		return currentTimeMillis + "";
	}
}
