/*
 * Registration start screen: the user enters a phone number, requests a verification code, and
 * submits it to obtain a register token. Each network call is a HandlerHelp subclass whose doTask
 * posts through BaseService.postData and stores the parsed reply in a field that updateUI then
 * reads: TestHandler sends the code and PhoneHandler checks it. A "00" send reply starts MyThread,
 * which drives the countdown on the send button through mHandler. A "00" check reply with a token
 * opens RegisterTwoAty with that token and finishes this screen.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.Register;
import com.elrenor.home.vo.RegisterGetVo;
import com.elrenor.home.vo.RegisterUpdateVo;
import com.elrenor.home.vo.RegisterVo;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册模块
 */
public class RegisterAty extends BaseNewActivity implements OnClickListener {
	private View mRgtLyt;
	private CheckBox mButton;
	private Button mSendbtn, commin;
	private RelativeLayout mresult;
	private EditText mTelephone, mCode;;
	/**
	 * Shared with TestHandler.doTask, which puts the same two keys, mobile and type, on every send
	 * and overwrites the earlier values.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();
	private MyThread thread;
	private TextView register_gz;

	@Override
	public void setupView() {


	}

	@Override
	public void setContent() {
		mRgtLyt = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.activtiy_register, null);
		setContentView(mRgtLyt);

		initview();


	}

	private void initview() {
		mButton = (CheckBox) mRgtLyt.findViewById(R.id.register_checkbox);
		mTelephone = (EditText) mRgtLyt.findViewById(R.id.register_phone);
		mCode = (EditText) mRgtLyt.findViewById(R.id.register_password);
		mSendbtn = (Button) mRgtLyt.findViewById(R.id.register_code);
		commin = (Button) mRgtLyt.findViewById(R.id.register_commin);
		mresult = (RelativeLayout) mRgtLyt.findViewById(R.id.register_img);
		register_gz = (TextView) mRgtLyt.findViewById(R.id.register_gz);
		// The submit button starts enabled and colored, and nothing here disables it, so its input
		// check happens in onClick.
		commin.setEnabled(true);
		commin.setBackgroundColor(Color.parseColor("#F75F4A"));

		// 隐藏键盘
		mTelephone.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean isFocce) {
				// When the field loses focus, the soft keyboard is hidden for the field's window
				// token; gaining focus does nothing.
				if (!isFocce) {
					System.out.println("失去焦点");
					mTelephone.clearFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(mTelephone.getWindowToken(), 0);
				}
			}
		});
		// 隐藏键盘
		mCode.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean isFocus) {
				if (!isFocus) {
					System.out.println("失去焦点");
					mCode.clearFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(mCode.getWindowToken(), 0);
				}
			}
		});

		mSendbtn.setOnClickListener(this);
		commin.setOnClickListener(this);
		mresult.setOnClickListener(this);
		register_gz.setOnClickListener(this);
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
	public void setModel() {

	}


	@Override
	public boolean getIntentValue() {
		return false;
	}

	/**
	 * 验证手机格式
	 */
	public boolean isMobileNO(String mobiles) {
		String srt = "^((13[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$";

		return mobiles.matches(srt);
	}

