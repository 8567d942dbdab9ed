/*
 * Backs an expandable list of viewing appointments. Each group is one dated entry of the shared
 * list, and each child is one appointment detail in that entry. Group rows show the date and how
 * many details it holds. Child rows show house facts, up to three tags and up to three action
 * slots whose labels come from the detail's status_des. A click on an enabled slot goes to
 * operats, which picks a flow from the label text and from whether the landlord activity is on
 * display. That flow can open a screen, show a contact dialog or send a status update. A
 * successful update notifies the touch listener and then the RefreshAble parent, and replaceItems
 * and addItems change the shared list in place before notifying the view.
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
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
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
import com.elrenor.network.model.LookHouseListData;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.UserRefInfo;
import com.elrenor.network.rpc.CallBackRPCManager;
import com.elrenor.network.rpc.CozeRPCManager;
import com.elrenor.network.rpc.LandBeforeChatRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;
import com.elrenor.network.rpc.UpdateBookStatusRPCManager;

import java.util.List;

/**
 * 看房记录的adapter
 */
public class LookExpanableAdapter extends BaseExpandableListAdapter implements
		OnClickListener {
	/**
	 * The list is held by reference, not copied, so replaceItems and addItems change the caller's
	 * list too. The count methods treat a null list as empty.
	 */
	private List<LookHouseListData> mList;
	private Context context;
	/**
	 * Asked to reload only after updateBookStatus succeeds, right after the touch listener is
	 * notified.
	 */
	private RefreshAble refreshabeParents;
	/**
	 * Its onTouchTopListener is called in the same success path, just before the parent refresh.
	 */
	private onTouchListener listener;

	public LookExpanableAdapter(List<LookHouseListData> list, Context context,
			RefreshAble refreshabeParents,onTouchListener ontouchlistener) {
		listener=ontouchlistener;
		this.context = context;
		this.mList = list;
		this.refreshabeParents = refreshabeParents;
	}

	@Override
	public int getGroupCount() {
		// A null list gives zero groups, so nothing else is asked for.
		return mList != null ? mList.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Gives 0 when the list, the group entry or its detail list is null, and also when the
		// detail list is empty.
		return (mList != null && mList.get(groupPosition) != null
				&& mList.get(groupPosition).getDetail() != null && mList.get(
				groupPosition).getDetail().size() != 0) ? mList.get(
				groupPosition).getDetail().size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// The group object is only the entry's date string, not the whole entry.
		return mList.get(groupPosition).getDate();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mList.get(groupPosition).getDetail().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, and child ids restart at 0 in each group.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are not selectable. A row reacts only through the click listeners that
		// getChildView sets on its parts.
		return false;
	}

	/**
	 * Caches the child row's views and is stored as the row's tag, so a recycled row skips the
	 * findViewById lookups.
	 */
	class ViewHolder {
		// 预约时间
		private TextView lookHousetime;
		// 预约状态
		private TextView lookHouseState;
		/**
		 * The house info area; a click on it opens the house detail screen.
		 */
		private LinearLayout lookHouseInfo;
		// 房屋图片
		private SimpleDraweeView homeItemImg;
		// 小区名字
		private TextView homeItemTitle;
		// 租金
		private TextView homeItemMoney;
		// 业主认证
		private ImageView llItemlistApprove;
		// 居室
		private TextView homeItemHome;
		// 平米
		private TextView homeItemM;
		// 楼层
		private TextView homeItemCount;
		// 优势渲染
		private TextView tvAdvantagePoint1, tvAdvantagePoint2,
				tvAdvantagePoint3;
		/**
		 * The three action slots. getChildView shows or hides them, and the labels in the matching
		 * text views are the strings that operats matches.
		 */
		private RelativeLayout lookHouseOperate1;
		private RelativeLayout lookHouseOperate2;
		private RelativeLayout lookHouseOperate3;

		private TextView lookHouseOperateText1;
		private TextView lookHouseOperateText2;
		private TextView lookHouseOperateText3;

		// 分割线
		private View viewLine;
	}

	/**
	 * The adapter's own handler reacts to no view id; row clicks go through the listeners set in
	 * getChildView.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// 加载parentView 并填充数据
		convertView = LayoutInflater.from(context).inflate(
				R.layout.fragment_list_item, null);
		TextView date = (TextView) convertView.findViewById(R.id.list_top_text);
		date.setText(mList.get(groupPosition).getDate());
		TextView num = (TextView) convertView.findViewById(R.id.count_number);
		// The count comes from getChildrenCount, so a null detail list gives 0. Example: three
		// details give "预约3套房".
		num.setText("预约" + getChildrenCount(groupPosition) + "套房");
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new row pays for the inflate and lookups; a recycled row takes its holder from
		// the tag.
		if (convertView == null) {
			// 加载childView 并填充数据
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_listlist, null);
			holder = new ViewHolder();
			holder.lookHousetime = (TextView) convertView
					.findViewById(R.id.look_house_time);
			holder.lookHouseState = (TextView) convertView
					.findViewById(R.id.look_house_state);
			holder.lookHouseInfo = (LinearLayout) convertView
					.findViewById(R.id.look_house_info);
			// The divider is looked up inside the info area, not in the whole row.
			holder.viewLine = (View) convertView.findViewById(
					R.id.look_house_info).findViewById(R.id.view_line);
			holder.homeItemImg = (SimpleDraweeView) convertView
					.findViewById(R.id.home_item_img);
			holder.homeItemTitle = (TextView) convertView
					.findViewById(R.id.home_item_title);
			holder.homeItemMoney = (TextView) convertView
					.findViewById(R.id.home_item_money);

			holder.llItemlistApprove = (ImageView) convertView
					.findViewById(R.id.ll_itemlist_approves);
			holder.homeItemHome = (TextView) convertView
					.findViewById(R.id.home_item_home);
			holder.homeItemM = (TextView) convertView
					.findViewById(R.id.home_item_m);
			holder.homeItemCount = (TextView) convertView
					.findViewById(R.id.home_item_count);

			holder.tvAdvantagePoint1 = (TextView) convertView
					.findViewById(R.id.tv_advantage_point1);
			holder.tvAdvantagePoint2 = (TextView) convertView
					.findViewById(R.id.tv_advantage_point2);
			holder.tvAdvantagePoint3 = (TextView) convertView
					.findViewById(R.id.tv_advantage_point3);

			holder.lookHouseOperate1 = (RelativeLayout) convertView
					.findViewById(R.id.look_house_operate1);
			holder.lookHouseOperate2 = (RelativeLayout) convertView
					.findViewById(R.id.look_house_operate2);
			holder.lookHouseOperate3 = (RelativeLayout) convertView
					.findViewById(R.id.look_house_operate3);
			holder.lookHouseOperateText1 = (TextView) convertView
					.findViewById(R.id.look_house_operate_text1);
			holder.lookHouseOperateText2 = (TextView) convertView
					.findViewById(R.id.look_house_operate_text2);
			holder.lookHouseOperateText3 = (TextView) convertView
					.findViewById(R.id.look_house_operate_text3);
			convertView.setTag(holder);
		} else {
			// A recycled row may have had slots set to GONE by an earlier bind. All three are made
			// visible again so the switch below starts from a known state.
			holder = (ViewHolder) convertView.getTag();
			holder.lookHouseOperate1.setVisibility(View.VISIBLE);
			holder.lookHouseOperate2.setVisibility(View.VISIBLE);
			holder.lookHouseOperate3.setVisibility(View.VISIBLE);
		}
		// A final array, so the switch can set the flags and the listeners below can still read
		// them. The array is new on every bind, so each row's listeners see only their own flags.
		final boolean[] isClickable = { true, true, true };
		// The divider is hidden on every bind, new or recycled.
		holder.viewLine.setVisibility(View.GONE);
		final LookHouseListData.DetailEntity detail = mList.get(groupPosition).getDetail()
				.get(childPosition);
		// The time label uses the group's date, so every child in a group shows the same time
		// text.
		holder.lookHousetime.setText("预约时间:" + mList.get(groupPosition).getDate());
		holder.lookHouseState.setText(detail.getStatus_name());
		if (detail.getPic_url() != null) {
			holder.homeItemImg.setImageURI(Uri.parse(detail.getPic_url()));
		} else {
			// A null picture URL gets an empty Uri, which replaces any image left from a recycled
			// row.
			holder.homeItemImg.setImageURI(Uri.parse(""));
		}
		holder.homeItemTitle.setText(detail.getCommunity_name());
		holder.homeItemMoney.setText(detail.getRent() + "元/月");
		holder.homeItemMoney.setTextColor(context.getResources().getColor(
				R.color.text_color_black));
		// Only the exact string "1" shows the badge. INVISIBLE keeps its space, so the layout does
		// not shift.
		if (detail.getVerified().equals("1")) {
			holder.llItemlistApprove.setVisibility(View.VISIBLE);
		} else {
			holder.llItemlistApprove.setVisibility(View.INVISIBLE);
		}
		// Bedroom 2 and parlor 1 give "2室1厅".
		holder.homeItemHome.setText(detail.getBedroom_amount() + "室"
				+ detail.getParlor_amount() + "厅");
		holder.homeItemM.setText(detail.getBuild_size() + "平米");
		// Floor 5 of 18 gives "5/18层".
		holder.homeItemCount.setText(detail.getFloor() + "/"
				+ detail.getFloor_total() + "层");
		// Tags are split on commas. "a,b" fills two views and clears the third. With more than
		// three parts, or with no tags string, the three views are left as they were.
		if (detail.getTags() != null) {
			String[] tags = detail.getTags().split(",");
			switch (tags.length) {
			case 1:
				holder.tvAdvantagePoint1.setText(tags[0]);
				holder.tvAdvantagePoint2.setText("");
				holder.tvAdvantagePoint3.setText("");
				break;
			case 2:
				holder.tvAdvantagePoint1.setText(tags[0]);
				holder.tvAdvantagePoint2.setText(tags[1]);
				holder.tvAdvantagePoint3.setText("");
				break;
			case 3:
				holder.tvAdvantagePoint1.setText(tags[0]);
				holder.tvAdvantagePoint2.setText(tags[1]);
				holder.tvAdvantagePoint3.setText(tags[2]);
				break;
			default:
				break;
			}
		}

		// The number of action buttons follows the size of status_des, at most three. An entry
		// whose type is "button" is shown red and is clickable. Any other type is shown gray and
		// its flag is cleared. Unused slots are hidden and their flags set to false.
		switch (Math.min(detail.getStatus_des().size(), 3)) {
		// 操作按钮
		case 1:
			holder.lookHouseOperateText1.setText(detail.getStatus_des().get(0)
					.getContent());
			// Slots 2 and 3 are hidden here. The reset in the recycle branch makes them visible
			// again on the next bind.
			holder.lookHouseOperate2.setVisibility(View.GONE);
			holder.lookHouseOperate3.setVisibility(View.GONE);
			if (detail.getStatus_des().get(0).getType().equals("button")) {
				holder.lookHouseOperateText1.setTextColor(context
						.getResources().getColor(R.color.text_color_red));
				isClickable[0] = true;
			} else {
				holder.lookHouseOperateText1.setTextColor(context
						.getResources().getColor(R.color.contract_text_gray));
				isClickable[0] = false;
			}
			isClickable[1] = false;
			isClickable[2] = false;
			break;
		case 2:
			holder.lookHouseOperateText1.setText(detail.getStatus_des().get(0)
					.getContent());
			holder.lookHouseOperateText2.setText(detail.getStatus_des().get(1)
					.getContent());
			holder.lookHouseOperate3.setVisibility(View.GONE);
			if (detail.getStatus_des().get(0).getType().equals("button")) {
				holder.lookHouseOperateText1.setTextColor(context
						.getResources().getColor(R.color.text_color_red));
				isClickable[0] = true;
			} else {
				holder.lookHouseOperateText1.setTextColor(context
						.getResources().getColor(R.color.contract_text_gray));
				isClickable[0] = false;
			}
			if (detail.getStatus_des().get(1).getType().equals("button")) {
				holder.lookHouseOperateText2.setTextColor(context
						.getResources().getColor(R.color.text_color_red));
				isClickable[1] = true;
			} else {
				holder.lookHouseOperateText2.setTextColor(context
						.getResources().getColor(R.color.contract_text_gray));
				isClickable[1] = false;
			}
			isClickable[2] = false;
			break;
		// Lists longer than three also land here. With five entries only the first three are shown
		// and the rest are ignored.
		case 3:
			holder.lookHouseOperateText1.setText(detail.getStatus_des().get(0)
					.getContent());
			holder.lookHouseOperateText2.setText(detail.getStatus_des().get(1)
					.getContent());
			holder.lookHouseOperateText3.setText(detail.getStatus_des().get(2)
					.getContent());
			if (detail.getStatus_des().get(0).getType().equals("button")) {
				holder.lookHouseOperateText1.setTextColor(context
						.getResources().getColor(R.color.text_color_red));
				isClickable[0] = true;
			} else {
				holder.lookHouseOperateText1.setTextColor(context
						.getResources().getColor(R.color.contract_text_gray));
				isClickable[0] = false;
			}
			if (detail.getStatus_des().get(1).getType().equals("button")) {
				holder.lookHouseOperateText2.setTextColor(context
						.getResources().getColor(R.color.text_color_red));
				isClickable[1] = true;
			} else {
				holder.lookHouseOperateText2.setTextColor(context
						.getResources().getColor(R.color.contract_text_gray));
				isClickable[1] = false;
			}
			if (detail.getStatus_des().get(2).getType().equals("button")) {
				holder.lookHouseOperateText3.setTextColor(context
						.getResources().getColor(R.color.text_color_red));
				isClickable[2] = true;
			} else {
				holder.lookHouseOperateText3.setTextColor(context
						.getResources().getColor(R.color.contract_text_gray));
				isClickable[2] = false;
			}
			break;
		// Reached only for an empty status_des, since min caps larger sizes at three; every slot
		// is hidden and disabled.
		default:
			holder.lookHouseOperate1.setVisibility(View.GONE);
			holder.lookHouseOperate2.setVisibility(View.GONE);
			holder.lookHouseOperate3.setVisibility(View.GONE);
			isClickable[0] = false;
			isClickable[1] = false;
			isClickable[2] = false;
			break;
		}

		// Opens HomeDetailActivity with the house id and listfragment 1. The content label is
		// added only while the landlord activity is on display.
		holder.lookHouseInfo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, HomeDetailActivity.class);
				intent.putExtra("house_id", detail.getHouse_id());
				if (LezuApplication.getInstance()
						.isLandlordActivityOnDisplay()) {
					String status = detail.getStatus();
					String content = "";
					// Status codes map to labels: "0" to 下架, "1" to 出租中, "2" or "3" to 已出租, "4" or
					// "5" to 审核中. Any other code sends an empty string.
					if ("0".equals(status)) {
						content = "下架";
					} else if ("1".equals(status)) {
						content = "出租中";
					} else if ("2".equals(status) || "3".equals(status)) {
						content = "已出租";
					} else if ("4".equals(status) || "5".equals(status)) {
						content = "审核中";
					}
					intent.putExtra("content", content);
				}
				intent.putExtra("listfragment", 1);
				context.startActivity(intent);
			}
		});
		// The labels are read back after the switch set them, so they hold the status_des
		// contents. A hidden slot may keep an older label, but its flag is false, so that label is
		// never passed on.
		final String operate1 = holder.lookHouseOperateText1.getText()
				.toString();
		final String operate2 = holder.lookHouseOperateText2.getText()
				.toString();
		final String operate3 = holder.lookHouseOperateText3.getText()
				.toString();
		holder.lookHouseOperate1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("----click---", "---" + isClickable[0]);
				// A slot whose entry type is not "button" still gets clicks, but they do nothing
				// here.
				if (isClickable[0]) {
					operats(operate1, detail, 0);
				}
			}
		});
		holder.lookHouseOperate2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("----click---", "---" + isClickable[1]);
				if (isClickable[1]) {
					operats(operate2, detail, 1);
				}

			}
		});
		holder.lookHouseOperate3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("----click---", "---" + isClickable[2]);
				if (isClickable[2]) {
					operats(operate3, detail, 2);
				}
			}
		});
		// Debug logs of the bound position and of the three flags as they are when binding ends.
		Log.d("-----click---", "---parent---" + groupPosition + "---child---"
				+ childPosition);
		Log.d("-----[]----", "----" + isClickable[0] + "-----" + isClickable[1]
				+ "----" + isClickable[2]);
		return convertView;
	}

	private void setOperaType(final TextView textView, final LookHouseListData.DetailEntity detail,
			final int position) {
	}

	/**
	 * 进行操作
	 * 
	 * @param operation
	 */
	private void operats(String operation, final LookHouseListData.DetailEntity detail, int position) {
		// Read on every call but used only by the tenant branch's comment screen.
		final String userId = LezuApplication.getInstance()
				.getUser_id(context);
		// The tenant branch runs when the landlord activity is not on display. Labels are matched
		// exactly, and a label that matches nothing does nothing.
		if (!LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
			// "联系房东" and "催一下" both open the same contact-choice dialog.
			if (operation.equals("联系房东")) {
				urgeOther(detail);
			} else if (operation.equals("去评价")) {
				Intent intent = new Intent(context, CommentActivity.class);
				intent.putExtra("bookId", detail.getBook_id());
				intent.putExtra("masterId", detail.getOther_role_id());
				intent.putExtra("userId", userId);
				intent.putExtra("houseId", detail.getHouse_id());
				// The comment screen gets type 0 on this branch and 1 on the landlord branch.
				intent.putExtra("type", 0);
				context.startActivity(intent);
			} else if (operation.equals("申请签约")) {
				Intent intetn2 = new Intent(context, VerifyPhoneAty.class);
				intetn2.putExtra("master_id", detail.getOther_role_id());
				intetn2.putExtra("house_id", detail.getHouse_id());
				context.startActivity(intetn2);
			} else if (operation.equals("催一下")) {
				urgeOther(detail);
			} else if (operation.equals("预约看房")) {
				// "预约看房" goes straight to the chat request, without the contact dialog.
				goToChat(detail);
			}
		} else {
			if (operation.equals("联系房客")) {
				urgeOther(detail);
			} else if (operation.equals("去评价")) {
				Intent intent = new Intent(context, CommentActivity.class);
				intent.putExtra("bookId", detail.getBook_id());
				intent.putExtra("masterId", detail.getOther_role_id());
				// The landlord branch reads the user id from DbUtils under "login_user_id" rather
				// than from the application.
				intent.putExtra("userId", DbUtils.getInstance().getVal(
						"login_user_id", String.class));
				intent.putExtra("houseId", detail.getHouse_id());
				intent.putExtra("type", 1);
				context.startActivity(intent);
			} else if (operation.equals("催一下")) {
				urgeOther(detail);
			} else if (operation.equals("同意")) {
				// "同意" sends status "2" and "拒绝" sends "0". The chat message goes out right after
				// the request starts, without waiting for its result, so it is sent even if the
				// update later fails.
				updateBookStatus(detail.getBook_id(), "2");
				ChatUtils.sendAgreeKanfangMsg(context,
						detail.getOther_role_id(), detail.getHouse_id());
			} else if (operation.equals("拒绝")) {
				updateBookStatus(detail.getBook_id(), "0");
				ChatUtils.sendRejectKanfangMsg(context,
						detail.getOther_role_id(), detail.getHouse_id());
			}
		}
	}

	// 获取房源超前回拨列表
	private void phoneCallBack(final String houseId, final String houseMasterId) {
		// The caller passes only one id: the house id on the tenant side and the other role id on
		// the landlord side, with the other left null. On success a notice dialog is shown whose
		// only button dismisses it, and failures only toast.
		new CallBackRPCManager(context).getCallBackList(houseId, houseMasterId,
				new SingleModelCallback<CallBackData>() {
					@Override
					public void onSucc(CallBackData data) {
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						Dialog dialog = builder
								.setMessage(
										"请注意接听+0000 0000 0000+的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。")
								.setPositiveButton("同意", null).create();
						dialog.show();
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(context, "网络出错啦！", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	// 更新预约看房状态
	private void updateBookStatus(String bookId, String status) {
		// On success it toasts, then calls the touch listener, then refreshes the parent, in that
		// order. Errors only toast, and the list is not reloaded.
		new UpdateBookStatusRPCManager(context).updateBookStatus(bookId,
				status, new SingleModelCallback<NullData>() {
					@Override
					public void onSucc(NullData data) {
						Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT)
								.show();
						listener.onTouchTopListener();
						refreshabeParents.refresh();
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(context, "网络出错啦T-T",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	// 催一下
	private void urgeOther(final LookHouseListData.DetailEntity detail) {
		// A dialog built from urge_ways_layout with two choices, phone and chat. Listeners are
		// added after show() on the same thread, before any tap can be handled.
		View showListView = LayoutInflater.from(context).inflate(
				R.layout.urge_ways_layout, null);
		final MyAlertDialog dialog1 = new MyAlertDialog(context).builder()
				.setTitle("请选择联系方式").setView(showListView);
		dialog1.show();
		TextView phone = (TextView) showListView.findViewById(R.id.phone);
		TextView chat = (TextView) showListView.findViewById(R.id.chat);

		phone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The landlord side passes only the other role id, and the tenant side only the
				// house id.
				if (LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
					String userId = detail.getOther_role_id();
					phoneCallBack(null, userId);
				} else {
					String houseId = detail.getHouse_id();
					phoneCallBack(houseId, null);
				}
				// The dialog closes right after the request starts; the result arrives later
				// through phoneCallBack's callbacks.
				dialog1.disMiss();
			}
		});

		chat.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Chat uses the landlord request on the landlord side and the house-id request
				// otherwise. Both open the same chat screen when they succeed.
				if (LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
					landGoToChat(detail);
				} else {
					goToChat(detail);
				}
				dialog1.disMiss();
			}
		});
	}

	// 前往聊天
	private void goToChat(final LookHouseListData.DetailEntity detail) {
		// The house id is posted first. Only on success is a UserRefInfo built from the detail's
		// nickname, icon and other role id and the chat screen opened. A failure only toasts.
		new CozeRPCManager(context).postHouseId(detail.getHouse_id(),
				new SingleModelCallback<NullData>() {
					@Override
					public void onSucc(NullData data) {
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
						Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(context, "网络连接失败,请稍后再试!",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	// 房东前往聊天
	private void landGoToChat(final LookHouseListData.DetailEntity detail) {
		// Like goToChat, but the request also carries the other role id before the chat screen
		// opens.
		new LandBeforeChatRPCManager(context).landlordBeforeChat(
				detail.getHouse_id(), detail.getOther_role_id(),
				new SingleModelCallback<NullData>() {
					@Override
					public void onSucc(NullData data) {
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
						Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(context, "网络连接失败,请稍后再试!",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	// 刷新列表数据，去掉原来的数据
	public void replaceItems(List<LookHouseListData> list) {
		// Clears and refills the same list object, so the caller's list changes too. Null or empty
		// input leaves the adapter with no groups, and the view is notified either way.
		mList.clear();
		if (null != list && list.size() > 0) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	// 加载更多数据的时候，将原有的数据添加在后面
	public void addItems(List<LookHouseListData> list) {
		// A null or empty input adds nothing and skips the notify; otherwise new entries go after
		// the existing ones.
		if (null != list && list.size() > 0) {
			mList.addAll(list);
			notifyDataSetChanged();
		}
	}
}
