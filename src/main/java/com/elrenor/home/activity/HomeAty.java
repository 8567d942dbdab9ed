package com.elrenor.home.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.db.House_Data;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.DentityTool;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.HouseData;
import com.elrenor.home.vo.HouseHelper;
import com.elrenor.home.vo.HouseId;
import com.elrenor.home.vo.HtmlData;
import com.elrenor.home.vo.MyHouseRe;
import com.elrenor.home.vo.NullDataVo;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房源详情界面
 */
@SuppressLint("SetJavaScriptEnabled")
public class HomeAty extends BaseNewActivity implements View.OnClickListener {
	private String user;
	private String clientType;
	private String accesstoken;
	private String version;
	private String currentTime;
	private String uuid;
	private String userId;
	private String house_id;
	private String json;
	private HouseId houseId;
	/**
	 * Holds the data from the last HouseRefInfo response whose code was "00"; it stays null until
	 * one arrives, which is why the redirect branches check it.
	 */
	private MyHouseRe.Data houseInfo;
	private HtmlData data;
	private WebView mWebView;
	private SharedPreferences loginpreferences;
	private RelativeLayout detil_view_return;
	/**
	 * Logged-in user's id; it stays null if the SqliteData lookup throws, and then the text "null"
	 * goes into the page URL.
	 */
	private String user_id;
	private String nickname;
	private View mHomeview;
	private IWXAPI wxApi;
	/**
	 * Starts true and becomes false only when house_id matches a house in the local House_Data
	 * list; it is only logged.
	 */
	private boolean check = true;
	/**
	 * Does nothing; the return button gets its own listener in initView.
	 */
	public void onClick(View v) {
	}

	@Override
	public void setContent() {
		mHomeview = View.inflate(getApplicationContext(), R.layout.activity_client_detil, null);
		loginpreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
		uuid = "";
		version = "1.0.0";
		clientType = "1";
		currentTime = "";
		
		SharedPreferences settings = getSharedPreferences("accesstoken",
				Context.MODE_PRIVATE);

		// Falls back to an empty string when no token is stored, and that empty value is put into
		// the page URL unchanged.
		accesstoken = settings.getString("token", "");
		// Every call in both chains runs inside one try, so any exception, such as missing login
		// data, leaves user_id and nickname null instead of ending setContent.
		try {

			user_id = SqliteData.getinserten(context).getLoginData().getData()
					.getUserId();
			nickname = SqliteData.getinserten(context).getLoginData()
					.getData().getUserInfo().getDetail().getNickname();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Intent intent = getIntent();
		if (intent != null) {
			house_id = intent.getStringExtra("house_id");
			user = intent.getStringExtra("user_id");

		} else {
			user = null;
			house_id = null;
		}
		Log.d("frish", String.valueOf(house_id));
		if(house_id!=null){
			List<HouseData> list = House_Data.getInstenrt(
					getApplicationContext()).getList();
			for(int i =0 ; i< list.size();i++)
			{
				if(list.get(i).getHouse_id().equals(house_id))
				{
					check =false;
					break;
				}
			}
			
			Log.d("frish",String.valueOf(check)) ;
			if(check){
				Log.d("frish","homeatyaaaaaa");
			}
		}
				
		// Serializes the request values into json with Gson; the page URL in initView is built
		// from its own values, not from this object.
		data = new HtmlData(uuid, version, clientType, currentTime, userId,
				accesstoken, house_id);
		Gson gsons = new Gson();
		json = gsons.toJson(data);
		
		setContentView(mHomeview);
	}

	@Override
	public void setModel() {
		initView();
	}

	/**
	 * Removes this activity from the application's list, undoing the add done in onStart.
	 */
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}

