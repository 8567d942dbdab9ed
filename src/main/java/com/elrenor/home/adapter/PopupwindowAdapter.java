/*
 * Lists GetHouseAddressVo.Community entries, one text row each, from a list held by reference. A
 * null list gives no rows, so the popup can be shown before any suggestions arrive.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.vo.GetHouseAddressVo;

import java.util.List;

/**
 * Community suggestions under an address field: one row per community, showing its name.
 */
public class PopupwindowAdapter extends BaseAdapter {
	private List<GetHouseAddressVo.Community> mList;
	private Context context;

	public PopupwindowAdapter(List<GetHouseAddressVo.Community> list, Context context) {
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
		// The layout is inflated only when there is no recycled row. The text view is found again
		// on each bind and shows getCommunity_name.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_popupwindow_community, parent, false);
		}
		((TextView) convertView.findViewById(R.id.popupwindow_community_text)).setText(mList.get(position).getCommunity_name());
		return convertView;
	}
}
