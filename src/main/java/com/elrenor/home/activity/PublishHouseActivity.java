package com.elrenor.home.activity;

import android.os.Build;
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
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.webview.ProxyBridge;

/**
 * 描述 : 发布房源
 */
public class PublishHouseActivity extends BaseNewActivity implements View.OnClickListener {
    
    /**渠道号*/
    private String uuid;
    /**版本*/
    private String version;
    /**设备*/
    private String clientType;
    /**当前时间*/
    private String currentTime;
    /**accessToken*/
    private String accesstoken;
    /**网页*/
    private WebView mWebView;
    /**返回*/
    private RelativeLayout mBack;
    /**标题*/
    private TextView mTitle;
    /**userId*/
    private String userId;
    /**发布类型*/
    private int publishType;

    /**
     * initView must run before initData, because initData configures the mWebView reference that
     * initView looks up.
     */
    @Override
    public void setContent() {
        View view = View.inflate(context,R.layout.activity_publish_house,null);
        setContentView(view);
        initView();
        initData();
    }


    private void initView() {
        mWebView = (WebView) findViewById(R.id.wv_publish_house);
        mBack = (RelativeLayout) findViewById(R.id.rl_map_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.tv_myview_title);
        // The screen title is taken from the "style" Intent extra.
        mTitle.setText(getIntent().getStringExtra("style"));
    }

    @Override
    public void setModel() {
    }


    @Override
    public boolean getIntentValue() {
        return false;
    }

    @Override
    public void setupView() {

    }

    @SuppressWarnings("deprecation")
    private void initData() {
        uuid= LezuApplication.getInstance().getChannelid();
        version="1.0";
        clientType=getIntent().getStringExtra("clientType");
        // Left empty, so the page receives "currentTime=" with no value.
        currentTime="";
        // If no token is stored, string concatenation below sends the literal text "null".
        accesstoken= DbUtils.getInstance().getVal("login_accesstoken", String.class);
        userId=getIntent().getStringExtra("user_id");
        // Defaults to 0 when the extra is missing; only 1 and 2 load a page, so any other value
        // leaves the WebView blank.
        publishType = getIntent().getIntExtra("publishType",0);
        Log.d("PublishTypeActivity","发布的类型 =  "+publishType);
        mWebView.requestFocus();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8388608 bytes, an 8 MB application cache limit.
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        if(publishType == 1){
            // The parameters are joined straight onto the "url" extra, so that value must end
            // where a query can start. For example, "/publish?" yields
            // ".../app_h5/publish?uuid=...".
            String url= "https://api.rental.example//app_h5"+getIntent().getStringExtra("url");
            String URL=url+"uuid="+uuid+"&version="+version+"&clientType="+clientType+"&currentTime="+currentTime+"&userId="+userId+"&accesstoken="
                    +accesstoken+"&openSource=nativeApp";
            Log.d("-----Url---",url);
            mWebView.loadUrl(URL);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    String[] s = url.split("&");
                    Log.d("-----url----",s[0].toString());
                    if (s[0].equals("lezu://redirect?h5type=publish")) {
                        finish();
                    } else if (s[0].equals("lezu://redirect?h5type=continue")){
                        Toast.makeText(PublishHouseActivity.this,"房源信息录入成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        // Any other URL falls back to the WebView's default handling.
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    // Returning true marks the lezu URL as handled, so the WebView does not try to
                    // navigate to that scheme.
                    return true;
                }
            });

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    // Confirming the JsResult lets the page's alert() call return; the alert is
                    // shown only as a toast.
                    result.confirm();
                    return true;
                }
            });
        }else if(publishType == 2){
            // Same flow as type 1, but the query ends with "&type=publish" and the page also gets
            // the bridge below.
            String url= "http://api.rental.example//app_h5"+getIntent().getStringExtra("url");
            String URL=url+"uuid="+uuid+"&version="+version+"&clientType="+clientType+"&currentTime="+currentTime+"&userId="+userId+"&accesstoken="
                    +accesstoken+"&openSource=nativeApp&type=publish";
            Log.d("-----Url---",url);
            mWebView.loadUrl(URL);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    String[] s = url.split("&");
                    Log.d("-----url----",s[0].toString());
                    if (s[0].equals("lezu://redirect?h5type=publish")) {
                        finish();
                    } else if (s[0].equals("lezu://redirect?h5type=continue")){
                        Toast.makeText(PublishHouseActivity.this,"房源信息录入成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    return true;
                }
            });

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    Log.e("合租",message);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    result.confirm();
                    return true;
                }
            });
            // Page scripts can reach the ProxyBridge object under the name "proxybridge". Only
            // type 2 registers it.
            mWebView.addJavascriptInterface(new ProxyBridge(this,mWebView),"proxybridge");
            // WebView.setWebContentsDebuggingEnabled exists only from API level 19, so older
            // devices skip it.
            if (Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back row has this activity as its listener, so that is the only case handled.
        switch (v.getId()){
            case R.id.rl_map_back:
                finish();
                break;
        }
    }
}
