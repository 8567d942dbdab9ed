/*
 * Lists regions as text rows and highlights the one whose region id equals countid, the current
 * selection. setColor changes the selection and redraws at once, while setText only stores it, so
 * the highlight moves at the next redraw. A CustonListener can be stored and read back through the
 * getter and setter.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.tool.CustonListener;
import com.elrenor.network.model.CountItem;

import java.util.List;
import java.util.Map;

public class HomeDataAdapter extends BaseAdapter {
	private Context context;
	private List<CountItem> list;
	private String id;
	private String countid;
	private Map<String, String> map = null;

	private CustonListener listener;

	public CustonListener getListener() {
		return listener;
	}

	public void setListener(CustonListener listener) {
		this.listener = listener;
	}

	public HomeDataAdapter(List<CountItem> list, Context context,
			String countid) {
		this.list = list;
		this.context = context;
		this.countid = countid;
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

	public void setText(String id) {
		countid = id;
	}

	public void setColor(String id) {
		countid = id;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh view on each call instead of reusing convertView, so highlighting never
		// leaks between rows.
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_home_top, null);
		ViewHolder holder = new ViewHolder();
		holder.text = (TextView) view.findViewById(R.id.item_top_text);
		holder.relativeLayout = (RelativeLayout) view
				.findViewById(R.id.rl_item_backgroud);

		Log.d("zy", countid + "+=+" + list.get(position).getRegionId());
		// The region id is stored as the tag and compared with equals, so it must be non-null.
		view.setTag(list.get(position).getRegionId());
		if (view.getTag().equals(countid)) {
			holder.text.setTextColor(Color.parseColor("#f85f4a"));
			holder.relativeLayout.setBackgroundColor(Color
					.parseColor("#fbfbfb"));
		}
		holder.text.setText(list.get(position).getLocalName());
		// Holds the region id of whichever row was drawn last, which follows draw order rather
		// than selection.
		id = list.get(position).getRegionId();
		return view;
	}

	class ViewHolder {
		private TextView text;
		private RelativeLayout relativeLayout;
	}
}
