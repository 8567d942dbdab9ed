/*
 * Shows a static contract-information layout whose only wired control is a back button that closes
 * the screen. The activity is added to the application's list in onStart and removed in onDestroy.
 */
package com.elrenor.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;

/**
 * 签约信息Activity
 */
public class ContractMessage extends BaseNewActivity{
	private RelativeLayout btn_return;
	private View mContractMessageView;
	@Override
	public void setupView() {
		
	}
	@Override
	public void setContent() {
		mContractMessageView = LayoutInflater.from(context).inflate(R.layout.activity_contract_message, null);
		setContentView(mContractMessageView);
	}
	@Override
	public void setModel() {
		// The back control is looked up in the inflated view, so setContent must have run first to
		// fill mContractMessageView.
		btn_return=(RelativeLayout) mContractMessageView.findViewById(R.id.btn_return_fan);
		btn_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
	}
	@Override
	public boolean getIntentValue() {
		return true;
	}
	
}
