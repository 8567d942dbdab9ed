package com.elrenor.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Calls only the base onCreate and sets no content view.
 */
public class MyActivity extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
