package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One text row per option of a type picker popup (feedback type, bank). The list is held, not
 * copied, so callers refill it and call notifyDataSetChanged.
 */
public class SelectCallbackTypeAdapter extends BaseAdapter {
	private List<String> mList;
	private Context context;

	/**
	 * This takes an ArrayList but keeps it only as a List, held and not copied.
	 */
	public SelectCallbackTypeAdapter(Context context, ArrayList<String> list) {
		this.mList = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list gives an empty picker instead of a crash.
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
			// A new row is inflated only when no recycled row is offered; otherwise the old row is
			// rebound.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_select_callback_type, parent, false);
		}
		((TextView) convertView.findViewById(R.id.select_type_item_text)).setText(mList.get(position));
		return convertView;
	}
}
