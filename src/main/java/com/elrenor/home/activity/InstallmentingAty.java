/*
 * Gets an instalment application either from the intent or from InstalmentRPCManager, picks one
 * entry and fills the screen from it. getIntentValue reads all the extras and returns true, so
 * setModel runs and chooses between the passed data and a load over the network. The entry shown
 * is kept in mEntity, and its order id goes into mOrderId when none was passed. The complete
 * button passes both on to CompleteInfoAty and closes this screen.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.network.model.InstalmentsInfoData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.InstalmentRPCManager;

import java.util.Collections;
import java.util.List;

/**
 * Instalment application in progress (status 1 under review, 4 contract problem / documents
 * missing). Shows the application passed as "data", or else loads the user's instalments and shows
 * the one of "order_id" (or "instalment_id"). Status 4 offers CompleteInfoAty to add documents.
 */
public class InstallmentingAty extends BaseNewActivity {

	private TextView mStatusText;
	private TextView mAddressText;
	private TextView mRentText;
	private TextView mDepositText;
	private TextView mPayTimeText;
	private TextView mDetailText;
	private Button mCompleteBtn;

	private InstalmentsInfoData mData;
	private InstalmentsInfoData.BaseInfoEntity mEntity;
	private String mOrderId;
	private String mInstalmentId;
	private String installment_provide;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_installmenting);
		mStatusText = (TextView) findViewById(R.id.installmenting_status);
		mAddressText = (TextView) findViewById(R.id.installmenting_address);
		mRentText = (TextView) findViewById(R.id.installmenting_rent);
		mDepositText = (TextView) findViewById(R.id.installmenting_deposit);
		mPayTimeText = (TextView) findViewById(R.id.installmenting_pay_time);
		mDetailText = (TextView) findViewById(R.id.installmenting_detail);
		mCompleteBtn = (Button) findViewById(R.id.installmenting_complete);
		findViewById(R.id.installmenting_back).setOnClickListener(this);
		mCompleteBtn.setOnClickListener(this);
	}

	@Override
	public boolean getIntentValue() {
		mData = (InstalmentsInfoData) getIntent().getSerializableExtra("data");
		mOrderId = getIntent().getStringExtra("order_id");
		mInstalmentId = getIntent().getStringExtra("instalment_id");
		installment_provide = getIntent().getStringExtra("installment_provide");
		// Returns true so that setModel runs, since it is what fills the screen.
		return true;
	}

	@Override
	public void setModel() {
		if (mData != null) {
			// Passed data skips the network load.
			showInstalment(pick(mData));
		} else {
			loadInstalments();
		}
	}

	@Override
	public void setupView() {
	}

	private void loadInstalments() {
		new InstalmentRPCManager(this).getInstalmentsInfoManager(new ICallback<InstalmentsInfoData>() {

			@Override
			public void onSucc(InstalmentsInfoData data) {
				mData = data;
				// A null reply leaves the screen as laid out.
				if (data != null) {
					showInstalment(pick(data));
				}
			}

			@Override
			public void onSuccWithListResult(List<InstalmentsInfoData> datal) {
			}

			@Override
			public void onError(String code, String message) {
				Toast.makeText(InstallmentingAty.this, message, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable t) {
				Toast.makeText(InstallmentingAty.this, "网络连接失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** The entry of the order or instalment asked for, else the first one. */
	private InstalmentsInfoData.BaseInfoEntity pick(InstalmentsInfoData data) {
		List<InstalmentsInfoData.BaseInfoEntity> list = data.getBaseInfo();
		// With no entries this returns null, which showInstalment ignores.
		if (list == null || list.isEmpty()) {
			return null;
		}
		for (InstalmentsInfoData.BaseInfoEntity entity : list) {
			// Either id may match. Example: with order_id A and entries for orders B and then A,
			// the second entry is returned; with no match at all, the first.
			if ((mOrderId != null && mOrderId.equals(entity.getOrder_id()))
					|| (mInstalmentId != null && mInstalmentId.equals(entity.getId()))) {
				return entity;
			}
		}
		return list.get(0);
	}

	private void showInstalment(InstalmentsInfoData.BaseInfoEntity entity) {
		if (entity == null) {
			return;
		}
		mEntity = entity;
		if (mOrderId == null) {
			// When no order id was passed, the shown entry's order id fills it in, so the complete
			// button still sends one.
			mOrderId = entity.getOrder_id();
		}
		// Only status 4 shows the complete button; any other value, null included, reads as under
		// review.
		boolean needsInfo = "4".equals(entity.getInstalments_status());
		mStatusText.setText(needsInfo ? "合同异常，请补充资料" : "分期申请审核中，请耐心等待");
		mCompleteBtn.setVisibility(needsInfo ? View.VISIBLE : View.GONE);
		mAddressText.setText("房屋地址：" + text(entity.getHouse_address()));
		mRentText.setText("月租金：" + text(entity.getRent()) + "元");
		mDepositText.setText("押金：" + text(entity.getDeposit()) + "元");
		mPayTimeText.setText("交租日期：" + text(entity.getPay_time()));
		mDetailText.setText(text(entity.getDetail()));
	}

	private static String text(String value) {
		// Turns null into empty text so the labels never show the word null.
		return value == null ? "" : value;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.installmenting_back:
			finish();
			break;
		case R.id.installmenting_complete:
			Intent intent = new Intent(this, CompleteInfoAty.class);
			intent.putExtra("order_id", mOrderId);
			intent.putExtra("installment_provide", installment_provide);
			if (mEntity != null) {
				// CompleteInfoAty reads the instalment id and pay type from the first entry.
				InstalmentsInfoData one = new InstalmentsInfoData();
				// Wraps only the shown entry, so it is the first entry CompleteInfoAty finds.
				one.setBaseInfo(Collections.singletonList(mEntity));
				intent.putExtra("data", one);
			}
			startActivity(intent);
			// Finishing removes this screen from the back stack, so going back from
			// CompleteInfoAty does not return here.
			finish();
			break;
		}
	}
}
