/*
 * Company entry page with two choices: register a company in CompaniesInfoAty or join as staff in
 * CompaniesStaffInAty. setContent sets the layout and wires the back button and both choice
 * buttons. Each choice starts its screen with no extras and leaves this page on the stack.
 * setModel has nothing to do, and getIntentValue returns false.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;

/**
 * 企业入驻页面
 * @ClassName:CompaniesEntryAty.java
 *
 */
public class CompaniesEntryAty extends BaseNewActivity {

	private RelativeLayout back;
	private Button companySettleIn;
	private Button companyStaffIn;

	@Override
	public void setupView() {
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_companiesentry);
		// Called right after setContentView, because findViewById only finds the views once the
		// layout is set.
		initView();
	}

	private void initView() {
		back = (RelativeLayout) findViewById(R.id.back);
		companySettleIn = (Button) findViewById(R.id.company_settle_in);
		companyStaffIn = (Button) findViewById(R.id.company_staff_in);
		
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		companySettleIn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent(CompaniesEntryAty.this,CompaniesInfoAty.class);
				// This page is not finished, so pressing back in the next screen returns here.
				startActivity(it);
			}
		});
		
		
		companyStaffIn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent(CompaniesEntryAty.this,CompaniesStaffInAty.class);
				startActivity(it);
			}
		});
	}

	@Override
	public void setModel() {
	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

}
