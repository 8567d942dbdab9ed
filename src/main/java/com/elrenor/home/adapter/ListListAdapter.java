/*
 * Binds each booking detail to a row showing the house, its viewing time slot and up to two status
 * actions. A LandlordAty context gets a landlord layout, and any other context gets a tenant
 * layout. getView fills a recycled row through ViewHolder, then attaches click handlers that open
 * chat, profile, comment or contract screens, or start a network task. The reject and agree
 * actions write the shared fields mUpdateBookStatus and map, then run RegisterData, whose doTask
 * posts them. The phone action writes houseId and map, then runs OtherHandler. Because every row
 * shares these fields, each handler sets them right before it calls execute().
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.BaseService;
import com.elrenor.home.HouseClickListener;
import com.elrenor.home.SearchClickListener;
import com.elrenor.home.action.RefreshAble;
import com.elrenor.home.activity.CommentActivity;
import com.elrenor.home.activity.ContractDetailAty;
import com.elrenor.home.activity.CozeActivity;
import com.elrenor.home.activity.HomeAty;
import com.elrenor.home.activity.LandlordAty;
import com.elrenor.home.activity.OthersDatum;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.util.ChatUtils;
import com.elrenor.home.vo.GetBookList;
import com.elrenor.home.vo.HouseId;
import com.elrenor.home.vo.NullDataVo;
import com.elrenor.home.vo.OrderEditVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListListAdapter extends BaseAdapter {
	private HouseClickListener clickListener;
	private List<GetBookList.Data.Detail> list;
	private Context context;
	private RefreshAble refreshabeParents;
	private List<GetBookList.Data.Detail.Status> status_des;
	/**
	 * Request body for the next RegisterData call, set by the reject or agree handler just before
	 * execute().
	 */
	private OrderEditVo.UpdateBookStatus mUpdateBookStatus;
	/**
	 * Extra request parameters sent with either task; the phone handlers replace it with a fresh
	 * map, while the status handlers put book_id and status into the current one.
	 */
	private Map<String, Object> map = new HashMap<>();
	private SearchClickListener listener;
	/**
	 * Request object for the next OtherHandler call, rebuilt on each phone click.
	 */
	private HouseId houseId;
	/**
	 * Logged-in user's id, passed to the comment and contract screens.
	 */
	private String userId;

	public ListListAdapter(List<GetBookList.Data.Detail> list, RefreshAble refreshabeParents, Context context) {
		super();
		this.list = list;
		this.context = context;
		this.refreshabeParents = refreshabeParents;
		// Read once from the local database at construction; the getter chain needs stored login
		// data, since a null at any link throws.
		this.userId=SqliteData.getinserten(context).getLoginData().getData().getUserInfo().getDetail().getUser_id();
	}

	public SearchClickListener getListener() {
		return listener;
	}

	public void setListener(SearchClickListener listener) {
		this.listener = listener;
	}

	public HouseClickListener getClickListener() {
		return clickListener;
	}

	public void setClickListener(HouseClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("CutPasteId")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Child views are looked up only for a new row; a recycled row reuses the ViewHolder in
		// its tag, so every value bound below must be set again for each position.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_listlist, null);
			holder = new ViewHolder();
			holder.img = (SimpleDraweeView) convertView.findViewById(R.id.listlist_img);
			holder.title = (TextView) convertView.findViewById(R.id.listlisttitle);
			holder.size = (TextView) convertView.findViewById(R.id.listlist_size);
			holder.room = (TextView) convertView.findViewById(R.id.listlist_style);
			holder.say = (TextView) convertView.findViewById(R.id.listlist_st);
			holder.text_land_list_user_name = (TextView) convertView.findViewById(R.id.text_land_list_user_name);
			holder.text_land_list_chat = (TextView) convertView.findViewById(R.id.text_land_list_chat);
			holder.text_land_list_phone = (TextView) convertView.findViewById(R.id.text_land_list_phone);
			holder.listlist_prices = (TextView) convertView.findViewById(R.id.listlist_prices);
			holder.listlist_pj = (TextView) convertView.findViewById(R.id.listlist_pj);
			holder.image_list_tx = (SimpleDraweeView) convertView.findViewById(R.id.image_list_tx);
			holder.relative_list = (RelativeLayout) convertView.findViewById(R.id.relative_list_s);
			holder.fidelife = (SimpleDraweeView) convertView.findViewById(R.id.ll_itemlist_approves);
			holder.time = (TextView) convertView.findViewById(R.id.look_house_state);
			holder.pool = (TextView) convertView.findViewById(R.id.listlist_floor);
			holder.text_date_type = (TextView) convertView.findViewById(R.id.look_house_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// status_des is a field shared by all rows. It is reset from each bean, so a bean with null
		// status_des gets no status click handlers below.
		final GetBookList.Data.Detail bean = list.get(position);
		// status_des
		status_des = bean.getStatus_des();
		// At most two status entries are shown: one entry goes to say and clears listlist_pj, two
		// entries fill say from index 0 and listlist_pj from index 1, and an entry whose type is
		// "button" is underlined through an HTML u tag.
		if (status_des != null) {
			if (status_des.size() == 0) {
				holder.say.setText("");
				holder.listlist_pj.setText("");
			}
			if (status_des.size() > 0) {
				if (status_des.size() == 1) {
					holder.say.setText(status_des.get(0).getContent());

					holder.listlist_pj.setText("");
					if (status_des.get(0).getType().equals("button")) {
						holder.say.setText(Html.fromHtml("<u>" + status_des.get(0).getContent() + "</u>"));
					}
				}
				// For example [{content X, type "text"}, {content Y, type "button"}] shows plain X
				// in say and underlined Y in listlist_pj.
				if (status_des.size() == 2) {

					holder.listlist_pj.setText((status_des.get(1).getContent()));
					if (status_des.get(1).getType().equals("button")) {
						holder.listlist_pj.setText(Html.fromHtml("<u>" + status_des.get(1).getContent() + "</u>"));
					}
					holder.say.setText(status_des.get(0).getContent());
					if (status_des.get(0).getType().equals("button")) {
						holder.say.setText(Html.fromHtml("<u>" + status_des.get(0).getContent() + "</u>"));
					}
				}
			}

		}
		// Throws if getVerified() returns null.
		if (bean.getVerified().equals("0")) {
			holder.fidelife.setVisibility(View.GONE);
		} else {
			holder.fidelife.setVisibility(View.VISIBLE);
		}
		// Drops the status handlers a recycled row may still carry from an earlier bean; the
		// checks below reattach them only when this bean's entries match.
		holder.say.setOnClickListener(null);
		holder.listlist_pj.setOnClickListener(null);
		if (context instanceof LandlordAty) {
			String nikName = bean.getNickname();
			// Names longer than five characters are cut to five plus an ellipsis, e.g. "abcdefgh"
			// becomes "abcde...".
			if (nikName.length() > 5) {
				nikName = nikName.substring(0, 5) + "...";
			}
			holder.text_land_list_user_name.setText(nikName);
			holder.image_list_tx.setImageURI(
					Uri.parse(JsonTool.getUrl(holder.image_list_tx, bean.getIcon_url())));
			// 聊天
			holder.text_land_list_chat.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, HomeAty.class);
					intent.putExtra("face", "aa");
					intent.putExtra("user_id", bean.getOther_role_id());
					intent.putExtra("house_id", bean.getHouse_id());
					context.startActivity(intent);
				}
			});
			// 跳转 他人个人信息
			holder.image_list_tx.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, OthersDatum.class);
					intent.putExtra("user_id", bean.getOther_role_id());
					context.startActivity(intent);
				}
			});
			// 拒绝
			if (status_des != null && status_des.size() > 0 && status_des.get(0).getContent().equals("拒绝")) {
				holder.say.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The request object and map must both be set before execute(), because
						// RegisterData.doTask reads these shared fields rather than values handed
						// to it.
						mUpdateBookStatus = new OrderEditVo.UpdateBookStatus(bean.book_id, "0");
						map.put("book_id", bean.book_id);
						map.put("status", "0");
						new RegisterData(context).execute();

						//拒绝看房聊天信息
						ChatUtils.sendRejectKanfangMsg(context, bean.other_role_id, bean.getHouse_id());
					}
				});
			}
			// 同意
			if (status_des != null && status_des.size() > 1 && status_des.get(1).getContent().equals("同意")) {
				final String book_id = bean.getBook_id();
				holder.listlist_pj.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Log.d("zy", bean.toString());
						mUpdateBookStatus = new OrderEditVo.UpdateBookStatus(book_id, "2");
						map.put("book_id", book_id);
						map.put("status", "2");
						new RegisterData(context).execute();

						//同意看房聊天信息
						ChatUtils.sendAgreeKanfangMsg(context, bean.other_role_id, bean.getHouse_id());

					}
				});
			}
			// 去评价
			if (status_des != null && status_des.size() > 0 && status_des.get(0).getContent().equals("去评价")) {
				holder.say.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, CommentActivity.class);
						intent.putExtra("bookId", bean.getBook_id());
						intent.putExtra("masterId", bean.getOther_role_id());
						intent.putExtra("userId", userId);
						intent.putExtra("houseId", bean.getHouse_id());
						context.startActivity(intent);
					}
				});
			}
			// 电话
			holder.text_land_list_phone.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Landlord calls identify the other party by user id, while the tenant branch
					// identifies the house; the fresh map carries the same id and drops any
					// book_id or status left by an earlier status action.
					houseId = new HouseId();
					houseId.setUser_id(bean.getOther_role_id());
					map = new HashMap<>();
					map.put("user_id", bean.getOther_role_id());
					Log.d("bean----------", bean.getOther_role_id());

					new OtherHandler(context, houseId).execute();
				}
			});
		}

		else {
			// Tenant chat opens CozeActivity, whereas the landlord branch opens HomeAty.
			holder.text_land_list_chat.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent intent = new Intent(context, CozeActivity.class);
					intent.putExtra("user_id", bean.getOther_role_id());
					intent.putExtra("house_id", bean.getHouse_id());
					context.startActivity(intent);
				}
			});
			// 电话
			holder.text_land_list_phone.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tenant calls are keyed by house id, which is sent both in HouseId and in the
					// map.
					houseId = new HouseId(bean.getHouse_id());
					map = new HashMap<>();
					map.put("house_id", bean.getHouse_id());

					new OtherHandler(context, houseId).execute();

				}
			});

			// 直接隐藏 房东中心房客布局
			holder.relative_list.setVisibility(View.GONE);
			// 签约
			if (status_des != null && status_des.size() > 0 && status_des.get(0).getContent().equals("申请签约")) {
				holder.say.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, ContractDetailAty.class);
						intent.putExtra("house_id", bean.getHouse_id());
						intent.putExtra("user_id", userId);
						context.startActivity(intent);
					}
				});
			}
			// 去评价
			if (status_des != null && status_des.size() > 1 && status_des.get(1).getContent().equals("去评价")) {
				holder.listlist_pj.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, CommentActivity.class);
						intent.putExtra("bookId", bean.getBook_id());
						intent.putExtra("masterId", bean.getOther_role_id());
						intent.putExtra("userId", userId);
						intent.putExtra("houseId", bean.getHouse_id());
						context.startActivity(intent);
					}
				});
			}
			// 去评价
			if (status_des != null && status_des.size() > 0 && status_des.get(0).getContent().equals("去评价")) {
				holder.say.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, CommentActivity.class);
						intent.putExtra("bookId", bean.getBook_id());
						intent.putExtra("masterId", bean.getOther_role_id());
						intent.putExtra("userId", userId);
						intent.putExtra("houseId", bean.getHouse_id());
						context.startActivity(intent);
					}
				});
			}
		}
		if (bean.getPic_url() != null) {
			holder.img.setImageURI(
					Uri.parse(JsonTool.getUrl(holder.img, bean.getPic_url())));

		}

		holder.title.setText(bean.getCommunity_name());
		// Rent and build size are read as fields and given units, e.g. rent 1500 shows "1500元/月";
		// floor 3 of 6 total shows "3/6层".
		holder.listlist_prices.setText(bean.rent + "元/月");
		holder.time.setText((bean.getStatus_name()));
		holder.room.setText(bean.getBedroom_amount() + "室" + bean.getParlor_amount() + "厅");
		holder.size.setText(bean.build_size + "平米");
		holder.pool.setText(bean.getFloor() + "/" + (bean.getFloor_total()) + "层");
		// date_type codes pick the viewing slot: "0" whole day, "1" morning, "2" afternoon, "3"
		// evening; getDate_type() must not return null.
		if (bean.getDate_type().equals("0")) {
			holder.text_date_type.setText("(全天)");
		} else if (bean.getDate_type().equals("1")) {
			holder.text_date_type.setText("(上午)");
		} else if (bean.getDate_type().equals("2")) {
			holder.text_date_type.setText("(下午)");
		} else if (bean.getDate_type().equals("3")) {
			holder.text_date_type.setText("(晚上)");
		}
		return convertView;
	}

	/**
	 * Caches a row's child views so that binding a recycled row needs no findViewById lookups.
	 */
	class ViewHolder {
		private SimpleDraweeView img;
		private TextView title;
		private TextView room;
		private TextView say;
		private TextView size;
		private TextView pool;
		private TextView time;
		private SimpleDraweeView fidelife;
		private TextView text_land_list_user_name;
		private TextView text_land_list_chat;
		private TextView text_land_list_phone;
		private SimpleDraweeView image_list_tx;
		private TextView listlist_pj;
		private TextView text_date_type;
		private RelativeLayout relative_list;
		private TextView listlist_prices;

	}

	/**
	 * Posts the pending booking status change and, on success, lets the listener and the parent
	 * reload the list.
	 */
	class RegisterData extends HandlerHelp {

		private NullDataVo mNullData;

		public RegisterData(Context activity) {
			super(activity);
		}

		@Override
		public void updateUI() {
 			// On code "00" it notifies the listener, which must be set or this throws, and then
 			// reloads the parent. Any other code shows the server's message.
 			if (mNullData.getCode().equals("00")) {
				listener.Click();
 				refreshabeParents.refresh();

			}
			// A duration of 0 equals Toast.LENGTH_SHORT; the toast appears for both outcomes, with
			// a fixed confirmation text on success.
			Toast.makeText(context, mNullData.getCode().equals("00") ? "预约成功" : mNullData.getErro(), 0).show();
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// JsonTool.getParams builds the request parameters from the status object and the map;
			// the response is parsed as NullDataVo and kept for updateUI.
			mNullData = (NullDataVo) BaseService.postData(context, "https://api.rental-app.example/app/UpdateBookStatus",
					NullDataVo.class, new JsonTool(context).getParams(mUpdateBookStatus, true,map) );

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}

	/**
	 * Requests a call-back for the user or house held in houseid and tells the user the result.
	 */
	class OtherHandler extends HandlerHelp {
		private NullDataVo nulldata;
		private HouseId houseid;

		public OtherHandler(Context activity, HouseId houseId) {
			super(activity);
			this.houseid = houseId;
		}

		@Override
		public void updateUI() {
			// On code "00" a dialog explains that the system will ring the user and then connect
			// the other party, and its confirm button toasts the server's message; any other code
			// only toasts that message.
			if (nulldata.getCode().equals("00")) {
				Dialog dialog = new AlertDialog.Builder(context)
						.setMessage("请注意接听400 123 4567的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。")
						.setPositiveButton("同意", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								Toast.makeText(context, nulldata.getErro(), 0).show();
							}
						}).create();
				dialog.show();
			} else {
				if (!nulldata.getCode().equals("00")) {
					Toast.makeText(context, nulldata.getErro(), 0).show();
				} else {
					if (nulldata.getCode().equals("06")) {
						Dialog dialog = new AlertDialog.Builder(context).setMessage(" 您已超出拨打电话次数。请先进行实名认证后，再次使用免费拨打电话功能。").create();
						dialog.show();

					}

				}
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Posts houseid, holding either a user id or a house id, together with the shared map.
			nulldata = (NullDataVo) BaseService.postData(context, "http://api.rental-app.example/app/CallBack",
					NullDataVo.class, new JsonTool(context).getParams(houseid, true,map) );
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}

	}
}
