/*
 * Binds booking rows to a list, filling each row's house photo, rent, rooms, size and address from
 * a DetailEntity, along with the other party's avatar and nickname. Each row shows up to three
 * action labels taken from the entry's status_des list. Labels whose type is "button" are red and
 * clickable, and a click passes the label text to operats. operats chooses the action from that
 * text and from whether the landlord activity is on display. An action either starts another
 * activity, opens a contact-method dialog, or calls an RPC manager whose success callback opens
 * chat or refreshes the parent through RefreshAble and onTouchListener.
 */
package com.elrenor.home.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.action.RefreshAble;
import com.elrenor.home.activity.CommentActivity;
import com.elrenor.home.activity.CozeActivity;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.activity.VerifyPhoneAty;
import com.elrenor.home.inter.onTouchListener;
import com.elrenor.home.util.ChatUtils;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.network.model.CallBackData;
import com.elrenor.network.model.LookHouseListData.DetailEntity;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.UserRefInfo;
import com.elrenor.network.rpc.CallBackRPCManager;
import com.elrenor.network.rpc.CozeRPCManager;
import com.elrenor.network.rpc.LandBeforeChatRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;
import com.elrenor.network.rpc.UpdateBookStatusRPCManager;

import java.util.List;

public class LookitemChildAdapter extends BaseAdapter {

	/**
	 * Row limit that getCount uses once the list holds more than one entry. It starts at 1, so a
	 * longer list shows only its first row until addItemNum raises the limit.
	 */
	private int itemCount = 1;
	private Context context;
	private List<DetailEntity> mList;
	private RefreshAble refreshabeParents;
	private onTouchListener listener;

	/**
	 * Stores the caller's list reference itself, so later changes to that list show up on the next
	 * getCount or getView.
	 */
	public LookitemChildAdapter(Context context, List<DetailEntity> list,
			RefreshAble refresh, onTouchListener onTouchlistener) {
		super();
		this.context = context;
		this.mList = list;
		this.listener = onTouchlistener;
		this.refreshabeParents = refresh;
	}

