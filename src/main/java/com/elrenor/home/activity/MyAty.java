/*
 * Runs a rental-listing search screen: a header of area, rent, layout and type filters plus a sort
 * control sits above a HomeListFragment that shows the results. Each header tap builds a
 * full-screen PopupWindow below maddresslayout. Picking a row stores the choice in a field, resets
 * page to 1 and calls searchHouse(). searchHouse() picks the id that matches searchType and sends
 * one SearchHouseRPCManager request, whose callback hands the list to the fragment. The area popup
 * loads its columns through chained RPC callbacks: regions, then districts, or railway lines, then
 * stations. The launch Intent's bundle sets the starting search state.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.model.LatLng;
import com.android.volley.toolbox.StringRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.CustonMyAdapter;
import com.elrenor.home.adapter.HomeAdapter;
import com.elrenor.home.adapter.HomeDataAdapter;
import com.elrenor.home.adapter.HomeListTopAdapter;
import com.elrenor.home.adapter.RailwayAdapter;
import com.elrenor.home.fragment.HomeListFragment;
import com.elrenor.home.tool.GpsTool;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.home.tool.StringUtils;
import com.elrenor.home.widgets.MyHintDialog;
import com.elrenor.net.EnumFilterType;
import com.elrenor.net.EnumHouseType;
import com.elrenor.net.EnumSearchType;
import com.elrenor.net.EnumSortType;
import com.elrenor.network.model.CountItem;
import com.elrenor.network.model.DistrictItem;
import com.elrenor.network.model.GetRailwayData;
import com.elrenor.network.model.MyatySearchModel;
import com.elrenor.network.model.MyatySearchModel.Data;
import com.elrenor.network.model.SearchHouseResult;
import com.elrenor.network.rpc.GetRailwayListRPCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.ListModelCallback;
import com.elrenor.network.rpc.MyAtySearchRPCManager;
import com.elrenor.network.rpc.SearchHouseRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Filter rows follow a fixed order: store the value, set page to 1, call searchHouse(), then
 * dismiss. The popup's dismiss listener then reads the matching is* flag to choose between the red
 * highlight and plain black for the header label and arrow.
 */
public class MyAty extends BaseNewActivity implements OnClickListener {

	private TextView tvRank;
	private LinearLayout mRank;
	private View mMyview;
	private TextView maddress;
	private TextView mMoney;
	private TextView mStyle;
	private TextView mCar;
	private String price = null;
	private PopupWindow mPopupWindow;
	private PopupWindow mPopupWindowmoney;
	private PopupWindow mPopupWindowstyle;
	private PopupWindow mPopupWindowId;
	private ImageView mForward;
	private RelativeLayout mHomefilter;

	/**
	 * Rent bounds, indexed like the labels in initPopupMoneyWindow. Row 0 holds nulls, so picking
	 * the first label leaves rentStart and rentEnd empty and searchHouse adds no rent filter.
	 * Picking index 3 sends "4000" and "6000". The last row's upper bound is Integer.MAX_VALUE as
	 * text, "2147483647".
	 */
	private String[][] aa = { { null, null }, { "0", "2000" },
			{ "2000", "4000" }, { "4000", "6000" }, { "6000", "8000" },
			{ "8000", "10000" },
			{ "10000", String.valueOf(Integer.MAX_VALUE) } };
	private String[] num = { "1", "2", "4", "6", "10" };
	/**
	 * Label of the last chosen area tab. initNsPopup reopens on this tab, and null is treated the
	 * same as the nearby tab.
	 */
	private String ischeck = null;
	private HomeListFragment fragment;
	static HomeDataAdapter adapter;
	private TextView eSearch;
	private ListView lv1, lv2, lv3;
	private HomeListTopAdapter adapter2, adapter3, adapter4, adapter5, adapter6;
	private ImageView mAddressimg;
	private ImageView mMoneyimg;
	private ImageView mStyleimg;
	private ImageView mCarimg;
	private String mbottombody;
	private String tmpId;
	private RelativeLayout maddresslayout;
	private ArrayList<String> mStylelist;
	private ImageView mBackGround;
	private View mSquence;
	private View mfilter;
	private View msearch;
	/**
	 * Region id chosen in the area popup's second column. "0" turns the search into a whole-list
	 * string search. Other values are used to request districts and to recognise the county-wide
	 * district id countId + "-0". setNearbyData sets it back to null.
	 */
	private String countId = null;
	private String regionName = "";
	private FragmentTransaction transaction;
	/**
	 * Label of the chosen radius. It is passed to the adapter so the row stays marked when the
	 * nearby tab is shown again.
	 */
	private String nearCount = null;
	private String lat, lng;
	private String distance;
	private ListView mListView;

	private ImageView mBack;
	private LinearLayout mTop;
	private ImageView mTopimage;
	private MyatySearchModel.Data datas;
	private TextView mbottom;

	private TextView ivDeleteText;
	/**
	 * districtIds is the key sent for district searches. next is the district id that
	 * districtCallback's adapter marks in the third column.
	 */
	private String districtIds, next = null;// 区域数据

	/**
	 * Chosen railway line id. It is given to RailwayAdapter.setColor so the line stays highlighted
	 * when the line list reloads.
	 */
	private String railwayCount = null;// 地铁数据
	private String railWayStationId;// 地铁站id
	private String railWayLineId;// 地铁线路id

