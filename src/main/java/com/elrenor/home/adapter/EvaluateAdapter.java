/*
 * Shows each EvaluateData as one list row, reusing row views through a ViewHolder stored in the
 * row's tag. getCount sets how many rows the list asks for, and getView reads those rows by
 * position from the same mList. The score text is used twice: it is shown as written with a "分"
 * suffix, and parsePoint turns it into the star value for the rating bar.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.network.model.EvaluateData;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Tenants' reviews of a house: avatar, nickname, date, star score and text. With showAll false only
 * the first PREVIEW_COUNT reviews are listed (a preview); with true, all of them.
 */
public class EvaluateAdapter extends BaseAdapter {
	/**
	 * The number of reviews listed while showAll is false.
	 */
	private static final int PREVIEW_COUNT = 2;
	private Context context;
	private List<EvaluateData> mList;
	private boolean showAll;

	public EvaluateAdapter(Context context, List<EvaluateData> list, boolean showAll) {
		this.context = context;
		this.mList = list;
		this.showAll = showAll;
	}

	@Override
	public int getCount() {
		if (mList == null) {
			return 0;
		}
		// With five reviews and showAll false this returns 2, and with a single review it returns
		// 1, so getView never reads past the end of the list.
		return showAll ? mList.size() : Math.min(PREVIEW_COUNT, mList.size());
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
		// Only a new row inflates the layout and looks up its views; a recycled row gets them back
		// from its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluate, parent, false);
			holder = new ViewHolder();
			holder.icon = (SimpleDraweeView) convertView.findViewById(R.id.evaluate_icon);
			holder.nickname = (TextView) convertView.findViewById(R.id.evaluate_nickname);
			holder.time = (TextView) convertView.findViewById(R.id.evaluate_time);
			holder.rating = (RatingBar) convertView.findViewById(R.id.evaluate_rating);
			holder.point = (TextView) convertView.findViewById(R.id.evaluate_point);
			holder.content = (TextView) convertView.findViewById(R.id.evaluate_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EvaluateData data = mList.get(position);
		holder.icon.setImageURI(Uri.parse(JsonTool.getUrl(holder.icon, data.getIcon_url())));
		holder.nickname.setText(data.getNickname());
		holder.time.setText(data.getCreatetime());
		// The score is shown exactly as received, so "4.5" reads "4.5分" and fills 4.5 stars, while
		// "abc" reads "abc分" and leaves the bar at 0.
		holder.point.setText(data.getPoint() + "分");
		holder.rating.setRating(parsePoint(data.getPoint()));
		holder.content.setText(data.getContent());
		return convertView;
	}

	/**
	 * The score comes as text; one that is missing or not a number shows no stars.
	 */
	private float parsePoint(String point) {
		try {
			return Float.parseFloat(point);
		} catch (NumberFormatException | NullPointerException e) {
			return 0;
		}
	}

	class ViewHolder {
		SimpleDraweeView icon;
		TextView nickname, time, point, content;
		RatingBar rating;
	}
}
