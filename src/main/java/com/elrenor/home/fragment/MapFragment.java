/*
 * Shows rental listings on a Baidu map that the user drills into by tapping markers: regions of
 * one city, then districts, then communities, then a bottom list of listings for one community.
 * setContent either loads the region level for the fixed city id or, when the intent carries
 * search text, opens the bottom panel and fills it from a text search. Each level is one
 * TestHandler request whose updateUI calls the matching initData overload, which clears the map,
 * redraws one marker and label per item and installs that level's tap and zoom listeners. The
 * flags ischeck, isDis and mBottom let only the first tap at a level start a request; zooming back
 * to city range resets the first two, and every zoom end at community level resets mBottom.
 */
package com.elrenor.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.MyAty;
import com.elrenor.home.adapter.MapAdapter;
import com.elrenor.home.adapter.MapBottomAdapter;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.BottomVo;
import com.elrenor.home.vo.CommunityVo;
import com.elrenor.home.vo.DisVo;
import com.elrenor.home.vo.MapCityData;
import com.elrenor.home.vo.MapDataVO;
import com.elrenor.home.vo.MapSearchVoo;
import com.elrenor.home.vo.MapSearchvo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapFragment extends BaseNewActivity implements View.OnClickListener{
	
	private TextOptions localTextOptions;

	private double latitude;

	private double lontitude;


	private MarkerOptions localMarkerOptions;
	private BaiduMap mBaiduMap;
	private MapView mMapView;
	private Bitmap imgTemp;
	private Bitmap imgMarker;
	private View mMapview;
	/**
	 * True while a community tap may still request the listing panel; cleared after that request
	 * and set again at the end of every zoom change at community level.
	 */
	private boolean mBottom=true;
	/**
	 * True when no "mapsearch" text arrived, which makes setContent load the region level instead
	 * of running the text search.
	 */
	private boolean mMapcheck=true;
	public LocationClient mLocationClient=null;
	private double myLatitude;
	private double myLontitude;
	private EditText mMapsearch;
	private ImageView mImgList;
	private ListView mHomelv;
	private String inten;
	private ImageView restart;
	private TextView mTextView;
	/**
	 * Gates the region tap, so only the first tap requests districts until the map ends a zoom
	 * strictly between 12 and 14.
	 */
	private boolean ischeck=true;
	private boolean isDis=true;
	private int width;
	private int height;
	private View view;
	private ListView lv;
	private MyLocationConfiguration config;
	private float myradius;
	/**
	 * The last list loaded for each level, replaced on each non-empty response.
	 */
	private List<MapCityData.Data> list;
	private List<DisVo.Dis> dislist;
	private List<CommunityVo.Commun> commlist;
	/**
	 * Shared by every OtherHandler request, so its entries persist for the life of the activity
	 * and "search_string" is overwritten by each new search.
	 */
	private Map<String, Object> map=new HashMap<String, Object>();
	/**
	 * Requests a single high-accuracy fix (scan span 0) in bd09ll coordinates, then starts the
	 * client from a worker thread after a delay; mLocationClient must be assigned before this
	 * runs, since setLocOption is called on it.
	 */
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
		option.setCoorType("bd09ll");//设置返回的定位结果坐标系
		option.setScanSpan(0);//0即仅定位一次
		option.setIsNeedAddress(true);//设置需要地址信息
		option.setOpenGps(true);//设置使用gps
		option.setLocationNotify(true);//设置当gps有效时按照1S1次频率输出GPS结果
		option.setIsNeedLocationDescribe(true);//设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
		option.setIsNeedLocationPoiList(true);//设置需要POI结果，可以在BDLocation.getPoiList里得到
		option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
		option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
		option.setEnableSimulateGps(false);//设置是否需要过滤GPS仿真结果
		mLocationClient.setLocOption(option);
		TestThread ttt = new TestThread();
		ttt.start();
	}
	/**
	 * Draws the region level. initmap runs before drawing so mBaiduMap is set even on the first
	 * call, and each marker's title holds the region id that the tap handler sends on. Coordinates
	 * are parsed with Double.valueOf, so a non-numeric value throws NumberFormatException and
	 * stops the loop.
	 */
	private void initData(List<MapCityData.Data> list) {
		if(mBaiduMap!=null){
			mBaiduMap.clear();
		}
		initmap();
		for (int i = 0; i < list.size(); i++) {
			MapCityData.Data vo = list.get(i);
			final LatLng p = new LatLng(Double.valueOf(vo.getBaidu_la()), Double.valueOf(vo.getBaidu_lo()));
			final BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_png);
			localMarkerOptions = new MarkerOptions().position(p).icon(bitmap).anchor(0.51f, 0.51f).title(vo.getRegion_id());
			mBaiduMap.addOverlay(localMarkerOptions);
			Log.d("frish", vo.getLocal_name().toString());
			localTextOptions = new TextOptions().bgColor(Color.parseColor("#F85F4A")).fontSize(30).fontColor(Color.WHITE)
					.text(vo.getLocal_name()).position(p);
			mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
				
				@Override
				public boolean onMarkerClick(Marker marker) {
					
					// Zooms to 14 on the tapped region, then requests its districts through
					// initEv, which sends the marker title as county_id.
					MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(marker.getPosition(), 14);// 放大
					mBaiduMap.setMapStatus(u);
					
					if(ischeck){
					initEv(marker);
					ischeck=false;
					}
					return false;
				}
			});
			mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
				
				@Override
				public void onMapStatusChangeStart(MapStatus arg0) {
					
				}
				
				@Override
				public void onMapStatusChangeFinish(MapStatus arg0) {
					Log.d("map", arg0.toString()+"+++++++++"+arg0.zoom);
					// Worked ranges: ending at 14 after a region tap matches none of the three
					// tests, so the regions stay until the district response redraws; ending at 13
					// reloads the region level and re-arms both taps; ending at 16 only re-reads
					// the map references; ending at exactly 12 does nothing.
					if(arg0.zoom<12||arg0.zoom>14){
						mBaiduMap.clear();
					}
					if(arg0.zoom>12&&arg0.zoom<14){
						initmap();
						new TestHandler(MapFragment.this, 1, "110100").execute();
						ischeck=true;
						isDis=true;
					}
					if(arg0.zoom>15&&arg0.zoom<17){
						initmap();
					}
				}
				
				@Override
				public void onMapStatusChange(MapStatus arg0) {
					
				}
			});
			mBaiduMap.addOverlay(localMarkerOptions);
			mBaiduMap.addOverlay(localTextOptions);

		}
	}
	
	/**
	 * Draws the community level; the String parameter only selects this overload. Each marker
	 * title carries the community id used for the listing request.
	 */
	private void initData(List<CommunityVo.Commun> list, String aa) {
		if(mBaiduMap!=null){
			mBaiduMap.clear();
		}
		initmap();
		for (int i = 0; i < list.size(); i++) {
			CommunityVo.Commun vo = list.get(i);
			final LatLng p = new LatLng(Double.valueOf(vo.getBaidu_la()), Double.valueOf(vo.getBaidu_lo()));
			final BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_png);
			localMarkerOptions = new MarkerOptions().position(p).icon(bitmap).anchor(0.51f, 0.51f).title(vo.getCommunity_id());
			mBaiduMap.addOverlay(localMarkerOptions);
			Log.d("frish", vo.getCommunity_name().toString());
			localTextOptions = new TextOptions().bgColor(Color.parseColor("#F85F4A")).fontSize(30).fontColor(Color.WHITE)
					.text(vo.getCommunity_name()).position(p);
			mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
				
				@Override
				public boolean onMarkerClick(Marker marker) {
					// Zoom 17 is the community level; the first tap after each zoom end requests
					// the listing panel for this community.
					MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(marker.getPosition(), 17);
					mBaiduMap.setMapStatus(u);// 底部信息提示数据
					if(mBottom){
						
						new TestHandler(getApplicationContext(), 2, marker.getTitle()).execute();
						mBottom=false;
					}
					return false;
				}
			});
			mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
				
				@Override
				public void onMapStatusChangeStart(MapStatus arg0) {
					
				}
				
				@Override
				public void onMapStatusChangeFinish(MapStatus arg0) {
					Log.d("map", arg0.toString()+"+++++++++"+arg0.zoom);
					// Worked ranges: ending at 17 after a tap only re-arms mBottom; ending at 16
					// clears the map, reloads communities for the stored district (16 is at least
					// 14), hides the panel and re-reads the map references; ending at 13 clears,
					// hides the panel and reloads the region level instead.
					mBottom=true;
					// Any zoom below 17 drops the community level: the map is cleared, the bottom
					// panel is hidden and communities are fetched again for the district id stored
					// in LezuApplication, except between 12 and 14, where the city level reloads.
					if(arg0.zoom<17){
						mBaiduMap.clear();
						//向上反推集合
						if(arg0.zoom<=12||arg0.zoom>=14){
							new TestHandler(MapFragment.this, 4, LezuApplication.getInstance().getCunntryid()).execute();
						}
						view.setVisibility(View.GONE);
					}
					if(arg0.zoom>12&&arg0.zoom<14){
						initmap();
						new TestHandler(MapFragment.this, 1, "110100").execute();
						ischeck=true;
						isDis=true;
					}
					if(arg0.zoom>15&&arg0.zoom<17){
						initmap();
					}
				}
				
				@Override
				public void onMapStatusChange(MapStatus arg0) {
					
				}
			});
			mBaiduMap.addOverlay(localMarkerOptions);
			mBaiduMap.addOverlay(localTextOptions);

		}
	}
	/**
	 * Draws the district level; the int parameter only selects this overload. Each marker title
	 * carries the district id.
	 */
	private void initData(List<DisVo.Dis> list,int style) {
		if(mBaiduMap!=null){
			mBaiduMap.clear();
		}
		initmap();
		for (int i = 0; i < list.size(); i++) {
			DisVo.Dis vo = list.get(i);
			final LatLng p = new LatLng(Double.valueOf(vo.getBaidu_la()), Double.valueOf(vo.getBaidu_lo()));
			final BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_png);
			localMarkerOptions = new MarkerOptions().position(p).icon(bitmap).anchor(0.51f, 0.51f).title(vo.getDistrict_id());
			mBaiduMap.addOverlay(localMarkerOptions);
			Log.d("frish", vo.getDistrict_name().toString());
			localTextOptions = new TextOptions().bgColor(Color.parseColor("#F85F4A")).fontSize(30).fontColor(Color.WHITE)
					.text(vo.getDistrict_name()).position(p);
			mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
				
				@Override
				public boolean onMarkerClick(Marker marker) {
					// Zoom 17 ends above 14, so this level's zoom listener clears the district
					// markers, and the community response draws its own.
					MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(marker.getPosition(), 17);
					mBaiduMap.setMapStatus(u);// 底部信息提示数据
					// isDis lets only the first district tap start a community request, until the
					// map is back at city level.
					if(isDis){
						// The stored id is what the community level's zoom listener later uses to
						// reload communities.
						new TestHandler(getApplicationContext(), 4, marker.getTitle()).execute();
						LezuApplication.getInstance().setCunntryid(marker.getTitle());  //记录所选区域id
						isDis=false;
					}
					return false;
				}
			});
			mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
				
				@Override
				public void onMapStatusChangeStart(MapStatus arg0) {
					
				}
				
				@Override
				public void onMapStatusChangeFinish(MapStatus arg0) {
					Log.d("map", arg0.toString()+"+++++++++"+arg0.zoom);
					if(arg0.zoom<12||arg0.zoom>14){
						mBaiduMap.clear();
					}
					if(arg0.zoom>12&&arg0.zoom<14){
						initmap();
						new TestHandler(MapFragment.this, 1, "110100").execute();
						ischeck=true;
						isDis=true;
					}
					if(arg0.zoom>15&&arg0.zoom<17){
						initmap();
					}
				}
				
				@Override
				public void onMapStatusChange(MapStatus arg0) {
					
				}
			});
			mBaiduMap.addOverlay(localMarkerOptions);
			mBaiduMap.addOverlay(localTextOptions);

		}
	}
	/**
	 * Sleeps in its own thread so the 2000 ms delay does not block the UI; an interrupt during the
	 * sleep prints the trace and the client is not started.
	 */
	class TestThread extends Thread {
		 
		  @Override
		  public void run() {
		    super.run();
		    try {
		    	  sleep(2000);
				  mLocationClient.start();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		   
		  }
		 }
	
	
	/**
	 * Looks the MapView up in the inflated layout on every call, so mMapview must be inflated
	 * first, as setContent does before any request.
	 */
	private void initmap() {
		mMapView = (MapView) mMapview.findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
	}  
	/**
	 * Region-level request: the marker title is sent as county_id and answered as a district list.
	 */
	private synchronized void initEv(Marker merker) {
		new TestHandler(getApplicationContext(),3,merker.getTitle()).execute();

	}
	/**
	 * One request per instance: style selects the key sent, the response class and the field
	 * filled, and id is the value sent under that key.
	 */
	class TestHandler extends HandlerHelp {
		private int style;
		private String id;
		private BottomVo btm;
		private DisVo dis;
		private CommunityVo comm;
		private MapCityData data;
		private List<BottomVo.Bv> mTestlist;
		public TestHandler(Context context,int style,String id) {
			super(context);
			this.style = style;
			this.id=id;
		}


		@Override
		public void doTask(Message msg) throws Exception {
			MapSearchvo vo = new MapSearchvo();
			// Each request sends its own key alone, not those of earlier levels or searches.
			Map<String, Object> map=new HashMap<String, Object>();
			// Style 1 sends city_id and expects MapCityData, 2 sends community_id and expects
			// BottomVo, 3 sends county_id and expects DisVo, and 4 sends district_id and expects
			// CommunityVo, all to the same endpoint; any other style sends nothing, and updateUI
			// then changes nothing.
			switch (style) {
			case 1:
				vo.setCity_id(id);
				map.put("city_id", id);
				data=BaseService.postData(MapFragment.this, "http://api.rental.example/app/mapSearchHouse", MapCityData.class,new JsonTool(MapFragment.this).getParams(vo, true,map));
				
				break;
			case 2:
				vo.setCommunity_id(id);
				map.put("community_id", id);
				btm=BaseService.postData(MapFragment.this, "http://api.rental.example/app/mapSearchHouse", BottomVo.class,new JsonTool(MapFragment.this).getParams(vo, true,map));
				Log.d("frish", btm.toString());
				break;
			case 3:
				vo.setCounty_id(id);
				map.put("county_id", id);
				dis=BaseService.postData(MapFragment.this, "http://api.rental.example/app/mapSearchHouse", DisVo.class,new JsonTool(MapFragment.this).getParams(vo, true,map));
				break;
			case 4:
				vo.setDistrict_id(id);
				map.put("district_id", id);
				comm=BaseService.postData(MapFragment.this, "http://api.rental.example/app/mapSearchHouse", CommunityVo.class,new JsonTool(MapFragment.this).getParams(vo, true,map));
				break;
			default:
				break;
			}
		}
		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}

		@Override
		public void updateUI() {
			// updateUI reads the field filled by doTask for the same style; a failed request or an
			// empty answer leaves the map as it is for styles 1, 3 and 4, and style 2 shows a toast.
			if(style==1&&data!=null&&data.getData()!=null){
				list = data.getData();
			
				initData(list);
			}else if(style==3&&dis!=null&&dis.getData()!=null){
				dislist=dis.getData();
				initData(dislist,3);
			}else if(style==4&&comm!=null&&comm.getData()!=null){
				commlist=comm.getData();
				initData(commlist,null);
			}else if(style==2){
				if(btm!=null&&btm.getData()!=null){
					mTestlist=btm.getData();
					Log.d("frish", mTestlist.toString());
					initBottom(mTestlist);
				}else{
					Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	@Override
	public void setupView() {
		
	}
	@Override
	public void setContent() {
		// The SDK is initialized before the layout holding the MapView is inflated.
		SDKInitializer.initialize(getApplicationContext());
		mMapview = LayoutInflater.from(this).inflate(R.layout.fragment_home_map, null);
		setContentView(mMapview);
		Intent intent=getIntent();
		if(intent!=null){
			inten = intent.getStringExtra("mapsearch");
			if(inten!=null){
				mMapcheck=false;
			}else{
				mMapcheck=true;
			}
		}else{
			mMapcheck=true;
		}
		initView();
		initmap();
		// The bottom panel and its list must be found here, because the community zoom listener
		// and initBottom use view and OtherHandler uses lv.
		view = mMapview.findViewById(R.id.map_bottom_view);
		lv = (ListView) view.findViewById(R.id.map_fragment_lv);
		// With search text the panel is shown at once and filled by the text search, and no
		// markers are drawn; otherwise the region level loads for the fixed city id.
		if(mMapcheck){
			new TestHandler(MapFragment.this, 1, "110100").execute();
		}else{
			view.setVisibility(View.VISIBLE);
			new OtherHandler(MapFragment.this,inten).execute();
		}
		
	}
	
	/**
	 * Posts the search text to the string-search endpoint and shows the returned lst_data in the
	 * bottom list through MapBottomAdapter.
	 */
	class OtherHandler extends HandlerHelp{
		private String msearchtext;
		private int style;
		private MapDataVO data;

		public OtherHandler(Context context,String msearchtext){
			super(context);
			this.msearchtext=msearchtext;
			
		}

		@Override
		public void doTask(Message msg) throws Exception {
			MapSearchVoo vo = new MapSearchVoo();
			vo.setSearch_string(msearchtext);
			map.put("search_string", msearchtext);
			data = BaseService.postData(MapFragment.this, "http://api.rental.example/app/mapSearchHouseWithString",MapDataVO.class,new JsonTool(MapFragment.this).getParams(vo, true,map));
			Log.d("frish", data.toString());
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			
		}

		@Override
		public void updateUI() {
			// A null response or missing data leaves the list as it was.
			if(data==null||data.getData()==null){
				return;
			}
			List<MapDataVO.Data.ListData> list=data.getData().getLst_data();
			MapBottomAdapter adapter = new MapBottomAdapter(getApplicationContext(), list);
			lv.setAdapter(adapter);
			
		}
	}

	/**
	 * Runs after inten is read, so the search box starts with the incoming search text. The list
	 * icon opens MyAty with the box text under "map".
	 */
	private void initView() {
		mMapsearch = (EditText) mMapview.findViewById(R.id.map_etSearch);  //搜索关键字输入框
		mImgList = (ImageView) mMapview.findViewById(R.id.map_search_text);
		restart = (ImageView) mMapview.findViewById(R.id.map_search_restart);
		if(inten!=null){
			mMapsearch.setText(inten);
		}
		mImgList.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it=new Intent(getApplicationContext(), MyAty.class);
				if(mMapsearch.getText().toString()!=null){
				it.putExtra("map", mMapsearch.getText().toString());
				}
				startActivity(it);
			}
		});
		
	}
	/**
	 * Shows the panel and replaces the list's adapter, so each community tap replaces the previous
	 * listings.
	 */
	private void initBottom(List<BottomVo.Bv> mTestlist) {
		view.setVisibility(View.VISIBLE);
		ListView lv = (ListView) view.findViewById(R.id.map_fragment_lv);
		MapAdapter adapter = new MapAdapter(getApplicationContext(), mTestlist);
		lv.setAdapter(adapter);
	}
	@Override
	public boolean getIntentValue() {
		return false;
	}
	@Override
	public void setModel() {
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// mMapView is set by initmap in setContent, so these lifecycle forwards rely on setContent
		// having run.
		mMapView.onDestroy();
	}
	@Override
	public void onPause() {
		super.onPause();
		mMapView.onPause();
		// The page name matches onPageStart in onResume, so each visit is counted as one start and
		// one end.
		MobclickAgent.onPageEnd("MapFragment");
	}
	@Override
	public void onResume() {
		super.onResume();
		mMapView.onResume();
		MobclickAgent.onPageStart("MapFragment");
	}
	@Override
	public void onClick(View v) {
		
	}
	
}
