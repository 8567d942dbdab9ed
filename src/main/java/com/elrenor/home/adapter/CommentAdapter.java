/*
 * Lists house entries from NoCommentData, showing rent, community name, look date and build size
 * in each row. remove drops one entry from the backing list and redraws.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.network.model.NoCommentData;

import java.util.List;

public class CommentAdapter extends BaseAdapter{
	private Context context;
	private List<NoCommentData> mList;
	public CommentAdapter(Context context,List<NoCommentData> mList) {
		this.context = context;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 :  mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this does not guard against a null list.
		return mList.get(position);
	}
	/**
	 * Mutates the caller's list; the position must be valid.
	 */
	public void remove(int positon){
		mList.remove(positon);
		CommentAdapter.this.notifyDataSetChanged();
	}
	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// A new row stores its holder in the tag, and recycled rows reuse it.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
			vh = new ViewHolder();
			vh.homeimg = (SimpleDraweeView) convertView.findViewById(R.id.home_item_imgs);
			vh.money = (TextView)convertView.findViewById(R.id.home_item_msoneys);
			vh.titletext = (TextView)convertView.findViewById(R.id.home_item_titles);
			vh.style = (TextView) convertView.findViewById(R.id.home_item_homes);
			vh.size = (TextView) convertView.findViewById(R.id.home_item_ms);
			vh.num = (TextView) convertView.findViewById(R.id.home_item_counts);
			vh.time = (TextView) convertView.findViewById(R.id.home_item_times);
			convertView.setTag(vh);
		}else{
			vh = (ViewHolder) convertView.getTag();
		}
		// Only four of the holder's views are filled here; for example, rent 2500 shows "2500元/月".
		// The image, style and count views keep what the layout gives them.
		final NoCommentData entity = mList.get(position);
		String imgs = entity.getHouse_id()+"";
		vh.money.setText(entity.getRent()+"元/月");
		vh.titletext.setText(entity.getCommunity_name());
		vh.time.setText(entity.getLook_date());
		vh.size.setText(entity.getBuild_size()+"平米");
		return convertView;
	}
	class ViewHolder{
		private SimpleDraweeView homeimg;
		private TextView money,name,size,num;
		private TextView style;
		private TextView titletext;
		private TextView time;
		
	}
}
