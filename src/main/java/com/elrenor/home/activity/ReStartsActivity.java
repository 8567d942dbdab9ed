/*
 * First step of the password reset: the user enters a phone number, requests a verification code,
 * then submits the code. The send button checks the number with isMobileNO and calls
 * SendCodeRPCManager with type "restpassword". A list-result callback starts MyThread, which feeds
 * mHandler a one-second countdown that disables and relabels the button. The submit button sends
 * the phone and code to CodeCommitRPCManager, and the string returned is passed in the "data"
 * extra to ReStartPasswordAty.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.vo.Checkvo;
import com.elrenor.network.model.NullData;
import com.elrenor.network.rpc.CodeCommitRPCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.SendCodeRPCManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReStartsActivity extends BaseNewActivity implements
		OnClickListener {
	private View mRestartView;
	private Map<String, Object> map = new HashMap<String, Object>();
	private Button mSendbtn, commin;
	private Checkvo check;
	private RelativeLayout mresult;
	private EditText mTelephone, mCode;
	private CheckBox mButton;
	/**
	 * Replaced each time a countdown starts; mHandler refers to it only in removeCallbacks when
	 * the count reaches zero.
	 */
	private MyThread thread;

	@Override
	public void setupView() {


	}

	@Override
	public void setContent() {
		mRestartView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.activity_re_starts, null);
		setContentView(mRestartView);
		initview();

	}

	private void initview() {
		mTelephone = (EditText) mRestartView.findViewById(R.id.restarts_phone);
		mCode = (EditText) mRestartView.findViewById(R.id.restarts_password);
		mSendbtn = (Button) mRestartView.findViewById(R.id.restarts_code);
		commin = (Button) mRestartView.findViewById(R.id.restarts_commin);
		mresult = (RelativeLayout) mRestartView.findViewById(R.id.restarts_img);
		mSendbtn.setOnClickListener(this);
		commin.setOnClickListener(this);
		mresult.setOnClickListener(this);

	}

	@Override
	public void setModel() {

	}
	
	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
    }
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        LezuApplication.getInstance().removeActivity(this);
    }

	@Override
	public boolean getIntentValue() {
		return true;
	}

	public void onclick() {
		finish();
	}

	/**
	 * 验证手机格式
	 */
	public boolean isMobileNO(String mobiles) {
		// Matches exactly 11 digits: a prefix of 13x, 15x with x any digit but 4, 17x or 18x,
		// followed by 8 more digits. For example, "13812345678" passes through 13[0-9] plus
		// "12345678", while "15412345678" fails because [^4,\\D] rejects 4 (the class also rejects
		// commas and non-digits).
		String srt = "^((13[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$";

		return mobiles.matches(srt);
	}

	private boolean isPhoneCheck(String values) {
		String regExp = "^[1]([3][0-9]{1}|59|58|88|89)[0-9]{8}$";
		return values.matches(regExp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.restarts_img:
			finish();
			break;
		case R.id.restarts_commin:
			// Sends whatever is in the fields with no local check; errors from the server come
			// back as a toast through onError.
			codeCommit(mTelephone.getText().toString(), mCode.getText()
					.toString());

			break;
		case R.id.restarts_code:
			// 获取验证码
			boolean isOK = isMobileNO(mTelephone.getText().toString());
			{
				String mcontent = mTelephone.getText().toString();
				// When the check fails, an empty field gets its own "phone number cannot be empty"
				// toast, and any other non-matching text gets "phone number incorrect".
				if (isOK) {
					sendConde(mTelephone.getText().toString(), "restpassword");

				} else {
					if (TextUtils.isEmpty(mcontent)) {
						Toast.makeText(context, "手机号不能为空",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(context, "手机号不正确", Toast.LENGTH_SHORT)
								.show();
					}
				}


			}
			break;
		}
	}

	public void sendConde(String mTelephone, String type) {
		new SendCodeRPCManager(this).sendCode(mTelephone, type, "text", new ICallback<NullData>() {
			@Override
			public void onSucc(NullData data) {

			}

			@Override
			public void onSuccWithListResult(List<NullData> data) {
				// The countdown starts only from this callback; onSucc leaves the button enabled
				// and unchanged.
				thread = new MyThread();
				thread.start();
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(ReStartsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {

			}
		});
	}

	public void codeCommit(String mTelephone, String code) {
		new CodeCommitRPCManager(this).codeCommit(mTelephone, code, new ICallback<String>() {
			@Override
			public void onSucc(String data) {
				Intent intent = new Intent(ReStartsActivity.this,
						ReStartPasswordAty.class);
				// ReStartPasswordAty reads this extra as its reset token. This screen is not
				// finished, so Back returns to it.
				intent.putExtra("data", data);
				startActivity(intent);
			}

			@Override
			public void onSuccWithListResult(List<String> data) {

			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(ReStartsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {

			}
		});

	}

	/**
	 * Created with the no-argument constructor while the activity is being constructed, so it is
	 * bound to the main thread's looper and handleMessage may update views.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// arg1 carries the seconds left: 0 enables the button and restores its label, while
			// any other value disables it and shows, for example, "42s".
			int time = msg.arg1;
			if (time == 0) {
				mSendbtn.setEnabled(true);
				mSendbtn.setText("发送验证码");
				mHandler.removeCallbacks(thread);
			} else {
				mSendbtn.setEnabled(false);
				mSendbtn.setBackgroundColor(Color.parseColor("#F75F4A"));
				mSendbtn.setText(time + "s");
			}
		};
	};

	class MyThread extends Thread {
		@Override
		public void run() {
			// Counts from 60 down to 0 inclusive, which is 61 messages about one second apart; the
			// last one, with arg1 0, re-enables the button after roughly 60 seconds.
			for (int i = 60; i > -1; i--) {
				Message message = new Message();
				message.arg1 = i;
				mHandler.sendMessage(message);
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}


}
