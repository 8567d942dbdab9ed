/*
 * Lists coupons in a ListView, showing amount, title, validity range and used versus remaining
 * money, and marks one row as selected. Callers set the selected index with setClickPosition and
 * then refresh the adapter so the check image moves.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.network.model.CouponListData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GetCouponAdapter extends BaseAdapter {
	private List<CouponListData> mCouponList;
	private Context context;
	/**
	 * Index of the selected row; -1 matches no position, so no check image is shown.
	 */
	private int clickPosition = -1;

	public GetCouponAdapter(List<CouponListData> mCouponList, Context context) {
		this.mCouponList = mCouponList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return mCouponList == null ? 0 : mCouponList.size();
	}

	@Override
	public Object getItem(int position) {
		return mCouponList == null ? null : mCouponList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder;
		if (v == null) {
			v = LayoutInflater.from(context).inflate(
					R.layout.item_get_list_coupon, null);
			holder = new ViewHolder();
			holder.quan_check_img = (ImageView) v
					.findViewById(R.id.quan_check_img);
			holder.money_num = (TextView) v.findViewById(R.id.money_num);
			holder.title = (TextView) v.findViewById(R.id.title);
			holder.end_time = (TextView) v.findViewById(R.id.end_time);
			holder.money_rest = (TextView) v.findViewById(R.id.money_rest);
			holder.quanItem = (LinearLayout) v.findViewById(R.id.coupon_item);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.money_num.setText(mCouponList.get(position).getMoney());
		String title = "";
		// Empty or null titles fall back to a fixed default title.
		if (!TextUtils.isEmpty(mCouponList.get(position).getTitle())) {
			title = mCouponList.get(position).getTitle();
		} else {
			title = "乐租抵用券";
		}
		holder.title.setText(title);
		// The start time is a seconds timestamp converted to a date, while the end time is shown
		// exactly as received.
		String starttime = TimeStampDate(mCouponList.get(position)
				.getStarttime(), "yyyy-MM-dd");
		holder.end_time.setText("有效期：" + starttime + "至"
				+ mCouponList.get(position).getEndtime());
		String allMoneyStr = mCouponList.get(position).getAll_money();
		String restMoneyStr = mCouponList.get(position).getRest_money();
		// Both amounts must parse as integers or Integer.valueOf throws NumberFormatException;
		// used money is total minus rest, e.g. total 100 and rest 30 shows 70 used and 30 unused.
		int all_money = Integer.valueOf(allMoneyStr);
		int rest_money = Integer.valueOf(restMoneyStr);
		int money = all_money - rest_money;
		holder.money_rest.setText("已使用" + money + "元     未使用"
				+ mCouponList.get(position).getRest_money() + "元");

		// Visibility is set in both branches so a recycled row never keeps a stale check mark.
		if (position == clickPosition) {
			holder.quan_check_img.setVisibility(View.VISIBLE);
		} else {
			holder.quan_check_img.setVisibility(View.INVISIBLE);
		}
		return v;
	}

	public void setClickPosition(int position) {
		clickPosition = position;
	}

	/**
	 * 时间戳（秒）转换成日期
	 */
	public String TimeStampDate(String timestampString, String formats) {

		// Seconds are multiplied by 1000 to get milliseconds, e.g. "1700" becomes 1700000 ms;
		// non-numeric input throws, and formatting uses the device's default time zone and locale.
		Long timestamp = Long.parseLong(timestampString) * 1000;
		String date = new SimpleDateFormat(formats)
				.format(new Date(timestamp));
		return date;
	}

	public class ViewHolder {
		private TextView money_num;
		private TextView title;
		private TextView end_time;
		private TextView money_rest;
		private ImageView quan_check_img;
		private LinearLayout quanItem;

	}
}
