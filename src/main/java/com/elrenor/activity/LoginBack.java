/*
 * Shows a logout confirmation screen with two buttons, and both of them log the user out.
 * setContent inflates the layout, sets the "login" preference to 0 and wires the buttons through
 * initView. Each click builds a RegisterRefuse with a page flag and calls execute() on it. Its
 * doTask posts the logout request, and its updateUI logs out of the chat SDK, clears the local
 * preferences, opens the chosen screen and finishes this activity.
 */
package com.elrenor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.QuickLogin;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.NullDataVo;

public class LoginBack extends BaseNewActivity implements View.OnClickListener {
	private View Loginback;
	private TextView mTrue, mFalse;

	@Override
	public void setupView() {

	}

	private void initView() {
		mTrue = (TextView) Loginback.findViewById(R.id.login_back_true);
		mFalse = (TextView) Loginback.findViewById(R.id.login_back_false);
		mTrue.setOnClickListener(this);
		mFalse.setOnClickListener(this);
	}

	@Override
	public void setContent() {
		// The view is kept in a field because initView finds the buttons through Loginback, so
		// initView must run after this assignment.
		Loginback = LayoutInflater.from(this).inflate(
				R.layout.activity_login_back, null);
		setContentView(Loginback);
		// The "login" value is set to 0 as soon as the screen is built, before any button is
		// pressed; updateUI writes the same value again.
		SharedPreferences sp1 = this.getSharedPreferences("login", MODE_PRIVATE);
		SharedPreferences.Editor editor1 = sp1.edit();
		editor1.putInt("login", 0);
		editor1.commit();
		initView();
	}

	@Override
	public void setModel() {

	}

	@Override
	public boolean getIntentValue() {

		return true;
	}

	/**
	 * Handler for the logout request; gotoPageFlag chooses which screen updateUI opens afterwards.
	 */
	class RegisterRefuse extends HandlerHelp {
		private NullDataVo mNullData;
		private int gotoPageFlag = 0; // 1：退出后跳转到快速登录，2：跳转到ClientAty

		public RegisterRefuse(Context context, int gotoPageFlag) {
			super(context);
			this.gotoPageFlag = gotoPageFlag;
		}

		@Override
		public void doTask(Message msg) throws Exception {
			JsonTool jsonTool = new JsonTool(LoginBack.this.context);
			String url = "https://api.housing.example/app/LoginOut";
			// The server response is parsed into NullDataVo; the params map comes from
			// JsonTool.getParams.
			mNullData = (NullDataVo) BaseService.postData(LoginBack.this.context, url,
					NullDataVo.class, jsonTool.getParams(null, true, null));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}

		@Override
		public void updateUI() {
			// The chat SDK logout is called only when the SDK reports a logged-in session.
			if (EMChat.getInstance().isLoggedIn()) {
				EMChatManager.getInstance().logout();
			}
			SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("login", 0);
			editor.commit();
			Toast.makeText(getApplicationContext(), "已退出登录", Toast.LENGTH_SHORT)
					.show();
			// Flag 1 opens QuickLogin and flag 2 opens ClientAty with logout_asTravel set to true.
			// Any other value opens nothing, but the preferences are still reset and the activity
			// still finishes.
			if (gotoPageFlag == 1) {
				LoginBack.this.startActivity(new Intent(getApplicationContext(), QuickLogin.class));
			} else if (gotoPageFlag == 2) {
				Intent it = new Intent(LoginBack.this, ClientAty.class);
				it.putExtra("logout_asTravel", true);
				LoginBack.this.startActivity(it);
			}
			// The "wel" value in the "landlord" preferences is also reset to 0 on logout.
			SharedPreferences sp2 = getSharedPreferences("landlord",
					MODE_PRIVATE);
			SharedPreferences.Editor editor2 = sp2.edit();
			editor2.putInt("wel", 0);
			editor2.commit();
			finish();
		}

		public void setGotoPageFlag() {

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The true button leads to ClientAty (flag 2) and the false button leads to QuickLogin
		// (flag 1).
		case R.id.login_back_true:
			new RegisterRefuse(context, 2).execute();
			break;
		case R.id.login_back_false:
			new RegisterRefuse(context, 1).execute();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The activity joins the application's activity registry here and leaves it in onDestroy.
		LezuApplication.getInstance().addActivity(this);

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}
}
