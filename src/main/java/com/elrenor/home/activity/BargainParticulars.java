package com.elrenor.home.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.NullDataVo;
import com.elrenor.home.vo.OrderDetailDataVo;
import com.elrenor.home.vo.OrderEditVo;
import com.elrenor.network.model.CallBackData;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.UserRefInfo;
import com.elrenor.network.rpc.CozeRPCManager;
import com.elrenor.network.rpc.LandBeforeChatRPCManager;
import com.elrenor.network.rpc.PhoneCallBack;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.HashMap;
import java.util.Map;

/** 签约详情 */
public class BargainParticulars extends BaseNewActivity {
	private WebView mWebView;
	private String way;
	private String userId;
	private String role;
	private String uuid;
	private String version;
	private String clientType;
	private String currentTime;
	private String accesstoken;
	private String order_id;
	/**
	 * Request parameters for the order-edit posts; the link handler and both edit handlers replace
	 * it with a fresh map holding "type" and "order_id".
	 */
	private Map<String, Object> map;
	private Map<String, Object> callMap;
	private View mBargainView;
	/**
	 * Order details from the last OrderDetail response whose code was "00"; the tel and chat links
	 * read the user and house data from it.
	 */
	private OrderDetailDataVo.OrderData orderInfo;
	/**
	 * Set only by the "agree" link, and passed on by the "save" link.
	 */
	private OrderEditVo.Order order;
	
	@Override
	public void setupView() {
		
	}
	
