/*
 * Adapts a list of map-search housing results into list rows, optionally narrowed to listings with
 * one bedroom count. The constructor does all the filtering once. It fixes count and fills mlist
 * with indexes into list, and getCount, getItem and getView read only those two afterwards, so
 * later changes to the passed list are not reflected. When nothing matches, the adapter reports a
 * single row, and getView inflates a no-house placeholder for it instead of a listing row.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.network.model.MapSearchListData;

import java.util.ArrayList;
import java.util.List;

public class BottomListAdapter extends BaseAdapter {
	private Context context;
	private List<MapSearchListData.ListEntity> list;
	/**
	 * Number of rows to show; zero means the single placeholder row.
	 */
	private int count = 0;
	/**
	 * Indexes into list of the listings whose bedroom amount equals the filter. It stays empty
	 * when the filter is 0, and positions then map straight onto list.
	 */
	private List<Integer> mlist = new ArrayList<Integer>();

	public BottomListAdapter(Context context, List<MapSearchListData.ListEntity> list,
			int position) {
		super();
		this.list = list;
		this.context = context;
		mPosition = position;
		// A filter of 0 means no filter. For example, filter 2 over listings with bedrooms [2,3,2]
		// gives count 2 and mlist [0,2].
		if (position == 0) {
			count = list.size();

		} else {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getBedroomAmount() == position) {
					count++;
					mlist.add(i);
				}

			}
		}
		// Under 15 results, the toast reports the total as fully loaded. Otherwise it reports
		// count % 15, using 15 when the remainder is 0, so 32 shows 2 and 30 shows 15.
		if (count < 15) {
			Toast.makeText(context, "总共" + count + "套房源,已经加载全部",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, "本次为您筛选出了" + ((count % 15) == 0 ? 15 : (count % 15))
					+ "套房源", Toast.LENGTH_SHORT).show();
		}
		LogUtils.d("count:" + count);

	}

	@Override
	public int getCount() {
		// Returns 1 for an empty result so the placeholder row is still drawn.
		return count == 0 ? 1 : count;
	}

	@Override
	public Object getItem(int position) {
		if (mlist.size() != 0) {
			return list.get(mlist.get(position));
		}
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup itemView) {
		MapSearchListData.ListEntity data = null;
		ViewHolder vh = null;
		// The placeholder view is inflated fresh each time and gets no tag, since it has no
		// holder.
		if (count == 0) {
			convertView = View.inflate(context, R.layout.bottom_nohouse, null);
		} else {

			if (mlist.size() != 0) {
				data = list.get(mlist.get(position));
			} else {
				data = list.get(position);
			}

			if (convertView == null) {
				convertView = View.inflate(context,
						R.layout.public_house_approve, null);
				vh = new ViewHolder();

				vh.homeimg = (SimpleDraweeView) convertView
						.findViewById(R.id.home_item_img);
				vh.money = (TextView) convertView
						.findViewById(R.id.home_item_money);
				vh.size = (TextView) convertView.findViewById(R.id.home_item_m);
				vh.num = (TextView) convertView
						.findViewById(R.id.home_item_count);
				vh.approve = (ImageView) convertView
						.findViewById(R.id.ll_itemlist_approves);
				vh.style = (TextView) convertView
						.findViewById(R.id.home_item_home);
				vh.point1 = (TextView) convertView
						.findViewById(R.id.tv_advantage_point1);
				vh.point2 = (TextView) convertView
						.findViewById(R.id.tv_advantage_point2);
				vh.point3 = (TextView) convertView
						.findViewById(R.id.tv_advantage_point3);
				vh.viewLine = convertView.findViewById(R.id.view_line);
				vh.title = (TextView) convertView
						.findViewById(R.id.home_item_title);

				convertView.setTag(vh);

			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			// INVISIBLE keeps the badge's space, so the row layout does not shift.
			if (data.getVerified() == 0) {
				vh.approve.setVisibility(View.INVISIBLE);
			} else {
				vh.approve.setVisibility(View.VISIBLE);
			}
			vh.homeimg.setImageURI(Uri.parse(JsonTool.getUrl(vh.homeimg,
					data.getImageUrl())));
			vh.money.setText(data.getRent() + "元/月");
			vh.title.setText(data.getCommunityName());
			vh.style.setText(data.getBedroomAmount() + "室"
					+ data.getParlorAmount() + "厅");
			vh.size.setText(data.getBuildSize() + "平米");
			// Without a floor, the text is left as it was on the recycled view.
			if (data.getFloor() != null) {
				vh.num.setText(data.getFloor() + "/" + data.getFloorTotal()
						+ "层");
			}

			if (data.getTags() != null) {
				// Only one to three comma-separated tags are shown; any other count leaves the
				// three views with their prior text.
				String[] strs = data.getTags().split(",");
				if (strs.length == 3) {
					vh.point1.setText(strs[0]);
					vh.point2.setText(strs[1]);
					vh.point3.setText(strs[2]);
				} else if (strs.length == 2) {
					vh.point1.setText(strs[0]);
					vh.point2.setText(strs[1]);
					vh.point3.setText("");
				} else if (strs.length == 1) {
					vh.point1.setText(strs[0]);
					vh.point2.setText("");
					vh.point3.setText("");
				}
			}
			vh.viewLine.setVisibility(View.GONE);
		}
		return convertView;
	}

	public int getmPosition() {
		// Returns the bedroom filter passed to the constructor.
		return mPosition;
	}

	private int mPosition;

	static class ViewHolder {
		private SimpleDraweeView homeimg;
		private TextView money;
		private TextView size;
		private TextView num;
		private ImageView approve;
		private TextView style;
		private TextView point1;
		private TextView point2;
		private TextView point3;
		private View viewLine;
		private TextView title;

	}
}
