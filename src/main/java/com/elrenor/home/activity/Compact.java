/*
 * Shows the contract page for one order inside a WebView. setContent gathers the request values
 * (the application's channel id, the stored access token, the logged-in user's id and the order_id
 * extra) into fields and sets the inflated layout as content. setModel then calls initView, which
 * builds the page URL from those fields, loads it and turns JavaScript alerts into toasts.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.db.SqliteData;

/**
 * 签订合同
 */
public class Compact extends BaseNewActivity{ 
	private WebView mWebView;
	private View mHomeview;
	private RelativeLayout detil_view_return;
	private String uuid;
	private String version;
	private String clientType;
	private String accesstoken;
	private String currentTime;
	private String userId;
	private String order_id;
	private String user_id;
	@Override
	public void setupView() {
		
	}
	@Override
	public void setContent() {
		mHomeview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_client_detil, null);
		uuid=LezuApplication.getInstance().getChannelid();
		version="1.0";
		clientType="3";
		currentTime="";
		// The token is read from the "accesstoken" preferences under key "token"; with none stored
		// it is the empty string and goes out as an empty accesstoken parameter.
		SharedPreferences preferences = context.getSharedPreferences(
				"accesstoken", Context.MODE_APPEND);
		accesstoken = preferences.getString("token", "");
		// Walks the stored login record down to the user id, so a saved login is needed: a null at
		// any step of this chain throws a NullPointerException here.
		userId=SqliteData.getinserten(context).getLoginData().getData().getUserInfo().getDetail().getUser_id();
		order_id=getIntent().getStringExtra("order_id");
		user_id=getIntent().getStringExtra("user_id");
		setContentView(mHomeview);
	}
	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}
	
	@Override
	public boolean getIntentValue() {
		return true;
	}
	@Override
	public void setModel() {
		initView();
	}
	/**
	 * 网页初始化
	 */
	private void initView() {
		mWebView =(WebView)  mHomeview.findViewById(R.id.web_view_new);
		detil_view_return=(RelativeLayout)  mHomeview.findViewById(R.id.detil_view_return);
		detil_view_return.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mWebView.requestFocus();
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		// Allows 1024*1024*8 = 8,388,608 bytes (8 MB) of application cache, kept in the app's
		// cache directory.
		mWebView.getSettings().setAppCacheMaxSize(1024*1024*8);  
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
		mWebView.getSettings().setAppCachePath(appCachePath);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setAppCacheEnabled(true);
		String url="http://api.rental-app.example/app_h5/house_detail/contract.html?";
		// Values are appended as they are, without URL encoding; a missing order_id extra becomes
		// the text null in the query.
		String URL =url+"uuid="+uuid+"&version="+version+"&clientType="+clientType+"&currentTime="+currentTime+"&userId="+userId+"&accesstoken="+accesstoken+"&order_id="+order_id+"&openSource="+"nativeApp";
		mWebView.loadUrl(URL);
		mWebView.setWebChromeClient(new WebChromeClient(){
			// Shows the page's alert text as a short toast instead of a dialog; confirm() lets the
			// page's waiting alert() call return, and returning true keeps the WebView from also
			// showing its own dialog.
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				Log.d("alert**", "toast----------"+message);
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				result.confirm();
				return true;
			}
		});
	}
}
