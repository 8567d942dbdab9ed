/*
 * Shows the registration agreement page in a WebView with a back button. The work is split across
 * the base activity's hooks: setContent inflates the layout, and setModel binds the views and
 * loads the page. The activity registers itself with LezuApplication in onStart and unregisters in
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

public class LoginAgreementAty extends BaseNewActivity {
    private View mHomeview;
 	private WebView mWebView;
 	private RelativeLayout detil_view_return;

	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		// Inflated with the application context; views are later looked up on this root.
		mHomeview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_client_detil, null);
		setContentView(mHomeview);

	}

	@Override
	protected void onStart(){
	     super.onStart();
	     // Paired with removeActivity in onDestroy so the application's activity registry tracks
	     // this screen.
	     LezuApplication.getInstance().addActivity(this);
	}

    @Override
    protected void onDestroy(){
        super.onDestroy();
        LezuApplication.getInstance().removeActivity(this);
    }
	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setModel() {
		// mHomeview is set in setContent and must exist before initView uses it.
		initView();
	}
	
	private void initView() {
		mWebView=(WebView)mHomeview.findViewById(R.id.web_view_new);
		detil_view_return=(RelativeLayout)mHomeview.findViewById(R.id.detil_view_return);
		
		detil_view_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mWebView.requestFocus();
		mWebView.getSettings();
		mWebView.getSettings().setDomStorageEnabled(true);
		// 8 * 1024 * 1024 is 8,388,608 bytes of app cache, stored under the app's cache directory
		// set below.
		mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
		mWebView.getSettings().setAppCachePath(appCachePath);
		// JavaScript, file access and the app cache are all turned on before the page loads.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setAppCacheEnabled(true);	
		
		String url =  "https://api.rental-app.example//app_h5/house_detail/reg_protocol.html";
		mWebView.loadUrl(url);
	}

}
