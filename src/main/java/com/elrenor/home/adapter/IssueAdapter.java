/*
 * Binds each published-house entry to a recycled row through a ViewHolder and builds the row's
 * texts from the entry's numeric fields. getView also fits each row with a click listener that
 * starts HomeDetailActivity for that row's house.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.GetLastReleaseHouseVo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * The houses a landlord has published: picture, community, rooms and size, rent. A tap opens the
 * house's detail page.
 */
public class IssueAdapter extends BaseAdapter {
	private List<GetLastReleaseHouseVo.GetData> mList;
	private Context context;

	public IssueAdapter(List<GetLastReleaseHouseVo.GetData> list, Context context) {
		this.mList = list;
		this.context = context;
	}

	@Override
	public int getCount() {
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
		// Views are looked up only when a row is first inflated; recycled rows reuse the holder
		// kept in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_issue, parent, false);
			holder = new ViewHolder();
			holder.img = (SimpleDraweeView) convertView.findViewById(R.id.issue_img);
			holder.community = (TextView) convertView.findViewById(R.id.issue_community);
			holder.rooms = (TextView) convertView.findViewById(R.id.issue_rooms);
			holder.rent = (TextView) convertView.findViewById(R.id.issue_rent);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The entry is final because the click listener below captures it.
		final GetLastReleaseHouseVo.GetData data = mList.get(position);
		holder.img.setImageURI(Uri.parse(JsonTool.getUrl(holder.img, data.getImg())));
		holder.community.setText(data.getCommunity_name());
		// Bedroom 2, parlor 1 and size 80 give "2室1厅  80平米".
		holder.rooms.setText(data.getBedroom_amount() + "室" + data.getParlor_amount() + "厅  "
				+ data.getBuild_size() + "平米");
		// A rent of 3000 shows as "3000元/月".
		holder.rent.setText(data.getRent() + "元/月");
		// A new listener is set on every bind, so a recycled row opens the house it currently
		// shows and not the one it was first built for.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, HomeDetailActivity.class);
				// HomeDetailActivity receives the house under the key "house_id".
				intent.putExtra("house_id", data.getHouse_id());
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		SimpleDraweeView img;
		TextView community, rooms, rent;
	}
}
