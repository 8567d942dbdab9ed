/*
 * Lists help entries as single text rows showing each MyHelpData title. Each inflated row caches
 * its TextView in a holder kept in the view's tag, so recycled rows skip the lookup. A null list
 * reads as empty.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.vo.MyHelpData;

import java.util.List;

public class HelpAdapter extends BaseAdapter {

	private List<MyHelpData> mHelpList;
	private Context context;

	public HelpAdapter(List<MyHelpData> helpList, Context context) {
		this.mHelpList = helpList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return mHelpList == null ? 0 : mHelpList.size();
	}

	@Override
	public Object getItem(int pos) {
		// Mirrors getCount: a null list yields null instead of an entry.
		return mHelpList == null ? null : mHelpList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View view_convert, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a new row is inflated and gets a holder; recycled rows reuse theirs.
		if (view_convert == null) {
			view_convert = LayoutInflater.from(context).inflate(
					R.layout.help_data_item_view, null);
			holder = new ViewHolder();
			holder.help_data = (TextView) view_convert
					.findViewById(R.id.help_text_item);
			view_convert.setTag(holder);
		} else {
			holder = (ViewHolder) view_convert.getTag();
		}
		// Set on every call because a recycled row still holds the title of its previous position.
		holder.help_data.setText(mHelpList.get(pos).getTitle());
		return view_convert;
	}

	class ViewHolder {
		TextView help_data;
	}
}
