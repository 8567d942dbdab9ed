/*
 * Binds one row for each unpaid installment (OrderDetailDataNew.UnpaidOrderEntity), using the same
 * paydetails_adapter_item layout. getView inflates a row only when no recycled view is given and
 * keeps its child views in a ViewHolderPay tag. It fills the installment number, dates and
 * amounts, then sets the status label and pay icon. Only status "2" is handled, and the adapter
 * itself is registered as the click listener of every pay icon it binds.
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

public class PayDetailsUnPayBillAdapter extends BaseAdapter implements View.OnClickListener {
	private  Context context;
	private  List<OrderDetailDataNew.UnpaidOrderEntity> mList;
	/**
	 * Caches the row's child views so lookups happen once per inflated row; title and point3 are
	 * never assigned here.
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
	
	public PayDetailsUnPayBillAdapter(Context context, List<OrderDetailDataNew.UnpaidOrderEntity> mList) {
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
			// The tag carries the holder to later calls that reuse this view.
			convertView.setTag(viewHolderPay);
		} else {
			viewHolderPay = (ViewHolderPay) convertView.getTag();
		}
		// A field is written only when non-empty, so a recycled row keeps its old text for any
		// field the new entry leaves empty. The sequence is converted by
		// SwithCharacters.ToChineseCharacters and wrapped in 第…期.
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
		// For status "2" the label becomes 等待支付 and the icon shows, unless the landlord activity
		// is on display; then only the icon is hidden. Every other status leaves label and icon as
		// the layout or the previous binding set them.
		switch (mList.get(position).getStatus()) {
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
		
		// The listener is set on each bind, so the icon of a reused row is always wired to this
		// adapter.
		viewHolderPay.pay_item_line_pay.setOnClickListener(this);
		return convertView;
	}
	@Override
	public void onClick(View v) {
		v.getId();
	}

}
