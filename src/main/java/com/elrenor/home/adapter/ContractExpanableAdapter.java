/*
 * Adapts a list of ContractListData to an ExpandableListView in which each contract becomes one
 * group with exactly one child. Group rows show their inflated layout with no data bound, while
 * child rows carry all the contract and house details. Those details are read from mList by group
 * position in getChildView and cached per row in a ViewHolder. Tapping a child's house info block
 * opens HomeDetailActivity for that contract's house. The adapter also holds an ICallback whose
 * error handler turns result codes into dialogs or toasts on the same context.
 */
package com.elrenor.home.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.network.model.CallBackData;
import com.elrenor.network.model.ContractListData;
import com.elrenor.network.rpc.ICallback;

import java.util.List;

/**
 * Expandable list in which every group and every child is bound from the same list, mList. The
 * group position indexes into it, and each group holds one child showing that group's contract.
 */
public class ContractExpanableAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
	
	/**
	 * Used to inflate rows, start activities and show dialogs and toasts. startActivity is called
	 * without FLAG_ACTIVITY_NEW_TASK and an AlertDialog is shown on it, so this needs to be an
	 * Activity context.
	 */
	private Context context;
	/**
	 * Held by reference, not copied, so changes the caller makes to the list show up once the
	 * adapter is notified. Group positions index straight into it.
	 */
	private List<ContractListData> mList;
	
	public ContractExpanableAdapter(List<ContractListData> list,Context context){
		this.context=context;
		mList=list;
	}
	
	

	/**
	 * One group per contract. An empty list gives an empty view, and a null list throws here.
	 */
	public int getGroupCount() {
		return mList.size();
	}

	
	/**
	 * Each group reports a single child, its own contract.
	 */
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	
	public Object getGroup(int groupPosition) {
		return mList.get(groupPosition);
	}

	
	/**
	 * Returns null for every child. Callers must read contract data from mList by group position,
	 * as getChildView does, not through getChild.
	 */
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	
	/**
	 * In practice this is always 0, because getChildrenCount reports one child per group.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	
	/**
	 * IDs are plain positions, so the claim of stable IDs holds only while mList keeps its order.
	 * Inserting or removing an item before a position changes which contract that ID names.
	 */
	public boolean hasStableIds() {
		return true;
	}
	
	
	
	
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	public void onClick(View v) {
		switch(v.getId()){
		
		}
	}

	
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
	
		View view_group=null;
		
		// A fresh group row is inflated on every call instead of reusing convertView. It is
		// inflated without a parent, so the root's XML layout params are not applied.
		view_group =LayoutInflater.from(context).inflate(R.layout.fragment_list_item, null);
		
		TextView tv=(TextView) view_group.findViewById(R.id.list_top_text);
	
		return view_group;
	}

	
	/**
	 * Binds the contract at groupPosition, so each group's child shows that group's contract.
	 */
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a newly inflated row runs the findViewById lookups; a recycled row gets its cached
		// views back from the tag set below.
		if(convertView==null)
		{
			convertView=LayoutInflater.from(context).inflate(R.layout.item_listlist, null);
			
			holder =new ViewHolder();
			holder.lookHousetime=(TextView) convertView.findViewById(R.id.look_house_time);
			holder.lookHouseState=(TextView) convertView.findViewById(R.id.look_house_state);
			holder.lookHouseInfo=(LinearLayout) convertView.findViewById(R.id.look_house_info);
			// The divider is looked up inside the house info block, not across the whole row.
			holder.viewLine=convertView.findViewById(R.id.look_house_info).findViewById(R.id.view_line);
			holder.homeItemImg=(SimpleDraweeView) convertView.findViewById(R.id.home_item_img);
			holder.homeItemTitle=(TextView) convertView.findViewById(R.id.home_item_title);
			holder.homeItemMoney=(TextView) convertView.findViewById(R.id.home_item_money);
			holder.llItemlistApprove=(LinearLayout) convertView.findViewById(R.id.ll_itemlist_approve);
			holder.homeItemHome=(TextView) convertView.findViewById(R.id.home_item_home);
			holder.homeItemM=(TextView) convertView.findViewById(R.id.home_item_m);
			holder.homeItemCount=(TextView) convertView.findViewById(R.id.home_item_count);
			holder.tvAdvantagePoint1=(TextView) convertView.findViewById(R.id.tv_advantage_point1);
			holder.tvAdvantagePoint2=(TextView) convertView.findViewById(R.id.tv_advantage_point2);
			holder.tvAdvantagePoint3=(TextView) convertView.findViewById(R.id.tv_advantage_point3);
			holder.lookHouseOperate1=(RelativeLayout) convertView.findViewById(R.id.look_house_operate1);
			holder.lookHouseOperate2=(RelativeLayout) convertView.findViewById(R.id.look_house_operate2);
			holder.lookHouseOperate3=(RelativeLayout) convertView.findViewById(R.id.look_house_operate3);
			holder.lookHouseOperateText1=(TextView) convertView.findViewById(R.id.look_house_operate_text1);
			holder.lookHouseOperateText2=(TextView) convertView.findViewById(R.id.look_house_operate_text2);
			holder.lookHouseOperateText3=(TextView) convertView.findViewById(R.id.look_house_operate_text3);
			
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// The divider is hidden on every bind, so recycled rows never show it either.
		holder.viewLine.setVisibility(View.GONE);
		final ContractListData detail=mList.get(groupPosition);
		holder.lookHousetime.setText("起止日期:"+detail.getStart_time());
		holder.lookHouseState.setText(detail.getStatus());
		if(detail.getHouse().getImg()!=null){
			holder.homeItemImg.setImageURI(Uri.parse(detail.getHouse().getImg()));
		}
		holder.homeItemTitle.setText(detail.getHouse().getCommunity_name());
		holder.homeItemMoney.setText(detail.getHouse().getRent()+"元/月");
		holder.homeItemMoney.setTextColor(context.getResources().getColor(R.color.text_color_black));
		// getVerified must not be null or this throws. Any value other than "1" hides the badge,
		// and INVISIBLE keeps its space so the rest of the row does not shift.
		if(detail.getHouse().getVerified().equals("1")){
			holder.llItemlistApprove.setVisibility(View.VISIBLE);
		}else{
			holder.llItemlistApprove.setVisibility(View.INVISIBLE);
		}
		// Bedroom 2 and parlor 1 read as 2室1厅. On the line after next, floor 5 of 18 reads as
		// 5/18层.
		holder.homeItemHome.setText(detail.getHouse().getBedroom_amount()+"室"+detail.getHouse().getParlor_amount()+"厅");
		holder.homeItemM.setText(detail.getHouse().getBuild_size()+"平米");
		holder.homeItemCount.setText(detail.getHouse().getFloor()+"/"+detail.getHouse().getFloor_total()+"层");
		// The listener is replaced on each bind and captures this call's detail. A recycled row
		// therefore opens the house of the contract it now shows, passing that house_id to
		// HomeDetailActivity.
		holder.lookHouseInfo.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent intent=new Intent(context,HomeDetailActivity.class);
				intent.putExtra("house_id", detail.getHouse().getHouse_id());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	
	/**
	 * Caches the child row's views so findViewById runs once per inflated row; the holder lives in
	 * the row's tag.
	 */
	class ViewHolder{
		private TextView lookHousetime;
		private TextView lookHouseState;
		private LinearLayout lookHouseInfo;
		
		private View viewLine;
		private SimpleDraweeView homeItemImg;
		private TextView homeItemTitle;
		private TextView homeItemMoney;
		
		private LinearLayout llItemlistApprove;
		
		private TextView homeItemHome;
		private TextView homeItemM;
		private TextView homeItemCount;

		private TextView tvAdvantagePoint1;
		private TextView tvAdvantagePoint2;
		private TextView tvAdvantagePoint3;

		private RelativeLayout lookHouseOperate1;
		private RelativeLayout lookHouseOperate2;
		private RelativeLayout lookHouseOperate3;

		private TextView lookHouseOperateText1;
		private TextView lookHouseOperateText2;
		private TextView lookHouseOperateText3;
	}
	
	/**
	 * Receives the result of a server request; only onError acts, choosing the user feedback by
	 * result code.
	 */
	ICallback<CallBackData> callback=new ICallback<CallBackData>(){

		public void onSucc(CallBackData result) {

		}
		
		public void onSuccWithListResult(List<CallBackData> result) {
			
		}

		
		public void onError(String code, final String msg) {
			// code must not be null. "00" shows a notice dialog whose agree button then toasts
			// msg. "06" shows a message-only dialog with no buttons, which the user dismisses by
			// tapping outside it or pressing Back. Every other code just toasts msg.
			if(code.equals("00")){
				Dialog dialog=new AlertDialog.Builder(context).setMessage("请注意接听400 555 0100的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。") 
				        .setPositiveButton("同意", new DialogInterface.OnClickListener() { 
				        	public void onClick(DialogInterface dialog,int whichButton){
				        			Toast.makeText(context, msg,Toast.LENGTH_SHORT).show();
				        	}
				        }).create();
				dialog.show();
			}else if(code.equals("06")){
				Dialog dialog=new AlertDialog.Builder(context).setMessage(" 您已超出拨打电话次数。请先进行实名认证后，再次使用免费拨打电话功能。").create();
				dialog.show();
			}
			else{
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}
			
		}
	
		public void onNetError(Throwable ex) {
			
		}

	};

}