	@Override
	public int getCount() {
		// With five entries and itemCount 1 this returns 1, and after addItemNum(5) it returns 5.
		// With zero or one entry the list size wins, so an empty list shows no rows.
		return mList.size() > 1 ? itemCount : mList.size();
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
		int layoutid = R.layout.look_house_item_list;
		ViewHolder holder = null;
		// Holder pattern: views are looked up once per inflated row and cached in the tag, so a
		// recycled row skips findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutid,
					parent, false);
			holder = new ViewHolder();
			holder.homeItemImg = (SimpleDraweeView) convertView
					.findViewById(R.id.look_itemadapter_item_img);
			holder.look_itemadapter_item_title = (TextView) convertView
					.findViewById(R.id.look_itemadapter_item_title);
			holder.look_itemadapter_item_money = (TextView) convertView
					.findViewById(R.id.look_itemadapter_item_money);
			holder.look_itemadapter_house_state = (TextView) convertView
					.findViewById(R.id.look_itemadapter_house_state);
			holder.look_itemadapter_item_m = (TextView) convertView
					.findViewById(R.id.look_itemadapter_item_m);
			holder.look_itemadapter_item_home = (TextView) convertView
					.findViewById(R.id.look_itemadapter_item_home);
			holder.look_itemadapter_address = (TextView) convertView
					.findViewById(R.id.look_itemadapter_address);
			holder.look_itemadapter_rl = (RelativeLayout) convertView
					.findViewById(R.id.look_itemadapter_rl);
			holder.look_itemadapter_operate_text1 = (TextView) convertView
					.findViewById(R.id.look_itemadapter_operate_text1);
			holder.look_itemadapter_operate_text2 = (TextView) convertView
					.findViewById(R.id.look_itemadapter_operate_text2);
			holder.look_itemadapter_operate_text3 = (TextView) convertView
					.findViewById(R.id.look_itemadapter_operate_text3);
			holder.look_house_list_headimg = (SimpleDraweeView) convertView
					.findViewById(R.id.look_house_list_headimg);
			holder.look_house_list_name = (TextView) convertView
					.findViewById(R.id.look_house_list_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Everything below rebinds the row, listeners included, because a recycled convertView
		// still carries the previous entry's text, colours and click handlers.
		final DetailEntity detail = mList.get(position);
		// Parsing an empty string when there is no picture replaces any image left over from a
		// recycled row.
		if (detail.getPic_url() != null) {
			holder.homeItemImg.setImageURI(Uri.parse(detail.getPic_url()));
		} else {
			holder.homeItemImg.setImageURI(Uri.parse(""));
		}
		holder.look_itemadapter_item_title.setText(detail.getCommunity_name());
		holder.look_itemadapter_item_money.setText(detail.getRent() + "元/月");
		holder.look_itemadapter_house_state.setText(detail.getStatus_name());
		holder.look_itemadapter_item_home.setText(detail.getBedroom_amount()
				+ "室" + detail.getParlor_amount() + "厅");
		holder.look_itemadapter_item_m.setText(detail.getBuild_size() + "平米");
		holder.look_itemadapter_address.setText(detail.getCommunity_name() + "-"
				+ detail.getDistrict_name());

		holder.look_itemadapter_rl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, HomeDetailActivity.class);
				intent.putExtra("house_id", detail.getHouse_id());
				// The status label extra is added only while the landlord activity is displayed.
				// Codes 0 to 5 map to four labels, and any other code sends an empty string.
				if (LezuApplication.getInstance()
						.isLandlordActivityOnDisplay()) {
					String status = detail.getStatus();
					String content = "";
					if ("0".equals(status)) {// 已下架
						content = "下架";
					} else if ("1".equals(status)) {// 未出租
						content = "出租中";
					} else if ("2".equals(status) || "3".equals(status)) {// 已出租
						content = "已出租";
					} else if ("4".equals(status) || "5".equals(status)) {// 审核中
						content = "审核中";
					}
					intent.putExtra("content", content);
				}
				intent.putExtra("listfragment", 1);
				context.startActivity(intent);
			}
		});
		// Kept in a final array so the anonymous listeners below can read flags set after they are
		// created. A new array on each bind ties each row's listeners to that bind's flags.
		final boolean[] isClickable = { false, false, false };
		// Only sizes 1, 2 and 3 have a branch. For any other size nothing here runs, so the three
		// action views keep the text, colour and visibility they already had.
		switch (detail.getStatus_des().size()) {
		case 1:
			holder.look_itemadapter_operate_text1.setText(detail
					.getStatus_des().get(0).getContent());
			holder.look_itemadapter_operate_text2.setVisibility(View.GONE);
			holder.look_itemadapter_operate_text3.setVisibility(View.GONE);
			// Only the type "button" makes an action active. Any other type is drawn gray and its
			// flag stays false, so a click on it does nothing.
			if (detail.getStatus_des().get(0).getType().equals("button")) {
				holder.look_itemadapter_operate_text1.setTextColor(context.getResources().getColor(R.color.text_color_red));
				isClickable[0] = true;
			} else {
				holder.look_itemadapter_operate_text1.setTextColor(context
						.getResources().getColor(R.color.contract_text_gray));
				isClickable[0] = false;
			}
			isClickable[1] = false;
			isClickable[2] = false;
			break;
		case 2:
			holder.look_itemadapter_operate_text1.setText(detail
					.getStatus_des().get(0).getContent());
			holder.look_itemadapter_operate_text2.setText(detail
					.getStatus_des().get(1).getContent());
			holder.look_itemadapter_operate_text2.setVisibility(View.VISIBLE);
			holder.look_itemadapter_operate_text3.setVisibility(View.GONE);
			if (detail.getStatus_des().get(0).getType().equals("button")) {
				holder.look_itemadapter_operate_text1.setTextColor(context.getResources().getColor(R.color.text_color_red));
				isClickable[0] = true;
			} else {
				holder.look_itemadapter_operate_text1.setTextColor(context
						.getResources().getColor(R.color.contract_text_gray));
				isClickable[0] = false;
			}
			if (detail.getStatus_des().get(1).getType().equals("button")) {
				holder.look_itemadapter_operate_text2.setTextColor(context.getResources().getColor(R.color.text_color_red));
				isClickable[1] = true;
			} else {
				holder.look_itemadapter_operate_text2.setTextColor(context
						.getResources().getColor(R.color.contract_text_gray));
				isClickable[1] = false;
			}
			isClickable[2] = false;
			break;
		case 3:
			holder.look_itemadapter_operate_text1.setText(detail
					.getStatus_des().get(0).getContent());
			holder.look_itemadapter_operate_text2.setText(detail
					.getStatus_des().get(1).getContent());
			holder.look_itemadapter_operate_text3.setText(detail
					.getStatus_des().get(2).getContent());
			holder.look_itemadapter_operate_text2.setVisibility(View.VISIBLE);
			holder.look_itemadapter_operate_text3.setVisibility(View.VISIBLE);
			if (detail.getStatus_des().get(0).getType().equals("button")) {
				holder.look_itemadapter_operate_text1.setTextColor(context.getResources().getColor(R.color.text_color_red));
				isClickable[0] = true;
			} else {
				holder.look_itemadapter_operate_text1.setTextColor(context
						.getResources().getColor(R.color.contract_text_gray));
				isClickable[0] = false;
			}
			if (detail.getStatus_des().get(1).getType().equals("button")) {
				holder.look_itemadapter_operate_text2.setTextColor(context.getResources().getColor(R.color.text_color_red));
				isClickable[1] = true;
			} else {
				holder.look_itemadapter_operate_text2.setTextColor(context
						.getResources().getColor(R.color.contract_text_gray));
				isClickable[1] = false;
			}
			// An active third action uses white text. Unlike the first two, a third entry of
			// another type is hidden rather than shown gray.
			if (detail.getStatus_des().get(2).getType().equals("button")) {
				holder.look_itemadapter_operate_text3.setTextColor(context.getResources().getColor(R.color.white));
				isClickable[2] = true;
			} else {
				holder.look_itemadapter_operate_text3.setVisibility(View.GONE);
				isClickable[2] = false;
			}
			break;
		}
		holder.look_house_list_headimg.setImageURI(Uri.parse(detail
				.getIcon_url() != null ? detail.getIcon_url() : ""));
		holder.look_house_list_name.setText(detail.getNickname());
		// The labels are read back from the views after binding, and operats matches on these
		// strings, so the displayed text decides what a click does. A hidden view may hold text
		// from an earlier row, but its flag is false, so that text is never dispatched.
		final String operate1 = holder.look_itemadapter_operate_text1.getText()
				.toString();
		final String operate2 = holder.look_itemadapter_operate_text2.getText()
				.toString();
		final String operate3 = holder.look_itemadapter_operate_text3.getText()
				.toString();
		holder.look_itemadapter_operate_text1
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Log.d("----click---", "---" + isClickable[0]);
						// The click is logged either way, but it acts only when the matching flag
						// was set during this bind.
						if (isClickable[0]) {
							operats(operate1, detail, 0);
						}
					}
				});
		holder.look_itemadapter_operate_text2
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Log.d("----click---", "---" + isClickable[1]);
						if (isClickable[1]) {
							operats(operate2, detail, 1);
						}
					}
				});
		holder.look_itemadapter_operate_text3
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Log.d("----click---", "---" + isClickable[2]);
						if (isClickable[2]) {
							operats(operate3, detail, 2);
						}

					}
				});
		return convertView;
	}

	/**
	 * Sets the row limit that getCount returns for lists of more than one entry. The list shows
	 * the new count only once it asks getCount again, for example after notifyDataSetChanged.
	 */
	public void addItemNum(int number) {
		itemCount = number;
	}

	class ViewHolder {
		private SimpleDraweeView homeItemImg, look_house_list_headimg;
		private TextView look_itemadapter_item_title,
				look_itemadapter_operate_text1,
				look_itemadapter_operate_text2,
				look_itemadapter_operate_text3, look_house_list_name,
				look_itemadapter_item_money, look_itemadapter_house_state,
				look_itemadapter_item_home, look_itemadapter_item_m,
				look_itemadapter_address;
		private LinearLayout operate_house;
		private RelativeLayout look_itemadapter_rl;

	}

	/**
	 * Chooses an action by its label text. The tenant side and the landlord side each have their
	 * own label set, picked by isLandlordActivityOnDisplay, and a label not in the current side's
	 * set does nothing. For example, "申请签约" acts only on the tenant side, while "同意" and "拒绝" act
	 * only on the landlord side.
	 */
	private void operats(String operate, DetailEntity detail, int i) {
		String user_id = LezuApplication.getInstance().getUser_id(context);
		if (!LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
			if (operate.equals("联系房东")) {
				urgeOther(detail);
			} else if (operate.equals("去评价")) {
				Intent intent = new Intent(context, CommentActivity.class);
				intent.putExtra("bookId", detail.getBook_id());
				intent.putExtra("masterId", detail.getOther_role_id());
				intent.putExtra("userId", user_id);
				intent.putExtra("houseId", detail.getHouse_id());
				intent.putExtra("type", 0);
				context.startActivity(intent);
			} else if (operate.equals("申请签约")) {
				Intent intetn2 = new Intent(context, VerifyPhoneAty.class);
				intetn2.putExtra("master_id", detail.getOther_role_id());
				intetn2.putExtra("house_id", detail.getHouse_id());
				context.startActivity(intetn2);
			} else if (operate.equals("催一下")) {
				urgeOther(detail);
			} else if (operate.equals("预约看房")) {
				goToChat(detail);
			}
		} else {
			if (operate.equals("联系房客")) {
				urgeOther(detail);
			} else if (operate.equals("去评价")) {
				Intent intent = new Intent(context, CommentActivity.class);
				intent.putExtra("bookId", detail.getBook_id());
				intent.putExtra("masterId", detail.getOther_role_id());
				// The landlord-side review reads the user id from DbUtils under "login_user_id"
				// and sends type 1. The tenant-side review uses the application's user id and type
				// 0.
				intent.putExtra(
						"userId",
						DbUtils.getInstance().getVal("login_user_id",
								String.class));
				intent.putExtra("houseId", detail.getHouse_id());
				intent.putExtra("type", 1);
				context.startActivity(intent);
			} else if (operate.equals("催一下")) {
				urgeOther(detail);
			} else if (operate.equals("同意")) {
				// The new status ("2" for agree, "0" for reject) is sent, and the chat message
				// goes out in the same click without waiting for the RPC result.
				updateBookStatus(detail.getBook_id(), "2");
				ChatUtils.sendAgreeKanfangMsg(context,
						detail.getOther_role_id(), detail.getHouse_id());
			} else if (operate.equals("拒绝")) {
				updateBookStatus(detail.getBook_id(), "0");
				ChatUtils.sendRejectKanfangMsg(context,
						detail.getOther_role_id(), detail.getHouse_id());
			}
		}
	}

	/**
	 * Asks the server to set up a call. urgeOther fills exactly one of houseId and land_userId,
	 * depending on which side is on display, and passes null for the other. Success shows a fixed
	 * notice, and failures show a toast.
	 */
	private void phoneCallBack(final String houseId, String land_userId) {
		new CallBackRPCManager(context).getCallBackList(houseId, land_userId,
				new SingleModelCallback<CallBackData>() {

					@Override
					public void onSucc(CallBackData t) {
						String message = "请注意接听+0123 4567 8900+的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。";
						// A null listener on the positive button still closes the dialog, because
						// AlertDialog buttons dismiss it by default.
						Dialog dialog = new AlertDialog.Builder(context)
								.setMessage(message)
								.setPositiveButton("同意", null).create();
						dialog.show();
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onNetError(Throwable ex) {
						Toast.makeText(context, "网络出错啦！", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	/**
	 * 看房时租客，同意，拒绝,并更新看房预约的状态
	 * 
	 * @param bookId
	 * @param status
	 */
	private void updateBookStatus(String bookId, String status) {
		// On success the parent list is refreshed so the row can show the booking's new status and
		// actions. On an error only a toast appears, and the list stays as it was.
		new UpdateBookStatusRPCManager(context).updateBookStatus(bookId,
				status, new SingleModelCallback<NullData>() {

					@Override
					public void onSucc(NullData t) {
						Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT)
								.show();
						// Neither hook is null-checked here, so both must be supplied to the
						// constructor before any agree or reject click.
						listener.onTouchTopListener();
						refreshabeParents.refresh();
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable ex) {
						Toast.makeText(context, "网络出错啦T-T", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	/**
	 * 选择联系方式联系对方
	 * 
	 * @param detail
	 */
	private void urgeOther(final DetailEntity detail) {
		// The view is inflated without a parent and handed to the dialog. Its phone and chat views
		// are found in that inflated tree, so looking them up after show still works.
		View showListView = LayoutInflater.from(context).inflate(
				R.layout.urge_ways_layout, null);
		final MyAlertDialog dialog = new MyAlertDialog(context).builder()
				.setTitle("请选择联系方式").setView(showListView);
		dialog.show();
		TextView phone = (TextView) showListView.findViewById(R.id.phone);
		TextView chat = (TextView) showListView.findViewById(R.id.chat);

		phone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The landlord side identifies the call by the other party's id, and the tenant
				// side by the house id.
				if (LezuApplication.getInstance()
						.isLandlordActivityOnDisplay()) {
					String land_userId = detail.getOther_role_id();
					phoneCallBack(null, land_userId);
				} else {
					String houseId = detail.getHouse_id();
					phoneCallBack(houseId, null);
				}
				// The dialog closes as soon as the request starts, and the result arrives later
				// through the RPC callback.
				dialog.disMiss();
			}
		});
		chat.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (LezuApplication.getInstance()
						.isLandlordActivityOnDisplay()) {
					landGoToChat(detail);
				} else {
					goToChat(detail);
				}

				dialog.disMiss();
			}
		});
	}

	/**
	 * 点击聊天
	 * 
	 * @param detail
	 */
	private void goToChat(final DetailEntity detail) {
		// The house id is posted first, and the chat screen opens only from the success callback,
		// so a failed post leaves the user on the list with a toast.
		new CozeRPCManager(context).postHouseId(detail.getHouse_id(),
				new SingleModelCallback<NullData>() {

					@Override
					public void onSucc(NullData t) {
						// The chat partner is built from the row's nickname, icon and
						// other_role_id and sent in the "chatterInfo" extra.
						UserRefInfo chatterInfo = new UserRefInfo();
						chatterInfo.setNickname(detail.getNickname());
						chatterInfo.setHeadImg(detail.getIcon_url());
						chatterInfo.setUserId(detail.getOther_role_id());

						Intent intent = new Intent(context, CozeActivity.class);
						intent.putExtra("chatterInfo", chatterInfo);
						context.startActivity(intent);
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable ex) {
						Toast.makeText(context, "网络连接失败,请稍后再试!",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * 房东点击聊天
	 * 
	 * @param detail
	 */
	private void landGoToChat(final DetailEntity detail) {
		// Same flow as goToChat, except that the pre-chat call sends both the house id and the
		// other party's id.
		new LandBeforeChatRPCManager(context).landlordBeforeChat(
				detail.getHouse_id(), detail.getOther_role_id(),
				new SingleModelCallback<NullData>() {

					@Override
					public void onSucc(NullData t) {
						UserRefInfo chatterInfo = new UserRefInfo();
						chatterInfo.setNickname(detail.getNickname());
						chatterInfo.setHeadImg(detail.getIcon_url());
						chatterInfo.setUserId(detail.getOther_role_id());
						Intent intent = new Intent(context, CozeActivity.class);
						intent.putExtra("chatterInfo", chatterInfo);
						context.startActivity(intent);

					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable ex) {
						Toast.makeText(context, "网络连接失败,请稍后再试!",
								Toast.LENGTH_SHORT).show();
					}
				});
	}
}
