/*
 * Shows furniture or appliance names as icon-and-label rows, picking each icon by exact string
 * match on the name. Rows are recycled through a ViewHolder stored in the view tag.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrenor.activity.R;

import java.util.List;

public class FurnitureAdapter extends BaseAdapter{

	private Context mContext;
	private List<String> mList;
	
	public FurnitureAdapter(Context context, List<String> mList) {
		super();
		this.mContext = context;
		this.mList = mList;
	}
	@Override
	public int getCount() {
		// mList must be non-null; both branches return its size, so an empty list gives zero rows.
		return mList.size() == 0 ? 0 : mList.size();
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
		
		// A new row inflates the item layout and caches its image and label; a recycled row reads
		// them back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_furniture_item, null);
			holder = new ViewHolder();
			holder.mImageView = (ImageView) convertView.findViewById(R.id.image_furniture);
			holder.mTextView = (TextView) convertView.findViewById(R.id.text_furniture);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Switching on a String uses equals, so a null entry throws; each known name sets its own
		// icon and echoes the name as the label.
		switch (mList.get(position)) {
		case "空调":
			holder.mImageView.setImageResource(R.drawable.pzxx_kongtiao);
			holder.mTextView.setText(mList.get(position));
			break;
			
		case "电冰箱":
			holder.mImageView.setImageResource(R.drawable.pzxx_bingxiang);
			holder.mTextView.setText(mList.get(position));
			break;
			
		case "洗衣机":
			holder.mImageView.setImageResource(R.drawable.pzxx_xiyiji);
			holder.mTextView.setText(mList.get(position));
			break;

		case "热水器":
			holder.mImageView.setImageResource(R.drawable.pzxx_reshuiqi);
			holder.mTextView.setText(mList.get(position));
			break;

		case "电视":
			holder.mImageView.setImageResource(R.drawable.pzxx_dianshi);
			holder.mTextView.setText(mList.get(position));
			break;

		case "床":
			holder.mImageView.setImageResource(R.drawable.pzxx_chuang);
			holder.mTextView.setText(mList.get(position));
			break;

		case "衣柜":
			holder.mImageView.setImageResource(R.drawable.pzxx_yigui);
			holder.mTextView.setText(mList.get(position));
			break;

		case "沙发":
			holder.mImageView.setImageResource(R.drawable.pzxx_shafa);
			holder.mTextView.setText(mList.get(position));
			break;

		case "暖气":
			holder.mImageView.setImageResource(R.drawable.pzxx_nuanqi);
			holder.mTextView.setText(mList.get(position));
			break;

		case "书桌":
			holder.mImageView.setImageResource(R.drawable.pzxx_shuzhuo);
			holder.mTextView.setText(mList.get(position));
			break;

		// Unmatched names set nothing, so a recycled row keeps the icon and label of whatever it
		// last showed.
		default:
			break;
		}
		return convertView;
	}

	class ViewHolder {
		private ImageView mImageView;
		private TextView mTextView;
	}
}
