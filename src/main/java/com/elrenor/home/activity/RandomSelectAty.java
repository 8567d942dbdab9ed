/*
 * Lets the user pick between a client button and a landlord button, then opens RandomAty with the
 * choice and closes itself; the back icon only closes it. setContent inflates the layout, finds
 * the views, tags them, then attaches this activity as their shared click listener.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;

public class RandomSelectAty extends BaseNewActivity implements View.OnClickListener{
	
	private ImageView mBack;
	private RelativeLayout mClientBtn,mLandlordBtn;
	private String type;
	
	@Override
	public void setupView() {
	}
	
	@Override
	public void setContent() {
		setContentView(R.layout.activity_ramselect);
		// This must run after setContentView and before initListeners, which dereferences the
		// fields it fills.
		initViews();
		initListeners();
	}
	
	private void initListeners() {
		mBack.setOnClickListener(this);
		mClientBtn.setOnClickListener(this);
		mLandlordBtn.setOnClickListener(this);

	}
	
	private void initViews() {
		mClientBtn =  (RelativeLayout) findViewById(R.id.ramclientbtn);
		mLandlordBtn = (RelativeLayout) findViewById(R.id.ramlandlordbtn);
		mBack = (ImageView) findViewById(R.id.ramselect_back);
		// The tag is passed on to RandomAty as the "select" extra
		mClientBtn.setTag(0);
		mLandlordBtn.setTag(1);
	}
	
	@Override
	public void setModel() {
	}
	
	@Override
	public boolean getIntentValue() {
		// Always true; no extras are read from the launching intent.
		return true;
	}
	
    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ramselect_back:
			finish();
			break;
		
		case R.id.ramclientbtn:
		case R.id.ramlandlordbtn:
			Intent intent=new Intent(this,RandomAty.class);
			// String.valueOf turns the Integer tag into "0" for client or "1" for landlord.
			intent.putExtra("select",String.valueOf(v.getTag()));
			startActivity(intent);
			// Finishing after the launch leaves this screen off the back stack.
			finish();
			break;
		default:
			break;
		}
		
	}
	
	
}
