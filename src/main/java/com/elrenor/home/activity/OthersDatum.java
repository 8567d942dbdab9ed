/*
 * Shows another user's profile page inside a WebView. setContent reads the logged-in user's id and
 * token from SqliteData and the viewed user_id from the intent, inside a try that only prints
 * failures. setModel then wires the return button and builds a query string. That string holds the
 * app's channel id, a timestamp in seconds, the logged-in user id, a token from the "accesstoken"
 * shared preferences, and the viewed user_id sent as both user_id and master_id. The page is
 * loaded with JavaScript enabled.
 */
package com.elrenor.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.net.HandlerHelp;

public class OthersDatum extends BaseNewActivity {
	private View mOtherView;
	private WebView mWebView;
	private RelativeLayout text_return;
	private String user_id;// other
	/**
	 * Filled from the login data in setContent, but the URL built in initData takes its token from
	 * shared preferences.
	 */
	private String accesstoken; // my

	private String muser_id;// my
	private String House_id;

	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		// Any exception is printed and swallowed; if it is thrown before the inflate, mOtherView
		// is still null when setContentView runs and when initView searches it.
		try {
			muser_id = SqliteData
					.getinserten(getApplicationContext()).getLoginData()
					.getData().getUserId();
			mOtherView = LayoutInflater.from(context).inflate(
					R.layout.others_datum_aty, null);
			user_id = getIntent().getStringExtra("user_id");
			accesstoken = SqliteData.getinserten(context).getLoginData()
					.getData().getAccesstoken();
		} catch (Exception e) {
			e.printStackTrace();
		}
		setContentView(mOtherView);
	}

	@Override
	public void setModel() {
		initView();
		initData();
		initListent();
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

	private void initListent() {

	}

	private void initView() {
		mWebView = (WebView) mOtherView.findViewById(R.id.web_view_datum);
		text_return = (RelativeLayout) mOtherView
				.findViewById(R.id.text_return);
		text_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@SuppressLint("JavascriptInterface")
	private void initData() {
		// Whole seconds from integer division, e.g. 12345678 ms gives "12345".
		Long tsLong = System.currentTimeMillis() / 1000;
		String ts = tsLong.toString();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		String url = "http://api.rental.example/app_h5/house_detail/user.html?";
		// The viewed user's id fills both user_id and master_id, while userId carries the
		// logged-in user.
		String URL = url
				+ "uuid="
				+ LezuApplication.getInstance().getChannelid()
				+ "&version=1.0.0&clientType=4&currentTime="
				+ ts
				+ "&userId="
				+ muser_id
				+ "&accesstoken="
				+ getSharedPreferences("accesstoken", Context.MODE_PRIVATE)
						.getString("token", "") + "&user_id=" + user_id
				+ "&master_id=" + user_id + "&openSource=nativeApp";
		// the full URL carries the access token, so only the base is logged
		Log.d("-----Url---", url);
		mWebView.loadUrl(URL);

	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	class ReStartData extends HandlerHelp {

		public ReStartData(Context context) {
			super(context);
		}
		@Override
		public void updateUI() {
		}
		@Override
		public void doTask(Message msg) throws Exception {

		}
		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}
}
