/*
 * Shows a list of LookHouseData houses, one recycled row per item, using the same row layout as
 * the search list. getView binds each row through a cached ViewHolder and wires four taps: the
 * callback link sends a phone callback request, the chat link opens CozeActivity, the avatar opens
 * the owner's profile and the row opens house details. None of these taps checks login state.
 * remove deletes an item from the held list and refreshes the view; getStrTime formats a timestamp
 * in seconds as month and day.
 */
package com.elrenor.home.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.activity.CozeActivity;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.activity.OthersDatumAty;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.network.model.CallBackData;
import com.elrenor.network.model.LookHouseData;
import com.elrenor.network.rpc.CallBackRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseAdapter extends BaseAdapter {
	private Context context;
	private List<LookHouseData> mList;
	private Map<String, Object> map = new HashMap<String, Object>();

	/**
	 * The list is kept by reference, so remove also changes the caller's list.
	 */
	public HouseAdapter(Context context, List<LookHouseData> list) {
		this.context = context;
		mList = list;
	}

	/**
	 * Follows the same callback flow as the search list: success shows the incoming-call notice
	 * dialog and a server error toasts its message. A network failure shows a fixed network-error
	 * toast instead of the exception.
	 */
	private void phoneCallBack(String houseId, String userId) {
		CallBackRPCManager manager = new CallBackRPCManager(context);
		manager.getCallBackList(houseId, userId, new SingleModelCallback<CallBackData>() {
			@Override
			public void onSucc(CallBackData data2) {
				Dialog alertDialog = new AlertDialog.Builder(context)
						.setMessage("请注意接听0123 4567 8910的来电。" +
								"几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。" +
								"通话完全免费，且不会泄露您的隐私。")
						.setPositiveButton("同意", null)
						.create();
				alertDialog.show();
			}

			@Override
			public void onError(String error, String msg) {
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable ex) {
				Toast.makeText(context, "网络出错啦！", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public int getCount() {
		// A null list gives zero rows; unlike the search list, no placeholder row is drawn.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}
	
	/**
	 * location must be a valid index, or List.remove(int) throws IndexOutOfBoundsException; later
	 * rows shift up by one before the view refreshes.
	 */
	public void remove(int location){
		mList.remove(location);
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup arg2) {
		final ViewHolder viewHolder;
		// Row widgets are looked up once per inflated view and cached in its tag; name and phone
		// share one view id.
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.hint_popupwindow,
					null);
			viewHolder = new ViewHolder();
			viewHolder.Approve = (ImageView) v
					.findViewById(R.id.ll_itemlist_approves);
			viewHolder.homeimg = (SimpleDraweeView) v
					.findViewById(R.id.home_item_img);
			viewHolder.money = (TextView) v.findViewById(R.id.home_item_money);
			viewHolder.Hometext = (TextView) v
					.findViewById(R.id.home_itme_landlord_name);
			viewHolder.titletext = (TextView) v
					.findViewById(R.id.home_item_title);
			viewHolder.style = (TextView) v.findViewById(R.id.home_item_home);
			viewHolder.size = (TextView) v.findViewById(R.id.home_item_m);
			viewHolder.num = (TextView) v.findViewById(R.id.home_item_count);
			viewHolder.time = (TextView) v.findViewById(R.id.home_item_time);
			viewHolder.name = (TextView) v.findViewById(R.id.button1_home_item);
			viewHolder.headimg = (SimpleDraweeView) v
					.findViewById(R.id.home_item_headimg);
			viewHolder.phone = (TextView) v
					.findViewById(R.id.button1_home_item);
			viewHolder.say = (TextView) v.findViewById(R.id.home_item_name);

			v.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) v.getTag();
		}

		final LookHouseData data = (LookHouseData) mList.get(position);
		final String homeid = data.getHouse_id();
		// Both image URLs are resolved through JsonTool.getUrl with their target view before being
		// parsed into a Uri.
		viewHolder.homeimg.setImageURI(Uri.parse(JsonTool.getUrl(viewHolder.homeimg,data.getImage_url())));
		viewHolder.headimg.setImageURI(Uri.parse(JsonTool.getUrl(viewHolder.headimg,data.getIcon_url())));
		String nikName = data.getNickname();
		// Names over five characters are cut to five plus "..."; a null name reaches setText,
		// which a TextView shows as empty.
		if(nikName != null){
			if(nikName.length() > 5){
				nikName = nikName.substring(0, 5) + "...";
			}
		}
		viewHolder.Hometext.setText(nikName);
		viewHolder.money.setText(data.getRent() + "元/月");
		viewHolder.titletext.setText(data.getCommunity_name());
		viewHolder.style.setText(data.getBedroom_amount() + "室"
				+ data.getParlor_amount() + "厅");

		// Only 1 shows the verified badge; every other value hides it while keeping its space.
		if (data.getVerified() == 1) {
			viewHolder.Approve.setVisibility(View.VISIBLE);

		} else {
			viewHolder.Approve.setVisibility(View.INVISIBLE);
		}
		viewHolder.time.setText(data.getModify_time());
		viewHolder.size.setText(data.getBuild_size() + "平米");
		// Floor text is always written, for example 3 and 12 give "3/12".
		viewHolder.num
				.setText(data.getFloor() + "/" + data.getFloor_total());


		
		viewHolder.say.setOnClickListener(new View.OnClickListener() {// 电话回拨
					@Override
					public void onClick(View v) {
						phoneCallBack(data.getHouse_id(),null);
					}
		});
		viewHolder.phone.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {

						Intent intent = new Intent(context,
								CozeActivity.class);
						intent.putExtra("house_id", homeid);
						intent.putExtra("user_id", data.getMaster_id());
						// FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is
						// not an Activity.
						intent.addFlags(
								Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);

					}
				});

		
		v.setOnClickListener(new View.OnClickListener() {
		@Override
			public void onClick(View arg0) {
				// The detail screen receives the raw house id, without rounding and without the
				// owner id.
				Intent intent = new Intent(context, HomeDetailActivity.class);
				intent.putExtra("house_id", data.getHouse_id());
				context.startActivity(intent);
			}
		});
		
		viewHolder.headimg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(context, OthersDatumAty.class);
					intent.putExtra("user_id", data.getMaster_id());
					context.startActivity(intent);
				}
			});
		return v;
	}

	// 将 1356787231 这种秒级时间戳转化为月日
	public String getStrTime(String cc_time) {
		String re_StrTime = null;
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
		// Long.valueOf throws NumberFormatException for null or non-numeric input; seconds are
		// scaled to milliseconds, so 1356787231 becomes 1356787231000, and the output follows the
		// device's default time zone.
		long lcc_time = Long.valueOf(cc_time);
		re_StrTime = sdf.format(new Date(lcc_time * 1000L));
		return re_StrTime;
	}

	class ViewHolder {
		private SimpleDraweeView homeimg, headimg;

		private TextView money, titletext;

		private TextView Hometext;

		private TextView style;

		private TextView size;

		private TextView num;

		private TextView time;

		private TextView phone;

		private TextView say; // 经纪人电话回拨

		private TextView name;

		private ImageView Approve;

	}

}
