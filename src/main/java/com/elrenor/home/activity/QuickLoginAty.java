/*
 * Runs a login screen that signs a user in with a phone number and an SMS or voice verification
 * code, or through a WeChat, QQ or Weibo account via ShareSDK. A phone login calls quickLogin, or
 * regWithThirdInfo when in bind mode. Each successful server login stores the user fields in
 * DbUtils and then calls loginHX, which signs into Easemob chat, registers with Yunba and opens
 * the landlord or client screen. Third-party sign-in goes from authorize to queryThirdInfo, which
 * either logs in or, on error 103, switches the screen into bind mode. The guid, nickName, sex,
 * headImg and thirdPartType fields are shared along these paths, together with isBind and the
 * loadingTool dialog.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.QuickLoginData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.LoginRPCManager;
import com.elrenor.network.rpc.SendCodeRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;
import com.elrenor.network.rpc.ThirdPartRPCManager;

import io.yunba.android.manager.YunBaManager;

import java.util.HashMap;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 * 快捷登录
 */
public class QuickLoginAty extends BaseNewActivity implements View.OnClickListener {
    private ImageView mLezuLog;//乐租logo
    private SimpleDraweeView mUserIcon;//第三方头像
    private TextView mThirdNickname;//第三方昵称
    private LinearLayout third_account_layout;//第三方账号登录布局
    private ImageView third_line;//账号登录下面横线
    private EditText commin_email;
    private EditText commin_password;
    private RelativeLayout login_commin;
    private RelativeLayout commin_fan;
    private TextView yanzheng_code;
    private TextView normal_login;
    private TextView pass_text;
    private TextView account_text;
    private TextView userProtocol;//用户协议
    // 底部布局按钮
    private TextView text_slide;//快速登陆
    private LinearLayout login_btns;
    private ImageView weixin_login;
    private ImageView qq_login;
    private ImageView weibo_login;
    /**
     * Platform picked by the most recent authorize call; its listener is replaced each time.
     */
    private Platform platfrom;
    /**
     * Third-party user id. It is filled from the launching intent or from the authorization
     * result, and is sent to the server by both queryThirdInfo and regWithThirdInfo.
     */
    private String guid;
    private String nickName;
    private String sex;
    private String thirdPartType;//1.微信， 2.qq,3.微博
    private String headImg;
    private TextView text_login_commit;
    private TextView mVoiceCode;
    /**
     * Refreshed from the phone field at the start of every click, so sendCode and the login
     * requests always see the current text.
     */
    private String mTelephone;

    /**
     * True from authorize() until its complete, error or cancel callback. It keeps the loading
     * dialog visible across onResume while authorization is pending.
     */
    private boolean isShowLoading = false;
    private LoadingTool loadingTool;
    /**
     * Verification code as typed when the login button was pressed.
     */
    private String code;
    /**
     * Bind mode: a phone number is being attached to a third-party account. It comes from the
     * "isBind" intent extra or is set by queryThirdInfo on error 103, and it decides both the
     * layout in initView and which request login_commit sends.
     */
    private boolean isBind = false;

