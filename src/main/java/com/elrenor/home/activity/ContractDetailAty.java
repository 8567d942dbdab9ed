/*
 * Lets a tenant prepare and submit a rental contract request for one house. onCreate reads user_id
 * and house_id from the intent and starts GetUserInfo, which sets the verification flag. initView
 * then starts GetDatas, whose updateUI fills the house card, seeds rent and dates, and starts
 * GetThisTimeMoney; that price request runs again each time the rent field changes. Clicks toggle
 * isLezuContract and isPayToLezy, which ask_contract turns into pact_type and pay_type before
 * filling the shared map and apply object posted by RegisterTime. The fee-item split in otherRentA
 * and otherRentB comes back from PayTypeSelectAty through onActivityResult.
 */
package com.elrenor.home.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvotec.view.wheelview.ScreenInfo;
import com.renvotec.view.wheelview.WheelMain;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.GetHouseDatas;
import com.elrenor.home.vo.HouseHelper;
import com.elrenor.home.vo.HouseId;
import com.elrenor.home.vo.NullDataVo;
import com.elrenor.home.vo.OrderApplyVo;
import com.elrenor.home.vo.OrderTotalPriceResult;
import com.elrenor.home.vo.ReqtOrderMoneyInfo;
import com.elrenor.home.vo.UserIndex;
import com.zf.iosdialog.widget.MyAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 合同签署页面
 */
public class ContractDetailAty extends BaseNewActivity implements OnClickListener {

