package com.elrenor.home.activity;

import android.view.View;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;

/**
 * The shop entry of the account page ("商城"). The app has no shop service, so it says the shop is
 * not open yet.
 */
public class ShopActivity extends BaseNewActivity {

	@Override
	public void setContent() {
		setContentView(R.layout.activity_shop);
		findViewById(R.id.shop_back).setOnClickListener(this);
	}

	@Override
	public void setModel() {
	}

	@Override
	public void setupView() {
	}

	@Override
	public boolean getIntentValue() {
		// This screen reads no extras. It is the only one here returning false.
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.shop_back) {
			finish();
		}
	}
}
