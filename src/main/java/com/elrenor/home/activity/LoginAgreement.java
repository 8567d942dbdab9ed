/*
 * Shows the registration agreement as a web page. setContent inflates a layout holding a WebView
 * and sets it as the content view; setModel then finds the WebView and the back bar, turns on DOM
 * storage, JavaScript, file access and an app cache in the app's cache directory, and loads a
 * fixed HTTP page. initView reads mHomeview, so setContent has to run before setModel. The
 * activity adds itself to the application's activity list in onStart and removes itself in
 * onDestroy.
 */
package com.elrenor.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;

/**
 * 注册协议
 */
public class LoginAgreement extends BaseNewActivity {
	private View mHomeview;
	private WebView mWebView;
	private RelativeLayout detil_view_return;

	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		mHomeview = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.activity_client_detil, null);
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
	public void setModel() {
		initView();
	}

	private void initView() {
		mWebView = (WebView) mHomeview.findViewById(R.id.web_view_new);
		detil_view_return = (RelativeLayout) mHomeview
				.findViewById(R.id.detil_view_return);
		// Tapping the back bar just finishes the activity, leaving the web page.
		detil_view_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mWebView.requestFocus();
		mWebView.getSettings();
		mWebView.getSettings().setDomStorageEnabled(true);
		// Caps the HTML5 app cache at 1024 * 1024 * 8 = 8,388,608 bytes, that is 8 MB.
		mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		// 设置Web视图缓存路径
		mWebView.getSettings().setAppCachePath(appCachePath);
		// 支持JS功能
		mWebView.getSettings().setJavaScriptEnabled(true);
		// 设置是否允许WebView使用File协议
		mWebView.getSettings().setAllowFileAccess(true);
		// 启用H5缓存
		mWebView.getSettings().setAppCacheEnabled(true);
		String url = "http://api.rental-host.example/app_h5/house_detail/reg_protocol.html";
		mWebView.loadUrl(url);
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

}
