package com.elrenor.home.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lazily created singleton caching the stored identity, 0 for client and 1 for landlord, from the
 * "dentitytool" preferences.
 */
public class DentityTool {
	private static SharedPreferences mPreferences;
	private static DentityTool tool;
	private static int dentity;

	/**
	 * Not synchronized; the first call's context decides which preferences file is opened.
	 */
	public static DentityTool getPreferences(Context context) {
		if (tool == null) {
			tool = new DentityTool(context);
		}
		return tool;
	}

	private DentityTool(Context context) {
		mPreferences = context.getSharedPreferences("dentitytool",
				Context.MODE_PRIVATE);
		// The identity is read once here; the switch methods keep it in step with what they store.
		dentity = mPreferences.getInt("wel", 0);
	}

	public int getDentity() {
		return dentity;
	}

	/**
	 * Stores the client identity (0).
	 * 
	 * @return whether the stored value is now 0
	 */
	public boolean switchClientDentity() {
		SharedPreferences.Editor edit = mPreferences.edit();
		edit.putInt("wel", 0);
		edit.commit();
		dentity = 0;
		// The default 1 differs from the written 0, so true means the commit really stored 0.
		if (mPreferences.getInt("wel", 1) == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Stores the landlord identity (1).
	 * 
	 * @return whether the stored value is now 1
	 */
	public boolean switchLandlordDentity() {
		SharedPreferences.Editor edit = mPreferences.edit();
		edit.putInt("wel", 1);
		edit.commit();
		dentity = 1;
		// The default 0 differs from the written 1, so true means the commit really stored 1.
		if (mPreferences.getInt("wel", 0) == 1) {
			return true;
		}
		return false;
	}

}
