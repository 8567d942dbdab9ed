/*
 * Lists the status log of a booking in subscribe_data_item rows, each showing a formatted deal
 * date, a status name and a status description. Rows are recycled through a ViewHolder tag, and
 * deal times arrive as numeric strings converted by TimeStampDate.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.vo.GetBookDetailVo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 预约详情界面，处理预约状况的列表适配器
 * 
 *
 */
public class SubscribeAdapter extends BaseAdapter {

	private List<GetBookDetailVo.Log> mLogList;
	private Context context;

	public SubscribeAdapter(List<GetBookDetailVo.Log> logList, Context context) {
		this.mLogList = logList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return mLogList == null ? 0 : mLogList.size();
	}

	@Override
	public Object getItem(int position) {
		return mLogList == null ? null : mLogList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder;
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.subscribe_data_item, null);
			holder = new ViewHolder();

			holder.deal_time = (TextView) v.findViewById(R.id.deal_time);
			holder.status_name = (TextView) v.findViewById(R.id.status_name);
			holder.status_dec = (TextView) v.findViewById(R.id.status_dec);

			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		// The deal time is shown as a day only, with no time of day.
		String timeStampDate = TimeStampDate(mLogList.get(position).getDeal_time(), "yyyy-MM-dd");
		holder.deal_time.setText(timeStampDate);
		holder.status_dec.setText(mLogList.get(position).getStatus_dec());
		holder.status_name.setText(mLogList.get(position).getStatus_name());

		return v;
	}

	class ViewHolder {
		TextView deal_time, status_name, status_dec;
	}

	/**
	 * Reads the string as Unix seconds and multiplies by 1000 to get the milliseconds Date
	 * expects, so "86400" becomes 86400000, one day after the epoch. A null, empty or non-numeric
	 * string throws NumberFormatException. SimpleDateFormat is created on each call with the
	 * default locale and time zone, so the day shown depends on the device's zone.
	 */
	public String TimeStampDate(String timestampString, String formats) {
		Long timestamp = Long.parseLong(timestampString) * 1000;
		String date = new SimpleDateFormat(formats).format(new Date(timestamp));
		return date;
	}
}
