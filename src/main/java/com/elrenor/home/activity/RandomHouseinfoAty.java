/*
 * Lets the user edit a trade's rental terms before signing. These terms are the pay cycle, the
 * rent and the deposit that follows it, the contract start and hand-over dates, and the fee split
 * between landlord and client. Two toggles, isSelectedBaitiao and isContractToLezu, are encoded
 * together as pactType 1 to 4. setContent reads the starting values from the launching Intent,
 * binds the views and wires the clicks, then initData restores pactType and pay_type from DbUtils.
 * initData also starts lookups for identity, instalment status, credit line and pay rates, and
 * their callbacks later adjust the toggles and labels. Confirming saves through putData and
 * returns the edited values in a RESULT_OK Intent.
 */
package com.elrenor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvotec.view.wheelview.ScreenInfo;
import com.renvotec.view.wheelview.WheelMain;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.network.model.CreditLineData;
import com.elrenor.network.model.InstalmentsInfoData;
import com.elrenor.network.model.OrderUserAuthInfoHouseData;
import com.elrenor.network.model.UserProfile;
import com.elrenor.network.rpc.GetCreditLineRPCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.InstalmentRPCManager;
import com.elrenor.network.rpc.OrderUserAuthInfoRPCManager;
import com.elrenor.network.rpc.Randommanager;
import com.elrenor.network.rpc.SettingUserProfileRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
 * 随意签  房东信息编辑
 */

