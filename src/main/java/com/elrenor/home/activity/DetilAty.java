/*
 * Shows the client detail layout; while started it is registered with the application singleton
 * and removed on destroy, and it loads no data and handles no input.
 */
package com.elrenor.home.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;

public class DetilAty extends BaseNewActivity {
	private View mDetilLayout;

	@Override
	public void setupView() {
		
	}

	@Override
	public void setContent() {
		mDetilLayout = LayoutInflater.from(this).inflate(R.layout.activity_client_detil, null);
		setContentView(mDetilLayout);
	}

	@Override
	public void setModel() {
		
		
	}
	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

}