	private TextView call, chat, lezuContract, normalContract, payToLezu,
			payToLandlord;
	private TextView allMoney;
	private TextView realAllMoney, cancle_call, sure_call;
	private RelativeLayout more_payFee_selected, holster_fee_more,
			call_phone_view;
	private SimpleDraweeView imageBack;
	private SimpleDraweeView houseImg;
	private SimpleDraweeView holderFeeTypes;
	private SimpleDraweeView icon;
	private TextView houseTitle;
	private TextView houseStyle;
	private TextView floor;
	private TextView houseSize;
	private TextView housePrice;
	private TextView userName;
	private TextView publish_time;
	TextView startTime;
	private TextView oriegnMoney;
	private EditText realMoney;
	private TextView endTime, preLook, askContract;
	TextView inEndTime;
	private RelativeLayout mtopLayout, mbtmLayout, collect_image_fan;
	private TextView holsterFeeType, clientFeeType;
	/**
	 * Shared request parameters. The call button puts only house_id here, and ask_contract puts
	 * the full order. OtherHandler and RegisterTime both post this same map, so entries left by
	 * one action are still present when the other runs.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();
	/**
	 * Comma-separated item numbers from 1 to 13. otherRentA and otherRentB split that range
	 * between the two fee lists: by default 5 and 8 in A and the other eleven in B.
	 * onActivityResult rebuilds otherRentB from whatever otherRentA comes back.
	 */
	private String otherRentA = "5,8";
	private String otherRentB = "1,2,3,4,6,7,9,10,11,12,13";
	private String otherRentC = "";
	private SimpleDraweeView clientFeeTypes;
	/**
	 * Built only when the call button is clicked, and posted as the request object by
	 * OtherHandler.
	 */
	private HouseId houseId;
	private View contractDetailView;
	/**
	 * Parameters for the price request. GetDatas.updateUI and the rent watcher rebuild them before
	 * each GetThisTimeMoney run.
	 */
	private Map<String, Object> orderPriveMap = new HashMap<String, Object>();
	/**
	 * Integer rent sent as "rent". It is seeded from the server's rent in GetDatas.updateUI and
	 * kept in step with the realMoney field by its watcher.
	 */
	private int realMoneyNum;
	private GetHouseDatas.Data houseInfo;
	private UserIndex.UserData userInfo;
	private ReqtOrderMoneyInfo.OrderMoneyData orderTotalPrice;
	/**
	 * Starts on the guaranteed contract. Until GetUserInfo reports is_name 1, isIdentifyed stays
	 * false, so selecting or submitting that contract opens the verification prompt.
	 */
	private boolean isLezuContract = true;
	private boolean isPayToLezy = true;
	private boolean isIdentifyed = false;
	/**
	 * Set only in ask_contract: pay_type is "3" for paying the platform and "4" for paying the
	 * landlord; pact_type is 2 for the guaranteed contract and 1 for the normal one.
	 */
	private String pay_type;
	private int pact_type;
	private OrderApplyVo.OrderApply apply;
	private OrderTotalPriceResult orderPriceResult;
	private String user_id, house_id;
	/**
	 * Replaced each time a date dialog opens. A dialog's save callback reads whichever picker is
	 * current.
	 */
	private WheelMain wheelMain;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contractdetail_aty);
		if (getIntent() != null) {
			Intent intent = getIntent();
			user_id = intent.getStringExtra("user_id");
			house_id = intent.getStringExtra("house_id");
			// The user-info request starts here and the house request starts from initView, so
			// both are in flight together.
			new GetUserInfo(getApplicationContext()).execute();
			initView();
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Registered with the application-wide activity list while visible, and removed again in
		// onDestroy.
		LezuApplication.getInstance().addActivity(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}
	private void initView() {
		collect_image_fan = (RelativeLayout) findViewById(R.id.collect_image_fan);
		mtopLayout = (RelativeLayout) findViewById(R.id.start_time_layout);
		mbtmLayout = (RelativeLayout) findViewById(R.id.in_time_edit_layout);
		houseImg = (SimpleDraweeView) findViewById(R.id.listlist_img);
		houseTitle = (TextView) findViewById(R.id.listlisttitle);
		houseStyle = (TextView) findViewById(R.id.listlist_style);
		floor = (TextView) findViewById(R.id.listlist_floor);
		houseSize = (TextView) findViewById(R.id.listlist_size);
		housePrice = (TextView) findViewById(R.id.house_price);
		userName = (TextView) findViewById(R.id.text_land_list_user_name);
		icon = (SimpleDraweeView) findViewById(R.id.image_list_icon);
		call = (TextView) findViewById(R.id.text_land_list_phone);
		chat = (TextView) findViewById(R.id.text_land_list_chat);

		lezuContract = (TextView) findViewById(R.id.lezu_contract);
		normalContract = (TextView) findViewById(R.id.normal_contract);
		payToLezu = (TextView) findViewById(R.id.to_lezu);
		payToLandlord = (TextView) findViewById(R.id.to_landlord);
		imageBack = (SimpleDraweeView) findViewById(R.id.image_back);

		publish_time = (TextView) findViewById(R.id.publish_time);
		startTime = (TextView) findViewById(R.id.start_time);
		oriegnMoney = (TextView) findViewById(R.id.oriegn_money);
		realMoney = (EditText) findViewById(R.id.real_money);
		endTime = (TextView) findViewById(R.id.end_time_edit);
		inEndTime = (TextView) findViewById(R.id.in_time_edit);
		allMoney = (TextView) findViewById(R.id.all_money);
		realAllMoney = (TextView) findViewById(R.id.real_all_money);
		holster_fee_more = (RelativeLayout) findViewById(R.id.holster_fee_more);
		more_payFee_selected = (RelativeLayout) findViewById(R.id.more_payFee_selected);
		holsterFeeType = (TextView) findViewById(R.id.holster_fee_type);
		clientFeeType = (TextView) findViewById(R.id.client_fee_type);
		holderFeeTypes = (SimpleDraweeView) findViewById(R.id.holder_fee_types);

		//实地考察
		preLook = (TextView) findViewById(R.id.pre_look);
		askContract = (TextView) findViewById(R.id.ask_contract);

		cancle_call = (TextView) findViewById(R.id.cancle_call);
		sure_call = (TextView) findViewById(R.id.sure_call);
		call_phone_view = (RelativeLayout) findViewById(R.id.call_phone_view);

		// Every listener is this activity, so all clicks go through the single switch in onClick.
		collect_image_fan.setOnClickListener(this);
		mtopLayout.setOnClickListener(this);
		mbtmLayout.setOnClickListener(this);
		call.setOnClickListener(this);
		chat.setOnClickListener(this);
		lezuContract.setOnClickListener(this);
		normalContract.setOnClickListener(this);
		payToLezu.setOnClickListener(this);
		payToLandlord.setOnClickListener(this);
		holderFeeTypes.setOnClickListener(this);
		//实地考察
		preLook.setOnClickListener(this);
		askContract.setOnClickListener(this);
		startTime.setOnClickListener(this);
		endTime.setOnClickListener(this);
		inEndTime.setOnClickListener(this);
		holster_fee_more.setOnClickListener(this);
		more_payFee_selected.setOnClickListener(this);

		// 确定拨打400电话按键
		cancle_call.setOnClickListener(this);
		sure_call.setOnClickListener(this);

		// Started only after every view is bound, because GetDatas.updateUI writes straight into
		// these fields.
		new GetDatas(getApplicationContext(), house_id, user_id).execute();
	}

	/**
	 * BaseNewActivity hooks left empty; all setup happens in onCreate and initView instead.
	 */
	@Override
	public void setupView() {
	}

	@Override
	public void setContent() {
	}

	@Override
	public void setModel() {
	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collect_image_fan:
			finish();
			break;
		case R.id.image_back:
			finish();
			break;
		//拨打电话按键
		case R.id.text_land_list_phone:
			// Depends on houseInfo, which is set only after GetDatas has loaded. The house id is
			// placed in both houseId and the shared map before OtherHandler posts them.
			houseId = new HouseId(houseInfo.getHouse_id());
			map.put("house_id", houseInfo.getHouse_id());
			new OtherHandler(context).execute();
			break;
		case R.id.text_land_list_chat:
			Intent intent = new Intent(context, CozeActivity.class);
			// The landlord's master id is passed as user_id to the chat screen.
			intent.putExtra("user_id", houseInfo.getMaster_id());
			intent.putExtra("house_id", houseInfo.getHouse_id());
			context.startActivity(intent);
			break;
		case R.id.lezu_contract://乐租保证合同
			// The guaranteed contract requires verification. Both buttons of this prompt switch
			// the selection to the normal contract, and the second one also shows the call panel.
			if (!isIdentifyed) {//未认证
				AlertDialog.Builder builder4 = new Builder(this);
				builder4.setMessage(
						"您尚未实名认证    \n请联系工作人员认证获得乐租权益保障：\n\n"
								+ "1：保障租客租房的合法权益      \n"
								+ "2：保障租客押金的安全");
				builder4.setTitle("乐租提示");
				builder4.setPositiveButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Selection styling used throughout: the chosen option gets the
								// yanse colour and red border, and the other one gets gray text
								// and a gray border.
								normalContract
										.setTextColor(getResources().getColor(
												R.color.yanse));
								normalContract
										.setBackgroundResource(R.drawable.textview_border_red);
								lezuContract
										.setTextColor(getResources().getColor(
												R.color.text_gray));
								lezuContract
										.setBackgroundResource(R.drawable.textview_border_gray);
								isLezuContract = false;
							}
						});
				builder4.setNegativeButton("火速认证",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								call_phone_view.setVisibility(View.VISIBLE);
								normalContract
										.setTextColor(getResources().getColor(
												R.color.yanse));
								normalContract
										.setBackgroundResource(R.drawable.textview_border_red);
								lezuContract
										.setTextColor(getResources().getColor(
												R.color.text_gray));
								lezuContract
										.setBackgroundResource(R.drawable.textview_border_gray);
								isLezuContract = false;
							}
						});
				builder4.create().show();
			} else {
				lezuContract
						.setTextColor(getResources().getColor(R.color.yanse));
				lezuContract
						.setBackgroundResource(R.drawable.textview_border_red);
				normalContract.setTextColor(getResources().getColor(
						R.color.text_gray));
				normalContract
						.setBackgroundResource(R.drawable.textview_border_gray);
				isLezuContract = true;
			}
			break;

		case R.id.normal_contract://普通合同
			// Choosing the normal contract always asks for confirmation. Confirming selects it,
			// while cancelling re-selects the guaranteed contract even if normal had been chosen
			// before.
			AlertDialog.Builder builder = new Builder(this);
			builder.setMessage("选择普通合同，无平台保障，风险自担，确认进入下一步吗？");
			builder.setTitle("乐租提示");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							normalContract.setTextColor(getResources().getColor(R.color.yanse));
							normalContract.setBackgroundResource(R.drawable.textview_border_red);
							lezuContract.setTextColor(getResources().getColor(R.color.text_gray));
							lezuContract.setBackgroundResource(R.drawable.textview_border_gray);
							isLezuContract = false;
						}
					});
			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							lezuContract.setTextColor(getResources().getColor(
									R.color.yanse));
							lezuContract
									.setBackgroundResource(R.drawable.textview_border_red);
							normalContract.setTextColor(getResources()
									.getColor(R.color.text_gray));
							normalContract
									.setBackgroundResource(R.drawable.textview_border_gray);
							isLezuContract = true;
						}
					});
			builder.create().show();
			break;

		case R.id.to_lezu:
			// Paying the platform is selected immediately; only switching to the landlord asks for
			// confirmation.
			isPayToLezy = true;
			payToLezu.setTextColor(getResources().getColor(R.color.yanse));
			payToLezu.setBackgroundResource(R.drawable.textview_border_red);
			payToLandlord.setTextColor(getResources().getColor(
					R.color.text_gray));
			payToLandlord
					.setBackgroundResource(R.drawable.textview_border_gray);

			break;
		case R.id.to_landlord:
			// Confirming selects payment to the landlord; cancelling resets the choice to the
			// platform.
			AlertDialog.Builder builder2 = new Builder(this);
			builder2.setMessage("押金直接支付房东，无平台保障，风险自担，确认进入下一步吗？");
			builder2.setTitle("乐租提示");
			builder2.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							payToLandlord.setTextColor(getResources().getColor(
									R.color.yanse));
							payToLandlord
									.setBackgroundResource(R.drawable.textview_border_red);
							payToLezu.setTextColor(getResources().getColor(
									R.color.text_gray));
							payToLezu
									.setBackgroundResource(R.drawable.textview_border_gray);
							isPayToLezy = false;

						}
					});
			builder2.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							payToLezu.setTextColor(getResources().getColor(
									R.color.yanse));
							payToLezu
									.setBackgroundResource(R.drawable.textview_border_red);
							payToLandlord.setTextColor(getResources()
									.getColor(R.color.text_gray));
							payToLandlord
									.setBackgroundResource(R.drawable.textview_border_gray);
							isPayToLezy = true;

						}
					});
			builder2.create().show();
			break;

		case R.id.cancle_call://拨打电话取消按键
			call_phone_view.setVisibility(View.GONE);
			break;

		case R.id.sure_call://拨打电话确定按键
			Uri uri = Uri.parse("tel:4000000000");
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			Intent intent4 = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(intent4);
			call_phone_view.setVisibility(View.GONE);
			break;

		case R.id.start_time:
		case R.id.start_time_layout:
			Log.i("click", "start_time-----click");
			LayoutInflater inflater = LayoutInflater.from(context);
			View timepickerview = inflater.inflate(R.layout.timepicker, null);
						ScreenInfo screenInfo = new ScreenInfo(
								this);
						wheelMain = new WheelMain(timepickerview);
						wheelMain.screenheight = screenInfo.getHeight();
						// The picker always opens on today's date rather than on the date already
						// shown.
						Calendar calendar = Calendar.getInstance();
						int year = calendar.get(Calendar.YEAR);
						Log.i("jia**", "year1---"+year);
						int month = calendar.get(Calendar.MONTH);
						int day = calendar.get(Calendar.DAY_OF_MONTH);
			
						wheelMain.initDateTimePicker(year, month, day);
						MyAlertDialog dialog = new MyAlertDialog(context)
								.builder()
								.setTitle("起始日期")
								.setView(timepickerview)
								.setNegativeButton("取消",
										new OnClickListener() {
			
											public void onClick(View v) {
			
											}
										});
										dialog.setPositiveButton("保存",
										new OnClickListener() {
			
											public void onClick(View v) {
												// Saving writes the chosen start date, then
												// re-initialises the same wheel one year later and
												// reads it back as the end date. For example, day D
												// of month M in year Y gives M/D of year Y+1.
												startTime.setText(wheelMain.getTime());
												int end_year=wheelMain.getYear()+1;
												int end_month=wheelMain.getMonth();
												int end_day=wheelMain.getDay();
												wheelMain.initDateTimePicker(
														end_year, end_month, end_day);
												endTime.setText(wheelMain.getTime());
											}
			
										});
						dialog.show();
				
			
			break;

		case R.id.in_time_edit:
			Log.i("click", "in_time_edit-----click");
			LayoutInflater inflater1 = LayoutInflater.from(context);
			View timepickerview1 = inflater1.inflate(R.layout.timepicker, null);
						ScreenInfo screenInfo1 = new ScreenInfo(
								this);
						// The delivery date picker works on its own and changes only inEndTime;
						// the start and end dates are left untouched.
						wheelMain = new WheelMain(timepickerview1);
						wheelMain.screenheight = screenInfo1.getHeight();
						Calendar calendar1 = Calendar.getInstance();
						int year1 = calendar1.get(Calendar.YEAR);
						int month1 = calendar1.get(Calendar.MONTH);
						int day1 = calendar1.get(Calendar.DAY_OF_MONTH);
			
						wheelMain.initDateTimePicker(year1, month1, day1);
						MyAlertDialog dialog1 = new MyAlertDialog(context)
								.builder()
								.setTitle("交房日期")
								.setView(timepickerview1)
								.setNegativeButton("取消",
										new OnClickListener() {
			
											public void onClick(View v) {
			
											}
										});
										dialog1.setPositiveButton("保存",
										new OnClickListener() {
			
											public void onClick(View v) {
												inEndTime.setText(wheelMain.getTime());
											}
			
										});
						dialog1.show();
			break;

		case R.id.more_payFee_selected:

			Intent intent1 = new Intent(getApplicationContext(),
					PayTypeSelectAty.class);
			// otherRentA and otherRentC are passed to the selection screen, and onActivityResult
			// reads its RESULT_OK reply back.
			intent1.putExtra("otherRentA", otherRentA);
			intent1.putExtra("otherRentC", otherRentC);

			startActivityForResult(intent1, 1);
			break;

		case R.id.pre_look://实地考察按键
			Intent intent3 = new Intent(context, YuYueYangBen.class);
			startActivity(intent3);
			break;
		case R.id.ask_contract://发起合同确认点击事件
			// Submitting with the guaranteed contract while unverified submits nothing. It repeats
			// the verification prompt, and both of its buttons switch to the normal contract.
			if (isLezuContract && (!isIdentifyed)) {
				AlertDialog.Builder builder3 = new Builder(this);
				builder3.setMessage("您尚未实名认证    "
						+ "\t请联系工作人员认证获得乐租权益保障："
						+ "\t1：保障租客租房的合法权益      "
						+ "\t2：保障租客押金的安全");
				builder3.setTitle("乐租提示");
				builder3.setPositiveButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								normalContract.setTextColor(getResources()
										.getColor(R.color.yanse));
								normalContract
										.setBackgroundResource(R.drawable.textview_border_red);
								lezuContract
										.setTextColor(getResources().getColor(
												R.color.text_gray));
								lezuContract
										.setBackgroundResource(R.drawable.textview_border_gray);
								isLezuContract = false;
							}
						});
				builder3.setNegativeButton("火速认证",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								normalContract
										.setTextColor(getResources().getColor(
												R.color.yanse));
								normalContract
										.setBackgroundResource(R.drawable.textview_border_red);
								lezuContract
										.setTextColor(getResources().getColor(
												R.color.text_gray));
								lezuContract
										.setBackgroundResource(R.drawable.textview_border_gray);
								isLezuContract = false;

								//拨打火速认证电话
								call_phone_view.setVisibility(View.VISIBLE);

							}
						});
				builder3.create().show();
			} else {
				if (isPayToLezy) {
					pay_type = "3";
				} else {
					pay_type = "4";
				}
				if (isLezuContract) {
					pact_type = 2;
				} else {
					pact_type = 1;
				}
				// A normal contract needs one more confirmation before submitting. Here the "确定"
				// button is the negative one, and the positive "取消" does nothing.
				if (!isLezuContract) {
					//不用乐租合同
					AlertDialog.Builder builder3 = new Builder(this);
					builder3.setMessage("您确定放弃乐租保障合同吗？");
					builder3.setTitle("乐租提示");
					builder3.setPositiveButton("取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							});

					builder3.setNegativeButton("确定",
							new AlertDialog.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The date texts are taken exactly as displayed: yyyy-MM-dd
									// from GetDatas, or the wheel's getTime format after a save.
									String start_time = startTime.getText()
											.toString();
									String room_time = inEndTime.getText()
											.toString();
									// The same values go into both apply and the shared map, and
									// RegisterTime posts the two together. The lease is always
									// "12".
									apply = new OrderApplyVo.OrderApply();
									apply.setHouse_id(house_id);
									apply.setLease("12");
									apply.setPay_type(pay_type);
									apply.setStart_time(start_time);
									apply.setRoom_time(room_time);
									apply.setRent(String.valueOf(realMoneyNum));
									apply.setPact_type(String
											.valueOf(pact_type));
									apply.setOtherRentA(otherRentA);
									apply.setOtherRentB(otherRentB);
									apply.setOtherRentC(otherRentC);

									map.put("house_id", house_id);
									map.put("lease", "12");
									map.put("pay_type", pay_type);
									map.put("start_time", start_time);
									map.put("room_time", room_time);
									map.put("rent", realMoneyNum);
									map.put("pact_type", pact_type);
									map.put("otherRentA", otherRentA);
									map.put("otherRentB", otherRentB);
									map.put("otherRentC", otherRentC);
									new RegisterTime(context).execute();
									Log.i("jia***ask--info------", house_id
											+ "#12#" + pay_type + "#"
											+ start_time + "#" + room_time
											+ "#" + realMoneyNum + "#"
											+ pact_type + "#" + otherRentA
											+ "#" + otherRentB + "#"
											+ otherRentC);
								}
							});
					builder3.create().show();
				} else {
					//使用乐租合同
					String start_time = startTime.getText().toString();
					String room_time = inEndTime.getText().toString();
					// The guaranteed contract submits straight away, with the same fields as the
					// confirmed normal-contract path.
					apply = new OrderApplyVo.OrderApply();
					apply.setHouse_id(house_id);
					apply.setLease("12");
					apply.setPay_type(pay_type);
					apply.setStart_time(start_time);
					apply.setRoom_time(room_time);
					apply.setRent(String.valueOf(realMoneyNum));
					apply.setPact_type(String.valueOf(pact_type));
					apply.setOtherRentA(otherRentA);
					apply.setOtherRentB(otherRentB);
					apply.setOtherRentC(otherRentC);

					map.put("house_id", house_id);
					map.put("lease", "12");
					map.put("pay_type", pay_type);
					map.put("start_time", start_time);
					map.put("room_time", room_time);
					map.put("rent", realMoneyNum);
					map.put("pact_type", pact_type);
					map.put("otherRentA", otherRentA);
					map.put("otherRentB", otherRentB);
					map.put("otherRentC", otherRentC);
					new RegisterTime(context).execute();
					Log.i("jia***ask--info------", house_id + "#12#" + pay_type
							+ "#" + start_time + "#" + room_time + "#"
							+ realMoneyNum + "#" + pact_type + "#" + otherRentA
							+ "#" + otherRentB + "#" + otherRentC);
					// Leaves the switch directly; the break after the if/else is reached only
					// through the other branches.
					break;
				}
			}
			break;

		default:
			break;
		}
	}

	@SuppressLint("SimpleDateFormat")
	private String transferLongToDate(String dateFormat, Long millSec) {
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		Date date = new Date(millSec);
		return sdf.format(date);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// The returned extras must be present. otherRentA is shown as-is before its complement
			// is computed.
			otherRentA = data.getExtras().getString("otherRentA");
			otherRentC = data.getExtras().getString("otherRentC");
			holsterFeeType.setText(otherRentA);
			String otherRentClient = "";
			// An empty selection puts all thirteen items on the client side.
			if (otherRentA.equals("")) {
				otherRentA = "";
				otherRentClient = "1,2,3,4,5,6,7,8,9,10,11,12,13,";
			} else {
				// For each i from 1 to 13, the inner loop breaks on a match and appends i only
				// after the last entry was checked without one. For example, "5,8" gives
				// "1,2,3,4,6,7,9,10,11,12,13,". Every entry must parse as an integer, or parseInt
				// throws a NumberFormatException.
				String[] arrA = otherRentA.split(",");
				for (int i = 1; i <= 13; i++) {
					for (int j = 0; j < arrA.length; j++) {
						if (i != Integer.parseInt(arrA[j])) {
							if (j == arrA.length - 1) {
								otherRentClient += i + ",";
							}
						} else {
							break;
						}
					}
				}
			}
			// Removes the trailing comma. If otherRentA covers all thirteen items, otherRentB
			// becomes empty.
			if (!otherRentClient.equals("")) {
				clientFeeType.setText(otherRentClient.substring(0,
						otherRentClient.length() - 1));
				otherRentB = clientFeeType.getText().toString();
			} else {
				clientFeeType.setText("");
				otherRentB = "";
			}

		}
	}

	class GetUserInfo extends HandlerHelp {
		private UserIndex userjson;
		public GetUserInfo(Context context) {
			super(context);
		}
		@Override
		public void updateUI() {
			// userInfo is assigned before the code is checked. When the code is "00" but the data
			// is null, isIdentifyed keeps its previous value.
			userInfo = userjson.getData();
			if (userjson.getCode().equals("00")) {
				if (userInfo != null) {
					// Only is_name 1 counts as verified; any other value clears the flag.
					if (userInfo.getIs_name() == 1) {
						isIdentifyed = true;
					} else {
						isIdentifyed = false;
					}
				}
			} else {
				Toast.makeText(ContractDetailAty.this, userjson.getErro(),
						Toast.LENGTH_SHORT).show();
			}
		}
		@Override
		public void doTask(Message msg) throws Exception {
			// The request carries no object or extra map, only what JsonTool.getParams adds when
			// its flag is true.
			userjson = (UserIndex) BaseService.postData(
					ContractDetailAty.this, "https://api.rental.example/app/UserIndex",
					UserIndex.class, new JsonTool(ContractDetailAty.this).getParams(null,
					true, null));
		}
		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}

	class GetThisTimeMoney extends HandlerHelp {

		private OrderTotalPriceResult orderMondyInfo;

		public GetThisTimeMoney(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// On a non-"00" code both totals are cleared rather than left stale. The displayed
			// totals come from whichever response is handled last.
			if (orderMondyInfo.getCode().equals("00")) {
				allMoney.setText(orderMondyInfo.getData().getTotal_price());
				realAllMoney.setText(orderMondyInfo.getData().getNow_price());
			} else {
				allMoney.setText("");
				realAllMoney.setText("");
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Posts orderTotalPrice and orderPriveMap as they were when this run started. The
			// caller rebuilds both before each execute.
			orderMondyInfo = (OrderTotalPriceResult) BaseService
					.postData(ContractDetailAty.this.context,
							"https://api.rental.example/app/OrderTotalPrice",
							OrderTotalPriceResult.class,
							new JsonTool(ContractDetailAty.this.context).getParams(orderTotalPrice,
									true, orderPriveMap));

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}

	}

	class RegisterTime extends HandlerHelp {

		private NullDataVo mApplydata;

		public RegisterTime(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// A null response, or one without a code, changes nothing on screen.
			if (mApplydata != null && mApplydata.getCode() != null) {
				if (mApplydata.getCode().equals("00")) {
					Intent intent = new Intent(ContractDetailAty.this,
							ClientAty.class);
					// The application-wide code is set to 24 before ClientAty starts, and the
					// server's message is shown as a toast even on success.
					LezuApplication.getInstance().setCode(24);
					ContractDetailAty.this.startActivity(intent);
					Toast.makeText(ContractDetailAty.this.context, mApplydata.getErro(),
							Toast.LENGTH_SHORT).show();
				} else if (!mApplydata.getCode().equals("00")) {
					Toast.makeText(ContractDetailAty.this.context, mApplydata.getErro(),
							Toast.LENGTH_SHORT).show();
				} else {
					if (mApplydata.getCode().equals("15")) {
						Toast.makeText(ContractDetailAty.this.context, mApplydata.getErro(),
								Toast.LENGTH_SHORT).show();
					}
				}
			}

		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Posts the apply object and the shared map that ask_contract filled just before
			// execute.
			mApplydata = (NullDataVo) BaseService.postData(ContractDetailAty.this.context,
					"https://api.rental.example/app/OrderApply", NullDataVo.class,
					new JsonTool(getApplicationContext()).getParams(
							apply, true, map));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}

	}

	class GetDatas extends HandlerHelp {
		private GetHouseDatas datas;
		private String houseid;
		private String user_id;
		private String order_id;

		public GetDatas(Context context, String house_id, String user_id) {
			super(context);
			this.houseid = house_id;
			this.user_id = user_id;
		}

		@Override
		public void updateUI() {
			// houseInfo is stored for the call and chat buttons, which depend on it.
			houseInfo = datas.getData();
			Log.d("data", datas.toString());
			houseImg.setImageURI(Uri.parse(JsonTool.getUrl(houseImg,
					datas.getData().getImg())));

			icon.setImageURI(Uri.parse(JsonTool.getUrl(icon, datas.getData()
					.getIcon_src())));
			houseTitle.setText(datas.getData().getCommunity_name());
			houseStyle.setText(datas.getData().getBedroom_amount() + "室"
					+ datas.getData().getParlor_amount() + "厅");
			floor.setText(datas.getData().getFloor());
			houseSize.setText(datas.getData().getBuild_size() + "平米");
			housePrice.setText(datas.getData().getRent() + "元/月");
			userName.setText(datas.getData().getNickname());

			// The start and delivery dates both default to today, in yyyy-MM-dd format.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date curDate = new Date(System.currentTimeMillis());//获取当前时间 
			String time = formatter.format(curDate);
			startTime.setText(time);
			inEndTime.setText(time);
			//设置默认退租的日期
			int yearE = curDate.getYear();
			int monthE = curDate.getMonth();
			int dayE = curDate.getDate();
			Date endDate = new Date();
			endDate.setYear(yearE + 1);
			endDate.setMonth(monthE);
			endDate.setDate(dayE);
			endTime.setText(formatter.format(endDate));
			oriegnMoney.setText(datas.getData().getRent() + "");
			realMoney.setText(datas.getData().getRent() + "");
			// The server's rent must be plain integer text, or parseInt throws here.
			realMoneyNum = Integer
					.parseInt(realMoney.getText().toString());
			// Mirrors the pay_type chosen in ask_contract, as an int: 3 for the platform and 4 for
			// the landlord. It is read when this runs, so switching the payment target alone does
			// not re-request the price.
			int pay_type;
			if (isPayToLezy) {
				pay_type = 3;
			} else {
				pay_type = 4;
			}
			orderTotalPrice = new ReqtOrderMoneyInfo.OrderMoneyData(datas
					.getData().getHouse_id(), "12", pay_type, realMoneyNum);
			orderPriveMap.put("house_id", datas.getData().getHouse_id());
			orderPriveMap.put("lease", "12");
			orderPriveMap.put("pay_type", pay_type);
			orderPriveMap.put("rent", realMoneyNum);
			new GetThisTimeMoney(ContractDetailAty.this.context).execute();

			// The watcher is attached only after the initial setText, so seeding the field does
			// not send a second price request.
			realMoney.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// An empty field clears both totals without a request.
					if (!realMoney.getText().toString().equals("")) {
						try {
							realMoneyNum = Integer.parseInt(realMoney.getText()
									.toString());
						} catch (Exception e) {
							Toast.makeText(getApplicationContext(),
									"输入的数字超出正常范围，\n请重新输入！", Toast.LENGTH_LONG)
									.show();
							realMoney.setText(oriegnMoney.getText());
							realMoneyNum = Integer.parseInt(realMoney.getText()
									.toString());
							return;
						}
						int pay_type;
						if (isPayToLezy) {
							pay_type = 3;
						} else {
							pay_type = 4;
						}
						orderTotalPrice = new ReqtOrderMoneyInfo.OrderMoneyData(
								datas.getData().getHouse_id(), "12", pay_type,
								realMoneyNum);
						orderPriveMap.put("house_id", datas.getData()
								.getHouse_id());
						orderPriveMap.put("lease", "12");
						orderPriveMap.put("pay_type", pay_type);
						orderPriveMap.put("rent", realMoneyNum);
						new GetThisTimeMoney(ContractDetailAty.this.context).execute();
					} else {
						allMoney.setText("");
						realAllMoney.setText("");
					}
				}
			});

		}

		@Override
		public void doTask(Message msg) throws Exception {
			// The house id, master and order "1" are sent both in the HouseHelper object and in
			// the map.
			HouseHelper house = new HouseHelper();
			house.setHouse_id(houseid);
			house.setMaster(user_id);
			house.setOrder("1");
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("house_id", houseid);
			map.put("master", user_id);
			map.put("order", "1");
			datas = (GetHouseDatas) BaseService
					.postData(ContractDetailAty.this.context,
							"https://api.rental.example/app/HouseRefInfo",
							GetHouseDatas.class,
							new JsonTool(ContractDetailAty.this.context).getParams(house, true, map));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}

	}

	class OtherHandler extends HandlerHelp {

		private NullDataVo nulldata;

		public OtherHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// Code "00" means the server has accepted the callback request, so the dialog tells
			// the user to expect an incoming call. Its button then shows the server's message as a
			// toast.
			if (nulldata.getCode().equals("00")) {
				Dialog dialog = new AlertDialog.Builder(ContractDetailAty.this.context)
						.setMessage("请注意接听400 000 0000的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。")
						.setPositiveButton("同意",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										Toast.makeText(ContractDetailAty.this.context,
												nulldata.getErro(),
												Toast.LENGTH_SHORT).show();
									}
								}).create();
				dialog.show();
			} else if (!nulldata.getCode().equals("00")) {
				Toast.makeText(ContractDetailAty.this.context, nulldata.getErro(), Toast.LENGTH_SHORT)
						.show();
			} else {
				if (nulldata.getCode().equals("06")) {
					Dialog dialog = new AlertDialog.Builder(ContractDetailAty.this.context)
							.setMessage(
									" 您已超出拨打电话次数。请先进行实名认证后，再次使用免费拨打电话功能。")
							.create();
					dialog.show();
				}
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Posts houseId with the shared map; the click handler has just put house_id into that
			// map.
			nulldata = (NullDataVo) BaseService.postData(ContractDetailAty.this.context,
					"https://api.rental.example/app/CallBack", NullDataVo.class,
					new JsonTool(ContractDetailAty.this.context).getParams(houseId, true, map));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}

	}

}
