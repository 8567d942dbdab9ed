/*
 * Opens a web page passed in the launching Intent and handles a few page actions natively.
 * initData turns on JavaScript, DOM storage, file access and an app cache in the app's cache
 * directory. It then builds the URL from the intent extras and loads it. A WebViewClient
 * intercepts the share redirect and one telephone link, and a WebChromeClient turns JavaScript
 * alerts into toasts. The back control finishes the activity.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.home.tool.ShareTool;
import com.elrenor.home.view.ShareDialog;

/**
 * H5页面
 */
public class AppsAcitivity extends BaseNewActivity implements View.OnClickListener {

    private WebView mWebView;
    private RelativeLayout mBack;
    private TextView mTitle;
    private String URL;
    private final int STATICPAGE = 1;

    @Override
    public void setupView() {

    }

    @Override
    public void setContent() {
        // Views are bound and the page loaded here, after setContentView, because findViewById
        // needs the inflated layout.
        View view = View.inflate(context, R.layout.activity_publish_house, null);
        setContentView(view);

        initView();
        initData();
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.wv_publish_house);
        mBack = (RelativeLayout) findViewById(R.id.rl_map_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.tv_myview_title);
    }

    private void initData() {
        mWebView.requestFocus();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);//8M
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        Intent intent = getIntent();
        final String baseUrl = intent.getStringExtra("url");
        String act_id = intent.getStringExtra("actid");
        final String activity_content = intent.getStringExtra("activity_content");
        final String activity_title = intent.getStringExtra("activity_title");
        final String activity_img = intent.getStringExtra("activity_img");
        ShareTool.getBitmapFresco(activity_img,this);
        mTitle.setText(activity_title);
        // The activity parameters are appended only when act_id, content and image are all
        // present; the title is encoded but not checked. Each value goes through Uri.encode, so
        // for act_id 7 and content "a b" the URL becomes
        // baseUrl?act_id=7&activity_content=a%20b&...; otherwise baseUrl is loaded unchanged.
        if (act_id != null && activity_content != null && activity_img != null) {
            URL = baseUrl + "?act_id=" + Uri.encode(act_id) + "&activity_content=" + Uri.encode(activity_content) + "&activity_title=" + Uri.encode(activity_title) + "&activity_img=" + Uri.encode(activity_img);
        } else {
            URL = baseUrl;
        }
        LogUtils.d("-----Url---"+URL);
        mWebView.loadUrl(URL);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the URL was handled here and must not be
                // loaded; the default branch defers to the superclass, which lets the WebView load
                // it.
                boolean bl = true;
                Log.d("-----url----", url.split("&")[0].toString());
                if (url.equals("lezu://redirect?h5type=share")) {
                    // The share dialog gets baseUrl, not the URL with the appended parameters,
                    // together with the title and content extras.
                    ShareDialog dialog = new ShareDialog(AppsAcitivity.this, activity_title, activity_content, baseUrl);
                    dialog.show();
                } else if ("tel:4000000000,1".equals(url)) {
                    // ACTION_DIAL only pre-fills the dialer with the number (the link without its
                    // ",1" suffix); the user still has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:4000000000"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    bl = super.shouldOverrideUrlLoading(view, url);
                }
                return bl;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            //如果不设置WebChromeClient，则系统会处理JavaScript中的Alert对话框
            //如果需要增加自定义的动作，则要设置自己的WebChromeClient来处理Alert事件
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Log.d("--appsActivity--", url + "---" + message + "----" + result);
                Toast.makeText(AppsAcitivity.this, message, Toast.LENGTH_SHORT).show();
                // confirm() completes the page's alert call, and returning true stops the WebView
                // from also showing its own dialog.
                result.confirm();
                return true;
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
        switch (v.getId()) {
            case R.id.rl_map_back:
                finish();
                break;
        }
    }
}
