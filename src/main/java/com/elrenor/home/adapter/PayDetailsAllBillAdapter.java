/*
 * Binds one row of a pay-details list for each OrderDetailDataNew.SubListEntity installment
 * record. getView inflates paydetails_adapter_item only when no recycled row is given and keeps
 * its child views in a ViewHolderPay stored as the row's tag. It then copies the installment
 * number, dates and amounts into the row. Last, the status string picks the label and whether the
 * pay icon shows; for status "2" that choice also depends on whether LezuApplication reports the
 * landlord activity on display.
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
import com.elrenor.home.LezuApplication;
import com.elrenor.home.tool.StringUtils;
import com.elrenor.home.util.SwithCharacters;
import com.elrenor.network.model.OrderDetailDataNew;

import java.util.List;

public class PayDetailsAllBillAdapter extends BaseAdapter {
	private  Context context;
	private  List<OrderDetailDataNew.SubListEntity> mList;
	/**
	 * Caches the row's child views so findViewById runs only on first inflation; title and point3
	 * are never assigned here and stay null.
	 */
	class ViewHolderPay{
		TextView title;
		TextView pay_item_numdata;//期数
		TextView pay_item_datatime;//应付款日期
		TextView pay_item_pay_data;//实付日期
		TextView pay_item_should_money;
		TextView pay_item_reality_pay;//实付款
		TextView pay_item_pay_state;//支付状态
		TextView point3;
		ImageView pay_item_line_pay;
		
	}
	public void setAdapter(){
	}
	
	public PayDetailsAllBillAdapter(Context context, List<OrderDetailDataNew.SubListEntity> mList) {
		super();
		this.context = context;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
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
		ViewHolderPay viewHolderPay;
		if (convertView == null) {
			viewHolderPay = new ViewHolderPay();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.paydetails_adapter_item, null);
			viewHolderPay.pay_item_numdata=(TextView) convertView.findViewById(R.id.pay_item_numdata);
			viewHolderPay.pay_item_datatime=(TextView) convertView.findViewById(R.id.pay_item_datatime);
			viewHolderPay.pay_item_pay_data=(TextView) convertView.findViewById(R.id.pay_item_pay_data);
			viewHolderPay.pay_item_should_money=(TextView) convertView.findViewById(R.id.pay_item_should_money);
			viewHolderPay.pay_item_reality_pay=(TextView) convertView.findViewById(R.id.pay_item_reality_pay);
			viewHolderPay.pay_item_pay_state=(TextView) convertView.findViewById(R.id.pay_item_pay_state);
			viewHolderPay.pay_item_line_pay=(ImageView) convertView.findViewById(R.id.pay_item_line_pay);
			// Storing the holder as the tag lets a recycled convertView hand back the same child
			// views on later calls.
			convertView.setTag(viewHolderPay);
		} else {
			viewHolderPay = (ViewHolderPay) convertView.getTag();
		}
		// Each field is written only when non-empty, so on a recycled row an empty field keeps the
		// text from the row's previous binding. The sequence, for example "3", goes through
		// SwithCharacters.ToChineseCharacters and is shown between 第 and 期.
		if (!StringUtils.isEmpty(mList.get(position).getSequence())) {
			String sequence = SwithCharacters.ToChineseCharacters(mList.get(position).getSequence());
			viewHolderPay.pay_item_numdata.setText("第"+sequence+"期");
		}
		if (!StringUtils.isEmpty(mList.get(position).getRent_date())) {
			viewHolderPay.pay_item_datatime.setText(mList.get(position).getRent_date());
		}
		if (!StringUtils.isEmpty(mList.get(position).getPay_date())) {
			viewHolderPay.pay_item_pay_data.setText(mList.get(position).getPay_date());
		}
		if (!StringUtils.isEmpty(mList.get(position).getRent()+"元")) {
			viewHolderPay.pay_item_should_money.setText(mList.get(position).getRent()+"元");
		}
		if (!StringUtils.isEmpty(""+mList.get(position).getRent_real())) {
			viewHolderPay.pay_item_reality_pay.setText(mList.get(position).getRent_real()+"元");
		}
		// Statuses "0" and "1" set their labels and hide the pay icon. For "2" the label becomes
		// 等待支付 and the icon shows, unless the landlord activity is on display; then only the icon
		// is hidden and the label is left as it was. Any other status changes neither view.
		switch (mList.get(position).getStatus()) {
		case "0":
			viewHolderPay.pay_item_pay_state.setText("未支付");
			viewHolderPay.pay_item_line_pay.setVisibility(View.GONE);
			break;
		case "1":
			viewHolderPay.pay_item_pay_state.setText("支付成功");
			viewHolderPay.pay_item_line_pay.setVisibility(View.GONE);
			break;
		case "2":
			if(LezuApplication.getInstance().isLandlordActivityOnDisplay()){
				viewHolderPay.pay_item_line_pay.setVisibility(View.GONE);
			}else{
			viewHolderPay.pay_item_pay_state.setText("等待支付");
			viewHolderPay.pay_item_line_pay.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
		return convertView;
	}

}
