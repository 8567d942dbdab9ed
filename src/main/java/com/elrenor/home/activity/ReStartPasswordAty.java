/*
 * Final step of the password reset: reads the token passed in the "data" extra, checks the two
 * text fields, and sends the token plus both field values, each passed through JsonTool.md5, to
 * ResetPassRPCManager. A successful reset shows a toast, opens QuickLogin and closes this screen,
 * while a server error shows the returned message. The RelativeLayout in the corner instead opens
 * RegisterAty and closes this screen.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.PhoneStartvo;
import com.elrenor.network.model.NullData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.ResetPassRPCManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReStartPasswordAty extends BaseNewActivity implements OnClickListener {


	private View mRegisterview;
	/**
	 * In resetPassword, mName is read as the first password argument and mPassword as the second.
	 */
	private EditText mName, mPassword, mPasswordto;
	private Button mRegisterCommin;
	private Map<String, Object> map = new HashMap<String, Object>();
	private PhoneStartvo registervo;
	/**
	 * Set from the "data" extra in initView and sent unchanged to the reset call; it stays null if
	 * the extra is absent.
	 */
	private String token;
	private RelativeLayout mclear;

	@Override
	public void setupView() {


	}

	@Override
	protected void onStart() {
		super.onStart();
		// Called on every onStart, while removeActivity runs once in onDestroy.
		LezuApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}

	@Override
	public void setContent() {
		mRegisterview = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.activity_remove_pass, null);
		setContentView(mRegisterview);
		initView();

	}

	private void initView() {
		Intent intent = getIntent();
		if (intent != null) {
			token = intent.getStringExtra("data");
		}
		mRegisterCommin = (Button) mRegisterview
				.findViewById(R.id.restart_two_commin);
		mRegisterCommin.setOnClickListener(this);
		mclear = (RelativeLayout) mRegisterview.findViewById(R.id.restart_two_img);
		mName = (EditText) mRegisterview.findViewById(R.id.restart_two_email);
		mPassword = (EditText) mRegisterview
				.findViewById(R.id.restart_two_password);


		mclear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),
						RegisterAty.class));
				finish();
			}
		});
	}

	@Override
	public void setModel() {

	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.restart_two_commin:
			// Both checks must pass: the first field must be non-empty and the second must have at
			// least 6 characters, so "abc" with "12345" fails on length. Any failed check shows
			// the same short-password toast (duration 0, which is Toast.LENGTH_SHORT).
			if (!mName.getText().toString().equals("")
					&& mPassword.getText().toString().length() >= 6) {
				resetPassword(token, mName.getText().toString(), mPassword.getText().toString());
			} else {
				Toast.makeText(getApplicationContext(), "对不起，您输入的密码少于6位",
						0).show();
			}

			break;

		}
	}

	public void resetPassword(String token, String password, String rePassword) {

		// Both values are replaced by the result of JsonTool.md5 before sending. The rePassword
		// argument comes from the second field.
		new ResetPassRPCManager(this).resetPass(token, JsonTool.md5(password), JsonTool.md5(rePassword), new ICallback<NullData>() {

			@Override
			public void onSucc(NullData data) {
				Toast.makeText(getApplicationContext(), "操作成功", Toast.LENGTH_SHORT).show();
				startActivity(new Intent(getApplicationContext(), QuickLogin.class));
				// Finishing here removes this screen, so Back from QuickLogin does not return to
				// the reset form.
				finish();
			}

			@Override
			public void onSuccWithListResult(List<NullData> data) {

			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {

			}
		});

	}


}
