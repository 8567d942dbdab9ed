/*
 * Collects a signing deal from two editor screens and submits it. Each editor is started for a
 * result, and an OK result is kept: the whole intent for the parties and house, and its extras
 * bundle for the lease terms. Each kept result is summarised in a status line and merged into the
 * next launch, so the editor reopens filled in. submit checks that both results exist and sends
 * one order request with the optional invitation id. mSubmitting blocks repeats until an error or
 * network failure clears it, while success opens the order list and closes this screen.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.network.rpc.BorrowApplyData;
import com.elrenor.network.rpc.OrderApplyRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

/**
 * Easy signing (随意签): the deal of the trade an invitation names (easily_trade_id), or, without
 * one, a borrowed contract. Both parties and the house come back from RandomUserInfoAty, the lease
 * terms from RandomHouseinfoAty; each opens again with what it returned, to edit. With both filled
 * in the deal goes out as OrderApply and the tenant's order list opens.
 */
public class RandomSignedAty extends BaseNewActivity {

	/**
	 * Request codes that tell onActivityResult which editor answered.
	 */
	private static final int REQUEST_USER_INFO = 1;
	private static final int REQUEST_HOUSE_INFO = 2;

	private TextView tradeId;
	private TextView mUserState;
	private TextView mHouseState;

	private String easilyTradeId;
	/** Result of RandomUserInfoAty (names, mobiles, id cards, city, community, size, certificate, address). */
	private Intent mUserInfo;
	/** Result of RandomHouseinfoAty (lease, dates, pay type, rent, pact type, deposit, fees). */
	private Bundle mHouseInfo;
	/**
	 * True while an order request is in flight; only the two failure callbacks reset it, because
	 * success closes the screen.
	 */
	private boolean mSubmitting;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_random_signed);
		tradeId = (TextView) findViewById(R.id.random_trade_id);
		mUserState = (TextView) findViewById(R.id.random_user_state);
		mHouseState = (TextView) findViewById(R.id.random_house_state);
		findViewById(R.id.random_back).setOnClickListener(this);
		findViewById(R.id.random_user).setOnClickListener(this);
		findViewById(R.id.random_house).setOnClickListener(this);
		findViewById(R.id.random_submit).setOnClickListener(this);
	}

	@Override
	public boolean getIntentValue() {
		easilyTradeId = getIntent().getStringExtra("easily_trade_id");
		return true;
	}

	@Override
	public void setModel() {
		// A null invitation id switches the header to the borrowed-contract wording.
		tradeId.setText(easilyTradeId == null ? "借份合同：线下看房，线上签约" : "随意签邀请编号：" + easilyTradeId);
	}

	@Override
	public void setupView() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.random_back:
			finish();
			break;
		case R.id.random_user:
			Intent user = new Intent(this, RandomUserInfoAty.class);
			if (mUserInfo != null) {
				// Earlier results go in first and the invitation id after, so the id held by this
				// screen always replaces any returned copy.
				user.putExtras(mUserInfo);
			}
			user.putExtra("easily_trade_id", easilyTradeId);
			startActivityForResult(user, REQUEST_USER_INFO);
			break;
		case R.id.random_house:
			Intent house = new Intent(this, RandomHouseinfoAty.class);
			// Defaults of a twelve-month lease and blank dates; the putExtras below replaces them
			// with the last returned terms when there are any.
			house.putExtra("lease", "12");
			house.putExtra("start_time", "");
			house.putExtra("room_time", "");
			if (mHouseInfo != null) {
				house.putExtras(mHouseInfo);
			}
			house.putExtra("easily_trade_id", easilyTradeId);
			startActivityForResult(house, REQUEST_HOUSE_INFO);
			break;
		case R.id.random_submit:
			submit();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled editor, or one returning no intent, leaves the earlier result and its
		// summary untouched.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == REQUEST_USER_INFO) {
			mUserInfo = data;
			mUserState.setText("房东：" + data.getStringExtra("master_name") + "  房客：" + data.getStringExtra("slaver_name")
					+ "\n" + data.getStringExtra("community_name") + " " + data.getStringExtra("house_address")
					+ " " + data.getStringExtra("build_size") + "平米");
		} else if (requestCode == REQUEST_HOUSE_INFO) {
			mHouseInfo = data.getExtras();
			// getInt yields 0 for a missing key, so a result without rent or deposit shows 0
			// rather than failing.
			mHouseState.setText("月租金" + mHouseInfo.getInt("rent") + "元，押金" + mHouseInfo.getInt("deposit_price")
					+ "元，租期" + mHouseInfo.getString("lease") + "个月，起租" + mHouseInfo.getString("start_time"));
		}
	}

	private void submit() {
		if (mUserInfo == null) {
			Toast.makeText(this, "请填写双方信息", Toast.LENGTH_SHORT).show();
			return;
		}
		if (mHouseInfo == null) {
			Toast.makeText(this, "请填写租约信息", Toast.LENGTH_SHORT).show();
			return;
		}
		// This is checked after the two form checks, so a repeated tap while sending does nothing
		// and shows no toast.
		if (mSubmitting) {
			return;
		}
		mSubmitting = true;
		// Read once because the request takes it in two argument positions.
		int pactType = mHouseInfo.getInt("pact_type");
		// As HouseContractAty: the deposit goes as the pact type says; 1 = an ordinary (not blank) contract.
		new OrderApplyRPCManager(this).orderApplyRandomsignedaty(mHouseInfo.getString("house_id"),
				mHouseInfo.getString("lease"), mHouseInfo.getString("pay_type"), mHouseInfo.getString("start_time"),
				mHouseInfo.getString("room_time"), mHouseInfo.getInt("rent"), pactType,
				mHouseInfo.getString("otherRentA"), mHouseInfo.getString("otherRentB"),
				mHouseInfo.getString("otherRentC"), mHouseInfo.getInt("deposit_price"), pactType, 1, easilyTradeId,
				mUserInfo.getStringExtra("slaver_mobile"), mUserInfo.getStringExtra("slaver_name"),
				mUserInfo.getStringExtra("slaver_idcard"), mUserInfo.getStringExtra("master_mobile"),
				mUserInfo.getStringExtra("master_name"), mUserInfo.getStringExtra("master_idcard"),
				mUserInfo.getStringExtra("house_belong"), mUserInfo.getStringExtra("house_number"),
				mUserInfo.getStringExtra("house_address"), mUserInfo.getStringExtra("city_id"),
				mUserInfo.getStringExtra("community_name"), mUserInfo.getStringExtra("build_size"), true,
				new SingleModelCallback<BorrowApplyData>() {

					@Override
					public void onSucc(BorrowApplyData data) {
						Toast.makeText(RandomSignedAty.this, "随意签已提交，请双方签署合同", Toast.LENGTH_SHORT).show();
						// Sets an application-wide code that MyOrderListActivity can read from
						// LezuApplication, then opens that list; finishing afterwards keeps back
						// from returning to the submitted form.
						LezuApplication.getInstance().setCode(LezuApplication.CODE_JUMP_TO_CLIENT_SINGEDLIST);
						startActivity(new Intent(RandomSignedAty.this, MyOrderListActivity.class));
						finish();
					}

					@Override
					public void onError(String code, String message) {
						// Clearing the flag lets the user correct the data and submit again.
						mSubmitting = false;
						Toast.makeText(RandomSignedAty.this, message, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable t) {
						mSubmitting = false;
						Toast.makeText(RandomSignedAty.this, "网络连接失败", Toast.LENGTH_SHORT).show();
					}
				});
	}
}
