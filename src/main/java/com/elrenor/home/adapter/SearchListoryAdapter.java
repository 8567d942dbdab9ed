package com.elrenor.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;

import java.util.ArrayList;

/**
 * Search history rows, each with a delete button. The adapter does not delete anything itself: the
 * button sends the row position to the handler as msg.arg1, and the owner removes the entry and
 * calls notifyDataSetChanged.
 */
public class SearchListoryAdapter extends BaseAdapter {
	private ArrayList<String> mList;
	private Handler handler;
	private Context context;

	public SearchListoryAdapter(ArrayList<String> list, Handler handler, Context context) {
		this.mList = list;
		this.handler = handler;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null history shows no rows.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
		}
		((TextView) convertView.findViewById(R.id.search_history_text)).setText(mList.get(position));
		// The listener is set on every bind, so a recycled row reports its current position, not
		// the one it first showed.
		convertView.findViewById(R.id.search_history_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The message comes from the handler, so it is already targeted at it.
				Message msg = handler.obtainMessage();
				// The handler gets only the position, in arg1; what stays 0.
				msg.arg1 = position;
				handler.sendMessage(msg);
			}
		});
		return convertView;
	}
}
