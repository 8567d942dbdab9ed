/*
 * Shows a fixed confirmation layout whose back button finishes the screen; getIntentValue returns
 * false, so setModel never runs and no intent extras are read.
 */
package com.elrenor.home.activity;

import android.view.View;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;

/**
 * Company settle-in or staff verification submitted: a message and a back button.
 */
public class CompaniesSucessAty extends BaseNewActivity {

	@Override
	public void setContent() {
		setContentView(R.layout.activity_companies_sucess);
		findViewById(R.id.companies_sucess_back).setOnClickListener(this);
	}

	@Override
	public void setModel() {
	}

	@Override
	public void setupView() {
	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	@Override
	public void onClick(View v) {
		// The back button is the only view registered with this listener.
		if (v.getId() == R.id.companies_sucess_back) {
			finish();
		}
	}
}
