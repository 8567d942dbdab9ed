/*
 * Lets the user submit an email address to the server. The input is prefilled from the "email"
 * intent extra. Tapping confirm reads the text, wraps it in an EmailVo and stores it in map under
 * "email", then runs a new TestHandler. Its doTask posts both to the EmailSend endpoint, and its
 * updateUI shows the server's message, closing the screen when the code is "00". The back bar
 * finishes the screen. onDestroy dismisses the popup if one is set and removes the activity from
 * the application's list.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.EmailVo;
import com.elrenor.home.vo.NullDataVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;

/**
 * 我的邮箱
 */
public class MyEmailAty extends BaseNewActivity implements
		View.OnClickListener {

	private View mEmailView;
	private EditText edit_email;
	private RelativeLayout mImg_return;
	private EditText mEditEmail;
	private TextView mText_ensure;
	private PopupWindow mPopupWindow;
	private String mEmail;
	private String json;
	private EmailVo email;
	/**
	 * Extra request parameters, reused across taps; each confirm overwrites the single "email"
	 * entry.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();
	private long startTime;
	long lastClick;

	@Override
	public void setupView() {
	}

	@Override
	public void setContent() {// --------------绑定邮箱
		mEmailView = LayoutInflater.from(this).inflate(
				R.layout.activity_email_aty, null);
		setContentView(mEmailView);
	}

	@Override
	public void setModel() {
		initView();
		initListener();
	}

	private void initListener() {
		mImg_return.setOnClickListener(this);
		mText_ensure.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(MyEmailAty.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mPopupWindow is never assigned in this class, so the null guard keeps onDestroy from
		// throwing.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
		LezuApplication.getInstance().removeActivity(MyEmailAty.this);
	}

	private void initView() {
		mEditEmail = (EditText) mEmailView.findViewById(R.id.email_edit_email);
		mImg_return = (RelativeLayout) mEmailView
				.findViewById(R.id.email_image_fan);
		mText_ensure = (TextView) mEmailView
				.findViewById(R.id.email_text_ensure);
		// Prefills the field with the address passed by the caller under the "email" extra.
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
		case R.id.email_text_ensure:
			mEmail = mEditEmail.getText().toString();
			email = new EmailVo(mEmail);
			map.put("email", mEmail);
			(new TestHandler(getApplicationContext())).execute();
			break;
		case R.id.email_image_fan:
			MyEmailAty.this.finish();
			break;
		default:
			break;
		}
	}

	class TestHandler extends HandlerHelp {
		private NullDataVo login;
		private boolean test;
		private List<NameValuePair> params;

		public TestHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// updateUI reads login, which doTask fills in, so it depends on doTask having finished
			// first; "00" means success. Toast duration 0 is Toast.LENGTH_SHORT.
			if (login.getCode().equals("00")) {
				Toast.makeText(MyEmailAty.this.context, login.getErro(), 0).show();
				MyEmailAty.this.finish();

			} else if (!login.getCode().equals("00")) {
				// On any other code the message is shown and the screen stays open so the user can
				// edit the address.
				Toast.makeText(MyEmailAty.this.context, login.getErro(), 0).show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Sends the EmailVo together with map through JsonTool.getParams and parses the reply
			// as NullDataVo.
			login = (NullDataVo) BaseService.postData(MyEmailAty.this.context,
					"http://api.rental-host.example/app/EmailSend", NullDataVo.class,
					new JsonTool(getApplicationContext()).getParams(email,
							true, map));

		}

		/**
		 * Nothing is done when there is no network.
		 */
		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}

	/**
	 * 判断邮箱格式
	 */
	private boolean EmailFormat(String eMAIL1) {
		Pattern pattern = Pattern
				.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"); // 复杂匹配
		Matcher mc = pattern.matcher(mEmail);
		return mc.matches();
	}

}