	private boolean isPhoneCheck(String values) {
		String regExp = "^[1]([3][0-9]{1}|59|58|88|89)[0-9]{8}$";
		return values.matches(regExp);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.register_gz:
			startActivity(new Intent(getApplicationContext(),
					LoginAgreement.class));
			break;
		case R.id.register_img:

			finish();
			break;
		case R.id.register_code:
			// Disabled before any check, so further taps are ignored while the request is pending.
			// It is re-enabled below when the number fails the check, or in TestHandler.updateUI
			// when the send does not return "00".
			mSendbtn.setEnabled(false);
			// 获取验证码
			if (mTelephone.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), "请输入您的手机号码", 1)
						.show();
			}

			// An empty field gets both the "enter your phone number" toast above and, because ""
			// does not match isMobileNO, the re-enable below. A well-formed number such as
			// "13812345678" starts the send.
			boolean ischeck = isMobileNO(mTelephone.getText().toString());
			if (ischeck) {
				initData();
			} else {
				mSendbtn.setEnabled(true);
			}
			break;
		case R.id.register_commin:
			// 提交数据
			if (mCode.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), "请输入您的验证码",
						Toast.LENGTH_SHORT).show();
			} else {
				// Only an empty code is rejected here; the phone number is not checked again
				// before PhoneHandler posts it.
				new PhoneHandler(getApplicationContext()).execute();
			}
			break;
		}
	}

	/**
	 * Each call builds a fresh TestHandler, so its vo starts out null.
	 */
	private synchronized void initData() {

		new TestHandler(getApplicationContext()).execute();

	}

	class TestHandler extends HandlerHelp {
		private RegisterVo vo;

		public TestHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// Only reply code "00" counts as sent. vo stays null when doTask did not assign it,
			// and the toast then shows the network-error text instead of vo.getErro().
			if (vo != null && vo.getCode().equals("00")) {
				mSendbtn.setEnabled(false);
				thread = new MyThread();
				thread.start();
			} else {
				mSendbtn.setEnabled(true);
			}
			Toast.makeText(RegisterAty.this, vo == null ? "网络出错啦" : vo.getErro(), Toast.LENGTH_SHORT)
					.show();
		}

		@Override
		public void doTask(Message msg) throws Exception {
			Register register = new Register(mTelephone.getText().toString(),
					"register");
			map.put("mobile", mTelephone.getText().toString());
			map.put("type", "register");
			// The same values go in twice, once inside the Register object and once in the map,
			// and both are handed to JsonTool.getParams with true.
			vo = (RegisterVo) BaseService.postData(context,
					"http://api.rental-app.example/app/SendCode", RegisterVo.class, new JsonTool(context)
							.getParams(register, true, map));

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}

	class PhoneHandler extends HandlerHelp {
		private RegisterGetVo registerGetVo;
		private String token = null;

		public PhoneHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// Moving on needs both reply code "00" and a non-null register token; a "00" reply
			// without a token only shows its message and stays on this screen.
			if (registerGetVo != null && "00".equals(registerGetVo.getCode())) {
				RegisterGetVo.Data data = registerGetVo.data;
				token = data.getRegisterToken();
				Toast.makeText(getApplicationContext(),
						registerGetVo.getErro(), 0).show();

				if (token != null) {
					Intent in = new Intent(RegisterAty.this,
							RegisterTwoAty.class);
					in.putExtra("token", token);
					startActivity(in);
					finish();

				}
			} else {

				Toast.makeText(getApplicationContext(),
						registerGetVo == null ? "验证失败" : registerGetVo.getErro(), 0).show();
			}

		}

		@Override
		public void doTask(Message msg) throws Exception {

			RegisterUpdateVo registervo = new RegisterUpdateVo(mTelephone
					.getText().toString(), mCode.getText().toString(), true);
			// A local map that shadows the activity's field, so the check request carries only
			// account, vcode and agree=true.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("account", mTelephone.getText().toString());
			map.put("vcode", mCode.getText().toString());
			map.put("agree", true);
			// Any exception, including one from the post itself, is caught here. This leaves
			// registerGetVo null on this fresh handler, so updateUI shows the "verification
			// failed" fallback.
			try {

				registerGetVo = (RegisterGetVo) BaseService.postData(context,
						"http://api.rental-app.example/app/RegisterCheck", RegisterGetVo.class,
						new JsonTool(getApplicationContext()).getParams(
								registervo, true, map));
				Log.d("zy", registerGetVo.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			int time = msg.arg1;
			// arg1 0 ends the countdown by restoring the label, background and enabled state;
			// other values disable the button and show the seconds left, for example "30s".
			if (time == 0) {
				mSendbtn.setEnabled(true);
				mSendbtn.setText("发送验证码");
				mSendbtn.setBackgroundColor(Color.parseColor("#F75F4A"));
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
			// Counts from 56 down to 0 inclusive, which is 57 messages about a second apart, so
			// the button unlocks roughly 56 seconds after a successful send.
			for (int i = 56; i > -1; i--) {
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