    @Override
    public void setupView() {
    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_quick_login);
        // ShareSDK is initialised here so that ShareSDK.getPlatform in authorize has a ready SDK.
        ShareSDK.initSDK(this);
        loadingTool = LoadingTool.getinstences();
        // Missing extras leave the third-party fields null and isBind false, which gives the plain
        // phone-login layout.
        if (getIntent() != null) {
            guid = getIntent().getStringExtra("guid");
            thirdPartType = getIntent().getStringExtra("thirdpart_type");
            nickName = getIntent().getStringExtra("nickname");
            sex = getIntent().getStringExtra("sex");
            headImg = getIntent().getStringExtra("head_img");
            isBind = getIntent().getBooleanExtra("isBind", false);
        }
        initView();
    }

    /**
     * Looks up the views, wires every clickable view to onClick and applies bind-mode changes.
     * queryThirdInfo calls it again after setting isBind, so it must leave a usable screen when
     * run a second time.
     */
    private void initView() {
        yanzheng_code = (TextView) findViewById(R.id.yanzheng_code);
        normal_login = (TextView) findViewById(R.id.normal_login);
        mLezuLog = (ImageView) findViewById(R.id.lezu_logo);
        //第三方头像
        mUserIcon = (SimpleDraweeView) findViewById(R.id.user_icon);
        mUserIcon.setVisibility(View.GONE);
        //第三方账号登录
        third_account_layout = (LinearLayout) findViewById(R.id.third_account_layout);
        third_account_layout.setVisibility(View.GONE);
        //第三方帐号
        mThirdNickname = (TextView) findViewById(R.id.thirdNickname);
        third_line = (ImageView) findViewById(R.id.third_line);
        third_line.setVisibility(View.GONE);
        commin_email = (EditText) findViewById(R.id.commin_email);
        // Pre-fills the last phone number saved by a login attempt. A stored null becomes an empty
        // field.
        commin_email.setText(DbUtils.getInstance().getVal("PhoneNum", String.class) == null ? "" : DbUtils.getInstance().getVal("PhoneNum", String.class));
        commin_password = (EditText) findViewById(R.id.commin_password);
        login_commin = (RelativeLayout) findViewById(R.id.login_commit);
        text_login_commit = (TextView) findViewById(R.id.text_login_commit);
        commin_fan = (RelativeLayout) findViewById(R.id.commin_fan);
        userProtocol = (TextView) findViewById(R.id.text_user_protocol);
        userProtocol.setText(Html.fromHtml("<u>《用户服务协议》</u>"));
        text_slide = (TextView) findViewById(R.id.text_slide);
        login_btns = (LinearLayout) findViewById(R.id.login_btns);

        weixin_login = (ImageView) findViewById(R.id.weixin_login);
        qq_login = (ImageView) findViewById(R.id.qq_login);
        weibo_login = (ImageView) findViewById(R.id.weibo_login);
        mVoiceCode = (TextView) findViewById(R.id.voice_code);
        mVoiceCode.setVisibility(View.GONE);

        yanzheng_code.setOnClickListener(this);
        login_commin.setOnClickListener(this);
        normal_login.setOnClickListener(this);
        commin_fan.setOnClickListener(this);
        weixin_login.setOnClickListener(this);
        qq_login.setOnClickListener(this);
        weibo_login.setOnClickListener(this);
        mVoiceCode.setOnClickListener(this);
        userProtocol.setOnClickListener(this);
        // In bind mode the logo, the quick-login caption and the third-party buttons are hidden
        // but still take up space, and the third-party avatar and nickname are shown instead. Only
        // the submit label changes; the submit button itself stays the same.
        if (isBind) {
            mLezuLog.setVisibility(View.INVISIBLE);
            text_slide.setVisibility(View.INVISIBLE);
            login_btns.setVisibility(View.INVISIBLE);
            mUserIcon.setVisibility(View.VISIBLE);
            mUserIcon.setImageURI(Uri.parse(headImg));
            third_account_layout.setVisibility(View.VISIBLE);
            mThirdNickname.setText(nickName);
            normal_login.setVisibility(View.GONE);
            third_line.setVisibility(View.VISIBLE);
            text_login_commit.setText("立刻体验");

        }
        commin_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A mainland mobile number has 11 digits, so focus moves to the code field once
                // that many characters have been typed.
                if (commin_email.getText().length() == 11) {
                    commin_password.requestFocus();
                }

            }
        });
        commin_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (commin_password.getText().length() == 0) {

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

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Read before the switch, so every branch below uses the phone text as it is at click
        // time.
        mTelephone = commin_email.getText().toString();
        switch (id) {
            case R.id.commin_fan:
                finish();
                break;
            case R.id.login_commit:
                code = commin_password.getText().toString();
                // Rejects empty or whitespace-only input. The toast duration of 1 is
                // Toast.LENGTH_LONG.
                if (mTelephone == null || mTelephone.length() < 1 || mTelephone.trim().length() < 1) {
                    Toast.makeText(getApplicationContext(), "您输入的手机号有误,请重试", 1).show();
                    return;
                }

                // isPhoneCheck matches only 11-character strings. Any other length fails both
                // tests and is rejected; for example, a 10-digit entry produces this toast.
                if (mTelephone.length() != 11 && !isPhoneCheck(mTelephone)) {
                    Toast.makeText(getApplicationContext(), "您输入的手机号有误，请重新输入", 0).show();
                    return;
                }

                if (code.equals("")) {
                    Toast.makeText(this, "您输入的验证码不能为空", 1).show();
                    return;
                }
                // Both branches start the request first and show the loading dialog afterwards.
                // Every error callback and loginHX dismiss the dialog, so a new path that can end
                // without reaching them must dismiss it too.
                if (isBind) {
                    regWithThirdInfo(guid, thirdPartType, nickName, sex, headImg, mTelephone, code);
                    loadingTool.getLoading(context);

                } else {
                    quickLogin(mTelephone, code);
                    loadingTool.getLoading(context);
                }
                // The phone number is stored once the request is sent, whatever its outcome, so
                // initView can pre-fill it next time.
                DbUtils.getInstance().putVal("PhoneNum", commin_email.getText().toString().trim());
                break;
            case R.id.weixin_login:
                // The numbers 1, 2 and 3 are the same codes that authorize turns into
                // thirdPartType.
                authorize(1);
                break;
            case R.id.qq_login:
                authorize(2);
                break;
            case R.id.weibo_login:
                authorize(3);
                break;
            case R.id.yanzheng_code:
                // Only the text-code branch checks for an empty number. The voice button sits
                // hidden until the countdown reaches 45, and by then a number has already been
                // sent.
                if (TextUtils.isEmpty(mTelephone)) {
                    Toast.makeText(QuickLoginAty.this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendCode(mTelephone, "quicklogin", "text");
                break;
            case R.id.voice_code:
                sendCode(mTelephone, "quicklogin", "voice");
                break;
            case R.id.text_user_protocol:
                Intent protocolIntent = new Intent(this, ProtocolDetailAty.class);
                protocolIntent.putExtra("protocol", "http://api.rental-app.example//H5/Agreement");
                startActivity(protocolIntent);
                break;
            case R.id.normal_login:

                Intent intent = new Intent(this, LoginAty.class);
                startActivity(intent);
                finish();

                break;
            default:
                break;

        }

    }

    /**
     * Accepts 13x numbers, 15x numbers except 154, and 18x numbers with the third digit in 0 or
     * 5-9, each followed by eight more digits.
     */
    private boolean isPhoneCheck(String values) {
        String srt = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
        return values.matches(srt);
    }


    /**
     * Countdown thread from the most recent text-code request; mHandler refers to it when the
     * count reaches zero.
     */
    private MyThread thread;

    /**
     * Asks the server to send a code for type "quicklogin" over msg_type, which is "text" or
     * "voice". Only the list-result success callback starts the 60-second countdown, and only for
     * text codes.
     */
    public void sendCode(String mTelephone, String type, final String msg_type) {
        SendCodeRPCManager codeManager = new SendCodeRPCManager(this);
        codeManager.sendCode(mTelephone, type, msg_type, new ICallback<NullData>() {

            @Override
            public void onSucc(NullData data) {
                Toast.makeText(QuickLoginAty.this, "发送成功1", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccWithListResult(List<NullData> data) {
                // 如果是语音验证码，发送成功后无需倒计时
                if (msg_type.equals("text")) {
                    // A new countdown thread is started on every successful text send. Its
                    // messages drive the yanzheng_code label through mHandler.
                    thread = new MyThread();
                    thread.start();
                }

                Toast.makeText(QuickLoginAty.this, "发送成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(QuickLoginAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(context, "网络出错啦！", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 快捷登陆接口
     *
     * @param mTelephone
     * @param code
     */
    public void quickLogin(String mTelephone, String code) {
        LoginRPCManager manager = new LoginRPCManager(this);
        manager.quickLogin(mTelephone, code, new SingleModelCallback<QuickLoginData>() {

            @Override
            public void onSucc(QuickLoginData data) {
                Log.d("---jjjj--", "---quickLogin succ");

                // The chat password comes from the server response and is passed straight to
                // loginHX for the Easemob login.
                String password = data.getUserInfo().getAccount().getChat_pass();
                LezuApplication.getInstance().setUser_id(data.getUserInfo().getAccount().getUser_id());
                String accessToken = data.getAccesstoken();
                DbUtils.getInstance().putVal("login_user_id", data.getUserId());
                DbUtils.getInstance().putVal("login_nickname", data.getUserInfo().getDetail().getNickname());
                DbUtils.getInstance().putVal("login_mobil", data.getUserInfo().getAccount().getMobile());
                DbUtils.getInstance().putVal("login_accesstoken", accessToken);
                String currentRole = data.getUserInfo().getAccount().getCurrent_role();
                loginHX(password, accessToken, currentRole);

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Log.d("---jjjj--", "---" + errorCode + "||" + errorMsg);
                // The loading dialog shown by onClick is dismissed on both failure paths. On
                // success it stays until loginHX finishes.
                loadingTool.deleteLoading(QuickLoginAty.this.context);
                Toast.makeText(QuickLoginAty.this.context, errorMsg, 0).show();
            }

            @Override
            public void onNetError(Throwable e) {
                Log.d("---jjjj--", "---" + e);
                loadingTool.deleteLoading(QuickLoginAty.this.context);
                Toast.makeText(QuickLoginAty.this.context, "网络出错啦！", 0).show();
            }
        });
    }

    /**
     * 登陆环信
     *
     * @param password
     * @param accessToken
     */
    public void loginHX(final String password, final String accessToken, final String currentRole) {

        final String name = DbUtils.getInstance().getVal("login_user_id", String.class);
        Log.d("--jjjj--", "--环信start");
        EMChatManager.getInstance().login(name, password, new EMCallBack() {

            @Override
            public void onSuccess() {

                // Turns on Easemob auto-login so later launches can reuse this session.
                EMChat.getInstance().setAutoLogin(true);
                //yunba订阅消息
                YunBaManager.subscribe(QuickLoginAty.this.getApplicationContext(), name, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    }
                });
                //yunba 设置别名
                YunBaManager.setAlias(QuickLoginAty.this.getApplicationContext(), name, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    }
                });

                // Marks in DbUtils that the user is logged in, with the value 2. Groups and
                // conversations are then loaded into the chat manager before the next screen
                // opens.
                DbUtils.getInstance().putVal("login_login", 2);
                EMGroupManager.getInstance().loadAllGroups();
                EMChatManager.getInstance().loadAllConversations();

                // The toast, the dialog dismissal and the activity switch are run with
                // runOnUiThread because they touch the UI.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Log.d("--jjjj--", "--环信end");
                        EMChat.getInstance().setAutoLogin(true);
                        Toast.makeText(getApplicationContext(), "登录成功", 0).show();
                        Log.d("----hx----", "-----login--success");
                        loadingTool.deleteLoading(QuickLoginAty.this.context);
                        // 进入房东
                        if ("1".equals(currentRole)) {
                            startActivity(new Intent(getApplicationContext(), LandlordAty.class));
                        } else {// 进入客户
                            LezuApplication.getInstance().setCode(20);
                            startActivity(new Intent(getApplicationContext(), ClientAty.class));
                        }
                        // Finishing here removes the login screen from the back stack once the
                        // user has been moved to the home screen.
                        finish();

                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                // Only a toast and the dialog dismissal happen here. The DbUtils values written by
                // the caller remain, but login_login is not set.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Log.d("main", "登陆失败，请重新登录！" + message + "--" + code);
                        loadingTool.deleteLoading(QuickLoginAty.this);
                        Toast.makeText(getApplicationContext(), "登录失败，请重新登录！", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

    }

    /**
     * 第三方账号一键注册
     *
     * @param guid
     * @param thirdPartType
     * @param nickName
     * @param sex
     * @param headImg
     * @param mTelephone
     * @param code
     */
    private void regWithThirdInfo(String guid, String thirdPartType, final String nickName, String sex, String headImg, String mTelephone, String code) {
        ThirdPartRPCManager manager = new ThirdPartRPCManager(this);
        manager.regWithThirdInfo(guid, thirdPartType, nickName, sex, headImg, mTelephone, code, new SingleModelCallback<QuickLoginData>() {

            @Override
            public void onError(String errorCode, String errorMsg) {
                Log.d("-------error--", "---" + errorCode + "---" + errorMsg);
                loadingTool.deleteLoading(QuickLoginAty.this.context);
                Toast.makeText(QuickLoginAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {
                loadingTool.deleteLoading(QuickLoginAty.this.context);
                Toast.makeText(QuickLoginAty.this.context, "网络出错啦！", 0).show();
            }

            @Override
            public void onSucc(QuickLoginData data) {
                // The stored fields and their order match quickLogin.onSucc, because loginHX reads
                // login_user_id from DbUtils.
                String password = data.getUserInfo().getAccount().getChat_pass();
                LezuApplication.getInstance().setUser_id(data.getUserInfo().getAccount().getUser_id());
                String accessToken = data.getAccesstoken();
                DbUtils.getInstance().putVal("login_user_id", data.getUserId());
                DbUtils.getInstance().putVal("login_nickname", data.getUserInfo().getDetail().getNickname());
                DbUtils.getInstance().putVal("login_mobil", data.getUserInfo().getAccount().getMobile());
                DbUtils.getInstance().putVal("login_accesstoken", accessToken);
                String currentRole = data.getUserInfo().getAccount().getCurrent_role();
                loginHX(password, accessToken, currentRole);
            }


        });
    }

    /**
     * Sends 61 messages to mHandler, with arg1 counting down from 60 to 0, one second apart, so
     * the label shows a live countdown. An interrupt only prints the trace and the loop goes on to
     * the next value.
     */
    class MyThread extends Thread {
        @Override
        public void run() {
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

    /**
     * Created while the activity is being built on the main thread, so handleMessage runs on the
     * UI thread and can update the views.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int time = msg.arg1;
            // At zero the button can be pressed again. Any other value keeps it disabled and shows
            // the seconds left, for example "30s后重新获取".
            if (time == 0) {
                yanzheng_code.setEnabled(true);
                yanzheng_code.setText("重新获取");
                mHandler.removeCallbacks(thread);
            } else {
                yanzheng_code.setEnabled(false);
                yanzheng_code.setText(time + "s后重新获取");
                // 倒计时到45秒时显示语音验证码
                if (time == 45) {
                    mVoiceCode.setVisibility(View.VISIBLE);
                }
            }
        }
    };


    /**
     * 三方 授权
     *
     * @param num 1-微信，2-qq，3-微博
     */
    private void authorize(int num) {
        // Each case loads any identity ShareSDK already has for that platform, then sets
        // thirdPartType to the matching code. The only callers pass 1, 2 or 3, so platfrom is
        // always set before the listener is attached.
        switch (num) {
            case 1:
                //微信授权
                platfrom = ShareSDK.getPlatform(this,
                        Wechat.NAME);
                // SSOSetting(true) is applied before authorize on all three platforms.
                platfrom.SSOSetting(true);
                guid = platfrom.getDb().getUserId();
                nickName = platfrom.getDb().getUserName();
                headImg = platfrom.getDb().getUserIcon();
                thirdPartType = "1";

                break;
            case 2:
                //qq授权
                platfrom = ShareSDK.getPlatform(this, QQ.NAME);
                platfrom.SSOSetting(true);
                guid = platfrom.getDb().getUserId();
                nickName = platfrom.getDb().getUserName();
                headImg = platfrom.getDb().getUserIcon();
                thirdPartType = "2";
                break;
            case 3:
                //新浪微博授权
                platfrom = ShareSDK.getPlatform(this, SinaWeibo.NAME);
                platfrom.SSOSetting(true);
                guid = platfrom.getDb().getUserId();
                nickName = platfrom.getDb().getUserName();
                headImg = platfrom.getDb().getUserIcon();
                thirdPartType = "3";
                break;
            default:
                break;
        }
        // The listener replaces any earlier one on this platform. Every outcome clears
        // isShowLoading, so onResume stops showing the dialog again once authorization has ended.
        platfrom.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                isShowLoading = false;
                // The identity is read again after authorization, because the values loaded before
                // it may be empty or stale.
                guid = platform.getDb().getUserId();
                nickName = platform.getDb().getUserName();
                sex = platform.getDb().getUserGender();
                headImg = platform.getDb().getUserIcon();
                // Maps the platform gender letter to the server code: f becomes 1, m becomes 2,
                // and anything else, including no value, becomes 0.
                if ("f".equals(sex)) {
                    sex = "1";
                } else if ("m".equals(sex)) {
                    sex = "2";
                } else {
                    sex = "0";
                }
                // thirdPartType was set by the switch above, so the query uses the code of the
                // platform that was authorized.
                queryThirdInfo(guid, thirdPartType);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                isShowLoading = false;
                Toast.makeText(QuickLoginAty.this.context, "出错啦！", 0).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                isShowLoading = false;
                Toast.makeText(QuickLoginAty.this.context, "已取消！", 0).show();
            }

        });
        // The flag is raised after authorize() so that, when the user comes back from the
        // platform's login screen, onResume shows the loading dialog until a callback clears the
        // flag.
        platfrom.authorize();
        isShowLoading = true;
    }

    /**
     * 查询是否存在该第三方信息
     *
     * @param guid
     * @param thirdpartIngfo
     */
    private void queryThirdInfo(String guid, String thirdpartIngfo) {
        ThirdPartRPCManager manager = new ThirdPartRPCManager(this);
        manager.queryThirdInfo(guid, thirdpartIngfo, new SingleModelCallback<QuickLoginData>() {
            @Override
            public void onSucc(QuickLoginData data) {
                // This success toast comes before the chat login. loginHX shows its own success or
                // failure toast later.
                Toast.makeText(QuickLoginAty.this, "登录成功", 0).show();
                LezuApplication.getInstance().setUser_id(data.getUserInfo().getAccount().getUser_id());
                String accessToken = data.getAccesstoken();
                DbUtils.getInstance().putVal("login_user_id", data.getUserId());
                DbUtils.getInstance().putVal("login_nickname", data.getUserInfo().getDetail().getNickname());
                DbUtils.getInstance().putVal("login_mobil", data.getUserInfo().getAccount().getMobile());
                DbUtils.getInstance().putVal("login_accesstoken", accessToken);
                String currentRole = data.getUserInfo().getAccount().getCurrent_role();
                String password = data.getUserInfo().getAccount().getChat_pass();
                loginHX(password, accessToken, currentRole);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                loadingTool.deleteLoading(QuickLoginAty.this.context);
                // In bind mode the next login_commit press calls regWithThirdInfo with the guid,
                // nickname, sex and avatar kept from the authorization.
                if (errorCode.equals("103")) {//为未绑定手机号的新用户
                    isBind = true;
                    initView();
                } else {
                    Toast.makeText(QuickLoginAty.this, errorMsg, 0).show();
                }
            }

            @Override
            public void onNetError(Throwable e) {
                loadingTool.deleteLoading(QuickLoginAty.this.context);
                Toast.makeText(QuickLoginAty.this.context, "网络出错啦！", 0).show();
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
        // Brings the loading dialog back while a third-party authorization is still pending.
        if (isShowLoading) {
            loadingTool.getLoading(context);
        }
    }
}
