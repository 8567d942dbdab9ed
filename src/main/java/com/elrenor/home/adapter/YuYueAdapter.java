/*
 * Lists bookable dates in yuyue_list_item_data rows, writing each entry's time string into the
 * row's date view. A view is inflated and its children looked up only when convertView is null;
 * otherwise the ViewHolder kept as the tag is reused.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.vo.TimeDateVo;

import java.util.List;

/**
 * 预约时间列表适配器
 * 
 *
 */
public class YuYueAdapter extends BaseAdapter {

	private List<TimeDateVo.Times> mTimesList;
	private Context context;

	public YuYueAdapter(List<TimeDateVo.Times> timesList, Context context) {
		this.mTimesList = timesList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return mTimesList == null ? 0 : mTimesList.size();
	}

	@Override
	public Object getItem(int position) {
		// A null list yields null here and zero from getCount, so the list shows no rows.
		return mTimesList == null ? null : mTimesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder;
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.yuyue_list_item_data, null);
			holder = new ViewHolder();

			holder.yuyue_date = (TextView) v.findViewById(R.id.yuyue_date);
			holder.yuyue_data_forenoon = (TextView) v.findViewById(R.id.yuyue_data_forenoon);
			holder.yuyue_data_long = (TextView) v.findViewById(R.id.yuyue_data_long);
			holder.yuyue_data_night = (TextView) v.findViewById(R.id.yuyue_data_night);
			holder.yuyue_data_noon = (TextView) v.findViewById(R.id.yuyue_data_noon);

			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		// The date view is the only one rewritten per position; the four period views keep
		// whatever content the layout gives them.
		holder.yuyue_date.setText(mTimesList.get(position).getTime());

		return v;
	}

	/**
	 * Holds the date view and four period views, found once per inflated row.
	 */
	class ViewHolder {
		TextView yuyue_date;
		TextView yuyue_data_forenoon,yuyue_data_long,yuyue_data_night,yuyue_data_noon;
	}
}
