/*
 * Shows one residential community's details, picked by the "community_id" intent extra: name,
 * rent, property company, address, schools, a photo pager with page dots, an AMap map with a
 * marker, the nearest mall, hospital and bus stop, and a short list of houses for rent. setContent
 * inflates the layout, binds the views and starts two independent requests. The community-info
 * callback fills the fields, stores the coordinates, centres the map and runs three nearby-place
 * searches. The search callback fills the house list and the "view all" label. The click handlers
 * read the stored coordinates and info object, so they only act once the info callback has run.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.adapter.HomeListAdapter;
import com.elrenor.home.adapter.MyImagePagerAdapter;
import com.elrenor.home.adapter.PreViewAdapter;
import com.elrenor.home.tool.GpsTool;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.home.util.MapPoiSearchUtils;
import com.elrenor.home.util.UICommonUtil;
import com.elrenor.net.EnumSearchType;
import com.elrenor.network.model.SearchHouseResult;
import com.elrenor.network.model.VliageInfoData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.SearchHouseRPCManager;
import com.elrenor.network.rpc.VliageRPCManager;

import java.util.ArrayList;
import java.util.List;

public class VillageDetailActivity extends  BaseNewActivity implements View.OnClickListener{
	private  TextView vilige_near_shop_name;
	private  TextView vilige_near_hospital_name;
	private  TextView vilige_near_bus_name;
	private RelativeLayout mPreview;
	private  ImageView iv_viliage_back;
	private  MapView viliage_detail_map;
	private  AMap viliage_aMap;
	private  RelativeLayout rlDot;
	 private   View  viliage_map_background;
	private TextView viliage_near_allhouse;
	private  ListView vilige_near_houselist;
	 private  TextView viliage_near_shop_detail;
	 private TextView viliage_near_hospital_detail;
	 private TextView viliage_near_bus_detail;
	 private TextView viliage_nursery_school;
	 private TextView viliage_middle_school;

	 
	private    String  community_id;
	private ViewPager picViewPager;
	private ViewPager viliage_viewpager;
	private LinearLayout mv_detail_map_ll;
	private TextView  viliag_name;
	private TextView  viliage_unit_price;
	private TextView  viliage_companyname;
	private TextView  viliage_address;
	/**
	 * Coordinates as text, assigned only in the info success callback; the click handlers treat
	 * empty or null as "location not loaded yet".
	 */
	private String lat;
	private String lon;
    /**
     * Photo count for the gallery's click handler, overwritten by initGrally with the real list
     * size before any page can be clicked.
     */
    private int num=4;
    /**
     * Set only together with lat and lon in the same callback, so it is non-null whenever both
     * coordinates are non-empty.
     */
    private VliageInfoData  vliageInfoData;
    /**
     * Dot views for the full-screen preview pager; index i is the dot for page i.
     */
    private   List<View> viewList  =new ArrayList<View>();
    private HomeListAdapter adapter;
    private String urlPath;
    /**
     * Dot views under the community gallery, rebuilt by getDotView so that index i is the dot for
     * page i.
     */
    private   List<View> dotList  =new ArrayList<View>();
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// The map view is only assigned in initView, reached through setContent, so it must
		// already be bound when super.onCreate returns. It also needs the saved state passed on
		// before the map is used.
		viliage_detail_map.onCreate(arg0);
		init();
	}
	@Override
	public void setupView() {
	              
	}

       private void init() {
   		// Gets the map object only once, so later calls keep the same instance that getmapView
   		// draws on.
   		if (viliage_aMap == null) {
   			viliage_aMap = viliage_detail_map.getMap();

   		}
   		UiSettings mUiSettings = viliage_aMap.getUiSettings();
   		mUiSettings.setZoomControlsEnabled(false);
   		mUiSettings.setScaleControlsEnabled(true);


		}
	@Override
	public void setContent() {
		setContentView(R.layout.activity_villagedetail);
		// Null or empty when the caller sent no id; the info request still starts, but the house
		// search below is skipped.
		community_id = getIntent().getStringExtra("community_id");
		// Views must be bound before either request starts, because both callbacks write straight
		// into these fields.
		initView();
		initData();
		 if(!TextUtils.isEmpty(community_id)){
          	getViliageAllData(community_id, EnumSearchType.SEARCH_TYPE_COMMUNITYIDS);
          }
	}
	private void initView() {
		viliage_viewpager=(ViewPager) findViewById(R.id.viliage_viewpager);
		iv_viliage_back=(ImageView) findViewById(R.id.iv_viliage_back);
		iv_viliage_back.setOnClickListener(this);
		viliag_name=(TextView) findViewById(R.id.viliag_name);
		viliage_unit_price=(TextView) findViewById(R.id.viliage_unit_price);
		viliage_companyname=(TextView) findViewById(R.id.viliage_companyname);
		viliage_address=(TextView) findViewById(R.id.viliage_address);
		viliage_nursery_school=(TextView) findViewById(R.id.viliage_nursery_school);
		viliage_middle_school=(TextView) findViewById(R.id.viliage_middle_school);
		vilige_near_shop_name=(TextView) findViewById(R.id.vilige_near_shop_name);
		vilige_near_hospital_name=(TextView) findViewById(R.id.vilige_near_hospital_name);
		vilige_near_bus_name=(TextView) findViewById(R.id.vilige_near_bus_name);
		viliage_near_allhouse=(TextView) findViewById(R.id.viliage_near_allhouse);
		viliage_near_allhouse.setOnClickListener(this);
		viliage_detail_map=(MapView) findViewById(R.id.viliage_detail_map);
		viliage_map_background=(View) findViewById(R.id.viliage_map_background);
		viliage_map_background.setOnClickListener(this);
		vilige_near_houselist=(ListView) findViewById(R.id.vilige_near_houselist);
		// Keeps the embedded list from taking focus away from the rest of the page.
		vilige_near_houselist.setFocusable(false);
		viliage_near_shop_detail=(TextView) findViewById(R.id.viliage_near_shop_detail);
		viliage_near_shop_detail.setText(Html.fromHtml("<u>查看详情</u>"));
		viliage_near_shop_detail.setOnClickListener(this);
		viliage_near_hospital_detail=(TextView) findViewById(R.id.viliage_near_hospital_detail);
		viliage_near_hospital_detail.setText(Html.fromHtml("<u>查看详情</u>"));
		viliage_near_hospital_detail.setOnClickListener(this);
		viliage_near_bus_detail=(TextView) findViewById(R.id.viliage_near_bus_detail);
		viliage_near_bus_detail.setText(Html.fromHtml("<u>查看详情</u>"));
		viliage_near_bus_detail.setOnClickListener(this);

		mPreview= (RelativeLayout) findViewById(R.id.ll_preview_picture);
		picViewPager= (ViewPager) findViewById(R.id.vp_preview_pic);
		rlDot= (RelativeLayout) findViewById(R.id.rl_home_dot);
	}

	@Override
	public void onClick(View v) {
		// Any exception from a handler is caught and printed, so a failed click leaves the screen
		// unchanged instead of crashing.
		try {
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.iv_viliage_back:
				finish();
				break;
				case R.id.viliage_map_background:  //地图详情
					// Without coordinates the map area does nothing at all, while the three
					// nearby-place links below show a toast.
					if(!TextUtils.isEmpty(lat)&&!TextUtils.isEmpty(lon)){
						intent.setClass(VillageDetailActivity.this,MapShowActivity.class);
						intent.putExtra("lat",lat);
						intent.putExtra("lon",lon);
						intent.putExtra("communityName",vliageInfoData.getDistrict_name());
						startActivity(intent);
					}
					break;
				case R.id.viliage_near_shop_detail:  //商场
					if(!TextUtils.isEmpty(lat)&&!TextUtils.isEmpty(lon)){
						intent.setClass(VillageDetailActivity.this,MapShowActivity.class);
						intent.putExtra("lat",lat);
						intent.putExtra("lon",lon);
						// The searchType extra tells MapShowActivity which kind of nearby place to
						// look up around lat/lon; the map-area case sends none.
						intent.putExtra("searchType","market");
						intent.putExtra("communityName",vliageInfoData.getDistrict_name());
						startActivity(intent);
					}else{
						Toast.makeText(VillageDetailActivity.this, "暂未收录详细位置", Toast
								.LENGTH_SHORT).show();
					}
					break;
				case R.id.viliage_near_hospital_detail:  //医院
					if(!TextUtils.isEmpty(lat)&&!TextUtils.isEmpty(lon)){
						intent.setClass(VillageDetailActivity.this,MapShowActivity.class);
						intent.putExtra("lat",lat);
						intent.putExtra("lon",lon);
						intent.putExtra("searchType","hospital");
						intent.putExtra("communityName",vliageInfoData.getDistrict_name());
						startActivity(intent);
					}else{
						Toast.makeText(VillageDetailActivity.this, "暂未收录详细位置", Toast
								.LENGTH_SHORT).show();
					}
					break;
				case R.id.viliage_near_bus_detail:  //公交
					if(!TextUtils.isEmpty(lat)&&!TextUtils.isEmpty(lon)){
						intent.setClass(VillageDetailActivity.this,MapShowActivity.class);
						intent.putExtra("lat",lat);
						intent.putExtra("lon",lon);
						intent.putExtra("searchType","bus");
						intent.putExtra("communityName",vliageInfoData.getDistrict_name());
						startActivity(intent);
					}else{
						Toast.makeText(VillageDetailActivity.this, "暂未收录详细位置", Toast
								.LENGTH_SHORT).show();
					}
					break;
			case R.id.viliage_near_allhouse: //全部房屋
				intent.setClass(this,MyAty.class);
				Bundle bundle= new Bundle();
				// The community id is sent under the "communityName" key, with an empty district,
				// no room filter and house type 0. This activity then finishes, so Back from the
				// list does not return here.
				bundle.putString("communityName",community_id);
				bundle.putString("districtName","");
				bundle.putString("entire","不限");
				bundle.putInt("house_type",0);
				intent.putExtra("bundle6",bundle);
				startActivity(intent);
				finish();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    private void initData(){
		try {
			// The progress dialog is dismissed in onSucc, onError and onNetError;
			// onSuccWithListResult leaves it up.
			LoadingTool.showProgressDialog(this);
			new VliageRPCManager(this).getVliageInfo(community_id, new ICallback
					<VliageInfoData>() {
                @Override
                public void onSucc(VliageInfoData data) {
					LoadingTool.dismissLoading(VillageDetailActivity.this);
					Log.d("VillageDetailActivity" ,"" +data);
					if(data!=null) {
						vliageInfoData=data;
						viliag_name.setText(vliageInfoData.getDistrict_name());
						// The price label is only written when the rent is non-zero; for a rent of
						// 0 it keeps its layout text.
						if(!TextUtils.isEmpty(String.valueOf(vliageInfoData.getRent()))&&vliageInfoData.getRent()!=0) {
							viliage_unit_price.setText(vliageInfoData.getRent() + "元/月");
						}
						viliage_companyname.setText(vliageInfoData.getProperty_company_name());
						viliage_address.setText(vliageInfoData.getCommunity_address());

						lat = vliageInfoData.getBaidu_la();
						lon = vliageInfoData.getBaidu_lo();
						// Centres and marks the map before the school labels are set; with empty
						// coordinates it does nothing.
						getmapView(lat, lon);
						if(!TextUtils.isEmpty(vliageInfoData.getKindergarten())) {
							viliage_nursery_school.setText(vliageInfoData.getKindergarten());
						}else{
							// Missing values get a fixed placeholder, so a reused label never
							// shows stale text.
							viliage_nursery_school.setText("暂无幼儿园");
						}
						if(!TextUtils.isEmpty(vliageInfoData.getPrimary_middle_school())) {
							viliage_middle_school.setText(vliageInfoData.getPrimary_middle_school());
						}else{
							viliage_middle_school.setText("暂无中小学");
						}
						List<String> strereurl =vliageInfoData.getUrls();
						if (strereurl != null) {
							// The dots are built before the pager adapter, because the page
							// listener set in initGrally indexes into dotList.
							getDotView(vliageInfoData.getUrls(), rlDot,dotList);
							initGrally(vliageInfoData.getUrls());

						}

						// Each search is centred on the stored coordinates with a fixed city
						// string and fills one of the three "nearest" labels. Double.valueOf needs
						// the strings to be plain decimal numbers.
						if(!TextUtils.isEmpty(lat)&&!TextUtils.isEmpty(lon)) {
						MapPoiSearchUtils.PioSearch(VillageDetailActivity.this,Double.valueOf(lat),
								Double.valueOf(lon),"","商场","北京",vilige_near_shop_name);
						MapPoiSearchUtils.PioSearch(VillageDetailActivity.this,Double.valueOf(lat),
								Double.valueOf(lon),"","医院","北京",vilige_near_hospital_name);
						MapPoiSearchUtils.PioSearch(VillageDetailActivity.this,Double.valueOf(lat),
								Double.valueOf(lon),"","公交","北京",vilige_near_bus_name);
						}
					}
                }

                @Override
                public void onSuccWithListResult(List<VliageInfoData> data) {

                }

                @Override
                public void onError(String errorCode, String errorMsg) {
					LoadingTool.dismissLoading(VillageDetailActivity.this);
					Log.d("VillageDetailActivity" ,""+ errorMsg);
                }

                @Override
                public void onNetError(Throwable e) {
					LoadingTool.dismissLoading(VillageDetailActivity.this);
					Log.d("VillageDetailActivity" ,""+ e);
                }
            });
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs the house search with the given key and type. The info request is not involved; the two
	 * can finish in either order.
	 */
	private void getViliageAllData(Object  searchResource,EnumSearchType  searchType){
		try {
			new SearchHouseRPCManager(this).serachViliageinfo(searchResource, searchType, 0, 3,
					new ICallback<SearchHouseResult>() {
						@Override
						public void onSucc(SearchHouseResult data) {
							Log.d("VillageDetailActivity", "" + data);
							if (data != null) {
								// Builds the label from the result's total count, for example a
								// total of 12 gives "查看全部12套房源". This holds even when the list
								// itself is null.
								viliage_near_allhouse.setText("查看全部"+data.getTotal()+"套房源");
								if (data.getList() != null) {
									// A new adapter is made for each result, so the list shows
									// only the latest response.
									adapter=new HomeListAdapter(data.getList(), VillageDetailActivity
											.this);
									vilige_near_houselist.setAdapter(adapter);

								}
							}
						}

						@Override
						public void onSuccWithListResult(List<SearchHouseResult> data) {

						}

						@Override
						public void onError(String errorCode, String errorMsg) {
							Log.d("VillageDetailActivity", "" + errorMsg);
						}

						@Override
						public void onNetError(Throwable e) {
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	// Converts the Baidu coordinates for the map and marks the community
	private void getmapView(String lat, String lon) {
		// Empty or null strings skip all map work.
		if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
			if (!"".equals(lat) && !"".equals(lon)) {
				LatLng latLng = GpsTool.bdToGg(Double.valueOf(lat), Double.valueOf(lon));
				// Only the camera position moves here; the zoom level is set in a separate update
				// below.
				viliage_aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
				viliage_aMap.addMarker(new MarkerOptions().anchor(0.5f,0.5f).position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)));
			}
			// Zoom 15 is applied after centring, so the marker sits at the centre at that
			// street-level scale.
			viliage_aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
		}
	}
	@Override
	public void setModel() {
	}
	@Override
	public boolean getIntentValue() {
		return false;
	}

	private void initGrally(final List<String> list) {
		// With 5 URLs num becomes 5 and the adapter shows 5 pages; with an empty list num is 0 and
		// a tap shows the "no images" toast.
		num = list.size();
		viliage_viewpager.setAdapter(new MyImagePagerAdapter(VillageDetailActivity.this
				, viliage_viewpager, list) {
			@Override
			public void setOnPictureClickListener(int position) {
				if (num == 0) {
					Toast.makeText(VillageDetailActivity.this, "暂无图片", Toast
							.LENGTH_SHORT).show();
				} else {

					Intent intent = new Intent(VillageDetailActivity.this, BrowseImageActivity
							.class);
					// Passes the whole URL list and the tapped page, so the browser opens at the
					// same picture.
					intent.putStringArrayListExtra("homeDetail", (ArrayList) list);
					intent.putExtra("position", position);
					startActivity(intent);
				}
			}
		});

		viliage_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int
					positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Marks only the dot whose index equals the new page red and the rest white. For
				// page 2 of 4, dots 0, 1 and 3 turn white.
				for (int i=0;i<dotList.size();i++){
					View view=dotList.get(i);
					if (i==position){
						view.setBackgroundResource(R.drawable.red);
					}else {
						view.setBackgroundResource(R.drawable.white);
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}


	/**
	 * Shows a full-screen photo pager over the page, with its own dot row. Tapping the overlay
	 * background hides it again.
	 */
	public void setPreviewPic( final  List<String> list ){
		mPreview.setVisibility(View.VISIBLE);
		mPreview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPreview.setVisibility(View.GONE);
			}
		});
		// Dots are made before the listener and adapter are set, so viewList already has one entry
		// per page when the first page-change event arrives.
		getDotView(list,mPreview,viewList);
		picViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int
					positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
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
			public void onPageScrollStateChanged(int state) {
			}
		});
		picViewPager.setAdapter(new PreViewAdapter(this,list,picViewPager) {
			@Override
			public void setOnChildPictureClick() {

			}
		});
	}

	/**
	 * Adds a new horizontal row at the bottom centre of rl with one 8dp dot per URL. Each dot has
	 * a 10dp right margin and a 15dp bottom margin. The same views are recorded in mlist so page
	 * listeners can recolour them by index.
	 */
	public void getDotView(List<String> list,RelativeLayout  rl,List<View> mlist){
		LinearLayout linearLayout = new LinearLayout(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams
				.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The row is attached before it is filled; the dots appear as they are added in the loop
		// below.
		rl.addView(linearLayout,layoutParams);
		LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(UICommonUtil.dip2px(context,8), UICommonUtil
				.dip2px(context,8));
		llParams.setMargins(0,0,UICommonUtil.dip2px(context,10),UICommonUtil.dip2px(context,15));
		linearLayout.removeAllViews();
		// mlist is cleared so its indices start at 0 and match the pages of the list passed in.
		mlist.clear();
		for (int j=0;j<list.size();j++){
			View  view= new  View(context);
			// The first dot starts red to match page 0, which a ViewPager shows first without
			// firing onPageSelected. Three URLs give red, white, white.
			if (j==0){
				view.setBackgroundResource(R.drawable.red);
			}else{
				view.setBackgroundResource(R.drawable.white);
			}
			linearLayout.addView(view,llParams);
			mlist.add(view);
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// MapView needs each lifecycle event from its activity; these overrides pass on saved
		// state, resume, pause and destroy in step with the activity.
		viliage_detail_map.onSaveInstanceState(outState);
	}
	@Override
	protected void onResume() {
		super.onResume();
		viliage_detail_map.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		viliage_detail_map.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		viliage_detail_map.onDestroy();
	}
	
}
