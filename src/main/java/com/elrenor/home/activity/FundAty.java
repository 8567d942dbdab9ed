/*
 * Shows a remaining-amount screen: the "advance" intent extra fills the remaining text, the back
 * area closes the screen, and the apply button opens DepositAty and finishes this one. setModel
 * calls initView first, because initData and initListener use the fields it sets.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;

public class FundAty extends BaseNewActivity implements View.OnClickListener{

	private Button mBtnApply;
	private TextView mTextRemaining;
	private View mDepositView;
	private RelativeLayout fund_image_fan;

	@Override
	public void setupView() {
		
	}

	@Override
	public void setContent() {
		mDepositView = LayoutInflater.from(this).inflate(R.layout.activity_fund_aty, null);
		setContentView(mDepositView);
	}

	@Override
	public void setModel() {
		initView();
		initData();
		initListener();
	}

	private void initListener() {
		mBtnApply.setOnClickListener(this);
		fund_image_fan.setOnClickListener(this);
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	private void initData() {
		
		if (getIntent()!=null) {
			String advance = getIntent().getStringExtra("advance");
			// A missing extra gives null, which leaves the text empty.
			mTextRemaining.setText(advance);
		}
		
	}

	private void initView() {
		mTextRemaining = (TextView) mDepositView.findViewById(R.id.fund_text_remaining);
		mBtnApply = (Button) mDepositView.findViewById(R.id.fund_btn_apply);
		fund_image_fan = (RelativeLayout) mDepositView.findViewById(R.id.fund_image_fan);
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fund_image_fan:
			finish();
			break;
		case R.id.fund_btn_apply:
			// Finishing after the start means back from DepositAty does not return here.
			Intent intent = new Intent(this, DepositAty.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
		
	}

	
}
