/*
 * Binds a list of withdrawal records to rows of four text fields, reusing row views through a
 * ViewHolder kept in the view tag. The list is fixed at construction, and a null list shows no
 * rows.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.network.model.WithdrawData;

import java.util.List;

/**
 * Withdrawal history of the wallet: per record the bank and card tail, the time, the amount and the
 * state.
 */
public class DepositListAdapter extends BaseAdapter {
	private List<WithdrawData> mList;
	private Context context;

	public DepositListAdapter(List<WithdrawData> list, Context context) {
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_deposit_list, parent, false);
			holder = new ViewHolder();
			holder.bank = (TextView) convertView.findViewById(R.id.deposit_bank);
			holder.time = (TextView) convertView.findViewById(R.id.deposit_time);
			holder.money = (TextView) convertView.findViewById(R.id.deposit_money);
			holder.status = (TextView) convertView.findViewById(R.id.deposit_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		WithdrawData data = mList.get(position);
		// Example: bank name plus number "12345678" gives the bank name followed by "(尾号5678)".
		holder.bank.setText("提现到" + data.getBank_name() + cardTail(data.getBank_number()));
		holder.time.setText(data.getCreate_time());
		// Money and status are shown as the record gives them; only the "元" unit is appended.
		holder.money.setText(data.getMoney() + "元");
		holder.status.setText(data.getStatus());
		return convertView;
	}

	/**
	 * The last four digits of the card as "(尾号1234)", or nothing when there is no number.
	 */
	private String cardTail(String number) {
		// Both empty and null drop the whole bracket, so the row reads just the bank name.
		if (number == null || number.length() == 0) {
			return "";
		}
		// Math.max keeps a number shorter than four characters whole, so "12" gives "(尾号12)".
		return "(尾号" + number.substring(Math.max(0, number.length() - 4)) + ")";
	}

	class ViewHolder {
		TextView bank, time, money, status;
	}
}
