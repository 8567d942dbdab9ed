/*
 * Shows an approved instalment. It reads the InstalmentsInfoData passed under "data", takes its
 * first base-info entry and writes rent, fee, deposit, totals, address and payment detail into the
 * views. The pay button gets a listener only when next_payStatus is 1, and then opens
 * PaymentPageModeAty with the order id. Otherwise the button is greyed and the payment detail text
 * is replaced.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.network.model.InstalmentsInfoData;

public class InstallmentSucAty extends BaseNewActivity {
	private ImageView mImage;
	private TextView mRentText;
	private TextView mFeeText;
	private TextView mPledgeText;
	private TextView mTotalRentText;
	private TextView mTotalFeeText;
	private TextView mAmountPriceText;
	private TextView mAddressText;
	private TextView mPayText;
	private RelativeLayout mGotoPay;
	private RelativeLayout mBack;
	private InstalmentsInfoData mData;

	private String mAddress;
	private String mRent;
	private String mTotalMoney;
	private String mInterest;
	private Double mFee;
	private String mImageUrl;
	private String mOrderId;
	private String mDeposit;
	private String mPayInfo;
	private int mNextPay;
	private TextView mDepositText;
	private TextView mPayInfoText;
	private View mLine;
	private View zhifuBtn;
	private String installment_provide;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_installment_suc);
		initView();
		initData();
	}

	@Override
	public void setupView() {

	}

	@Override
	public void setModel() {

	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	private void initView() {
		mRentText = (TextView) findViewById(R.id.rent);
		mFeeText = (TextView) findViewById(R.id.fenqi_fee);
		mPledgeText = (TextView) findViewById(R.id.yajin);
		mTotalRentText = (TextView) findViewById(R.id.fangzu);
		mTotalFeeText = (TextView) findViewById(R.id.total_fee);
		mAmountPriceText = (TextView) findViewById(R.id.amount_price);
		mAddressText = (TextView) findViewById(R.id.address);
		// This looks up the same R.id.yajin as mPledgeText, so both fields refer to one view; the
		// deposit is written through this one.
		mDepositText = (TextView) findViewById(R.id.yajin);
		mPayInfoText  =(TextView) findViewById(R.id.pay_info);
		mImage = (ImageView) findViewById(R.id.image_install);
		mBack = (RelativeLayout) findViewById(R.id.back);
		mGotoPay = (RelativeLayout) findViewById(R.id.gotopay);
		mPayText = (TextView) findViewById(R.id.gotopay_text);
		mLine = findViewById(R.id.line);
		zhifuBtn = findViewById(R.id.zhibu_bottom);
		// The bottom pay view and the divider start hidden, and nothing in this class shows them
		// again.
		zhifuBtn.setVisibility(View.INVISIBLE);
		mLine.setVisibility(View.INVISIBLE);

		mBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {
		mData = (InstalmentsInfoData) getIntent().getSerializableExtra("data");
		InstalmentsInfoData.BaseInfoEntity baseInfoEntity = null;
		// Only when the data, its base-info list and the first entry all exist are the views
		// filled; otherwise they keep their layout text and the pay button gets no listener.
		if (mData != null && mData.getBaseInfo() != null
				&& mData.getBaseInfo().get(0) != null) {
			baseInfoEntity = (InstalmentsInfoData.BaseInfoEntity) mData.getBaseInfo().get(0);
		}
		if (getIntent() != null) {
			installment_provide = getIntent().getStringExtra(
					"installment_provide");
		}
		if (baseInfoEntity != null) {
			mRent = baseInfoEntity.getRent();
			mTotalMoney = baseInfoEntity.getTotalmoney();
			mInterest = baseInfoEntity.getInterest();// 手续费年化利率
			mFee = baseInfoEntity.getFee();// 手续费合计
			mImageUrl = baseInfoEntity.getImage_url();
			mOrderId = baseInfoEntity.getOrder_id();
			mAddress = baseInfoEntity.getHouse_address();
			mDeposit = baseInfoEntity.getDeposit();
			mPayInfo = baseInfoEntity.getDetail();
			mNextPay = baseInfoEntity.getNext_payStatus();
			

			mAddressText.setText(mAddress);
			mRentText.setText(mRent);
			// mFee is a Double joined by string concatenation, so a fee of 120 shows as "120.0";
			// the same applies to the total fee view below.
			mFeeText.setText("年租金" + mInterest + "手续费，合计" + mFee + "元");
			mDepositText.setText(mDeposit);
			// The total-rent view adds a yuan suffix while mRentText shows the raw rent string.
			mTotalRentText.setText(mRent + "元");
			mTotalFeeText.setText(String.valueOf(mFee));
			mAmountPriceText.setText(mTotalMoney);
			mPayInfoText.setText(mPayInfo);
			
			// Only the value 1 enables payment. Any other value, such as 0, greys the button and
			// overwrites the payment detail set just above, so this must run after that setText.
			if (mNextPay == 1) {
				mGotoPay.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent it = new Intent(InstallmentSucAty.this,PaymentPageModeAty.class);
						it.putExtra("isUseQuan", 2);//区分各种支付类型
						// mOrderId is read when the button is clicked; it was set once in
						// initData.
						it.putExtra("order_id", mOrderId);
						startActivity(it);
					}
				});
			}else {
				mPayText.setBackgroundColor(Color.GRAY);//未到支付时间，设置按钮灰色显示
				mPayInfoText.setText("未到支付时间");
			}

		}
	}
}
