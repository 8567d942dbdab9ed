/*
 * Shows one rental listing, identified by the house_id extra, and offers tenant and landlord
 * actions on it. setContent reads the launch extras and binds the views. initData then records a
 * view, shows a progress dialog and fetches the listing. Its success callback fills the page,
 * places the map marker, starts nearby-place searches and requests similar listings. The fetched
 * HouseDetailsData is kept in houseFulldata for the click handlers in onClick. A callback request
 * schedules a follow-up dialog that leads either to a viewing-time picker or to a report form.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bigkoo.pickerview.CustomizedPickerView;
import com.bigkoo.pickerview.CustomizedPickerView.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnCustomzedListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.LookAty;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.FurnitureAdapter;
import com.elrenor.home.adapter.MyImagePagerAdapter;
import com.elrenor.home.adapter.PreViewAdapter;
import com.elrenor.home.adapter.SimilarHouseAdapter;
import com.elrenor.home.tool.GpsTool;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.home.tool.StringUtils;
import com.elrenor.home.util.ChatUtils;
import com.elrenor.home.util.MapPoiSearchUtils;
import com.elrenor.home.util.MyGridView;
import com.elrenor.home.util.MyListView;
import com.elrenor.home.util.UICommonUtil;
import com.elrenor.home.view.ShareDialog;
import com.elrenor.home.widgets.ConnectionLandlordDialog;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.home.widgets.MyCheckBoxDialog;
import com.elrenor.home.widgets.ReportDialog;
import com.elrenor.home.widgets.SelectCallPopuWindow;
import com.elrenor.network.model.BookRequestResult;
import com.elrenor.network.model.CallBackData;
import com.elrenor.network.model.CommonPhrase;
import com.elrenor.network.model.EditCollectData;
import com.elrenor.network.model.HouseDetailsData;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.SimilarHouse;
import com.elrenor.network.model.UserRefInfo;
import com.elrenor.network.rpc.AddreportManager;
import com.elrenor.network.rpc.CallBackRPCManager;
import com.elrenor.network.rpc.CozeRPCManager;
import com.elrenor.network.rpc.EditCollectPRCManager;
import com.elrenor.network.rpc.HouseInfoRPCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.ListModelCallback;
import com.elrenor.network.rpc.SaveHouseStatusRPCManager;
import com.elrenor.network.rpc.SimilarHouseRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Implements OnClickListener so that a single onClick switch, keyed on view id, serves all the
 * views registered in initListener and the popup that is given this activity.
 */
public class HomeDetailActivity extends BaseNewActivity  implements OnClickListener {
	
	private ImageView mBack;
	private SimpleDraweeView mCollect;
	private SimpleDraweeView mShare;
	private TextView mHomeDetail;
	private TextView mSource;
	private TextView mReleaseDate;
	private View mapBackGround;
	private RelativeLayout view1;
	private ViewPager pager,picViewPager;
	private GridView mGridView;
	private TextView text_house_lease_type;
	private TextView text_home_rent;
	private TextView mSize;
	private TextView mFloor;
	private TextView mTime;
	private TextView mStyle;
	private TextView mNs;
	private TextView mdetails;
	private TextView mNum;
	private TextView home_decoration;
	private TextView mBedRoomAmount;
	private RelativeLayout house_landlord_say;
	private TextView home_community;
	private TextView house_community_detail;
	private LinearLayout includeContact,includePublic;
	private LinearLayout landlordEdit,landlordStatus;
	private TextView houseStatusText;
	private TextView houseStatusEdit;
	private TextView landlordName;
	private TextView house_address;
	private TextView nearby_school;
	private TextView nearby_market;
	private TextView nearby_hospital;
	private TextView nearby_bus;
	private RelativeLayout rl_nearby_market;
	private RelativeLayout rl_nearby_hostipal;
	private RelativeLayout rl_nearby_bus;
	private TextView nearby_market_detail;
	private TextView nearby_hospital_detail;
	private TextView nearby_bus_deatail;
	private LinearLayout mchat;
    private LinearLayout mPhone;
    private LinearLayout mSign;
    private MapView houseMap;
    private TextView credit_card_pay;
    private RelativeLayout house_detail_mengceng;
    private ImageView image_button_know;
    private LinearLayout mHouseBook;
    private LinearLayout mLandlord;
    private PopupWindow popupWindow;
    
	/**
	 * Decoration labels indexed directly by the fitment_type code, so that code must be 0, 1 or 2.
	 */
	private String[] fit={"毛坯","简装","精装"};
	private RelativeLayout rlDot;
	/**
	 * Logged-in user id read from DbUtils in setContent. The detail callback compares it with the
	 * listing's master id to decide whether the owner view is shown.
	 */
	private String userId = "";
	
	/**
	 * Direction labels for the 1-based orientation codes: code 1 reads index 0 and code 4 reads
	 * index 3.
	 */
	private String[] orientation = {"东","南","西","北"};
	private MyListView listview_similartity_house;
	private TextView similarity_house_null;
	private String community_id;
    private String lon;
    private String lat;
    private String from;
    private int rent;
    private String bedroom_amount;
    private String size;
    private AMap aMap;
    /**
     * Image count, overwritten by initGrally. With 0, a picture tap shows a toast instead of
     * opening the image browser.
     */
    private int num = 4;
    /**
     * Report checkbox flags, reset to false in AddReport's success callback.
     */
    private boolean CheckBox1 = false;
    private boolean CheckBox2 = false;
    private boolean CheckBox3 = false;
    private boolean CheckBox4 = false;
    /**
     * Listing id taken from the launch intent. It is sent with the detail, view-count,
     * similar-listing, favourite, status, report and callback requests.
     */
    private String house_id;
    /**
     * Copied from the listing's button state. When false the sign button is greyed out and the
     * ll_house_sign tap does nothing.
     */
    private boolean mEnable;
    /**
     * Listing status code passed in by the launcher. The values 0 to 5 choose the status label in
     * the detail callback and the action of the ll_house_status tap.
     */
    private String content;
    /**
     * Listing detail from the server. It stays null until the detail request succeeds, and stays
     * null if the server returns no data.
     */
    private HouseDetailsData houseFulldata;
    /**
     * The listfragment extra, 0 when absent. The value 1 blanks the edit label and sets isNotClick
     * so that edit taps are ignored.
     */
    private int isListFragment;
    private ShareDialog dialog;
    private RelativeLayout mMengcengSign;
    private ImageView mImageIndicateSign;
    /**
     * Picture URL handed to the share dialog. It holds the first listing image once the detail has
     * loaded.
     */
    private String urlPath;
    private LinearLayout mCallLezu;
    private RelativeLayout mCall,mPreview;
    private TextView mDistrictCountyName;
    /**
     * Landlord user id from the launch intent, sent to the profile screen when the avatar is
     * tapped.
     */
    private String mMasterId;
    private SimpleDraweeView mLandlordHeaderIcon;
    private LinearLayout ll_house_activity_sign,ll_house_activity_discount;
    private LinearLayout ll_baitiao_month_pay;//月付
    private LinearLayout mPayHouseRent;//支付房租
    /**
     * Set when isListFragment is 1; while true, the ll_house_edit branch in onClick opens nothing.
     */
    private boolean isNotClick;
	@Override
	public void setModel() {
	}

	@Override
	public void setupView() {
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// houseMap is assigned only in initViews, reached through setContent, so it must already
		// be bound when super.onCreate returns. The MapView also needs onCreate with the saved
		// state before init asks it for its map.
		houseMap.onCreate(savedInstanceState);
		init();
	}
	
	//初始化地图的展示
    private void init() { 
        // Fetches the AMap object only when it is not yet set, so a repeat call reuses the same
        // map.
        if (aMap == null) {
            aMap = houseMap.getMap();
        }
        // Hides the zoom buttons and shows the scale bar on the small embedded map.
        UiSettings mUiSettings =aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setScaleControlsEnabled(true);
    }
    
    
	@Override
	public void setContent() {
	 // The layout must be set before any findViewById call in initViews.
	 setContentView(R.layout.activity_home);
	 userId = DbUtils.getInstance().getVal("login_user_id", String.class);
	 if (getIntent()!=null) {
		//出租的房源house_id
		 house_id = getIntent().getStringExtra("house_id");
		 // Status code for the landlord view. It is null when the extra is missing, and then no
		 // status string matches it.
		 content = getIntent().getStringExtra("content");
		 // Defaults to 0 when the caller did not pass listfragment.
		 isListFragment = getIntent().getIntExtra("listfragment", 0);
		 mMasterId = getIntent().getStringExtra("masterId");
	}
     // Order matters: initData and initListener both use the widgets that initViews binds, and
     // initData also shows the overlay that initViews hides.
     initViews();
     initData();
     initListener();
	}
	
