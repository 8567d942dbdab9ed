/*
 * Shows a payment web page in a WebView, loaded from a URL passed in the launching Intent, and
 * reports the payment once the page flow ends. setContent inflates the layout and reads the Intent
 * extras; setModel then wires the back button, configures the WebView, clears cookies and loads
 * the page. The WebViewClient checks each URL the page navigates to. A query-order URL, or a
 * delayed message after the pay-OK page finishes, calls uploadPayment, which sends mId to the
 * server, opens ClientAty and closes this screen.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import cmb.pb.util.CMBKeyboardFunc;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.network.rpc.SingleModelCallback;
import com.elrenor.network.rpc.YiWangTongRepRPCManager;

/**
 * @description 跳转到e网通看一看的页面
 */
public class YiWangTongAty extends BaseNewActivity {
	private WebView mWebView;
	private RelativeLayout mBack;
	private String mUri;
	private View mView;
	/**
	 * orderId is only put into the payment-screen Intent; mId is the id every upload sends.
	 */
	private String orderId, mId;
	private Button mButton;
	private RelativeLayout mHead;
	private int tag;
	/**
	 * May be null when the extra is absent, in which case the price extras are left out.
	 */
	private String total;

	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		// initView looks up its views inside mView, so this inflation must happen before setModel
		// runs.
		mView = LayoutInflater.from(context).inflate(
				R.layout.bargain_particulars, null);
		setContentView(mView);
		Intent it = getIntent();
		mUri = it.getStringExtra("weburi");
		mId = it.getStringExtra("webid");
		orderId = it.getStringExtra("weborderid");
		total = it.getStringExtra("webtotal");
		// Defaults to 0 when the extra is missing.
		tag = it.getIntExtra("webtag", 0);
	}

	@Override
	public void setModel() {
		initView();
		initData();
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	private void initView() {
		mHead = (RelativeLayout) mView.findViewById(R.id.webview_head);
		mHead.setVisibility(View.VISIBLE);
		mWebView = (WebView) mView.findViewById(R.id.web_view_bargain);

		mBack = (RelativeLayout) mView.findViewById(R.id.go_back);
		mBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				YiWangTongAty.this.finish();
			}
		});

	}

	private void initData() {
		WebSettings set = mWebView.getSettings();
		set.setJavaScriptEnabled(true);
		set.setSaveFormData(false);
		set.setSavePassword(false);
		set.setSupportZoom(false);
		loadUrls(mUri);
		setWeb();
	}

	private void setWeb() {
		mWebView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// flag stays false for the two payment URLs, so the WebView still loads them
				// itself.
				boolean flag = false;
				CMBKeyboardFunc kbFunc = new CMBKeyboardFunc(YiWangTongAty.this);
				Log.e("yiwangtong",url);
				// For example, a URL containing /app/QuerySingleOrder triggers the upload with mId
				// and leaves this screen.
				if (url.contains("/app/QuerySingleOrder")) {

					uploadPayment(mId);

				} else if (url.equals("http://cmbnprm/")) {
					Intent it = new Intent(YiWangTongAty.this,
							PaymentPageModeAty.class);
					it.putExtra("order_id", orderId);
					if (total != null) {
						it.putExtra("totalprice", total);
						it.putExtra("isUseQuan", 1);
					}
					finish();

				} else if (!(kbFunc.HandleUrlCall(mWebView, url))) {
					Log.e("yiwangtong","false==="+url);
					flag = super.shouldOverrideUrlLoading(view, url);
				}
				else {
					Log.e("yiwangtong","true====="+url);
					flag = true;
				}
				return flag;

			}
			@Override
			public void onPageFinished(WebView view, String url) {
				Log.e("yiwangtong","finished==="+url);
				// When the pay-OK page finishes loading, the handler gets what 0 after 5000 ms and
				// uploads then.
				if(url.contains("netpayment/BaseHttp.dll?MB_EUserP_PayOK")){
				Message msg=Message.obtain();
				msg.what=0;
				
				handler.sendEmptyMessageDelayed(0, 5000);
				
				}
				super.onPageFinished(view, url);
			}

		});

	}

	private void loadUrls(String uri) {

		// Cookies are wiped and synced so the page starts without an earlier session; any failure
		// here is ignored and loading still goes ahead.
		try {
			CookieSyncManager.createInstance(getApplicationContext());
			CookieManager ck = CookieManager.getInstance();
			ck.removeAllCookie();
			CookieSyncManager.getInstance().sync();
		} catch (Exception e) {
		}
		// With no URL extra nothing is loaded and the view stays blank.
		if(uri!=null){
		mWebView.loadUrl(uri);
		}

	}
	/**
	 * @Description:用户点击e网通支付后上传支付状态
	 */
	private void uploadPayment(String payment_id){
		YiWangTongRepRPCManager YiWangTongRepRPCManager=new YiWangTongRepRPCManager(this);
		YiWangTongRepRPCManager.uploadPayment(payment_id, new SingleModelCallback<String>() {
			@Override
			public void onSucc(final String data) {
				Log.e("yiwangtong", data);
			}
			@Override
			public void onNetError(Throwable e) {
			}
			@Override
			public void onError(String errorCode, String errorMsg) {
			}
		});//上传支付状态
		// ClientAty opens right after the request is queued, without waiting for the callbacks,
		// which only log success.
		Intent intent = new Intent(this,
				ClientAty.class);
		LezuApplication.getInstance().setCode(24);
		startActivity(intent);
		finish();
	
	}
	
	private Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Only what 0, sent from onPageFinished, triggers an upload.
			switch (msg.what) {
			case 0:
				uploadPayment(mId);
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}
		
	};
	
	@Override
	protected void onDestroy() {
		// Removing what 0 stops a pending delayed upload from firing after this screen is
		// destroyed.
		super.onDestroy();
		// 取消注册handler避免内存泄露
		handler.removeMessages(0);
		handler = null;
	}
}
