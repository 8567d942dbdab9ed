/*
 * Fills reservation_layout rows with a house's community name, rent, room layout, size, floors,
 * modification time and image. getView recycles rows through a ViewHolder tag and routes each
 * value through sendText, which picks the setter by the target view's type and skips null values.
 * Values built by concatenation are never null, so they are always written.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.Amount;

import java.util.List;

public class ReservationsAdapter extends BaseAdapter {
	
	private List<Amount.Data> mlist;
	private Context context;
	private Object options;

	public ReservationsAdapter(List<Amount.Data> mlist, Context context) {
		this.mlist = mlist;
		this.context = context;
	}

	@Override
	public int getCount() {
		return mlist == null ? 0 : mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		private SimpleDraweeView  imageurl;
		private TextView style, size, mHousename,mMoney,time,pool, toptitle;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.reservation_layout, null);
			holder = new ViewHolder();
		
			holder.mMoney= (TextView) convertView.findViewById(R.id.chat_time);
			holder.style = (TextView) convertView.findViewById(R.id.chat_style);
			holder.size = (TextView) convertView.findViewById(R.id.chat_size);
			holder.mHousename = (TextView) convertView.findViewById(R.id.chattitle);
			holder.time = (TextView) convertView.findViewById(R.id.chat_price);
			holder.imageurl = (SimpleDraweeView) convertView.findViewById(R.id.chat_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Amount.Data bean = mlist.get(position);
		sendText(bean.getCommunity_name(), holder.mHousename);
		// Appends the monthly unit, so a rent of 2000 shows "2000元/月".
		sendText(bean.getRent()+"元/月", holder.mMoney);
		// With 3 bedrooms and 2 parlors this reads "3室2厅".
		sendText(bean.getBedroom_amount()+"室"+bean.getParlor_amount()+"厅", holder.style);
		sendText(bean.getBuild_size()+"平米", holder.size);
		sendText(bean.getFloor()+"/"+bean.getFloor_total()+"层", holder.pool);
		sendText(bean.getModify_time(), holder.time);
		sendText(bean.getImg(), holder.imageurl);
		
		return convertView;
	}

	/**
	 * A null value leaves the view untouched, so in a recycled row it keeps what the previous row
	 * set. TextView is checked first; a SimpleDraweeView is an ImageView, so image values take the
	 * second branch and go, with the view, through JsonTool.getUrl before being parsed into a Uri.
	 * A view of neither type, or a null view, is ignored.
	 */
	public void sendText(String obj, View view) {
		if (obj != null) {
			if (view instanceof TextView) {
				((TextView) view).setText(obj);
			} else if (view instanceof ImageView) {
				SimpleDraweeView image = (SimpleDraweeView)view;
				image.setImageURI(Uri
						.parse(JsonTool.getUrl(image,obj)));
			}
		}
	}
	
}