	/**
	 * Parts of the share message, set from the listing in the detail callback and read when the
	 * share button builds its title and text.
	 */
	String houseName;
	String houseSize;
	String houseCount;
	
    //初始化控件
	private void initViews() {
		// Binds the widgets of activity_home, including houseMap, which onCreate uses after this
		// method has run.
		mCollect = (SimpleDraweeView) findViewById(R.id.home_shoucang);
		mShare = (SimpleDraweeView) findViewById(R.id.home_share);
        mBack = (ImageView) findViewById(R.id.iv_home_back);
        mPreview=(RelativeLayout) findViewById(R.id.ll_preview_picture);
        picViewPager=(ViewPager) findViewById(R.id.vp_preview_pic);
        includeContact=(LinearLayout) findViewById(R.id.include_contact);
        includePublic=(LinearLayout) findViewById(R.id.include_public);
        landlordEdit=(LinearLayout) findViewById(R.id.ll_house_edit);
        landlordStatus=(LinearLayout) findViewById(R.id.ll_house_status);
        houseStatusText=(TextView) findViewById(R.id.tv_house_status);
        houseStatusEdit=(TextView) findViewById(R.id.tv_public_edit);
        landlordName=(TextView) findViewById(R.id.tv_home_landlordname);
       
        mCallLezu = (LinearLayout) findViewById(R.id.ll_call_lezu);
        mchat = (LinearLayout) findViewById(R.id.ll_house_coze);
        mPhone = (LinearLayout) findViewById(R.id.ll_house_call);
        mSign = (LinearLayout) findViewById(R.id.ll_house_sign);
        rlDot = (RelativeLayout) findViewById(R.id.rl_home_dot);
        mHomeDetail = (TextView) findViewById(R.id.text_house_community_name);
        mSource = (TextView) findViewById(R.id.text_house_source);
        mReleaseDate = (TextView) findViewById(R.id.text_house_release_date);
        ll_baitiao_month_pay = (LinearLayout) findViewById(R.id.ll_baitiao_month_pay);
        mPayHouseRent = (LinearLayout) findViewById(R.id.ll_pay_house_rent);
        mapBackGround=findViewById(R.id.view_home_background);
        view1=(RelativeLayout) findViewById(R.id.home_detail_map);
        houseMap=(MapView) findViewById(R.id.mv_detail_map);
        homeName=(TextView) findViewById(R.id.tv_home_communityname);
        homeAddress=(TextView) findViewById(R.id.tv_home_address);
        pager=(ViewPager) findViewById(R.id.home_pager);
        text_house_lease_type = (TextView) findViewById(R.id.home_lease_type);
        text_home_rent = (TextView) findViewById(R.id.text_home_rent);
        mBedRoomAmount = (TextView) findViewById(R.id.text_house_bedroom_amount);
        // The grid is cast as MyGridView. Turning focus off keeps the grid from taking focus from
        // the surrounding layout.
        mGridView = (MyGridView) findViewById(R.id.gridview_item);
        mGridView.setFocusable(false);
        mSize = (TextView) findViewById(R.id.home_area);
        mFloor = (TextView) findViewById(R.id.home_floor);
        mTime = (TextView) findViewById(R.id.home_checktime);
        mNs = (TextView) findViewById(R.id.home_ns);
        mdetails = (TextView) findViewById(R.id.home_details);
        mNum = (TextView) findViewById(R.id.home_nums);
        home_decoration = (TextView) findViewById(R.id.home_decoration);
        house_landlord_say = (RelativeLayout) findViewById(R.id.house_landlord_say);
        home_community = (TextView) findViewById(R.id.text_home_community);
        house_community_detail = (TextView) findViewById(R.id.text_house_community_detail);
        // Html.fromHtml with a u tag renders the link-style label underlined; the same is done for
        // the three nearby-place detail labels below.
        house_community_detail.setText(Html.fromHtml("<u>" +"点击查看小区详情"+ "</u>"));
        house_address = (TextView) findViewById(R.id.text_house_address);
        nearby_school = (TextView) findViewById(R.id.text_nearby_school);
        rl_nearby_market = (RelativeLayout) findViewById(R.id.rl_nearby_market);
        nearby_market_detail = (TextView) findViewById(R.id.text_nearby_market_detail);
        nearby_market_detail.setText(Html.fromHtml("<u>" +"查看详情 >"+ "</u>"));
        nearby_market = (TextView) findViewById(R.id.text_nearby_market);
        rl_nearby_hostipal = (RelativeLayout) findViewById(R.id.rl_nearby_hospital);
        nearby_hospital_detail = (TextView) findViewById(R.id.text_nearby_hospital_detail);
        nearby_hospital_detail.setText(Html.fromHtml("<u>" +"查看详情 >"+ "</u>"));
        nearby_hospital = (TextView) findViewById(R.id.text_nearby_hospital);
        rl_nearby_bus = (RelativeLayout) findViewById(R.id.rl_nearby_bus);
        nearby_bus_deatail = (TextView) findViewById(R.id.text_nearby_bus_detail);
        nearby_bus_deatail.setText(Html.fromHtml("<u>" +"查看详情 >"+ "</u>"));
        nearby_bus = (TextView) findViewById(R.id.text_nearby_bus);
        listview_similartity_house = (MyListView) findViewById(R.id.listview_similarity_house);
        listview_similartity_house.setFocusable(false);
       
        similarity_house_null = (TextView) findViewById(R.id.textview_similarity_house_null);
        // The empty-state text stays hidden until initSimilarData gets an empty or null list back.
        similarity_house_null.setVisibility(View.GONE);
        mMengcengSign = (RelativeLayout) findViewById(R.id.rl_mengcneng_sign);
        // The sign overlay starts hidden; initData shows it once, on the first visit outside
        // landlord mode.
        mMengcengSign.setVisibility(View.GONE);
        mImageIndicateSign = (ImageView) findViewById(R.id.image_indicate_sign);
        // Builds the booking time picker now, so it already exists when the callback follow-up
        // dialog opens it.
        setupTimePopWindow();
        mLandlordHeaderIcon = (SimpleDraweeView) findViewById(R.id.lanlord_header_icon);
        mDistrictCountyName = (TextView) findViewById(R.id.text_house_district_county);
        ll_house_activity_sign = (LinearLayout) findViewById(R.id.ll_house_activity_sign);
        ll_house_activity_discount = (LinearLayout) findViewById(R.id.ll_house_activity_discount);
        rl_house_pay_rent = (RelativeLayout) findViewById(R.id.rl_house_pay_rent);
	}
	private TextView homeName;
	private TextView homeAddress;
	//监听
	private void initListener() {
		// Routes these views to onClick. The home_spoor view gets its listener later, in the
		// detail callback, and only when the landlord screen is not on display.
		mMengcengSign.setOnClickListener(this);
		mImageIndicateSign.setOnClickListener(this);
		ll_baitiao_month_pay.setOnClickListener(this);
		rl_nearby_market.setOnClickListener(this);
		rl_nearby_hostipal.setOnClickListener(this);
		rl_nearby_bus.setOnClickListener(this);
		nearby_bus_deatail.setOnClickListener(this);
		nearby_hospital_detail.setOnClickListener(this);
		nearby_market_detail.setOnClickListener(this);
		house_community_detail.setOnClickListener(this);
        mchat.setOnClickListener(this);
        mPhone.setOnClickListener(this);
        mSign.setOnClickListener(this);
        mapBackGround.setOnClickListener(this);
        landlordEdit.setOnClickListener(this);
        landlordStatus.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mCollect.setOnClickListener(this);
        mCallLezu.setOnClickListener(this);
        mPayHouseRent.setOnClickListener(this);
        mLandlordHeaderIcon.setOnClickListener(this);
        ll_house_activity_sign.setOnClickListener(this);
        ll_house_activity_discount.setOnClickListener(this);
	}
	
