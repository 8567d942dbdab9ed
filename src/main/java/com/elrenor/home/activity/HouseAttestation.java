/*
 * Shows a house verification web page in a WebView, passing the "user_id" intent extra and the
 * token stored under "login_accesstoken" as URL query parameters. setContent inflates the layout
 * and reads these values, and setModel then calls initView. initView needs mHouseView and those
 * values, so setContent must run first. onStart adds the activity to LezuApplication's list, and
 * onDestroy removes it.
 */
package com.elrenor.home.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;

/**
 * 房屋认证
 */
public class HouseAttestation extends BaseNewActivity {
    private View mHouseView;
    private WebView mWebView;
    private String uuid,version,
            clientType,//客户端类型
            currentTime,//房屋认证的接口无
            accesstoken=null,
            userId=null;
    private RelativeLayout btn_return;
    @Override
    public void setupView() {
    }

    @Override
    public void setContent() {
        mHouseView = LayoutInflater.from(context).inflate(R.layout.activity_house_attestation, null);
        setContentView(mHouseView);
        uuid= "";
        version="1.0.0";//版本号
        clientType="1";
        currentTime=
                 "";//  房屋认证的接口无， 请求的时间
        userId=getIntent().getStringExtra("user_id");
        accesstoken= DbUtils.getInstance().getVal("login_accesstoken",
                String.class);// accesstoken
    }

    @Override
    public void setModel() {
        initView();
    }

    @Override
    public boolean getIntentValue() {
        return true;
    }

    private void initView() {
        mWebView = (WebView) mHouseView.findViewById(R.id.web_house_view_attestaion);
        mWebView.requestFocus();
        WebSettings webSettings = mWebView.getSettings();// 获取WebView设置
         webSettings.setJavaScriptEnabled(true);// 启用JavaScript
        mWebView.getSettings().setDomStorageEnabled(true);
        // Enables the application cache with an 8 MiB (8388608-byte) limit, stored in the app's
        // cache directory.
        mWebView.getSettings().setAppCacheMaxSize(8388608L);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
       
        String url="http://api.rental-app.example//app_h5/house_detail/house_ident.html?";
        // If userId or accesstoken is null, string concatenation puts the text "null" into the
        // query.
        String URL = url+
                "uuid=&version=1.0.0&clientType=&currentTime=&userId="+userId+
                "&accesstoken="+accesstoken+
                "&openSource=nativeApp";

        Log.d("-----Url---",url);
        
        mWebView.loadUrl(URL);
        btn_return=(RelativeLayout) mHouseView.findViewById(R.id.btn_house_return);
        // The return button closes the activity instead of going back through the WebView history.
        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with removeActivity in onDestroy, so the application-wide list drops this screen
        // once it is destroyed.
        LezuApplication.getInstance().addActivity(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LezuApplication.getInstance().removeActivity(this);
    }
}
