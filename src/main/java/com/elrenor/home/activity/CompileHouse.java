/*
 * Shows the house-editing web page for one house in a WebView and, below it, a native form that
 * can submit edits for the same house. setContent gathers the request values (channel id, stored
 * access token, logged-in user's id and nickname, house_id extra), and setModel loads the page
 * through initView before revealing and wiring the form. Each checkbox toggle keeps one string per
 * amenity or per numbered slot. The submit button makes initData join those strings into comma
 * lists and post them with the typed size and rent through ReStartEditHouse, whose reply code
 * decides whether the screen closes.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.api.LezuUrlApi;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.EditHouseRefData;
import com.elrenor.home.vo.EditHouseRefVo;
import com.elrenor.home.vo.NullDataVo;

/**
 * 签约管理编辑房源WebView
 */
public class CompileHouse extends BaseNewActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {
	/**
	 * Back control of the native form; onClick closes the screen when it is pressed.
	 */
	private RelativeLayout mImg_return;
	private EditText house_edit_area;
	private EditText publish_edit_rent;
	private EditText house_edit_community;
	private EditText house_edit_building;
	private EditText house_edit_unit;
	private EditText house_edit_room;
	/** WebView */
	private View mHomeview;
	private WebView mWebView;
	private CheckBox image_dianshi,image_xiyiji,image_bingxiang,image_yigui,image_kongtiao,image_shuzhuo,image_reshuiqi,image_shafa,image_chuang,image_nuanqi;
	private CheckBox text_day_10,text_day_11,text_day_12,text_day_13;
	private CheckBox text_day_20,text_day_21,text_day_22,text_day_23;
	private CheckBox text_day_30,text_day_31,text_day_32,text_day_33;
	private CheckBox text_day_40,text_day_41,text_day_42,text_day_43;
	private CheckBox text_day_50,text_day_51,text_day_52,text_day_53;
	private CheckBox text_day_60,text_day_61,text_day_62,text_day_63;
	private CheckBox text_day_70,text_day_71,text_day_72,text_day_73;
	/**
	 * One slot per checkbox: a str field holds its amenity label and a day field holds the
	 * two-digit number in its own name while the box is checked, and "" otherwise. All start as
	 * "", matching unchecked boxes before any toggle, and initData reads them only at submit time.
	 */
	private String str1="",str2="",str3="",str4="",str5="",str6="",str7="",str8="",str9="",str10="",
	day_10="",day_11="",day_12="",day_13="",
	day_20="",day_21="",day_22="",day_23="",
	day_30="",day_31="",day_32="",day_33="",
	day_40="",day_41="",day_42="",day_43="",
	day_50="",day_51="",day_52="",day_53="",
	day_60="",day_61="",day_62="",day_63="",
	day_70="",day_71="",day_72="",day_73="";
	/**
	 * Both are rebuilt by initData on every submit from the current slot fields, so they never
	 * carry over an older selection.
	 */
	private String device,face_time;
	private Button btn_release_house;
	private String house_id;
	/**
	 * Request body built by initData just before ReStartEditHouse runs; doTask reads this field,
	 * so it must be set before execute is called.
	 */
	private EditHouseRefVo editHouseRefVo;
	private EditHouseRefData.DataHouse data;
	private EditHouseRefVo.HouseRef houseRef;
	
	
	/*Html*/
	private String uuid;
	private String version;
	private String clientType;
	private String accesstoken;
	private String currentTime;
	private String userId;
	private String nickname;
	/*URL-Compile-House*/
	private RelativeLayout detil_view_return;
	@Override
	public void setupView() {
		
	}

