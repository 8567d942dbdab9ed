/*
 * Second registration step: takes a token from the launching intent, collects a nickname and a
 * password entered twice, checks them on the device, and posts them to a register-confirm
 * endpoint. Each tap on the submit button creates a RegisterHandler. Its doTask builds the request
 * from the field values and stores the parsed response, and its updateUI reads that stored
 * response to choose what to show. The activity adds itself to the application instance in onStart
 * and removes itself in onDestroy.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.LoginVo;
import com.elrenor.home.vo.RegisterConfirmVo;

import java.util.HashMap;
import java.util.Map;

public class RegisterTwoAty extends BaseNewActivity {

	private View mRegisterview;
	private RelativeLayout mclear;
	private EditText mName;
	private EditText mPassword;
	private EditText mPasswordto;
	private Button mRegisterCommin;
	private String token;
	private LoginVo loginVo;
	/**
	 * Shared by every submit; doTask writes the same four keys each time, so a later submit
	 * overwrites the values of an earlier one.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();

	@Override
	public void setupView() {

	}

	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(RegisterTwoAty.this);
	}

	@Override
	public void setContent() {
		// The inflated root is kept because initView looks up every child view through it rather
		// than through the activity.
		mRegisterview = LayoutInflater.from(this).inflate( R.layout.activity_registertwo, null);

		setContentView(mRegisterview);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(RegisterTwoAty.this);
	}

	private void initView() {
		Intent intent = getIntent();
		if (intent != null) {
			// If the extra is absent, token stays null and is still sent as registerToken.
			token = intent.getStringExtra("token");
		} else {
			Toast.makeText(this, "验证失败", Toast.LENGTH_SHORT).show();
		}
		mclear = (RelativeLayout) mRegisterview.findViewById(R.id.register_two_img);
		mName = (EditText) mRegisterview.findViewById(R.id.register_two_email);
		mPassword = (EditText) mRegisterview.findViewById(R.id.register_two_password);
		mPasswordto = (EditText) mRegisterview.findViewById(R.id.register_tow_password2);
		mRegisterCommin = (Button) mRegisterview.findViewById(R.id.register_two_commin);

		mclear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mRegisterCommin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Checks run in order: empty name or password, then a name longer than 5
				// characters, then a password length of 6 to 16 inclusive. For example, a
				// 5-character password gets the too-short message, 17 gets too-long, and 12 starts
				// the request. The confirmation field is not compared here.
				if (TextUtils.isEmpty(mName.getText())
						|| TextUtils.isEmpty(mPassword.getText())) {
					Toast.makeText(RegisterTwoAty.this, "名字或密码不能为空", 1).show();
				} else if (!TextUtils.isEmpty(mName.getText())
						&& mName.getText().toString().length() > 5) {
					Toast.makeText(getApplicationContext(),
							"您的用户名不能超过5个汉字，或字母，请重新输入", 0).show();
				} else if (mPassword.getText().length() >= 6) {
					if (mPassword.getText().length() > 16) {
						Toast.makeText(getApplicationContext(),
								"密码长度大于16位，请重新输入", 0).show();
					} else {
						new RegisterHandler(getApplicationContext()).execute();
					}
				} else {
					Toast.makeText(getApplicationContext(), "密码长度小于6位，请重新输入", 0).show();
				}
			}
		});

	}

	@Override
	public void setModel() {
	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	class RegisterHandler extends HandlerHelp {
		private RegisterConfirmVo registervo;
		private LoginVo vo;
		private boolean ischeck;

		public RegisterHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// Code "00" opens QuickLogin and closes this screen, and "06" shows the
			// account-disabled notice. Any other code, or a null response after a failed request,
			// shows the generic failure toast.
			if (vo != null && vo.getCode().equals("00")) {
				startActivity((new Intent(RegisterTwoAty.this, QuickLogin.class)));
				Toast.makeText(RegisterTwoAty.this, "注册成功！", Toast.LENGTH_SHORT)
						.show();
				finish();
			} else if (vo != null && vo.getCode().equals("06")){
				Toast.makeText(RegisterTwoAty.this, "账号禁用\n您的号码疑似中介。请提供身份\n证正面、反面、手持照片及工作\n证明发送到help@app.example", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(RegisterTwoAty.this, "注册失败", Toast.LENGTH_SHORT)
						.show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			String nickName = mName.getText().toString();
			// Both password fields pass through JsonTool.md5 before they go into the value object
			// or the map.
			String password = JsonTool.md5(mPassword.getText().toString());
			String repassword = JsonTool.md5(mPasswordto.getText().toString());
			String registerToken = token;
			registervo = new RegisterConfirmVo(nickName, password, repassword,
					registerToken);
			map.put("nickname", mName.getText().toString());
			map.put("password", JsonTool.md5(mPassword.getText().toString()));
			map.put("repassword", JsonTool.md5(mPasswordto.getText().toString()));
			map.put("registerToken", token);
			try {
				// The value object and the map are both handed to getParams, whose output becomes
				// the POST body. A thrown exception leaves vo null, because each click creates a
				// new handler, so updateUI falls through to the failure branch.
				vo = BaseService.postData(
						context, "https://api.app.example/app/RegisterConfirm",
						LoginVo.class, new JsonTool(RegisterTwoAty.this)
								.getParams(registervo, true, map));
			} catch (Exception e) {
				e.printStackTrace();
				ischeck = true;
			}
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}

	}
}
