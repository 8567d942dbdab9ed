/*
 * Lists either railway lines or stations, chosen by the type string given at construction, and
 * highlights the entry whose id equals the one passed to setColor. getView fills a reused
 * item_home_top row with a name and takes the matching id from the same entry.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.network.model.GetRailwayData;

import java.util.List;

/**
 * 地铁线路+站点列表
 */
public class RailwayAdapter extends BaseAdapter {
	private List<GetRailwayData> list;
	private Context context;
	/**
	 * "0" shows line names keyed by getRailway_line; "1" shows station names keyed by
	 * getRailway_station_id.
	 */
	private String type;// 0=线路，1=站点
	private String countid = "";

	public RailwayAdapter(Context context, List<GetRailwayData> list, String type) {
		this.list = list;
		this.context = context;
		this.type = type;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		GetRailwayData bean = list.get(position);
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_home_top, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.item_top_text);
			holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item_backgroud);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// With any other type the name is not set and id stays empty, which matches the default
		// empty countid, so the row is drawn highlighted.
		String id = "";

		if ("0".equals(type)) {// 线路名称
			holder.text.setText(bean.getLine_name());
			id = list.get(position).getRailway_line();

		} else if ("1".equals(type)) {// 站点
			holder.text.setText(bean.getStation_name());
			id = list.get(position).getRailway_station_id();
		}

		// Both branches set text and background colors, so a recycled row never keeps a previous
		// highlight.
		if (id.equals(countid)) {
			holder.text.setTextColor(Color.parseColor("#f85f4a"));
			holder.relativeLayout.setBackgroundColor(Color.parseColor("#fbfbfb"));
		} else {
			holder.text.setTextColor(Color.parseColor("#000000"));
			holder.relativeLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		}

		return convertView;
	}

	static class ViewHolder {
		private TextView text;
		private RelativeLayout relativeLayout;

	}

	/**
	 * @param countid 当前选中项的id
	 */
	public void setColor(String countid) {
		this.countid = countid;
		// Redraws the rows so the old selection loses its highlight and the new one gains it.
		notifyDataSetChanged();
	}
}