	@Override
	public void setContent() {
		// Uses the same layout as the contract screen; the form inside it stays hidden until
		// setModel makes it visible.
		mHomeview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_client_detil, null);
		uuid=LezuApplication.getInstance().getChannelid();
		version="1.0";
		clientType="3";
		currentTime="";
		SharedPreferences preferences = context.getSharedPreferences(
				"accesstoken", Context.MODE_APPEND);
		// Empty string when no token is stored, which is then sent as an empty accesstoken
		// parameter in the page URL.
		accesstoken = preferences.getString("token", "");
		// Needs a saved login: a null at any step of this chain throws a NullPointerException
		// before the screen is shown.
		userId=SqliteData.getinserten(context).getLoginData().getData().getUserInfo().getDetail().getUser_id();
		nickname=SqliteData.getinserten(context).getLoginData().getData().getUserInfo().getDetail().getNickname();
		// Also read again by initEditData; both reads take the same extra, so the page URL and the
		// submitted form name the same house.
		house_id=getIntent().getStringExtra("house_id");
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
	public boolean getIntentValue() {
		return true;
	}
	@Override
	public void setModel() {
		// Runs first because it builds the page URL from the fields set in setContent, which has
		// to have run before setModel.
		initView();
		// Shows the form below the page (hidden on the other screens of this layout) and looks up its views.
		mHomeview.findViewById(R.id.house_edit_form).setVisibility(View.VISIBLE);
		mImg_return = (RelativeLayout) mHomeview.findViewById(R.id.image_return);
		house_edit_area = (EditText) mHomeview.findViewById(R.id.house_edit_area);
		publish_edit_rent = (EditText) mHomeview.findViewById(R.id.publish_edit_rent);
		house_edit_community = (EditText) mHomeview.findViewById(R.id.house_edit_community);
		house_edit_building = (EditText) mHomeview.findViewById(R.id.house_edit_building);
		house_edit_unit = (EditText) mHomeview.findViewById(R.id.house_edit_unit);
		house_edit_room = (EditText) mHomeview.findViewById(R.id.house_edit_room);
		btn_release_house = (Button) mHomeview.findViewById(R.id.btn_release_house);
		image_dianshi = (CheckBox) mHomeview.findViewById(R.id.image_dianshi);
		image_xiyiji = (CheckBox) mHomeview.findViewById(R.id.image_xiyiji);
		image_bingxiang = (CheckBox) mHomeview.findViewById(R.id.image_bingxiang);
		image_yigui = (CheckBox) mHomeview.findViewById(R.id.image_yigui);
		image_kongtiao = (CheckBox) mHomeview.findViewById(R.id.image_kongtiao);
		image_shuzhuo = (CheckBox) mHomeview.findViewById(R.id.image_shuzhuo);
		image_reshuiqi = (CheckBox) mHomeview.findViewById(R.id.image_reshuiqi);
		image_shafa = (CheckBox) mHomeview.findViewById(R.id.image_shafa);
		image_chuang = (CheckBox) mHomeview.findViewById(R.id.image_chuang);
		image_nuanqi = (CheckBox) mHomeview.findViewById(R.id.image_nuanqi);
		text_day_10 = (CheckBox) mHomeview.findViewById(R.id.text_day_10);
		text_day_11 = (CheckBox) mHomeview.findViewById(R.id.text_day_11);
		text_day_12 = (CheckBox) mHomeview.findViewById(R.id.text_day_12);
		text_day_13 = (CheckBox) mHomeview.findViewById(R.id.text_day_13);
		text_day_20 = (CheckBox) mHomeview.findViewById(R.id.text_day_20);
		text_day_21 = (CheckBox) mHomeview.findViewById(R.id.text_day_21);
		text_day_22 = (CheckBox) mHomeview.findViewById(R.id.text_day_22);
		text_day_23 = (CheckBox) mHomeview.findViewById(R.id.text_day_23);
		text_day_30 = (CheckBox) mHomeview.findViewById(R.id.text_day_30);
		text_day_31 = (CheckBox) mHomeview.findViewById(R.id.text_day_31);
		text_day_32 = (CheckBox) mHomeview.findViewById(R.id.text_day_32);
		text_day_33 = (CheckBox) mHomeview.findViewById(R.id.text_day_33);
		text_day_40 = (CheckBox) mHomeview.findViewById(R.id.text_day_40);
		text_day_41 = (CheckBox) mHomeview.findViewById(R.id.text_day_41);
		text_day_42 = (CheckBox) mHomeview.findViewById(R.id.text_day_42);
		text_day_43 = (CheckBox) mHomeview.findViewById(R.id.text_day_43);
		text_day_50 = (CheckBox) mHomeview.findViewById(R.id.text_day_50);
		text_day_51 = (CheckBox) mHomeview.findViewById(R.id.text_day_51);
		text_day_52 = (CheckBox) mHomeview.findViewById(R.id.text_day_52);
		text_day_53 = (CheckBox) mHomeview.findViewById(R.id.text_day_53);
		text_day_60 = (CheckBox) mHomeview.findViewById(R.id.text_day_60);
		text_day_61 = (CheckBox) mHomeview.findViewById(R.id.text_day_61);
		text_day_62 = (CheckBox) mHomeview.findViewById(R.id.text_day_62);
		text_day_63 = (CheckBox) mHomeview.findViewById(R.id.text_day_63);
		text_day_70 = (CheckBox) mHomeview.findViewById(R.id.text_day_70);
		text_day_71 = (CheckBox) mHomeview.findViewById(R.id.text_day_71);
		text_day_72 = (CheckBox) mHomeview.findViewById(R.id.text_day_72);
		text_day_73 = (CheckBox) mHomeview.findViewById(R.id.text_day_73);
		// Both calls come after all the lookups above, since they dereference the view fields,
		// which are still null until findViewById has filled them.
		initEditData();
		initListener();
	}
	
	
	  class ReStartData extends HandlerHelp{
		 
