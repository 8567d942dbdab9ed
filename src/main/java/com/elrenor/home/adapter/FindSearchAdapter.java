/*
 * Feeds a list of rental listings into a list view, or shows one centered message row when the
 * list is null. Each getView call either returns the shared message TextView or fills a recycled
 * row, held through ViewHolder, from one ListEntity. Each listing row wires three click handlers,
 * two of which read a stored login value through DbUtils. The avatar opens the owner's profile,
 * the button opens a chat after publishing the owner's details to LezuApplication, and the row
 * opens the listing detail. The message text is set from outside through setText.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.CozeActivity;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.activity.OthersDatumAty;
import com.elrenor.home.activity.QuickLoginAty;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.network.model.ChatAllHistoryUserData;
import com.elrenor.network.model.MapSearchListData.ListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindSearchAdapter extends BaseAdapter {
	private final List<ListEntity> list;
	private final Context context;
	/**
	 * Message view for the empty state, built once in the constructor and returned as the only row
	 * when the list is null; it exists only if a non-null context was passed.
	 */
	private TextView tv;
	/**
	 * Negative view type: ListView treats -1 as a type it does not recycle, so the message view is
	 * never handed back as convertView for a listing row.
	 */
	private final int NOHOUSELIST = -1;
	private final int HAVEHOUSELIST = 0;

	public FindSearchAdapter(List<ListEntity> list, Context context) {
		super();
		this.list = list;
		this.context = context;
		if (tv == null && context != null) {
			tv = new TextView(context);
		}
	}

	@Override
	public int getCount() {
		// A null list still reports one row so the message view is shown; an empty but non-null
		// list reports zero rows and shows nothing.
		return list == null ? 1 : list.size();
	}

	@Override
	public int getItemViewType(int position) {
		return list == null ? NOHOUSELIST : HAVEHOUSELIST;
	}

	@Override
	public int getViewTypeCount() {
		// BaseAdapter's default of one type plus one gives two; only type 0, the listing layout,
		// is actually recycled.
		return super.getViewTypeCount() + 1;
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Updates the empty-state message; it throws if the adapter was built with a null context,
	 * because tv is then never created.
	 */
	public void setText(String string) {
		tv.setText(string);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (getItemViewType(position) == NOHOUSELIST) {
			tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			return tv;
		} else {
			// New rows inflate the layout and cache each child view in a ViewHolder on the tag;
			// recycled rows reuse it, so every field below must be set for each position or it
			// keeps the previous listing's value.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.hint_popupwindow, null);
				holder = new ViewHolder();
				holder.homeimg = (SimpleDraweeView) convertView
						.findViewById(R.id.home_item_img);
				holder.money = (TextView) convertView
						.findViewById(R.id.home_item_money);
				holder.Hometext = (TextView) convertView
						.findViewById(R.id.home_itme_landlord_name);
				holder.titletext = (TextView) convertView
						.findViewById(R.id.home_item_title);
				holder.style = (TextView) convertView
						.findViewById(R.id.home_item_home);
				holder.size = (TextView) convertView
						.findViewById(R.id.home_item_m);
				holder.num = (TextView) convertView
						.findViewById(R.id.home_item_count);
				holder.time = (TextView) convertView
						.findViewById(R.id.home_item_time);
				holder.name = (TextView) convertView
						.findViewById(R.id.button1_home_item);
				holder.headimg = (SimpleDraweeView) convertView
						.findViewById(R.id.home_item_headimg);
				holder.phone = (TextView) convertView
						.findViewById(R.id.button1_home_item);
				holder.approve = (ImageView) convertView
						.findViewById(R.id.ll_itemlist_approves);
				holder.sdv_time_tag = (SimpleDraweeView) convertView
						.findViewById(R.id.sdv_time_tag);
				holder.point1 = (TextView) convertView
						.findViewById(R.id.tv_advantage_point1);
				holder.point2 = (TextView) convertView
						.findViewById(R.id.tv_advantage_point2);
				holder.point3 = (TextView) convertView
						.findViewById(R.id.tv_advantage_point3);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final ListEntity data = list.get(position);
			
			LogUtils.i("getView: --------data----------postion:"+position+"***"+data.toString());
			// Up to three comma-separated tags fill point1..point3, and unused slots are cleared.
			// For example, "a,b" gives point1 "a", point2 "b" and point3 "". With null tags or
			// four or more parts all three slots are left empty.
			holder.point1.setText("");
			holder.point2.setText("");
			holder.point3.setText("");
			if (data.getTags() != null) {
				String value = data.getTags();
				String[] strs = value.split(",");
				if (strs.length == 3) {
					holder.point1.setText(strs[0]);
					holder.point2.setText(strs[1]);
					holder.point3.setText(strs[2]);

				} else if (strs.length == 2) {
					holder.point1.setText(strs[0]);
					holder.point2.setText(strs[1]);
					holder.point3.setText("");

				} else if (strs.length == 1) {
					holder.point1.setText(strs[0]);
					holder.point2.setText("");
					holder.point3.setText("");
				}
			}
			final String houseId = data.getHouseId();
			String id = String.valueOf(data.getMasterId());

			// Only 0 and 1 change the badge; any other value leaves whatever visibility the
			// recycled row last had.
			if (data.getVerified() == 0) {
				holder.approve.setVisibility(View.INVISIBLE);
			} else if (data.getVerified() == 1) {
				holder.approve.setVisibility(View.VISIBLE);
			}
			// JsonTool.getUrl builds the final address from the view and the raw url; a null url
			// skips loading, so a recycled row keeps its previous image.
			if (data.getImageUrl() != null) {
				holder.homeimg.setImageURI(Uri.parse(JsonTool.getUrl(
						holder.homeimg, data.getImageUrl())));
				Log.d("mloader", data.getImageUrl());
			}

			if (data.getIconUrl() != null) {
				holder.headimg.setImageURI(Uri.parse(JsonTool.getUrl(
						holder.headimg, data.getIconUrl())));
			}
			if (data.getNickname() == null) {
				holder.Hometext.setText("");
			} else {
				String nikName = data.getNickname();
				// Nicknames longer than five characters are cut to five plus an ellipsis, e.g.
				// "abcdefgh" becomes "abcde...".
				if (nikName.length() > 5) {
					nikName = nikName.substring(0, 5) + "...";
				}
				holder.Hometext.setText(nikName);
			}
			holder.money.setText(data.getRent() + "元/月");
			holder.titletext.setText(data.getCommunityName());
			holder.style.setText(data.getBedroomAmount() + "室"
					+ data.getParlorAmount() + "厅");
			// A modify time equal to the fixed today label shows the clock icon with that label;
			// any other value switches to the eye icon and shows the browse count instead.
			if ("今日发布".equals(data.getModifyTime())) {
				holder.sdv_time_tag.setImageResource(R.drawable.list_oclock);
				holder.time.setText(data.getModifyTime());
			} else {
				holder.sdv_time_tag.setImageResource(R.drawable.list_eye);
				holder.time.setText(data.getBrowseTimes() + "次");
			}
			holder.size.setText(data.getBuildSize() + "平米");
			holder.num.setText(data.getFloor() + "/" + data.getFloorTotal()
					+ "层");
			// Listeners are recreated on every bind and capture this position's data, so a
			// recycled row always acts on the listing it currently shows.
			holder.headimg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (String.valueOf(data.getMasterId()) != null
							&& String.valueOf(data.getMasterId()).length() >= 1
							&& String.valueOf(data.getMasterId()).trim()
									.length() >= 1) {
						// The stored login_login value gates navigation: null or 2 opens the
						// owner's profile with the master id as a string extra; any other value
						// opens the quick login screen.
						if (DbUtils.getInstance().getVal("login_login",
								Integer.class) == null
								|| DbUtils.getInstance().getVal("login_login",
										Integer.class) == 2) {
							Intent intent = new Intent(context,
									OthersDatumAty.class);
							Log.e("--user_id--", data.getMasterId() + "");
							intent.putExtra("user_id", data.getMasterId() + "");
							context.startActivity(intent);
						} else {
							context.startActivity(new Intent(context,
									QuickLoginAty.class));
						}

					} else {
						Toast.makeText(context, "数据错误，请稍后再试！",
								Toast.LENGTH_SHORT).show();
					}

				}
			});
			// Chat button: uses the same login_login gate as the avatar, but checks the login
			// value first and the master id second.
			holder.phone.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (DbUtils.getInstance().getVal("login_login",
							Integer.class) == null
							|| DbUtils.getInstance().getVal("login_login",
									Integer.class) == 2) {

						if (String.valueOf(data.getMasterId()) != null
								&& String.valueOf(data.getMasterId()).length() >= 1
								&& String.valueOf(data.getMasterId()).trim()
										.length() >= 1) {
							ChatAllHistoryUserData bean = new ChatAllHistoryUserData();
							bean.setImageurl(data.getIconUrl());
							bean.setNickname(data.getNickname());
							bean.setHouse_id(data.getHouseId());
							// Replaces the application's user_icon map with a new one holding only
							// this owner's avatar, nickname and house, keyed by the master id
							// string, before the chat screen starts.
							Map<String, ChatAllHistoryUserData> user_icon = new HashMap<String, ChatAllHistoryUserData>();
							user_icon.put(data.getMasterId() + "", bean);
							LezuApplication.getInstance().setUser_icon(user_icon);
							Intent intent = new Intent(context,
									CozeActivity.class);
							LezuApplication.getInstance().getUser_icon()
									.put(String.valueOf(data.getMasterId()),
											bean);
							// user_id is passed here as the raw master id value, while the profile
							// intent above passes it as a string.
							intent.putExtra("user_id", data.getMasterId());
							intent.putExtra("house_id", houseId);
							context.startActivity(intent);
						} else {
							Toast.makeText(context, "数据错误，请稍后再试！",
									Toast.LENGTH_SHORT).show();
						}

					} else {
						Intent intent = new Intent(context,
								QuickLoginAty.class);
						context.startActivity(intent);
					}
				}
			});

			// Tapping the row itself opens the listing detail with house_id and needs no login.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (String.valueOf(data.getMasterId()) != null
							&& String.valueOf(data.getMasterId()).length() >= 1
							&& String.valueOf(data.getMasterId()).trim()
									.length() >= 1) {
						Intent intent = new Intent(context,
								HomeDetailActivity.class);
						intent.putExtra("house_id", houseId);
						context.startActivity(intent);
					} else {
						Toast.makeText(context, "数据错误，请稍后再试！",
								Toast.LENGTH_SHORT).show();
					}
				}
			});

		}
		return convertView;
	}

	/**
	 * Caches the row's child views so recycled rows skip repeated lookups by id.
	 */
	class ViewHolder {
		private SimpleDraweeView homeimg;
		private TextView money;
		private TextView phone;
		private TextView name;
		private TextView Hometext;
		private TextView titletext;
		private TextView num;
		private TextView style;
		private TextView size;
		private TextView time;
		private SimpleDraweeView headimg;
		private ImageView approve;
		private SimpleDraweeView sdv_time_tag;
		private TextView point1;
		private TextView point2;
		private TextView point3;
	}
}
