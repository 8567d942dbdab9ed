/*
 * Lets the user submit an email address for verification; on server success it moves to SettingAty
 * and closes. setContent inflates the layout and keeps its root in mEmailView, which initView then
 * searches, so setContent must run before setModel. The field is pre-filled from the "email"
 * extra. The commit button rejects only empty input before calling putEmailAddrees. onStart and
 * onDestroy add this screen to, and remove it from, the LezuApplication activity list.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.tool.StringUtils;
import com.elrenor.network.model.NullData;
import com.elrenor.network.rpc.SettingIdentificatRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 邮箱认证
 */
public class EmailIdentityAty extends BaseNewActivity implements View.OnClickListener{

	private View mEmailView;
	private RelativeLayout mImg_return;
	private ImageView mCommitOk;
	private EditText mEditEmail;
	private String mEmail;

	@Override
	public void setupView() {
		
	}

	@Override
	public void setContent() {
		mEmailView = LayoutInflater.from(this).inflate(R.layout.activity_email_aty, null);
		setContentView(mEmailView);
	}

	@Override
	public void setModel() {
		initView();
		initListener();
	}

	private void initListener() {
		mImg_return.setOnClickListener(this);
		mCommitOk.setOnClickListener(this);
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
	private void initView() {
		mImg_return =  (RelativeLayout) mEmailView.findViewById(R.id.email_image_fan);
		mEditEmail = (EditText) mEmailView.findViewById(R.id.email_edit_email);
		// commit_ok is looked up through the activity rather than mEmailView. Once mEmailView is
		// the content view, both search the same tree.
		mCommitOk = (ImageView) findViewById(R.id.commit_ok);
		
		if (getIntent() != null) {
			String email = getIntent().getStringExtra("email");
			mEditEmail.setText(email);
		}
		
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commit_ok:
			mEmail = mEditEmail.getText().toString();
			// Empty input stops here with a toast; any other text is sent exactly as typed.
			if (StringUtils.isEmpty(mEmail)) {
				Toast.makeText(this, "邮箱不能为空！", Toast.LENGTH_SHORT).show();
			}else{
				putEmailAddrees(mEmail);
			}
			break;
		case R.id.email_image_fan:
			finish();
			break;
		default:
			break;
		}
		
	}


	private void putEmailAddrees(String mEmail) {
		SettingIdentificatRPCManager manager = new SettingIdentificatRPCManager(this);
		// Success shows a toast, opens SettingAty and finishes. Errors show the server's message
		// and leave the screen open for another try.
		manager.putEmail(mEmail, new SingleModelCallback<NullData>() {
			@Override
			public void onSucc(NullData data) {
				Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(EmailIdentityAty.this,SettingAty.class);
				startActivity(intent);
				finish();
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(EmailIdentityAty.this, "网络连接错误，请检查网络！", Toast.LENGTH_SHORT).show();
				
			}
		});
		
	}
	/**
	 * 通过正则匹配邮箱的规则
	 */
	private boolean EmailFormat(String EMAIL1) {
		Pattern pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");// 复杂匹配
		Matcher mc = pattern.matcher(mEmail);
		return mc.matches();
	}
}
