/*
 * Lists UnitDataVo.RoomNo entries, one text row each, from a list held by reference. A null list
 * counts as zero rows.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.vo.UnitDataVo;

import java.util.List;

/**
 * Unit picker of the publish-house form: one row per unit of the chosen building, showing the unit.
 */
public class UnitAdapter extends BaseAdapter {
	private List<UnitDataVo.RoomNo> mList;
	private Context context;

	public UnitAdapter(List<UnitDataVo.RoomNo> list, Context context) {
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
		// The layout is inflated only for a new row. The single text view is looked up on each
		// bind and shows getUnit.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_unit, parent, false);
		}
		((TextView) convertView.findViewById(R.id.unit_item_text)).setText(mList.get(position).getUnit());
		return convertView;
	}
}
