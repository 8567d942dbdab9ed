/*
 * Launch screen that checks for a forced update, decides where the user goes and, on first run,
 * shows a photo pager with role buttons. setContent starts the login service and asks the server
 * about the installed version name. If the stored login value is 2, it also fetches the profile so
 * the server's current role picks the home screen. A one-second animation then acts as a timer: on
 * first run it shows the pager, otherwise it opens a home screen from the locally stored role. A
 * non-null mData marks a pending update and blocks that navigation.
 */
package com.elrenor.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.ViewPagerAdapter;
import com.elrenor.home.adapter.ViewingPhotoAdapter;
import com.elrenor.home.servicer.LoginServicer;
import com.elrenor.home.tool.DentityTool;
import com.elrenor.network.model.UserProfile;
import com.elrenor.network.model.VersionData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.SettingUserProfileRPCManager;
import com.elrenor.network.rpc.WelcomeRPCManager;
import com.mcxiaoke.packer.helper.PackerNg;
import com.umeng.analytics.AnalyticsConfig;

import java.util.List;

/**
 * 说明:这是欢迎页面
 */
public class WelcomeAty extends BaseNewActivity implements View.OnClickListener {

    private ImageView mImgView;
    private Button mlandlord;
    private Button mclient;
    private List<View> mImagelist;
    private ViewPager mpager;
    private ViewPagerAdapter mAdapter;
    private RelativeLayout mRltlayout;
    private View viewmain;
    private AlphaAnimation alpha_plash;
    private int index = 0;
    private RelativeLayout mBottomlayout;
    private String userId;//获取ID
    private ImageView mMatchImg;
    /**
     * Server reply from the version check. It is set only when the reply is non-null, which also
     * opens the update dialog. While it is set, the timer does not navigate and onResume closes
     * the screen.
     */
    private VersionData mData;
    private int REQUESTCODE = 0;
    private String mVersionCode;

    /**
     * Used only on first run: it fills the pager with ViewingPhotoAdapter pages in place of the
     * automatic jump.
     */
    private void initRelativeLayout(){
        mpager = (ViewPager) findViewById(R.id.mypager);
        ViewingPhotoAdapter viewingPhotoAdapter = new ViewingPhotoAdapter(this);
        mpager.setAdapter(viewingPhotoAdapter);
    }

    private void initView() {
        mMatchImg = (ImageView) findViewById(R.id.welcome_activity_img);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registers this screen with the application's activity list; onDestroy removes it again.
        LezuApplication.getInstance().addActivity(this);

    }

    @Override
    protected void onDestroy() {
        LezuApplication.getInstance().removeActivity(this);
        if (null != mData) {
            mData = null;
        }
        super.onDestroy();
    }

    @Override
    public void setupView() {

    }

    @Override
    public void onClick(View v) {
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction();
        // The "welcome" file holds the key "wel". Writing 1 there records that a role was chosen,
        // so later launches skip the pager and go through jump().
        SharedPreferences sharedPreferences = getSharedPreferences("welcome", MODE_WORLD_READABLE);// 创建SharedPreferences
        SharedPreferences.Editor roleEdit = sharedPreferences.edit();// 获取编辑器
        switch (v.getId()) {
            case R.id.splash_landlord_btn:
                roleEdit.putInt("wel", 1);
                roleEdit.commit();
                // Only the landlord choice changes the stored identity; the client choice leaves
                // it as it was.
                DentityTool.getPreferences(WelcomeAty.this).switchLandlordDentity();
                startActivity(new Intent(getApplicationContext(),LandlordAty.class));
                // Finishing removes the welcome screen, so the user cannot go back to it from the
                // home screen.
                finish();
                break;
            case R.id.splash_client_btn:
                roleEdit.putInt("wel", 1);
                roleEdit.commit();
                startActivity(new Intent(WelcomeAty.this, ClientAty.class));

                finish();
                break;
        }
    }

    private void jump() {
        // Logged in means the stored "login_login" value is exactly 2; a missing value counts as
        // logged out. The stored role then picks the one home that opens.
        if (DbUtils.getInstance().getVal("login_login", Integer.class) != null && DbUtils.getInstance().getVal("login_login",Integer.class)== 2) {
            // Identity 1 means landlord; every other value opens the client home.
            int dentity = DentityTool.getPreferences(getApplicationContext()).getDentity();
            if (dentity == 1) {// 房东
                startActivity(new Intent(getApplicationContext(), LandlordAty.class));
                finish();
            } else {
                startActivity(new Intent(getApplicationContext(), ClientAty.class));
                finish();
            }
        } else {
            startActivity(new Intent(getApplicationContext(), ClientAty.class));
            finish();
        }
    }

    @Override
    public void setModel() {

    }

    @Override
    public boolean getIntentValue() {
        return true;
    }

