/*
 * Runs a form for paying rent by credit card: the user searches and picks a city, optionally picks
 * an area in it, enters rent, months, other fees, landlord and payer details, and submits an order
 * that opens a payment page on success. setContent builds the views, asks the server for the card
 * fee rate, restores saved form text from DbUtils and wires the clicks. Text watchers and the
 * month picker feed three string fields into amountMoney, which redraws the fee-inclusive total
 * once the rate has arrived. Ids of the picked city and area are kept in fields set by list-item
 * clicks and sent with the order. Guests must also request an SMS code, which starts a 60-second
 * countdown on the send button.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.adapter.CridetCardPayAdapter;
import com.elrenor.home.adapter.CridetCardPayAreaAdapter;
import com.elrenor.home.adapter.PopwindowAdapter;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.home.tool.LoginStateTool;
import com.elrenor.home.util.MyListView;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.network.model.CountItem;
import com.elrenor.network.model.CreditCardPayResultData;
import com.elrenor.network.model.CreditCardRateModle;
import com.elrenor.network.model.TmpCity;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.UserProfile;
import com.elrenor.network.rpc.CreditCardApyRPCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.ListModelCallback;
import com.elrenor.network.rpc.SearchHouseRPCManager;
import com.elrenor.network.rpc.SendCodeRPCManager;
import com.elrenor.network.rpc.SettingUserProfileRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 租金信用卡缴纳界面
 */
