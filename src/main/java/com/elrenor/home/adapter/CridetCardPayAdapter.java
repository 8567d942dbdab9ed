package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.network.model.TmpCity;

import java.util.List;

/**
 * City suggestions of the credit-card rent payment form: one row per city, showing its name.
 */
public class CridetCardPayAdapter extends BaseAdapter {
	private List<TmpCity> mList;
	private Context context;

	public CridetCardPayAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Replaces the rows; null empties the list. Call notifyDataSetChanged afterwards if the adapter
	 * is already shown.
	 */
	public void setList(List<TmpCity> list) {
		// Keeps the caller's list as is, not a copy. Changes to it show after
		// notifyDataSetChanged.
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Called only for positions below getCount, so a null list is never indexed here.
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as is; only its text is set again on each call.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_cridet_card_city, parent, false);
		}
		((TextView) convertView.findViewById(R.id.cridet_card_city_text)).setText(mList.get(position).getCity_name());
		return convertView;
	}
}
