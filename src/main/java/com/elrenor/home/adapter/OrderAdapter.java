/*
 * Binds a list of order entries, each wrapping a house, to rows of the close_data_item layout.
 * getView inflates a row only when no recycled view is offered, caching its child views in a
 * ViewHolder stored as the view's tag. It then refills every field from the entry's house on each
 * call, so a recycled row does not keep text from the row it showed before.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.vo.OrderlsitVo;

import java.util.List;

public class OrderAdapter extends BaseAdapter {

	/**
	 * Shared by reference with the caller; getCount treats null as empty, while getItem and
	 * getView expect a non-null list.
	 */
	private List<OrderlsitVo.Data> list;
	private Context context;
	
	public OrderAdapter(Context context,List<OrderlsitVo.Data> list){
		this.context = context;
		this.list = list;
	}
	
	
	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Child views are found once per inflated row, inside the house_info_layout container, and
	 * reused through the tag.
	 */
	class ViewHolder {
		private SimpleDraweeView BckImg;
		private TextView pool,style,size,title,money;
		private LinearLayout ll_itemlist_approve;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView==null){
			//创建view
			convertView = LayoutInflater.from(context).inflate(R.layout.close_data_item, null);
			holder = new ViewHolder();
			//创建holder,初始化
			View view = convertView.findViewById(R.id.house_info_layout);
			holder.BckImg = (SimpleDraweeView) view.findViewById(R.id.home_item_img);
			holder.money = (TextView) view.findViewById(R.id.home_item_money);
			holder.style = (TextView) view.findViewById(R.id.home_item_home);
			holder.size = (TextView) view.findViewById(R.id.home_item_m);
			holder.pool = (TextView) view.findViewById(R.id.home_item_count);
			holder.title = (TextView) view.findViewById(R.id.home_item_title);
			holder.ll_itemlist_approve = (LinearLayout) view.findViewById(R.id.ll_itemlist_approve);
			convertView.setTag(holder);
		}else{
			
			holder = (ViewHolder) convertView.getTag();
		}
		OrderlsitVo.Data bean = list.get(position);
		holder.title.setText(bean.getHouse().getCommunity_name());
		holder.money.setText(bean.getHouse().getRent());
		// Joins room counts with the unit characters, so 2 bedrooms and 1 parlor read "2室1厅";
		// likewise floor 5 of 18 below reads "5层/18层".
		holder.style.setText(bean.getHouse().getBedroom_amount() + "室"+bean.getHouse().getParlor_amount()+"厅");
		holder.size.setText(bean.getHouse().getBuild_size()+"平米");
		holder.pool.setText(bean.getHouse().getFloor()+"层/"+bean.getHouse().getFloor_total()+"层");
		// Any verified value other than "0" shows the approval strip; INVISIBLE keeps its space,
		// so rows keep the same height either way. Both branches set visibility because the row
		// may be recycled from one with the other state.
		if (bean.getHouse().getVerified().equals("0")) {
			holder.ll_itemlist_approve.setVisibility(View.INVISIBLE);
		}else{
			holder.ll_itemlist_approve.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
