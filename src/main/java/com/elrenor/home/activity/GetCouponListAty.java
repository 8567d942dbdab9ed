/*
 * Shows the coupon page in a WebView. It reads the stored login user id and access token and
 * appends them, with fixed query values, to the page URL. It turns on JavaScript, DOM storage and
 * the app cache in the app's cache directory, then loads the page. The back bar just finishes the
 * screen.
 */
package com.elrenor.home.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;

public class GetCouponListAty extends BaseNewActivity {
    private RelativeLayout goBack;
    private WebView couponListWebview;
    private String userId;
    private String accesstoken;


    @Override
    public void setupView() {

    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_get_coupon_list);
        goBack = (RelativeLayout) findViewById(R.id.go_back);
        couponListWebview = (WebView) findViewById(R.id.coupon_list_webview);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both values come from the DbUtils key store; if either is null, string concatenation
        // writes the text "null" into the URL.
        userId = DbUtils.getInstance().getVal("login_user_id", String.class);
        accesstoken = DbUtils.getInstance().getVal("login_accesstoken", String.class);
        // uuid and currentTime are sent empty, and version and clientType are fixed.
        String url = "https://api.homestay.example//app_h5/house/appCoupon.html" + "?uuid=&version=" + "1.0.0" + "&clientType=4&currentTime=&userId=" + userId + "&accesstoken=" + accesstoken + "&openSource=nativeApp";

        // the access token is left out of the log
        Log.d("-----url--","---"+url.substring(0, url.indexOf("&accesstoken=")));
        couponListWebview.requestFocus();
        WebSettings webSettings = couponListWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);


        couponListWebview.getSettings().setDomStorageEnabled(true);
        // Caps the app cache at 1024 × 1024 × 8 = 8,388,608 bytes.
        couponListWebview.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        couponListWebview.getSettings().setAppCachePath(appCachePath);
        couponListWebview.getSettings().setAllowFileAccess(true);
        couponListWebview.getSettings().setAppCacheEnabled(true);


        // Loaded last so the page runs with the settings above already applied.
        couponListWebview.loadUrl(url);


    }

    @Override
    public boolean getIntentValue() {
        return false;
    }

    @Override
    public void setModel() {

    }

}