	private String showaddress;
	private MyHintDialog myHintDialog;
	private StringRequest netReq;
	private GpsTool mGpsTool;
	private String one = null;

	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		mMyview = LayoutInflater.from(this).inflate(R.layout.activity_myview,
				null);
		setContentView(mMyview);
		initView();
	}

	@Override
	public void setModel() {

	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	/**
	 * Binds the header views and wires their clicks, installs the result fragment, and then reads
	 * the launch Intent. The bundle extras are tested in a fixed order, and only the first one
	 * present is applied.
	 */
	private void initView() {
		mTop = (LinearLayout) findViewById(R.id.search_top);
		tvRank = (TextView) findViewById(R.id.tv_myview_rank);
		mRank = (LinearLayout) findViewById(R.id.ll_myview_rank);
		mRank.setOnClickListener(this);
		// Focus is moved to this view; the keyboard-hiding call below takes its window token from
		// getCurrentFocus().
		TextView config_hidden = (TextView) findViewById(R.id.config_hidden);
		config_hidden.requestFocus();
		mHomefilter = (RelativeLayout) findViewById(R.id.home_filter);
		eSearch = (TextView) findViewById(R.id.my_search_edit);
		ImageView mMap = (ImageView) findViewById(R.id.iv_myview_map);
		mListView = (ListView) findViewById(R.id.search_lv);
		mBack = (ImageView) findViewById(R.id.se_restart_a);
		mBack.setOnClickListener(this);

		mMap.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(MyAty.this, AmapActivity.class);
				startActivity(mIntent);
			}
		});

		maddress = (TextView) mMyview.findViewById(R.id.home_Sequence_text1);
		mMoney = (TextView) mMyview.findViewById(R.id.home_Sequence_text);
		mStyle = (TextView) mMyview.findViewById(R.id.home_filter_text);
		mCar = (TextView) mMyview.findViewById(R.id.home_search_text);

		maddress.setText("区域");
		mMoney.setText("租金");
		mStyle.setText("户型");
		mCar.setText("类型");

		maddress.setTextColor(Color.BLACK);

		mAddressimg = (ImageView) mMyview.findViewById(R.id.home_sequence_1);
		mMoneyimg = (ImageView) mMyview.findViewById(R.id.home_sequence);
		mStyleimg = (ImageView) mMyview.findViewById(R.id.home_filter_right);
		mCarimg = (ImageView) mMyview.findViewById(R.id.home_search);

		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏输入法

		eSearch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(MyAty.this, SearchActivity.class);
				// houseType stays "0" unless a type was picked. Only a non-default type is sent to
				// SearchActivity, in the same "bundle5" shape that this activity reads on launch.
				if (!houseType.equals("0")) {
					Bundle bundle = new Bundle();
					bundle.putInt("house_type", Integer.valueOf(houseType));
					bundle.putString("typeName", typeName);
					it.putExtra("bundle5", bundle);
				}
				startActivity(it);
				finish();
			}
		});

		// The fragment field is set before any request can be sent, because every searchHouse
		// success path calls fragment.onClick.
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		fragment = new HomeListFragment();
		transaction.replace(R.id.home_fragment, fragment);
		transaction.commit();

		// 设置点击
		maddresslayout = (RelativeLayout) mMyview.findViewById(R.id.home_count);
		mSquence = (View) mMyview.findViewById(R.id.home_sequence_layout);
		mfilter = (View) mMyview.findViewById(R.id.home_filter_right_layout);
		msearch = (View) mMyview.findViewById(R.id.home_search_layout);

		maddresslayout.setOnClickListener(this);
		mSquence.setOnClickListener(this);
		mfilter.setOnClickListener(this);
		msearch.setOnClickListener(this);

		mSquence.setOnClickListener(this);
		mfilter.setOnClickListener(this);
		msearch.setOnClickListener(this);
		// 根据传入的 bundle 判断是从哪个页面跳进来
		Intent intent = getIntent();
		if (intent == null)
			return;
		// Nearby launch: stores the coordinates and a default 3 km radius. searchType keeps its
		// default and this branch sends no request.
		if (intent.getBundleExtra("bundle2") != null) {
			mHomefilter.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
			Bundle bundle = intent.getBundleExtra("bundle2");
			lat = bundle.getString("lat");
			lng = bundle.getString("lng");
			distance = "3";// 周边搜索默认范围3公里

		} else if (intent.getBundleExtra("bundle") != null) {
			mHomefilter.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
			Bundle bundle = intent.getBundleExtra("bundle");
			 bundle.getInt("int");//这个数据没用
			String search_string = bundle.getString("data");
			searchStr = search_string;

		} else if (intent.getBundleExtra("bundle3") != null) {
			searchHouse();
		} else if (intent.getBundleExtra("bundle4") != null) {
			Bundle addressbundle = intent.getBundleExtra("bundle4");
			String search_string = addressbundle.getString("data");
			String county = addressbundle.getString("county");
			String district = addressbundle.getString("district");
			countId = county;
			next = district;
			ischeck = "商圈";
			page = 1;
			new SearchHouseRPCManager(MyAty.this).getRegionList("1", "110100",
					regionCallback, CountItem.class);
			districtIds = district;
			searchType = EnumSearchType.SEARCH_TYPE_DISTRICTIDS;
			searchHouse();
			// The area label is replaced only when a non-empty name was passed.
			if (!TextUtils.isEmpty(search_string) && search_string != null) {
				maddress.setText(search_string);
			}
		} else if (intent.getBundleExtra("bundle5") != null) {
			Bundle typeBundle = intent.getBundleExtra("bundle5");
			houseType = "" + typeBundle.getInt("house_type");
			typeName = typeBundle.getString("typeName");
			searchType = EnumSearchType.SEARCH_TYPE_STR;
			searchHouse();
			mCar.setText(typeName);
			if (houseType.equals("2")) {
				displayAlertDialog();
			}
		} else if (intent.getBundleExtra("bundle6") != null) {
			Bundle bundle = intent.getBundleExtra("bundle6");
			String comTmp = bundle.getString("communityName");
			String disTmp = bundle.getString("districtName");
			String editTmp = bundle.getString("editStr");
			String type = bundle.getString("entire");
			houseType = "" + bundle.getInt("house_type");
			if (!StringUtils.isEmpty(comTmp)) {
				communityId = comTmp;
				searchType = EnumSearchType.SEARCH_TYPE_COMMUNITYIDS;
			} else {
				districtIds = disTmp;
				searchType = EnumSearchType.SEARCH_TYPE_DISTRICTIDS;
			}
			if (!StringUtils.isEmpty(editTmp)) {
				eSearch.setText(editTmp);
				searchKey = editTmp;
			}
			datas = new Data();
			datas.setDistrict_name(editTmp);
			 datas.setCommunity_id(communityId);
			datas.setDistrict_id(districtIds);
			datas.setCommunity_name(editTmp);
			searchHouse();
			mCar.setText(type);
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registers with the application's activity list; onDestroy removes the entry again.
		LezuApplication.getInstance().addActivity(this);
	}

	/**
	 * Deferred by 10 ms through a java.util.Timer, so the hide call runs on the timer's background
	 * thread after onResume has returned.
	 */
	private void HideKeyboard() {
		new Timer().schedule(new TimerTask() {
			public void run() {
				final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏输入法

			}
		}, 10);
	}

	@Override
	protected void onResume() {
		super.onResume();
		HideKeyboard();
	}

	@Override
	protected void onDestroy() {
		// Only the type popup is closed here; onPause closes the other filter popups through
		// getAddress.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
		LezuApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	private String searchKey;
	private String typeName;

	// 模糊搜索
	private void getSearchData(String search_string, int from) {
		new MyAtySearchRPCManager(MyAty.this).getSearchData(search_string,
				from, new ICallback<Data>() {

					@Override
					public void onSucc(Data data) {
						LogUtils.i("edit:" + data);
					}

					@Override
					public void onSuccWithListResult(
							final List<MyatySearchModel.Data> data) {
						LogUtils.i("edit:" + data);
						final CustonMyAdapter adapter = new CustonMyAdapter(
								data, getApplicationContext());
						mListView.setAdapter(adapter);
						mListView.setOnItemClickListener(new OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> arg0,
									View arg1, int arg2, long arg3) {
								// An adapter over a null list replaces the suggestions before the
								// new search starts.
								CustonMyAdapter adapter = new CustonMyAdapter(
										null, getApplicationContext());
								mListView.setAdapter(adapter);
								page = 1;
								// A suggestion's community id is preferred, and its district id is
								// used only when the community id is empty. The same rule decides
								// searchType.
								if (!StringUtils.isEmpty(data.get(arg2)
										.getCommunity_id())) {
									communityId = data.get(arg2)
											.getCommunity_id();
									Log.e("searchActivity", "myaty------data"
											+ communityId);
									searchType = EnumSearchType.SEARCH_TYPE_COMMUNITYIDS;
								} else {
									districtIds = data.get(arg2)
											.getDistrict_id();
									searchType = EnumSearchType.SEARCH_TYPE_DISTRICTIDS;
								}
								datas = new Data();
								datas.setCommunity_name(data.get(arg2)
										.getCommunity_name());
								datas.setCommunity_id(communityId);
								datas.setDistrict_id(districtIds);
								datas.setDistrict_name(data.get(arg2)
										.getDistrict_name());
                                searchHouse();

								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(
										MyAty.this.getCurrentFocus()
												.getWindowToken(),
										InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏输入法
								// Header labels and colours go back to their defaults. Stored
								// filter fields such as rentStart and bedRoomCount are left as
								// they are.
								initState();
								if (data.get(arg2).getCommunity_name() != null) {
									eSearch.setText(data.get(arg2)
											.getCommunity_name());
								} else {
									eSearch.setText(data.get(arg2)
											.getDistrict_name());
								}
								// searchKey is read back from the box so that it matches the name
								// just displayed, community first and district otherwise.
								searchKey = eSearch.getText().toString();

								mListView.setVisibility(View.GONE);
							}
						});

					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						LogUtils.i("edit:" + errorMsg);
					}

					@Override
					public void onNetError(Throwable e) {

					}
				});
	}

	/**
	 * Resets the four header labels to their defaults and colours them black. Unlike initView, the
	 * type label becomes "不限".
	 */
	public void initState() {
		maddress.setText("区域");
		maddress.setTextColor(Color.BLACK);
		mAddressimg.setImageResource(R.drawable.go_down);
		mMoney.setText("租金");
		mMoney.setTextColor(Color.BLACK);
		mMoneyimg.setImageResource(R.drawable.go_down);
		mStyle.setText("户型");
		mStyle.setTextColor(Color.BLACK);
		mStyleimg.setImageResource(R.drawable.go_down);
		mCar.setText("不限");
		mCar.setTextColor(Color.BLACK);
		mAddressimg.setImageResource(R.drawable.go_down);

	}

	@Override
	public void onPause() {
		getAddress(true, true, true, true);
		super.onPause();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onClick(View v) {

		transaction = getSupportFragmentManager().beginTransaction();
		// Each header tap builds a fresh popup and paints its label red at once. The popup's
		// dismiss listener sets the final colour.
		switch (v.getId()) {
		case R.id.home_count:
			initNsPopup();
			maddress.setTextColor(Color.parseColor("#F75F4A"));
			mAddressimg.setImageResource(R.drawable.go_up_red);

			break;
		case R.id.home_sequence_layout:
			initPopupMoneyWindow();
			mMoney.setTextColor(Color.parseColor("#F75F4A"));
			mMoneyimg.setImageResource(R.drawable.go_up_red);
			break;
		case R.id.home_filter_right_layout:
			initPopupStyleWindow();
			mStyle.setTextColor(Color.parseColor("#F75F4A"));
			mStyleimg.setImageResource(R.drawable.go_up_red);
			break;
		case R.id.home_search_layout:
			initPopupWindow();
			mCar.setTextColor(Color.parseColor("#F75F4A"));
			mCarimg.setImageResource(R.drawable.go_up_red);
			break;
		case R.id.ll_myview_rank:
			initRankPopupWindow();
			break;
		case R.id.se_restart_a:
			finish();
			break;
		default:
			break;
		}
	}

	private PopupWindow mRankPopupWindow;
	/**
	 * Digit string parsed in searchHouse. "0" is the default, and the rank popup sets "1" to "3".
	 */
	private String sortType = "0"; // 排序规则
	/**
	 * Digit string parsed in searchHouse: "0" by default, or the index of the row chosen in the
	 * type popup.
	 */
	private String houseType = "0"; // 类型

	/**
	 * The sort popup hides iv_bg and shows iv_bg_forward, so a tap on its background closes only
	 * mRankPopupWindow (see initBackGround).
	 */
	private void initRankPopupWindow() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.popupwindows_list_data, null);
		ListView lv = (ListView) view.findViewById(R.id.home_popuptop_lv);
		ImageView mBg = (ImageView) view.findViewById(R.id.iv_bg);
		mBg.setVisibility(View.GONE);
		ImageView mForward = (ImageView) view.findViewById(R.id.iv_bg_forward);
		mForward.setVisibility(View.VISIBLE);
		initBackGround(view);
		mStylelist = new ArrayList<String>();
		final String[] str = new String[] { "租金从低到高", "租金从高到低", "发布时间" };
		mStylelist.add(str[0]);
		mStylelist.add(str[1]);
		mStylelist.add(str[2]);
		adapter5 = new HomeListTopAdapter(mStylelist, this, sortType);
		lv.setAdapter(adapter5);
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Row index plus one: the third row, "发布时间", gives "3".
				sortType = arg2 + 1 + "";
				page = 1;
				Log.d("myaty", str[arg2]);
				adapter5.setCheck(str[arg2]);
				searchHouse();
				mRankPopupWindow.dismiss();
			}
		});
		// A full-screen, focusable popup. The empty BitmapDrawable background goes with
		// setOutsideTouchable so that touches outside can close the popup on older Android
		// releases.
		mRankPopupWindow = new PopupWindow(view,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT, true);
		mRankPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mRankPopupWindow.setOutsideTouchable(true);
		mRankPopupWindow.showAsDropDown(maddresslayout);
	}

	// 关闭所有弹框
	private void getAddress(boolean address, boolean money, boolean style,
			boolean mycar) {
		if (address && mPopupWindowId != null) {
			mPopupWindowId.dismiss();
		}
		if (money && mPopupWindowmoney != null) {
			mPopupWindowmoney.dismiss();
		}
		if (style && mPopupWindowstyle != null) {
			mPopupWindowstyle.dismiss();
		}
		if (mycar && mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
	}

	private View childview;

	// 区域弹框
	private void initNsPopup() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.popupwindows_list_data, null);
		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.popupwindow_layout);
		ListView lv = (ListView) view.findViewById(R.id.home_popuptop_lv);
		lvs = (ListView) view.findViewById(R.id.popuwindowlvmain);
		initBackGround(view);
		childview = (View) view.findViewById(R.id.popupwindow_layout2);
		// The single list used by the other popups is hidden, and the column layout is shown in
		// its place.
		lv.setVisibility(view.GONE);
		layout.setVisibility(view.VISIBLE);
		lv1 = (ListView) layout.findViewById(R.id.popupwindow_lv1);
		lv2 = (ListView) layout.findViewById(R.id.popupwindow_lv2);
		lv3 = (ListView) layout.findViewById(R.id.popupwindow_lv3);

		final List<String> list = new ArrayList<String>();
		list.add("附近");
		list.add("商圈");
		list.add("地铁");

		adapter2 = new HomeListTopAdapter(list, this, ischeck);
		lv1.setAdapter(adapter2);
		lvs.setVisibility(View.GONE);
		// 默认是附近
		childview.setVisibility(View.VISIBLE);
		// Fills the second column for the last chosen tab, so reopening the popup shows the same
		// level.
		if (ischeck == null ||"附近".equals(ischeck)) {	
			setNearbyData();
		} else if ("商圈".equals(ischeck)) {	
			new SearchHouseRPCManager(MyAty.this).getRegionList("1", "110100",
					regionCallback, CountItem.class);
		} else if ("地铁".equals(ischeck)) {
			setRailwayList("0", "110100");
		}
		lv1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				adapter2.setCheck(list.get(arg2));
				switch (arg2) {

				case 0:
					ischeck = "附近";
					// Every tab switch hides the third column, so districts or stations from the
					// previous tab stay out of view until new data arrives.
					lvs.setVisibility(View.GONE);
					lv3.setVisibility(View.INVISIBLE);
					childview.setVisibility(View.VISIBLE);
					setNearbyData();
					break;	
				case 1:
					ischeck = "商圈";
					lvs.setVisibility(View.GONE);
					lv3.setVisibility(View.INVISIBLE);
					childview.setVisibility(View.VISIBLE);
					new SearchHouseRPCManager(MyAty.this).getRegionList("1",
							"110100", regionCallback, CountItem.class);
					break;
				case 2:
					ischeck = "地铁";
					lvs.setVisibility(View.GONE);
					lv3.setVisibility(View.INVISIBLE);
					childview.setVisibility(View.VISIBLE);
					setRailwayList("0", "110100");
					break;

				default:
					break;
				}
			}
		});

		mPopupWindowId = new PopupWindow(view,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT, true);
		mPopupWindowId.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindowId.setOutsideTouchable(true);
		// isAddress is never set back to false here, so after one area choice the header stays red
		// even when the popup is closed without a new pick.
		mPopupWindowId.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				if (isAddress) {
					maddress.setTextColor(Color.parseColor("#F75F4A"));
					mAddressimg.setImageResource(R.drawable.go_down_red);
				} else {
					maddress.setTextColor(Color.BLACK);
					mAddressimg.setImageResource(R.drawable.go_down);
				}
			}
		});
		mPopupWindowId.showAsDropDown(maddresslayout);
	}

	/**
	 * 设置附近数据
	 */
	public void setNearbyData() {
		// Fills the second column with three fixed radii. Picking one starts a location search
		// around the app's current position.
		final List<String> addressList = new ArrayList<String>();
		addressList.add("一公里");
		addressList.add("两公里");
		addressList.add("三公里");
		// Distances in kilometres, indexed like addressList: the second row, "两公里", sends "2".
		final String[] latlons = { "1", "2", "3" };
		// Switching to nearby clears the region and district highlight ids.
		countId = null;
		next = null;
		adapter3 = new HomeListTopAdapter(addressList, this, nearCount);
		lv2.setAdapter(adapter3);
		lv2.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				isAddress = true;
				// The position stored in LezuApplication is passed through mGpsTool.ggToBd, and
				// the result is kept as strings for searchHouseByLocation.
				LatLng latlng = mGpsTool.ggToBd(LezuApplication.getInstance()
						.getLatitude(), LezuApplication.getInstance()
						.getLongitude());
				lat = latlng.latitude + "";
				lng = latlng.longitude + "";
				Log.i("JAVA", "getLocationcoord得到的: " + lat + "," + lng);

				nearCount = addressList.get(arg2);
				adapter3.setCheck(nearCount);
				distance = latlons[arg2];
				page = 1;
				searchType = EnumSearchType.SEARCH_TYPE_LOCATION;
				searchHouse();
				mPopupWindowId.dismiss();
				maddress.setText(nearCount);
			}
		});

	}

	/**
	 * 设置地铁数据
	 * 
	 * @param type
	 *            ：0表示查询地铁线路，1表示查询地铁站
	 * @param id
	 *            ：地铁线路ID，当type为1的时候必填
	 */
	private void setRailwayList(final String type, final String id) {
		// 获取地铁线路或地铁站
		new GetRailwayListRPCManager(MyAty.this).getRailwayList(type, id,
				new ListModelCallback<GetRailwayData>() {

					// Handles both levels of the railway picker, selected by the type captured
					// from the call.
					@Override
					public void onSuccWithListResult(
							final List<GetRailwayData> data) {
						LogUtils.d("MyAty----------GetRailwayData:" + data);
						// Type "0": lines go into lv2. Tapping a line remembers it in railwayCount
						// and calls this method again with "1" and that line's id.
						if ("0".equals(type)) {
							final RailwayAdapter railwayAdapter = new RailwayAdapter(
									MyAty.this, data, type);
							railwayAdapter.setColor(railwayCount);
							lv2.setAdapter(railwayAdapter);// 设置地铁线路
							lv2.setOnItemClickListener(new OnItemClickListener() {
								@Override
								public void onItemClick(
										AdapterView<?> parent, View view,
										int position, long id) {
									String line_id = data.get(position)
											.getRailway_line();
									railwayAdapter.setColor(line_id);
									railwayCount = line_id;
									setRailwayList("1", line_id);
								}
							});
						} else if ("1".equals(type)) {
							final RailwayAdapter railwayStationAdapter = new RailwayAdapter(
									MyAty.this, data, type);
							lv3.setVisibility(View.VISIBLE);
							lv3.setAdapter(railwayStationAdapter);// 设置地铁站
							lv3.setOnItemClickListener(new OnItemClickListener() {
								@Override
								public void onItemClick(
										AdapterView<?> parent, View view,
										int position, long id) {
									String railwayStationId = data
											.get(position)
											.getRailway_station_id();
									railwayStationAdapter
											.setColor(railwayStationId);
									maddress.setText(data.get(position)
											.getStation_name());
									isAddress = true;
									MyAty.this.railWayStationId = railwayStationId;
									page = 1;
									searchType = EnumSearchType.SEARCH_TYPE_RAILWAY_STATION;
									searchHouse();
									mPopupWindowId.dismiss();
								}
							});
						}
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						LogUtils.i("errorcode:" + errorCode + ",errorMsg:"
								+ errorMsg);
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(MyAty.this, "网络连接错误", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	private ListView lvs;

	/**
	 * Shared by tab clicks, the restored tab and the business-area launch. The lv2 null check
	 * drops results that arrive before the area popup exists.
	 */
	private ListModelCallback<CountItem> regionCallback = new ListModelCallback<CountItem>() {
		@Override
		public void onSuccWithListResult(final List<CountItem> data) {
			if (data != null) {
				adapter = new HomeDataAdapter(data, MyAty.this, countId);
				if (lv2 != null) {
					lv2.setAdapter(adapter);
					lv2.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int position, long arg3) {
							CountItem tmp = (CountItem) adapter.getItem(position);
							if (tmp != null) {
								countId = tmp.getRegionId();
								tmpId = countId;
								regionName = tmp.getLocalName();
								adapter.setColor(countId);


								// Region "0" starts a string search with an empty searchStr and
								// closes the popup. Any other region asks for its districts with
								// level "2", and the answer goes to districtCallback.
								if(countId != null
										&& TextUtils.equals(countId,"0")){
									searchStr = "";
									searchType = EnumSearchType.SEARCH_TYPE_STR;
									page = 1;
									maddress.setText(regionName);
									searchHouse();
									mPopupWindowId.dismiss();
								}else{
									new SearchHouseRPCManager(MyAty.this)
                                            .getRegionList(
                                                    "2",
                                                    tmp.getRegionId(),
                                                    districtCallback,
                                                    DistrictItem.class);
								}
							}
						}
					});

				}

			}

		}

		@Override
		public void onError(String errorCode, String errorMsg) {
			LogUtils.i("errorcode:" + errorCode + ",errorMsg:" + errorMsg);
		}

		@Override
		public void onNetError(Throwable e) {
			Toast.makeText(MyAty.this, "网络连接错误", Toast.LENGTH_SHORT).show();
		}
	};
	/**
	 * Keeps its own HomeAdapter, which is replaced on each response and read back in the click
	 * handler to get the tapped item.
	 */
	private ListModelCallback<DistrictItem> districtCallback = new ListModelCallback<DistrictItem>() {
		private HomeAdapter adapter = null;

		
		@Override
		public void onSuccWithListResult(final List<DistrictItem> list) {
			if (list != null) {
				adapter = new HomeAdapter(list, MyAty.this, next);
				lv3.setVisibility(View.VISIBLE);
				lv3.setAdapter(adapter);
				lv3.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						DistrictItem tmp = (DistrictItem) adapter.getItem(position);
						if (tmp != null) {
							isAddress = true;
							next = tmp.getDistrictId();
							adapter.setColor(next);

							if (!TextUtils.isEmpty(tmp.getDistrictName())) {
								maddress.setText(tmp.getDistrictName());
							}
							districtIds = tmp.getDistrictId();
							// A district id equal to countId + "-0" means the whole county: with
							// countId "12" and id "12-0" the type becomes COUNTYID. For that type
							// searchHouse() sends countId, not districtIds.
							if(districtIds != null
									&& TextUtils.equals(districtIds,countId+"-0")){
								searchType = EnumSearchType.SEARCH_TYPE_COUNTYID;
							}else{
								searchType = EnumSearchType.SEARCH_TYPE_DISTRICTIDS;
							}
							
							// The first row is always treated as the whole county: districtIds
							// takes the remembered region id, and the type is forced to COUNTYID.
							if (position == 0) {
								districtIds = tmpId;
								searchType = EnumSearchType.SEARCH_TYPE_COUNTYID;
							}
								page = 1;
								searchHouse();
								mPopupWindowId.dismiss();
						}
					}
				});

			}

		}

		@Override
		public void onError(String errorCode, String errorMsg) {
			LogUtils.i("errorcode:" + errorCode + ",errorMsg:" + errorMsg);
		}

		@Override
		public void onNetError(Throwable e) {
			Toast.makeText(MyAty.this, "网络连接错误", Toast.LENGTH_SHORT).show();
		}

	};

	// 户型
	private void initPopupStyleWindow() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.popupwindows_list_data, null);
		ListView lv = (ListView) view.findViewById(R.id.home_popuptop_lv);
		initBackGround(view);
		// Room labels in index order. The index itself becomes the room-count filter.
		mStylelist = new ArrayList<String>();
		mStylelist.add("不限");
		mStylelist.add("一室");
		mStylelist.add("两室");
		mStylelist.add("三室");
		mStylelist.add("四室及以上");
		adapter4 = new HomeListTopAdapter(mStylelist, this, ns);
		lv.setAdapter(adapter4);
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				isStyle = true;
				mStyle.setText(mStylelist.get(arg2));
				adapter4.setCheck(mStylelist.get(arg2));
				ns = mStylelist.get(arg2);
				// The row index becomes the filter as text: "两室" gives "2". "不限" gives "0", which
				// is still non-empty and so is still sent as a filter.
				bedRoomCount = String.valueOf(arg2);
				page = 1;
                searchHouse();
				mPopupWindowstyle.dismiss();
			}
		});

		mPopupWindowstyle = new PopupWindow(view,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT, true);
		mPopupWindowstyle.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindowstyle.setOutsideTouchable(true);
		mPopupWindowstyle.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				if (isStyle) {

					mStyle.setTextColor(Color.parseColor("#F75F4A"));
					mStyleimg.setImageResource(R.drawable.go_down_red);
				} else {

					mStyle.setTextColor(Color.BLACK);
					mStyleimg.setImageResource(R.drawable.go_down);
				}
			}
		});
		// Every header popup is anchored under maddresslayout, whichever header opened it.
		mPopupWindowstyle.showAsDropDown(maddresslayout);
	}

	// 租金
	private void initPopupMoneyWindow() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.popupwindows_list_data, null);
		ListView lv = (ListView) view.findViewById(R.id.home_popuptop_lv);
		initBackGround(view);

		mStylelist = new ArrayList<String>();

		final String[] str = { "不限", "2000以下", "2000~4000元", "4000~6000元",
				"6000~8000元", "8000~10000元", "10000元以上" };
		mStylelist.add(str[0]);
		mStylelist.add(str[1]);
		mStylelist.add(str[2]);
		mStylelist.add(str[3]);
		mStylelist.add(str[4]);
		mStylelist.add(str[5]);
		mStylelist.add(str[6]);

		// adapter3 is reused for the rent list. price, the last chosen label, marks the checked
		// row.
		adapter3 = new HomeListTopAdapter(mStylelist, this, price);
		lv.setAdapter(adapter3);
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				isMoney = true;
				mMoney.setText(str[arg2]);
				price = str[arg2];
				adapter3.setCheck(str[arg2]);
				// The bounds come from the aa row with the same index as the label.
				rentStart = aa[arg2][0];
				rentEnd = aa[arg2][1];
				page = 1;
				searchHouse();
				mPopupWindowmoney.dismiss();
			}
		});

		mPopupWindowmoney = new PopupWindow(view,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT, true);
		mPopupWindowmoney.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindowmoney.setOutsideTouchable(true);
		mPopupWindowmoney.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				if (isMoney) {
					mMoney.setTextColor(Color.parseColor("#F75F4A"));
					mMoneyimg.setImageResource(R.drawable.go_down_red);
				} else {
					mMoney.setTextColor(Color.BLACK);

					mMoneyimg.setImageResource(R.drawable.go_down);
				}
			}
		});
		mPopupWindowmoney.showAsDropDown(maddresslayout);
	}

	/**
	 * Wires the current popup's background views: iv_bg closes any of the four filter popups, and
	 * iv_bg_forward closes the sort popup. The fields are overwritten for each popup built.
	 */
	private void initBackGround(View view) {
		mBackGround = (ImageView) view.findViewById(R.id.iv_bg);
		mForward = (ImageView) view.findViewById(R.id.iv_bg_forward);
		mBackGround.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPopupWindow != null) {
					mPopupWindow.dismiss();
				}

				if (mPopupWindowId != null) {
					mPopupWindowId.dismiss();
				}
				if (mPopupWindowstyle != null) {
					mPopupWindowstyle.dismiss();
				}
				if (mPopupWindowmoney != null) {
					mPopupWindowmoney.dismiss();
				}
			}
		});
		mForward.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mRankPopupWindow != null) {
					mRankPopupWindow.dismiss();
				}

			}
		});

	}

	// 合租 单类型
	private void initPopupWindow() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.popupwindows_list_data, null);
		ListView lv = (ListView) view.findViewById(R.id.home_popuptop_lv);
		initBackGround(view);
		mStylelist = new ArrayList<String>();
		final String[] str = new String[] { "不限", "整租", "合租" };
		mStylelist.add(str[0]);
		mStylelist.add(str[1]);
		mStylelist.add(str[2]);
		adapter6 = new HomeListTopAdapter(mStylelist, this, houseType);
		lv.setAdapter(adapter6);
		if ("合租".equals(houseType)) {
			adapter6.setCheck(str[2]);
		} 
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				isCar = true;
				mCar.setText(str[arg2]);
				// The row index becomes the type code: "合租" at index 2 gives "2".
				houseType = arg2 + "";
				page = 1;
				Log.d("myaty", str[arg2]);
				adapter6.setCheck(str[arg2]);
				searchHouse();
				mPopupWindow.dismiss();
			}
		});

		mPopupWindow = new PopupWindow(view,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT, true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				if (isCar) {
					mCar.setTextColor(Color.parseColor("#F75F4A"));
					mCarimg.setImageResource(R.drawable.go_down_red);

				} else {
					mCar.setTextColor(Color.BLACK);
					mCarimg.setImageResource(R.drawable.go_down);

				}
			}
		});
		mPopupWindow.showAsDropDown(maddresslayout);
	}

	// 上拉控件刷新数据
	public void onPullDown(PullToRefreshBase<ListView> refreshView) {
		page = 1;
		searchHouse();
	}

	/**
	 * Pull-up asks for whatever page the last non-empty result advanced to.
	 */
	public void onPullUp(PullToRefreshListView pullLv) {
		searchHouse();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = true;
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						0);
			}
			LogUtils.d("keyDown:" + eSearch.getText());
			result = true;
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}

	private String bedRoomCount;
	private String rentStart;
	private String rentEnd;
	private String searchStr;
	/**
	 * page is 1-based, and size is the number of items per request.
	 */
	private int page = 1;
	private int size = 15;
	private Map<String, Object> mymap = new HashMap<String, Object>();
	private Map<String, Object> map = new HashMap<String, Object>();
	/**
	 * Decides which id field searchHouse() sends. It is set together with that field each time a
	 * filter or launch picks a new search kind.
	 */
	private EnumSearchType searchType = EnumSearchType.SEARCH_TYPE_STR;
	private String communityId;
	private String ns = null;
	private boolean isStyle;
	private boolean isMoney;
	private boolean isCar;
	private boolean isAddress;

    /**
     * Maps searchType to the field holding its key. Location searches build a coordinate map
     * instead, and any unlisted type falls back to a string search.
     */
    private void searchHouse(){
        switch (searchType){
            case SEARCH_TYPE_STR:
                searchHouse(searchStr, EnumSearchType.SEARCH_TYPE_STR);
                break;
            case SEARCH_TYPE_COMMUNITYIDS:
                searchHouse(communityId, EnumSearchType.SEARCH_TYPE_COMMUNITYIDS);
                break;
            case SEARCH_TYPE_DISTRICTIDS:
                searchHouse(districtIds, EnumSearchType.SEARCH_TYPE_DISTRICTIDS);
                break;
            case SEARCH_TYPE_COUNTYID:
                searchHouse(countId, EnumSearchType.SEARCH_TYPE_COUNTYID);
                break;
            case SEARCH_TYPE_LOCATION:
                searchHouseByLocation();
                break;
            case SEARCH_TYPE_RAILWAY_STATION:
                searchHouse(railWayStationId, EnumSearchType.SEARCH_TYPE_RAILWAY_STATION);
                break;
            case SEARCH_TYPE_RAIL_LINE_ID:
                searchHouse(railWayLineId, EnumSearchType.SEARCH_TYPE_RAIL_LINE_ID);
                break;
            default:
                searchHouse(searchStr, EnumSearchType.SEARCH_TYPE_STR);
                break;

        }
	}

	/**
	 * Sends the stored coordinates and radius under the keys "lat", "lon" and "distance".
	 */
	private void searchHouseByLocation(){
		Map<String, String> nearBy = new HashMap<String, String>();
		nearBy.put("lat", lat);
		nearBy.put("lon", lng);
		nearBy.put("distance", distance);
		searchHouse(nearBy, EnumSearchType.SEARCH_TYPE_LOCATION);
	}

	/**
	 * While netReq is non-null a request is still in flight, and further calls are silently
	 * ignored. Each callback clears netReq so that the next search can run.
	 */
	private void searchHouse(Object type_id, EnumSearchType type) {
		if(netReq == null){
			EnumHouseType houseTypeEnum = EnumHouseType.getByVal(Integer
					.parseInt(houseType));
			Map<EnumFilterType, Object> filterVals = new HashMap<EnumFilterType, Object>();

			if (!StringUtils.isEmpty(rentStart) && !StringUtils.isEmpty(rentEnd)) {
				List<String> rentRangeList = new ArrayList<String>();
				rentRangeList.add(rentStart);
				rentRangeList.add(rentEnd);
				filterVals.put(EnumFilterType.FILTER_TYPE_RENT, rentRangeList);
			}

			if (!StringUtils.isEmpty(bedRoomCount)) {
				filterVals.put(EnumFilterType.FILTER_TYPE_ROOM_AMOUNT, bedRoomCount);
			}
			EnumSortType sortTypeEnum = EnumSortType.getByVal(Integer
					.parseInt(sortType));
			Log.d("Sort",sortType+"");
			// Offset of the first item: page 3 with size 15 gives from = 30.
			int from = (page - 1) * size;
			netReq = new SearchHouseRPCManager(this).searchHouse(type_id, type, filterVals, houseTypeEnum, sortTypeEnum, from, size, new SingleModelCallback<SearchHouseResult>() {

				@Override
				public void onSucc(SearchHouseResult data) {
					netReq = null;
					mHomefilter.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.GONE);
					if(data != null && data.getCommunity_info() != null){
						Log.e("aaaaaa",data.getCommunity_info().toString());
					}

					// The first page goes through the full overload with the total, community
					// info, searchKey and datas. Later pages use the short overload flagged true.
					// A null list still reaches the fragment.
					if (page == 1) {
						if(data != null && data.getList() != null){
							fragment.onClick(data.getList(), MyAty.this,data.getTotal(),data.getCommunity_info(),searchKey,datas);
						}else{
							fragment.onClick(null, MyAty.this, 0, null, searchKey, datas);
						}

					}else{
						if(data != null && data.getList() != null){
							fragment.onClick(data.getList(), MyAty.this, true);
						}else{
							fragment.onClick(null, MyAty.this, true);
						}
					}
					// page moves on only when items came back, so after an empty result the next
					// pull-up requests the same offset again.
					if(data != null && data.getList() != null && data.getList().size() > 0){
						page++;
					}
				}

				@Override
				public void onError(String errorCode, String errorMsg) {
					// Errors leave page unchanged and only release the in-flight guard.
					netReq = null;
				}

				@Override
				public void onNetError(Throwable e) {
					netReq = null;
				}
			});
		}

	}

	/**
	 * 合租提示Dialog
	 */
	public void displayAlertDialog() {
		// Shown from initView when launched with house type "2". The negative button's listener
		// does nothing.
		myHintDialog = new MyHintDialog(context).builder()
				.setNegativeButton(new OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				});
		myHintDialog.show();

	}
}
