/*
 * Shows another user's profile page in a WebView. setContent reads the stored access token and the
 * logged-in user id from DbUtils, plus the target user_id from the intent. initData then builds a
 * query from those values, the channel id, a fixed version and client type, and the current time
 * in seconds. It URL-encodes each variable value through encodeParam and loads the result.
 */
package com.elrenor.home.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OthersDatumAty extends BaseNewActivity 
{
	private String accesstoken;  //获取置TOKEN值
	private String muser_id;
	private String user_id;
	private WebView mWebView;
	private View mOtherView;
	private RelativeLayout text_return;
	private String House_id;
	@Override
	public void setupView()
	{
		
	}

	@Override
	public void setContent() 
	{
		// Any exception from the lookups, inflation or logging is printed and swallowed, and
		// setContentView still runs with whatever mOtherView holds.
		try 
		{
			accesstoken = DbUtils.getInstance().getVal("login_accesstoken", String.class);
			muser_id = DbUtils.getInstance().getVal("login_user_id", String.class);
			mOtherView = LayoutInflater.from(context).inflate(R.layout.others_datum_aty, null);
			user_id = getIntent().getStringExtra("user_id");
			Log.e("--头像--",user_id);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		setContentView(mOtherView);
	}

	@Override
	public void setModel()
	{
		initView();
		initData();
		initListent();
	}
	@Override
	protected void onStart()
	{
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
	}
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}

	@Override
	public boolean getIntentValue() 
	{
		return true;
	}
	private void initListent()
	{
		
	}

	private void initView()
	{
		mWebView=(WebView) mOtherView.findViewById(R.id.web_view_datum);
		text_return = (RelativeLayout) mOtherView.findViewById(R.id.text_return);
		text_return.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}
	@SuppressLint("JavascriptInterface")
	private void initData() 
	{
		/*-------------------把当前时间传给h5U-------------------*/
		Long tsLong = System.currentTimeMillis()/1000;
		String ts = tsLong.toString();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		String S="https://api.rentsite.example/";
		S += "/app_h5/user/user.html?";
		// userId and accesstoken identify the viewer, and the target user id is sent as both
		// user_id and master_id.
		String URL = S+"uuid="+encodeParam(LezuApplication.getInstance().getChannelid())+"&version=1.0.1&clientType=4&currentTime="+ts+"&userId="+encodeParam(muser_id)+"&accesstoken="+encodeParam(accesstoken)+"&user_id="+encodeParam(user_id)+"&master_id="+encodeParam(user_id);
		// Only the base address is logged, not the full URL with the token.
		Log.d("-----Url---", S);
		mWebView.loadUrl(URL);
	}

	/**
	 * String.valueOf turns null into "null", which is then encoded. For example, "a b&c" becomes
	 * "a+b%26c". If the encoding is unsupported, the raw text is returned.
	 */
	private static String encodeParam(Object value)
	{
		String text = String.valueOf(value);
		try
		{
			return URLEncoder.encode(text, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			return text;
		}
	}

}
