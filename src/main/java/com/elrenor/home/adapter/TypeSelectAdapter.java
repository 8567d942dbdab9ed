package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.network.model.ExtraFeeType;

import java.util.List;

/**
 * Grid of extra fee types to tick: each cell shows the number and the fee name, red when selected
 * and gray otherwise. The screen flips the colours itself on a tap, using the ids number and
 * content.
 */
public class TypeSelectAdapter extends BaseAdapter {
	private Context context;
	private List<ExtraFeeType> mList;

	public TypeSelectAdapter(Context context, List<ExtraFeeType> list) {
		this.context = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		// A null list gives an empty grid.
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_type_select, parent, false);
			holder = new ViewHolder();
			// The screen looks these two ids up itself when it recolours a cell on a tap.
			holder.number = (TextView) convertView.findViewById(R.id.number);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ExtraFeeType type = mList.get(position);
		holder.number.setText(type.getNumber());
		holder.content.setText(type.getContent());
		// The colour follows isSelected on every bind. A tap that only recolours the views must
		// also set the item's flag, or scrolling brings the old colour back.
		int color = context.getResources().getColor(
				type.isSelected() ? R.color.text_color_red : R.color.contract_text_gray);
		holder.number.setTextColor(color);
		holder.content.setTextColor(color);
		return convertView;
	}

	class ViewHolder {
		TextView number, content;
	}
}
