package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;

import java.util.List;

/**
 * Option list of the house-list filter popups (sort, area, rooms, price, rent type). The row whose
 * text equals the checked value is drawn in red.
 */
public class HomeListTopAdapter extends BaseAdapter {
	private List<String> mList;
	private Context context;
	/**
	 * This may be null; then equals is never true and no row is red.
	 */
	private String check;

	public HomeListTopAdapter(List<String> list, Context context, String check) {
		this.mList = list;
		this.context = context;
		this.check = check;
	}

	/**
	 * Marks the row with this text as chosen and redraws the list.
	 */
	public void setCheck(String check) {
		this.check = check;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list gives an empty popup instead of a crash.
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_list_top, parent, false);
		}
		TextView text = (TextView) convertView.findViewById(R.id.home_list_top_item_text);
		String item = mList.get(position);
		text.setText(item);
		// The colour is set on every bind, not only for the checked row, so a recycled row that
		// was red turns gray again.
		text.setTextColor(context.getResources().getColor(
				item.equals(check) ? R.color.red : R.color.black_gray));
		return convertView;
	}
}
