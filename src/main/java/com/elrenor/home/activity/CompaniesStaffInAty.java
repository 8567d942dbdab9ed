/*
 * Lets an employee join a company by submitting an email. The trimmed input goes to
 * MyEmailRPCManager.putEmail with the type "company". On success it opens CompaniesSucessAty and
 * closes this form; server errors toast their message.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.network.model.NullData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.MyEmailRPCManager;

import java.util.List;

/**
 * 企业员工入驻
 */
public class CompaniesStaffInAty extends BaseNewActivity{

	private EditText mInputEmail;
	private TextView mSubmit;
	private RelativeLayout mBack;

	@Override
	public void setupView() {

	}

	@Override
	public void setModel() {

	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_companies_staffin);
		initView();
		initClick();
	}

	private void initView() {
		mBack = (RelativeLayout) findViewById(R.id.back);
		mInputEmail = (EditText) findViewById(R.id.input_email);
		mSubmit = (TextView) findViewById(R.id.submit_companystaff);	
	}

	private void initClick() {
		mBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String input = mInputEmail.getText().toString().trim();
				// Empty input is ignored without any message.
				if (!TextUtils.isEmpty(input)) {
					submitEmial(input,"company");
				}
			}
		});
	}

	private void submitEmial(String input, String type) {
		new MyEmailRPCManager(this).putEmail(input, type, new ICallback<NullData>() {
			
			@Override
			public void onSucc(NullData data) {
				Intent it = new Intent(CompaniesStaffInAty.this, CompaniesSucessAty.class);
				startActivity(it);
				// finish removes this form from the stack, so going back from the success screen
				// skips it.
				finish();
			}
			
			@Override
			public void onSuccWithListResult(List<NullData> data) {
				
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(CompaniesStaffInAty.this, errorMsg, Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onNetError(Throwable e) {
				
			}
		});
	}

}
