/*
 * Asks the user to fill in the middle of a phone number linked to a booking, checks it with the
 * server, and on success opens the contract screen for the house. setContent reads master_id and
 * house_id from the intent, asks the server for the visible start and end of the number, and then
 * sets up the views. Each of the four input fields sets its own flag when it has text and moves
 * focus forward when filled or back when cleared. The confirm button is enabled only when all four
 * flags are true. Confirm joins the start, the four fields and the end into one string and sends
 * it to be checked. On success house_id is passed on; on a server error its message is shown.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.OrderMobileGetData;
import com.elrenor.network.rpc.OrderMobileCheckRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

/**
 * 我预约过的验证手机号码
 */
public class VerifyPhoneAty extends BaseNewActivity implements View.OnClickListener {

	/**
	 * These show the start and end of the number as the server returns them; the user supplies
	 * what goes between them.
	 */
	private TextView preNmu, endNmu;
	private EditText code1, code2, code3, code4;
	private RelativeLayout quickConractBack; // 返回
	private ImageView quickContractBtn; // 确认按钮
	private ImageView test_lookat_contract; // 有/无约看哦
	private String mastetId, houseId;
	/**
	 * Each flag tracks whether the matching code field currently holds text, and the confirm
	 * button is enabled only when all four are true.
	 */
	private boolean isConde1 = false, isConde2 = false, isConde3 = false,
			isConde4 = false;
	private TextView textAlert;

	@Override
	public void setupView() {
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_verify_phone);

		if (getIntent() != null) {
			// master_id is used for both server calls, while house_id is only forwarded to
			// HouseContractAty after a successful check.
			mastetId = getIntent().getStringExtra("master_id");
			houseId = getIntent().getStringExtra("house_id");
			orderMobileGet(mastetId);
		}
		initView();
		initClickListener();
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		preNmu = findViewById(R.id.preNum);
		endNmu = findViewById(R.id.endNum);
		textAlert = findViewById(R.id.text_alert);

		/* edittext电话号码 */
		code1 = findViewById(R.id.code1);
		code2 = findViewById(R.id.code2);
		code3 = findViewById(R.id.code3);
		code4 = findViewById(R.id.code4);

		quickConractBack = findViewById(R.id.quick_contract_back);

		quickContractBtn = findViewById(R.id.quick_contract_btn);
		test_lookat_contract = findViewById(R.id.test_lookat_contract);
		// The button starts disabled because no code field has text yet.
		quickContractBtn.setEnabled(false);

		code1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Non-empty text sets the flag and moves focus to code2. The button is enabled
				// only if the other three flags are already set, so filling code1 last, after
				// code2 to code4, enables it.
				if (!TextUtils.isEmpty(s.toString())) {
					isConde1 = true;
					code2.requestFocus();
					if (isConde1 == true && isConde2 == true
							&& isConde3 == true && isConde4 == true) {
						quickContractBtn.setEnabled(true);
					}
				} else {
					// code1 is the first field, so clearing it sets no new focus; it only disables
					// the button.
					isConde1 = false;
					quickContractBtn.setEnabled(false);
				}

			}
		});
		code2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(s.toString())) {
					isConde2 = true;
					code3.requestFocus();
					if (isConde1 == true && isConde2 == true
							&& isConde3 == true && isConde4 == true) {
						quickContractBtn.setEnabled(true);
					}
				} else {
					isConde2 = false;
					// Clearing code2 sends focus back to code1, so the user can keep deleting
					// backwards across fields. The button is disabled because one flag is now
					// false.
					code1.requestFocus();
					quickContractBtn.setEnabled(false);
				}

			}
		});
		code3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(s.toString())) {
					isConde3 = true;
					code4.requestFocus();
					if (isConde1 == true && isConde2 == true
							&& isConde3 == true && isConde4 == true) {
						quickContractBtn.setEnabled(true);
					}
				} else {
					isConde3 = false;
					code2.requestFocus();
					quickContractBtn.setEnabled(false);
				}

			}
		});
		code4.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(s.toString())) {
					// code4 is the last field, so filling it moves focus nowhere.
					isConde4 = true;
					if (isConde1 == true && isConde2 == true
							&& isConde3 == true && isConde4 == true) {
						quickContractBtn.setEnabled(true);
					}
				} else {
					isConde4 = false;
					code3.requestFocus();
					quickContractBtn.setEnabled(false);
				}

			}
		});

		// A second way to close the screen besides quick_contract_back.
		findViewById(R.id.map_search_restart).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	/**
	 * 初始化点击事件
	 */
	private void initClickListener() {
		quickConractBack.setOnClickListener(this);
		quickContractBtn.setOnClickListener(this);
		code1.setOnClickListener(this);
		code2.setOnClickListener(this);
		code3.setOnClickListener(this);
		code4.setOnClickListener(this);
		test_lookat_contract.setOnClickListener(this);
	}

	@Override
	public void setModel() {

	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.quick_contract_back:
			finish();
			break;

		// 确认按钮
		case R.id.quick_contract_btn:
			// Example: start "150", fields 1, 2, 3 and 4, end "6789" give "15012346789", which is
			// sent with mastetId.
			String mobile = preNmu.getText().toString() + code1.getText()
					+ code2.getText() + code3.getText() + code4.getText()
					+ endNmu.getText();
			orderMobileCheck(mastetId, mobile);
			break;
		// 无约看房
		case R.id.test_lookat_contract:
			// Leaves for YuYueYangBen and finishes this screen, so Back does not return here.
			Intent intent3 = new Intent(this, YuYueYangBen.class); // 预约样板间首页
			startActivity(intent3);
			finish();
			break;

		}

	}

	/**
	 * On success the start and end views are filled from getPre and getLast; on either error they
	 * keep their layout text.
	 */
	private void orderMobileGet(String mastetId) {
		new OrderMobileCheckRPCManager(VerifyPhoneAty.this).orderMobildeGet(
				mastetId, new SingleModelCallback<OrderMobileGetData>() {
					@Override
					public void onSucc(OrderMobileGetData data) {
						preNmu.setText(data.getPre());
						endNmu.setText(data.getLast());
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
					}

					@Override
					public void onNetError(Throwable e) {
					}
				});
	}

	private void orderMobileCheck(String mastetId, String mobile) {
		new OrderMobileCheckRPCManager(VerifyPhoneAty.this).orderMobileCheck(
				mastetId, mobile, new SingleModelCallback<NullData>() {
					@Override
					public void onSucc(NullData data) {
						// Hides any earlier error, then opens HouseContractAty with house_id and
						// finishes this screen.
						textAlert.setVisibility(View.INVISIBLE);
						Toast.makeText(VerifyPhoneAty.this, "校验通过",
								Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(context,
								HouseContractAty.class);
						intent.putExtra("house_id", houseId);
						context.startActivity(intent);
						finish();

					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						// The server's message is shown and the fields keep their text, so the
						// user can correct a digit and confirm again.
						textAlert.setVisibility(View.VISIBLE);
						textAlert.setText(errorMsg);
					}

					@Override
					public void onNetError(Throwable e) {
						// A network failure only shows a toast and leaves textAlert as it was.
						Toast.makeText(VerifyPhoneAty.this, "网络出错啦",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

}