	@Override
	public void setContent() {
		// The inflated root is kept because initView looks up the WebView inside it rather than
		// through the activity.
		mBargainView = View.inflate(context, R.layout.bargain_particulars, null);
		// These five values and userId go into the page URL's query string, so they must be set
		// before setModel runs.
		uuid = LezuApplication.getInstance().getChannelid();
		version = "1.0";
		clientType = "3";
		currentTime = "";
		// The token falls back to "" when none is stored, and then goes into the URL as
		// "accesstoken=".
		SharedPreferences pre = context
				.getSharedPreferences("accesstoken", 0);
		accesstoken = pre.getString("token", "");
		// Reads the user id through a chain of getters on the stored login data.
		userId =  SqliteData.getinserten(context).getLoginData().getData()
				.getUserInfo().getDetail().getUser_id();
		
		// order_id and way keep their earlier values when no Intent is present; initView reads
		// order_id from the Intent again.
		if(getIntent()!=null){
			order_id=getIntent().getStringExtra("order_id");
			way=getIntent().getStringExtra("way");
		}
		
		setContentView(mBargainView);
		// Clears any order id held on the application object when this screen opens.
		if(LezuApplication.getInstance().getOrder_id() != null){
			LezuApplication.getInstance().order_id = null;
		}
		new OrderDetailHandler(BargainParticulars.this).execute();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the addActivity in onStart, so the application's list of activities drops
		// this screen when it is destroyed.
		LezuApplication.getInstance().removeActivity(BargainParticulars.this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(BargainParticulars.this);
	}
	
	@Override
	public void setModel() {
		initView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		// The WebView is found in mBargainView, so setContent must have inflated it first.
		mWebView = (WebView) mBargainView.findViewById(R.id.web_view_bargain);
		mWebView.requestFocus();
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		// Turns on an 8 MB (1024 * 1024 * 8 bytes) application cache in the app's cache directory,
		// along with DOM storage and file access.
		mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);  
		String appCachePath = getApplicationContext().getCacheDir()  
				.getAbsolutePath();  
		mWebView.getSettings().setAppCachePath(appCachePath);  
		mWebView.getSettings().setAllowFileAccess(true);    
		mWebView.getSettings().setAppCacheEnabled(true);     
		     
		// The page name depends on the "role" extra: no extra gives contract.html, "client" gives
		// sign.html, "landlord" gives sign2.html and "tankuang" gives sign3.html.
		StringBuilder sb = new StringBuilder();
		sb.append("https://api.house-app.example/app_h5").append("/house");
		if(getIntent().getStringExtra("role") == null){
			sb.append("/contract.html?");
		}else{
			if(getIntent().getStringExtra("role").equals("client")){
				 sb.append("/sign.html?");
			 }else if(getIntent().getStringExtra("role").equals("landlord")){
				 sb.append("/sign2.html?");
			 }else if(getIntent().getStringExtra("role").equals("tankuang")){
				 sb.append("/sign3.html?");
			 }
		}
		 		
		order_id=getIntent().getStringExtra("order_id");
		new OrderDetailHandler(getApplicationContext()).execute();
		// For example, role "landlord" and version "1.0" build
		// ".../house/sign2.html?uuid=…&version=1.0&clientType=3&currentTime=&userId=…&accesstoken=…&order_id=…&openSource=nativeApp".
		String URL = sb.append("uuid=").append(uuid).append("&version=")
				.append(version).append("&clientType=").append(clientType)
				.append("&currentTime=").append(currentTime).append("&userId=")
				.append(userId).append("&accesstoken=").append(accesstoken)
				.append("&order_id=").append(order_id).append("&openSource=")
				.append("nativeApp").toString();
		mWebView.loadUrl(URL);
		map = new HashMap<String, Object>();
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView v, String url) {
				boolean flag = false;
				String[] url1 = url.split("&");
				Log.d("-----url----", url1[0].toString());
				if(url1[0].equals("lezu://redirect?h5type=invite")) {
					new RegisterData(context, "2", order_id, false).execute();
					flag = true;
				}else if(url1[0].equals("lezu://redirect?h5type=refuse")){
					new RegisterData(context, "0", order_id, false).execute();
					flag = true;
				}else if(url1[0].equals("lezu://redirect?h5type=save")){
					// Passes the order that the "agree" link built; the request body itself is
					// made inside RegisterConsent.doTask.
					new RegisterConsent(context, order, true).execute();
					flag = true;
				}else if(url1[0].equals("lezu://redirect?h5type=goSave")){
					new RegisterData(context, "2", order_id, true).execute();
					flag = true;
				}else if(url1[0].contains("lezu://redirect?h5type=agree")){
					order = new OrderEditVo.Order("3", order_id);
					
					map = new HashMap<String, Object>();
					map.put("type", "3");
					map.put("order_id", order_id);
					new RegisterConsent(context, order, false).execute();
					flag = true;
				}else if(url1[0].equals("lezu://redirect?h5type=tel")){
					// When the landlord screen is showing, the call targets the slaver's user id;
					// otherwise it is keyed by the house id.
					if(LezuApplication.getInstance().isLandlordActivityOnDisplay()){
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("user_id", BargainParticulars.this.orderInfo.getUser_info().getSlaver()
								.getUser_id());
						phoneCallBack(map);
					}else{
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("house_id", BargainParticulars.this.orderInfo.getHouse_info().getHouse_id());
						phoneCallBack(map);
					}
					flag = true;
				}else if(url1[0].equals("lezu://redirect?h5type=chat")){
					// A stored "login" value of 2 lets chat open; any other value, or none (read
					// as 0), sends the user to QuickLogin and closes this screen.
					SharedPreferences pre = getSharedPreferences("login", MODE_APPEND);
					int login= pre.getInt("login", 0);
					if(login == 2){
						if(LezuApplication.getInstance().isLandlordActivityOnDisplay()){
							landGoToChat(BargainParticulars.this.orderInfo);
						}else{
							goToChat(BargainParticulars.this.orderInfo);
						}
					}else{
						startActivity(new Intent(getApplicationContext(), QuickLogin.class));
						finish();
					}
					flag = true;
				}
				return flag;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
	}
	@Override
	public boolean getIntentValue() {
		return true;
	}
	/**
	 * Asks the server to set up a call for the given keys; on success a dialog tells the user to
	 * wait for the incoming call, and on failure a toast appears.
	 */
	private void phoneCallBack(Map<String, Object> map) {
		new PhoneCallBack(context).phoneCallBack(map,  new SingleModelCallback<CallBackData>() {
			@Override
			public void onSucc(CallBackData data) {
				Dialog builder = new AlertDialog.Builder(context)
				.setMessage("请注意接听55501234的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。")
				.setPositiveButton("同意",null).create();
				builder.show();
			}
			
			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(context, "网络出错啦！", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(context, errorMsg,Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * Registers the house id with the chat service first; the chat screen opens only on success,
	 * with the master's nickname, icon and id as the chat partner.
	 */
	private void goToChat(OrderDetailDataVo.OrderData data) {
		new CozeRPCManager(context).postHouseId(data
				.getHouse_info().getHouse_id(), new SingleModelCallback<NullData>() {
			@Override
			public void onSucc(NullData t) {
				Intent intent;
				intent = new Intent(context, CozeActivity.class);
				UserRefInfo info = new UserRefInfo();
				info.setNickname(orderInfo.getUser_info().getMaster()
						.getNickname());
				info.setHeadImg(orderInfo.getUser_info().getMaster()
						.getIcon());
				info.setUserId(orderInfo.getUser_info().getMaster().getUser_id());
				intent.putExtra("chatterInfo", info);
				startActivity(intent);
			}
			

			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(context, "网络连接失败,请稍后再试!",Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Used from the landlord side: sends the house id and the slaver's user id, then opens chat
	 * with the slaver as the partner.
	 */
	private void landGoToChat(final OrderDetailDataVo.OrderData data) {
		new LandBeforeChatRPCManager(context).landlordBeforeChat(data.getHouse_info().getHouse_id(),data.getUser_info().getSlaver().getUser_id() ,new SingleModelCallback<NullData>() {
			@Override
			public void onSucc(NullData t) {
				Intent intent;
				intent = new Intent(context, CozeActivity.class);
				UserRefInfo info = new UserRefInfo();
				info.setNickname(orderInfo.getUser_info().getSlaver()
						.getNickname());
				info.setHeadImg(orderInfo.getUser_info().getSlaver()
						.getIcon());
				info.setUserId(orderInfo.getUser_info().getSlaver().getUser_id());
				intent.putExtra("chatterInfo", info);
				startActivity(intent);
			}
			
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(context, "网络连接失败,请稍后再试!",Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Fetches the order details; updateUI reads the mOrderdata that doTask stored, so it needs
	 * doTask to have run first.
	 */
	class OrderDetailHandler extends HandlerHelp {
		private OrderDetailDataVo mOrderdata;

		public OrderDetailHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// Any code other than "00" keeps the earlier orderInfo, which may still be null.
			if (mOrderdata.getCode().equals("00")) {
				orderInfo = mOrderdata.getData();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// The order_id read here is the activity field at the moment doTask runs.
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("order_id", order_id);
			mOrderdata = (OrderDetailDataVo) BaseService.postData(context,
					"http://api.house-app.example/app/OrderDetail",
					OrderDetailDataVo.class,
					new JsonTool(getApplicationContext()).getParams(order_id,
							true, paramMap));

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}

  	/**
  	 * Posts an order edit with type "3" for the current order_id; the check flag controls whether
  	 * the screen closes on every outcome.
  	 */
  	class RegisterConsent extends HandlerHelp {
   		private OrderEditVo.Order order;
   		private boolean check;
   		private NullDataVo mNullData;
   		
   		public RegisterConsent(Context context,OrderEditVo.Order order,boolean check) {
   			super(context);
   			this.check = check;
   			this.order = order;
   		}

   		@Override
   		public void updateUI() {
   			// On code "00" it opens PaymentPageModeAty for this order, shows the server message
   			// and closes; on any other code it only shows the message.
   			if (mNullData.getCode().equals("00")) {
   				Intent intent = new Intent(context,PaymentPageModeAty.class);
   				intent.putExtra("order_id",order_id);
   				startActivity(intent);
   				Toast.makeText(context,mNullData.getErro(),Toast.LENGTH_SHORT).show();
   				finish();
   			} else if (!mNullData.getCode()
   					.equals("00")) {
   	
   				Toast.makeText(context,
   						mNullData.getErro(), Toast.LENGTH_SHORT).show();
   			}
   			// With check set, the screen closes on failure too.
   			if (check) {
   				finish();
   			}
   		}

   		@Override
   		public void doTask(Message msg) throws Exception {
   			// Builds its own order and parameters from the activity's order_id, and also replaces
   			// the activity's shared map.
   			OrderEditVo.Order order = new OrderEditVo.Order();
   			order.setType("3");
   			order.setOrder_id(order_id);
   			
   			map = new HashMap<String, Object>();
			map.put("type", "3");
			map.put("order_id", order_id);
   			mNullData = (NullDataVo) BaseService.postData(
   					context, "http://api.house-app.example/app/OrderEdit",
   					NullDataVo.class,
   					new JsonTool(context).getParams(order,
   							true, map));
   		}

   		@Override
   		public void doTaskAsNoNetWork(Message msg) throws Exception {
   		}

   	}

	/**
	 * Posts an order edit whose type comes from the link: "2" for invite and goSave, "0" for
	 * refuse.
	 */
	class RegisterData extends HandlerHelp{
		private NullDataVo mNullData;
		private String type;
		private String order_id;
		private boolean check;
		
		public RegisterData(Context context,String type,String order_id,boolean check) {
			super(context);
			this.type = type;
			this.order_id = order_id;
			this.check = check;
		}

		@Override
		public void updateUI() {
			// On code "00" it shows the message, sets application code 6, opens LandlordAty and
			// closes this screen.
			if (mNullData.getCode().equals("00")) {
				Toast.makeText(context,mNullData.getErro(),Toast.LENGTH_SHORT).show();
				LezuApplication.getInstance().setCode(6);
				Intent intent = new Intent(BargainParticulars.this,LandlordAty.class);
				startActivity(intent);
				finish();
			}
			// With check set (the goSave link), it sets code 24 and closes on any response; after
			// a success this runs too and overwrites code 6.
			if(check){
				LezuApplication.getInstance().setCode(24);
				finish();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Uses this handler's own order_id, which was passed in when the handler was created,
			// not the activity field.
			OrderEditVo.Order order = new OrderEditVo.Order();
			order.setType(type);
			order.setOrder_id(order_id);
			
			map = new HashMap<String, Object>();
			map.put("type", type);
			map.put("order_id", order_id);
			mNullData = (NullDataVo) BaseService.postData(
					context, "http://api.house-app.example/app/OrderEdit",
					NullDataVo.class,
					new JsonTool(context).getParams(order,
							true, map));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception { }

	}
	
	
}
