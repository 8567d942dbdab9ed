/*
 * Shows one rental listing and lets the user apply to rent it, ask for a callback call to the
 * owner, or open a chat. setContent must run before setModel, because setModel wires views out of
 * the inflated layout and then posts the house id to HouseFullInfo. Only a "00" reply fills the
 * views, and that reply in turn starts an OrderTotalPrice request whose result goes into the
 * total-price text. All four requests are HandlerHelp subclasses that send the same shared map, so
 * keys one step writes (house_id, lease, pay_type, dates) stay in every later request. Tapping the
 * apply text copies the picked dates and payment choice into that map and posts OrderApply.
 */
package com.elrenor.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvotec.view.wheelview.ScreenInfo;
import com.renvotec.view.wheelview.WheelMain;
import com.google.gson.Gson;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.ContractClick;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.SubscribeAdapter;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.util.ButtonUtils;
import com.elrenor.home.vo.GetBookDetailVo;
import com.elrenor.home.vo.HouseDatas;
import com.elrenor.home.vo.LoginVo;
import com.elrenor.home.vo.NullDataVo;
import com.elrenor.home.vo.OrderApplyVo;
import com.elrenor.home.vo.OrderTotalPriceVo;
import com.zf.iosdialog.widget.MyAlertDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscribeDetailsAty extends BaseNewActivity implements View.OnClickListener{
	private String house_id,user_id;
	private String mBookjson;
	private SimpleDraweeView details_image,details_image_portrait;
	private TextView details_text_phone,details_text_chat,details_text_address,details_text_meter,details_text_tier,details_text_time,
					 details_text_room,details_text_price,details_text_usernam,details_text_month,
					 edit_qishiriqi,disanfang_yajin_text,edit_jiaofangriqi,disanfang_fangdong_text;
	private RelativeLayout disanfang_yajin,disanfang_fangdong,details_image_fan;
	private View mSubscribeDetailsView;
	private ListView mListView; 
	private SubscribeAdapter adapter;
	private HouseDatas.Data houseInfo;
	/**
	 * Request parameters shared by every request in this screen; entries are overwritten, never
	 * removed, so each request carries whatever earlier steps put in.
	 */
	private Map<String, Object> map=new HashMap<String, Object>();
	private OrderTotalPriceVo.OrderTotalPriceData mOrderdata;
	/**
	 * Built from house_id in setModel and passed as the body object for both the house-details and
	 * callback requests.
	 */
	private HouseDatas.HouseCollBack back;
	private WheelMain wheelMain;
	private Gson gson = new Gson();
	private String json;
	private List<GetBookDetailVo.Log> dataList;
	private OrderApplyVo.OrderApply apply;
	/**
	 * Payment choice sent with the application: "3" for the deposit option, "4" for the landlord
	 * option, set by the two toggles in onClick.
	 */
	private String pay_type="3";
	private TextView text_zufangyangben,text_shenqingqiyue,text_zongjiage;
	private PopupWindow mPopupWindow=new PopupWindow();
	private LoginVo loginVo;
	private String userId;
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private ContractClick colick;
	public ContractClick getColick() {
		return colick;
	}
	public void setColick(ContractClick colick) {
		this.colick = colick;
	}
	@Override
	public void setupView() {
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs every time the activity becomes visible again, so this registration repeats
		// on each return, not just on first creation.
		LezuApplication.getInstance().addActivity(this);
			
	}
	@Override
	protected void onDestroy() {
		// Dismissing the popup before the activity is torn down keeps it from staying attached to
		// a finishing window.
		if(mPopupWindow!=null){
			mPopupWindow.dismiss();	
		}
		LezuApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}
	
	@Override
	public void setContent() {
		mSubscribeDetailsView=LayoutInflater.from(this).inflate(R.layout.activity_subscribe_details, null);
		// The chained getters assume a stored login; a null at any link throws before the content
		// view is set.
		userId=SqliteData.getinserten(context).getLoginData().getData().getUserInfo().getDetail().getUser_id();
		setContentView(mSubscribeDetailsView);
		
	}
	@Override
	public void setModel() {
		// initView needs mSubscribeDetailsView, so setContent must already have run; the views
		// must also exist before the house request's updateUI fills them.
		initView();
		house_id=getIntent().getStringExtra("house_id");
		user_id=(getIntent().getStringExtra("user_id"));
		back = new HouseDatas.HouseCollBack(house_id);
		map.put("house_id", house_id);
		new RegistergHouse(context).execute();
	
	}
// the timestamp string is in seconds
public	String TimeStampDate (String timestampString,String formats){
    // Converts seconds to milliseconds, e.g. "90" becomes 90000; parseLong throws
    // NumberFormatException on null, empty or non-numeric input, and formatting uses the device's
    // default time zone.
    Long timestamp = Long.parseLong(timestampString) * 1000;
    String date = new SimpleDateFormat(formats).format(new Date(timestamp));
    return date;
} 

private void initView() {
	details_text_phone=(TextView)mSubscribeDetailsView.findViewById(R.id.details_text_phone);
	details_text_chat=(TextView)mSubscribeDetailsView.findViewById(R.id.details_text_chat);
	details_text_address=(TextView)mSubscribeDetailsView.findViewById(R.id.details_text_address);
	details_text_meter=(TextView)mSubscribeDetailsView.findViewById(R.id.details_text_meter);
	details_text_tier=(TextView)mSubscribeDetailsView.findViewById(R.id.details_text_tier);
	details_text_time=(TextView)mSubscribeDetailsView.findViewById(R.id.details_text_time);
	details_text_room=(TextView)mSubscribeDetailsView.findViewById(R.id.details_text_room);
	details_text_price=(TextView)mSubscribeDetailsView.findViewById(R.id.details_text_price);
	details_image=(SimpleDraweeView)mSubscribeDetailsView.findViewById(R.id.details_image);
	details_image_portrait=(SimpleDraweeView)mSubscribeDetailsView.findViewById(R.id.details_image_portrait);
	details_text_usernam=(TextView)mSubscribeDetailsView.findViewById(R.id.details_text_usernam);
	details_text_month=(TextView)mSubscribeDetailsView.findViewById(R.id.details_text_month);
	disanfang_yajin=(RelativeLayout)mSubscribeDetailsView.findViewById(R.id.disanfang_yajin);
	disanfang_fangdong=(RelativeLayout)mSubscribeDetailsView.findViewById(R.id.disanfang_fangdong);
	edit_qishiriqi=(TextView)mSubscribeDetailsView.findViewById(R.id.edit_qishiriqi);
	edit_jiaofangriqi=(TextView)mSubscribeDetailsView.findViewById(R.id.edit_jiaofangriqi);
	disanfang_yajin_text=(TextView)mSubscribeDetailsView.findViewById(R.id.disanfang_yajin_text);
	disanfang_fangdong_text=(TextView)mSubscribeDetailsView.findViewById(R.id.disanfang_fangdong_text);
	text_zufangyangben=(TextView)mSubscribeDetailsView.findViewById(R.id.text_zufangyangben);
	text_shenqingqiyue=(TextView)mSubscribeDetailsView.findViewById(R.id.text_shenqingqiyue);
	text_zongjiage=(TextView)mSubscribeDetailsView.findViewById(R.id.text_zongjiage);
	details_image_fan=(RelativeLayout)mSubscribeDetailsView.findViewById(R.id.details_image_fan);
	// Every clickable view uses this activity as listener, so all taps are routed through the
	// single switch in onClick.
	details_image_fan.setOnClickListener(this);
	text_zufangyangben.setOnClickListener(this);
	text_shenqingqiyue.setOnClickListener(this);
	disanfang_yajin.setOnClickListener(this);
	disanfang_fangdong.setOnClickListener(this);
	edit_qishiriqi.setOnClickListener(this);
	edit_jiaofangriqi.setOnClickListener(this);
	details_text_phone.setOnClickListener(this);
	details_text_chat.setOnClickListener(this);
	
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_qishiriqi:
			LayoutInflater inflater = LayoutInflater.from(context);
			 View timePickerView = inflater.inflate(R.layout.timepicker, null);
				// The picker is sized from the screen height and starts at today's date;
				// Calendar.MONTH is zero-based and is passed on unchanged.
				ScreenInfo screenInfo = new ScreenInfo(this);
				wheelMain = new WheelMain(timePickerView);
				wheelMain.screenheight = screenInfo.getHeight();
				Calendar calendar = Calendar.getInstance();  
				int year = calendar.get(Calendar.YEAR);  
				int month = calendar.get(Calendar.MONTH);  
				int day = calendar.get(Calendar.DAY_OF_MONTH);  
			    wheelMain.initDateTimePicker(year,month,day);
			    MyAlertDialog dialog=new MyAlertDialog(context).builder()
			        .setTitle("起始日期") 
			        .setView(timePickerView) 
			        .setNegativeButton("取消", new View.OnClickListener() {  
			               @Override  
			               public void onClick(View v) {  
			               }  
			         }); 
			    // The save handler reads the wheelMain field rather than a local, so it takes its
			    // value from whichever picker was built by the most recent date tap.
			    dialog.setPositiveButton("保存", new View.OnClickListener() {  
	               @Override  
	               public void onClick(View v) {
	            	  edit_qishiriqi.setText(wheelMain.getTime());
	               }  
	         });
			    dialog.show();
			
			break;
			
		case R.id.edit_jiaofangriqi:
			inflater = LayoutInflater.from(context);
			 // Same picker setup as the start date, but saving writes into the hand-over date
			 // field.
			 timePickerView = inflater.inflate(R.layout.timepicker, null);
				screenInfo = new ScreenInfo(this);
				wheelMain = new WheelMain(timePickerView);
				wheelMain.screenheight = screenInfo.getHeight();
				calendar = Calendar.getInstance();  
				year = calendar.get(Calendar.YEAR);  
				month = calendar.get(Calendar.MONTH);  
				day = calendar.get(Calendar.DAY_OF_MONTH);  
			    wheelMain.initDateTimePicker(year,month,day);
			    MyAlertDialog dialog1=new MyAlertDialog(context).builder()
			        .setTitle("交房日期") 
			        .setView(timePickerView) 
			        .setNegativeButton("取消", new View.OnClickListener() {  
			               @Override  
			               public void onClick(View v) {  
			               }  
			         }); 
			    dialog1.setPositiveButton("保存", new View.OnClickListener() {  
	               @Override  
	               public void onClick(View v) {
	            	  edit_jiaofangriqi.setText(wheelMain.getTime());
	               }  
	         });
			    dialog1.show();
			
			break;
			
		case R.id.text_zufangyangben:
			Intent intent=new Intent(context, YuYueYangBen.class);
			startActivity(intent);
			break;
			
		case R.id.text_shenqingqiyue:
			// The double-click filter keeps a quick second tap from sending a second application.
			if(!ButtonUtils.isFastDoubleClick()){
				// Dates are taken exactly as displayed, so if no picker was saved they carry
				// whatever text the layout started with.
				String start_time=edit_qishiriqi.getText().toString();
				String room_time=edit_jiaofangriqi.getText().toString();
				map.put("house_id",house_id);
				// Lease length is fixed at 12 here and in the house-details step; the user cannot
				// change it.
				map.put("lease","12");
				map.put("pay_type",pay_type );
				map.put("start_time", start_time);
				map.put("room_time", room_time);
				new RegisterTime(context).execute();
			}
			
			break;
			
			
		case R.id.details_image_fan:
			finish();
			break;
			
		case R.id.details_text_phone:
			new RegisterPhone(context).execute();
			break;
			
		case R.id.details_text_chat:
			Intent mIntent = new Intent(context, CozeActivity.class);
			// The owner id is added only once house details have loaded; before that the chat
			// opens with house_id alone.
			if(houseInfo!=null){
			mIntent.putExtra("user_id", houseInfo.getMaster_id());
			}
			mIntent.putExtra("house_id", house_id);
			startActivity(mIntent);
			// Finishing after starting the chat means Back from the chat does not return to this
			// screen.
			finish();
			break;
		// The two payment toggles are mutually exclusive: the tapped one gets the highlighted
		// background and red text, the other is greyed, and pay_type records the choice.
		case R.id.disanfang_yajin:
			disanfang_yajin.setBackgroundResource(R.drawable.bianji);
			disanfang_yajin_text.setTextColor(Color.parseColor("#f85f4a"));
			disanfang_fangdong.setBackgroundResource(R.drawable.ding);
			disanfang_fangdong_text.setTextColor(Color.GRAY);
			pay_type="3";
			break;
			
		case R.id.disanfang_fangdong:
			disanfang_fangdong.setBackgroundResource(R.drawable.bianji);
			disanfang_fangdong_text.setTextColor(Color.parseColor("#f85f4a"));
			disanfang_yajin.setBackgroundResource(R.drawable.ding);
			disanfang_yajin_text.setTextColor(Color.GRAY);
			pay_type="4";
			break;

		default:
			break;
		}

	}
	
	/**
	 * Posts the rental application; updateUI reads the response that doTask stored, so it depends
	 * on doTask having completed first.
	 */
	class RegisterTime extends HandlerHelp {
		private NullDataVo mApplydata;
		public RegisterTime(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// On "00" the client screen opens, this one closes and the server message is toasted;
			// every other code is handled by the first else branch, which just toasts the message.
			// Duration 0 is Toast.LENGTH_SHORT.
			if (mApplydata.getCode().equals("00")) {
				ClientAty.OpenActivity(SubscribeDetailsAty.this);
				SubscribeDetailsAty.this.finish();
				Toast.makeText(SubscribeDetailsAty.this.context, mApplydata.getErro(), 0).show();
			} else if (!mApplydata.getCode().equals("00")) {
				//错误
				Toast.makeText(SubscribeDetailsAty.this.context, mApplydata.getErro(), 0).show();
			}else if (mApplydata.getCode().equals("15")) {
				Toast.makeText(SubscribeDetailsAty.this.context, mApplydata.getErro(), 0).show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// The body combines the apply object with the shared map, which by now holds house_id,
			// lease, pay_type and both dates.
			mApplydata = (NullDataVo) BaseService.postData(SubscribeDetailsAty.this.context,
					"http://api.rental.example/app/OrderApply", NullDataVo.class,
					new JsonTool(getApplicationContext()).getParams(apply, true, map));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}
	/**
	 * Asks the server to set up a callback call between the user and the owner.
	 */
	class RegisterPhone extends HandlerHelp {
		private NullDataVo nulldata;
		public RegisterPhone(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// On "00" a notice dialog explains the callback; its accept button only toasts the
			// server message, and the call itself is not placed by this code.
			if (nulldata.getCode().equals("00")) {
				Dialog dialog = new android.app.AlertDialog.Builder(SubscribeDetailsAty.this.context)
				.setMessage("请注意接听400 000 0000的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。")
				.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                   		@Override
                   		public void onClick(DialogInterface dialog, int which) {
                    	// 点击“同意”后的操作
                   		Toast.makeText(SubscribeDetailsAty.this.context,
						nulldata.getErro(), 0).show();
                   				
                   		}
						}).create();
				dialog.show();
				
			} else if (!nulldata.getCode().equals("00")) {
				//错误
				Toast.makeText(SubscribeDetailsAty.this.context,
						nulldata.getErro(), 0).show();
				
			}else if (nulldata.getCode().equals("06")) {
				
				Dialog dialog = new android.app.AlertDialog.Builder(SubscribeDetailsAty.this.context)
				.setMessage(" 您已超出拨打电话次数。请先进行实名认证后，再次使用免费拨打电话功能。").create();
				dialog.show();
				
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Sends back plus the shared map, which may still hold lease, pay_type and dates left
			// by earlier steps.
			nulldata = (NullDataVo) BaseService.postData(SubscribeDetailsAty.this.context,
					"http://api.rental.example/app/CallBack", NullDataVo.class,
					new JsonTool(getApplicationContext()).getParams(back, true, map));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}

	/**
	 * Loads the listing's full details; a successful reply fills the screen and chains the
	 * total-price request.
	 */
	class RegistergHouse extends HandlerHelp {
		private HouseDatas houseData;
		public RegistergHouse(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// Any other code leaves the views blank and no price request is made.
			if (houseData.getCode().equals("00")) {
				houseInfo = houseData.getData();
	
				details_text_address.setText(houseInfo.getCommunity_name());
				details_text_meter.setText(houseInfo.getBuild_size()+"平米");
				// Floor and total are joined with a slash, e.g. floor 3 of 18 shows "3/18层"; rooms
				// likewise become "2室1厅" for 2 bedrooms and 1 parlor.
				details_text_tier.setText(houseInfo.getFloor()+"/"+houseInfo.getFloor_total()+"层");
				details_text_room.setText(houseInfo.getBedroom_amount()+"室"+houseInfo.parlor_amount+"厅");
				details_text_price.setText(houseInfo.getRent()+"元");
				details_text_usernam.setText(houseInfo.getNickname());
				map.put("house_id", house_id);
				map.put("lease", "12");
				// mOrderdata is created here because RegistergTime, started below, sends it as its
				// request body.
				mOrderdata = new OrderTotalPriceVo.OrderTotalPriceData(house_id, "12");
				details_image_portrait.setImageURI(Uri.parse(JsonTool.getUrl(details_image_portrait,houseInfo.getIconPath())));
				// The empty check keeps get(0) from throwing; only the first house image is shown.
				if (!houseInfo.getHouseUrls().isEmpty()) {
					details_image.setImageURI(Uri.parse(JsonTool.getUrl(details_image, houseInfo.getHouseUrls().get(0).getUrl())));
				}
				String modify_time=houseInfo.getModify_time();
				// modify_time is expected in seconds, as TimeStampDate multiplies by 1000.
				String timeStampDate =TimeStampDate(modify_time,"yyyy-MM-dd");
				details_text_time.setText(timeStampDate);
				// The price request starts only after house details succeed, so it runs at most
				// once per details load.
				new RegistergTime(SubscribeDetailsAty.this.context).execute();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			houseData = (HouseDatas) BaseService.postData(SubscribeDetailsAty.this.context,
					"http://api.rental.example/app/HouseFullInfo", HouseDatas.class,
					new JsonTool(getApplicationContext()).getParams(back, true, map));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}
	/**
	 * Fetches the total price for the 12-month lease and shows the server's string as-is in the
	 * total-price text.
	 */
	class RegistergTime extends HandlerHelp {
		private OrderTotalPriceVo mOrderTotalPrice;
		public RegistergTime(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			if (mOrderTotalPrice.getCode().equals("00")) {
				String data2 = mOrderTotalPrice.getData();
				text_zongjiage.setText(data2);
			}else if (!mOrderTotalPrice.getCode().equals("00")) {
				//错误
				Toast.makeText(SubscribeDetailsAty.this.context, mOrderTotalPrice.getErro(), 0).show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Uses mOrderdata built in RegistergHouse plus the shared map, so it must not run
			// before that step succeeds.
			mOrderTotalPrice = (OrderTotalPriceVo)BaseService
					.postData(SubscribeDetailsAty.this.context, "http://api.rental.example/app/OrderTotalPrice",
							OrderTotalPriceVo.class,
							new JsonTool(getApplicationContext()).getParams(
									mOrderdata, true,map));
			
		}
		
		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}

}
