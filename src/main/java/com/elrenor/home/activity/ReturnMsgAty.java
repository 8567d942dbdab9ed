/*
 * Activity that implements every BaseNewActivity hook with an empty body and sets no content view
 * in setContent.
 */
package com.elrenor.home.activity;

import android.view.View;

import com.elrenor.home.BaseNewActivity;

public class ReturnMsgAty extends BaseNewActivity{

	private View mReturnmsg;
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
