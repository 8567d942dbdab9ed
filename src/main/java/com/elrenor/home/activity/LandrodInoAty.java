/*
 * Collects the landlord's name, phone, bank and card number for an order, submits them to the
 * server and then moves on to the payment screen. setContent takes the order id, order name and
 * installment provider from the launching intent, and they are passed on unchanged. Pressing
 * submit reads the inputs and validates them, and only then sends the RPC. The next screen opens
 * only from the success callback.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.network.rpc.BorrowContractRPCManager;
import com.elrenor.network.rpc.ICallback;

import java.util.List;

public class LandrodInoAty extends BaseNewActivity {
 private  View view;
 private RelativeLayout mBack;
 private TextView mdown,mSubmit;
 private EditText mLandrodName,mLandrodPhone,mLandrodBank,mLandrodCard;
 private String orderId,installmentProvide,orderName,mName,mPhone,mBank,mCard;
	@Override
	public void setupView() {
		
	}

	@Override
	public void setContent() {
		view = LayoutInflater.from(context).inflate(R.layout.activity_landrod_info, null);
		setContentView(view);
		// Missing extras leave these fields null, and they are still forwarded later.
		if(getIntent()!=null){
	    	orderId=getIntent().getStringExtra("order_id");
	    	installmentProvide=getIntent().getStringExtra("installment_provide");
	    	orderName=getIntent().getStringExtra("order_name");
	    }
		initView();
		initClick();
	}

	private void initView() {
		mBack=(RelativeLayout)findViewById(R.id.back);
		mdown=(TextView)findViewById(R.id.download_compact);
		mLandrodName=(EditText)findViewById(R.id.landrod_names);
		mLandrodPhone=(EditText)findViewById(R.id.landrod_phones);
		mLandrodBank=(EditText)findViewById(R.id.landrod_banks);
		mLandrodCard=(EditText)findViewById(R.id.landrod_cards);
		mSubmit=(TextView)findViewById(R.id.submit_infos);
	}

	
	private void initData() {
	   mName=mLandrodName.getText().toString().trim();
	   mPhone=mLandrodPhone.getText().toString().trim();
	   mBank=mLandrodBank.getText().toString().trim();
	   mCard=mLandrodCard.getText().toString().trim();
	}
	
	private void initClick() {
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mdown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it=new Intent(LandrodInoAty.this,YuYueYangBen.class);
				// Opens the sample contract screen for this order.
				it.putExtra("double", "double");
			    it.putExtra("order_id", orderId);
				startActivity(it);
			}
		});
		
		mSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The inputs must be read first, because isEmpty checks the String fields, not the
				// views.
				initData();
				if(!isEmpty()){
					submitIno();		
				}
			}

			
		});
	}

	/**
	 * Returns true when any field is empty, after a toast naming the first empty one in the order
	 * name, phone, bank, card. Returns false only when all four hold text after trimming.
	 */
	private boolean isEmpty() {
		boolean isEmpty=true;
		  if (TextUtils.isEmpty(mName)) {
			      Toast.makeText(this, "房东姓名不得为空", Toast.LENGTH_SHORT).show();
			 } else if(TextUtils.isEmpty(mPhone)){
				 Toast.makeText(this, "房东手机号不得为空", Toast.LENGTH_SHORT).show();
			 }else if(TextUtils.isEmpty(mBank)){
				 Toast.makeText(this, "房东开户行不得为空", Toast.LENGTH_SHORT).show();		 
			 }else if(TextUtils.isEmpty(mCard)){
				 Toast.makeText(this, "房东银行卡不得为空", Toast.LENGTH_SHORT).show();
			 }else{
				 isEmpty=false; 
			 }
		return isEmpty;	
	}

	private void submitIno(){
		    BorrowContractRPCManager man = new BorrowContractRPCManager(this);
		      man.submitLandrodInfo(orderId, mName, mPhone, mBank, mCard, new ICallback<String>() {
					@Override
					public void onSucc(String data) {
						Intent intent = new Intent(LandrodInoAty.this,PaymentPageModeAty.class);
						intent.putExtra("order_id", orderId);
						intent.putExtra("order_name", orderName);
						intent.putExtra("installment_provide", installmentProvide);		
						// isUseQuan is passed as 0 on this path.
						intent.putExtra("isUseQuan", 0);
						startActivity(intent);
						// Closing here keeps the submitted form off the back stack.
						finish();
					}
					@Override
					public void onSuccWithListResult(List<String> data) {}

					// The error and network callbacks are empty, so on failure the form stays open
					// as it was.
					@Override
					public void onError(String errorCode, String errorMsg) {}

					@Override
					public void onNetError(Throwable e) {}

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
