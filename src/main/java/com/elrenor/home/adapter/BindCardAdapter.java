/*
 * Draws bound bank cards from a list the caller shares. Each row shows the bank icon from its
 * image URL, the last four digits of the account, and a selected or unselected marker. The marker
 * depends on whether the row position equals the stored selection index. Selection is only an int
 * set by the caller, who must call notifyDataSetChanged to redraw.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.network.model.BindCardData;

import java.util.List;

public class BindCardAdapter extends BaseAdapter {
	public List<BindCardData> mList;
	public Context mContext;
	/**
	 * The two markers load packaged resources through res URIs with the image library.
	 */
	private Uri noSelect = Uri.parse("res:///2130837585");
	private Uri select = Uri.parse("res:///2130837586");
	private int mPosition;

	public BindCardAdapter(List<BindCardData> mBindCardList, Context context) {
		this.mList = mBindCardList;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated once and its child views are cached in a ViewHolder tag; recycled
		// rows reuse the cached views.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_zhongjin_bindcard,  null);
			holder = new ViewHolder();
			holder.bankIcon = (SimpleDraweeView) convertView.findViewById(R.id.bank_icon);
		    holder.bankLastNum = (TextView) convertView.findViewById(R.id.bank_last_num);
		    holder.selectImg = (SimpleDraweeView) convertView.findViewById(R.id.bank_selects);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}	
		BindCardData data = mList.get(position);
		if (data!=null) {
			// A row is filled only when bank name, image URL and account number are all present.
			if (data.getBank_name()!=null&&data.getImage_url()!=null&&data.getAccount_number()!=null) {
				holder.bankIcon.setImageURI(Uri.parse(data.getImage_url()));
				String tmpStrs =data.getAccount_number();		
				// Account numbers of 4 characters or fewer get no label; example:
				// "6222000012345678" shows "尾号：5678".
				if (tmpStrs.length()>4) {
					holder.bankLastNum.setText("尾号："+ tmpStrs.substring(tmpStrs.length()-4));
				}
				if (getSelect()==position) {
					holder.selectImg.setImageURI(select);
				}else {
					holder.selectImg.setImageURI(noSelect);
				}
				
			}
			
		}
		return convertView;
	}
	/**
	 * An index outside the list, such as -1, marks no row.
	 */
	public void setSelect(int mPosition) {
		this.mPosition = mPosition; 
	}
	
	public int getSelect() {
		return mPosition;
	}

	class ViewHolder {
		public SimpleDraweeView bankIcon;
		public TextView bankLastNum;
		public SimpleDraweeView selectImg;
	}
}
