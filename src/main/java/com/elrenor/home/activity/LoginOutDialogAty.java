/*
 * Logs the user out on the server as soon as the screen is built, then offers two buttons: confirm
 * opens ClientAty with logout_asTravel set, and cancel opens QuickLoginAty. A successful logout
 * ends any active chat session and resets the login_login and landlord_wel values in DbUtils to 0.
 * Errors only show a toast and leave those values unchanged.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.network.model.NullData;
import com.elrenor.network.rpc.LogoutRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

/**
 * 退出登录的Aty
 */
public class LoginOutDialogAty extends BaseNewActivity implements View.OnClickListener {

	/** 确定 */
	private TextView mTrue;
	/** 取消 */
	private TextView mFalse;

	private View Loginback;

	@Override
	public void setupView() {

	}

	// 获取确定、取消两个按钮
	private void initView() {
		mTrue = (TextView) Loginback.findViewById(R.id.login_back_true);
		mFalse = (TextView) Loginback.findViewById(R.id.login_back_false);

		mTrue.setOnClickListener(this);
		mFalse.setOnClickListener(this);
	}

	@Override
	public void setContent() {
		// initView reads the buttons from Loginback, so it runs right after inflation;
		// getlogininfo then sends the logout request before any button is pressed.
		Loginback = LayoutInflater.from(this).inflate(R.layout.activity_login_back, null);
		setContentView(Loginback);
		initView();
		getlogininfo();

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
		case R.id.login_back_true:// 确定
			// Neither branch finishes this activity; each one only starts the next screen.
			Intent tend = new Intent(this, ClientAty.class);
			tend.putExtra("logout_asTravel", true);
			startActivity(tend);
			break;
		case R.id.login_back_false:// 取消
			startActivity(new Intent(getApplicationContext(), QuickLoginAty.class));
			break;

		default:
			break;
		}

	}

	/**
	 * 请求登出
	 * */

	private void getlogininfo() {
		LogoutRPCManager logoutRPCManager = new LogoutRPCManager(this);
		logoutRPCManager.logout(new SingleModelCallback<NullData>() {
			@Override
			public void onSucc(NullData data) {

				// 登出环信
				if (EMChat.getInstance().isLoggedIn()) {
					EMChatManager.getInstance().logout();
				}
				// 清除本地登录状态
				DbUtils.getInstance().putVal("login_login", 0);
				DbUtils.getInstance().putVal("landlord_wel", 0);

			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(LoginOutDialogAty.this, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(LoginOutDialogAty.this, "网络错误！", Toast.LENGTH_SHORT).show();
			}
		});

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registered with LezuApplication on each start and removed again in onDestroy.
		LezuApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}

}
