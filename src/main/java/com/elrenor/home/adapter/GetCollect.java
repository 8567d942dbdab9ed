/*
 * Binds saved house listings to list rows and lets the user reach a listing's owner from each row.
 * getView fills a recycled row through ViewHolder, loads the avatar and cover image, and wires
 * three taps. The avatar opens OthersDatum and chat opens ChatActivity. The phone tap stores the
 * row's house id in the shared fields houseId and map, then runs OtherHandler. OtherHandler posts
 * that id to the CallBack endpoint in doTask and, in updateUI, shows a dialog or a toast depending
 * on the returned code.
 */
package com.elrenor.home.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseService;
import com.elrenor.home.activity.ChatActivity;
import com.elrenor.home.activity.OthersDatum;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.view.CircleImageView;
import com.elrenor.home.vo.GetCollectHrvo;
import com.elrenor.home.vo.HouseId;
import com.elrenor.home.vo.NullDataVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetCollect extends BaseAdapter {
	private ImageLoader mLoader;
	/**
	 * Holds the reference passed in rather than a copy, so remove changes the caller's list as
	 * well.
	 */
	private List<GetCollectHrvo.Data> list;
	private DisplayImageOptions options;
	private Context context;
	private HouseId houseId;
	/**
	 * Shared by every row; a phone tap overwrites its house_id entry, so OtherHandler sends the id
	 * of the row tapped last.
	 */
	private Map<String,Object> map=new HashMap<String,Object>();
	public GetCollect(Context context, List<GetCollectHrvo.Data> mEnshrineList) {
		this.context = context;
		this.list = mEnshrineList;
		
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).build();
		mLoader = ImageLoader.getInstance();
	}
	@Override
	public int getCount() {
		// A null list shows as an empty list instead of failing.
		return list == null ? 0 : list.size();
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
	 * Calls notifyDataSetChanged so the ListView redraws without the removed row; position must be
	 * within the list's bounds.
	 */
	public void remove( final int position ){
		this.list.remove( position );
		notifyDataSetChanged();
		
    }
	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh row inflates the layout and looks up its views; a recycled row reuses the
		// ViewHolder kept in its tag.
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.close_data_item,null);
			holder=new ViewHolder();
			holder.close_image_user=(CircleImageView) v.findViewById(R.id.close_image_user);
			holder.title=(TextView) v.findViewById(R.id.close_text_house);
			holder.money=(TextView) v.findViewById(R.id.close_text_price);
			holder.style=(TextView) v.findViewById(R.id.close_text_room);
			holder.size=(TextView) v.findViewById(R.id.close_text_meter);
			holder.floor=(TextView) v.findViewById(R.id.close_text_tier);
			holder.time=(TextView) v.findViewById(R.id.close_text_issue);
			holder.landname=(TextView) v.findViewById(R.id.close_text_username);
			holder.fidelity=(ImageView) v.findViewById(R.id.close_image_fidelite);
			holder.close_image_img=(ImageView) v.findViewById(R.id.close_image_img);
			holder.chat=(TextView) v.findViewById(R.id.close_text_chat);
			holder.phone=(TextView) v.findViewById(R.id.close_text_phone);
			v.setTag(holder);
		} else {
			holder=(ViewHolder)v.getTag();
		}
		
		final GetCollectHrvo.Data data = list.get(position);
		// Rebuilt for each row so that home_1 is shown wherever an image URL is empty.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).showImageForEmptyUri(R.drawable.home_1)
				.build();
		mLoader = ImageLoader.getInstance();
		mLoader.displayImage(data.icon_url, holder.close_image_user, options);
		mLoader.displayImage(data.default_image, holder.close_image_img, options);
		
		// Both branches set visibility because a recycled row may still carry the badge state of
		// the row it showed before; getVerified must not return null here.
		if(data.getVerified().equals("0")){
			holder.fidelity.setVisibility(View.GONE);
		}else{
			holder.fidelity.setVisibility(View.VISIBLE);
		}
		holder.landname.setText(data.getNickname());
		holder.title.setText(data.getCommunity_name());
		// Values are joined with unit text: rent 2000 shows "2000元/月", 2 bedrooms and 1 parlor
		// show "2室1厅", and floor 5 of 18 shows "5/18层".
		holder.money.setText(data.getRent()+"元/月");
		holder.style.setText(data.getBedroom_amount()+"室"+data.getParlor_amount()+"厅");
		holder.size.setText(data.getBuild_size()+"平米");
		holder.floor.setText(data.getFloor()+"/"+data.getFloor_total()+"层");
		holder.time.setText(data.getModify_time());
		// Captured as final so the chat listener can still read it after getView returns.
		final String house_id=data.getHouse_id();
		holder.close_image_user.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(context,OthersDatum.class);
				intent.putExtra("user_id", data.getMaster_id());
				context.startActivity(intent);
			}
		});
		holder.chat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(context,ChatActivity.class);
				intent.putExtra("user_id", data.getMaster_id());
				intent.putExtra("house_id",house_id);
				context.startActivity(intent);
			}
		});
		holder.phone.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Sets the shared fields first, because OtherHandler's doTask reads houseId and
				// map instead of taking arguments.
				houseId=new HouseId(data.getHouse_id());
				map.put("house_id", data.getHouse_id());
				new OtherHandler( context ).execute();
			}
		});
		
		return v;
	}
	/**
	 * Reads time as whole seconds since the epoch, scales it to milliseconds and formats it in the
	 * default time zone. "0" gives the epoch date, and a non-numeric string makes Long.valueOf
	 * throw NumberFormatException.
	 */
	public static String getTime(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		long times = Long.valueOf(time);
		time = sdf.format(new Date(times * 1000l));
		return time;
	}
	/**
	 * Kept in each row view's tag so that recycled rows skip the findViewById lookups.
	 */
	class ViewHolder{
		TextView style,title,money,time,size,floor,landname,chat,phone,getcollect,name,say;
		ImageView fidelity,close_image_img;
		CircleImageView close_image_user;
	}
	
	 class OtherHandler extends HandlerHelp {
			private NullDataVo nulldata;
		public OtherHandler( Context context ) {
			super( context );
		
		}
		@Override
		public void updateUI() {
			// On code "00" a dialog tells the user to expect a call that then connects them to the
			// owner; its agree button shows the server's message as a toast.
			if( nulldata.getCode().equals( "00" ) ){
				Dialog dialog = new AlertDialog.Builder(
						GetCollect.this.context )
						.setMessage(
				"请注意接听400 123 4567的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。")
						.setPositiveButton(
								"同意",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										Toast.makeText(
												GetCollect.this.context,
												nulldata.getErro(),
												Toast.LENGTH_SHORT).show();
									}
								})
						.create();
		dialog.show();
			}else if(nulldata.getCode().equals( "06" )){
				Dialog dialog = new AlertDialog.Builder(
						GetCollect.this.context )
						.setMessage(
				" 您已超出拨打电话次数。请先进行实名认证后，再次使用免费拨打电话功能。")
						.create();
		         dialog.show();
			}else{
				Toast.makeText(
						GetCollect.this.context,
						nulldata.getErro(),
						Toast.LENGTH_SHORT).show();
			}
			
		}
		@Override
		public void doTask(Message msg) throws Exception {
		
		// Sends houseId together with the map holding house_id; the parsed reply goes to nulldata,
		// which updateUI then reads.
		nulldata = (NullDataVo) BaseService.postData( GetCollect.this.context, "https://api.rental.example/app/CallBack", NullDataVo.class, new JsonTool(GetCollect.this.context).getParams(houseId, true,map) );
			
		}
		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			
		}
	}
}
