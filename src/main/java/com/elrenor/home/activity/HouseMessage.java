package com.elrenor.home.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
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

import java.util.HashMap;
import java.util.Map;

public class HouseMessage extends BaseNewActivity {
	private View mHosue_Message;
	private WebView mHouse_Web;
	private String url;
	private String clientType;// ----设备类型
	private String version;
	private String uuid;
	private String accesstoken;
	private String userId;
	private String currentTime;
	private String order_id;
	private OrderEditVo.Order order;
	private OrderDetailDataVo.OrderData orderInfo;
	private RelativeLayout message_return;
	private Map<String, Object> map = new HashMap<String, Object>();

	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		mHosue_Message = LayoutInflater.from(context).inflate(
				R.layout.mhosue_message, null);
		uuid = LezuApplication.getInstance().getChannelid();
		version = "1.0";

		clientType = "3";
		currentTime = "";
		SharedPreferences settings = context
				.getSharedPreferences("accesstoken", Context.MODE_APPEND);
		accesstoken = settings.getString("token", "");
		userId = SqliteData.getinserten(context).getLoginData().getData()
				.getUserInfo().getDetail().getUser_id();
		order_id = getIntent().getStringExtra("order_id");
		setContentView(mHosue_Message);
	}

	@Override
	public void setModel() {
		initView();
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

	private void initView() {
		Log.d("zy", "aaa");
		mHouse_Web = (WebView) mHosue_Message.findViewById(R.id.mhouse_Web);
		message_return = (RelativeLayout) mHosue_Message
				.findViewById(R.id.message_return);
		message_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mHouse_Web.requestFocus();
		WebSettings webSettings = mHouse_Web.getSettings();
		webSettings.setJavaScriptEnabled(true);
		mHouse_Web.getSettings().setDomStorageEnabled(true);
		mHouse_Web.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		// 设置Web视图缓存路径
		mHouse_Web.getSettings().setAppCachePath(appCachePath);
		// 设置是否允许WebView使用File协议
		mHouse_Web.getSettings().setAllowFileAccess(true);
		// 启用H5缓存
		mHouse_Web.getSettings().setAppCacheEnabled(true);
		String string = getIntent().getStringExtra("message");
		if (string != null) {
			url = "http://api.rental-host.example/app_h5/house/sign3.html?";

		} else {
			url = "http://api.rental-host.example/app_h5/house/sign2.html?";
		}
		String URL = url + "uuid=" + uuid + "&version=" + version
				+ "&clientType=" + clientType + "&currentTime=&userId="
				+ userId + "&accesstoken=" + accesstoken + "&order_id="
				+ order_id + "&openSource=nativeApp";
		mHouse_Web.loadUrl(URL);
		mHouse_Web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean islazu = false;
				String[] strings = url.split("&");
				Log.d("----------", url);
				if (strings[0].equals("lezu://redirect?h5type=invite")) {// --------邀请
					order = new OrderEditVo.Order("2", order_id);
					map.put("type", "2");
					map.put("order_id", order_id);
					new RegisterData(context).execute();
					islazu = true;
				} else if (strings[0].equals("lezu://redirect?h5type=refuse")) {// -----拒绝
					order = new OrderEditVo.Order("0", order_id);
					map.put("type", "0");
					map.put("order_id", order_id);
					new RegisterData(context).execute();
					islazu = true;
				} else if (strings[0].equals("lezu://redirect?h5type=Save")) {// ----保存信息
					finish();
					islazu = true;
				} else if (strings[0].equals("lezu://redirect?h5type=goSave")) {// ----保存信息
					finish();
					islazu = true;
				} else if (strings[0].contains("lezu://redirect?h5type=agree")) {// ----同意
					order = new OrderEditVo.Order("3", order_id);
					map = new HashMap<String, Object>();
					map.put("type", "3");
					map.put("order_id", order_id);
					new AgreeApplyHandler(context).execute();
					islazu = true;
				} else if (strings[0].equals("lezu://redirect?h5type=tel")) {

					new PhoneCallHandler(context).execute();
					islazu = true;
				} else if (strings[0].equals("lezu://redirect?h5type=chat")) {
					SharedPreferences sp = getSharedPreferences("login",
							Context.MODE_APPEND);
					int ints = sp.getInt("login", 0);
					if (ints == 2) {
						Intent intent = new Intent(context, CozeActivity.class);
						if (orderInfo != null) {
							if (userId.equals(orderInfo.getUser_info()
									.getMaster().getUser_id())) {
								intent.putExtra("user_id", orderInfo
										.getUser_info().getSlaver().getUser_id());
							} else {
								intent.putExtra("user_id", orderInfo
										.getUser_info().getMaster()
										.getUser_id());
							}
							intent.putExtra("house_id", orderInfo.getHouse_info()
									.getHouse_id());
						}
						startActivity(intent);// ------聊天
					} else {
						Intent intent = new Intent(getApplicationContext(),
								QuickLogin.class);
						startActivity(intent);
						finish();
					}
					islazu = true;
				}
				return islazu;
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

	class RegisterData extends HandlerHelp {
		private NullDataVo mNullData;

		public RegisterData(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			if (mNullData.getCode().equals("00")) {
				Toast.makeText(HouseMessage.this.context, mNullData.getErro(), 0).show();
				finish();
			} else if (!mNullData.getCode().equals("00")) {
				Toast.makeText(HouseMessage.this.context, mNullData.getErro(), 0).show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			mNullData = (NullDataVo) BaseService.postData(HouseMessage.this.context,
					"http://api.rental-host.example/app/OrderEdit", NullDataVo.class,
					new JsonTool(HouseMessage.this.context).getParams(order, true, map));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}

	class AgreeApplyHandler extends HandlerHelp {
		private NullDataVo mNullData;

		public AgreeApplyHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			if (mNullData.getCode().equals("00")) {
				Intent intent = new Intent(HouseMessage.this.context, PaymentPageModeAty.class);
				intent.putExtra("order_id", order_id);
				startActivity(intent);
				Toast.makeText(HouseMessage.this.context, mNullData.getErro(), Toast.LENGTH_SHORT)
						.show();
				finish();
			} else if (!mNullData.getCode().equals("00")) {
				Toast.makeText(HouseMessage.this.context, mNullData.getErro(), Toast.LENGTH_SHORT)
						.show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			mNullData = (NullDataVo) BaseService.postData(HouseMessage.this.context,
					"http://api.rental-host.example/app/OrderEdit", NullDataVo.class,
					new JsonTool(HouseMessage.this.context).getParams(order, true, map));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}

	class PhoneCallHandler extends HandlerHelp {
		private NullDataVo nulldata;

		public PhoneCallHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// doTask skips the request when no order details are loaded
			if (nulldata == null) {
				return;
			}
			if (nulldata.getCode().equals("00")) {
				Dialog dialog = new AlertDialog.Builder(HouseMessage.this.context)
						.setMessage(
								"请注意接听400 555 0100的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。")
						.setPositiveButton("同意",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Toast.makeText(HouseMessage.this.context,
												nulldata.getErro(), 0).show();
									}
								}).create();
				dialog.show();
				Toast.makeText(HouseMessage.this.context, nulldata.getErro(), 0).show();
			} else if (nulldata.getCode().equals("01")) {
				Toast.makeText(HouseMessage.this.context, nulldata.getErro(), 0).show();
				Intent intent = new Intent(HouseMessage.this.context, QuickLogin.class);
				startActivity(intent);
				finish();
			} else if (nulldata.getCode().equals("06")) {
				Dialog dialog = new AlertDialog.Builder(HouseMessage.this.context)
						.setMessage(
								" 您已超出拨打电话次数。请先进行实名认证后，再次使用免费拨打电话功能。")
						.create();
				dialog.show();

			} else {
				Toast.makeText(HouseMessage.this.context, nulldata.getErro(), 0).show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			if (orderInfo != null) {
				map.put("house_id", orderInfo.getHouse_info().getHouse_id());
				nulldata = (NullDataVo) BaseService.postData(HouseMessage.this.context,
						"http://api.rental-host.example/app/CallBack", NullDataVo.class,
						new JsonTool(HouseMessage.this.context).getParams(null, true, map));
			}
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}

	class OrderDetailHandler extends HandlerHelp {
		private OrderDetailDataVo mOrderdata;

		public OrderDetailHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			if (mOrderdata.getCode().equals("00")) {
				orderInfo = mOrderdata.getData();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			mOrderdata = (OrderDetailDataVo) BaseService.postData(HouseMessage.this.context,
					"http://api.rental-host.example/app/OrderDetail",
					OrderDetailDataVo.class, new JsonTool(
							getApplicationContext()).getParams(order_id, true,
							map));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}
}