public class RandomHouseinfoAty extends BaseNewActivity implements
		View.OnClickListener {

	private RelativeLayout contractBack;
	private TextView cancleContract;
	private LinearLayout contractRoom;
	private RelativeLayout lezuBaitiaoAlert;
	private RelativeLayout selecteBaitiaoLayout;
	private ImageView selecteBaitiaoState;
	private TextView baitiaoText;
	private TextView baitiaoDetail;
	private TextView biaotiaoTextAdd;
	private RelativeLayout mSecurityContract;
	private ImageView mLezuSecurityState;
	private RelativeLayout addRentTime;
	private RelativeLayout startTimeSelect;
	private RelativeLayout giveHouseTimeSelect;
	private RelativeLayout reduceRentTime;
	private WheelMain wheelMain;
	private TextView rentTime;

	private TextView startTime;
	private TextView endTime;
	private TextView giveHouseTime;
	/**
	 * Set only by getInstallment's response and null until then; the null-safe "1".equals style
	 * checks in onClick tolerate that, and while it is "1", "2" or "4" the baitiao toggle cannot
	 * be turned on.
	 */
	private String mInstalmentsStatus;
	private String easilyTradeId;

	private RelativeLayout reduceRentCount;
	private EditText rentNumber;
	private RelativeLayout addRentCount;
	private LinearLayout rentEdit;
	private LinearLayout yajinEdit;
	private TextView yajinRentNumber;

	private TextView rentWay;
	private ImageView houseRentInfoOk;

	/**
	 * Rent as currently typed; 0 when the field is empty, and confirming is refused while it is 0.
	 */
	private int realRentNum;
	private RelativeLayout landlordPayFeeType;
	private TextView landlordFeeTypes;
	private RelativeLayout clientPayFeeType;
	private TextView clientFeeTypes;
	/* 租金 */
	private int rent;
	/* 定金 */
	private int depositPrice;

	/**
	 * Deposit sent back on confirm; starts as the intent's deposit_price and is then overwritten
	 * with every successfully parsed rent edit.
	 */
	private int yajinRentNum;

	/**
	 * Encodes both toggles: 1 neither, 2 isContractToLezu only, 3 both, 4 isSelectedBaitiao only;
	 * putData and the confirm branch rebuild it from the flags.
	 */
	private int pactType = 1;
	/**
	 * Pay cycle code; starts from DbUtils, and every handled getOrderUserAuthInfo response
	 * overwrites it with the code it was asked for.
	 */
	private String payType;

	// 是否完成个人信息
	private boolean isInfoCompleted = false;

	// 是否合同托管给乐租
	private boolean isContractToLezu = false;

	// 是否实名认证
	private boolean isIdentifyed = false;

	// 是否选择了白条
	private boolean isSelectedBaitiao = false;

	private String houseId;

	/**
	 * Index into both rentWaySet and rentWaySet2; addRentTime and reduceRentTime keep it within 0
	 * to 2, and it stays 0 when the stored pay_type is not one of the three codes.
	 */
	int selectedRentWay;

	/**
	 * Local labels shown until a pay-info response replaces rentWay's text with the server's name.
	 */
	String[] rentWaySet = { "季付", "半年付", "年付" };

	/**
	 * Codes at the same indexes as rentWaySet; the one at selectedRentWay is what gets stored and
	 * returned as pay_type.
	 */
	String[] rentWaySet2 = { "13", "16", "112" };
	/**
	 * Replaced by the intent's lease extra in setContent and only passed back on confirm.
	 */
	private String lease = "12";

	/**
	 * Replaced by the start_time extra; initData calls equals on it, so the caller must supply a
	 * non-null value ("" means start today).
	 */
	private String startTimeValue = "";

	/**
	 * Replaced by the room_time extra; like startTimeValue it must be non-null, with "" meaning
	 * hand over today.
	 */
	private String roomTime = "";

	/**
	 * Rent from the intent, kept as the value restored when a typed rent cannot be parsed.
	 */
	private int oriegnMoney;

	/**
	 * Comma list of fee item numbers for the landlord; PayTypeSelectAty edits it, and otherRentB
	 * is rebuilt as its complement.
	 */
	private String otherRentA = "";

	private String otherRentB = "";

	private String otherRentC = "";

	/**
	 * Last pay-info response, read right away in the same callback.
	 */
	private OrderUserAuthInfoHouseData orderUserAuthInfo;

	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		// Reads extras, then binds views before initClickListener and initData, because both of
		// those dereference the view fields.
		setContentView(R.layout.activity_house_rent_info);

		easilyTradeId = getIntent().getStringExtra("easily_trade_id");
		Log.d("easiTradeId", "传过来的随意签订单号是RandomHouseinfo = "
				+ easilyTradeId);

		houseId = getIntent().getStringExtra("house_id");
		lease = getIntent().getStringExtra("lease");
		startTimeValue = getIntent().getStringExtra("start_time");
		roomTime = getIntent().getStringExtra("room_time");
		rent = getIntent().getIntExtra("rent", 0);

		otherRentA = getIntent().getStringExtra("otherRentA");
		otherRentB = getIntent().getStringExtra("otherRentB");
		otherRentC = getIntent().getStringExtra("otherRentC");

		depositPrice = getIntent().getIntExtra("deposit_price", 0);

		// Asks for the code-13 pay info up front; initData asks again for the stored cycle, and
		// whichever response is handled last sets rentWay and payType.
		getOrderUserAuthInfo("house", 13);

		initView();
		initClickListener();
		initData();
	}

	private void initView() {

		contractBack = (RelativeLayout) findViewById(R.id.contract_back);
		cancleContract = (TextView) findViewById(R.id.cancle_contract);
		contractRoom = (LinearLayout) findViewById(R.id.contract_room);
		contractRoom.setVisibility(View.GONE);
		lezuBaitiaoAlert = (RelativeLayout) findViewById(R.id.lezu_baitiao_alert);
		selecteBaitiaoLayout = (RelativeLayout) findViewById(R.id.selecte_baitiao_layout);
		selecteBaitiaoState = (ImageView) findViewById(R.id.selecte_baitiao_state);
		baitiaoDetail = (TextView) findViewById(R.id.baitiao_detail);
		baitiaoDetail.setText(Html.fromHtml("<u>" + "《乐租白条协议》" + "</u>"));
		baitiaoText = (TextView) findViewById(R.id.baitiao_text);
		biaotiaoTextAdd = (TextView) findViewById(R.id.baitiao_text_add);

		mSecurityContract = (RelativeLayout) findViewById(R.id.rl_selecte_security_contract);
		mLezuSecurityState = (ImageView) findViewById(R.id.selecte_security_contract_state);
		addRentTime = (RelativeLayout) findViewById(R.id.add_rent_time);
		reduceRentTime = (RelativeLayout) findViewById(R.id.reduce_rent_time);
		rentTime = (TextView) findViewById(R.id.rent_time);
		startTimeSelect = (RelativeLayout) findViewById(R.id.start_time_select);
		giveHouseTimeSelect = (RelativeLayout) findViewById(R.id.give_house_time_select);
		startTime = (TextView) findViewById(R.id.start_time);
		endTime = (TextView) findViewById(R.id.end_time);
		giveHouseTime = (TextView) findViewById(R.id.give_house_time);
		rentEdit = (LinearLayout) findViewById(R.id.rent_edit);
		yajinEdit = (LinearLayout) findViewById(R.id.yajin_edit);
		rentNumber = (EditText) findViewById(R.id.rent_number);
		yajinRentNumber = (TextView) findViewById(R.id.yajin_number);
		reduceRentCount = (RelativeLayout) findViewById(R.id.reduce_rent_count);
		addRentCount = (RelativeLayout) findViewById(R.id.add_rent_count);
		rentWay = (TextView) findViewById(R.id.rent_way);
		landlordPayFeeType = (RelativeLayout) findViewById(R.id.landlord_pay_fee_type);
		landlordFeeTypes = (TextView) findViewById(R.id.landlord_fee_types);

		clientPayFeeType = (RelativeLayout) findViewById(R.id.client_pay_fee_type);
		clientFeeTypes = (TextView) findViewById(R.id.client_fee_types);
		houseRentInfoOk = (ImageView) findViewById(R.id.house_rent_info_ok);

	}

	/**
	 * Every control is routed to onClick, which dispatches on view id; the state icon and both
	 * baitiao texts share one toggle branch.
	 */
	private void initClickListener() {
		contractBack.setOnClickListener(this);
		cancleContract.setOnClickListener(this);
		reduceRentTime.setOnClickListener(this);
		addRentTime.setOnClickListener(this);
		startTimeSelect.setOnClickListener(this);
		giveHouseTimeSelect.setOnClickListener(this);
		rentEdit.setOnClickListener(this);
		yajinEdit.setOnClickListener(this);
		reduceRentCount.setOnClickListener(this);
		addRentCount.setOnClickListener(this);
		baitiaoText.setOnClickListener(this);
		baitiaoDetail.setOnClickListener(this);
		mSecurityContract.setOnClickListener(this);
		selecteBaitiaoState.setOnClickListener(this);
		landlordPayFeeType.setOnClickListener(this);
		clientPayFeeType.setOnClickListener(this);
		houseRentInfoOk.setOnClickListener(this);
		biaotiaoTextAdd.setOnClickListener(this);
	}

	// 初始化数据
	private void initData() {

		// Only isIdentifyed is set from this response.
		getUserInfo(DbUtils.getInstance().getVal("login_user_id", String.class));

		/* 链接接口判断是否分期 */
		getInstallment();
		
		creditLine();

		// 判断选择合同类型
		pactType = Integer
				.parseInt(DbUtils.getInstance().getVal("pact_type",
						String.class) == null ? "1" : DbUtils.getInstance()
						.getVal("pact_type", String.class));
		Log.d("HouseRentInfoAty", "选择合同类型 = " + pactType);
		// Restores both toggles from the stored pactType, which falls back to "1" when nothing is
		// stored; any other number leaves both flags at their initial false.
		switch (pactType) {
		case 1:
			noSelectedBaitiao();
			selectedLandordContract();
			break;
		case 2:
			noSelectedBaitiao();
			selectedLezuContract();
			break;
		case 3:
			selectedBaitiao();
			selectedLezuContract();
			break;
		case 4:
			selectedBaitiao();
			selectedLandordContract();
			break;
		default:
			break;
		}

		// A missing pay_type falls back to code "13", which is index 0.
		payType = DbUtils.getInstance().getVal("pay_type", String.class);
		Log.d("payType", "获取的支付周期类型 = " + payType);
		if (payType == null) {
			payType = "13";
		}
		// Maps the stored code to its index and requests that cycle's rate text; for example "16"
		// gives index 1.
		if (payType.equals("112")) {
			selectedRentWay = 2;
			getOrderUserAuthInfo("house", 112);
		} else if (payType.equals("16")) {
			selectedRentWay = 1;
			getOrderUserAuthInfo("house", 16);
		} else if (payType.equals("13")) {
			selectedRentWay = 0;
			getOrderUserAuthInfo("house", 13);
		}
		// Shows the local label at once; a later pay-info response replaces it with the server's
		// name.
		rentWay.setText(rentWaySet[selectedRentWay]);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());
		// Today's date as yyyy-MM-dd; also used as the hand-over default and stored as start_time
		// by putData.
		time = formatter.format(curDate);
		// With no start time given, the contract starts today and ends on the same month and day
		// one year later.
		if (startTimeValue.equals("")) {
			startTime.setText(time);

			// The deprecated Date getters use a year offset of 1900, but adding 1 before setYear
			// still moves exactly one year.
			int yearE = curDate.getYear();
			int monthE = curDate.getMonth();
			int dayE = curDate.getDate();
			Date endDate = new Date();
			endDate.setYear(yearE + 1);
			endDate.setMonth(monthE);
			endDate.setDate(dayE);
			endTime.setText(formatter.format(endDate));

		} else {
			startTime.setText(startTimeValue);// 开始时间

			// Splits the yyyy-MM-dd text and adds 1 to the year part only, keeping the month and
			// day text as given.
			String[] times = startTime.getText().toString().split("-");
			int year = Integer.parseInt(times[0]) + 1;
			endTime.setText(year + "-" + times[1] + "-" + times[2]);

		}

		if (roomTime.equals("")) {
			giveHouseTime.setText(time);
		} else {
			giveHouseTime.setText(roomTime);
		}

		// Rent, deposit and the fallback rent all start from the intent values.
		realRentNum = rent;
		yajinRentNum = depositPrice;
		oriegnMoney = rent;
		rentNumber.setText("" + rent);

		yajinRentNumber.setText("" + depositPrice);

		rentNumber.addTextChangedListener(new TextWatcher() {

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
				// An empty field counts as no rent rather than as an error.
				if (!TextUtils.isEmpty(rentNumber.getText())) {
					try {

						// Non-digits, or a value above Integer.MAX_VALUE such as 3000000000, throw
						// here and fall into the catch.
						realRentNum = Integer.parseInt(rentNumber.getText()
								.toString());

						// The deposit always follows the rent, one month's worth.
						yajinRentNum = realRentNum;
						yajinRentNumber.setText(yajinRentNum + "");
					} catch (Exception e) {
						// Duration 1 is Toast.LENGTH_LONG.
						Toast.makeText(getApplicationContext(),
								"输入的数字超出正常范围，\n请重新输入！", 1).show();
						// setText fires this watcher again, and that pass parses oriegnMoney
						// successfully and sets both fields once more.
						rentNumber.setText("" + oriegnMoney);
						yajinRentNumber.setText("" + oriegnMoney);
						realRentNum = oriegnMoney;
						yajinRentNum = realRentNum;
					}
				} else {
					// The deposit label is cleared, but yajinRentNum keeps its last value.
					realRentNum = 0;
					yajinRentNumber.setText("");
				}

			}
		});

		landlordFeeTypes.setText(otherRentA);
		clientFeeTypes.setText(otherRentB);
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
		case R.id.contract_back:
			// Saves the state but sets no result, so the caller does not get RESULT_OK.
			putData();
			finish();
			break;

		case R.id.cancle_contract:
			// Status "4" is what this screen sends for a cancelled trade. The toast and navigation
			// run once the server confirms the change.
			updateTrade(easilyTradeId, 4 + "");
			break;

		case R.id.baitiao_detail:
			// Opens the agreement page in ProtocolDetailAty through the protocol extra.
			Intent intent4 = new Intent(context, ProtocolDetailAty.class);
			intent4.putExtra("protocol",
					"http://api.rental.example//app_h5/staticPage/lousProtocol.html");
			startActivity(intent4);
			break;

		case R.id.rent_edit:
			rentNumber.setFocusable(true);
			break;
			
		case R.id.start_time_select:
			timeSelectDialog("合同起始时间", startTime);
			break;
		case R.id.give_house_time_select:
			timeSelectDialog("房东交房日期", giveHouseTime);
			break;

		case R.id.reduce_rent_count:
			reduceRentTime();
			break;
		case R.id.add_rent_count:
			addRentTime();
			break;

		case R.id.selecte_baitiao_state:
		case R.id.baitiao_text:
		case R.id.baitiao_text_add:
			// Turning the toggle on is refused while the instalment status is one of the blocked
			// codes; turning it off is always allowed.
			if (!isSelectedBaitiao) {
				// 有未处理的分期或白条时不能选择白条
				if ("1".equals(mInstalmentsStatus)
						|| "2".equals(mInstalmentsStatus)
						|| "4".equals(mInstalmentsStatus)) {
					final String content = "您有未为处理的分期或白条,暂不能选择白条。";
					baitiaoDialog(content);
					return;
				}
				// Re-requests the pay info for the current index so biaotiaoTextAdd shows the rate
				// for the chosen cycle.
				selectedBaitiao();
				if (selectedRentWay == 0) {
					getOrderUserAuthInfo("house", 13);

				} else if (selectedRentWay == 1) {
					getOrderUserAuthInfo("house", 16);
				} else if (selectedRentWay == 2) {
					getOrderUserAuthInfo("house", 112);
				}
				// Duration 0 is Toast.LENGTH_SHORT.
				Toast.makeText(this, "您选择了乐租白条!", 0).show();
			} else if (isSelectedBaitiao) {
				Toast.makeText(this, "您取消了乐租白条!", 0).show();
				noSelectedBaitiao();
			}
			break;
		case R.id.rl_selecte_security_contract:
			// When off, the dialog lets the user choose either side; when on, one tap switches
			// back to the landlord without asking.
			if (!isContractToLezu) {
				final String content = "押金由平台托管安全有保障，直接交付房东无法享受乐租保障和先行赔付。";
				contractTypeDialog(content);
			} else if (isContractToLezu) {
				selectedLandordContract();
			}
			break;
		case R.id.landlord_pay_fee_type:
			Intent intent1 = new Intent(getApplicationContext(),
					PayTypeSelectAty.class);
			intent1.putExtra("otherRentA", otherRentA);
			intent1.putExtra("otherRentC", otherRentC);
			// Request code 1; the returned lists are handled in onActivityResult.
			startActivityForResult(intent1, 1);
			break;
		case R.id.client_pay_fee_type:
			// Started without a result, so nothing here changes from that screen.
			Intent intent2 = new Intent(getApplicationContext(),
					LookPayTypeActivity.class);
			intent2.putExtra("otherRentB", otherRentB);
			intent2.putExtra("otherRentC", otherRentC);
			startActivity(intent2);
			break;

		case R.id.house_rent_info_ok:
			// Rent must be non-zero, so an empty or 0 field blocks returning.
			if (realRentNum == 0) {
				Toast.makeText(this, "请填写租金", 0).show();
				return;
			}
			Intent intent = new Intent(this, RandomSignedAty.class);
			Bundle bundle = new Bundle();
			bundle.putString("house_id", houseId);
			bundle.putString("lease", lease);
			// Sends the code at the selected index, for example index 2 sends "112".
			bundle.putString("pay_type", "" + rentWaySet2[selectedRentWay]);
			bundle.putString("start_time", startTime.getText().toString());
			bundle.putString("room_time", giveHouseTime.getText().toString());
			bundle.putInt("rent", realRentNum);
			Log.d("----payType--2", "---编辑好的数据，回传"
					+ rentWaySet2[selectedRentWay]);

			// Rebuilds pactType from the two flags with the same mapping as putData.
			if (!isSelectedBaitiao && !isContractToLezu)
				pactType = 1;
			else if (!isSelectedBaitiao && isContractToLezu)
				pactType = 2;
			else if (isSelectedBaitiao && isContractToLezu)
				pactType = 3;
			else if (isSelectedBaitiao && !isContractToLezu)
				pactType = 4;

			bundle.putInt("pact_type", pactType);
			bundle.putInt("deposit_price", yajinRentNum);

			bundle.putString("otherRentA", otherRentA);
			bundle.putString("otherRentB", otherRentB);
			bundle.putString("otherRentC", otherRentC);

			intent.putExtras(bundle);
			putData();
			// Runs after putData, so the stored pay_type ends as the selected index's code rather
			// than the payType that putData wrote.
			DbUtils.getInstance().putVal("pay_type",
					"" + rentWaySet2[selectedRentWay]);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Any RESULT_OK is treated as the fee selection, since only PayTypeSelectAty is started
		// for a result here.
		if (resultCode == Activity.RESULT_OK) {
			otherRentA = data.getExtras().getString("otherRentA");
			otherRentC = data.getExtras().getString("otherRentC");
			landlordFeeTypes.setText(otherRentA);
			String otherRentClient = "";
			// An empty landlord list gives the client every item from 1 to 13.
			if (otherRentA.equals("")) {
				otherRentA = "";
				otherRentClient = "1,2,3,4,5,6,7,8,9,10,11,12,13,";
			} else {
				String[] arrA = otherRentA.split(",");

				// Builds the complement of the landlord's items over 1 to 13. For "2,5", i=2 and
				// i=5 break on a match and every other i reaches the last index and is appended,
				// giving "1,3,4,6,...,13,". A non-numeric entry throws NumberFormatException.
				for (int i = 1; i <= 13; i++) {
					for (int j = 0; j < arrA.length; j++) {
						if (i == Integer.parseInt(arrA[j])) {
							break;
						}
						if (j == arrA.length - 1) {
							otherRentClient += i + ",";
						}
					}
				}
			}

			// Drops the trailing comma before showing and storing the client list; an empty list
			// clears both.
			if (!otherRentClient.equals("")) {
				clientFeeTypes.setText(otherRentClient.substring(0,
						otherRentClient.length() - 1));
				otherRentB = clientFeeTypes.getText().toString();
			} else {
				clientFeeTypes.setText("");
				otherRentB = "";
			}

		}

	}

	// 获取用户信息
	private void getUserInfo(String userId) {
		new SettingUserProfileRPCManager(context).myInfo(userId,
				new ICallback<UserProfile>() {

					@Override
					public void onSuccWithListResult(List<UserProfile> data) {

					}

					@Override
					public void onSucc(UserProfile data) {
						// An is_name of 1 counts as identified; any other value clears the flag.
						if (data.getIs_name() == 1) {
							isIdentifyed = true;

						} else {
							isIdentifyed = false;
						}
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(context, "网络出错啦", 0).show();
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(context, errorMsg, 0).show();
					}
				});
	}

	public void timeSelectDialog(String dialogType, final TextView showView) {
		LayoutInflater inflater = LayoutInflater.from(this);
		final View timepickerview = inflater.inflate(R.layout.timepicker, null);
		ScreenInfo screenInfo = new ScreenInfo(this);
		Calendar c = Calendar.getInstance();
		int yearNow = c.get(Calendar.YEAR);
		// The wheel offers years from now to now+20, and it always opens on today's date, whatever
		// the view currently shows.
		wheelMain = new WheelMain(timepickerview, yearNow, yearNow + 20);
		wheelMain.screenheight = screenInfo.getHeight();

		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		wheelMain.initDateTimePicker(year, month, day);
		MyAlertDialog dialog6 = new MyAlertDialog(this).builder()
				.setTitle(dialogType).setView(timepickerview)
				.setNegativeButton("取消", new OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});

		dialog6.setPositiveButton("保存", new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Saving the start date also sets the end date one year later. This follows the
				// same rule as initData. The hand-over date leaves both alone.
				showView.setText(wheelMain.getTime());
				// Compares references, so only the start-date view drives the end date.
				if (showView == startTime) {
					startTime.setText(wheelMain.getTime());
					String[] times = startTime.getText().toString().split("-");
					int year = Integer.parseInt(times[0]) + 1;
					endTime.setText(year + "-" + times[1] + "-" + times[2]);
				}

			}
		});
		dialog6.show();
	}

	// 减少切换租金方式
	private void reduceRentTime() {
		// Does nothing at index 0; otherwise steps down, requests the new cycle's rate text and
		// shows the local label until the response arrives.
		if (selectedRentWay > 0) {
			selectedRentWay--;
			if (selectedRentWay == 0) {
				getOrderUserAuthInfo("house", 13);
			} else if (selectedRentWay == 1) {
				getOrderUserAuthInfo("house", 16);
			} else {
				getOrderUserAuthInfo("house", 112);
			}
			rentWay.setText(rentWaySet[selectedRentWay]);
		}

	}

	// 增加切换租金方式
	private void addRentTime() {
		// 判断切换的范围不能大于rentWaySet2的长度 避免出现异常退出
		if (selectedRentWay < 2) {
			// Steps up to at most index 2 and then behaves like reduceRentTime.
			selectedRentWay++;
			if (selectedRentWay == 0) {
				getOrderUserAuthInfo("house", 13);
			} else if (selectedRentWay == 1) {
				getOrderUserAuthInfo("house", 16);
			} else {
				getOrderUserAuthInfo("house", 112);
			}
			rentWay.setText(rentWaySet[selectedRentWay]);
		}
	}

	// 选择白条
	private void selectedBaitiao() {
		// The icon's selected state is kept in step with the flag, which pactType is built from.
		selecteBaitiaoState.setSelected(true);
		isSelectedBaitiao = true;
	}

	// 取消白条
	private void noSelectedBaitiao() {
		selecteBaitiaoState.setSelected(false);
		isSelectedBaitiao = false;
	}

	// 选择合同托管给乐租
	private void selectedLezuContract() {
		// The icon's selected state is kept in step with isContractToLezu.
		mLezuSecurityState.setSelected(true);
		isContractToLezu = true;
	}

	// 选择合同托管给房东
	private void selectedLandordContract() {
		mLezuSecurityState.setSelected(false);
		isContractToLezu = false;
	}

	// 显示信誉白条
	private void showBaitiao() {
		lezuBaitiaoAlert.setVisibility(View.VISIBLE);
		selecteBaitiaoLayout.setVisibility(View.VISIBLE);
		selecteBaitiaoState.setFocusable(true);
		baitiaoText.setTextColor(getResources().getColor(
				R.color.text_color_black));
		baitiaoText.setFocusable(true);
	}

	// 隐藏信誉白条
	private void hideBaitiao() {
		lezuBaitiaoAlert.setVisibility(View.GONE);
		selecteBaitiaoLayout.setVisibility(View.GONE);
	}

	// 变灰显示信誉白条
	private void grayBaitiao() {
		selecteBaitiaoState.setSelected(false);
		selecteBaitiaoState.setFocusable(false);
		baitiaoText.setTextColor(getResources().getColor(
				R.color.contract_text_gray));
		baitiaoText.setFocusable(false);
		isSelectedBaitiao = false;
	}

	private String time;

	private void contractTypeDialog(String content) {

		// "支付房东" keeps the deposit with the landlord and the positive button sets
		// isContractToLezu; either choice updates the icon too.
		MyAlertDialog dialog6 = new MyAlertDialog(this).builder().setTitle("乐租提示")
				.setMsg(content).setNegativeButton("支付房东", new OnClickListener() {

					@Override
					public void onClick(View v) {
						selectedLandordContract();
					}
				});

		dialog6.setPositiveButton("押金放给平台", new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectedLezuContract();
			}
		});
		dialog6.show();
	}

	public void putData() {
		// Same flag-to-pactType mapping as the confirm branch.
		if (!isSelectedBaitiao && !isContractToLezu)
			pactType = 1;
		else if (!isSelectedBaitiao && isContractToLezu)
			pactType = 2;
		else if (isSelectedBaitiao && isContractToLezu)
			pactType = 3;
		else if (isSelectedBaitiao && !isContractToLezu)
			pactType = 4;

		DbUtils.getInstance().putVal("pay_type",
				rentWaySet2[selectedRentWay] + "");

		DbUtils.getInstance().putVal("pact_type", pactType + "");

		// This second write replaces the code written just above, so after putData alone pay_type
		// holds payType from initData or the last handled pay-info response.
		DbUtils.getInstance().putVal("pay_type", payType);

		// Stores time, today's date from initData, under start_time.
		DbUtils.getInstance().putVal("start_time", time);

		DbUtils.getInstance().putVal("otherRentA", otherRentA);
		DbUtils.getInstance().putVal("otherRentB", otherRentB);
		// Stores the raw trimmed text, which may be empty.
		DbUtils.getInstance().putVal("rent",
				rentNumber.getText().toString().trim());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back and home both save and close, and returning true keeps the default handling from
		// running.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			putData();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void baitiaoDialog(String content) {
		// Information only; the button's listener does nothing.
		MyAlertDialog dialog1 = new MyAlertDialog(this).builder()
				.setTitle("乐租提示").setMsg(content).setNegativeButton("知道了", new OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				});
		dialog1.show();

	}

	private void updateTrade(String easilyTradeId2, String status) {
		// Only a successful response shows the toast, opens ClientAty and closes this screen; on
		// errors the user stays here with a message.
		new Randommanager(this).getRandomUpdateTrade(easilyTradeId2, status,
				new ICallback<Object>() {

					@Override
					public void onSuccWithListResult(List data) {

					}

					@Override
					public void onSucc(Object data) {
						Toast.makeText(RandomHouseinfoAty.this, "取消成功", 0).show();
						startActivity(new Intent(RandomHouseinfoAty.this, ClientAty.class));
						finish();
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(RandomHouseinfoAty.this, "网络出错啦", 0).show();
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(RandomHouseinfoAty.this, errorMsg, 0).show();
					}
				});

	}

	// 查看是否可以分期
	public void getInstallment() {
		new InstalmentRPCManager(this)
				.getInstalmentsInfoManager(new ICallback<InstalmentsInfoData>() {

					@Override
					public void onSuccWithListResult(
							List<InstalmentsInfoData> data) {

					}

					@Override
					public void onSucc(InstalmentsInfoData data) {
						// Logs the base info, then applies the instalment status to the baitiao
						// toggle.
						Log.e("--fenqi--", data.getBaseInfo() + "");
						if (data != null && !data.equals("[]")) {
							if (data != null) {
								if (data != null
										&& data.getBaseInfo() != null
										&& data.getBaseInfo().get(0) != null) {
									if (data.getBaseInfo().get(0)
											.getInstalments_status() == null) {
										// A null status becomes "" so the equals checks below
										// cannot fail on null.
										mInstalmentsStatus = "";
									} else {
										mInstalmentsStatus = data.getBaseInfo()
												.get(0).getInstalments_status();
									}
									/* 配合白条判断重新给值 */
									pactType = Integer
											.parseInt(DbUtils
													.getInstance()
													.getVal("pact_type",
															String.class) == null ? "1"
													: DbUtils.getInstance()
															.getVal(
																	"pact_type",
																	String.class));

									// pact_type is re-read from DbUtils first. A blocked status
									// forces the toggle off; otherwise pactType 3 or 4 turns it on
									// and 1 or 2 turns it off, and isContractToLezu is never
									// changed here.
									if (mInstalmentsStatus.equals("1")
											|| mInstalmentsStatus.equals("2")
											|| mInstalmentsStatus.equals("4")) {
										noSelectedBaitiao();
									} else {
										if (pactType == 1 || pactType == 2) {
											Log.d("HouseRentInfoAty",
													"分期判断 1 2 非白条");
											noSelectedBaitiao();
										} else if (pactType == 3
												|| pactType == 4) {
											Log.d("HouseRentInfoAty",
													"分期判断 3 4 白条");
											selectedBaitiao();
										}
									}

								}
							}
						}
					}

					@Override
					public void onNetError(Throwable e) {

					}

					@Override
					public void onError(String errorCode, String errorMsg) {

					}
				});

	}

	// 获取租金方式
	private void getOrderUserAuthInfo(String string, final int i) {
		// The string is passed through as the request's first argument; i picks the entries to
		// read. 13 uses pay_rate index 1 and pay_type index 0, 16 uses 3 and 1, and 112 uses 4 and
		// 2. Any other i only keeps the data.
		new OrderUserAuthInfoRPCManager(this).getOrderUserAuthInfo(string,
				new ICallback<OrderUserAuthInfoHouseData>() {

					@Override
					public void onSuccWithListResult(
							List<OrderUserAuthInfoHouseData> data) {

					}

					@Override
					public void onSucc(OrderUserAuthInfoHouseData data) {
						if (data != null) {
							orderUserAuthInfo = data;
							switch (i) {
							case 13:
								if (orderUserAuthInfo.getPay_rate().get(1)
										.getRate() != null) {
									// Appends the rate and the closing bracket of the label text;
									// a null rate leaves the previous text.
									biaotiaoTextAdd.setText("季付"
											+ orderUserAuthInfo.getPay_rate()
													.get(1).getRate() + "手续费）");
								}
								rentWay.setText(orderUserAuthInfo.getPay_type()
										.get(0).getName());
								payType = "13";
								break;
							case 16:
								if (orderUserAuthInfo.getPay_rate().get(3)
										.getRate() != null) {
									biaotiaoTextAdd.setText("半年付"
											+ orderUserAuthInfo.getPay_rate()
													.get(3).getRate() + "手续费）");
								}
								rentWay.setText(orderUserAuthInfo.getPay_type()
										.get(1).getName());
								payType = "16";
								break;
							case 112:
								if (orderUserAuthInfo.getPay_rate().get(4)
										.getRate() != null) {
									biaotiaoTextAdd.setText("年付"
											+ orderUserAuthInfo.getPay_rate()
													.get(4).getRate() + "手续费）");
								}
								rentWay.setText(orderUserAuthInfo.getPay_type()
										.get(2).getName());
								payType = "112";
								break;

							default:
								break;
							}
						}

					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(RandomHouseinfoAty.this, "网络错误，请检查网络！", 0)
								.show();
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(RandomHouseinfoAty.this, errorMsg, 0)
								.show();
					}
				});

	}

	private void creditLine(){
		// Both query arguments are null; only the success path changes the UI.
		new GetCreditLineRPCManager(context).getCreditLine(null, null, new SingleModelCallback<CreditLineData>() {

			@Override
			public void onSucc(CreditLineData data) {
				if(data!=null){
					com.esotericsoftware.minlog.Log.debug("data", "返回的金额 = " + data.getCredit_line());
					// A positive or other non-zero, non -1 amount is shown in the label, -1 shows
					// the label without an amount, and 0 leaves the layout's text.
					if(data.getCredit_line()!=0 && data.getCredit_line()!=-1){						
					baitiaoText.setText("乐租白条（可用额度为" +data.getCredit_line()+"/年，勾选立即使用");	
					}else if(data.getCredit_line()==-1){
					baitiaoText.setText("乐租白条（勾选立即使用");	
					}
				}
			}

			@Override
			public void onError(String errorCode, String errorMsg) {

			}

			@Override
			public void onNetError(Throwable e) {

			}
		});

	}
}
