/*
 * Shows a contract page for one order in a WebView. setContent inflates the layout and collects
 * the query values: the channel id from the application, version "1.0", client type "3", an empty
 * current time, the stored login user id and access token from DbUtils, and the "order_id" extra.
 * setModel then calls initView. initView enables JavaScript, DOM storage and the app cache, builds
 * the URL from those values and loads it. JavaScript alerts from the page appear as toasts.
 */
package com.elrenor.home.activity;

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
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;

/**
 * 生成合同页面
 *
 */
public class CompactAty extends  BaseNewActivity
{

	private View mHomeview;
	private String uuid;
	private String version;
	private String clientType;
	private String currentTime;
	private String userId;
	private String accesstoken;
	private String json;
	private String order_id;
	private String user_id;
	private WebView mWebView;
	private RelativeLayout detil_view_return;
	

	@Override
	public void setupView()
	{
	}

	@Override
	public void setContent()
	{
		mHomeview = LayoutInflater.from(this.getApplicationContext()).inflate(
				R.layout.activity_client_detil, null);
	
		uuid = LezuApplication.getInstance().getChannelid();
		version = "1.0";
		clientType = "3";
		// Empty, so the query carries "currentTime=" with no value.
		currentTime = "";
		userId = DbUtils.getInstance().getVal("login_user_id", String.class);
		accesstoken = DbUtils.getInstance().getVal("login_accesstoken", String.class);
		order_id = getIntent().getStringExtra("order_id");
		user_id=getIntent().getStringExtra("user_id");
		// mHomeview is created in this method, and initView looks its views up on it.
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
	public void setModel()
	{

		initView();
	
	}

	
	private void initView()
	{
		mWebView = (WebView) mHomeview.findViewById(R.id.web_view_new);
		detil_view_return=(RelativeLayout) mHomeview.findViewById(R.id.detil_view_return);
		
		detil_view_return.setOnClickListener(new android.view.View.OnClickListener()
		{
			
			@Override
			public void onClick(View v){
			finish();
				
			}
		});
		mWebView.requestFocus();
		
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		
		mWebView.getSettings().setDomStorageEnabled(true); // 设置适应Html5的一些方法
		// 8*1024*1024 = 8,388,608 bytes of app cache.
		mWebView.getSettings().setAppCacheMaxSize(8*1024*1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        // The app cache is kept in the application's own cache directory.
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
		
		
		/*生成合同的链接*/
		
		String url="http://api.rental.example//app_h5/house/contract.html?";
		// Values are joined as given, with no encoding; for example order_id "42" ends the URL
		// with "&order_id=42&openSource=nativeApp".
		String URL = url+"uuid="+uuid+"&version="+version+"&clientType="
				+clientType+"&currentTime="+currentTime
				+"&userId="+userId+"&accesstoken="+accesstoken+"&order_id="+ order_id+"&openSource=nativeApp";
		mWebView.loadUrl(URL);
		mWebView.setWebChromeClient(new WebChromeClient(){
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				Log.d("jia**", "toast----------" + message);
				Toast.makeText(CompactAty.this.context, message, Toast.LENGTH_SHORT).show();
				// confirm tells the WebView that the alert was handled so the page script
				// continues; returning true stops the default alert dialog.
				result.confirm();
				
			
				return true;
			}
		});
	
	}


	@Override
	public boolean getIntentValue()
	{
		return true;
	
	}

}
