/*
 * Drives a map search in three steps: the first location fix centres the map and marks the user, a
 * search by position returns nearby communities that become tappable markers, and a house search
 * by their comma-joined ids fills the list under the map. mCommunities holds the communities that
 * got a marker, and mHouses holds the houses listed, in the same order as mAdapter's rows. Marker
 * taps and the all button go through loadHouses with one id or with all of them, and each reply
 * replaces the list. The MapView gets each lifecycle call of the activity passed on to it.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.tool.GpsTool;
import com.elrenor.network.model.MapData;
import com.elrenor.network.model.MapSearchListData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.MapSearchHouseRPCManager;
import com.elrenor.network.rpc.SearchHouseRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Map search: locates the user, marks the communities with houses around (mapSearchByPos) on the
 * AMap and lists their houses below the map (searchHouse by community_ids). Tapping a marker lists
 * that community only; tapping a house opens HomeDetailActivity.
 */
public class AmapActivity extends BaseNewActivity {

	/** Search radius around the user, as the home feed's nearby list uses. */
	private static final String DISTANCE = "3";

	private MapView mMapView;
	private AMap mAMap;
	private TextView mStateText;
	private ListView mHouseList;
	private GpsTool mGpsTool;

	/**
	 * Communities that had both Baidu coordinates and so got a marker; allCommunityIds joins their
	 * ids.
	 */
	private final List<MapData> mCommunities = new ArrayList<MapData>();
	/**
	 * Houses of the latest house search, in the same order as mAdapter's rows, so a row's position
	 * indexes this list.
	 */
	private final List<MapSearchListData.ListEntity> mHouses = new ArrayList<MapSearchListData.ListEntity>();
	private ArrayAdapter<String> mAdapter;
	/**
	 * Set on the first location fix so only one community search runs, even if GpsTool reports
	 * more points.
	 */
	private boolean mLocated;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// BaseNewActivity.onCreate runs setContent here, so the views are bound before the map
		// calls below; setModel is skipped because getIntentValue returns false.
		super.onCreate(savedInstanceState);
		// setContent has bound the MapView; it needs onCreate before getMap.
		mMapView.onCreate(savedInstanceState);
		mAMap = mMapView.getMap();
		mAMap.getUiSettings().setZoomControlsEnabled(false);
		mAMap.moveCamera(CameraUpdateFactory.zoomTo(14));
		mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {
				// Only community markers carry a MapData; the user's own marker has no object, so
				// a tap on it falls through to return false and the map handles it itself.
				if (marker.getObject() instanceof MapData) {
					MapData community = (MapData) marker.getObject();
					marker.showInfoWindow();
					loadHouses(community.getCommunity_id(), community.getCommunity_name());
					// True marks the tap as handled, which is why the info window is shown by hand
					// above.
					return true;
				}
				return false;
			}
		});
		mGpsTool = new GpsTool(this, true) {

			@Override
			public void getLocationPoint(double lat, double lon) {
				if (!mLocated) {
					mLocated = true;
					onLocated(lat, lon);
				}
			}
		};
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_amap);
		mMapView = (MapView) findViewById(R.id.amap_map);
		mStateText = (TextView) findViewById(R.id.amap_state);
		mHouseList = (ListView) findViewById(R.id.amap_house_list);
		findViewById(R.id.amap_back).setOnClickListener(this);
		findViewById(R.id.amap_all).setOnClickListener(this);
		mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		mHouseList.setAdapter(mAdapter);
		mHouseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(AmapActivity.this, HomeDetailActivity.class);
				// The position matches mHouses because loadHouses adds each house to mHouses and
				// its label to mAdapter in the same step.
				intent.putExtra("house_id", mHouses.get(position).getHouseId());
				startActivity(intent);
			}
		});
	}

	@Override
	public void setModel() {
	}

	@Override
	public void setupView() {
	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.amap_back:
			finish();
			break;
		case R.id.amap_all:
			// Goes back from one community's list to all marked communities; with none marked the
			// id string is empty and loadHouses does nothing.
			loadHouses(allCommunityIds(), null);
			break;
		}
	}

	private void onLocated(double lat, double lon) {
		// Stops updates once the first fix is in; onDestroy stops them again for the case where no
		// fix ever came.
		mGpsTool.destroyLocation();
		LatLng me = new LatLng(lat, lon);
		mAMap.moveCamera(CameraUpdateFactory.changeLatLng(me));
		mAMap.addMarker(new MarkerOptions().position(me).title("我的位置")
				.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
		mStateText.setText("正在查找附近的房源…");
		// Asks for communities within DISTANCE of the fix; the answer arrives as a list through
		// onSuccWithListResult, so onSucc is left empty.
		new MapSearchHouseRPCManager<MapData>(this).getMapSearchByPos(lat, lon, DISTANCE, "community",
				MapData.class, new ICallback<MapData>() {

					@Override
					public void onSucc(MapData data) {
					}

					@Override
					public void onSuccWithListResult(List<MapData> datal) {
						showCommunities(datal);
					}

					@Override
					public void onError(String code, String message) {
						// An error without a message is shown as no houses nearby.
						mStateText.setText(TextUtils.isEmpty(message) ? "附近暂无房源" : message);
					}

					@Override
					public void onNetError(Throwable t) {
						mStateText.setText("网络连接失败");
					}
				});
	}

	private void showCommunities(List<MapData> communities) {
		mCommunities.clear();
		for (MapData community : communities) {
			// Communities missing either coordinate get no marker and stay out of mCommunities, so
			// their houses are never listed.
			if (TextUtils.isEmpty(community.getBaidu_la()) || TextUtils.isEmpty(community.getBaidu_lo())) {
				continue;
			}
			mCommunities.add(community);
			// The coordinates are Baidu ones; bdToGg converts them before the marker is placed on
			// the AMap.
			LatLng latLng = GpsTool.bdToGg(Double.valueOf(community.getBaidu_la()),
					Double.valueOf(community.getBaidu_lo()));
			Marker marker = mAMap.addMarker(new MarkerOptions().position(latLng)
					.title(community.getCommunity_name())
					.snippet(community.getNum() + "套"));
			// The marker carries its community so onMarkerClick can read the id and name back.
			marker.setObject(community);
		}
		if (mCommunities.isEmpty()) {
			mStateText.setText("附近暂无房源");
			return;
		}
		// Starts with the houses of every marked community, labelled as nearby because name is
		// null.
		loadHouses(allCommunityIds(), null);
	}

	private String allCommunityIds() {
		// Example: communities with ids 12 and 34 give "12,34"; no communities give an empty
		// string.
		StringBuilder ids = new StringBuilder();
		for (MapData community : mCommunities) {
			if (ids.length() > 0) {
				ids.append(',');
			}
			ids.append(community.getCommunity_id());
		}
		return ids.toString();
	}

	/** Lists the houses of the given communities (comma-joined ids); name is null for all nearby. */
	private void loadHouses(String communityIds, final String name) {
		if (TextUtils.isEmpty(communityIds)) {
			return;
		}
		new SearchHouseRPCManager(this).getSearchHouseListAmap(communityIds, 0,
				new SingleModelCallback<MapSearchListData>() {

					@Override
					public void onSucc(MapSearchListData data) {
						// Both lists are cleared together and refilled in the same loop, which
						// keeps them aligned; null data or a null list leaves them empty and the
						// count at 0.
						mHouses.clear();
						mAdapter.clear();
						if (data != null && data.getList() != null) {
							for (MapSearchListData.ListEntity house : data.getList()) {
								mHouses.add(house);
								mAdapter.add(house.getCommunityName() + "  " + house.getBedroomAmount() + "室"
										+ house.getParlorAmount() + "厅  " + house.getBuildSize() + "㎡  "
										+ house.getRent() + "元/月");
							}
						}
						mAdapter.notifyDataSetChanged();
						// For example, a null name and 5 houses give 附近共5套房源; a tapped community's
						// name takes the place of 附近.
						mStateText.setText((name == null ? "附近" : name) + "共" + mHouses.size() + "套房源");
					}

					@Override
					public void onError(String code, String message) {
						Toast.makeText(AmapActivity.this, message, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable t) {
						Toast.makeText(AmapActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The MapView keeps state of its own, so it gets each lifecycle call the activity gets.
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
		mGpsTool.destroyLocation();
		mMapView.onDestroy();
	}
}