    /**
     * 跳转身份
     */
    private void jumpRole() {

        // Asks the server for the profile with no parameters. The response arrives in the callback
        // below, possibly after the splash timer has already fired.
        SettingUserProfileRPCManager manager = new SettingUserProfileRPCManager(this);
        manager.myInfo(null, new ICallback<UserProfile>() {
            @Override
            public void onSucc(UserProfile data) {
                // Role "0" opens ClientAty and "1" opens LandlordAty; any other value leaves the
                // user on this screen, and so do the error and network-error callbacks. A home
                // that the splash timer opened first is not opened twice.
                if (isFinishing()) {
                    return;
                }
                if (data.getCurrent_role().equals("0")) {// 用户身份为租客
                    startActivity(new Intent(getApplicationContext(), ClientAty.class));
                    finish();
                } else if (data.getCurrent_role().equals("1")){
                    startActivity(new Intent(getApplicationContext(), LandlordAty.class));
                    finish();
                }
            }

            @Override
            public void onSuccWithListResult(List<UserProfile> data) {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }

            @Override
            public void onNetError(Throwable e) {

            }
        });
    }

    @Override
    public void setContent() {
        /**更新流量推广渠道号*/
        AnalyticsConfig.setChannel(PackerNg.getMarket(this));

        Intent intent = new Intent(getApplicationContext(), LoginServicer.class);
        // Starts the login service on every launch, logged in or not.
        startService(intent);

        // Fires the asynchronous version check; its result is handled in getVersion's callback.
        forcedUpdating();// 请求版本更新
        if (DbUtils.getInstance().getVal("login_login", Integer.class) != null && DbUtils.getInstance().getVal("login_login",Integer.class)== 2) {/* 已登录 */

            // Reads the stored user id while the stored login value is 2.
            userId = DbUtils.getInstance().getVal("login_user_id",String.class);
            initView();
        }

        viewmain = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_wel_come, null);// 填充该布局
        setContentView(viewmain);

        // Same login test as above: the stored login value must be exactly 2. Only then does the
        // server's role decide the home screen.
        if (DbUtils.getInstance().getVal("login_login", Integer.class) != null && DbUtils.getInstance().getVal("login_login",Integer.class)== 2) {/* 已登录 */
            initView();
            jumpRole();// 登录状态下跳转过度页面
        }

        // Alpha from 1 to 1 leaves the view fully opaque. The animation therefore serves only as a
        // 1000 ms delay whose end triggers the next step.
        alpha_plash = new AlphaAnimation(1, 1);
        alpha_plash.setDuration(1000);
        viewmain.setAnimation(alpha_plash);
        alpha_plash.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                SharedPreferences sharedPreferences = getSharedPreferences("welcome", MODE_WORLD_READABLE);// 创建SharedPreferences
                // The default 2 means no role has been chosen yet, and only a role button click
                // stores 1. Example: a fresh install reads 2 and shows the pager, while a later
                // launch reads 1 and calls jump().
                int is_first = sharedPreferences.getInt("wel", 2);// 获取SharedPreferences，默认2 首次
                if (is_first != 1) {
                    initRelativeLayout();
                } else if(null == mData && !isFinishing()){
                    jump();
                }
            }
        });
    }

    /**检查是否是最新版*/
    public void forcedUpdating() {

        PackageManager packageManager = this.getPackageManager();
        try {
            // The version name string, not the integer version code, is what gets sent to the
            // server.
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            // 得到当前的版本名称
            mVersionCode = packageInfo.versionName;
            getVersion(""+ mVersionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**版本更新提示*/
    private void showDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请更新最新版本后使用");
        builder.setMessage("");
        // None of the choices lets the user keep using the app: update opens the download link,
        // and exit or cancel ends the process.
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                downApk();
            }
        });
        builder.setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Kills this process and exits the VM, closing the whole app rather than just this
                // screen.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
        // Cancelling the dialog, for example with the back key, ends the app just like the exit
        // button.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**下载apk*/
    private void downApk() {

        // With no download URL nothing is launched. The dialog has already closed on the button
        // press, so the user is left on this screen.
        if (mData.getDownload_url() != null) {
            Intent intent = new Intent();
            // A VIEW intent on the URL lets the system pick an app, typically a browser, to fetch
            // the APK.
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(mData.getDownload_url());
            intent.setData(content_url);
            startActivityForResult(intent, REQUESTCODE);
        }
    }

    /***
     * 获取版本
     * @param code
     */
    private void getVersion(String code) {
        WelcomeRPCManager manager = new WelcomeRPCManager(this);
        manager.getVersion(code, new ICallback<VersionData>() {
            @Override
            public void onSucc(VersionData data) {

                // Any non-null reply is treated as a required update. A null reply, an error or a
                // network error leaves startup unaffected.
                if (data != null) {
                    mData = data;
                    showDialog();
                }
            }

            @Override
            public void onSuccWithListResult(List<VersionData> data) {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }

            @Override
            public void onNetError(Throwable e) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the screen whenever an update is pending at resume, for example when the user
        // comes back from the download link.
        if (null != mData){
            finish();
        }
    }

}
