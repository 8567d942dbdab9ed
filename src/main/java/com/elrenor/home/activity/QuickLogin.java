/*
 * Runs a phone-number login screen that uses SMS codes. It also offers WeChat, QQ and Weibo
 * sign-in through ShareSDK, and a bind mode that attaches a third-party account to a phone number.
 * Asking for a code starts a 60-second countdown thread, which updates the button label through
 * mHandler. Quick login, bind registration and a successful third-party lookup all take the same
 * path: store the returned user in SqliteData, then loginHX signs into the Easemob chat server,
 * sets up YunBa push, saves the access token and opens the landlord or client home screen. Bind
 * mode comes either from an intent extra or from the not-bound dialog after a third-party lookup.
 */
package com.elrenor.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.QuickLoginData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.QueryThirdInfoRPCManager;
import com.elrenor.network.rpc.QuickLoginRPCManager;
import com.elrenor.network.rpc.RegWithThirdInfoRPCManager;
import com.elrenor.network.rpc.SendCodeRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;
import com.zf.iosdialog.widget.MyAlertDialog;

import io.yunba.android.manager.YunBaManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

@SuppressLint("HandlerLeak")
public class QuickLogin extends BaseNewActivity implements OnClickListener {
	private RelativeLayout commin_fan;
	private TextView text_slide, normal_login, account_text, pass_text,
			yanzheng_code;
	private EditText commin_email, commin_password;
	private Button login_commin;
	private LinearLayout login_btns;
	private Platform platfrom;
	private ImageView weixin_login;
	private ImageView qq_login;
	private ImageView weibo_login;
	private LoadingTool loadingTool;
	/**
	 * Set to true once a third-party authorization is launched, and cleared when authorization
	 * errors or is cancelled and when the lookup fails or hits a network error; onResume uses it
	 * to bring the loading box back.
	 */
	private boolean isShowLoading = false;// 是否显示 "加载框"
	/**
	 * The third-party profile fields are filled from intent extras when another screen opens this
	 * one for binding, or from the platform account after authorization; they are sent with the
	 * phone number and code when binding.
	 */
	private String sex;// 第三方登录需要用到的
	private String head_img;
	private String guid;
	private String nickName;
	/**
	 * Holds "1", "2" or "3" as set by authorize for WeChat, QQ and Weibo.
	 */
	private String thirdPartType;// 和第三方登录有关的
	/**
	 * When true, the login button calls regWithThirdInfo instead of quickLogin, and initView hides
	 * the third-party buttons.
	 */
	private boolean isBind = false;// 是 快捷登录 还是 绑定账号
	private String mTelephone;// 绑定登录 需要用的
	private String code;
	/**
	 * The countdown thread started after a code request succeeds; its ticks go to mHandler.
	 */
	private MyThread thread;

	@SuppressWarnings("static-access")
	@Override
	public void setContent() {
		setContentView(R.layout.activity_quick_login);
		// ShareSDK is initialised here, before authorize asks it for a platform.
		ShareSDK.initSDK(context);
		// getinstences is static, so calling it through the still-null field only names the class.
		loadingTool = loadingTool.getinstences();
		// Extras are present only when this screen is opened for binding; otherwise the string
		// getters return null and isBind stays false.
		if (getIntent() != null) {
			guid = getIntent().getStringExtra("guid");
			thirdPartType = getIntent().getStringExtra("thirdpart_type");
			nickName = getIntent().getStringExtra("nickname");
			sex = getIntent().getStringExtra("sex");
			head_img = getIntent().getStringExtra("head_img");
			isBind = getIntent().getBooleanExtra("isBind", false);
		}
		initView();
	}

