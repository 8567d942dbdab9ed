/*
 * Runs the withdrawal in two server calls: sendCode asks for the SMS code, and submit validates
 * the form locally before calling applyWithdraw. The balance comes from the static
 * DepositAty.advance, which is read when the view is built for the label and read again in submit
 * for the limit check. mTimer is shared between sendCode, which starts the resend countdown, and
 * onDestroyView, which stops it.
 */
package com.elrenor.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.activity.DepositAty;
import com.elrenor.home.activity.WidthdrawResultAty;
import com.elrenor.network.rpc.SingleModelCallback;
import com.elrenor.network.rpc.WithdrawRPCManager;

/**
 * DepositAty's "申请提交" tab: a cash withdrawal to a bank card (amount up to the balance in
 * DepositAty.advance, card, holder, SMS code from SendBankCode), sent as addWithdraw. Success opens
 * WidthdrawResultAty and closes the screen.
 */
public class DepositApplyFragment extends Fragment implements View.OnClickListener {

	private TextView mBalanceText;
	private EditText mMoneyEdit;
	private EditText mBankNameEdit;
	private EditText mBankNumberEdit;
	private EditText mUserNameEdit;
	private EditText mCodeEdit;
	private Button mSendCodeBtn;
	/**
	 * Set only after a code is sent successfully; it stays null until then.
	 */
	private CountDownTimer mTimer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_deposit_apply, container, false);
		mBalanceText = (TextView) view.findViewById(R.id.deposit_apply_balance);
		mMoneyEdit = (EditText) view.findViewById(R.id.deposit_apply_money);
		mBankNameEdit = (EditText) view.findViewById(R.id.deposit_apply_bank_name);
		mBankNumberEdit = (EditText) view.findViewById(R.id.deposit_apply_bank_number);
		mUserNameEdit = (EditText) view.findViewById(R.id.deposit_apply_user_name);
		mCodeEdit = (EditText) view.findViewById(R.id.deposit_apply_code);
		mSendCodeBtn = (Button) view.findViewById(R.id.deposit_apply_send_code);
		mSendCodeBtn.setOnClickListener(this);
		view.findViewById(R.id.deposit_apply_submit).setOnClickListener(this);
		// A null balance is shown as "0".
		mBalanceText.setText("可提现金额：" + (DepositAty.advance == null ? "0" : DepositAty.advance) + "元");
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.deposit_apply_send_code:
			sendCode();
			break;
		case R.id.deposit_apply_submit:
			submit();
			break;
		}
	}

	private void sendCode() {
		// Disabling the button first prevents a second request while one is pending. Every outcome
		// re-enables it, either at once on failure or when the countdown ends.
		mSendCodeBtn.setEnabled(false);
		new WithdrawRPCManager(getActivity()).sendCode(new SingleModelCallback<String>() {

			@Override
			public void onSucc(String data) {
				// A 60-second countdown with one-second ticks, so 45000 ms left shows "45秒". The
				// button re-enables only when it finishes.
				mTimer = new CountDownTimer(60000, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {
						mSendCodeBtn.setText(millisUntilFinished / 1000 + "秒");
					}

					@Override
					public void onFinish() {
						mSendCodeBtn.setEnabled(true);
						mSendCodeBtn.setText("发送验证码");
					}
				}.start();
			}

			@Override
			public void onError(String code, String message) {
				mSendCodeBtn.setEnabled(true);
				Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable t) {
				mSendCodeBtn.setEnabled(true);
				Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void submit() {
		String money = mMoneyEdit.getText().toString().trim();
		final String bankNumber = mBankNumberEdit.getText().toString().trim();
		String bankName = mBankNameEdit.getText().toString().trim();
		String userName = mUserNameEdit.getText().toString().trim();
		String code = mCodeEdit.getText().toString().trim();
		// All five fields must be non-empty after trimming before any number is parsed.
		if (TextUtils.isEmpty(money) || TextUtils.isEmpty(bankNumber) || TextUtils.isEmpty(bankName)
				|| TextUtils.isEmpty(userName) || TextUtils.isEmpty(code)) {
			Toast.makeText(getActivity(), "请将信息填写完整", Toast.LENGTH_SHORT).show();
			return;
		}
		// The amount is taken as a whole number, so "100" passes on as 100.
		final int amount = Integer.parseInt(money);
		if (amount == 0) {
			Toast.makeText(getActivity(), "提现金额不能为空或为0", Toast.LENGTH_SHORT).show();
			return;
		}
		// The balance is compared as a double, so a balance of "100.5" rejects 101 and allows 100.
		// The check is skipped when the balance is empty.
		if (!TextUtils.isEmpty(DepositAty.advance) && Double.parseDouble(DepositAty.advance) < amount) {
			Toast.makeText(getActivity(), "取款金额大于您的余额" + DepositAty.advance + "元", Toast.LENGTH_SHORT).show();
			return;
		}
		// The SMS code is sent as an int.
		new WithdrawRPCManager(getActivity()).applyWithdraw(amount, bankNumber, bankName, userName,
				Integer.parseInt(code), new SingleModelCallback<String>() {

					@Override
					public void onSucc(String data) {
						Intent intent = new Intent(getActivity(), WidthdrawResultAty.class);
						intent.putExtra("bank_number", bankNumber);
						// The result screen receives the card number and the whole-number amount.
						intent.putExtra("withdraw_number", amount);
						startActivity(intent);
						// getActivity() is the host DepositAty.
						getActivity().finish();
					}

					@Override
					public void onError(String code, String message) {
						Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable t) {
						Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancelling stops the timer from ticking on a button whose view has been destroyed.
		if (mTimer != null) {
			mTimer.cancel();
		}
	}
}
