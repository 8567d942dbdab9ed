/*
 * Signs a user in either with a phone number and password or through a WeChat, QQ or Weibo
 * authorization, then logs in to the Easemob chat service and opens the landlord or client screen.
 * onClick validates the form and calls normalLogin, or calls authorize, whose listener leads to
 * queryThirdInfo. Both server paths save the user id, nickname, mobile and access token through
 * DbUtils before calling loginHX. loginHX reads the saved user id back as the chat account name.
 * isShowLoading carries the third-party wait state across the platform's own screen so onResume
 * can show the loading indicator again.
 */
package com.elrenor.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.tool.DentityTool;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.network.model.LoginData;
import com.elrenor.network.model.QuickLoginData;
import com.elrenor.network.model.UserInfoData;
import com.elrenor.network.rpc.LoginRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;
import com.elrenor.network.rpc.ThirdPartRPCManager;

import io.yunba.android.manager.YunBaManager;

import java.util.HashMap;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public class LoginAty extends BaseNewActivity implements View.OnClickListener {

	private RelativeLayout commin_fan, mLogincommin;
	private TelephonyManager tm;

	private EditText mPhone, mCode;// 电话、密码
	private String mTelephone;// 电话号码
	private String password;// 密码
	private TextView logintext;// 快捷登录

	private View mLoginLayout;// 布局文件
	private LoadingTool loadingTool;// 加载等待
	private ImageView weibo_login, weixin_login, qq_login;// 新浪，微信，qq

	/**
	 * Set by the last authorize call. Its listener fills userId, userName, userSex and userIcon,
	 * which queryThirdInfo forwards to QuickLoginAty when the server finds no bound account.
	 */
	private Platform platfrom;
	private String userId;
	private String userName;
	private String userSex;
	private String userIcon;
	private String thirdPartType;

	private UserInfoData info;

	/** 标记第三方登录显示loading的逻辑 */
	private boolean isShowLoading = false;

	private TextView quick_login;
	private TextView account_text, pass_text;

	/**
	 * Flipped on each eye click; true means the password field currently shows plain text.
	 */
	private Boolean isEyeCode = false;// 是否显示密码
	private ImageView eye_pass_word;

	@Override
	public void setupView() {
	}

	@SuppressLint("InflateParams")
	@Override
	public void setContent() {
		// Inflated with a null parent so this view becomes the root passed to setContentView;
		// initView looks children up through mLoginLayout, so it must run after this.
		mLoginLayout = LayoutInflater.from(this).inflate(R.layout.activity_comein, null);
		setContentView(mLoginLayout);
		// Initialized here, before any click can reach authorize and its ShareSDK.getPlatform
		// calls.
		ShareSDK.initSDK(context);

		loadingTool = LoadingTool.getinstences();
		initView();
	}

	private void initView() {

		mLogincommin = (RelativeLayout) mLoginLayout.findViewById(R.id.login_commit);// 登录
		mPhone = (EditText) mLoginLayout.findViewById(R.id.commin_email);// 电话
		// Prefills the number that was saved the last time a validated login was submitted; any
		// exception from the read is swallowed and the field keeps its layout text.
		try {
			mPhone.setText(DbUtils.getInstance().getVal("mPhoneNum", String.class));
		} catch (Exception e) {
		}
		mCode = (EditText) mLoginLayout.findViewById(R.id.commin_password);// 密码

		logintext = (TextView) mLoginLayout.findViewById(R.id.restart_login);// 快捷登录

		commin_fan = (RelativeLayout) mLoginLayout.findViewById(R.id.commin_fan);// 返回

		account_text = (TextView) mLoginLayout.findViewById(R.id.account_text);
		pass_text = (TextView) mLoginLayout.findViewById(R.id.pass_text);
		// These two are found on the activity rather than on mLoginLayout; that works because
		// mLoginLayout is already the content view.
		eye_pass_word = (ImageView) findViewById(R.id.eye_pass_word);// 小眼
		quick_login = (TextView) findViewById(R.id.quick_login);// 立即注册

		weixin_login = (ImageView) mLoginLayout.findViewById(R.id.weixin_login);// 微信
		weibo_login = (ImageView) mLoginLayout.findViewById(R.id.weibo_login);// 微博
		qq_login = (ImageView) mLoginLayout.findViewById(R.id.qq_login);// qq

		weibo_login.setOnClickListener(this);
		weixin_login.setOnClickListener(this);
		qq_login.setOnClickListener(this);
		quick_login.setOnClickListener(this);
		logintext.setOnClickListener(this);
		mLogincommin.setOnClickListener(this);
		commin_fan.setOnClickListener(this);
		eye_pass_word.setOnClickListener(this);

		// 获取电话的相关信息
		tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		mPhone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (mPhone.getText().length() == 0) {
				}

			}
		});

		mCode.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (mCode.getText().length() == 0) {
				}

			}
		});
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
		Log.d("----dedtory-", "-------onDestroy----");
		LezuApplication.getInstance().removeActivity(this);
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commin_fan:// 返回
			finish();
			break;
		// Each click switches between plain and masked text and swaps the icon; setSelection puts
		// the cursor back at the end of the text after the transformation changes.
		case R.id.eye_pass_word:// 看密码
			if (!isEyeCode) {
				eye_pass_word.setImageResource(R.drawable.login_eye_black);
				mCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				mCode.setSelection(mCode.getText().length());
				isEyeCode = true;
			} else if (isEyeCode) {
				eye_pass_word.setImageResource(R.drawable.login_eye_gary);
				mCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
				mCode.setSelection(mCode.getText().length());
				isEyeCode = false;
			}
			break;
		case R.id.restart_login:// 跳转到快捷登录页面
			Intent intent = new Intent(getApplicationContext(), QuickLoginAty.class);
			startActivity(intent);
			finish();
			break;
		case R.id.login_commit:// 登录

			// Checks run in order and only the first failure shows a toast: first a null, empty or
			// whitespace-only number, then the format test, then an empty password. The format
			// test rejects a number only when its length is not 11 and isPhoneCheck also fails, so
			// any 11-character entry goes on to the password check. A password made of spaces is
			// not empty and is accepted.
			mTelephone = mPhone.getText().toString();
			password = mCode.getText().toString();

			// 判断手机号是否正确
			if ((mTelephone == null) || ((mTelephone != null) && ((mTelephone.length() < 1) || (mTelephone.trim().length() < 1)))) {

				Toast.makeText(getApplicationContext(), "您输入的手机号有误,请重试", Toast.LENGTH_LONG).show();
			} else if ((mTelephone.length() != 11) && !isPhoneCheck(mTelephone)) {

				Toast.makeText(getApplicationContext(), "您输入的手机号有误，请重新输入", Toast.LENGTH_SHORT).show();

			} else if (password.equals("")) {

				// 如果密码为空，那么弹出提示
				Toast toast1 = Toast.makeText(LoginAty.this, "您输入的密码不能为空", Toast.LENGTH_LONG);
				toast1.show();
			} else {
				// 密码加密
				password = JsonTool.md5(password);
				// 登录服务器、环信
				normalLogin(mTelephone, password);
				// The indicator is shown after the request is issued; every outcome of normalLogin
				// and of the chat login that follows success removes it with deleteLoading.
				loadingTool.getLoading(context);
				// Saved before the server replies, so even a rejected attempt prefills this number
				// next time.
				DbUtils.getInstance().putVal("mPhoneNum", mTelephone);
			}
			break;
		case R.id.weixin_login:// 微信
			authorize(1);

			break;
		case R.id.qq_login:// qq
			authorize(2);

			break;
		case R.id.weibo_login:// 微博

			authorize(3);
			break;
		case R.id.quick_login:// 立即注册
			Intent i = new Intent(this, QuickLoginAty.class);
			startActivity(i);
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 4 is KeyEvent.KEYCODE_BACK; pressing back switches the stored identity to client before
		// the normal back handling runs.
		if (keyCode == 4) {
			// 返回键切换为客户身份
			DentityTool.getPreferences(this).switchClientDentity();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 
	 * 判断手机号是否正确
	 * 
	 * */

	private boolean isPhoneCheck(String values) {

		// Requires a prefix of 13 plus any digit, 15 plus any digit but 4, or 18 plus a character
		// from its class, followed by exactly 8 digits; e.g. 15912345678 matches, while
		// 15412345678 and 18112345678 do not.
		String srt = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";

		return values.matches(srt);
	}

	/**
	 * Expects the password already hashed by the caller. On success it stores the session under
	 * the login_ keys and passes the same hashed value to loginHX, so the chat password equals
	 * what the server received.
	 */
	public void normalLogin(String mTelephone, final String password) {
		final LoginRPCManager loginManager = new LoginRPCManager(LoginAty.this);
		loginManager.login(mTelephone, password, new SingleModelCallback<LoginData>() {
			@Override
			public void onSucc(LoginData data) {
				Log.d("jia**", "--------data--------" + data.toString());

				/** 保存 放到编辑界面 */
				LezuApplication.getInstance().setUser_id(data.getUserInfo().getAccount().getUser_id());

				/** 保存到本地 */
				String accesstoken = data.getAccesstoken();

				// login_user_id must be written before loginHX runs, because loginHX reads it back
				// as the chat user name.
				DbUtils.getInstance().putVal("login_user_id", data.getUserId());
				DbUtils.getInstance().putVal("login_nickname", data.getUserInfo().getDetail().getNickname());
				DbUtils.getInstance().putVal("login_mobil", data.getUserInfo().getAccount().getMobile());
				DbUtils.getInstance().putVal("login_accesstoken", accesstoken);

				String currentRole = data.getUserInfo().getAccount().getCurrent_role();

				/** 登录环信 */
				loginHX(password, accesstoken, currentRole);

			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				// Codes 01 to 04 each get a fixed message; any other code only hides the
				// indicator.
				loadingTool.deleteLoading(context);
				if (errorCode.equals("01")) {
					Toast.makeText(getApplicationContext(), "请填写个人账号", Toast.LENGTH_LONG).show();
				} else if (errorCode.equals("02")) {
					Toast.makeText(getApplicationContext(), "请输入正确的账号", Toast.LENGTH_LONG).show();
				} else if (errorCode.equals("03")) {
					Toast.makeText(getApplicationContext(), "账号不存在，请快捷登录！", Toast.LENGTH_LONG).show();
				} else if (errorCode.equals("04")) {
					Toast.makeText(getApplicationContext(), "密码有误", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onNetError(Throwable e) {
				loadingTool.deleteLoading(context);
				Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			}
		});
	}

	public void loginHX(String password, final String accessToken, final String currentRole) {
		// The chat account name is the server user id just stored by the caller, not the phone
		// number.
		final String name = DbUtils.getInstance().getVal("login_user_id", String.class);
		// 登录
		EMChatManager.getInstance().login(name, password, new EMCallBack() {

			// On chat success it turns on auto-login and subscribes the push service under the
			// same user id, also using that id as the push alias. It then sets login_login to
			// 0x02, which LoginOutDialogAty resets to 0, and loads groups and conversations before
			// navigating.
			@Override
			public void onSuccess() {
				// 设置自动登录
				EMChat.getInstance().setAutoLogin(true);

				// 登录云推送
				// 订阅tag和alias
				YunBaManager.subscribe(getApplicationContext(), name, new IMqttActionListener() {
					@Override
					public void onSuccess(IMqttToken asyncActionToken) {
					}

					@Override
					public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
					}
				});
				// 设置alias
				YunBaManager.setAlias(getApplicationContext(), name, new IMqttActionListener() {
					@Override
					public void onSuccess(IMqttToken asyncActionToken) {
					}

					@Override
					public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
					}
				});

				DbUtils.getInstance().putVal("login_login", 0x02);
				// 读取群
				EMGroupManager.getInstance().loadAllGroups();
				// 读取联系人对话
				EMChatManager.getInstance().loadAllConversations();
				// Posted with runOnUiThread so the toast, indicator removal and navigation happen
				// on the main thread whichever thread delivers the chat callback. Role "1" opens
				// LandlordAty; any other value, null included, sets the application code to 20 and
				// opens ClientAty.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
						loadingTool.deleteLoading(context);
						if ("1".equals(currentRole)) {// 房主
							startActivity(new Intent(getApplicationContext(), LandlordAty.class));
						} else {// 客户端
							LezuApplication.getInstance().setCode(20);
							startActivity(new Intent(getApplicationContext(), ClientAty.class));
						}

						// Finishing removes this screen from the back stack, so back from the next
						// screen does not return here.
						finish();
					}
				});

			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, String message) {

				// Only the indicator and a generic toast are handled here; the login_ values saved
				// in the server step stay in DbUtils.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.d("main", "登陆失败，请重新登陆！" + message + "--" + code);
						loadingTool.deleteLoading(LoginAty.this);
						Toast.makeText(getApplicationContext(), "登陆失败，请重新登陆！", Toast.LENGTH_SHORT).show();

					}
				});
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("----onResume--", "---------");
		// Re-shows the indicator when the user returns from the platform's authorization screen
		// while a third-party login is pending.
		if (isShowLoading) {
			loadingTool.getLoading(context);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("----onStop--", "---------");
	}

	/**
	 * 授权
	 * 
	 * @param type
	 *            1：微信 2：QQ 3：微博
	 */
	private void authorize(int type) {
		// onClick passes only 1, 2 or 3, and each case picks the platform and the matching
		// thirdPartType string; only Weibo gets SSOSetting(true).
		switch (type) {
		case 1:
			platfrom = ShareSDK.getPlatform(LoginAty.this, Wechat.NAME);
			thirdPartType = "1";
			break;
		case 2:
			platfrom = ShareSDK.getPlatform(LoginAty.this, QQ.NAME);
			thirdPartType = "2";
			break;
		case 3:
			platfrom = ShareSDK.getPlatform(LoginAty.this, SinaWeibo.NAME);
			platfrom.SSOSetting(true);
			thirdPartType = "3";
			break;

		default:
			break;
		}
		// The listener is attached before authorize() so its callbacks are in place when the
		// platform answers.
		platfrom.setPlatformActionListener(new PlatformActionListener() {

			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

				Log.d("----context", context.toString());
				userId = platform.getDb().getUserId();// 获取平台用户ID
				userName = platform.getDb().getUserName();// 获取昵称
				userSex = platform.getDb().getUserGender();// 获取性别
				userIcon = platform.getDb().getUserIcon();// 获取头像

				Log.d("------plantfrom---", userId);
				Log.d("------plantfrom---", String.valueOf(userName));
				Log.d("------plantfrom---", String.valueOf(userSex));
				Log.d("------plantfrom---", String.valueOf(userIcon));

				// Maps the platform gender to the server's codes: "f" gives "1", "m" gives "2",
				// and anything else, null included, gives "0".
				if ("f".equals(userSex)) {
					userSex = "1";
				} else if ("m".equals(userSex)) {
					userSex = "2";
				} else {
					userSex = "0";
				}
				// 获取第三方用户信息
				queryThirdInfo(userId, thirdPartType);
			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				// Failure and cancel clear the pending flag so onResume stops showing the
				// indicator; onComplete leaves it set.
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
		// Set after authorize() returns, so it is true while the platform screen is in front and
		// onResume reacts on the way back.
		isShowLoading = true;
	}

	/**
	 * 
	 * 获取第三方用户信息
	 * 
	 * @param guid
	 *            第三方平台用户ID
	 * @param thirdpartIngfo
	 *            第三方类型 1:微信,2:QQ,3:微博
	 */
	private void queryThirdInfo(String guid, final String thirdpartIngfo) {
		// Asks the server for the account bound to this platform user id. Success stores the same
		// values as normalLogin, but the chat login uses the account's chat_pass from the response
		// instead of a typed password.
		final ThirdPartRPCManager thirdPartManager = new ThirdPartRPCManager(LoginAty.this);
		thirdPartManager.queryThirdInfo(guid, thirdpartIngfo, new SingleModelCallback<QuickLoginData>() {
			@Override
			public void onSucc(QuickLoginData data) {

				// This toast appears before the chat login; loginHX shows its own toast if that
				// step succeeds.
				Toast.makeText(LoginAty.this, "登录成功", Toast.LENGTH_SHORT).show();
				/** 保存 放到编辑界面 */
				LezuApplication.getInstance().setUser_id(data.getUserInfo().getAccount().getUser_id());

				/** 保存到本地 */
				String accesstoken = data.getAccesstoken();
				DbUtils.getInstance().putVal("login_user_id", data.getUserId());
				DbUtils.getInstance().putVal("login_nickname", data.getUserInfo().getDetail().getNickname());
				DbUtils.getInstance().putVal("login_mobil", data.getUserInfo().getAccount().getMobile());
				DbUtils.getInstance().putVal("login_accesstoken", accesstoken);

				String currentRole = data.getUserInfo().getAccount().getCurrent_role();
				String password = data.getUserInfo().getAccount().getChat_pass();
				loginHX(password, accesstoken, currentRole);

			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				loadingTool.deleteLoading(context);
				// Code 103 sends the profile captured in onComplete to QuickLoginAty with isBind
				// true and closes this screen; other codes show the server's message.
				if (errorCode.equals("103")) {
					Intent intent = new Intent(LoginAty.this, QuickLoginAty.class);
					intent.putExtra("guid", userId);
					intent.putExtra("thirdpart_type", thirdpartIngfo);
					intent.putExtra("nickname", userName);
					intent.putExtra("sex", userSex);
					intent.putExtra("head_img", userIcon);
					intent.putExtra("isBind", true);
					startActivity(intent);
					LoginAty.this.finish();
				} else {
					Toast.makeText(LoginAty.this, errorMsg, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onNetError(Throwable e) {
				loadingTool.deleteLoading(context);
				Toast.makeText(LoginAty.this, "网络出错啦！", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
