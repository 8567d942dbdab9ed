/*
 * Lists AMap PoiItem search results. It reads the caller's ArrayList in place, so refilling that
 * list and calling notifyDataSetChanged updates the rows. Row views are recycled through a
 * ViewHolder kept in the row tag.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.elrenor.activity.R;

import java.util.ArrayList;

/**
 * Places found by the company address search: each row shows the place name and its street address.
 */
public class MycompanyAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<PoiItem> mList;

	public MycompanyAdapter(Context context, ArrayList<PoiItem> list) {
		this.context = context;
		this.mList = list;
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
		ViewHolder holder;
		// A new row inflates item_mycompany and stores its two text views in the tag, and a
		// recycled row takes them back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_mycompany, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.mycompany_title);
			holder.address = (TextView) convertView.findViewById(R.id.mycompany_address);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PoiItem item = mList.get(position);
		// The title is the place name and the snippet is its street address, both taken as given
		// from the search result.
		holder.title.setText(item.getTitle());
		holder.address.setText(item.getSnippet());
		return convertView;
	}

	class ViewHolder {
		TextView title, address;
	}
}
