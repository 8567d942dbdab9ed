/*
 * Lists coupons in rows built from the popupwindow_pay_mode layout, each row showing one text line
 * with a coupon's total, remaining and used amounts. Rows are recycled through a ViewHolder kept
 * as the view's tag, so the layout is inflated only when no old row is offered.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.vo.GetCouponListVo;

import java.util.List;

/**
 * 获取优惠券列表
 * 
 *
 */
public class PayGetCouponListAdapter extends BaseAdapter {

	private List<GetCouponListVo.GetCouponList> mCouponList;
	private Context context;
	
	public PayGetCouponListAdapter(List<GetCouponListVo.GetCouponList> couponList, Context context) {
		this.mCouponList = couponList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return mCouponList == null ? 0 : mCouponList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list; for a non-null list an out-of-range position throws, as
		// List.get does.
		return mCouponList == null ? null : mCouponList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		Viewholder holder;
		if (v==null) {
			v = LayoutInflater.from(context).inflate(R.layout.popupwindow_pay_mode, null);
			holder = new Viewholder();
			holder.text_pay_all_money = (TextView) v.findViewById(R.id.text_pay_all_money);
			v.setTag(holder);
		}else {
			holder = (Viewholder) v.getTag();
		}
		
		// Concatenates the three values with labels, so amounts 100, 40 and 60 give
		// "总共：100,剩余：40,使用：60".
		holder.text_pay_all_money.setText("总共：" + mCouponList.get(position).getAll_money() + ",剩余："+ mCouponList.get(position).getMoney() + ",使用：" + mCouponList.get(position).getUse());
		
		return v;
	}
	
	class Viewholder {
		/**
		 * 总钱数
		 */
		TextView text_pay_all_money;
	}

}
