/*
 * Binds a list of order records to rows that show each order's house photo, rent, layout, floors,
 * size, the other party's name and avatar, and a status text. getView picks the action links under
 * each row from that status string. The reject and accept links post an order edit through
 * DealOrder, which calls refresh() on the RefreshAble parent. The phone link posts a call request
 * through OtherHandler and shows a dialog chosen by the reply code. Both handlers read adapter
 * fields (orderPara and orderEditMap, or houseId and map), so each click sets those fields before
 * it calls execute.
 */
package com.elrenor.home.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.BaseService;
import com.elrenor.home.action.RefreshAble;
import com.elrenor.home.activity.Compact;
import com.elrenor.home.activity.ContractMessage;
import com.elrenor.home.activity.CozeActivity;
import com.elrenor.home.activity.OthersDatum;
import com.elrenor.home.activity.PayDetails;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.GetHouseDatas;
import com.elrenor.home.vo.HouseHelper;
import com.elrenor.home.vo.HouseId;
import com.elrenor.home.vo.NullDataVo;
import com.elrenor.home.vo.OrderEditPara;
import com.elrenor.home.vo.OrderListVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandFacetoFaceAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The constructor copies the caller's elements into this list, so later changes to the
	 * caller's list only appear after Add is called.
	 */
	List<OrderListVo.OrderData> mListStr = new ArrayList<OrderListVo.OrderData>();
	/**
	 * Receives refresh() from DealOrder.updateUI after an order edit, when that handler's refresh
	 * flag is set.
	 */
	private RefreshAble refreshabeParents;
	/**
	 * These three house_master fields are overwritten on every getView call, with the row's user
	 * or with empty strings when it has none, so they only hold the row being bound.
	 */
	private String  house_master_name;
	private String house_master_icon;
	private String house_master_id;
	/**
	 * Request object for OtherHandler; the phone click replaces it and map before execute runs.
	 */
	private HouseId houseId;
	/**
	 * Request object for DealOrder; the link clicks set it and the order_id and type keys of
	 * orderEditMap before execute.
	 */
	private OrderEditPara orderPara;
	private  Map<String, Object> map = new HashMap<String, Object>();
	/**
	 * Reused across clicks: each click overwrites order_id and type, so it holds only the latest
	 * edit.
	 */
	private Map<String, Object> orderEditMap = new HashMap<String, Object>();

	public LandFacetoFaceAdapter(Context context,
			RefreshAble refreshabeParents, List<OrderListVo.OrderData> mListStr) {
		super();
		this.context = context;
		this.mListStr.addAll(mListStr);
		this.refreshabeParents = refreshabeParents;
		SqliteData.getinserten(context).getLoginData()
				.getData().getUserInfo().getDetail().getUser_id();
	}

	@Override
	public int getCount() {
		// An empty list and a null list both give 0 rows.
		return mListStr == null ? 0 : mListStr.size();
	}

	@Override
	public Object getItem(int position) {
		return mListStr == null ? null : mListStr.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids shift when Add or clear changes the list.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		ViewHolder holder;
		// Views are inflated only when no recycled row is offered; a recycled row gets its holder
		// back from the tag, so every view and listener set below must be set again for every
		// position.
		if (v == null) {
			// A null parent is passed, so layout params on the layout's root are not applied
			// against the list.
			v = LayoutInflater.from(context).inflate(
					R.layout.land_deal_item_data, null);
			holder = new ViewHolder();
			holder.image_deal_house = (SimpleDraweeView) v
					.findViewById(R.id.image_deal_house_land);
			holder.image_lezurenzhang=(SimpleDraweeView)v.findViewById(R.id.image_lezurenzhang);
			holder.text_land_deal_address = (TextView) v
					.findViewById(R.id.text_land_deal_address);
			holder.text_land_deal_bedroom = (TextView) v
					.findViewById(R.id.text_land_deal_bedroom);
			holder.text_land_deal_floor = (TextView) v
					.findViewById(R.id.text_land_deal_floor);
			holder.text_land_deal_price = (TextView) v
					.findViewById(R.id.text_land_deal_price);
			holder.text_land_deal_build = (TextView) v
					.findViewById(R.id.text_land_deal_build);
			holder.text_land_deal_state = (TextView) v
					.findViewById(R.id.text_land_deal_state);
			holder.text_land_deal_contract = (TextView) v
					.findViewById(R.id.text_land_deal_contract);
			holder.text_land_deal_phone = (TextView) v
					.findViewById(R.id.text_land_deal_phone);
			
			holder.tx_img = (SimpleDraweeView)v.findViewById(R.id.image_deal_tx_land);
			holder.text_land_deal_user_name = (TextView)v.findViewById(R.id.text_land_deal_user_name);
			// Looks up the same id as text_land_deal_phone, so both holder fields refer to one
			// view.
			holder.text_deal_phone = (TextView)v.findViewById(R.id.text_land_deal_phone);
			holder.text_deal_chat = (TextView)v.findViewById(R.id.text_land_deal_chat);
			
			holder.look_contract = (TextView)v.findViewById(R.id.look_contract);
			holder.look_contract_add = (TextView)v.findViewById(R.id.look_contract_add);
			
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		
		final String user_id ;
		// With a user, user_id is copied into a final local so the phone listener keeps this row's
		// id. Without one, the listener is cleared so a recycled row cannot start a call for the
		// user of an earlier row.
		if(mListStr.get(position).getUser() != null){
		    house_master_id = mListStr.get(position).getUser().getUser_id();
			house_master_name = mListStr.get(position).getUser().getNickname();
			house_master_icon = mListStr.get(position).getUser().getIcon();
			user_id = mListStr.get(position).getUser().getUser_id();
			
			holder.text_deal_phone.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					houseId = new HouseId();
					houseId.setUser_id(user_id);
					map = new HashMap<String, Object>();
					map.put("user_id", user_id);
					new OtherHandler(context).execute();
				}
			});
			
		}else{
			holder.text_deal_phone.setOnClickListener(null);
			house_master_id = "";
			house_master_name = "";
			house_master_icon = "";
		}
		
		// A final copy taken now, because house_master_id is overwritten when later rows are
		// bound; the chat and contract listeners use it, and it is "" when the row has no user.
		final String tmpUserId = house_master_id ;
		holder.text_land_deal_user_name.setText(house_master_name);
		holder.tx_img.setImageURI(Uri.parse(JsonTool.getUrl(holder.tx_img, house_master_icon)));
		
		holder.image_deal_house
				.setImageURI(Uri.parse(JsonTool.getUrl(
						holder.image_deal_house,
						mListStr.get(position).getHouse().getImg())));
		holder.text_land_deal_price.setText(mListStr.get(position).getHouse()
				.getRent() + "元/月");
		holder.text_land_deal_address.setText(mListStr.get(position).getHouse()
				.getCommunity_name());
		
		// For example, bedroom amount 2 and parlor amount 1 give "2室1厅".
		holder.text_land_deal_bedroom.setText(mListStr.get(position).getHouse()
				.getBedroom_amount()
				+ "室"
				+ mListStr.get(position).getHouse().getParlor_amount() + "厅");
		
		// The total floors come first, so a total of 18 and a floor of 5 give "18/5".
		holder.text_land_deal_floor.setText(mListStr.get(position).getHouse()
				.getFloor_total()
				+ "/"
				+ mListStr.get(position).getHouse().getFloor());
		holder.text_land_deal_build.setText(mListStr.get(position).getHouse()
				.getBuild_size()
				+ "平方米");
		// The status text drives the link logic below. Statuses not listed there show no links.
		holder.text_land_deal_state.setText(mListStr.get(position).getStatus());
		
		//判断房源是否认证
		if("0".equals(mListStr.get(position).getHouse().getVerified()))
		{
			holder.image_lezurenzhang.setVisibility(View.GONE);
		}
		else
		{
			holder.image_lezurenzhang.setVisibility(View.VISIBLE);
		}
		
	//判断房客房源保障签订情况
		if("1".equals(mListStr.get(position).getSecurity()))
		{
			holder.image_lezurenzhang.setVisibility(View.VISIBLE);
		}else
		{
			if("0".equals(mListStr.get(position).getHouse().getVerified()))
			{
				holder.image_lezurenzhang.setVisibility(View.GONE);
			}
			else
			{
				holder.image_lezurenzhang.setVisibility(View.GONE);
			}
			
		}
		
		
		// Tapping the badge opens ContractMessage with no extras.
		holder.image_lezurenzhang.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			  Intent intent = new Intent(context, ContractMessage.class);
				context.startActivity(intent);
				
			}
		});
							
		
		holder.tx_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The user is read again at click time; a row without a user ignores the tap.
				if(mListStr.get(position).getUser() == null) return;
				Intent intent = new Intent(context,OthersDatum.class);
				intent.putExtra("user_id", mListStr.get(position).getUser().getUser_id());
				context.startActivity(intent);
			}
		});
		holder.text_deal_chat.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,CozeActivity.class);
				intent.putExtra("user_id",tmpUserId);
				intent.putExtra("face", "aa");
				// house_id is read from the list at click time, not when the row was bound.
				intent.putExtra("house_id",mListStr.get(position).getHouse().getHouse_id());
				context.startActivity(intent); 
			}
		});
		
		/**
		 * 合同按钮
		 */
		if(mListStr.get(position).getStatus().equals("申请线下支付") || mListStr.get(position).getStatus().equals("已申请")){
			// Both request statuses get the same two links, and each listener reads the status
			// again at click time to choose its request.
			holder.look_contract.setText(Html.fromHtml("<u>拒绝</u>"));
			
			holder.look_contract.setOnClickListener(new OnClickListener() {
				@Override public void onClick(View v) {
					if(mListStr.get(position).getStatus().equals("申请线下支付")){
						 // Reject for an offline-payment request sends type 12; OrderEditPara gets
						 // it as a string and orderEditMap as an int.
						 orderPara = new OrderEditPara(mListStr.get(position).getOrder_id(),"12");
						 orderEditMap.put("order_id", mListStr.get(position).getOrder_id());
						 orderEditMap.put("type", 12);
						 DealOrder dealOrder = new DealOrder(context);
						 dealOrder.setRefresh(true);
						 dealOrder.execute();
						 
					}else if(mListStr.get(position).getStatus().equals("已申请")){
						 // Reject for an application sends type 0.
						 orderPara = new OrderEditPara(mListStr.get(position).getOrder_id(),"0");
						 orderEditMap.put("order_id", mListStr.get(position).getOrder_id());
						 orderEditMap.put("type", 0);
						 DealOrder dealOrder = new DealOrder(context);
						 dealOrder.setRefresh(true);
						 dealOrder.execute();
					}
				} 
			});
			
			
			holder.look_contract_add.setText(Html.fromHtml("<u>同意</u>"));
			
			holder.look_contract_add.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mListStr.get(position).getStatus().equals("申请线下支付")){// 线下申请同意操作
						// Accept for an offline-payment request sends type 10 and refreshes the
						// parent afterwards.
						orderPara = new OrderEditPara(mListStr.get(position).getOrder_id(),"10");
						orderEditMap.put("order_id", mListStr.get(position).getOrder_id());
						orderEditMap.put("type", 10);
						DealOrder dealOrder = new DealOrder(context);
						dealOrder.setRefresh(true);
						dealOrder.execute();
						
						
					}else if(mListStr.get(position).getStatus().equals("已申请")){ // 跳转支付详情页面
						Intent intent = new Intent(context, PayDetails.class);
						intent.putExtra("request", "request");
						intent.putExtra("order_id", mListStr.get(position).getOrder_id());
						// way is "3" when security is "1" and "2" otherwise, so PayDetails learns
						// whether the security option was signed.
						String way;
						if("1".equals(mListStr.get(position).getSecurity())) {
							way = "3";
						} else {
							way = "2";
						}
						intent.putExtra("role", "tankuang");
						intent.putExtra("way", way);
						context.startActivity(intent);
						
					}
					
				}
			});
			
			
		} else if(mListStr.get(position).getStatus().equals("已反馈")){ // 当前订单处于反馈后的状态，不显示查看合同按钮
			// Waiting state: plain text with both listeners cleared, so a recycled row keeps no
			// click action.
			holder.look_contract.setText("等待房客签署合同");
			holder.look_contract_add.setText("");
			holder.look_contract.setOnClickListener(null);
			holder.look_contract_add.setOnClickListener(null);
			
		} else if(mListStr.get(position).getStatus().equals("本次未支付") || mListStr.get(position).getStatus().equals("待支付")){
			// The row's tip content replaces the link text.
			holder.look_contract.setText(mListStr.get(position).getTip().getContent());
			holder.look_contract_add.setText("");
			holder.look_contract.setOnClickListener(null);
			holder.look_contract_add.setOnClickListener(null);
			
		} else if(mListStr.get(position).getStatus().equals("本次已支付") || mListStr.get(position).getStatus().equals("本次已结束") || mListStr.get(position).getStatus().equals("本次已中断") || mListStr.get(position).getStatus().equals("自行线下支付")){
			// Paid, finished, interrupted and self-paid-offline orders get one link that opens
			// Compact with tmpUserId and the order id.
			holder.look_contract.setText(Html.fromHtml("<u>查看合同</u>"));
			holder.look_contract_add.setText("");
			holder.look_contract_add.setOnClickListener(null);
			
			holder.look_contract.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, Compact.class);
					intent.putExtra("user_id", tmpUserId);
					intent.putExtra("order_id",mListStr.get(position).getOrder_id());
					context.startActivity(intent);
				}
			});
		} else {
			// Any other status has no link: clear what a recycled row showed.
			holder.look_contract.setText("");
			holder.look_contract_add.setText("");
			holder.look_contract.setOnClickListener(null);
			holder.look_contract_add.setOnClickListener(null);
		}
		
		return v;
	}
	
	@SuppressLint("SimpleDateFormat")
	public String TimeStampDate(String dateString, String formats) {
		// The string is read as seconds and scaled to milliseconds, so "1000" becomes 1000000 ms.
		// A non-numeric string makes parseLong throw NumberFormatException, and the pattern is
		// formatted in the default time zone.
		Long timestamp = Long.parseLong(dateString) * 1000;
		String date = new SimpleDateFormat(formats).format(new java.util.Date(
				timestamp));
		return date;
	}
	
	/**
	 * 订单列表操作
	 *
	 */
	class DealOrder extends HandlerHelp{
		private String order_id;
		private boolean isRefresh;
		private boolean isFeedBack;
		/**
		 * The reply from doTask, read by updateUI; it stays null if doTask did not set it.
		 */
		private NullDataVo orderEdit;
		
		public void setOrderId(String order_id) {
			this.order_id = order_id;
		}

		public void setFeedBack(boolean isFeedBack) {
			this.isFeedBack = isFeedBack;
		}

		public void setRefresh(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}
		
		public boolean getRefresh() {
			return isRefresh;
		}

		public DealOrder(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// A code other than "00" only refreshes. A "00" code, a null reply or a null code
			// refreshes and also shows the success toast.
			if(orderEdit != null && orderEdit.getCode() != null && !orderEdit.getCode().equals("00")){
				if(getRefresh()){
				   	refreshabeParents.refresh();
				}
		 	}else{
					if(getRefresh()){
						refreshabeParents.refresh();
					}
				Toast.makeText(context, "操作成功", Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Sends orderPara and orderEditMap as they are when the task runs, so a later click
			// that overwrites them changes what is sent.
			orderEdit = BaseService.postData(context,
						"https://api.rentals.example/app/OrderEdit", NullDataVo.class,
						new JsonTool(context).getParams(orderPara, true, orderEditMap));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			
		}
		
	}
	
	
	class OtherHandler extends HandlerHelp{
		/**
		 * Set by doTask and read by updateUI, which calls getCode() on it without a null check.
		 */
		private NullDataVo nulldata;
		public OtherHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			   // Code "00" shows the reply message and a dialog that announces the incoming
			   // connecting call. Code "06" shows a dialog saying the call limit is reached until
			   // real-name verification is done. Any other code only shows the reply message.
			   if (nulldata.getCode().equals("00")) {
				Toast.makeText(context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
				Dialog dialog = new AlertDialog.Builder(context)
						       .setMessage("请注意接听400 000 0000的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。")
							   .setPositiveButton("同意",  new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									Toast.makeText(context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
								}

							
								}).create();
					      dialog.show();
				     } else if (nulldata.getCode().equals("06")){
				    	   Dialog dialogs = new AlertDialog.Builder(context)
					               .setMessage(" 您已超出拨打电话次数。请先进行实名认证后，再次使用免费拨打电话功能。")
					               .create();
				               dialogs.show();
					    } else {
					    	Toast.makeText(context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
			 	    }
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Sends houseId and map as the phone click left them; a second click before this runs
			// replaces them.
			nulldata = BaseService.postData(context,
					"https://api.rentals.example/app/CallBack", NullDataVo.class,
					new JsonTool(context).getParams(houseId, true,map));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		
		    
		}
		
	}
	
	class GetDatas extends HandlerHelp{
		/**
		 * House id for the request, passed in through the constructor.
		 */
		private String houseid;
		 
		public GetDatas(Context context,String house_id ) {
			super(context);
			this.houseid = house_id;
			
		}

		@Override
		public void updateUI() {
			
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// The same three values (house_id, master "1", order "1") go in both the HouseHelper
			// object and the parallel map passed to getParams.
			HouseHelper house = new HouseHelper();
		    house.setHouse_id(houseid); 
		    house.setMaster("1");
		    house.setOrder("1");
		    Map<String, Object> map = new HashMap<String, Object>();
			map.put("house_id", houseid);
			map.put("master", "1");
			map.put("order", "1");
			BaseService.postData(context,"https://api.rentals.example/app/HouseRefInfo", GetHouseDatas.class,
					new JsonTool(context).getParams(house, true, map));
			
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
		
	}
	
	public void clear() {
		// Empties the list and notifies the view, so the list shows no rows until Add is called.
		mListStr.clear();
		notifyDataSetChanged();
	}

	/**
	 * With red true the new page replaces the rows; with false it is appended after them. Either
	 * way the view is notified once.
	 */
	public void Add(List<OrderListVo.OrderData> lists,boolean red) {
		if (red)
			mListStr.clear();
		mListStr.addAll(lists);
		notifyDataSetChanged();
	}
	
	/**
	 * Holds a row's child views, found once at inflate time and stored in the row's tag.
	 */
	class ViewHolder {
		SimpleDraweeView image_deal_house,image_lezurenzhang;
		TextView text_land_deal_address, text_land_deal_bedroom,
				text_land_deal_floor, text_land_deal_price,
				text_land_deal_build, text_land_deal_state,
				text_date,text_land_deal_contract,text_land_deal_phone;
		
		SimpleDraweeView tx_img;
		TextView text_land_deal_user_name;
		TextView text_deal_phone;
		TextView text_deal_chat;
		TextView	text_land_deal_chat;
		
		TextView look_contract;
		TextView look_contract_add;
	}
}
