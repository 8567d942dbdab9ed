package com.elrenor.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Base of the simple message lists: holds the items and builds each row in getAdapterView, which
 * subclasses may override. The default row is one line of text, the item's toString().
 */
public class BaseNewsAdapter extends BaseAdapter {
	protected Context context;
	protected List list;

	public BaseNewsAdapter(Context context, List list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty. getItem and the default row index into the list without a
		// null check.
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getAdapterView(position, convertView, parent);
	}

	public View getAdapterView(int position, View convertView, ViewGroup parent) {
		// Only a recycled TextView is reused. Padding and text are set again on every call.
		TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		text.setPadding(20, 20, 20, 20);
		// String.valueOf shows a null item as "null".
		text.setText(String.valueOf(list.get(position)));
		return text;
	}
}
