/*
 * Runs the account settings screen, which shows the logged-in user's profile fields, cache size,
 * image quality choice and linked WeChat, QQ and Weibo accounts. On setup, a profile request fills
 * the fields and stores the profile in userInfo. Each time the screen resumes, resetState clears
 * the binding flags and queryBindList sets them again from the server. Bind, unbind and image
 * quality changes all go through showAlertDialog: binding calls authorize and then thirdPartBind,
 * and unbinding calls ThirdUnBind. Both end by resetting state and querying the binding list
 * again, and logout clears local login flags before leaving the screen.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.util.PreferencesUtils;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.ThirdInfoListData;
import com.elrenor.network.model.UserProfile;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.ListModelCallback;
import com.elrenor.network.rpc.LogoutRPCManager;
import com.elrenor.network.rpc.SettingUserProfileRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;
import com.elrenor.network.rpc.ThirdPartRPCManager;

import java.util.HashMap;
import java.util.List;

public class SettingAty extends BaseNewActivity implements View.OnClickListener {

    private RelativeLayout goBack,cleatImgCacheLayout, noWifiLayout, bindWeixinLayout, bindQQLayout, bindWeiboLayout, quitLoginLayout, userinformation, email, phone, username, work;
    private TextView mEmailvalue, mWorkValue, mphonevalue, mUsernamevalue, cacheSize, imageQuitySwitch, bindQQText, bindWeixinText, bindWeiboText;

    /**
     * Stays null until the profile request succeeds, so until then tapping the name row does
     * nothing.
     */
    private UserProfile userInfo;
    /**
     * Holds the platform picked by the latest authorize call, whose listener is attached before
     * authorization starts.
     */
    private Platform platfrom;
    /**
     * The three IDs are server IDs of existing bindings, set by queryBindList and passed to
     * ThirdUnBind. The remaining fields hold the platform being bound and the profile data from
     * its authorization.
     */
    private String weiXinID, qqID, weiboID, thirdPartType,userId,userName,userSex,userIcon,token;
    /**
     * Set only by queryBindList and cleared only by resetState, these flags choose between the
     * bind and unbind dialogs for each platform.
     */
    private boolean isWeixinBind = false, isWeiboBind = false, isQQBind = false;
    @Override
    public void setupView() {

    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_setting);
        // ShareSDK is initialised here so that the later ShareSDK.getPlatform calls in authorize
        // can find the platforms.
        ShareSDK.initSDK(this);
        initView();
        // The profile is requested for the user ID saved under "login_user_id".
        getUserInfo(DbUtils.getInstance().getVal("login_user_id", String.class));
        initListener();
    }

    private void initView() {
        goBack = (RelativeLayout) findViewById(R.id.go_back);
        cleatImgCacheLayout = (RelativeLayout) findViewById(R.id.clear_img_cache_layout);
        noWifiLayout = (RelativeLayout) findViewById(R.id.un_wifi_image_layout);
        bindWeixinLayout = (RelativeLayout) findViewById(R.id.bind_weixin_layout);
        bindQQLayout = (RelativeLayout) findViewById(R.id.bind_qq_layout);
        bindWeiboLayout = (RelativeLayout) findViewById(R.id.bind_weibo_layout);
        quitLoginLayout = (RelativeLayout) findViewById(R.id.quit_login_layout);
        userinformation = (RelativeLayout) findViewById(R.id.userinformation);

        bindQQText = (TextView) findViewById(R.id.bind_qq_text);
        bindWeixinText = (TextView) findViewById(R.id.bind_weixin_text);
        bindWeiboText = (TextView) findViewById(R.id.bind_weibo_text);

        phone = (RelativeLayout) findViewById(R.id.phone_num_layout);
        email = (RelativeLayout) findViewById(R.id.email_layout);
        username = (RelativeLayout) findViewById(R.id.username_layout);
        work = (RelativeLayout) findViewById(R.id.lezuwork_layout);

        mEmailvalue = (TextView) findViewById(R.id.email_value);
        mWorkValue = (TextView) findViewById(R.id.work_value);
        mphonevalue = (TextView) findViewById(R.id.phone_value);
        mUsernamevalue = (TextView) findViewById(R.id.username_value);

        cacheSize = (TextView) findViewById(R.id.cache_size);
        imageQuitySwitch = (TextView) findViewById(R.id.image_quity_switch);
        // The size from getCacheFile is shown with an "M" suffix, and the same label is refreshed
        // after the cache is cleared.
        cacheSize.setText(getCacheFile() + "M");
        // A stored value of true means normal quality ("普通") and false means high definition
        // ("高清"). This matches what the two buttons of the quality dialog write.
        imageQuitySwitch.setText(PreferencesUtils.getSharePreBoolean(this, "image_quity_type") ? "普通" : "高清");

    }

    private void initListener() {
        goBack.setOnClickListener(this);
        cleatImgCacheLayout.setOnClickListener(this);
        noWifiLayout.setOnClickListener(this);
        bindWeixinLayout.setOnClickListener(this);
        bindQQLayout.setOnClickListener(this);
        bindWeiboLayout.setOnClickListener(this);
        quitLoginLayout.setOnClickListener(this);
        phone.setOnClickListener(this);
        email.setOnClickListener(this);
        username.setOnClickListener(this);
        work.setOnClickListener(this);
        userinformation.setOnClickListener(this);
    }

    @Override
    public void setModel() {

    }

    /**
     * Shows the given text, or "未认证" when it is null or empty, so blank profile fields read as not
     * yet verified.
     */
    private void initSmailView(TextView textview, String text) {
        if (text != null && !text.toString().equals("")) {
            textview.setText(text);
        } else {
            textview.setText("未认证");
        }
    }

    private void initData(UserProfile data) {
        // Saved so the name row can later read getIs_name to choose how the identity screen opens.
        userInfo = data;
        initSmailView(mEmailvalue, data.getEmail());
        initSmailView(mphonevalue, data.getMobile());
        initSmailView(mUsernamevalue, data.getReal_name());
        // The work row shows the company email, and shows the placeholder when that field is
        // empty.
        initSmailView(mWorkValue, data.getCompany_email());
    }

    private void getUserInfo(String userId) {
        new SettingUserProfileRPCManager(context).myInfo(userId, new ICallback<UserProfile>() {

            @Override
            public void onSucc(UserProfile data) {
                initData(data);
            }

            @Override
            public void onSuccWithListResult(List<UserProfile> data) {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // A duration of 0 is Toast.LENGTH_SHORT; the same literal is used for the other
                // short toasts here.
                Toast.makeText(context, errorMsg, 0).show();
            }

            @Override
            public void onNetError(Throwable e) {
                if (context != null)
                    Toast.makeText(context, "网络出错啦", 0).show();
            }

        });
    }

    @Override
    public boolean getIntentValue() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.go_back:
                finish();
                break;
            case R.id.userinformation:
                Intent intent1 = new Intent(this, MyInfoEditAty.class);
                startActivity(intent1);
                break;
            case R.id.phone_num_layout: //手机
                Toast.makeText(context, "您的手机已被验证通过！", 0).show();
                break;
            case R.id.email_layout: //邮箱
                Intent Intentemail = new Intent(context, EmailIdentityAty.class);
                startActivity(Intentemail);
                break;
            case R.id.username_layout: //姓名
                // A tap before the profile has loaded is ignored rather than opening the identity
                // screen with no data.
                if (userInfo == null) {
                    break;
                }
                // An is_name of 0 opens the identity screen with its submit button shown, and 1
                // opens it with the button hidden. Any other value opens nothing.
                if (userInfo.getIs_name() == 0) {
                    Intent intent3 = new Intent(context, RealNameIdentityAty.class);
                    intent3.putExtra("show_type", "show_commit_btn");
                    startActivity(intent3);
                } else if (userInfo.getIs_name() == 1) {
                    Intent intent3 = new Intent(context, RealNameIdentityAty.class);
                    intent3.putExtra("show_type", "hide_commit_btn");
                    startActivity(intent3);
                }

                break;
            case R.id.lezuwork_layout: //工作邮箱
                Intent intent5 = new Intent(context, EnterpriseActivity.class);
                startActivity(intent5);
                break;
            case R.id.clear_img_cache_layout:
                // The cache is cleared first so that the size read on the next line reflects the
                // result.
                clearImage();
                cacheSize.setText(getCacheFile() + "M");
                break;
            case R.id.un_wifi_image_layout:
                // isQuity is true, so the ID, option and type arguments are ignored and the
                // buttons only switch the quality preference.
                showAlertDialog("您正在修改图片质量", "高清", "普通", null, null, -1, -1, true);
                break;
            case R.id.bind_weixin_layout:
                if (isWeixinBind) {
                    // The last two numbers are the action (2 unbind, 1 bind) and the platform (1
                    // WeChat, 2 QQ, 3 Weibo) that showAlertDialog passes on.
                    showAlertDialog("确定要解除微信绑定吗？", "确定", "取消", weiXinID, "解除绑定", 2, 1, false);
                } else {
                    showAlertDialog("要绑定微信吗？", "确定", "取消", weiXinID, "绑定微信", 1, 1, false);
                }
                break;
            case R.id.bind_qq_layout:
                if (isQQBind) {
                    showAlertDialog("确定要解除QQ绑定吗？", "确定", "取消", qqID, "解除绑定", 2, 2, false);
                } else {
                    showAlertDialog("要绑定QQ吗？", "确定", "取消", qqID, "绑定QQ", 1, 2, false);

                }

                break;
            case R.id.bind_weibo_layout:
                if (isWeiboBind) {
                    showAlertDialog("确定要解除微博绑定吗？", "确定", "取消", weiboID, "解除绑定", 2, 3, false);
                } else
                    showAlertDialog("要绑定微博吗？", "确定", "取消", weiboID, "绑定微博", 1, 3, false);
                break;
            case R.id.quit_login_layout:
                final MyAlertDialog dialog = new MyAlertDialog(this).builder().setTitle("友情提示").setMsg("确定要退出吗？")
                        .setNegativeButton("好的", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                logout(2);
                            }
                        });
                dialog.setPositiveButton("重新登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logout(1);
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 登出
     */
    private void logout(final int gotoPageFlag) {
        // All local state changes happen only after the server confirms the logout. On an error or
        // network failure nothing is shown and the screen stays open.
        new LogoutRPCManager(this).logout(new SingleModelCallback<NullData>() {

            @Override
            public void onSucc(NullData data) {
                // The chat logout is skipped when the chat client is not logged in.
                if (EMChat.getInstance().isLoggedIn()) {
                    EMChatManager.getInstance().logout();
                }
                // Clears the local login flag before any navigation, whichever page comes next.
                DbUtils.getInstance().putVal("login_login", 0);
                Toast.makeText(getApplicationContext(), "已退出登录", Toast.LENGTH_LONG).show();
                if (gotoPageFlag == 1) {
                    startActivity(new Intent(getApplicationContext(), QuickLoginAty.class));
                    finish();
                }
                else{//直接退出
                    // Any flag other than 1 reaches this branch. Only 2 opens ClientAty with
                    // "logout_asTravel", while both paths reset "landlord_wel" and close this
                    // screen.
                    if (gotoPageFlag == 2){
                        Intent intent = new Intent(SettingAty.this,ClientAty.class);
                        intent.putExtra("logout_asTravel",true);
                        startActivity(intent);
                    }
                    DbUtils.getInstance().putVal("landlord_wel", 0);
                    finish();

                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }

            @Override
            public void onNetError(Throwable e) {
            }
        });
    }

    public void queryBindList() {

        // The result can only set bindings to bound; it never clears them. Callers therefore run
        // resetState first so that an account no longer in the list shows as unbound.
        new ThirdPartRPCManager(this).queryBindList(new ListModelCallback<ThirdInfoListData>() {

            @Override
            public void onSuccWithListResult(List<ThirdInfoListData> data) {
                for (ThirdInfoListData t : data) {
                    Log.d("--绑定--", t.toString());
                    // The codes "1", "2" and "3" are the same platform numbers that authorize
                    // sends as thirdPartType. A record with any other code is ignored.
                    switch (t.getThirdpart_type()) {
                        case "1":
                            bindWeixinText.setText("已绑定");
                            // The stored ID is what the unbind dialog later passes to ThirdUnBind
                            // for this platform.
                            weiXinID = t.getId();
                            isWeixinBind = true;
                            break;
                        case "2":
                            bindQQText.setText("已绑定");
                            qqID = t.getId();
                            isQQBind = true;
                            break;
                        case "3":
                            bindWeiboText.setText("已绑定");
                            weiboID = t.getId();
                            isWeiboBind = true;
                            break;
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(context, errorMsg, 0).show();
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(context, "网络出错啦！", 0).show();
            }
        });
    }

    /**
     * type picks bind (1) or unbind (any other value), and thirdType picks the platform for
     * authorize. isQuity takes priority over both and turns the dialog into the image quality
     * switch.
     */
    public void showAlertDialog(String message, String positive, String negative, final String guid, String option, final int type, final int thirdType, final boolean isQuity) {

        final MyAlertDialog dialog = new MyAlertDialog(this).builder().setTitle("友情提示").setMsg(message)
                .setNegativeButton(negative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For binding dialogs the negative button only closes the dialog; only the
                        // quality dialog stores a choice from it.
                        if (isQuity) {
                            PreferencesUtils.putSharePre(SettingAty.this, "image_quity_type", Boolean.valueOf(true));
                            imageQuitySwitch.setText("普通");
                        }
                    }
                });
        dialog.setPositiveButton(positive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, "高清" in the quality dialog stores false and relabels the switch. In
                // the WeChat bind dialog, with type 1 and thirdType 1, the same button calls
                // authorize(1), and in an unbind dialog it calls ThirdUnBind with the stored ID.
                if (isQuity) {
                    PreferencesUtils.putSharePre(SettingAty.this, "image_quity_type", Boolean.valueOf(false));
                    imageQuitySwitch.setText("高清");
                } else if (type == 1) {
                    authorize(thirdType);
                } else {
                    ThirdUnBind(guid);
                }
            }
        });
        dialog.show();
    }


    private void ThirdUnBind(String guid) {
        new ThirdPartRPCManager(this).thirdUnBind(guid, new SingleModelCallback<NullData>() {

            @Override
            public void onSucc(NullData data) {
                Toast.makeText(SettingAty.this, "已解除绑定", 0).show();
                // Resetting before the query is needed because the unbound platform is missing
                // from the new list and would otherwise keep its bound state.
                resetState();
                queryBindList();

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(SettingAty.this, errorMsg, 0).show();
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(SettingAty.this, "网络出错啦", 0).show();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
            // Runs each time the screen returns to the foreground, so binding labels are rebuilt
            // from the server after other screens close.
            resetState();
            queryBindList();
    }

    private void authorize(int type) {
        // 1 = WeChat, 2 = QQ, 3 = Sina Weibo
        switch (type) {
            case 1:
                platfrom = ShareSDK.getPlatform(this, Wechat.NAME);
                // thirdPartType is kept in a field because the listener's onComplete runs later
                // and must send the matching platform code.
                thirdPartType = "1";
                break;
            case 2:
                platfrom = ShareSDK.getPlatform(this, QQ.NAME);
                thirdPartType = "2";
                break;
            case 3:
                platfrom = ShareSDK.getPlatform(this, SinaWeibo.NAME);
                // SSOSetting(true) is applied only to Weibo; WeChat and QQ keep the platform's
                // default.
                platfrom.SSOSetting(true);
                thirdPartType = "3";
                break;
        }
        platfrom.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

                // All values are read from the platform's stored data after authorization
                // completes, and the hashMap argument is not used.
                userId = platform.getDb().getUserId();
                userName = platform.getDb().getUserName();
                userSex = platform.getDb().getUserGender();
                userIcon = platform.getDb().getUserIcon();
                token = platform.getDb().getToken();
                Log.d("------plantfrom---", userId);
                Log.d("------plantfrom---", String.valueOf(userName));
                Log.d("------plantfrom---", String.valueOf(userSex));
                Log.d("------plantfrom---", String.valueOf(userIcon));
                // The gender letter is mapped to the server's code: "f" becomes "1", "m" becomes
                // "2", and anything else, including null, becomes "0".
                if ("f".equals(userSex)) {
                    userSex = "1";
                } else if ("m".equals(userSex)) {
                    userSex = "2";
                } else
                    userSex = "0";

                // The bind request is sent straight from the completion callback, so a cancelled
                // or failed authorization never reaches the server.
                thirdPartBind(userId, thirdPartType, userName, userSex, userIcon, token);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int action) {
                Toast.makeText(SettingAty.this, "已取消", 0).show();
            }
        });
        // Starts the authorization flow; its result arrives later through the listener set above.
        platfrom.authorize();
    }


    private void thirdPartBind(String userId, String thirdPartType, String userName, String sex, String url, String token) {

        new ThirdPartRPCManager(this).thirdPartBind(userId, thirdPartType, userName, sex, url, token, new SingleModelCallback<NullData>() {

            @Override
            public void onSucc(NullData data) {
                Toast.makeText(SettingAty.this, "操作成功！", 0).show();
                // Labels are reset and the list is queried again, so the new binding appears from
                // server data rather than being set locally.
                resetState();
                queryBindList();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Error code "104" gets a fixed message saying the third-party account is already
                // bound to another account. Every other error shows the server's message.
                if (errorCode.equals("104")) {
                    Toast.makeText(context, "该账号已被别的乐租账号绑定！", 0).show();
                    return;
                }
                Toast.makeText(SettingAty.this, errorMsg, 0).show();

            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(SettingAty.this, "网络出错啦", 0).show();
            }
        });
    }

    /**
     * The stored binding IDs are left as they are; the cleared flags keep the dialogs from
     * offering unbind until queryBindList sets them again.
     */
    private void resetState() {
        isWeixinBind = false;
        isWeiboBind = false;
        isQQBind = false;
        bindWeixinText.setText("未绑定");
        bindQQText.setText("未绑定");
        bindWeiboText.setText("未绑定");
    }
}