	//添加浏览量
	private void addBrowseListAndTimes(String house_id){
		// Records a view of this listing on the server. Success only logs; an error toasts the
		// message followed by the code.
		new HouseInfoRPCManager(HomeDetailActivity.this).addBrowseListAndTimes(house_id, new SingleModelCallback<String>(){

			@Override
			public void onSucc(String data) {
			LogUtils.d("HomeDetailActivity******添加浏览量***********"+data);
			}
			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(HomeDetailActivity.this, errorMsg+errorCode, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(HomeDetailActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
				
			}
		});
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Forwards the bundle so that the MapView can save its own state alongside the activity's.
		houseMap.onSaveInstanceState(outState);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The MapView must receive each lifecycle callback of the activity; onResume, onPause and
		// onDestroy are forwarded the same way.
		houseMap.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		houseMap.onPause();
		// Drops the pending callback dialog so it does not pop up while the page is off screen,
		// and releases the call button that the dropped runnable would have released.
		mHandler.removeCallbacks(delayedThread);
		// Without this reset, a removed delayedThread would leave isCall true, and the call button
		// in the connection dialog would stay blocked.
		isCall = false;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		houseMap.onDestroy();
	}
	
	private RelativeLayout rl_house_pay_rent;
	private void initData() {

		// First-run sign overlay. The int number in the sign preferences goes from 0 to 1 when the
		// overlay is shown, so it appears once. commit writes the value synchronously, and only
		// while the landlord screen is not on display.
		if (!LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
			// 获取SharedPreferences对象
			Context ctx = HomeDetailActivity.this;
			SharedPreferences sp = ctx.getSharedPreferences("sign",
					Context.MODE_PRIVATE);
			// 读取数据
			int number = sp.getInt("number", 0);
			if (number == 0) {
				mMengcengSign.setVisibility(View.VISIBLE);
				// 获取SharedPreferences对象
				Context context = HomeDetailActivity.this;
				SharedPreferences signSp = context.getSharedPreferences("sign",
						Context.MODE_PRIVATE);
				Editor editor = signSp.edit();
				editor.putInt("number", 1);
				editor.commit();
			}
		}
		
		// The pay-rent row is shown only to tenants, meaning when the landlord screen is not on
		// display.
		if (!LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
			rl_house_pay_rent.setVisibility(View.VISIBLE);
		}
		
		// The view is counted before the detail request, so it is recorded even if loading the
		// details fails.
		addBrowseListAndTimes(house_id);
			
    // The progress dialog is dismissed when the request succeeds or fails.
    LoadingTool.showProgressDialog(this);	
    // Main load. Each callback path dismisses the progress dialog first, and the success path
    // fills the page from the returned HouseDetailsData.
    new HouseInfoRPCManager(this).getHouseDetails(house_id, new SingleModelCallback<HouseDetailsData>(){

		private FurnitureAdapter mFurnitureAdapter;

		@Override
		public void onSucc(HouseDetailsData data) {
			// Dismissing comes first so that the dialog also closes on the null-data early return
			// below.
			LoadingTool.dismissLoading(HomeDetailActivity.this);
			houseFulldata = data;
			if(houseFulldata == null) {
				Toast.makeText(HomeDetailActivity.this,
						"抱歉，暂无房屋信息！！！", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if(data != null){
				LogUtils.i("homeDetailActivity:"+data.toString());
				List<String> houseurllist=new ArrayList<String>();
				//保存图片
				if(data.getHouseUrls()!=null){
				for (int i = 0; i < data.getHouseUrls().size(); i++) {
					urlPath=data.getHouseUrls().get(0).getUrl();
					houseurllist.add(data.getHouseUrls().get(i).getUrl());
				}
				}
				community_id = houseFulldata.getCommunity_id();
				houseName = data.getCommunity_name();
				houseSize = data.getBuild_size();
				houseCount = data.getBedroom_amount();
				// Adds one dot per image to rlDot and fills dotList, which the pager listener in
				// initGrally recolours on each page change.
				getDotView(houseurllist,rlDot,dotList);
				initGrally(houseurllist);
				//房源名称
				mHomeDetail.setText(data.getCommunity_name()==null?"":data.getCommunity_name());
				//位置
				if(data.getDistrict_name()!=null || data.getCounty()!=null){
				 // A district of A and a county of B give " (A - B区)". With only the county the
				 // text is " (B区)", and with only the district it is " (A - )".
				 mDistrictCountyName.setText(" ("+
                         (data.getDistrict_name()==null?"":data.getDistrict_name()+" - ") +
                         (data.getCounty()==null?"":data.getCounty()+"区") +")"
                         );
                }
				// A rent of 3000 is shown as ￥3000/月.
				text_home_rent.setText(String.valueOf(data.getRent())==null?"":"￥"+String.valueOf(data.getRent())+"/月");
				// With no icon path, an empty URI is passed, so the avatar shows no picture.
				mLandlordHeaderIcon.setImageURI(Uri.parse((data.getIconPath() == null)?"":data.getIconPath()));
				mSource.setText(data.getSource()==null?"":data.getSource());
				mReleaseDate.setText(data.getRelease_date()==null?"":data.getRelease_date());
				// Joins county, district and street address with no separators, skipping any part
				// that is null.
				house_address.setText((data.getCounty()==null?"":data.getCounty())+
						(data.getDistrict_name()==null?"":data.getDistrict_name())+
						(data.getAddress()==null?"":data.getAddress()));

				// 是否合租
				if(!StringUtils.isEmpty(data.getIs_hezu())){
					// Lease-type codes 0, 1, 2, 3 and 9 each choose a label. Any other code leaves
					// the view's existing text unchanged.
					switch(Integer.valueOf(data.getIs_hezu())){
						case 0: 
							text_house_lease_type.setText("整租");
							break;
						case 1:	
							text_house_lease_type.setText("主卧");
							break;
						case 2:	
							text_house_lease_type.setText("次卧");
							break;
						case 3:	
							text_house_lease_type.setText("隔断间");
							break;
						case 9:	
							text_house_lease_type.setText("其它合租");
							break;
						default:	
							break;
					}
				}
				
				home_community.setText(data.getCommunity_name()==null?"":data.getCommunity_name());
				// A bedroom amount of 2 is shown as 2居; a null amount gives empty text.
				mBedRoomAmount.setText(data.getBedroom_amount()==null?"":data.getBedroom_amount()+"居");
				mSize.setText(data.getBuild_size()==null?"":data.getBuild_size()+"㎡");
				// Floor 5 of 18 is shown as 5/18层.
				mFloor.setText(data.getFloor()+"/"+data.getFloor_total()+"层");
				
				// With no check-in time, the placeholder 待定 is shown.
				if(TextUtils.isEmpty(data.getCheck_in_time())) {
					mTime.setText("待定");
				}else {
					mTime.setText(data.getCheck_in_time());
				}
				
				// An empty orientation shows 暂无. Otherwise the comma-separated codes are mapped to
				// direction labels in order.
				if("".equals(data.getOrientation())){
					mNs.setText("暂无");
				}else{
					String [] aa = data.getOrientation().split(",");
					StringBuilder sb = new StringBuilder();//将房屋朝向改为list
					for (int i = 0; i < aa.length; i++) {
						// Code c reads orientation[c-1], so "2,4" gives 南北.
						String st = orientation[Integer.valueOf(aa[i])-1];
						sb.append(st);
					}
					// A single direction gets 向 appended, so "1" gives 东向, while two or more
					// directions are shown joined as they are.
					if (sb.length()==1){
						mNs.setText(sb.toString()+"向");
					}else{
						mNs.setText(sb.toString());
					}
					
				}
				// The fitment code indexes fit directly; a null code leaves the decoration text
				// unchanged.
				if(data.getFitment_type()!=null)
				 home_decoration.setText(fit[Integer.valueOf(data.getFitment_type())]);
				 mNum.setText(data.getHouse_id());
				 // The device string is a comma-separated list; each piece becomes one cell of the
				 // furniture grid through FurnitureAdapter.
				 if (!data.getDevice().equals("")&&!data.getDevice().equals("")) {
					 String [] aa = data.getDevice().split(",");
					 Log.d("aa", aa[0]+"");
					 ArrayList<String> mArrayList = new ArrayList<String>();
					 if (!"".equals(aa)) {		
						   for (int i = 0; i < aa.length; i++) {
						    mArrayList.add(aa[i]);
						   }
						   mFurnitureAdapter = new FurnitureAdapter(HomeDetailActivity.this, mArrayList);
						   mGridView.setAdapter(mFurnitureAdapter);
						  }
					}
				//房东推荐
				if(StringUtils.isEmpty( data.getDesc())){
					house_landlord_say.setVisibility(View.GONE);
					mdetails.setVisibility(View.GONE);
				}else{
					mdetails.setText("　　"+data.getDesc());
				}
				// 经纬度
				lat= data.getBaidu_la();
				// The coordinate strings are kept in fields because the map, nearby-place and
				// similar-listing code read them later.
				lon=  data.getBaidu_lo();
				Log.e("--经纬度--", "lat=="+lat+"---lon=="+lon);
				// The string "0" for either coordinate hides the whole map block. Otherwise the
				// point goes through GpsTool.bdToGg before it is placed on the AMap.
				if(!lat.equals("0")&&!lon.equals("0")){
				homeName.setText(data.getCommunity_name());
				homeAddress.setText((data.getCounty()==null?"":data.getCounty())+(data.getDistrict_name()==null?"":data.getDistrict_name())+(data.getCommunity_name()==null?"":data.getCommunity_name()));
				
				if(!lat.equals("0")&&!lon.equals("0")){
				LatLng latLng = GpsTool.bdToGg(Double.valueOf(lat), Double.valueOf(lon));
				aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                // An anchor of 0.5 by 0.5 centres the marker icon on the point.
                aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                         .position(latLng)
                         .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)));
				}
				// Zoom level 15 is applied after centring, so the camera ends on the listing at
				// that zoom.
				aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
				}else{
					view1.setVisibility( View.GONE);
				}
				// 获取附近小学，中学
				if (!StringUtils.isEmpty(data.getPrimary_middle_school())) {
					nearby_school.setText(data.getPrimary_middle_school());

				} else {
					nearby_school.setText("暂无中小学！");
				}

				// 查看附近商场
				MapPoiSearchUtils.PioSearch(HomeDetailActivity.this,
						Double.valueOf(data.getBaidu_la()),
						Double.valueOf(data.getBaidu_lo()), "", "商场", "北京",
						nearby_market);

				// 查看附近医院
				MapPoiSearchUtils.PioSearch(HomeDetailActivity.this,
						Double.valueOf(data.getBaidu_la()),
						Double.valueOf(data.getBaidu_lo()), "", "医院", "北京",
						nearby_hospital);

				// 查看附近公交
				MapPoiSearchUtils.PioSearch(HomeDetailActivity.this,
						Double.valueOf(data.getBaidu_la()),
						Double.valueOf(data.getBaidu_lo()), "", "公交", "北京",
						nearby_bus);


				// These fields must be set before initSimilarData, which sends lat, lon, rent and
				// bedroom_amount in its request.
				from = data.getDistrict_name();
				rent = data.getRent();
				bedroom_amount = data.getBedroom_amount();
				size = data.getBuild_size();

				// 获取相似数据
				initSimilarData();
				// The server's button state decides whether signing is allowed. A disabled button
				// is painted opaque grey.
				mEnable = data.getBtn_state().isEnable();
				if(!mEnable) {
					mSign.setBackgroundColor(0xff808080);
				}
					houseName = data.getCommunity_name();
					houseSize = data.getBuild_size();
					houseCount = data.getBedroom_amount();
				// 房东/租客名字	
				if(!StringUtils.isEmpty(data.getIs_hezu())){
					if(Integer.valueOf(data.getIs_hezu())==0){
						landlordName.setText("房东•"+data.getNickname());
				    }else{
				    	landlordName.setText("合租客•"+data.getNickname());
				    }
				}
				Log.e("--fav--", data.isFav()+"");
				// Chooses between the two favourite icon URIs based on the listing's saved
				// favourite flag.
				mCollect.setImageURI(data.isFav()? haveCollect: collect);
				data.getUser_id();
				SimpleDraweeView mSpoor = (SimpleDraweeView) findViewById(R.id.home_spoor);
				// In landlord mode the history and favourite icons are made invisible, and the
				// history icon gets no click listener.
				if (LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
					mSpoor.setVisibility(View.INVISIBLE);
					mCollect.setVisibility(View.INVISIBLE);
				} else {
					mCollect.setVisibility(View.VISIBLE);
					mSpoor.setVisibility(View.VISIBLE);
					mSpoor.setOnClickListener(HomeDetailActivity.this);
				}
					//房东打开租客端看到的是编辑信息
					if (data != null) {
						// The owner of the listing sees no contact bar and no favourite icon. In
						// landlord mode they see the publish bar with status and edit controls
						// instead.
						if (data.getMaster_id().equals(userId)) {
							includeContact.setVisibility(View.INVISIBLE);
							mCollect.setVisibility(View.GONE);
							// 判断房东端界面是否已经打开
							if (LezuApplication.getInstance()
									.isLandlordActivityOnDisplay()) {
								includePublic.setVisibility(View.VISIBLE);
								// Status codes: 0 gives a blank label, 1 gives 下架, 2 or 3 give 上架,
								// and 4 or 5 give 审核中. Any other value, including a missing extra,
								// shows the listing address.
								if ("0".equals(content)) {
									houseStatusText.setText("");
								} else if ("1".equals(content)) {
									houseStatusText.setText("下架");
								} else if ("2".equals(content) || "3".equals(content)) {
									houseStatusText.setText("上架");
								} else if ("4".equals(content) || "5".equals(content)) {
									houseStatusText.setText("审核中");
								} else {
									houseStatusText.setText(data.getAddress());
								}

								// Launched from a list, the edit label is blanked and isNotClick
								// blocks the edit action.
								if (isListFragment == 1) {
									houseStatusEdit.setText("");
									isNotClick = true;
								} else {
									houseStatusEdit.setText("编辑信息");
								}

							} else if (!LezuApplication.getInstance()
									.isLandlordActivityOnDisplay()) {
								includeContact.setVisibility(View.VISIBLE);
							}

						}
					}
					
					// The activity list is read by position: entry 0 is the sign-up banner and
					// entry 1 is the discount banner, which is shown only when the list holds a
					// second entry.
					if (houseFulldata.getActivity() != null) {
							if (houseFulldata.getActivity().get(0) != null) {
								ll_house_activity_sign.setVisibility(View.VISIBLE);
							}
							if (houseFulldata.getActivity().size() > 1 && houseFulldata.getActivity().get(1) != null) {
								ll_house_activity_discount.setVisibility(View.VISIBLE);
							}
					}
				
			}
			
		}
		
		@Override
		public void onError(String errorCode, String errorMsg) {
			LoadingTool.dismissLoading(HomeDetailActivity.this);
			Toast.makeText(HomeDetailActivity.this, errorMsg+errorCode, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onNetError(Throwable e) {
			LoadingTool.dismissLoading(HomeDetailActivity.this);
			Toast.makeText(HomeDetailActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
		}
    	
    });
	}
	
	/**initSimilarData<br/>
	 * 获取相似数据<br/>
	 */
	private void initSimilarData() {
		new SimilarHouseRPCManager(HomeDetailActivity.this).getSimilarHouseList(lat, lon, String.valueOf(rent), bedroom_amount,house_id , new ListModelCallback<SimilarHouse>(){

			@Override
			public void onSuccWithListResult(List<SimilarHouse> data) {
			if(data!=null&&data.size()>=1){
				SimilarHouseAdapter adapter = new SimilarHouseAdapter(HomeDetailActivity.this, data);
				listview_similartity_house.setAdapter(adapter);
				LogUtils.d("HomeDetailActivity类似数据"+data);
			}else{
				similarity_house_null.setVisibility(View.VISIBLE);
			}
			}
			@Override
			
			public void onError(String errorCode, String errorMsg) {
				LogUtils.d("HomeDetailActivity类似数据"+errorCode+errorMsg);
			}
			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(HomeDetailActivity.this, "网络连接错误，请检查网络！", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * 举报
	 * @param to_id
	 * @param report_type
	 * @param report_text
	 * @param house_id
	 * @param call_id
	 */
	private void AddReport(String to_id, String report_type,
			String report_text, String house_id, String call_id) {
		new AddreportManager(HomeDetailActivity.this).getAddreportRequest(
				to_id, report_type, report_text, house_id, call_id,
				new ICallback<NullData>(){

			@Override
			public void onSucc(NullData data) {
				Toast.makeText(HomeDetailActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
				CheckBox1 = false;
				CheckBox2 = false;
				CheckBox3 = false;
				CheckBox4 = false;
			}

			@Override
			public void onSuccWithListResult(List<NullData> data) {
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(HomeDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(HomeDetailActivity.this, "网络错误，请检查网络！!!!", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	public void loginNow() {
		// Opens DialogActivity as a login prompt, with its title, message and button texts and
		// dialog type 1 passed as extras.
		Intent intent1 = new Intent(HomeDetailActivity.this, DialogActivity.class);
		intent1.putExtra("msg", "马上登录开启极速找房之旅");
		
		intent1.putExtra("title", "您还没有登陆");
		
		intent1.putExtra("agree", "立即登陆");
		intent1.putExtra("refuse", "取消");
		intent1.putExtra("CODE_SHOW_DIALOG_TYPE", 1);
		startActivity(intent1);
	}
	private ConnectionLandlordDialog connectionLandlordDialog;
	@Override
	public void onClick(View v) {
		// Any tap first closes the popup window, if one is open, before its own action runs.
		hidePopuwindow();
		switch (v.getId()) {
		case R.id.iv_home_back://返回
			finish();
			break;

		case R.id.home_spoor:// 房客浏览记录
			// A stored login_login value of 2 lets the action go ahead. A missing or different
			// value opens the login prompt instead.
			if (DbUtils.getInstance().getVal("login_login", Integer.class) != null
					&& DbUtils.getInstance().getVal("login_login", Integer.class) == 2) {
				Intent lookIntent = new Intent(HomeDetailActivity.this,LookAty.class);
				startActivity(lookIntent);
			} else {
				loginNow();
			}
			break;
			
			
		case R.id.image_indicate_sign://关闭蒙层签约效果
			mMengcengSign.setVisibility(View.GONE);
			break;
		case R.id.lanlord_header_icon:
			//房东的头像身份证等信息
			if (DbUtils.getInstance().getVal("login_login", Integer.class) != null
					&& DbUtils.getInstance().getVal("login_login", Integer.class) == 2) {
				// Opens the landlord's profile using mMasterId from the launch intent, not the
				// master id of the loaded listing.
				Intent landLordInfointent = new Intent(context, OthersDatumAty.class);
				landLordInfointent.putExtra("user_id", mMasterId);
				startActivity(landLordInfointent);
			} else {
				loginNow();
			}
			break;
		
		case R.id.ll_house_activity_sign://第一个活动
			if(houseFulldata.getActivity()!=null&&houseFulldata.getActivity().get(0)!=null&&houseFulldata.getActivity().get(0).getUrl()!=null){
				Intent signIntent=new Intent(HomeDetailActivity.this, AppsAcitivity.class);
				signIntent.putExtra("url", "http://"+houseFulldata.getActivity().get(0).getUrl());
				startActivity(signIntent);
			}
			
			break;
			
		case R.id.ll_house_activity_discount://第二个活动
			// The second activity entry is read at index 1 and opened the same way as the first.
			if(houseFulldata.getActivity()!=null&&houseFulldata.getActivity().get(1)!=null&&houseFulldata.getActivity().get(1).getUrl()!=null){
				Intent discountIntent=new Intent(HomeDetailActivity.this, AppsAcitivity.class);
				discountIntent.putExtra("url", "http://"+houseFulldata.getActivity().get(1).getUrl());
				startActivity(discountIntent);
			}
			
			break;
		case R.id.ll_baitiao_month_pay://月付
			// In this guard only a stored value other than 2 opens the login prompt; a missing
			// value goes straight to BlankProcessAty.
			if(DbUtils.getInstance().getVal("login_login", Integer.class)!=null
					&&DbUtils.getInstance().getVal("login_login", Integer.class)!=2){
				loginNow();
			}else{
			Intent payIntent=new Intent(HomeDetailActivity.this,BlankProcessAty.class);
			startActivity(payIntent);
			}
			break;
		case R.id.ll_pay_house_rent://支付房租
			if (DbUtils.getInstance().getVal("login_login", Integer.class) != null
					&& DbUtils.getInstance().getVal("login_login", Integer.class) == 2) {
				Intent payHouseRentIntent = new Intent(HomeDetailActivity.this,PayHouseRentActivity.class);
				startActivity(payHouseRentIntent);
			} else {
				loginNow();
			}
			break;
		case R.id.text_house_community_detail://小区详情
			// The village detail opens only after the detail load has set community_id.
			if(!TextUtils.isEmpty(community_id)){
				Intent viliageintent=new Intent(HomeDetailActivity.this, VillageDetailActivity.class);
				viliageintent.putExtra("community_id", houseFulldata.getCommunity_id());
				Log.e("aaaaaa", houseFulldata.getCommunity_id());
				viliageintent.putExtra("house_id", houseFulldata.getHouse_id());
				context.startActivity(viliageintent);
			}
			break;
		case R.id.view_home_background://地图弹层
			// The full map screen needs both coordinate strings to be non-empty; otherwise a toast
			// says no detailed location is recorded.
			if (TextUtils.isEmpty(lat)||TextUtils.isEmpty(lon)) {
				Toast.makeText(this, "暂未收录详细位置", Toast.LENGTH_SHORT).show();
			}else {
				Intent intent = new Intent(HomeDetailActivity.this,MapShowActivity.class);
				intent.putExtra("lat", lat);
				intent.putExtra("lon", lon);
				intent.putExtra("communityName", houseFulldata.getCommunity_name());
				startActivity(intent);
			}
			break;

		// The row and its detail label share one branch. Each of the three nearby-place branches
		// differs only in searchType and in the title suffix.
		case R.id.rl_nearby_market:// 附近商场
		case R.id.text_nearby_market_detail:
			
			if (TextUtils.isEmpty(lat)||TextUtils.isEmpty(lon)) {
				Toast.makeText(this, "暂未收录详细位置", Toast.LENGTH_SHORT).show();
			}else {
			Intent intent = new Intent(HomeDetailActivity.this,MapShowActivity.class);
			intent.putExtra("lat", lat);
			intent.putExtra("lon", lon);
			intent.putExtra("searchType", "market");
			intent.putExtra("communityName", houseFulldata.getCommunity_name()+"附近商场");
			startActivity(intent);}
			break;

		case R.id.rl_nearby_hospital:// 附近医院
		case R.id.text_nearby_hospital_detail:
			
			if (TextUtils.isEmpty(lat)||TextUtils.isEmpty(lon)) {
				Toast.makeText(this, "暂未收录详细位置", Toast.LENGTH_SHORT).show();
			}else {
			Intent intent = new Intent(HomeDetailActivity.this,MapShowActivity.class);
			intent.putExtra("lat", lat);
			intent.putExtra("lon", lon);
			intent.putExtra("searchType", "hospital");
			intent.putExtra("communityName", houseFulldata.getCommunity_name()+"附近医院");
			startActivity(intent);}
			break;

		case R.id.rl_nearby_bus:// 附近公交
		case R.id.text_nearby_bus_detail:
			
			if (TextUtils.isEmpty(lat)||TextUtils.isEmpty(lon)) {
				Toast.makeText(this, "暂未收录详细位置", Toast.LENGTH_SHORT).show();
			}else {
			Intent intent = new Intent(HomeDetailActivity.this,MapShowActivity.class);
			intent.putExtra("lat", lat);
			intent.putExtra("lon", lon);
			intent.putExtra("searchType", "bus");
			intent.putExtra("communityName", houseFulldata.getCommunity_name()+"附近公交");
			startActivity(intent);}
			break;
		case R.id.home_share://  分享		
			String url="" ;
			// Sharing does nothing before the listing has loaded.
			if (houseFulldata == null) {
				break;
			}
			url = "http://api.rental.example//h5/House/HouseDetail?house_id=" + houseFulldata.getHouse_id();
			// The title and text are built from houseName, houseSize and houseCount. A size of 80
			// and a count of 2 give …80平米2居, followed in the text by the monthly rent.
			shareTitle = "我在安居找了一套好房子，大家帮我看看,"+houseName+houseSize+"平米"+houseCount+"居" ;
			shareContent = houseName+houseSize+"平米"+houseCount+"居," +rent+ "元每月，直联房东没有中介，房租还能按月付，快帮我看看。" ;
			dialog = new ShareDialog(HomeDetailActivity.this, shareTitle, shareContent, url, urlPath, 1);
			dialog.show();
			break;
		case R.id.home_shoucang://  收藏

			if (houseFulldata == null) {
				break;
			}
			// Sends the opposite of the current favourite flag: "0" removes the favourite and "1"
			// adds it. The flag and icon change only in setEditCollect's success callback.
			if(houseFulldata.isFav()){
				setEditCollect("0");
			}else{
				setEditCollect("1");
			}
			
			break;

		case R.id.rl_call:// 黑色空白处	
		case R.id.rl_call_cancle:// 取消按钮		
			// Both the dark backdrop and the cancel button hide the mCall panel.
			mCall.setVisibility(View.GONE);
			break;

		case R.id.rl_call_lezu:// 打电话给客服		
			String telephoneNumber = "4001234567";
			// ACTION_DIAL opens the dialer with the number filled in and does not place the call.
			Intent telephoneIntent = new Intent(Intent.ACTION_DIAL);
			telephoneIntent.setData(Uri.parse("tel:" + telephoneNumber));
			telephoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(telephoneIntent);
			break;
		case R.id.ll_call_lezu:// 弹层		
			if (DbUtils.getInstance().getVal("login_login", Integer.class) != null
					&& DbUtils.getInstance().getVal("login_login", Integer.class) == 2) {
				// The call-selection popup gets this activity as its click listener, so its
				// buttons come back through this switch.
				SelectCallPopuWindow selectCallPopuWindow = new SelectCallPopuWindow(context,this);
				selectCallPopuWindow.showAtLocation(mCallLezu,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
			} else {
				loginNow();
			}
			
			break;
		case R.id.ll_house_coze:// 聊天
			if (DbUtils.getInstance().getVal("login_login", Integer.class) != null
					&& DbUtils.getInstance().getVal("login_login", Integer.class) == 2) {
				// Opens the dialog that offers a callback or a chat with the landlord.
				showConnetionDialog();
			} else {
				loginNow();
			}
			
			break;
		case R.id.ll_house_call:// 帮我预约看房		
			if (houseFulldata == null) {
				break;
			}
			if (DbUtils.getInstance().getVal("login_login", Integer.class) != null
					&& DbUtils.getInstance().getVal("login_login", Integer.class) == 2) {
				// Passes the whole loaded listing to the booking screen.
				Intent bookIntent=new Intent(HomeDetailActivity.this, HelpMeBookHouseActivity.class);
				bookIntent.putExtra("houseFulldata", houseFulldata);
				startActivity(bookIntent);
			} else {
				loginNow();
			}
			
			break;
		case R.id.ll_house_sign:// 直接签约看房
			if (houseFulldata == null) {
				break;
			}
			String masterId=houseFulldata.getMaster_id();
			String userId=LezuApplication.getInstance().getUser_id(HomeDetailActivity.this);
			// With mEnable false nothing happens. Otherwise a stored value other than 2 opens the
			// login prompt, the owner gets a toast, and anyone else goes to phone verification.
			if(mEnable) {
			if (DbUtils.getInstance().getVal("login_login", Integer.class) != null
					&& DbUtils.getInstance().getVal("login_login", Integer.class) != 2) {
				loginNow();
			} else if(!masterId.equals(userId)){
					Intent intent=new Intent(HomeDetailActivity.this, VerifyPhoneAty.class);
					intent.putExtra("master_id", houseFulldata.getMaster_id());
					intent.putExtra("house_id", house_id);
					LogUtils.d("house_id----------------------:"+house_id);
					startActivity(intent);
			} else {
					Toast.makeText(HomeDetailActivity.this, "不能和自己签约", Toast.LENGTH_SHORT).show();
			}}
			break;
		case R.id.ll_house_status://房东点击页面底部状态
			// Status 0, 4 and 5 do nothing. 1 requests status "0", 2 opens the call dialog, and 3
			// requests status "1".
			if (!"0".equals(content) && !"4".equals(content) && !"5".equals(content)) {
				if ("1".equals(content)) {
					setSaveHouseStatus("0");
				} else if ("2".equals(content)) {// 申请下架
					CallDialog();
				} else if ("3".equals(content)) {// 申请上架
					setSaveHouseStatus("1");
				}
			}
			break;
		case R.id.ll_house_edit:// 编辑信息房东使用的
			// Both lease types open CompileHouse. The building, unit and room extras are copied
			// from this screen's launch intent.
			if (!isNotClick) {
				Intent intent;
				if (Integer.valueOf(houseFulldata.getIs_hezu()) == 0) {
					intent = new Intent(context, CompileHouse.class);
				} else {
					intent = new Intent(context, CompileHouse.class);
				}
				intent.putExtra("house_id", house_id);
				intent.putExtra("community_name", houseFulldata.getCommunity_name());
				String building_no=getIntent().getStringExtra("building_no");
				String unit=getIntent().getStringExtra("unit");
				String room_no=getIntent().getStringExtra("room_no");
				intent.putExtra("building_no", building_no);
				intent.putExtra("unit", unit);
				intent.putExtra("room_no",room_no);
				context.startActivity(intent);
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Registers the chat for the listing first. Only when that request succeeds does it open
	 * CozeActivity with the landlord's nickname, avatar and id.
	 */
	private void chat(String houseId) {
		new CozeRPCManager(HomeDetailActivity.this).postHouseId(houseId, new SingleModelCallback<NullData>() {
			@Override
			public void onSucc(NullData data) {
				UserRefInfo chatterInfo = new UserRefInfo();
				chatterInfo.setNickname(houseFulldata.getNickname());
				chatterInfo.setHeadImg(houseFulldata.getIconPath());
				chatterInfo.setUserId(houseFulldata.getMaster_id());
				Intent intent = new Intent(context, CozeActivity.class);
				intent.putExtra("chatterInfo", chatterInfo);
				context.startActivity(intent);
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(HomeDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(HomeDetailActivity.this, "网络连接失败,请稍后再试!", Toast.LENGTH_SHORT).show();

			}
		});
	}

	/**
	 * Shown when the callback request fails with code 06. The positive button opens real-name
	 * verification with the commit button shown.
	 */
	private void IdtifyDialog() {
		MyAlertDialog dialog = new MyAlertDialog(this).builder().setTitle("提示")
				.setMsg("抱歉，您尚未进行实名认证已超出免费次数！")
				.setNegativeButton("残忍拒绝", new OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				});
		dialog.setPositiveButton("立即认证", new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, RealNameIdentityAty.class);
				intent.putExtra("show_type","show_commit_btn");
				context.startActivity(intent);
			}
		});
		dialog.show();
	}

	/**
	 * Shown for status code 2. The positive button places a call to the fixed support number.
	 */
	private void CallDialog() {
		MyAlertDialog dialog = new MyAlertDialog(this).builder().setTitle("现在就拨打电话联系我们进行核实").setMsg("400-123-4567")
				.setNegativeButton("返回", new OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				});
		dialog.setPositiveButton("呼叫", new OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_CALL dials at once, without the dialer step. Android allows this only
				// when the app holds the CALL_PHONE permission.
				Intent intent = new Intent(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:4001234567"));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
		dialog.show();
	}

	// 隐藏popuwindow
	private void hidePopuwindow() {
		// Dismisses the popup and clears the reference, so a later call does nothing until a new
		// popup is stored.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	/**
	 * 房东出租或者隐藏房源
	 * @param status
	 */
	
	public void setSaveHouseStatus(final String status) {
        // Shows a progress dialog that each callback path dismisses. Status "0" leads to the
        // landlord screen on success, and status "1" only shows a toast.
        LoadingTool.showProgressDialog(this);
		new SaveHouseStatusRPCManager(this).getSaveHouseStatus(house_id, status, new SingleModelCallback<CallBackData>(){

			@Override
			public void onSucc(CallBackData data) {
		        LoadingTool.dismissLoading(HomeDetailActivity.this);			
				if("0".equals(status)){
					Toast.makeText(HomeDetailActivity.this, "操作成功", Toast.LENGTH_SHORT).show();

					Intent it = new Intent(HomeDetailActivity.this,LandlordAty.class);
					// The code is set to 20 before LandlordAty starts.
					LezuApplication.getInstance().setCode(20);
					startActivity(it);
				}
				else if("1".equals(status)){
					Toast.makeText(HomeDetailActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
				}
				
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				LoadingTool.dismissLoading(HomeDetailActivity.this);
				Toast.makeText(HomeDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
				Log.d("HomeDetail","打印信息2"+errorMsg);
			}

			@Override
			public void onNetError(Throwable e) {
				LoadingTool.dismissLoading(HomeDetailActivity.this);
				Toast.makeText(HomeDetailActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
				
			}
		});
	}
	
	
	/**
	 * 设置房子的收藏
	 */
	
	public void setEditCollect(final String status) {
		// Adds the favourite when status is "1" and removes it when status is "0". On success the
		// icon and houseFulldata's flag change together, so the next tap sends the opposite
		// status.
		new EditCollectPRCManager(HomeDetailActivity.this).getEditCollectList(house_id,status,new SingleModelCallback<EditCollectData>(){

			@Override
			public void onSucc(EditCollectData data) {
				LogUtils.d("homeDetailActivity----------editCollectData:"+data);
				if("1".equals(status)){	
					Toast.makeText(HomeDetailActivity.this, "收藏成功",Toast.LENGTH_SHORT).show();
					mCollect.setImageURI(haveCollect);
					houseFulldata.setFav(true);
				}else if("0".equals(status)){
					Toast.makeText(HomeDetailActivity.this, "取消收藏",Toast.LENGTH_SHORT).show();
					houseFulldata.setFav(false);
					mCollect.setImageURI(collect);
				}
				// Pulse feedback: the icon jumps to 1.2 times its size and then animates back to
				// 1.0 over 1000 ms.
				if (mCollect != null) {
					ViewCompat.setScaleX(mCollect, 1.2f);
					ViewCompat.setScaleY(mCollect, 1.2f);
					ViewCompat.animate(mCollect).scaleX(1.0f).scaleY(1.0f)
							.setDuration(1000).start();
				}

			}

			@Override
			public void onError(String errorCode, String errorMsg) {
			// Error code 01 opens the login prompt; any other error is ignored without a message.
			if("01".equals(errorCode)){
				loginNow();
			}
			}

			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(HomeDetailActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Dots for the full-screen preview pager, filled by getDotView from setPreviewPic.
	 */
	private List<View> viewList = new ArrayList<View>();
	/**
	 * Resource URIs for the two favourite icon states: collect when the listing is not a
	 * favourite, haveCollect when it is.
	 */
	private Uri collect = Uri.parse("res:///2130837873");
	private Uri haveCollect = Uri.parse("res:///2130837874");
	private RelativeLayout rl_home_detail;

	private void initGrally(List<String> list) {
	
		// Stores the image count that the picture-click override below checks.
		num = list.size();
		pager.setAdapter(new MyImagePagerAdapter(HomeDetailActivity.this,pager,list) {
			@Override
			public void setOnPictureClickListener(int position) {
				if (num == 0) {
					Toast.makeText(HomeDetailActivity.this, "暂无图片",Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent(HomeDetailActivity.this,BrowseImageActivity.class);
					// The cast holds for the list built in initData, which is an ArrayList.
					intent.putStringArrayListExtra("homeDetail",(ArrayList<String>) list);
					intent.putExtra("position", position);
					startActivity(intent);
				}
			}
		});
		pager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// 设置点背景变化
				for (int i = 0; i < dotList.size(); i++) {
					View view = dotList.get(i);
					if (i == position) {
						view.setBackgroundResource(R.drawable.red);
					} else {
						view.setBackgroundResource(R.drawable.white);
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}
	
	
	/**
	 * 显示预览图
	 * 
	 * @param list
	 */
	public void setPreviewPic(List<String> list) {
		// Full-screen preview: a tap anywhere on the overlay hides it again.
		mPreview.setVisibility(View.VISIBLE);
		mPreview.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPreview.setVisibility(View.GONE);
			}
		});
	 // Builds the preview dots into viewList before the page listener that recolours them is
	 // attached.
	 getDotView(list,mPreview,viewList);
		picViewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// 设置点背景变化
				for (int i = 0; i < viewList.size(); i++) {
					View view = viewList.get(i);
					if (i == position) {
						view.setBackgroundResource(R.drawable.red);
					} else {
						view.setBackgroundResource(R.drawable.white);
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// The preview adapter's child-click override does nothing.
		picViewPager.setAdapter(new PreViewAdapter(HomeDetailActivity.this, list,
				picViewPager){
			
			
			@Override
	        public void setOnChildPictureClick() {
			}});
	}
	/**
	 * Dots for the main image pager, filled by getDotView from the detail callback.
	 */
	private List<View> dotList = new ArrayList<View>();
	public void getDotView(List<String> list,RelativeLayout rl,List<View> mlist){
		
		
		// Each call adds a new dot row to rl. mlist is cleared, so it holds only the dots made by
		// this call.
		LinearLayout linearLayout = new LinearLayout(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// 居中显示
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// 居底部显示
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// linearlayout 放入容器
		rl.addView(linearLayout, layoutParams);

		// Each dot is 8 dp square, with a 10 dp right margin and a 15 dp bottom margin.
		LayoutParams params = new LayoutParams(UICommonUtil.dip2px(
				context, 8), UICommonUtil.dip2px(context, 8));
		params.setMargins(0, 0, UICommonUtil.dip2px(context, 10),
				UICommonUtil.dip2px(context, 15));
		linearLayout.removeAllViews();
		mlist.clear();
		for (int i = 0; i < list.size(); i++) {
			// 添加点，默认第一个背景为红色
			View view = new View(context);
			// The first dot starts red, matching page 0, which the pager shows first.
			if (i == 0) {
				view.setBackgroundResource(R.drawable.red);
			} else {
				view.setBackgroundResource(R.drawable.white);
			}

			linearLayout.addView(view, params);
			mlist.add(view);
		}
	}
	//分享的内容
	private String shareTitle;
	private String  shareContent;
	@Override
	public boolean getIntentValue() {
		
		// Always returns false.
		return false;
	}
	
	/***************************************************回呼后的弹层********************************************************/
	
	private MyCheckBoxDialog checkBoxDialog;
	/**
	 * Follow-up after a callback request. One choice opens the booking time picker, the other
	 * opens the report form, and each dismisses this dialog first.
	 */
	public void displayAlertDialog() {
		checkBoxDialog = new MyCheckBoxDialog(context)
				.builder()
				.setJoinList(new OnClickListener() {
					@Override
					public void onClick(View v) {
						//选择预约时间
						bookTimePickerView.show();
						checkBoxDialog.disMiss();
					}
				})
				.setWannaRep(new OnClickListener() {
					@Override
					public void onClick(View v) {
						checkBoxDialog.disMiss();
						showRep();
					}
				});
		checkBoxDialog.show();
	}
	
	private void showRep(){
    ReportDialog dialog;
	dialog = new ReportDialog(context).builder()
			.closeAnimation(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Submits the report with reportType, the value from the last option tapped, which
				// is null if none has been tapped. The call id is the one from the last successful
				// callBack.
				AddReport(houseFulldata.getMaster_id(), reportType,
						null, house_id, mCall_id);
			}
		})
			.setKaopu(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each option only records its code (4, 5, 3 or 1). Nothing is sent until the
				// closing action.
				reportType="4";
				
			}
		})
			.setNobody(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				reportType="5";
				
			}
		})
			.setYiChuzu(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				reportType="3";
				
			}
		})
          .setZhongjie(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				reportType="1";
				
			}
		});
	dialog.show();
	}
	
	/**
	 * Stored by callBack's success callback and sent with a report.
	 */
	private String mCall_id;//播出后接受的call_id
	public void callBack(String houseId,String userId){
		// Requests a callback call. Success schedules delayedThread after 7000 ms, and every
		// failure clears isCall so that the call button works again.
		new CallBackRPCManager(HomeDetailActivity.this).getCallBackList(houseId,userId, new SingleModelCallback<CallBackData>(){

			@Override
			public void onSucc(CallBackData data) {
				mCall_id=data.getCall_id();
				// A count of -1 leaves the remaining-calls text out. A count of 3 gives 本次剩余3次.
				if(data.getNum()==-1){
					Toast.makeText(HomeDetailActivity.this, "回呼成功，请耐心等待！", Toast.LENGTH_SHORT).show();
				}else{
				Toast.makeText(HomeDetailActivity.this, "回呼成功，请耐心等待，本次剩余"+data.getNum()+"次!", Toast.LENGTH_SHORT).show();
				}
				mHandler.postDelayed(delayedThread,7000);

			}

			@Override
			public void onError(String errorCode, String errorMsg) {
			LogUtils.i("errorcode:"+errorCode+",errorMsg:"+errorMsg);
				isCall=false;
				// Code 01 opens the login prompt, code 06 opens the real-name dialog, and any
				// other code toasts the server message.
				if(errorCode.equals("01")){
					loginNow();
				}else if(errorCode.equals("06")){  //没实名认证  显示可先认证
					IdtifyDialog();
				}else{

				Toast.makeText(HomeDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onNetError(Throwable e) {
				isCall=false;
				Toast.makeText(HomeDetailActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Created with the thread that builds the activity, so posted runnables run on that thread's
	 * looper.
	 */
	Handler mHandler = new Handler();

	/**
	 * Runs 7 s after a successful callback request. It opens the follow-up dialog and releases the
	 * call button.
	 */
	Runnable delayedThread = new Runnable() {
		public void run() {
			displayAlertDialog();
			isCall=false; //按钮状态
		}
	};
	private boolean isCall;
	/**
	 * Builds the contact dialog: one button requests a callback, the other starts a chat with the
	 * landlord.
	 */
	private void showConnetionDialog() {
		connectionLandlordDialog = new ConnectionLandlordDialog(context)
				.builder()
				.setCallOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// isCall blocks repeat taps until delayedThread clears it. It is also
						// cleared after a failed callback.
						if(!isCall) {
						isCall=true;
						// No user id is passed with the callback request.
						callBack(house_id,null );
						connectionLandlordDialog.disMiss();
						}
					}
				})
				.setChatOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Only a stored value other than 2 opens the login prompt here; a missing
						// value goes on to the chat checks.
						if(DbUtils.getInstance().getVal("login_login", Integer.class)!=null
								&&DbUtils.getInstance().getVal("login_login", Integer.class)!=2){
							loginNow();
						}
						else{
						// A null, empty or blank master id stops the chat with a toast, and the
						// same happens for the user's own listing. Both early returns leave the
						// dialog open.
						if (houseFulldata == null
								|| houseFulldata.getMaster_id() == null
								|| houseFulldata.getMaster_id().length() < 1
								|| houseFulldata.getMaster_id().trim().length() < 1) {
							Toast.makeText(context, "数据错误，请稍后再试！", Toast.LENGTH_SHORT)
									.show();
							return;
						}
						String masterId=houseFulldata.getMaster_id();
						String userId = LezuApplication.getInstance()
								.getUser_id(HomeDetailActivity.this);
						if(masterId.equals(userId)){
							Toast.makeText(HomeDetailActivity.this, "不能和自己聊天", Toast.LENGTH_SHORT).show();
							return;
						}
						chat(houseFulldata.getHouse_id());
						}
						// Reached only after the login prompt or a started chat request.
						connectionLandlordDialog.disMiss();

					}
				});
		connectionLandlordDialog.show();
	}
	
	/**
	 * Full slot list from 9:00 to 21:00, used for every day after the first in the picker.
	 */
	public List<String> otherTimeList;
	private String reportType;
    private CustomizedPickerView<CommonPhrase> commPhrasePickerView;
    private CustomizedPickerView<String> bookTimePickerView;
    public List<String> defaultTimeList;
    public List<String> monthDayList;

	private void setupTimePopWindow() {

        List<String> timeList = new ArrayList<String>();

        // Hours 9 to 21 each add :00 and :30, giving 26 slots. Removing the last, 21:30, leaves 25
        // slots ending at 21:00.
        for (int index = 9; index <= 21; index++) {
            timeList.add(index + ":00");
            timeList.add(index + ":30");
        }

        timeList.remove(timeList.size() - 1);
        otherTimeList = timeList;
        Calendar cl = GregorianCalendar.getInstance(); 
        Calendar newCl = GregorianCalendar.getInstance(); 
       
        // From 20:00 on, both calendars move one day ahead, so the day list starts tomorrow and
        // its first day offers the full slot list.
        if(cl.get(Calendar.HOUR_OF_DAY)>19) {
        	cl.add(Calendar.DAY_OF_MONTH, 1);
        	newCl.add(Calendar.DAY_OF_MONTH, 1);
            defaultTimeList = timeList;
        }else {
        	 List<String> tmpList = new ArrayList<>();
			// Otherwise the first day's slots start two hours ahead: at 14:xx they run from 16:00
			// to 21:00, and at 19:xx only 21:00 is left.
			for (int index = cl.get(Calendar.HOUR_OF_DAY) + 2; index <= 21; index++) {
				tmpList.add(index + ":00");
				tmpList.add(index + ":30");
			}
			tmpList.remove(tmpList.size() - 1);
        	defaultTimeList = tmpList;
        }
        
        monthDayList = new ArrayList<>(TWO_WEAK);
        

        // newCl is 14 days after cl, so the loop adds 14 day labels.
        newCl.add(Calendar.DAY_OF_MONTH,TWO_WEAK);
    	String tmpFormat ="%02d-%02d %s";
        while(cl.getTimeInMillis() < newCl.getTimeInMillis()) {
        	int day=cl.get(Calendar.DAY_OF_WEEK);
		     // Each label is the two-digit month, a dash, the two-digit day, a space and the
		     // weekday. getCorrectTime depends on this layout.
		     monthDayList.add(String.format(tmpFormat, cl.get(Calendar.MONTH)+1,cl.get(Calendar.DAY_OF_MONTH),WEAKSTRS[day]));
		cl.add(Calendar.DAY_OF_MONTH, 1);
        }
        
		int currentDay = cl.get(Calendar.DAY_OF_MONTH);
		if(cl.get(Calendar.HOUR_OF_DAY)>=19) {
			currentDay++;
		}else {
			currentDay = 
					cl.get(Calendar.HOUR_OF_DAY)>7? cl.get(Calendar.HOUR_OF_DAY)+2:21;
		}
		
        bookTimePickerView = new CustomizedPickerView<String>(this);

        bookTimePickerView.setOption1Listener(new OnCustomzedListener()
        {
            @Override
            public List getItemListByIndex(int index)
            {
                // The first day, index 0, offers defaultTimeList; every later day offers
                // otherTimeList.
                return index == 0 ? defaultTimeList : otherTimeList;
            }
        });
        bookTimePickerView.setPicker(monthDayList, defaultTimeList, null, true);
        bookTimePickerView.setOnoptionsSelectListener(new OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3)
            {
                String hourMin;
                // Indexes into the lists from setupTimePopWindow. The slot list is picked to match
                // the chosen day, so option2 refers to the list the wheel showed.
                String monthDay = monthDayList.get(options1);

                if (options1 == 0)
                {
                    hourMin = defaultTimeList.get(option2);
                }
                else
                {
                    hourMin = otherTimeList.get(option2);
                }

                LoadingTool.getinstences().getLoading(HomeDetailActivity.this);

                // Sends the viewing request with a full date-time. On success a chat message tells
                // the landlord that a viewing was requested.
                new CozeRPCManager(HomeDetailActivity.this).postBookRequest(houseFulldata.getHouse_id(), getCorrectTime(monthDay, hourMin), new SingleModelCallback<BookRequestResult>()
                {
                    @Override
                    public void onSucc(BookRequestResult data)
                    {
                        LoadingTool.getinstences().deleteLoading(HomeDetailActivity.this);

                        ChatUtils.sendTextMsg("我申请了一个预约看房", houseFulldata.getMaster_id(), houseFulldata.getHouse_id(), houseFulldata.getMaster_id(), userId, "1", null);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg)
                    {
                        LoadingTool.getinstences().deleteLoading(HomeDetailActivity.this);
                        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNetError(Throwable e)
                    {
                        LoadingTool.getinstences().deleteLoading(HomeDetailActivity.this);
                        Toast.makeText(context, "网络错误啊,我勒个去", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    public String getCorrectTime(String dayMonth, String hourMin)
    {
        Calendar cl = Calendar.getInstance();
        int year = cl.get(Calendar.YEAR);

        // Month comes from characters 0 to 1 and day from characters 3 to 4 of the picker label,
        // joined with the current year and the slot into yyyy-MM-dd HH:mm.
        String ymd = String.format("%d-%s-%s %s", year, dayMonth.substring(0,2), dayMonth.substring(3,5), hourMin);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
        try
        {
            Date date = df.parse(ymd);

            // A time that is already past with the current year is moved to the next year. A list
            // that runs past the year's end therefore gets next year's date for its later days.
            if (date.getTime() < System.currentTimeMillis())
            {
                ymd = String.format("%d-%s-%s %s", year + 1, dayMonth.substring(0,2), dayMonth.substring(3,5), hourMin);
                Log.d("zy", ymd.toString());
            }
        }
        catch (ParseException e)
        {
            // If parsing fails, the string built with the current year is returned unchanged.
            e.printStackTrace();
        }

        return ymd;
    }
    /**
     * Length, in days, of the booking day list.
     */
    public static int TWO_WEAK=14;
    /**
     * Indexed by Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, so index 0
     * is only padding.
     */
    public static final String[] WEAKSTRS = new String[] { "周日", "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
}
