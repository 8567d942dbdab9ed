/*
 * Shows a user's rental contracts as list rows and routes taps on a row to either the contract
 * view or a payment flow. getView fills each row from an OrderListData and its house, building
 * address labels that carry their suffixes exactly once. The pay button either opens the rent
 * payment page directly or, for instalment contracts, first calls getInstallment. The asynchronous
 * result of that call is handed to jumpToInstalment, which picks an in-review or success page.
 * Whether the pay button shows depends on a flag in the application object and on the contract
 * status string.
 */
package com.elrenor.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.CompactAty;
import com.elrenor.home.activity.InstallmentSucAty;
import com.elrenor.home.activity.InstallmentingAty;
import com.elrenor.home.activity.PaymentPageModeAty;
import com.elrenor.home.tool.StringUtils;
import com.elrenor.network.model.InstalmentsInfoData;
import com.elrenor.network.model.OrderListData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.InstalmentRPCManager;

import java.util.List;

public class CheckContractAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Backing list; setList appends to it, so it must be non-null before setList is called.
	 */
	private List<OrderListData> mListStr;

	public CheckContractAdapter(Context context, List<OrderListData> mListStr) {
		this.context = context;
		this.mListStr = mListStr;
	}

	@Override
	public int getCount() {
		return mListStr == null ? 0 : mListStr.size();
	}

	@Override
	public Object getItem(int position) {
		return mListStr == null ? null : mListStr.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Appends rather than replaces, so each call adds a page of contracts; the list given to the
	 * constructor is mutated.
	 */
	public void setList(List<OrderListData> myContractDatas) {
		mListStr.addAll(myContractDatas);
		notifyDataSetChanged();
	}

	public static class ViewHolder {
		private TextView my_order_time;
		private TextView building_num;
		private TextView unit_num;
		private TextView room_num;
		private ImageView check_my_contract;
		private ImageView image_pay_house_rent;
		private TextView house_rent;
		private TextView home_item_title;
		private TextView room_hall_num;
		private ImageView image_lezu_blank; // 乐租空白合同标志
		private TextView contract_rank;// 产看第几张合同
		private TextView room_size;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		ViewHolder vHolder;
		// Inflated rows keep their holder in the view tag, so recycled rows skip the findViewById
		// lookups.
		if (v == null) {
			v = LayoutInflater.from(context).inflate(
					R.layout.itme_check_contract, null);
			vHolder = new ViewHolder();
			vHolder.my_order_time = (TextView) v
					.findViewById(R.id.my_order_time);
			vHolder.image_lezu_blank = (ImageView) v
					.findViewById(R.id.image_lezu_blank);
			vHolder.home_item_title = (TextView) v
					.findViewById(R.id.home_item_title);
			vHolder.building_num = (TextView) v.findViewById(R.id.building_num);
			vHolder.unit_num = (TextView) v.findViewById(R.id.unit_num);
			vHolder.room_num = (TextView) v.findViewById(R.id.room_num);
			vHolder.room_size = (TextView) v.findViewById(R.id.room_size);
			vHolder.room_hall_num = (TextView) v.findViewById(R.id.room_hall_num);
			vHolder.house_rent = (TextView) v.findViewById(R.id.house_rent);
			vHolder.contract_rank = (TextView) v.findViewById(R.id.contract_rank);
			vHolder.check_my_contract = (ImageView) v
					.findViewById(R.id.check_my_contract);
			vHolder.image_pay_house_rent = (ImageView) v
					.findViewById(R.id.image_pay_house_rent);
			v.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) v.getTag();
		}

			// Texts are cleared first, and fields below are only set when non-empty, so an empty
			// value leaves the row's text blank.
			final OrderListData contractInfo = mListStr.get(position);
		vHolder.my_order_time.setText("");
		vHolder.home_item_title.setText("");
		vHolder.building_num.setText("");
		vHolder.unit_num.setText("");
		vHolder.room_num.setText("");
		vHolder.room_size.setText("");
		vHolder.room_hall_num.setText("");
		vHolder.house_rent.setText("");
		if (!StringUtils.isEmpty(contractInfo.getPactTime())) {
			vHolder.my_order_time.setText("" + contractInfo.getPactTime());
		}
		// 空白合同标记：1 隐藏标志，2 显示标志
		if (!StringUtils.isEmpty(contractInfo.getIs_blank())) {
			// Values other than "1" or "2", or an empty flag, leave the badge visibility as the
			// recycled row had it.
			if (contractInfo.getIs_blank().equals("1")) {
				vHolder.image_lezu_blank.setVisibility(View.GONE);
			} else if (contractInfo.getIs_blank().equals("2")) {
				vHolder.image_lezu_blank.setVisibility(View.VISIBLE);
			}
		}

		if (!StringUtils.isEmpty(contractInfo.getHouse().getCommunity_name())) {
			vHolder.home_item_title.setText(contractInfo.getHouse()
					.getCommunity_name());
		}
		if (!StringUtils.isEmpty(contractInfo.getHouse().getBuilding_no())) {
			String building_no = null;
			// The suffix is removed and then added back, so "5号楼" and "5" both display as "5号楼".
			// replace removes every occurrence, not just the trailing one, and a value that is
			// only the suffix ends up empty and shows nothing.
			if (contractInfo.getHouse().getBuilding_no().endsWith("号楼")) {
				building_no = contractInfo.getHouse().getBuilding_no()
						.replace("号楼", "");
			} else {
				building_no = contractInfo.getHouse().getBuilding_no();
			}
			if (!StringUtils.isEmpty(building_no)) {
				vHolder.building_num.setText(building_no + "号楼");
			}
		}
		if (!StringUtils.isEmpty(contractInfo.getHouse().getUnit())) {
			String unit = null;
			// Same normalization as the building number, applied to the unit suffix.
			if (contractInfo.getHouse().getUnit().endsWith("单元")) {
				unit = contractInfo.getHouse().getUnit().replace("单元", "");
			} else {
				unit = contractInfo.getHouse().getUnit();
			}
			if (!StringUtils.isEmpty(unit)) {
				vHolder.unit_num.setText(unit + "单元");
			}
		}
		if (!StringUtils.isEmpty(contractInfo.getHouse().getRoom_no())) {
			vHolder.room_num.setText(contractInfo.getHouse().getRoom_no() + "室");
		}
		if (!StringUtils.isEmpty(contractInfo.getHouse().getBuild_size() + "")) {
			vHolder.room_size.setText(contractInfo.getHouse().getBuild_size() + "平米");
		}
		// Bedroom and parlor counts are joined; for example, "2" and "1" give "2室1厅". Either part
		// is dropped when empty.
		StringBuilder messageRoom = new StringBuilder();
		if (!StringUtils.isEmpty(contractInfo.getHouse().getBedroom_amount())) {
			messageRoom.append(contractInfo.getHouse().getBedroom_amount() + "室");
		}
		if (!StringUtils.isEmpty(contractInfo.getHouse().getParlor_amount())) {
			messageRoom
					.append(contractInfo.getHouse().getParlor_amount() + "厅");
		}
		if (!StringUtils.isEmpty(messageRoom.toString())) {
			vHolder.room_hall_num.setText(messageRoom.toString());
		}
		if (!StringUtils.isEmpty(contractInfo.getHouse().getRent() + "")) {
			vHolder.house_rent.setText(contractInfo.getHouse().getRent() + "元/月");
		}
		// The handler re-reads mListStr by position at click time rather than using contractInfo.
		// If the item, its user, the user id or the order id is null, the click does nothing.
		vHolder.check_my_contract.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mListStr.get(position) == null
						|| mListStr.get(position).getUser() == null
						|| mListStr.get(position).getUser().getUser_id() == null
						|| mListStr.get(position).getOrder_id() == null) {

				} else {
					Intent checkContractIntent = new Intent(context,
							CompactAty.class);
					checkContractIntent.putExtra("user_id",
							mListStr.get(position).getUser().getUser_id());
					checkContractIntent.putExtra("order_id",
							mListStr.get(position).getOrder_id());
					context.startActivity(checkContractIntent);
				}
			}
		});
		// While the landlord activity is on display, the pay button is hidden. Otherwise "本次未支付"
		// shows it, "本次已支付" hides it, and any other status keeps the recycled visibility.
		if (LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
			vHolder.image_pay_house_rent.setVisibility(View.GONE);
		} else {
			if (!StringUtils.isEmpty(contractInfo.getStatus())) {
				Log.d("kkkkkkk", "合同状态为 = " + contractInfo.getStatus());
				if (contractInfo.getStatus().equals("本次未支付")) {
					vHolder.image_pay_house_rent.setVisibility(View.VISIBLE);
				} else if (contractInfo.getStatus().equals("本次已支付")) {
					vHolder.image_pay_house_rent.setVisibility(View.GONE);
				}
			}
		}
		vHolder.image_pay_house_rent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// A contract ("1" or "2") paid by instalments (installment_provide "10") goes down
				// the installment path; every other one opens the rent payment page.
				if (("1".equals(contractInfo.getIs_blank()) || "2".equals(contractInfo.getIs_blank()))
						&& "10".equals(contractInfo.getInstallment_provide())) {
					//分期
					getInstallment(contractInfo);
				} else {
					//支付房租页面
					Intent payRentIntent = new Intent(context,
							PaymentPageModeAty.class);
					// The payment page receives only the order id.
					payRentIntent.putExtra("order_id", contractInfo.getOrder_id());
					context.startActivity(payRentIntent);
				}
			}


		});
		if (mListStr.size() > 0) {
			// The rank is one-based, so position 0 reads "合同(1)".
			vHolder.contract_rank.setText("合同("+(position+1)+")");
		}
		return v;
	}

	/**
	 * Fetches instalment info asynchronously; the request carries no contract data, and
	 * contractInfo reaches the result only through the callback closure. Errors, network failures
	 * and list results are ignored, so the user stays on this list when the request does not
	 * succeed.
	 */
	public void getInstallment(final OrderListData contractInfo) {
		InstalmentRPCManager manager = new InstalmentRPCManager(context);
		manager.getInstalmentsInfoManager(new ICallback<InstalmentsInfoData>() {
			@Override
			public void onSucc(InstalmentsInfoData data) {
				jumpToInstalment(data,contractInfo);
				Log.e("--fenqi--", "" + data.getBaseInfo());
			}
			@Override
			public void onSuccWithListResult(List<InstalmentsInfoData> datas) {
			}
			@Override
			public void onError(String errorCode, String errorDesc) {
			}
			@Override
			public void onNetError(Throwable ex) {
			}
		});

	}

	/**
	 * 按分期状态跳转：1、4 进入审核中页面，2 进入成功页面
	 */
	private void jumpToInstalment(InstalmentsInfoData instalmentsInfoData,final  OrderListData contractInfo) {
		// Only the first base info entry decides the target page; an empty list opens nothing.
		if (instalmentsInfoData.getBaseInfo().isEmpty()) {
			return;
		}
		InstalmentsInfoData.BaseInfoEntity baseInfoEntity = instalmentsInfoData
				.getBaseInfo().get(0);
		// A null entry or a null status also opens nothing.
		if (baseInfoEntity != null) {
			String baseInfo = baseInfoEntity.getInstalments_status();
			if (baseInfo != null) {
				// The in-review page gets the order id and the provider. The success page gets the
				// provider plus the whole response object, without the order id. Any other status
				// opens nothing.
				if (baseInfo.equals("1") || baseInfo.equals("4")) {//审核中页面
					Intent instalmentIntent = new Intent(context, InstallmentingAty.class);
					instalmentIntent.putExtra("order_id", contractInfo.getOrder_id());
					instalmentIntent.putExtra("installment_provide", contractInfo.getInstallment_provide());
					context.startActivity(instalmentIntent);
				} else if (baseInfo.equals("2")) {//成功页面
					Intent instalmentsucIntent = new Intent(context, InstallmentSucAty.class);
					instalmentsucIntent.putExtra("installment_provide", contractInfo.getInstallment_provide());
					instalmentsucIntent.putExtra("data", instalmentsInfoData);
					context.startActivity(instalmentsucIntent);
				}
			}

		}
	}
}
