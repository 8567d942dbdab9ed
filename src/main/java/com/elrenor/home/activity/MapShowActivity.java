/*
 * Shows a map centred on coordinates passed in the intent, with a marker titled by the community
 * name. For each of three place kinds it fills a text list through MapPoiSearchUtils and adds red
 * markers from an asynchronous POI search. The incoming coordinates are converted with
 * GpsTool.bdToGg before the marker and the marker search use them. The MapView is kept working by
 * forwarding the activity's lifecycle callbacks to it, from onCreate through onDestroy.
 */
package com.elrenor.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.tool.GpsTool;
import com.elrenor.home.util.MapPoiSearchUtils;
import com.elrenor.home.view.MapPoiOverlay;

/**
 * The map around a house or community ("lat", "lon", "communityName") with the shops, hospitals and
 * bus stops nearby, listed and marked; "searchType" (market, hospital, bus) narrows them to one kind.
 */
public class MapShowActivity extends BaseNewActivity {

	private MapView mMapView;
	private TextView mTitle;
	private TextView mMarketText;
	private TextView mHospitalText;
	private TextView mBusText;

	private double mLat;
	private double mLon;
	private String mCommunityName;
	private String mSearchType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// mMapView, mLat, mLon and mCommunityName are assigned only in setContent and
		// getIntentValue, so both must have run before super.onCreate returns.
		super.onCreate(savedInstanceState);
		// setContent has bound the MapView; it needs onCreate before getMap.
		mMapView.onCreate(savedInstanceState);
		AMap aMap = mMapView.getMap();
		LatLng latLng = GpsTool.bdToGg(mLat, mLon);
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
		// The camera is moved twice, first to centre on the point and then to zoom level 15; the
		// marker's middle is anchored on the point.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
		aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).title(mCommunityName)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)));
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_map_show);
		mMapView = (MapView) findViewById(R.id.map_show_map);
		mTitle = (TextView) findViewById(R.id.map_show_title);
		mMarketText = (TextView) findViewById(R.id.map_show_market);
		mHospitalText = (TextView) findViewById(R.id.map_show_hospital);
		mBusText = (TextView) findViewById(R.id.map_show_bus);
		findViewById(R.id.map_show_back).setOnClickListener(this);
	}

	@Override
	public boolean getIntentValue() {
		// Both extras are strings, and Double.valueOf throws if either is missing or not a number,
		// so any caller must supply both.
		mLat = Double.valueOf(getIntent().getStringExtra("lat"));
		mLon = Double.valueOf(getIntent().getStringExtra("lon"));
		mCommunityName = getIntent().getStringExtra("communityName");
		mSearchType = getIntent().getStringExtra("searchType");
		return true;
	}

	@Override
	public void setModel() {
		mTitle.setText(mCommunityName);
		searchNearby("market", "商场", mMarketText);
		searchNearby("hospital", "医院", mHospitalText);
		searchNearby("bus", "公交", mBusText);
	}

	/** Searches one kind of POI into its text view, or hides it when another kind was asked for. */
	private void searchNearby(String type, String poiType, TextView textView) {
		// With no searchType every kind is searched; a value matching none of "market", "hospital"
		// or "bus" hides all three.
		if (mSearchType != null && !mSearchType.equals(type)) {
			textView.setVisibility(View.GONE);
			return;
		}
		textView.setText("正在查找附近" + poiType + "…");
		// The coordinates go to the util unconverted, unlike in markNearby, which converts them
		// itself before its search.
		MapPoiSearchUtils.PioSearch(this, mLat, mLon, "", poiType, "北京", textView);
		markNearby(poiType);
	}

	/** Marks on the map the places of that kind within the list's search bound. */
	private void markNearby(String poiType) {
		PoiSearch.Query query = new PoiSearch.Query("", poiType, "");
		query.setPageSize(10);
		PoiSearch search = new PoiSearch(this, query);
		LatLng at = GpsTool.bdToGg(mLat, mLon);
		// The search covers a 1000 metre radius around the converted point and asks for one page
		// of up to ten results.
		search.setBound(new PoiSearch.SearchBound(new LatLonPoint(at.latitude, at.longitude), 1000));
		search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

			@Override
			public void onPoiSearched(PoiResult result, int rCode) {
				// Only rCode 0 with a POI list adds markers; any other code or an empty result
				// leaves the map unchanged.
				if (rCode == 0 && result != null && result.getPois() != null) {
					new MapPoiOverlay(mMapView.getMap(), result.getPois()) {

						@Override
						public int getResouseId() {
							return R.drawable.popup_hong;
						}
					}.addToMap();
				}
			}
		});
		search.searchPOIAsyn();
	}

	@Override
	public void setupView() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.map_show_back) {
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving state, like the resume, pause and destroy calls below, must be forwarded to the
		// MapView, as the map library requires.
		mMapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
	}
}