		private EditHouseRefData mHouseData;
		public ReStartData(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			CompileHouse.this.data = mHouseData.getData();
			CompileHouse.this.data.getDevice();
			CompileHouse.this.data.getFace_time();
		}

		@Override
		public void doTask(Message msg) throws Exception {
			
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			
		}
	}
	
	/**
	 * Collects the form for submission: size and rent are taken as typed text, so blank fields are
	 * sent as empty strings.
	 */
	private void initData() {
		String building_size=house_edit_area.getText().toString();
		String building_rent=publish_edit_rent.getText().toString();
		// Ten slots always give nine commas, with unchecked slots left empty: only TV and bed
		// checked gives "电视,,,,,,,,床,", and nothing checked gives ",,,,,,,,,".
		device=str1+","+str2+","+str3+","+str4+","+str5+","+str6+","+str7+","+str8+","+str9+","+str10;//配套
		// Twenty-eight slots always give 27 commas in a fixed order; only text_day_21 checked
		// gives five commas, then "21", then 22 more commas.
		face_time=day_10+","+day_11+","+day_12+","+day_13+","+day_20+","+day_21+","+day_22+","+day_23
				+","+day_30+","+day_31+","+day_32+","+day_33+","+day_40+","+day_41+","+day_42+","+day_43
				+","+day_50+","+day_51+","+day_52+","+day_53+","+day_60+","+day_61+","+day_62+","+day_63
				+","+day_70+","+day_71+","+day_72+","+day_73;//看房时间
		// The two values read above and the two joined lists come from the form, and the remaining
		// arguments are passed as the fixed values written here.
		editHouseRefVo = new EditHouseRefVo(house_id, building_size, building_rent, "12", null, null, device, face_time,"安居","3");
		// The reply is handled in ReStartEditHouse.updateUI, which shows the server message and
		// may close this screen.
		new ReStartEditHouse(context).execute();
	}
	/**
	 * Copies the address of the house from the intent extras into the form; a missing extra leaves
	 * that field empty.
	 */
	private void initEditData() {
		house_id=getIntent().getStringExtra("house_id");
		house_edit_community.setText(getIntent().getStringExtra("community_name"));
		house_edit_building.setText(getIntent().getStringExtra("building_no"));
		house_edit_unit.setText(getIntent().getStringExtra("unit"));
		house_edit_room.setText(getIntent().getStringExtra("room_no"));
		// Without focus the four address fields cannot be typed into, so only size, rent and the
		// checkboxes can change.
		house_edit_community.setFocusable(false);
		house_edit_building.setFocusable(false);
		house_edit_unit.setFocusable(false);
		house_edit_room.setFocusable(false);
	}
	/**
	 * Every checkbox shares this activity as its handler, and onCheckedChanged tells them apart by
	 * view id; a box without a listener here would never update its slot.
	 */
	private void initListener() {
		mImg_return.setOnClickListener(this);
		image_dianshi.setOnCheckedChangeListener(this);
		image_xiyiji.setOnCheckedChangeListener(this);
		image_yigui.setOnCheckedChangeListener(this);
		image_bingxiang.setOnCheckedChangeListener(this);
		image_dianshi.setOnCheckedChangeListener(this);
		image_kongtiao.setOnCheckedChangeListener(this);
		image_shuzhuo.setOnCheckedChangeListener(this);
		image_reshuiqi.setOnCheckedChangeListener(this);
		image_shafa.setOnCheckedChangeListener(this);
		image_chuang.setOnCheckedChangeListener(this);
		image_nuanqi.setOnCheckedChangeListener(this);
		text_day_70.setOnCheckedChangeListener(this);
		text_day_71.setOnCheckedChangeListener(this);
		text_day_72.setOnCheckedChangeListener(this);
		text_day_73.setOnCheckedChangeListener(this);
		text_day_10.setOnCheckedChangeListener(this);
		text_day_11.setOnCheckedChangeListener(this);
		text_day_12.setOnCheckedChangeListener(this);
		text_day_13.setOnCheckedChangeListener(this);
		text_day_20.setOnCheckedChangeListener(this);
		text_day_21.setOnCheckedChangeListener(this);
		text_day_22.setOnCheckedChangeListener(this);
		text_day_23.setOnCheckedChangeListener(this);
		text_day_30.setOnCheckedChangeListener(this);
		text_day_31.setOnCheckedChangeListener(this);
		text_day_32.setOnCheckedChangeListener(this);
		text_day_33.setOnCheckedChangeListener(this);
		text_day_40.setOnCheckedChangeListener(this);
		text_day_41.setOnCheckedChangeListener(this);
		text_day_42.setOnCheckedChangeListener(this);
		text_day_43.setOnCheckedChangeListener(this);
		text_day_50.setOnCheckedChangeListener(this);
		text_day_51.setOnCheckedChangeListener(this);
		text_day_52.setOnCheckedChangeListener(this);
		text_day_53.setOnCheckedChangeListener(this);
		text_day_60.setOnCheckedChangeListener(this);
		text_day_61.setOnCheckedChangeListener(this);
		text_day_62.setOnCheckedChangeListener(this);
		text_day_63.setOnCheckedChangeListener(this);
		btn_release_house.setOnClickListener(this);
	}
	/**
	 * Loads the web version of the editor for house_id, using the values gathered in setContent.
	 */
	private void initView() {
		mWebView =(WebView)  mHomeview.findViewById(R.id.web_view_new);
		detil_view_return=(RelativeLayout)  mHomeview.findViewById(R.id.detil_view_return);
		detil_view_return.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 
				finish();
			}
		});
		mWebView.requestFocus();
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.getSettings().setAppCacheMaxSize(1024*1024*8);  
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
		mWebView.getSettings().setAppCachePath(appCachePath);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setAppCacheEnabled(true);
		//layout_detil_view
		String url="http://api.rental-app.example/app_h5/house_detail/edit_house.html?";
		// Values are appended without URL encoding; a missing house_id extra becomes the text null
		// in the query.
		String URL =url+"uuid="+uuid+"&version="+version+"&clientType="+clientType+"&currentTime="+currentTime+"&userId="+userId+"&accesstoken="+accesstoken+"&house_id="+house_id+"&openSource="+"nativeApp";
		// base URL only, the full one carries the access token
		Log.d("-----Url---", url);
		mWebView.loadUrl(URL);
		// Returning true from shouldOverrideUrlLoading keeps the WebView from following links, so
		// the page stays on edit_house.html.
		mWebView.setWebViewClient(new WebViewClient() { 
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) { 
				url.split("&");
				return true ; 
			} 
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
  
		});
		// Alerts become toasts; confirm() lets the page's alert() return, and returning true
		// suppresses the WebView's own dialog.
		mWebView.setWebChromeClient(new WebChromeClient(){
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				// Only this exact message closes the screen; the toast below is still shown, since
				// finish() does not stop the rest of this method.
				if(message.equals("编辑房源成功")){
					finish();
				}
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				result.confirm();
				return true;
			}
		});
		
	}
	/**
	 * Posts editHouseRefVo to the edit endpoint and reports the reply; updateUI relies on doTask
	 * having set mUnllData first.
	 */
	class ReStartEditHouse extends HandlerHelp{
		private NullDataVo mUnllData;
		public ReStartEditHouse(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// Code "00" shows the server's message and closes the screen, "01", "02" or "03" only
			// show the message, and any other code shows nothing.
			if(mUnllData.getCode().equals("00")){
				Toast.makeText(CompileHouse.this.context, mUnllData.getErro(), Toast.LENGTH_SHORT).show();
				CompileHouse.this.finish();
			}else if(mUnllData.getCode().equals("01")){
				Toast.makeText(CompileHouse.this.context, mUnllData.getErro(), Toast.LENGTH_SHORT).show();
			}else if(mUnllData.getCode().equals("02")){
				Toast.makeText(CompileHouse.this.context, mUnllData.getErro(), Toast.LENGTH_SHORT).show();
			}else if(mUnllData.getCode().equals("03")){
				Toast.makeText(CompileHouse.this.context, mUnllData.getErro(), Toast.LENGTH_SHORT).show();
			}
		}
		@Override
		public void doTask(Message msg) throws Exception {
			// The body is built by JsonTool from the request object that initData just set.
			mUnllData = (NullDataVo) BaseService.postData(CompileHouse.this.context, LezuUrlApi.EDITHOUSEREF, NullDataVo.class,
					new JsonTool(CompileHouse.this.context).getParams(editHouseRefVo, true, null));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			
		}
		
	}
	/**
	 * Handles the form's back control and its submit button; the WebView's own back control has a
	 * separate listener in initView.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_return:
			finish();
			break;
		case R.id.btn_release_house:
			// Builds the request from the current form state and starts the post.
			initData();
		default:
			break;
		}
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		// Amenity boxes store a fixed label, for example checking image_dianshi sets str1 to "电视"
		// and unchecking it sets str1 back to "".
		case R.id.image_dianshi:
			if(isChecked){
				str1="电视";
			}else{
				str1="";
			} break;
		case R.id.image_xiyiji:
			if(isChecked){
				str2="洗衣机";
			}else{
				str2="";
			} break;
		case R.id.image_bingxiang:
			if(isChecked){
				str3="冰箱";
			}else{
				str3="";
			} break;
		case R.id.image_yigui:
			if(isChecked){
				str4="衣柜";
			}else{
				str4="";
			} break;
			
		case R.id.image_kongtiao:
			if(isChecked){
				str5="空调";
			}else{
				str5="";
			} break;
		case R.id.image_shuzhuo:
			if(isChecked){
				str6="书桌";
			}else{
				str6="";
			} break;
		case R.id.image_reshuiqi:
			if(isChecked){
				str7="热水器";
			}else{
				str7="";
			} break;
		case R.id.image_shafa:
			if(isChecked){
				str8="沙发";
			}else{
				str8="";
			} break;
		case R.id.image_chuang:
			if(isChecked){
				str9="床";
			}else{
				str9="";
			} break;
		case R.id.image_nuanqi:
			if(isChecked){
				str10="暖气";
			}else{
				str10="";
			} break;
			
		// Numbered boxes store the digits of their own name, for example checking text_day_70 sets
		// day_70 to "70", and each of the 28 has its own case below.
		case R.id.text_day_70:
			if(isChecked){
				day_70="70";
			}else{
				day_70="";
			}
			break;
		case R.id.text_day_10:
			if(isChecked){
				day_10="10";
			}else{
				day_10="";
			}
			break;
		case R.id.text_day_20:
			if(isChecked){
				day_20="20";
			}else{
				day_20="";
			}
			break;
		case R.id.text_day_30:
			if(isChecked){
				day_30="30";
			}else{
				day_30="";
			}
			break;
		case R.id.text_day_40:
			if(isChecked){
				day_40="40";
			}else{
				day_40="";
			}
			break;
		case R.id.text_day_50:
			if(isChecked){
				day_50="50";
			}else{
				day_50="";
			}
			break;
		case R.id.text_day_60:
			if(isChecked){
				day_60="60";
			}else{
				day_60="";
			}
			break;
		case R.id.text_day_71:
			if(isChecked){
				day_71="71";
			}else{
				day_71="";
			}
			break;
		case R.id.text_day_11:
			if(isChecked){
				day_11="11";
			}else{
				day_11="";
			}
			break;
		case R.id.text_day_21:
			if(isChecked){
				day_21="21";
			}else{
				day_21="";
			}
			break;
		case R.id.text_day_31:
			if(isChecked){
				day_31="31";
			}else{
				day_31="";
			}
			break;
		case R.id.text_day_41:
			if(isChecked){
				day_41="41";
			}else{
				day_41="";
			}
			break;
		case R.id.text_day_51:
			if(isChecked){
				day_51="51";
			}else{
				day_51="";
			}
			break;
		case R.id.text_day_61:
			if(isChecked){
				day_61="61";
			}else{
				day_61="";
			}
			break;
		case R.id.text_day_72:
			if(isChecked){
				day_72="72";
			}else{
				day_72="";
			}
			break;
		case R.id.text_day_12:
			if(isChecked){
				day_12="12";
			}else{
				day_12="";
			}
			break;
		case R.id.text_day_22:
			if(isChecked){
				day_22="22";
			}else{
				day_22="";
			}
			break;
		case R.id.text_day_32:
			if(isChecked){
				day_32="32";
			}else{
				day_32="";
			}
			break;
		case R.id.text_day_42:
			if(isChecked){
				day_42="42";
			}else{
				day_42="";
			}
			break;
		case R.id.text_day_52:
			if(isChecked){
				day_52="52";
			}else{
				day_52="";
			}
			break;
		case R.id.text_day_62:
			if(isChecked){
				day_62="62";
			}else{
				day_62="";
			}
			break;
		case R.id.text_day_73:
			if(isChecked){
				day_73="73";
			}else{
				day_73="";
			}
			break;
		case R.id.text_day_13:
			if(isChecked){
				day_13="13";
			}else{
				day_13="";
			}
			break;
		case R.id.text_day_23:
			if(isChecked){
				day_23="23";
			}else{
				day_23="";
			}
			break;
		case R.id.text_day_33:
			if(isChecked){
				day_33="33";
			}else{
				day_33="";
			}
			break;
		case R.id.text_day_43:
			if(isChecked){
				day_43="43";
			}else{
				day_43="";
			}
			break;
		case R.id.text_day_53:
			if(isChecked){
				day_53="53";
			}else{
				day_53="";
			}
			break;
		case R.id.text_day_63:
			if(isChecked){
				day_63="63";
			}else{
				day_63="";
			}
			break;
		default:
			break;
		}
	}

}
