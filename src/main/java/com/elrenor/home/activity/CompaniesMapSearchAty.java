/*
 * Lets the user pick a company address on an AMap map and hands it back to the calling screen.
 * setContent binds the views and starts GpsTool; the first location fix centers the map and lists
 * nearby companies. Typing runs a keyword POI search, and both searches fill one list backed by
 * poiItems. Tapping a row sends city, district and snippet back under the "addrees" extra with
 * result code -1 and finishes. The back button and back key return the same extra. The MapView
 * gets the create, resume, pause, save and destroy lifecycle calls.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.adapter.MycompanyAdapter;
import com.elrenor.home.tool.GpsTool;
import com.elrenor.home.tool.LogUtils;

import java.util.ArrayList;

public class CompaniesMapSearchAty extends BaseNewActivity {

	private ListView mSearchListview;
	private Context mContext;
	/**
	 * Results of the latest accepted search. List positions index into it, so it must change
	 * together with the adapter set beside it.
	 */
	private ArrayList<PoiItem> poiItems;
	/**
	 * Last trimmed text searched, used to skip repeat searches.
	 */
	private String temp;
	/**
	 * Address returned to the caller. It stays null until a row is tapped, so leaving without a
	 * choice returns a null extra.
	 */
	private String addrees;
	private EditText mSearch;
	private MapView company_map;// 地图控件
	private AMap viliage_aMap;// 地图控制器对象
	private GpsTool gpsTool;
	private ScrollView mScrollView;
	private ImageView mBack;

	@Override
	public void setupView() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		company_map.onCreate(savedInstanceState);// 此方法必须重写
		init();
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_search_company);
		mContext = this;
		initView();
		// Location starts as soon as the views are bound.
		LoacDiatance();
	}

	/**
	 * 初始化AMap对象
	 */
	private void init() {
		// The map controller is fetched once and then reused; the UI settings are applied on every
		// call.
		if (viliage_aMap == null)
			viliage_aMap = company_map.getMap();
		UiSettings mUiSettings = viliage_aMap.getUiSettings();
		mUiSettings.setZoomControlsEnabled(false);// 不显示缩放按钮
		mUiSettings.setScaleControlsEnabled(true);// 设置显示比例尺，
	}

	private void initView() {
		mSearch = (EditText) findViewById(R.id.search_edit);
		mSearch.clearFocus();
		mScrollView = (ScrollView) findViewById(R.id.map_scrollView);
		company_map = (MapView) findViewById(R.id.company_map);
		mSearchListview = (ListView) findViewById(R.id.map_search);
		mBack = (ImageView) findViewById(R.id.se_restart_cancle);
		controlKeyboard(mScrollView, mSearchListview);
		mSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString().trim();
				LogUtils.d("地图输入text:"+text);
				// Skips empty text and text equal to the last search, e.g. adding a trailing space
				// trims to the same key and sends nothing. Keyword searches are limited to the
				// given type and city.
				if (!TextUtils.isEmpty(text) && !text.equals(temp)) {
					temp = text;
					PioSearch(text, "商务住宅", "北京");
				}
			}
		});

		mSearchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Joins city name, district name and snippet with no separator.
				addrees = poiItems.get(position).getCityName() + poiItems.get(position).getAdName()
						+ poiItems.get(position).getSnippet();
				getmapView(poiItems.get(position).getLatLonPoint().getLatitude(), poiItems.get(position)
						.getLatLonPoint().getLongitude());
				Intent intent = new Intent();
				intent.putExtra("addrees", addrees);
				// -1 is RESULT_OK. The "addrees" key must match the one CompaniesInfoAty reads.
				setResult(-1, intent);
				finish();
			}
		});
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("addrees", addrees);
				setResult(-1, intent);
				finish();
			}
		});
	}

	/**
	 * 获取当前位置返回来的数据
	 * 
	 * @param searchKey
	 * @param searchType
	 * @param city
	 */
	public void PioSearchAround(double lat, double lon, final String searchKey, String searchType, String city) {
		// The query asks for the first page of up to 10 results.
		final PoiSearch.Query query = new PoiSearch.Query(searchKey, searchType, city);
		LatLng mLatLng = GpsTool.bdToGg(lat, lon);
		query.setPageSize(10);
		query.setPageNum(0);
		PoiSearch poiSearch = new PoiSearch(mContext, query);
		// Limits results to a 1000 meter circle around the converted point.
		poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLatLng.latitude, mLatLng.longitude), 1000));
		poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

			@Override
			public void onPoiSearched(PoiResult result, int rCode) {

				if (rCode == 0) {
					if (result != null && result.getQuery() != null) {
						// A reply whose query differs from this one is ignored, so a late reply to
						// another search can't replace the list.
						if (result.getQuery().equals(query)) {
							// Unlike PioSearch, any non-null list replaces the current results
							// here, even an empty one.
							poiItems = result.getPois();
							if (poiItems != null) {
								MycompanyAdapter adapter = new MycompanyAdapter(mContext, poiItems);
								mSearchListview.setVisibility(View.VISIBLE);
								mSearchListview.setAdapter(adapter);
								setListViewHeightBasedOnChildren(mSearchListview);
							}

						}
					} else {
						Toast.makeText(mContext, "对不起，没有搜索到相关数据！", Toast.LENGTH_SHORT).show();
					}
				} else if (rCode == 27) {
					Toast.makeText(mContext, "搜索失败,请检查网络连接！", Toast.LENGTH_SHORT).show();
				} else if (rCode == 32) {
					Toast.makeText(mContext, "key验证无效！", Toast.LENGTH_SHORT).show();
				}
			}
		});
		poiSearch.searchPOIAsyn();
	}

	public void PioSearch(String searchKey, String searchType, String city) {
		final PoiSearch.Query query = new PoiSearch.Query(searchKey, searchType, city);
		query.setPageSize(10);
		query.setPageNum(0);
		PoiSearch poiSearch = new PoiSearch(mContext, query);
		poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

			@Override
			public void onPoiSearched(PoiResult result, int rCode) {

				// rCode 0 means a reply arrived. 27 and 32 show network and key messages, and any
				// other code shows nothing.
				if (rCode == 0) {
					if (result != null && result.getQuery() != null) {
						if (result.getQuery().equals(query)) {
							ArrayList<PoiItem> pois = result.getPois();
							// Only a non-empty list replaces poiItems and the adapter, so a search
							// with no hits leaves the previous results showing.
							if (pois != null && pois.size() != 0) {
								poiItems = pois;
								MycompanyAdapter adapter = new MycompanyAdapter(mContext, poiItems);
								mSearchListview.setVisibility(View.VISIBLE);
								mSearchListview.setAdapter(adapter);
								setListViewHeightBasedOnChildren(mSearchListview);
							}

						}
					} else {
						Toast.makeText(mContext, "对不起，没有搜索到相关数据！", Toast.LENGTH_SHORT).show();
					}
				} else if (rCode == 27) {
					Toast.makeText(mContext, "搜索失败,请检查网络连接！", Toast.LENGTH_SHORT).show();
				} else if (rCode == 32) {
					Toast.makeText(mContext, "key验证无效！", Toast.LENGTH_SHORT).show();
				}
			}
		});
		poiSearch.searchPOIAsyn();
	}

	@Override
	protected void onResume() {
		super.onResume();
		company_map.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		company_map.onPause();
		// Location is released whenever the screen pauses.
		if (gpsTool != null) {
			gpsTool.destroyLocation();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		company_map.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		company_map.onDestroy();
	}

	/**
	 * 定位当前位置，标注地图并搜索周边的公司企业
	 */
	private void LoacDiatance() {
		gpsTool = new GpsTool(CompaniesMapSearchAty.this, true) {

			@Override
			public void getLocationPoint(double mLatitude, double mLongitude) {
				// destroyLocation is called before the fix is used. The map is then centered and
				// marked, and a search with an empty keyword and the company type runs around that
				// point.
				if (gpsTool != null) {
					gpsTool.destroyLocation();
				}
				getmapView(mLatitude, mLongitude);
				PioSearchAround(mLatitude, mLongitude, "", "公司企业", "北京");
			}
		};
	}

	/**
	 * 点击返回键，想原来点击的位置返回数据
	 */
	@Override
	public void onBackPressed() {
		// Sends the same reply as the back button and a row tap.
		Intent intent = new Intent();
		intent.putExtra("addrees", addrees);
		setResult(-1, intent);
		finish();
		super.onBackPressed();
	}

	/**
	 * 根据latitude&lontitude获取经纬度，标注地图图标
	 * 
	 * @param lat
	 * @param lon
	 */
	private void getmapView(double lat, double lon) {
		if ("".equals(lat) || "".equals(lon)) {
		} else {
			// 默认以当前的位置为地图中心点
			if (!"".equals(lat) && !"".equals(lon)) {
				// Coordinates pass through GpsTool.bdToGg before the map uses them, as in
				// PioSearchAround. The map then gets a marker and the camera moves there at zoom
				// 15.
				LatLng latLng = GpsTool.bdToGg(lat, lon);
				viliage_aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
				viliage_aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng)
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)));
			}
			viliage_aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
		}
	}

	public void setListViewHeightBasedOnChildren(ListView mListView) {
		ListAdapter listAdapter = mListView.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			// Each row is built and measured unconstrained, the heights are summed, and one
			// divider is added between each pair: 3 rows of 60 px with 2 px dividers give 184 px.
			for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
				View listItem = listAdapter.getView(i, null, mListView);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = mListView.getLayoutParams();
			params.height = totalHeight + (mListView.getDividerHeight() * (listAdapter.getCount() - 1));
			mListView.setLayoutParams(params);
		}
	}

	private void controlKeyboard(final View root, final View scrollToView) {
		root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Runs on every layout pass of the root, so it follows the keyboard opening and
				// closing.
				if (root == null || scrollToView == null)
					return;
				Rect r = new Rect();
				root.getWindowVisibleDisplayFrame(r);
				int screenHeight = root.getRootView().getHeight();
				// r.bottom is the position above soft keypad or device button.
				// if keypad is shown, the r.bottom is smaller than that before.
				int keypadHeight = screenHeight - r.bottom;
				// A hidden strip over 100 px counts as an open keyboard, and the root scrolls to
				// the map's bottom edge; otherwise the root scrolls back to the top.
				if (keypadHeight > 100) {
					// keyboard is opened
					int[] location = new int[2];
					company_map.getLocationInWindow(location);
					root.scrollTo(0, company_map.getBottom());
				} else {
					// keyboard is closed
					root.scrollTo(0, 0);
				}
			}
		});
	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	@Override
	public void setModel() {

	}
}
