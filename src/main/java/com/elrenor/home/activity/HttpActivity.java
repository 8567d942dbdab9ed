/*
 * Shows a web page in a WebView whose address comes from the "share" intent extra, with the stored
 * login user id, access token and app version added as query parameters. setContent inflates the
 * layout and registers the WeChat API. setupView then looks up views in that layout, so it needs
 * setContent to have run first. A WebViewClient intercepts navigation: it shows a login warning,
 * reloads prize pages, turns a custom share link into a WeChat share, opens tel: links in the
 * dialer and lets other URLs load normally. JavaScript alerts are shown as toasts.
 */
package com.elrenor.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.tool.ImageTool;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.tool.ShareTool;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * a http web
 * 
 */
@SuppressLint("SetJavaScriptEnabled")
public class HttpActivity extends BaseNewActivity {
	private int login;
	private WebView WebView;
	/**
	 * Page address from the intent; it is the base of the URL loaded below and also the link sent
	 * in WeChat shares.
	 */
	private String share;
	private SharedPreferences loginpreferences;

	private String user_id = "";
	private String accesstoken;
	private String nickname;
	
	private String uuid;
	private String version;
	private String clientType;
	private String currentTime;
	PackageManager manager;
	private IWXAPI wxApi;
	private String title;
	private String content;
	private String img;
	/**
	 * Thumbnail for the WeChat message; wechatShare puts in the bundled lezuloginduang drawable
	 * while this is null.
	 */
	private Bitmap thumb;
	private TextView textView2;
	private RelativeLayout detil_view_return;
	
	@Override
	public void setupView() {
		textView2=(TextView) findViewById(R.id.textView2);
		WebView = (WebView) findViewById(R.id.http_web);
		detil_view_return = (RelativeLayout) findViewById(R.id.detil_view_return);
		detil_view_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
			// Reads the share target and share text from the launching intent; if "share" is
			// absent, the string concatenation below turns it into the text "null".
			if (getIntent() != null) {
				title = getIntent().getStringExtra("activity_title");
				share = getIntent().getStringExtra("share");
				content = getIntent().getStringExtra("activity_content");
				img = getIntent().getStringExtra("activity_img");
				ShareTool.getBitmapFresco(img,HttpActivity.this);
			}
			WebView.requestFocus();
			WebSettings webSettings = WebView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			// 应用可以有一个本地缓存(设置支持本地缓存)
			WebView.getSettings().setDomStorageEnabled(true);
			// 设置 application caches 缓存目录
			WebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
			String appCachePath = getApplicationContext().getCacheDir()
					.getAbsolutePath();
			WebView.getSettings().setAppCachePath(appCachePath);
			// 启用或禁止webview访问文件，默认是启用。 禁用时file:协议将不能访问，android_asset除外。
			WebView.getSettings().setAllowFileAccess(true);
			// 启用或禁用webview应用缓存 API
			WebView.getSettings().setAppCacheEnabled(true);
		
			// The page loads only when a login user id is stored; with no stored id, nothing is
			// loaded into the WebView.
			user_id = DbUtils.getInstance().getVal("login_user_id", String.class);
			accesstoken=DbUtils.getInstance().getVal("login_accesstoken", String.class);
			nickname=DbUtils.getInstance().getVal("login_nickname", String.class);
			if (user_id != null) {
				String url=share+"?userId="+user_id+"&accesstoken="+accesstoken;
				Log.d("------url---------", share);
				uuid= "";
				JsonTool jsonTool=new JsonTool(getApplicationContext());
				version=jsonTool.getVersionName();
				clientType="1";
				currentTime="";
			String	URL=url+"&version="+version+"&clientType=3&currentTime="+""+"&openSource=nativeApp";
				WebView.loadUrl(URL);
			}
		
		WebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the WebView from loading the URL itself; each branch that
				// handles the URL keeps it true.
				boolean isOverride = true;
				Log.d("------url---------", url);
			// The login check comes first. When a stored login_login exists and is not 2, every
			// URL except the share link is blocked with a toast, tel: links included: login_login
			// = 1 and "tel:123" gives a toast and no dialer. A null login_login skips this branch.
			if (DbUtils.getInstance().getVal("login_login", Integer.class) != null
							&& DbUtils.getInstance().getVal("login_login",
									Integer.class).intValue() != 2
							&& !url.equals("lezu://redirect?h5type=share")) {
				Toast.makeText(HttpActivity.this, "请登录", Toast.LENGTH_LONG).show();
			} else if (url.contains("myPrize.html&openid=")) {
				WebView.loadUrl(url);
			} else if (url.equals("lezu://redirect?h5type=share")) {
				// Flag 1 sends the share to ShareTool with the page address as the link and no
				// thumbnail argument.
				ShareTool.wechatShare(1,HttpActivity.this,title,content,share,null);
			} else if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse(url));
				startActivity(intent);
			} else {
				// Any other URL falls through, and the WebView loads it normally.
				isOverride = false;
			}
				return isOverride;
			}
		});
		// 支持javascript调用window.alert(str)显示JS里面传来的具体字符串
		WebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				Log.d("jia**", "toast----------" + message);
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				// confirm() closes the JavaScript alert so the script resumes, and returning true
				// suppresses the default alert dialog.
				result.confirm();
				return true;
			}

		});

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}
	
	@Override
	public void setContent() {
		View view = LayoutInflater.from(this)
				.inflate(R.layout.activity_http, null);
		setContentView(view);
		// wechatShare sends through wxApi, so it is created and registered here, before any share
		// can run.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}
	
	@Override
	public void setModel() {
	}
	
	@Override
	public boolean getIntentValue() {
		return true;
	}
	
	
	/**
	 * Flag 0 posts to a WeChat chat session and any other value posts to the timeline; the title
	 * and the description both carry the title and content joined by a newline.
	 */
	private void wechatShare(int flag) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = share;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title+"\n"+content;
		msg.description = title+"\n"+content;
		if(thumb == null){
		   thumb = BitmapFactory.decodeResource(getResources(), R.drawable.lezuloginduang);
		}
		msg.setThumbImage(thumb);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the request's transaction id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession
				: SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
	}
	
	/**
	 * A null or empty url does nothing and leaves thumb unchanged; otherwise Fresco decodes the
	 * image and the subscriber sets thumb on whatever thread delivers the result, because of
	 * CallerThreadExecutor.
	 */
	private void getBitmapFresco(String url) {
		if (!TextUtils.isEmpty(url)) {
			ImageRequest imageRequest = ImageRequestBuilder
					.newBuilderWithSource(Uri.parse(url))
					.setProgressiveRenderingEnabled(true).build();
			ImagePipeline imagePipeline = Fresco.getImagePipeline();
			DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline
					.fetchDecodedImage(imageRequest, this);
			dataSource.subscribe(new BaseBitmapDataSubscriber() {

				@Override
				public void onNewResultImpl(@Nullable Bitmap bitmap) {
					thumb = ImageTool.scaleImg(bitmap, 150, 150);
					thumb = BitmapFactory.decodeResource(
							getResources(),
							R.drawable.lezuloginduang);
				}

				@Override
				public void onFailureImpl(
						DataSource dataSource) {

					// When the fetch fails, the bundled drawable becomes the thumbnail.
					thumb = BitmapFactory.decodeResource(
							getResources(), R.drawable.lezuloginduang);
				}
			}, CallerThreadExecutor.getInstance());
		}
	}
}
