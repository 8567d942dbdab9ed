/*
 * Lists districts as text rows and highlights the one whose id equals the stored selection.
 * setColor changes the selection and redraws the list.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.network.model.DistrictItem;

import java.util.List;

public class HomeAdapter extends BaseAdapter {
	private Context context;
	private List<DistrictItem> list;
	private String childid;
	private String id;


	public HomeAdapter(List<DistrictItem> list,
			Context context, String id) {
		this.list = list;
		this.context = context;
		this.childid = id;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setColor(String id) {
		childid = id;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is ignored, so highlight colours
		// from one row never carry over to another.
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_home_top, null);
		ViewHolder holder = new ViewHolder();
		holder.text = (TextView) view.findViewById(R.id.item_top_text);
		holder.relativeLayout = (RelativeLayout) view
				.findViewById(R.id.rl_item_backgroud);
		// The district id becomes the view tag and is compared with equals, so it must be
		// non-null; a match gets the accent text colour and light background.
		view.setTag(list.get(position).getDistrictId());
		if (view.getTag().equals(childid)) {
			holder.text.setTextColor(Color.parseColor("#f85f4a"));
			holder.relativeLayout.setBackgroundColor(Color
					.parseColor("#f7f7f7"));
		}
		holder.text.setText(list.get(position).getDistrictName());
		return view;
	}

	class ViewHolder {
		private TextView text;
		private RelativeLayout relativeLayout;
	}
}