	private void initView() {
		yanzheng_code = (TextView) findViewById(R.id.yanzheng_code);
		normal_login = (TextView) findViewById(R.id.normal_login);
		account_text = (TextView) findViewById(R.id.account_text);
		pass_text = (TextView) findViewById(R.id.pass_text);
		commin_email = (EditText) findViewById(R.id.commin_email);
		commin_password = (EditText) findViewById(R.id.commin_password);
		login_commin = (Button) findViewById(R.id.login_commin);
		commin_fan = (RelativeLayout) findViewById(R.id.commin_fan);
		text_slide = (TextView) findViewById(R.id.text_slide);
		login_btns = (LinearLayout) findViewById(R.id.login_btns);
		weixin_login = (ImageView) findViewById(R.id.weixin_login);
		qq_login = (ImageView) findViewById(R.id.qq_login);
		weibo_login = (ImageView) findViewById(R.id.weibo_login);
		/*
		 * 点击监听
		 */
		yanzheng_code.setOnClickListener(this);
		login_commin.setOnClickListener(this);
		normal_login.setOnClickListener(this);
		commin_fan.setOnClickListener(this);
		weixin_login.setOnClickListener(this);
		qq_login.setOnClickListener(this);
		weibo_login.setOnClickListener(this);
		// In bind mode only the phone and code form stays visible.
		if (isBind) {// 绑定手机
			text_slide.setVisibility(View.INVISIBLE);
			login_btns.setVisibility(View.INVISIBLE);
		}
		commin_email.addTextChangedListener(new TextWatcher() {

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
				// The label above each field is shown only while that field has text.
				if (commin_email.getText().length() == 0) {
					account_text.setVisibility(View.INVISIBLE);
				} else
					account_text.setVisibility(View.VISIBLE);
			}
		});
		commin_password.addTextChangedListener(new TextWatcher() {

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
				if (commin_password.getText().length() == 0) {
					pass_text.setVisibility(View.INVISIBLE);
				} else
					pass_text.setVisibility(View.VISIBLE);
			}
		});

	}

	@Override
	public void setupView() {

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
		int id = v.getId();
		// The phone field is read on every click, so the code and login branches always use its
		// current contents.
		mTelephone = commin_email.getText().toString();
		switch (id) {
		case R.id.commin_fan:// 返回箭头
			finish();
			break;
		case R.id.yanzheng_code:// 发送验证码
			if (TextUtils.isEmpty(mTelephone)) {
				// A duration of 0 is Toast.LENGTH_SHORT.
				Toast.makeText(this, "请输入手机号！", 0).show();
				return;
			}
			sendConde(mTelephone, "quicklogin");// 发送验证码
			break;
		case R.id.login_commin:// 快捷登录
			code = commin_password.getText().toString();
			// Empty input or input that is only spaces is rejected first.
			if (mTelephone == null || mTelephone.length() < 1
					|| mTelephone.trim().length() < 1) {
				Toast.makeText(getApplicationContext(), "您输入的手机号有误,请重试",
						Toast.LENGTH_LONG).show();
				break;
			}
			// The pattern check runs only when the length is not 11. Because the pattern matches
			// exactly 11 digits, such input is always rejected here, while any 11-character input
			// skips the pattern.
			if (mTelephone.length() != 11) {
				if (!isPhoneCheck(mTelephone)) {
					Toast.makeText(getApplicationContext(),
							"您输入的手机号有误，请重新输入", Toast.LENGTH_SHORT).show();
					break;
				}
			}
			if (code.equals("")) {
				Toast.makeText(QuickLogin.this, "您输入的验证码不能为空",
						Toast.LENGTH_LONG).show();
				return;
			}
			if (isBind) {// 绑定手机登录
				// Binding sends the third-party profile gathered earlier together with the typed
				// phone number and code.
				Map<String, Object> paramsMap = new HashMap<String, Object>();
				paramsMap.put("guid", guid);
				paramsMap.put("thirdpart_type", thirdPartType);
				paramsMap.put("nickname", nickName);
				paramsMap.put("sex", sex);
				paramsMap.put("head_img", head_img);
				paramsMap.put("mobile", mTelephone);
				paramsMap.put("code", code);
				regWithThirdInfo(paramsMap);
				// The loading box is shown after the request is sent. It is closed by the error
				// callbacks or at the end of loginHX.
				loadingTool.getLoading(context);
			} else {// 手机快捷登录
				quickLogin(mTelephone, code);
				loadingTool.getLoading(context);
			}
			break;
		case R.id.normal_login:// 立即登录 跳到 普通登录界面
			// Opens the password login screen and removes this one.
			Intent intent = new Intent(this, LoginAty.class);
			startActivity(intent);
			finish();
			break;
		case R.id.weixin_login:// 微信登录
			// 1, 2 and 3 select WeChat, QQ and Weibo in authorize.
			authorize(1);
			break;
		case R.id.qq_login:// QQ 登录
			authorize(2);
			break;
		case R.id.weibo_login:// 微博登录
			authorize(3);
			break;
		default:
			break;
		}

	}

	private boolean isPhoneCheck(String values) {// 正则 手机号码
		// Matches exactly 11 digits: 13 followed by any digit, 15 followed by any digit except 4,
		// or 18 followed by 0 or 5 to 9, then eight more digits. For example, 15812345678 passes
		// and 15412345678 fails.
		String srt = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
		boolean isContainsb = values.matches(srt);
		return isContainsb;
	}

	public void sendConde(String mTelephone, String type) {// 验证码发送
		// Requests a text-message code; the type string tells the server it is for quick login.
		new SendCodeRPCManager(this).sendCode(mTelephone, type, "text",
				new ICallback<NullData>() {

					@Override
					public void onSucc(NullData data) {
					}

					@Override
					public void onSuccWithListResult(List<NullData> data) {
						// The countdown starts only on a list result; onSucc leaves the button
						// unchanged. Because the button stays disabled while counting, a click
						// cannot start a second thread.
						thread = new MyThread();
						thread.start();
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(QuickLogin.this, errorMsg,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(context, "网络出错啦！", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	public void quickLogin(String mTelephone, String code) {// 快捷登录
		new QuickLoginRPCManager(this).quickLogin(mTelephone, code,
				new SingleModelCallback<QuickLoginData>() {

					@Override
					public void onSucc(QuickLoginData data) {

						// The chat password, user id and role all come from the account part of
						// the reply.
						String password = data.getUserInfo().getAccount()
								.getChat_pass();
						LezuApplication.getInstance().setUser_id(
								data.getUserInfo().getAccount().getUser_id());
						// This must run before loginHX, which reads the user id back from this
						// stored login data.
						SqliteData.getinserten(getApplicationContext())
								.insertSqlData3(data);
						String accessToken = data.getAccesstoken();
						String currentRole = data.getUserInfo().getAccount()
								.getCurrent_role();
						// The loading box stays up until loginHX succeeds or fails.
						loginHX(password, accessToken, currentRole);
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						loadingTool.deleteLoading(context);
						Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onNetError(Throwable e) {
						loadingTool.deleteLoading(context);
						Toast.makeText(context, "网络出错啦！", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	public void loginHX(String password, String accessToken,
			String currentRole) {// 环信的登录
		SqliteData.getinserten(getApplicationContext());
		// The chat user name is the user id read from the stored login data, not from the reply.
		// It also serves as the YunBa topic and alias.
		final String name = SqliteData.getinserten(getApplicationContext())
				.getLoginData().getData().getUserInfo().getDetail()
				.getUser_id();
		EMChatManager.getInstance().login(name, password, new EMCallBack() {
			@Override
			public void onSuccess() {
				EMChat.getInstance().setAutoLogin(true);
				// The follow-up work runs on the UI thread because it touches views, toasts and
				// activities.
				runOnUiThread(new Runnable() {
					public void run() {
						EMChat.getInstance().setAutoLogin(true);
						// Push subscription and alias both use the user id, and their results are
						// ignored.
						YunBaManager.subscribe(getApplicationContext(), name,
								new IMqttActionListener() {
									@Override
									public void onSuccess(
											IMqttToken asyncActionToken) {

									}

									@Override
									public void onFailure(
											IMqttToken asyncActionToken,
											Throwable exception) {

									}
								});
						YunBaManager.setAlias(getApplicationContext(), name,
								new IMqttActionListener() {
									@Override
									public void onSuccess(
											IMqttToken asyncActionToken) {

									}

									@Override
									public void onFailure(
											IMqttToken asyncActionToken,
											Throwable exception) {

									}
								});

						// 将用户accessToken存在本地
						SharedPreferences preferences = getSharedPreferences(
								"accesstoken", QuickLogin.MODE_PRIVATE);
						SharedPreferences preferences1 = getSharedPreferences(
								"login", QuickLogin.MODE_PRIVATE);
						Editor edit = preferences1.edit();
						// Writes 2 under "login" in the "login" preferences and stores the access
						// token under "token" in the "accesstoken" preferences; commit writes
						// synchronously.
						edit.putInt("login", 2);
						edit.commit();
						Editor edit1 = preferences.edit();
						edit1.putString("token", accessToken);
						edit1.commit();

						// 获取所有群组
						EMGroupManager.getInstance().loadAllGroups();
						// 获取所有聊天
						EMChatManager.getInstance().loadAllConversations();

						Toast.makeText(getApplicationContext(), "登录成功",
								Toast.LENGTH_SHORT).show();
						Log.d("----hx----", "-----login--success");
						loadingTool.deleteLoading(context);
						// Role "1" opens LandlordAty. Any other value, including null, sets code
						// 20 on the application and opens ClientAty.
						if ("1".equals(currentRole)) {
							startActivity(new Intent(
									getApplicationContext(),
									LandlordAty.class));
						} else {
							LezuApplication.getInstance().setCode(20);
							startActivity(new Intent(
									getApplicationContext(),
									ClientAty.class));
						}
						// Finishing removes this screen, so Back does not return to the login
						// form.
						finish();
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {

			}

			@Override
			public void onError(final int code, final String message) {
				runOnUiThread(new Runnable() {
					public void run() {
						// On chat login failure, the code and message are logged, the loading box
						// is closed and the user stays on this screen.
						Log.d("main", "登陆失败，请重新登录！" + message + "--" + code);
						loadingTool.deleteLoading(QuickLogin.this);
						Toast.makeText(getApplicationContext(), "登录失败，请重新登录！",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

	/**
	 * 绑定手机号 登录
	 */
	private void regWithThirdInfo(Map<String, Object> paramsMap) {

		// Success follows the same store-then-chat-login path as quickLogin, so insertSqlData3
		// must come before loginHX here too.
		new RegWithThirdInfoRPCManager(this).regWithThirdInfo(paramsMap,
				new SingleModelCallback<QuickLoginData>() {

					@Override
					public void onSucc(QuickLoginData data) {
						String password = data.getUserInfo().getAccount()
								.getChat_pass();
						LezuApplication.getInstance().setUser_id(
								data.getUserInfo().getAccount().getUser_id());
						SqliteData.getinserten(getApplicationContext())
								.insertSqlData3(data);

						String accessToken = data.getAccesstoken();
						String currentRole = data.getUserInfo().getAccount()
								.getCurrent_role();
						loginHX(password, accessToken, currentRole);
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Log.d("-------error--", "---" + errorCode + "---"
								+ errorMsg);
						loadingTool.deleteLoading(context);
						Toast.makeText(QuickLogin.this, errorMsg,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable e) {
						loadingTool.deleteLoading(context);
						Toast.makeText(context, "网络出错啦！", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	/**
	 * 使用第三方 登录
	 */
	private void authorize(int type) {
		// Each case picks the platform and the thirdPartType code that queryThirdInfo and any
		// later binding send.
		switch (type) {
		case 1:
			platfrom = ShareSDK.getPlatform(QuickLogin.this, Wechat.NAME);
			thirdPartType = "1";
			break;
		case 2:
			platfrom = ShareSDK.getPlatform(QuickLogin.this, QQ.NAME);
			thirdPartType = "2";
			break;
		case 3:
			platfrom = ShareSDK.getPlatform(QuickLogin.this, SinaWeibo.NAME);
			platfrom.SSOSetting(true);
			thirdPartType = "3";
			break;
		default:
			break;
		}

		platfrom.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int i,
					HashMap<String, Object> hashMap) {
				// The platform's stored profile fills the third-party fields that a later bind
				// request reuses.
				guid = platform.getDb().getUserId();
				nickName = platform.getDb().getUserName();
				sex = platform.getDb().getUserGender();
				head_img = platform.getDb().getUserIcon();
				// Turns the platform gender letter into the server code: "f" becomes "1", "m"
				// becomes "2", anything else, including null, becomes "0".
				if ("f".equals(sex)) {
					sex = "1";
				} else if ("m".equals(sex)) {
					sex = "2";
				} else {
					sex = "0";
				}
				// Asks the server whether this platform account is already linked, using the
				// thirdPartType chosen above.
				queryThirdInfo(guid, thirdPartType);

			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				// Clearing the flag stops onResume from reopening the loading box after
				// authorization has ended.
				isShowLoading = false;
				Toast.makeText(context, "出错啦！", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel(Platform platform, int i) {
				isShowLoading = false;
				Toast.makeText(context, "已取消！", Toast.LENGTH_SHORT).show();
			}
		});
		platfrom.authorize();
		// The flag is set after authorization starts, so onResume can restore the loading box
		// while the result is pending.
		isShowLoading = true;
	}

	/**
	 * 查询第三方信息
	 */
	private void queryThirdInfo(String guid, String thirdpartIngfo) {
		new QueryThirdInfoRPCManager(this).queryThirdInfo(guid, thirdpartIngfo,
				new SingleModelCallback<QuickLoginData>() {

					@Override
					public void onSucc(QuickLoginData data) {
						Toast.makeText(QuickLogin.this, "登录成功",
								Toast.LENGTH_SHORT).show();

						// Stores the user before loginHX reads the id back. loginHX shows its own
						// success toast as well.
						LezuApplication.getInstance().setUser_id(
								data.getUserInfo().getAccount().getUser_id());
						SqliteData.getinserten(getApplicationContext())
								.insertSqlData3(data);

						String accessToken = data.getAccesstoken();
						String currentRole = data.getUserInfo().getAccount()
								.getCurrent_role();
						String password = data.getUserInfo().getAccount()
								.getChat_pass();
						loginHX(password, accessToken, currentRole);
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						loadingTool.deleteLoading(context);
						isShowLoading = false;
						// Both dialog buttons do the same thing: they switch to bind mode and
						// rerun initView, which hides the third-party controls. The profile fields
						// from onComplete stay set for the later regWithThirdInfo call.
						if (errorCode.equals("103")) {// 该账号未绑定
							final MyAlertDialog dialog = new MyAlertDialog(
									context)
									.builder()
									.setTitle("友情提示")
									.setMsg("该账号未绑定，请选择操作")
									.setNegativeButton("立即绑定",
											new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													isBind = true;
													initView();
												}
											});
							dialog.setPositiveButton("快捷登录",
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											isBind = true;
											initView();
										}
									});
							dialog.show();
						} else {
							Toast.makeText(QuickLogin.this, errorMsg,
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onNetError(Throwable e) {
						loadingTool.deleteLoading(context);
						Toast.makeText(context, "网络出错啦！", Toast.LENGTH_SHORT)
								.show();
						isShowLoading = false;
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("----dedtory  qui-", "-------onDestroy----");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("----onStop  qui-", "-------onStop----");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Brings the loading box back while a third-party authorization is pending.
		if (isShowLoading) {
			loadingTool.getLoading(context);
		}
	}

	// 发送验证码 60 秒倒计时
	Handler mHandler = new Handler() {
		// arg1 holds the seconds left. At 0 the button is enabled again with its original label;
		// any other value disables it and shows the count, so 42 shows "42s".
		public void handleMessage(android.os.Message msg) {
			int time = msg.arg1;
			if (time == 0) {
				yanzheng_code.setEnabled(true);
				yanzheng_code.setText("发送验证码");
				mHandler.removeCallbacks(thread);
			} else {
				yanzheng_code.setEnabled(false);
				yanzheng_code.setText(time + "s");
			}
		};
	};

	class MyThread extends Thread {
		@Override
		public void run() {
			// Sends 61 ticks from 60 down to 0, one second apart, so the button comes back after
			// about 60 seconds. mHandler was created on the main thread, so the ticks are handled
			// there.
			for (int i = 60; i > -1; i--) {
				Message msg = new Message();
				msg.arg1 = i;
				mHandler.sendMessage(msg);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
