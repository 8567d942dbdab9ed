package com.elrenor.home.activity;

import android.content.Intent;

import com.elrenor.home.BaseNewActivity;

/**
 * The old profile page's identity entry: opens the real-name verification screen with its submit
 * button, as the other entries do, and closes.
 */
public class IdentityProveAty extends BaseNewActivity {

	@Override
	public void setContent() {
		// Shows nothing: it only hands over to RealNameIdentityAty.
	}

	@Override
	public boolean getIntentValue() {
		// Always true, so setModel runs and forwards.
		return true;
	}

	@Override
	public void setModel() {
		Intent intent = new Intent(this, RealNameIdentityAty.class);
		intent.putExtra("show_type", "show_commit_btn");
		startActivity(intent);
		// Finishing keeps this empty screen out of the back stack.
		finish();
	}

	@Override
	public void setupView() {
	}
}
