/*
 * Declares an activity on the base screen class whose setup hooks are all empty and whose
 * getIntentValue returns false.
 */
package com.elrenor.home.activity;

import com.elrenor.home.BaseNewActivity;

public class DentityAty extends BaseNewActivity{

	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {

	}

	@Override
	public void setModel() {

	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

}