public class CridetCardPayAty extends BaseNewActivity implements
		View.OnClickListener {

	private ScrollView mScrollView;
	private EditText communityNameEdit, rentNumberEdit, otherPayEdit,
			landlordNameEdit, landlordPhoneEdit, landlordBankNumber,
			slaverNameEdit, slaverPhoneNum, checkCodeEdit, community_city_inputname,
			community_city_area_inputname;
	private TextView thisPayEdit;

	private EditText landlordBankEdit;
	private TextView goToCardPay, yanzhengCode, other_pay_poundage,
			other_pay_all_rent, community_city_names, community_info;
	private TextView community_city_area_at_names;
	private LinearLayout payMounthSelect, otherPayLayout, bankSelect,
			checkCodeLayout, clientNum, community_ll_top;
	private RelativeLayout community_city_list_ll,
			community_city_area_list_ll;
	private ImageView contractBack;
	private MyListView community_city_list, community_city_area_list;

	/**
	 * Filled from the form only when the pay button is clicked, then checked by isParamsCompleted
	 * and sent by orderPayByCredit.
	 */
	private String communityName, rent, payMounth, otherPay, landlordName,
			landlordPhone, landlordBank, bankName, bankNum, slaverName, slaverPhone,
			checkCode;

	/**
	 * Copies of the form text taken by saveData and getData; six of them are persisted under their
	 * own names as DbUtils keys.
	 */
	private String mCridetCityName, mCridetCommunityName, mCridetRentNumber,
			mCridetThisPay, mCridetOtherPay, mCridetLandlorName,
			mCridetLandlorPhone, mCridetLandlorBank, mCridetLandlorBankNumber,
			mCridetSlaverName, mCridetCityArea;

	private CridetCardPayAdapter adapter;
	private List<TmpCity> mydata;
	private CridetCardPayAreaAdapter areaAdapter;
	private List<CountItem> arealist;
	/**
	 * Other-fee amount parsed by amountMoney; it keeps the last parsed value, so a later branch
	 * that skips this field does not reset it.
	 */
	private int other_mongey;

	/**
	 * Decides whether the SMS code is required and sent; set once in initView from LoginStateTool.
	 */
	private boolean isLogin = false;

	@Override
	public void setupView() {

	}

	/**
	 * Views must be found first because GetCreditRate's callback and initData both write to them.
	 * Any exception thrown during setup is caught here, so a failure leaves the screen partly
	 * wired.
	 */
	@Override
	public void setContent() {
		setContentView(R.layout.activity_creditcard_pay);
		try {
			adapter = new CridetCardPayAdapter(this);
			areaAdapter = new CridetCardPayAreaAdapter(this);
			initView();
			GetCreditRate();
			initData();
			initClickListener();
		} catch (Exception e) {
		}

	}

	private void initView() {
		mScrollView = (ScrollView) findViewById(R.id.scrollView);
		communityNameEdit = (EditText) findViewById(R.id.community_name_edit);
		rentNumberEdit = (EditText) findViewById(R.id.rent_number_edit);
		thisPayEdit = (TextView) findViewById(R.id.this_pay_edit);
		otherPayEdit = (EditText) findViewById(R.id.other_pay_edit);
		landlordNameEdit = (EditText) findViewById(R.id.landlord_name_edit);
		landlordPhoneEdit = (EditText) findViewById(R.id.landlord_phone_edit);
		landlordBankNumber = (EditText) findViewById(R.id.landlord_bank_number);
		slaverNameEdit = (EditText) findViewById(R.id.slaver_name_edit);
		slaverPhoneNum = (EditText) findViewById(R.id.slaver_phone_num);
		checkCodeEdit = (EditText) findViewById(R.id.check_code_edit);
		community_city_inputname = (EditText) findViewById(R.id.community_city_inputname);
		community_city_area_inputname = (EditText) findViewById(R.id.community_city_area_inputname);
		landlordBankEdit = (EditText) findViewById(R.id.landlord_bank);

		goToCardPay = (TextView) findViewById(R.id.goto_card_pay);
		yanzhengCode = (TextView) findViewById(R.id.yanzheng_code);

		other_pay_poundage = (TextView) findViewById(R.id.other_pay_poundage);
		other_pay_all_rent = (TextView) findViewById(R.id.other_pay_all_rent);

		community_city_names = (TextView) findViewById(R.id.community_city_names);
		community_info = (TextView) findViewById(R.id.community_info);

		community_city_area_at_names = (TextView) findViewById(R.id.community_city_area_at_names);

		payMounthSelect = (LinearLayout) findViewById(R.id.pay_mounth_select);
		otherPayLayout = (LinearLayout) findViewById(R.id.other_pay_layout);
		bankSelect = (LinearLayout) findViewById(R.id.bank_select);
		checkCodeLayout = (LinearLayout) findViewById(R.id.check_code_layout);
		clientNum = (LinearLayout) findViewById(R.id.clientNum);
		community_ll_top = (LinearLayout) findViewById(R.id.community_ll_top);
		community_city_list_ll = (RelativeLayout) findViewById(R.id.community_city_list_ll);
		community_city_area_list_ll = (RelativeLayout) findViewById(R.id.community_city_area_list_ll);
		contractBack = (ImageView) findViewById(R.id.map_search_restart);

		community_city_list = (MyListView) findViewById(R.id.community_city_list);
		community_city_area_list = (MyListView) findViewById(R.id.community_city_area_list);

		// Logged-in users skip the SMS code, and their phone number is filled from the profile
		// fetched by getUserInfo.
		isLogin = LoginStateTool.isLogin(this.context);
		if (isLogin) {
			yanzhengCode.setVisibility(View.GONE);
			checkCodeLayout.setVisibility(View.GONE);
			clientNum.setVisibility(View.GONE);
			String login_user_id = DbUtils.getInstance().getVal("login_user_id",
					String.class);
			getUserInfo(login_user_id);
			isLogin = true;
		} else {
			yanzhengCode.setVisibility(View.VISIBLE);
			checkCodeLayout.setVisibility(View.VISIBLE);
			slaverPhoneNum.setEnabled(true);
			isLogin = false;
		}

		// Each non-blank change starts a new city search; clearing the box sends nothing, so the
		// last picked mycity_id stays set.
		community_city_inputname.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (!TextUtils.isEmpty(s.toString().trim())) {

					getSearchCityinfo(s.toString().trim());
				}
			}
		});
		// Gaining focus loads the area list for the picked city; with no city picked yet it only
		// shows a toast.
		community_city_area_inputname
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {

							if (!TextUtils.isEmpty(mycity_id)) {
								// 区域列表
								SearchHouseRPCManager searchHouseRPCManager = new SearchHouseRPCManager(
										CridetCardPayAty.this);
								searchHouseRPCManager.getRegionList("1",
										mycity_id, regionCallback,
										CountItem.class);
							} else {
								Toast.makeText(CridetCardPayAty.this, "请先输入城市名", 0)
										.show();
							}
						}

					}
				});

		// Unlike the city box, this runs on every change including an empty one, so clearing the
		// text also reloads the full area list.
		community_city_area_inputname.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2,
					int i3) {
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i,
					int i2, int i3) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (!TextUtils.isEmpty(mycity_id)) {
					// 区域列表
					SearchHouseRPCManager searchHouseRPCManager = new SearchHouseRPCManager(
							CridetCardPayAty.this);
					searchHouseRPCManager.getRegionList("1", mycity_id,
							regionCallback, CountItem.class);
				} else {
					Toast.makeText(CridetCardPayAty.this, "请先输入城市名", 0).show();
				}
			}
		});
		// Keeps the raw rent text for later recomputes from the other watcher and the month
		// picker, then recomputes at once.
		rentNumberEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2,
					int i3) {
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i,
					int i2, int i3) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				mouth_moneys = editable.toString();
				amountMoney(mouth_moneys, mouthstrall, other_mongeys);
			}
		});

		// Stores the other-fee text and recomputes with the current rent and month choice.
		otherPayEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2,
					int i3) {
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i,
					int i2, int i3) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				other_mongeys = editable.toString();
				amountMoney(mouth_moneys, mouthstrall, other_mongeys);

			}
		});

	}

	/**
	 * 总金额计算
	 * 
	 * @param fiststring    月租金
	 * @param mouthstring   月数
	 * @param mouthstr  其他费用
	 */
	private void amountMoney(String fiststring, String mouthstring,
			String mouthstr) {
		// All three inputs are Strings, and the branch is chosen by which ones are non-empty; if
		// all are empty, no branch runs and the previously shown total stays.
		try {
			DecimalFormat df = new DecimalFormat("0.00");
			// Total is the base plus base times rate, with base being rent times months plus the
			// other fee. Example: rent "2000", months "3", other "100", rate "0.02" gives base
			// 6100, fee 122, shown as "6222.00元".
			if (!TextUtils.isEmpty(fiststring) && !TextUtils
					.isEmpty(mouthstring) && !TextUtils.isEmpty(mouthstr)) {

				// 月数
				nummouthall = Integer.parseInt(mouthstring.trim());
				// 其他费用
				other_mongey = Integer.parseInt(mouthstr.trim());
				// 月租金
				rentmoneyall = Integer.parseInt(fiststring.trim());
				// 比率
				Fee_ra = Double.parseDouble(Fee_rate);
				// Once a total can be shown, the rate label is replaced by the total.
				other_pay_poundage.setVisibility(View.GONE);
				other_pay_all_rent.setVisibility(View.VISIBLE);
				other_pay_all_rent.setText(
						df.format((nummouthall * rentmoneyall + other_mongey) * Fee_ra + rentmoneyall * nummouthall + other_mongey) +
								"元");
			}
			// 月租金和月数
			else if (!TextUtils.isEmpty(fiststring) && !TextUtils
					.isEmpty(mouthstring)) {
				// 月租金
				rentmoneyall = Integer.parseInt(fiststring.trim());
				// 月数
				nummouthall = Integer.parseInt(mouthstring.trim());

				// 比率
				Fee_ra = Double.parseDouble(Fee_rate);
				other_pay_poundage.setVisibility(View.GONE);
				other_pay_all_rent.setVisibility(View.VISIBLE);
				other_pay_all_rent.setText(
						df.format(nummouthall * rentmoneyall * Fee_ra + rentmoneyall * nummouthall)
								+ "元");

			}
			// 月租金和其他费用
			else if (!TextUtils.isEmpty(fiststring) && !TextUtils
					.isEmpty(mouthstr)) {
				// 月租金
				rentmoneyall = Integer.parseInt(fiststring.trim());
				// 其他费用
				other_mongey=Integer.parseInt(mouthstr.trim());

				// 比率
				Fee_ra = Double.parseDouble(Fee_rate);
				other_pay_poundage.setVisibility(View.GONE);
				other_pay_all_rent.setVisibility(View.VISIBLE);
				other_pay_all_rent.setText(df.format(
						rentmoneyall + other_mongey + (rentmoneyall + other_mongey) * Fee_ra) + "元");
			}
			// 只要月租金
			else if (!TextUtils.isEmpty(fiststring)) {
				// 月租金
				rentmoneyall = Integer.parseInt(fiststring.trim());
				// 比率
				Fee_ra = Double.parseDouble(Fee_rate);

				other_pay_poundage.setVisibility(View.GONE);
				other_pay_all_rent.setVisibility(View.VISIBLE);
				other_pay_all_rent.setText(
						df.format(rentmoneyall + rentmoneyall * Fee_ra) + "元");
			}
			// 只要其他费用
			else if (!TextUtils.isEmpty(mouthstr)) {
				other_mongey=Integer.parseInt(mouthstr.trim());
				// 比率
				Fee_ra = Double.parseDouble(Fee_rate);

				other_pay_poundage.setVisibility(View.GONE);
				other_pay_all_rent.setVisibility(View.VISIBLE);
				other_pay_all_rent.setText(
						df.format(other_mongey + other_mongey * Fee_ra) + "元");
			}
		} catch (NumberFormatException | NullPointerException e) {
			// 费率尚未获取时 Fee_rate 为 null
			e.printStackTrace();
		}
	}

	/**
	 * Restores the saved form text; runs after the rate request is sent, so the total may still be
	 * blank until the rate arrives.
	 */
	private void initData() {
		getData();
	}

	private void initClickListener() {
		yanzhengCode.setOnClickListener(this);
		payMounthSelect.setOnClickListener(this);
		otherPayLayout.setOnClickListener(this);
		bankSelect.setOnClickListener(this);
		goToCardPay.setOnClickListener(this);
		contractBack.setOnClickListener(this);
		community_city_names.setOnClickListener(this);
		community_city_list_ll.setOnClickListener(this);
		community_city_area_list_ll.setOnClickListener(this);
		community_ll_top.setOnClickListener(this);
		community_info.setOnClickListener(this);
		community_city_area_at_names.setOnClickListener(this);

	}

	/**
	 * 信用卡 手续费比率
	 */
	private double Fee_ra;
	// 获取信用卡费率
	private String Fee_rate;

	/**
	 * Stores the rate string for amountMoney and shows it as a percentage label; for a rate of
	 * "0.02" the label reads "%2手续费". An error is only logged, and Fee_rate stays null, so no
	 * total can be computed.
	 */
	private void GetCreditRate() {
		CreditCardApyRPCManager mCardManager = new CreditCardApyRPCManager(
				this);
		mCardManager
				.GetCreditRate(new ICallback<CreditCardRateModle>() {

					@Override
					public void onSucc(CreditCardRateModle data) {
						if (data != null) {
							Fee_rate = data.getFee_rate();
							if (!TextUtils.isEmpty(Fee_rate)) {
								// Math.round on the rate times 100, so a rate of "0.015" shows as
								// 2 percent in the label although amountMoney uses the exact
								// value.
								other_pay_poundage.setText(
										"%" + Math.round(100 * Double.valueOf(data.getFee_rate()))
												+ "手续费");
							}
						}

					}

					@Override
					public void onSuccWithListResult(
							List<CreditCardRateModle> data) {

					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						LogUtils.d(errorMsg);
					}

					@Override
					public void onNetError(Throwable e) {

					}
				});
	}

	/**城市名收索
	 * @param city_name 城市名
	 */
	public void getSearchCityinfo(String city_name) {
		// Results arrive through onSuccWithListResult; onSucc is left empty for this search.
		try {
			CreditCardApyRPCManager rpcManager = new CreditCardApyRPCManager(this);
			rpcManager.getSearchCityinfo(city_name,
					new ICallback<TmpCity>() {

						@Override
						public void onSucc(TmpCity data) {

						}

						@Override
						public void onSuccWithListResult(
								List<TmpCity> data) {

							if (data != null) {
								// The click listener reads mydata, so a click always indexes into
								// the most recent search results.
								mydata = data;
								community_city_list_ll.setVisibility(View.VISIBLE);
								community_city_list.setVisibility(View.VISIBLE);
								adapter.setList(data);
								community_city_list.setAdapter(adapter);
								community_city_list
										.setOnItemClickListener(new AdapterView.OnItemClickListener() {

											@Override
											public void onItemClick(
													AdapterView<?> parent,
													View view, int position,
													long id) {
												// Picking a city swaps the input box for a tappable
												// label, hides and empties the list, and loads that
												// city's areas through regionCallback.
												mycity_id = mydata
														.get(position)
														.getCity_id();
												community_city_names
														.setVisibility(View.VISIBLE);
												community_city_names.setText(mydata
														.get(position)
														.getCity_name());
												community_city_inputname.setVisibility(View.GONE);
												community_city_list_ll
														.setVisibility(View.GONE);
												community_city_list
														.setVisibility(View.GONE);
												adapter.setList(null);
												adapter.notifyDataSetChanged();

												// 加载所选城市的区域列表
												SearchHouseRPCManager searchHouseRPCManager = new SearchHouseRPCManager(
														CridetCardPayAty.this);
												searchHouseRPCManager
														.getRegionList(
																"1",
																mycity_id,
																regionCallback,
																CountItem.class);

											}
										});

							}
							
						}

						@Override
						public void onError(String errorCode, String errorMsg) {
							LogUtils.d(errorMsg);
						}

						@Override
						public void onNetError(Throwable e) {

						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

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
		case R.id.map_search_restart:
			saveData();// 信息保存
			finish();
			break;
		case R.id.yanzheng_code:
			// Sends the code to whatever is typed in the phone box; the countdown starts only on a
			// successful reply in sendConde.
			String mTelephone = slaverPhoneNum.getText().toString();
			if (TextUtils.isEmpty(mTelephone)) {
				Toast.makeText(context, "请输入手机号！", Toast.LENGTH_SHORT).show();
				return;
			}
			sendConde(mTelephone, "payByCreditCard", "text");
			break;

		case R.id.goto_card_pay:
			communityName = communityNameEdit.getText().toString();
			rent = rentNumberEdit.getText().toString();
			// The month label is shown as for example "3个月"; stripping the suffix leaves "3" for
			// the integer check.
			payMounth = thisPayEdit.getText().toString().replace("个月", "");
			otherPay = otherPayEdit.getText().toString();
			landlordName = landlordNameEdit.getText().toString();
			landlordPhone = landlordPhoneEdit.getText().toString();
			landlordBank = landlordBankEdit.getText().toString();
			bankNum = landlordBankNumber.getText().toString();
			slaverName = slaverNameEdit.getText().toString();
			slaverPhone = slaverPhoneNum.getText().toString();
			checkCode = checkCodeEdit.getText().toString();
			// Completeness is checked before number formats, so an empty rent shows the
			// completeness toast, not the integer one.
			if (!isParamsCompleted()) {
				Toast.makeText(context, "请将签约信息填写完整！", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// isParseInt rejects decimals and surrounding spaces, so "2000.5" or " 2000" shows
			// this toast.
			if (!isParseInt(rent)) {
				Toast.makeText(context, "租金不是整数！", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!isParseInt(payMounth)) {
				Toast.makeText(context, "支付月数不是整数！", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!isParseInt(otherPay)) {
				Toast.makeText(context, "其他金额格式不是整数！", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// The only difference between the two calls is that a logged-in user sends a null
			// code.
			if (isLogin) {
				orderPayByCredit(communityName, Integer.parseInt(rent),
						Integer.parseInt(payMounth), Integer.parseInt(otherPay),
						landlordName, landlordPhone, landlordBank, bankNum,
						slaverName, slaverPhone, null, mycity_id,myarea_id);
			} else {
				orderPayByCredit(communityName, Integer.parseInt(rent),
						Integer.parseInt(payMounth), Integer.parseInt(otherPay),
						landlordName, landlordPhone, landlordBank, bankNum,
						slaverName, slaverPhone, checkCode, mycity_id,myarea_id);
			}
			break;
		// Tapping the surrounding areas closes whichever of the city or area lists is open and
		// empties its adapter.
		case R.id.community_ll_top:
		case R.id.community_info:
		case R.id.community_city_list_ll:
		case R.id.community_city_area_list_ll:
			if (community_city_list_ll.getVisibility() == View.VISIBLE) {
				adapter.setList(null);
				adapter.notifyDataSetChanged();
				community_city_list_ll.setVisibility(View.GONE);
			}
			if (community_city_area_list_ll.getVisibility() == View.VISIBLE) {
				areaAdapter.setList(null);
				areaAdapter.notifyDataSetChanged();
				community_city_area_list_ll.setVisibility(View.GONE);
			}

			break;
		// Switches back to editing the city; the cleared text triggers no search, and mycity_id
		// keeps the old pick until a new city is chosen.
		case R.id.community_city_names:
			community_city_names.setVisibility(View.GONE);
			community_city_inputname.setVisibility(View.VISIBLE);
			community_city_inputname.setText("");
			community_city_inputname.requestFocus();
			break;
		// Clearing the area text and focusing the box both go through the area listeners, which
		// reload the area list when a city is picked.
		case R.id.community_city_area_at_names:
			community_city_area_at_names.setVisibility(View.GONE);
			community_city_area_inputname.setVisibility(View.VISIBLE);
			community_city_area_inputname.setText("");
			community_city_area_inputname.requestFocus();
			break;

		case R.id.pay_mounth_select:
			showPop();
			break;

		default:
			break;
		}
	}

	/**
	 * Offers 1, 3, 6 or 12 months; a pick updates the label, the month string used by amountMoney,
	 * and the total.
	 */
	private void showPop() {
		View showListView = LayoutInflater.from(this).inflate(
				R.layout.listview_userinfo_config, null);
		ListView mList = (ListView) showListView.findViewById(R.id.list_view);
		final MyAlertDialog dialog1 = new MyAlertDialog(this).builder()
				.setTitle("请选择您本次支付的月数").setView(showListView);

		final List<String> strList = new ArrayList<String>();
		strList.add("1");
		strList.add("3");
		strList.add("6");
		strList.add("12");

		final PopwindowAdapter adapter = new PopwindowAdapter(strList, this);
		mList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		dialog1.show();
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				thisPayEdit.setText(strList.get(position) + "个月");
				// Stored without the "个月" suffix so amountMoney can parse it as an integer.
				mouthstrall = "" + strList.get(position);
				amountMoney(mouth_moneys, mouthstrall, other_mongeys);
				dialog1.disMiss();
			}
		});
	}

	/**
	 * Both modes require the same ten fields and a picked city, and a guest must also have a
	 * code. The area is not required, so myarea_id may be null when sent.
	 */
	public boolean isParamsCompleted() {

		// The area id is not checked in either branch.
		if (isLogin) {
			if (TextUtils.isEmpty(communityName) || TextUtils.isEmpty(rent)
					|| TextUtils.isEmpty(payMounth)
					|| TextUtils.isEmpty(otherPay)
					|| TextUtils.isEmpty(landlordName)
					|| TextUtils.isEmpty(landlordPhone)
					|| TextUtils.isEmpty(landlordBank)
					|| TextUtils.isEmpty(bankNum)
					|| TextUtils.isEmpty(slaverName)
					|| TextUtils.isEmpty(slaverPhone)
					|| TextUtils.isEmpty(mycity_id)) {
				return false;
			} else {
				return true;
			}

		} else {
			if (TextUtils.isEmpty(communityName) || TextUtils.isEmpty(rent)
					|| TextUtils.isEmpty(payMounth)
					|| TextUtils.isEmpty(otherPay)
					|| TextUtils.isEmpty(landlordName)
					|| TextUtils.isEmpty(landlordPhone)
					|| TextUtils.isEmpty(landlordBank)
					|| TextUtils.isEmpty(bankNum)
					|| TextUtils.isEmpty(slaverName)
					|| TextUtils.isEmpty(slaverPhone)
					|| TextUtils.isEmpty(checkCode)
					|| TextUtils.isEmpty(mycity_id)) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Returns false for any parse failure, including a null or empty string, so callers need no
	 * separate empty check.
	 */
	private boolean isParseInt(String num) {
		try {
			Integer.parseInt(num);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Any exception from Double.parseDouble, null included, counts as not a number.
	 */
	private boolean isParseDouble(String num) {
		try {
			Double.parseDouble(num);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * type and msgType are passed through to the server as given; the reply on success comes
	 * through onSuccWithListResult, which starts the countdown.
	 */
	public void sendConde(String telephone, String type, String msgType) {
		SendCodeRPCManager sendCodeRPCManager = new SendCodeRPCManager(this);
		sendCodeRPCManager.sendCode(telephone, type, msgType,
				new ICallback<NullData>() {
					@Override
					public void onSucc(NullData data) {

					}

					@Override
					public void onSuccWithListResult(List<NullData> data) {
						// Each successful send creates and starts a new countdown thread and
						// stores it in the thread field.
						thread = new MyThread();
						thread.start();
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

	/**
	 * Lists every name in bank in a dialog and writes the tapped one into showView.
	 */
	private void showDialog(String title, final TextView showView) {
		View showListView = LayoutInflater.from(context).inflate(
				R.layout.listview_userinfo_config, null);
		ListView mList = (ListView) showListView.findViewById(R.id.list_view);
		final MyAlertDialog dialog1 = new MyAlertDialog(this).builder()
				.setTitle(title).setView(showListView);

		final List<String> strList = new ArrayList<String>();
		for (int i = 0; i < bank.length; i++) {
			strList.add(bank[i]);
		}

		final PopwindowAdapter adapter = new PopwindowAdapter(strList, context);
		mList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		dialog1.show();
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				showView.setText(strList.get(position));
				dialog1.disMiss();
			}
		});
	}

	/**
	 * city_id and county_id are the ids picked from the city and area lists; county_id can be null
	 * when no area was picked.
	 */
	private void orderPayByCredit(String address, int rent, int lease,
			int others, String masterName, String masterMobile,
			String masterBankName, String masterBankNumber, String slaverName,
			String slaverMobile, String code,String city_id,String county_id) {
		CreditCardApyRPCManager rpcManager = new CreditCardApyRPCManager(context);
		rpcManager.applyCreditCardPay(address, rent, lease, others, masterName,
				masterMobile, masterBankName, masterBankNumber, slaverName,
				slaverMobile, code,city_id,county_id,
				new SingleModelCallback<CreditCardPayResultData>() {

					@Override
					public void onSucc(CreditCardPayResultData data) {
						// On success the returned order id and total price go to the payment page
						// with isUseQuan 1, and this form closes without saving.
						Intent i = new Intent(context,
								PaymentPageModeAty.class);
						i.putExtra("order_id", data.getEpost_id());
						i.putExtra("totalprice", data.getTotal_price());
						i.putExtra("isUseQuan", 1);
						LogUtils.e("填写信息页面订单号" + data.getEpost_id());
						LogUtils.e("填写信息页面应付金额" + data.getTotal_price());
						CridetCardPayAty.this.startActivity(i);
						CridetCardPayAty.this.finish();
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(context, "网络出错啦", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	/**
	 * Locks the phone box to the account's mobile number so the payer phone sent with the order
	 * matches the profile.
	 */
	private void getUserInfo(String user_id) {
		SettingUserProfileRPCManager rpcManager = new SettingUserProfileRPCManager(
				context);
		rpcManager.myInfo(user_id, new ICallback<UserProfile>() {
			@Override
			public void onSucc(UserProfile data) {
				slaverPhoneNum.setText(data.getMobile());
				slaverPhoneNum.setEnabled(false);
			}

			@Override
			public void onSuccWithListResult(List<UserProfile> data) {
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
				if (context != null) {
					Toast.makeText(context, "网络出错啦", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Only the community, landlord and payer-name fields are written; rent, months, other fee,
	 * phone and code are not restored next time.
	 */
	private void saveData() {
		mCridetCityName = community_city_names.getText().toString().trim();
		mCridetCityArea = community_city_area_inputname.getText().toString()
				.trim();
		mCridetCommunityName = communityNameEdit.getText().toString()
				.toString().trim();
		mCridetLandlorName = landlordNameEdit.getText().toString().trim();
		mCridetLandlorPhone = landlordPhoneEdit.getText().toString().trim();
		mCridetLandlorBank = landlordBankEdit.getText().toString().trim();
		mCridetLandlorBankNumber = landlordBankNumber.getText().toString()
				.trim();
		mCridetSlaverName = slaverNameEdit.getText().toString().trim();

		DbUtils instance = DbUtils.getInstance();
		if (instance != null) {
			instance.putVal("mCridetCommunityName", mCridetCommunityName);
			instance.putVal("mCridetLandlorName", mCridetLandlorName);
			instance.putVal("mCridetLandlorPhone", mCridetLandlorPhone);
			instance.putVal("mCridetLandlorBank", mCridetLandlorBank);
			instance.putVal("mCridetLandlorBankNumber", mCridetLandlorBankNumber);
			instance.putVal("mCridetSlaverName", mCridetSlaverName);
		}
	}

	/**
	 * Reads back the same keys saveData writes and puts them into the matching edit boxes; values
	 * never saved come back as whatever DbUtils returns for a missing key.
	 */
	private void getData() {
		DbUtils instance = DbUtils.getInstance();

		if (instance != null) {

			mCridetCommunityName = instance.getVal(
					"mCridetCommunityName", String.class);
			mCridetLandlorName = instance.getVal(
					"mCridetLandlorName", String.class);
			mCridetLandlorPhone = instance.getVal(
					"mCridetLandlorPhone", String.class);
			mCridetLandlorBank = instance.getVal(
					"mCridetLandlorBank", String.class);
			mCridetLandlorBankNumber = instance.getVal(
					"mCridetLandlorBankNumber", String.class);
			mCridetSlaverName = instance.getVal(
					"mCridetSlaverName", String.class);

			communityNameEdit.setText(mCridetCommunityName);
			landlordNameEdit.setText(mCridetLandlorName);
			landlordPhoneEdit.setText(mCridetLandlorPhone);
			landlordBankEdit.setText(mCridetLandlorBank);
			landlordBankNumber.setText(mCridetLandlorBankNumber);
			slaverNameEdit.setText(mCridetSlaverName);
		}
	}	
	/**
	 * Back saves and closes the form; the HOME key saves but keeps the form open. Both consume the
	 * event.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			saveData();// 信息保存
			finish();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			saveData();// 信息保存
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Created on the main thread when the activity is built, so messages sent from MyThread are
	 * handled there and may update views.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// arg1 carries the seconds left; 0 re-enables the button and restores its label,
			// anything else disables it and shows the count, such as "45s".
			int time = (int) msg.arg1;
			if (time == 0) {
				yanzhengCode.setEnabled(true);
				yanzhengCode.setText("发送验证码");
				mHandler.removeCallbacks(thread);
			} else {
				yanzhengCode.setEnabled(false);
				yanzhengCode.setText(time + "s");
			}
		}
	};

	/**
	 * Sends the values 60 down to 0, one per second, so the countdown lasts about 60 seconds over
	 * 61 messages.
	 */
	class MyThread extends Thread {
		@Override
		public void run() {
			for (int i = 60; i > -1; i--) {
				Message message = new Message();
				message.arg1 = i;
				mHandler.sendMessage(message);
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 验证码倒计时线程
	 */
	private MyThread thread;

	/**
	 * Shared by the area focus listener, the area text watcher and the city pick, so every area
	 * list load ends here.
	 */
	private ListModelCallback<CountItem> regionCallback = new ListModelCallback<CountItem>() {
		@Override
		public void onSuccWithListResult(List<CountItem> data) {
			// A null list clears any earlier area pick, so the order is then sent without an area
			// id.
			if (data == null) {
				myarea_id=null;
				Toast.makeText(CridetCardPayAty.this, "没有区域", 0).show();
			} else {
				arealist = data;
				community_city_area_list_ll.setVisibility(View.VISIBLE);
				areaAdapter.setList(arealist);
				community_city_area_list.setAdapter(areaAdapter);
				community_city_area_list
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// Picking an area stores its id for the order, swaps the input for
								// a tappable label, and hides and empties the list.
								myarea_name = arealist.get(position)
										.getLocalName();
								myarea_id = arealist.get(position)
										.getRegionId();
								community_city_area_inputname
										.setVisibility(View.GONE);
								community_city_area_at_names
										.setVisibility(View.VISIBLE);
								community_city_area_at_names
										.setText(myarea_name);
								areaAdapter.setList(null);
								areaAdapter.notifyDataSetChanged();
								community_city_area_list_ll
										.setVisibility(View.GONE);
							}
						});

			}
		}

		@Override
		public void onError(String errorCode, String errorMsg) {
			LogUtils.d(errorMsg);

		}

		@Override
		public void onNetError(Throwable e) {

		}
	};

	/**
	 * Last parsed rent and month count from amountMoney; like other_mongey they keep old values
	 * when a branch skips them.
	 */
	private int rentmoneyall, nummouthall;

	private String other_mongeys;

	/**
	 * Choices for showDialog, shown in this order.
	 */
	private String[] bank = { "中国工商银行", "中国农业银行", "中国建设银行", "招商银行", "中国交通银行",
			"中信实业银行", "平安银行", "兴业银行", "中国光大银行", "中国银行", "广东发展银行", "其他银行" };

	/**
	 * Set by a click in the area list and reset to null when the area list comes back empty.
	 */
	private String myarea_id, myarea_name;
	/**
	 * Set only by a click in the city search list; isParamsCompleted requires it before an order
	 * can be sent.
	 */
	private String mycity_id;
	private String mycity_name;

	/**
	 * 租赁多少月和多少钜
	 */
	private String mouthstrall;
	/**
	 * Raw rent text from rentNumberEdit, passed as the first argument to amountMoney.
	 */
	private String mouth_moneys;

	int singleSelectedId = 0;
	String[] items = { "1个月", "3个月", "6个月", "12个月" };


}
