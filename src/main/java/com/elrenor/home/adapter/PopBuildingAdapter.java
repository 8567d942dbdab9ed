/*
 * Lists BuildingDataVo.BuildingData entries, one text row each, from a list held by reference. A
 * null list counts as zero rows.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.vo.BuildingDataVo;

import java.util.List;

/**
 * Building picker of the publish-house form: one row per building, showing its name.
 */
public class PopBuildingAdapter extends BaseAdapter {
	private List<BuildingDataVo.BuildingData> mList;
	private Context context;

	public PopBuildingAdapter(List<BuildingDataVo.BuildingData> list, Context context) {
		this.mList = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row layout is inflated only for a new row. Because each row holds one text view, it
		// is looked up again on every bind and no holder is kept.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_building, parent, false);
		}
		((TextView) convertView.findViewById(R.id.pop_building_item_text)).setText(mList.get(position).getBuiding_name());
		return convertView;
	}
}
