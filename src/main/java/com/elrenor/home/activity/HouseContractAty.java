/*
 * Collects two forms through startActivityForResult, keeping ContractBothInfoAty's result as an
 * Intent and HouseRentInfoAty's as a Bundle, and shows a short summary of each. submit checks that
 * both forms are there, blocks repeats while a request runs, and maps their extras onto the
 * arguments of orderApply. On success it leaves a code in LezuApplication, opens the order list
 * and closes; on failure it shows the message and allows another try. The house id is read once in
 * getIntentValue and passed to both forms.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.network.model.NullData;
import com.elrenor.network.rpc.OrderApplyRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

/**
 * Applying to sign a lease for "house_id": the parties' details come back from ContractBothInfoAty,
 * the lease terms from HouseRentInfoAty; with both filled in the application goes out as OrderApply
 * and the tenant's order list opens. The answers are also kept under their names for the sample
 * contract (YuYueYangBen), which fills itself from them.
 */
public class HouseContractAty extends BaseNewActivity {

	/**
	 * The request codes tell onActivityResult which form answered.
	 */
	private static final int REQUEST_BOTH_INFO = 1;
	private static final int REQUEST_RENT_INFO = 2;

	private TextView mBothState;
	private TextView mRentState;

	private String houseId;
	/** Result of ContractBothInfoAty (names, mobiles, id cards, house certificate). */
	private Intent mBothInfo;
	/** Result of HouseRentInfoAty (lease, dates, pay type, rent, pact type, deposit, fees). */
	private Bundle mRentInfo;
	/**
	 * True from sending the application until an error comes back; it stays true after a success,
	 * because the screen then finishes.
	 */
	private boolean mSubmitting;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_house_contract);
		mBothState = (TextView) findViewById(R.id.house_contract_both_state);
		mRentState = (TextView) findViewById(R.id.house_contract_rent_state);
		findViewById(R.id.house_contract_back).setOnClickListener(this);
		findViewById(R.id.house_contract_both).setOnClickListener(this);
		findViewById(R.id.house_contract_rent).setOnClickListener(this);
		findViewById(R.id.house_contract_submit).setOnClickListener(this);
		findViewById(R.id.house_contract_sample).setOnClickListener(this);
	}

	@Override
	public boolean getIntentValue() {
		houseId = getIntent().getStringExtra("house_id");
		// Returning false skips the empty setModel; houseId is still read here, during onCreate,
		// before any button can use it.
		return false;
	}

	@Override
	public void setModel() {
	}

	@Override
	public void setupView() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.house_contract_back:
			finish();
			break;
		case R.id.house_contract_both:
			Intent both = new Intent(this, ContractBothInfoAty.class);
			both.putExtra("house_id", houseId);
			startActivityForResult(both, REQUEST_BOTH_INFO);
			break;
		case R.id.house_contract_rent:
			Intent rent = new Intent(this, HouseRentInfoAty.class);
			rent.putExtra("house_id", houseId);
			startActivityForResult(rent, REQUEST_RENT_INFO);
			break;
		case R.id.house_contract_submit:
			submit();
			break;
		case R.id.house_contract_sample:
			startActivity(new Intent(this, YuYueYangBen.class));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty result changes nothing, so an earlier answer for the same form
		// stays in place.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		for (String key : data.getExtras().keySet()) {
			// Each extra is stored as text, so an int rent of 2500 becomes "2500"; a second answer
			// to a form overwrites the same keys.
			DbUtils.getInstance().putVal(key, String.valueOf(data.getExtras().get(key)));
		}
		if (requestCode == REQUEST_BOTH_INFO) {
			mBothInfo = data;
			mBothState.setText("房东：" + data.getStringExtra("master_name") + "  房客："
					+ data.getStringExtra("slaver_name") + "\n" + data.getStringExtra("house_address"));
		} else if (requestCode == REQUEST_RENT_INFO) {
			mRentInfo = data.getExtras();
			// getInt gives 0 if the form sent no rent.
			mRentState.setText("月租金" + mRentInfo.getInt("rent") + "元，租期" + mRentInfo.getString("lease")
					+ "个月，起租" + mRentInfo.getString("start_time"));
		}
	}

	private void submit() {
		// The forms are checked in order, so a missing parties form is reported first.
		if (mBothInfo == null) {
			Toast.makeText(this, "请填写双方信息", Toast.LENGTH_SHORT).show();
			return;
		}
		if (mRentInfo == null) {
			Toast.makeText(this, "请填写租约信息", Toast.LENGTH_SHORT).show();
			return;
		}
		if (mSubmitting) {
			return;
		}
		mSubmitting = true;
		int pactType = mRentInfo.getInt("pact_type");
		// The deposit goes the same way as the pact type says (landlord or platform); 1 = ordinary
		// (not blank) contract.
		new OrderApplyRPCManager(this).orderApply(houseId, mRentInfo.getString("lease"),
				mRentInfo.getString("pay_type"), mRentInfo.getString("start_time"),
				mRentInfo.getString("room_time"), mRentInfo.getInt("rent"), pactType,
				mRentInfo.getString("otherRentA"), mRentInfo.getString("otherRentB"),
				mRentInfo.getString("otherRentC"), mRentInfo.getInt("deposit_price"), pactType, 1,
				mBothInfo.getStringExtra("slaver_mobile"), mBothInfo.getStringExtra("slaver_name"),
				mBothInfo.getStringExtra("slaver_idcard"), mBothInfo.getStringExtra("master_mobile"),
				mBothInfo.getStringExtra("master_name"), mBothInfo.getStringExtra("master_idcard"),
				mBothInfo.getStringExtra("house_belong"), mBothInfo.getStringExtra("house_number"),
				mBothInfo.getStringExtra("house_address"), false, new SingleModelCallback<NullData>() {

					@Override
					public void onSucc(NullData data) {
						Toast.makeText(HouseContractAty.this, "签约申请已提交，请等待房东确认", Toast.LENGTH_SHORT).show();
						// Leaves the code for the signed orders page, the same one ClientAty sets
						// when it sees CODE_JUMP_TRANSATION2.
						LezuApplication.getInstance().setCode(LezuApplication.CODE_JUMP_TO_CLIENT_SINGEDLIST);
						startActivity(new Intent(HouseContractAty.this, MyOrderListActivity.class));
						finish();
					}

					@Override
					public void onError(String code, String message) {
						// Cleared so the user can submit again after an error.
						mSubmitting = false;
						Toast.makeText(HouseContractAty.this, message, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable t) {
						mSubmitting = false;
						Toast.makeText(HouseContractAty.this, "网络连接失败", Toast.LENGTH_SHORT).show();
					}
				});
	}
}
