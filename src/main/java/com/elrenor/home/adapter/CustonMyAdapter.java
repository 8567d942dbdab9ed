/*
 * Adapts a list of search results to rows that each show a name and a district, recycling row
 * views through a ViewHolder kept in the tag. The list is given once in the constructor and is not
 * replaced afterwards.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.network.model.MyatySearchModel;

import java.util.List;

/**
 * Suggestions of the house search box. A community row shows the community name with its district
 * on the right; a district row shows the district name alone. A null list shows no rows.
 */
public class CustonMyAdapter extends BaseAdapter {
	private List<MyatySearchModel.Data> mList;
	private Context context;

	public CustonMyAdapter(List<MyatySearchModel.Data> list, Context context) {
		this.mList = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getItem and getView are only asked for positions below
		// this count.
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_custon_my, parent, false);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.custon_my_name);
			holder.district = (TextView) convertView.findViewById(R.id.custon_my_district);
			// Storing the holder as the tag lets a recycled row skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyatySearchModel.Data data = mList.get(position);
		// When the district name goes in the main text, the district field is also cleared so that
		// a recycled row keeps no old text.
		if (TextUtils.isEmpty(data.getCommunity_name())) {
			holder.name.setText(data.getDistrict_name());
			holder.district.setText("");
		} else {
			holder.name.setText(data.getCommunity_name());
			holder.district.setText(data.getDistrict_name());
		}
		return convertView;
	}

	class ViewHolder {
		TextView name, district;
	}
}