	/**
	 * Registers the activity and fetches the house data again each time it becomes visible, so
	 * houseInfo is refreshed when the user comes back from another screen.
	 */
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
		new TestHandler(this).execute();
	}

	/**
	 * 初始化布局
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		mWebView = (WebView) mHomeview.findViewById(R.id.web_view_new);
		detil_view_return = (RelativeLayout) mHomeview.findViewById(R.id.detil_view_return);
		detil_view_return.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HomeAty.this.finish();
			}
		});
		mWebView.requestFocus();
		WebSettings webSettings = mWebView.getSettings();
		// The H5 page needs JavaScript, DOM storage and an 8 MB app cache in the app's cache
		// directory.
		webSettings.setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);// 启用 DOM 存储
		mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);// 设置缓冲大小，我们设定8M
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		mWebView.getSettings().setAppCachePath(appCachePath);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setAppCacheEnabled(true);
		String url = "https://api.homerent.example/app_h5/house_detail/index.html?";
		// For user_id "42", token "abc" and house_id "7" this gives
		// "...index.html?uuid=&version=1.0.0&clientType=3&currentTime=&userId=42&accesstoken=abc&house_id=7&openSource=nativeApp".
		// The clientType here is "3", not the field's "1".
		String URL = url + "uuid=" + "&" + "version=" + "1.0.0" + "&"
				+ "clientType=" + "3" + "&" + "currentTime=" + "&" + "userId="
				+ user_id + "&" + "accesstoken=" + accesstoken + "&"
				+ "house_id=" + house_id + "&openSource=nativeApp";
		mWebView.loadUrl(URL);//------h5 url 拼接------------------
		Log.d("zy-------------", url);
		
		// Returning true stops the WebView from loading the URL. stepInto starts true, so every
		// matched lezu link is handled natively; the house-detail link and any other URL return
		// false and load in the page.
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
					String url) {
				boolean stepInto = true;
				String[] s = url.split("&");
				Intent intent = null;
				Log.d("s[0]-------------", s[0]);
				if (s[0].equals("lezu://redirect?h5type=map")) {

					intent = new Intent(context, MapShow.class);
					intent.putExtra("user_id", user_id);
					intent.putExtra("house_id", house_id);
					startActivity(intent);

				} else if (s[0].equals("lezu://redirect?h5type=tel")) {
					HouseId house = new HouseId();
					int dentity = 0; 
					DentityTool  dentityTool = DentityTool.getPreferences(context);
					dentity = dentityTool.getDentity();
					// An identity of 0 sends both house_id and user_id, and any other identity
					// sends only user_id. callMap is a field, so entries from earlier clicks stay
					// in it.
					if(dentity == 0){
						house.setHouse_id(house_id);
						house.setUser_id(user_id);
						callMap.put("user_id", user_id);
						callMap.put("house_id", house_id);
					}else{
						house.setUser_id(user_id);
						callMap.put("user_id", user_id);
					}
					new OtherHandler(context).execute();
				}  else if (s[0].equals("lezu://redirect?h5type=chat")) {
					SharedPreferences sp = getSharedPreferences("login", Context.MODE_APPEND);
					int lognin = sp.getInt("login", 0);
					// A "login" value of 2 means logged in. Chat is refused when the owner is the
					// user, and the same toast is shown while houseInfo has not loaded; a user who
					// is not logged in is sent to QuickLogin and this screen closes.
					if(2 == lognin){
						if(houseInfo != null){
							if(houseInfo.getMaster_id().equals(user_id)){
								Toast.makeText(context, "不能给自己聊天，多无聊呀！", Toast.LENGTH_LONG).show();
							}else{
								intent = new Intent(context,CozeActivity.class);
								if(houseInfo != null){
									intent.putExtra("user_id",houseInfo.getMaster_id());
								}
								intent.putExtra("house_id",house_id);
								startActivity(intent);
								
							}
						}else{
							Toast.makeText(context, "不能给自己聊天，多无聊呀！", Toast.LENGTH_LONG).show();
						}
						
					}else{//帐号不存在  进快速登录
						startActivity(new Intent(getApplicationContext(),QuickLogin.class));
						finish();
					}
				}  else if (s[0].equals("lezu://redirect?h5type=share")) {//分享
					// The WeChat API is created and registered on every share click, before
					// wechatShare uses wxApi. A flag of 1 shares the page URL to the timeline.
					wxApi = WXAPIFactory.createWXAPI(HomeAty.this, "YOUR_WECHAT_APP_ID");
					wxApi.registerApp("YOUR_WECHAT_APP_ID");
					wechatShare(1,URL);
				}else if (s[0].equals("lezu://redirect?h5type=book")) {
					SharedPreferences sp = getSharedPreferences("login", Context.MODE_APPEND);
					int lognin = sp.getInt("login", 0);
					// Booking opens the same chat screen, but unlike chat it does not stop users
					// who own the house; the owner id is added only if houseInfo has loaded.
					if(2 == lognin){//已登录  预约看房
						intent = new Intent(context, CozeActivity.class);
						if(houseInfo != null){
						intent.putExtra("user_id",houseInfo.getMaster_id());
						}
						intent.putExtra("house_id",house_id);
						startActivity(intent);
					}else{
						startActivity(new Intent(getApplicationContext(),QuickLogin.class));
						finish();
					}
					
				}else if (s[0].equals("lezu://redirect?h5type=user")) {//去个人中心
					SharedPreferences sp = getSharedPreferences("login", Context.MODE_APPEND);
					int lognin = sp.getInt("login", 0);
					if(2 == lognin){
						intent = new Intent(context, OthersDatum.class);
						// The house id goes in under the key "home_id", not "house_id".
						intent.putExtra("home_id", house_id);
						if(houseInfo != null){
							intent.putExtra("user_id", houseInfo.getMaster_id());
						}
						startActivity(intent);						
					}else{//帐号不存在  进快速登录
						startActivity(new Intent(getApplicationContext(),QuickLogin.class));
						finish();
					}
					
				}else if (s[0].equals("lezu://redirect?h5type=order")) {//去签约合同
					
					intent = new Intent(context, ContractDetailAty.class);
					if(house_id!=null)
						intent.putExtra("house_id", house_id);
					intent.putExtra("user_id", user_id);
					startActivity(intent);
				}else if(s[0].equals("lezu://redirect?h5type=collect") || s[0].equals("lezu://redirect?h5type=collec")){
					// 收藏链接只拦截，不做处理
				}else if(s[0].equals("lezu://redirect?h5type=more_discuss")){//查看更多评论
					intent = new Intent(context, CommentListAty.class);
					intent.putExtra("peoplelist", "4");
					intent.putExtra("house_id", house_id);
					startActivity(intent);
				}else if (s[0].contains("app_h5/house_detail/index.html?")) {//跳房源刷新界面
					if (TextUtils.isEmpty(s[0])) {
						return stepInto;
					} else {
						// Takes the new house id from the value of the last "&" segment:
						// "...index.html?a=1&house_id=9" gives "9". It then refetches the house
						// data, and returning false lets the WebView load the link.
						String[] splitss = s[s.length - 1].split("=");
						house_id = splitss[1];
						TestHandler hand = new TestHandler(context);
						hand.setJumpToHouse(true);
						hand.execute();
					}
					stepInto = false;
				} else {
					stepInto = false;
				}
				return stepInto;
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url,
					String message, JsResult result) {
				Log.d("jia**","toast----------" + message);
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				result.confirm();
				return true;
			}
		});
	}
	
	
	/**
	 * A flag of 0 sends to a chat session and any other value to the timeline. The current time in
	 * milliseconds serves as the transaction id. wxApi must already be set, which only the share
	 * branch does.
	 */
	private void wechatShare(int flag,String testUrl) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = testUrl;//请求的网址
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "悦居";  //标题
		msg.description = "悦居朋友圈";    //内容
		Bitmap thumb = BitmapFactory.decodeResource(getResources(),
				R.drawable.lezuloginduang);
		msg.setThumbImage(thumb);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession
				: SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
	}
	
	
	/**
	 * 打电话的接口
	 * 
	 */
	Map<String, Object> callMap = new HashMap<String, Object>();
	class OtherHandler extends HandlerHelp {
		private NullDataVo nulldata;


		public OtherHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {

			// Codes "00", "06" and any other code only report to the user. "01" also opens
			// QuickLogin and closes this screen. "06" shows a dialog saying the call limit is used
			// up until real-name verification is done.
			if (nulldata.getCode().equals("00")) {

				Toast.makeText(HomeAty.this.context, nulldata.getErro(),
						Toast.LENGTH_SHORT).show();

			} else if(nulldata.getCode().equals("01")){

				Toast.makeText(HomeAty.this.context, nulldata.getErro(),
						Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(HomeAty.this.context, QuickLogin.class);
				startActivity(intent);
				finish();
				
			}else if(nulldata.getCode().equals("06")){
				 AlertDialog.Builder varBuilder = new AlertDialog.Builder(HomeAty.this.context);
				 varBuilder.setMessage(" 您已超出拨打电话次数。请先进行实名认证后，再次使用免费拨打电话功能。");
		            
		            // 创建并显示出来
		            varBuilder.create().show();
			}else {
				Toast.makeText(HomeAty.this.context, nulldata.getErro(),
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			
			map.put("house_id", house_id);
			// Posts houseId with callMap to the CallBack endpoint; the response code is checked in
			// updateUI.
			nulldata = (NullDataVo) BaseService.postData(HomeAty.this.context,
					"http://api.homerent.example/app/CallBack", NullDataVo.class,
					new JsonTool(HomeAty.this.context).getParams(houseId, true, callMap));
			
		}

		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}
	private Map<String, Object> map = new HashMap<String, Object>();
	class TestHandler extends HandlerHelp
	{
		private MyHouseRe datas;
		/**
		 * Set by the house-detail link before execute; the constructor also reads it.
		 */
		private boolean jumpToHouse; // 是否点击了->进入房源详情

		public boolean isJumpToHouse() {
			return jumpToHouse;
		}

		public void setJumpToHouse(boolean jumpToHouse) {
			this.jumpToHouse = jumpToHouse;
		}

		public TestHandler(Context context) {
			super(context);
			if (null != datas && jumpToHouse) {
				user = datas.getData().getMaster_id();
				initView();
				Log.d("paras------", "---" + house_id + "----" + user_id);
			}
		}

		/**
		 * Nothing is drawn here; the result only updates houseInfo in doTask.
		 */
		@Override
		public void updateUI() {
		}

		@Override
		public void doTask(Message msg) throws Exception {
			HouseHelper house = new HouseHelper();
			house.setHouse_id(house_id);
			// The same house_id, master "1" and order "0" go both into the HouseHelper and into
			// the parameter map.
			house.setMaster("1");
			house.setOrder("0");
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("house_id", house_id);
			map.put("master", "1");
			map.put("order", "0");
			datas = (MyHouseRe) BaseService.postData(
					HomeAty.this,//activity
					"http://api.homerent.example/app/HouseRefInfo",//url
					MyHouseRe.class,//解析的 data 类
					new JsonTool(getApplicationContext()).getParams(
							house, true, map));
			// A null response or a code other than "00" leaves houseInfo at its previous value.
			if (null != datas && null != datas.code
					&& datas.code.equals("00")) {
				houseInfo = datas.data;
			}

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}

	@Override
	public void setupView() {
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}
}
