/*
 * Fetches a house's details by the id from the intent. If they carry usable coordinates, it opens
 * the map screen centred there with the community name; otherwise it shows a toast. Success,
 * server error and network failure all end by finishing this screen, so only a loading layout is
 * shown in between.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.network.model.HouseDetailsData;
import com.elrenor.network.rpc.HouseInfoRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

/**
 * The old H5 house page's map link ("house_id"): loads the house to learn where it is, then opens
 * MapShowActivity there and closes.
 */
public class MapShow extends BaseNewActivity {

	private String house_id;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_map_show_loading);
	}

	@Override
	public boolean getIntentValue() {
		house_id = getIntent().getStringExtra("house_id");
		return true;
	}

	@Override
	public void setModel() {
		new HouseInfoRPCManager(this).getHouseDetails(house_id, new SingleModelCallback<HouseDetailsData>() {

			@Override
			public void onSucc(HouseDetailsData data) {
				String lat = data.getBaidu_la();
				String lon = data.getBaidu_lo();
				// A missing latitude or longitude, or one equal to "0", counts as no position, so
				// no map opens; the screen still closes below.
				if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon) || "0".equals(lat) || "0".equals(lon)) {
					Toast.makeText(MapShow.this, "暂未收录详细位置", Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent(MapShow.this, MapShowActivity.class);
					// The coordinates are passed on as the strings received, and MapShowActivity
					// parses them with Double.valueOf.
					intent.putExtra("lat", lat);
					intent.putExtra("lon", lon);
					intent.putExtra("communityName", data.getCommunity_name());
					startActivity(intent);
				}
				finish();
			}

			@Override
			public void onError(String code, String message) {
				Toast.makeText(MapShow.this, message, Toast.LENGTH_SHORT).show();
				finish();
			}

			@Override
			public void onNetError(Throwable t) {
				Toast.makeText(MapShow.this, "网络连接失败", Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}

	@Override
	public void setupView() {
	}
}
