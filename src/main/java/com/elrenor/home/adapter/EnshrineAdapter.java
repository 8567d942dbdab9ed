/*
 * Shows a list of EnshrineVo records, each row giving five text fields: name, cash, house, mi and
 * ceng. Views are looked up once per inflated row and cached in a ViewHolder stored in the row's
 * tag. Each bind then refills them from mEnshrineList at that position.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.vo.EnshrineVo;

import java.util.List;

/**
 * 列表界面adapter
 */
public class EnshrineAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference. getCount and getItem allow null, but getView reads it directly.
	 */
	private List<EnshrineVo> mEnshrineList;

	public EnshrineAdapter(Context context, List<EnshrineVo> mEnshrineList) {
		this.context = context;
		this.mEnshrineList = mEnshrineList;
	}

	@Override
	public int getCount() {
		return mEnshrineList == null ? 0 : mEnshrineList.size();
	}

	@Override
	public Object getItem(int position) {
		return mEnshrineList == null ? null : mEnshrineList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		ViewHolder holder;
		// Recycled rows skip both the inflation and the view lookups.
		if (v == null) {
			/** 获取v对象 **/
			v = LayoutInflater.from(context).inflate(R.layout.cliect_item_list, null);
			/** 实例化布局容器 **/
			holder = new ViewHolder();

			holder.name = (TextView) v.findViewById(R.id.cliect_text_address);
			holder.qian = (TextView) v.findViewById(R.id.cliect_text_price);
			holder.fang = (TextView) v.findViewById(R.id.cliect_text_room);
			holder.mi = (TextView) v.findViewById(R.id.cliect_text_meter);
			holder.ceng = (TextView) v.findViewById(R.id.cliect_text_tier);

			v.setTag(holder);

		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.name.setText(mEnshrineList.get(position).getName());
		holder.qian.setText(mEnshrineList.get(position).getCash());
		holder.fang.setText(mEnshrineList.get(position).getHouse());
		holder.mi.setText(mEnshrineList.get(position).getMi());
		holder.ceng.setText(mEnshrineList.get(position).getCeng());

		return v;
	}

	/**
	 * Each field is filled from the EnshrineVo getter of the matching position in getView.
	 */
	class ViewHolder {
		TextView name;
		TextView qian;
		TextView fang;
		TextView mi;
		TextView ceng;
	}

}
