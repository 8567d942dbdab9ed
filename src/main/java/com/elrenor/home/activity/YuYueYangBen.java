/*
 * Shows a house rental contract, either as native text views filled from HTML snippets or as a web
 * page, and can email the contract. setContent reads mode flags and house fields from the
 * launching intent, builds the fixed clause texts, binds the views, then fills the variable
 * fields. With an order id those fields come from a server order; without one they come from the
 * local key-value store. Both paths end in setData, which picks the numbered articles by contract
 * type code and writes every clause. An "only" or "double" flag opens a dialog asking for one or
 * two email addresses, and a "show" flag swaps the text for a signing web page.
 */
package com.elrenor.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.util.FileUtil;
import com.elrenor.network.model.CreatePactModel;
import com.elrenor.network.model.OrderDetailData;
import com.elrenor.network.rpc.BorrowContractRPCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.OrderDetailRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.List;

/**
 * All setup happens in setContent; setupView and setModel are empty overrides.
 */
public class YuYueYangBen extends BaseNewActivity {

	/**
	 * Root view inflated in setContent; the web view and return button are looked up on it, while
	 * initView searches the activity content, which is this same view once setContentView has run.
	 */
	private View mYangBen;
	/**
	 * Article containers whose visibility setData switches by contract type: chapter and thirteen
	 * are hidden for type 1, fourteen for types 1 and 2, and twelve for type 4.
	 */
	private LinearLayout agreement_eleven_ll, agreement_twelve_ll,
			agreement_chpter_ll, agreement_thirteen_ll,agreement_fourteen_ll;
	/**
	 * Bound in initView and written by setData through Html.fromHtml, so the strings put into them
	 * carry entities such as &nbsp plus underline and line-break tags.
	 */
	private TextView agreement_person, agreement_eleven_title, agreement_eleven_tx,
			agreement_twelve_tx, agreement_nine_title, agreement_ten_title,
			agreement_twelve_title, agreement_jia_name, agreement_yi_num,
			agreement_yi_name, agreement_jia_number, agreement_lezu_pro,
			agreement_one_first, agreement_one_two, agreement_two_time,
			agreement_three_money, agreement_four, agreement_five_tx,
			agreement_six_tx, agreement_seven_tx, agreement_eight_tx,
			agreement_new_one_first, agreement_new_two_time,
			agreement_info_tx, agreement_jia_tx, agreement_yi_tx,
			agreement_business_licence, agreement_telephone,
			agreement_number, agreement_thirteen_title, agreement_thirteen_tx,
			agreement_fourteen_title,agreement_fourteen_tx;
	private RelativeLayout btn_return;
	private RelativeLayout mBulletin;
	private ScrollView mScrollview;
	private TextView mSignature;
	private WebView mWebView;
	/**
	 * When non-empty, the contract is filled from the server. The order id is also passed to the
	 * signing page and put into the two-address email message.
	 */
	private String order_id;
	/**
	 * houseSize and housetype start from the intent, and the server values replace them in the
	 * order path.
	 */
	private String houseId, houseSize, housetype;
	/**
	 * Party, house, term and agent values, filled by getOrderDetail or getDbdata. setData replaces
	 * each null or empty value with "" or a default before concatenating, because Java string
	 * concatenation would otherwise print the word null into the contract.
	 */
	private String masterName, masterIdCard, slaverName, slaverIdCard,
			houseAddressValue, houseNumberValue, paystyleNumber,
			createyear, createmouth, createrent, createallrent, otherdata,
			houseBelongValue, jiaagent, jiaagentmob, yiagent, yiagentphone,
			jiaagenttime, yiagenttime;
	private String yeart = "", moutht = "", datat = "";
	/**
	 * 租期
	 */
	private String lease = "12";

	/**
	 * startTime is only filled from the local store. In that path setData derives endTime from it,
	 * while the order path takes endTime directly from the server.
	 */
	private String startTime = "", roomTime = "", endTime = "";

	private String paystyle = "";

	/**
	 * 其他费用
	 */
	private String otherRentA, otherRentB, otherRentC;

	private String license, person, phonenumber;
	private String new_one, new_second;
	private String agreement_introduce, agreement_introduce_second;
	private String agreement_one_one, agreement_one_second, agreement_two,
			agreement_five, agreement_six, agreement_seven, agreement_eight,
			agreement_ten_common;
	private String agreement_eleven_title_lezu, agreement_eleven_title_lezusm;
	private String agreement_info, agreement_infother, agreement_four_about,
			rentmonery, payandcash;// 付款方式
	private String houseRent;// 房租
	private String payType;// 付款方式
	private String pactType;// 合同类型
	private String depositType;// 押金托管标志
	private OrderDetailData orderDetail;
	private String agreement_dispute_lezu, agreement_dispute_lezu_sm,
			agreement_dispute;// 合同纠纷处理
	/**
	 * Holds the email dialog despite its name. The create methods assign it themselves and return
	 * it, and the down button reopens the same instance.
	 */
	private Dialog loadingDialog;
	private String agreement_jiainfo, agreement_yiinfo;// 甲乙方信息
	private String agreement_eleven_fenqi, agreement_eleven_fenqi_shengm,
			agreement_twelve_intruct,
			agreement_eleven_fenqi_content, agreement_twelve_zy;
	private String agreement_thirteen_title_other, agreement_twelve_other,
			agreement_fourteen_title_con, agreement_thirteen_title_con;
	private View view, doubleview;
	private TextView cancleButton, okButton;
	private TextView down;
	private int i = 0;
	/**
	 * Rent multiplied by the months the pay scheme collects up front. A value of 0 means no rent
	 * was known, and the contract then shows a blank total.
	 */
	private int Allpay;
	/**
	 * Intent flags compared with the literals "only", "double" and "show". A null or any other
	 * value turns that feature off.
	 */
	private String only, doubles;
	private String shows;
	/**
	 * Both receive the server start time, but only ord_startTimealred is printed in article two.
	 */
	private String ord_startTime;
	/**
	 * Filled only from the local store; setData blanks them when missing.
	 */
	private String slaverMobile,masterMobile;
	private String ord_startTimealred;

	@Override
	public void setupView() {
	}

	@Override
	public void setContent() {
		// Inflated without a parent and then made the content view, so the plain findViewById
		// calls in initView resolve against it.
		mYangBen = LayoutInflater.from(context).inflate(R.layout.yang_ben, null);
		setContentView(mYangBen);
		houseId = getIntent().getStringExtra("house_id");
		houseSize = getIntent().getStringExtra("houseSize");
		housetype = getIntent().getStringExtra("housetype");
		order_id = getIntent().getStringExtra("order_id");
		only = getIntent().getStringExtra("only");
		doubles = getIntent().getStringExtra("double");
		shows = getIntent().getStringExtra("showbulletin");
		// Order matters here. setData passes the fixed texts from StringData to Html.fromHtml and
		// writes into views bound by initView, and getDbdata calls setData synchronously, so both
		// steps must come first.
		StringData();
		initView();
		// With an order id the fill is asynchronous and happens in the RPC success callback;
		// otherwise it happens immediately from the store.
		if (!TextUtils.isEmpty(order_id)) {
			getOrderDetail(order_id, "get");
		} else {
			getDbdata();
		}
		// "only" wins when both flags are present. The dialog is shown at once, and the down
		// button is made visible so it can be reopened.
		if (only!=null && only.equals("only")) {
			down.setVisibility(View.VISIBLE);
			loadingDialog = createDialogSingle(this);
			loadingDialog.show();
		} else if (doubles!=null && doubles.equals("double")) {
			down.setVisibility(View.VISIBLE);
			loadingDialog = createDialogDouble(this);
			loadingDialog.show();
		}
		mWebView = (WebView) mYangBen.findViewById(R.id.web_view_yangben);
		// In signing mode the native scroll view is hidden and the web view shown. Otherwise a
		// blank sample contract page is loaded, with no visibility change made here.
		if (shows!=null && shows.equals("show")) {
			// 最终签约协议
			mScrollview.setVisibility(View.GONE);
			mWebView.setVisibility(View.VISIBLE);
			String uuid = LezuApplication.getInstance().getChannelid();
			String version = "1.0.1";
			String clientType = "4";
			String currentTime = "";
			// Identity values come from the local store under the login keys and are appended as
			// query values.
			String userId = DbUtils.getInstance().getVal("login_user_id",
					String.class);
			String accesstoken = DbUtils.getInstance().getVal(
					"login_accesstoken", String.class);
			// The query carries the channel id, a fixed client version and client type code, an
			// empty current time, the user id, the access token and the order id.
			String compactsign = "http://api.anjubao.example//app_h5/house/sign_new.html?uuid="
					+ uuid
					+ "&version="
					+ version
					+ "&clientType="
					+ clientType
					+ "&currentTime="
					+ currentTime
					+ "&userId="
					+ userId
					+ "&accesstoken="
					+ accesstoken + "&order_id=" + order_id;
			mWebView.loadUrl(compactsign);
		} else {
			// 合同样本
			mWebView.loadUrl("http://api.anjubao.example//app_h5/house_detail/empty_contract.html");
		}
		btn_return = (RelativeLayout) mYangBen.findViewById(R.id.yangben_return);
		btn_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				YuYueYangBen.this.finish();
			}
		});
		// These listeners only re-show the dialog built above rather than creating a new one, so
		// text typed into its fields stays between openings.
		if (only!=null && only.equals("only")) {
			down.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (loadingDialog != null) {
						loadingDialog.show();
					}
				}
			});
		} else if (doubles!=null && doubles.equals("double")) {
			down.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (loadingDialog != null) {
						loadingDialog.show();
					}
				}
			});
		}
	}

	@Override
	public void setModel() {
	}

	/**
	 * 从网络获取信息
	 * 
	 * @param order_id
	 * @param type
	 */
	private void getOrderDetail(String order_id, String type) {
		// Called with type "get" from setContent. On success it copies the order fields and calls
		// setData. A null result, an error or a network failure does nothing, so the contract
		// texts stay as the layout defines them.
		OrderDetailRPCManager rc = new OrderDetailRPCManager(
				YuYueYangBen.this.context);
		rc.getOrderDetailAgument(order_id, type,
				new SingleModelCallback<CreatePactModel>() {

					@Override
					public void onSucc(CreatePactModel data) {
						if (data != null) {
							masterName = data.getMasterName();
							masterIdCard = data.getMasterIdCard();
							slaverName = data.getSlaverName();
							slaverIdCard = data.getSlaverIdCard();

							houseAddressValue = data.getAddress();
							// The numeric size is turned into text, and housetype is overwritten
							// with the amount value as returned.
							houseSize = String.valueOf(data.getSize());
							housetype = data.getAmount();
							houseNumberValue = data.getHouse_number();
							houseBelongValue = data.getHouse_ower();

							// 合同开始时间
							ord_startTime = data.getStartTime();
							ord_startTimealred = data.getStartTime();
							// 合同结束时间
							endTime = data.getEndTime();
							// 押金、租期其他
							createyear = data.getYear();
							createmouth = data.getMonth();
							// Deposit and total come as finished strings. setData prints them
							// right after houseRent and rentmonery, which stay blank in this path,
							// so only these values show.
							createrent = data.getDepositRrice();
							createallrent = data.getAllrent();

							// 付款方式
							paystyleNumber = data.getPayType();
							// 费用自动填写
							otherdata = data.getPayDateRent();
							// 其他费用
							otherRentA = data.getOtherRentA();
							otherRentB = data.getOtherRentB();
							otherRentC = data.getOtherRentC();
							jiaagent = data.getAagency();
							jiaagentmob = data.getAmobile();
							yiagent = data.getBagency();
							yiagentphone = data.getBmobile();
							jiaagenttime = data.getAtime();
							yiagenttime = data.getBtime();
							setData();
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

	/**
	 * Builds the one-address dialog on a transparent background, stores it in loadingDialog and
	 * returns it. Touching outside does not close it; the cancel button dismisses it.
	 */
	public Dialog createDialogSingle(Context context) {
		view = LayoutInflater.from(context).inflate(R.layout.item_only_email,
				null);
		loadingDialog = new Dialog(context, R.style.defind_dialog);
		loadingDialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		loadingDialog.setContentView(view);
		loadingDialog.setCanceledOnTouchOutside(false);
		cancleButton = (TextView) view.findViewById(R.id.cancle_button);
		okButton = (TextView) view.findViewById(R.id.ok_button);
		final EditText editTextemaile = (EditText) view
				.findViewById(R.id.input__email);
		cancleButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadingDialog.dismiss();
			}
		});
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Trimmed input is checked with FileUtil.checkEmail. On failure a toast asks for a
				// valid address and the dialog stays open.
				String tmpEmail = editTextemaile.getText().toString().trim();
				if (FileUtil.checkEmail(tmpEmail)) {
					sendEmails(tmpEmail);
				} else {
					Toast.makeText(YuYueYangBen.this, "邮箱不合法，请重新输入",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		return loadingDialog;

	}

	/**
	 * Sends the given message to one address through BorrowContractRPCManager.sendEmails. The
	 * error and network callbacks are empty, so a failed send shows nothing to the user.
	 */
	public void sendDoubleEmails(String email, String message) {
		BorrowContractRPCManager rpcManager = new BorrowContractRPCManager(this);
		rpcManager.sendEmails(email, message,
				new ICallback<String>() {

					@Override
					public void onSucc(String result) {
						i++;
						if (i == 1) {
							i = 0;
							YuYueYangBen.this.finish();
						}
					}

					@Override
					public void onSuccWithListResult(List<String> result) {
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
					}

					@Override
					public void onNetError(Throwable e) {
					}
				});
	}

	/**
	 * Sends to the single address with sendBlankEmail, which takes no order data. On success it
	 * shows a toast, logs the result and closes the activity. On failure the callbacks do nothing
	 * and the activity stays open.
	 */
	public void sendEmails(String email) {
		BorrowContractRPCManager rpcManager = new BorrowContractRPCManager(
				YuYueYangBen.this);
		rpcManager.sendBlankEmail(email,
				new ICallback<String>() {

					@Override
					public void onSucc(String result) {
						Toast.makeText(YuYueYangBen.this, "发送成功",
								Toast.LENGTH_SHORT).show();
						Log.e("only", result.toString());
						YuYueYangBen.this.finish();
					}

					@Override
					public void onSuccWithListResult(List<String> result) {
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
					}

					@Override
					public void onNetError(Throwable e) {
					}
				});
	}

	/**
	 * Builds the two-address dialog the same way as the single one, with one input each for the
	 * client and the landlord.
	 */
	public Dialog createDialogDouble(Context context) {
		doubleview = LayoutInflater.from(context).inflate(
				R.layout.item_double_email, null);
		loadingDialog = new Dialog(context, R.style.defind_dialog);
		loadingDialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		loadingDialog.setContentView(doubleview);
		loadingDialog.setCanceledOnTouchOutside(false);
		TextView talkBtexit = (TextView) doubleview.findViewById(R.id.cancle_button);
		TextView ok_button = (TextView) doubleview.findViewById(R.id.ok_button);
		final EditText inputClient = (EditText) doubleview
				.findViewById(R.id.input_client_email);
		final EditText inputLandord = (EditText) doubleview
				.findViewById(R.id.input_landord_email);
		talkBtexit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadingDialog.dismiss();
			}
		});
		ok_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The same message, "BJHT" followed by the order id, goes to both addresses.
				String id = "BJHT" + order_id;
				String message = id + "";
				String client = inputClient.getText().toString().trim();
				String landord = inputLandord.getText().toString().trim();
				// Both addresses must pass validation; if either fails, nothing is sent.
				if (FileUtil.checkEmail(client) && FileUtil.checkEmail(landord)) {
					// Two independent requests are issued back to back without waiting for the
					// first to finish.
					sendDoubleEmails(client, message);
					sendDoubleEmails(landord, message);
				} else {
					Toast.makeText(YuYueYangBen.this, "邮箱不合法，请重新输入",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		return loadingDialog;
	}

	/**
	 * 获取信息
	 */
	private void getDbdata() {
		// Reads the contract values kept in the local store. Any missing value is blanked or
		// defaulted later by setData.
		slaverMobile = DbUtils.getInstance().getVal("slaver_mobile",
				String.class);
		slaverName = DbUtils.getInstance()
				.getVal("slaver_name", String.class);
		slaverIdCard = DbUtils.getInstance().getVal("slaver_idcard",
				String.class);
		masterMobile = DbUtils.getInstance().getVal("master_mobile",
				String.class);
		
		masterName = DbUtils.getInstance().getVal("master_name", String.class);
		masterIdCard = DbUtils.getInstance().getVal("master_idcard",
				String.class);

		houseAddressValue = DbUtils.getInstance().getVal("house_address",
				String.class);
		houseNumberValue = DbUtils.getInstance().getVal("house_number",
				String.class);
		houseBelongValue = DbUtils.getInstance().getVal("house_belong",
				String.class);

		payType = DbUtils.getInstance().getVal("pay_type", String.class);
		startTime = DbUtils.getInstance().getVal("start_time", String.class);
		pactType = DbUtils.getInstance().getVal("pact_type", String.class);
		depositType = DbUtils.getInstance().getVal("pact_type", String.class);
		houseRent = DbUtils.getInstance().getVal("rent", String.class);
		otherRentA = DbUtils.getInstance().getVal("otherRentA", String.class);
		otherRentB = DbUtils.getInstance().getVal("otherRentB", String.class);
		otherRentC = DbUtils.getInstance().getVal("otherRentC", String.class);
		// Runs synchronously, so the views are filled before setContent continues.
		setData();
	}

	/**
	 * 控件
	 */
	private void initView() {
		// Must run after setContentView, since every lookup searches the content view.
		agreement_jia_name = (TextView) findViewById(R.id.agreement_jia_name);
		agreement_yi_num = (TextView) findViewById(R.id.agreement_yi_num);
		agreement_yi_name = (TextView) findViewById(R.id.agreement_yi_name);
		agreement_jia_number = (TextView) findViewById(R.id.agreement_jia_number);
		down = (TextView) findViewById(R.id.down);
		agreement_lezu_pro = (TextView) findViewById(R.id.agreement_lezu_pro);
		agreement_person = (TextView) findViewById(R.id.agreement_person);
		agreement_one_first = (TextView) findViewById(R.id.agreement_one_first);
		agreement_one_two = (TextView) findViewById(R.id.agreement_one_two);
		agreement_two_time = (TextView) findViewById(R.id.agreement_two_time);
		agreement_three_money = (TextView) findViewById(R.id.agreement_three_money);
		agreement_four = (TextView) findViewById(R.id.agreement_four);
		agreement_five_tx = (TextView) findViewById(R.id.agreement_five_tx);
		agreement_six_tx = (TextView) findViewById(R.id.agreement_six_tx);
		agreement_seven_tx = (TextView) findViewById(R.id.agreement_seven_tx);
		agreement_number = (TextView) findViewById(R.id.agreement_number);
		agreement_new_one_first = (TextView) findViewById(R.id.agreement_new_one_first);
		agreement_new_two_time = (TextView) findViewById(R.id.agreement_new_two_time);

		agreement_eight_tx = (TextView) findViewById(R.id.agreement_eight_tx);
		agreement_eleven_tx = (TextView) findViewById(R.id.agreement_eleven_tx);
		agreement_twelve_tx = (TextView) findViewById(R.id.agreement_twelve_tx);
		agreement_nine_title = (TextView) findViewById(R.id.agreement_nine_title);
		agreement_ten_title = (TextView) findViewById(R.id.agreement_ten_title);
		agreement_eleven_title = (TextView) findViewById(R.id.agreement_eleven_title);
		agreement_twelve_title = (TextView) findViewById(R.id.agreement_twelve_title);
		agreement_thirteen_title = (TextView) findViewById(R.id.agreement_thirteen_title);
		agreement_thirteen_tx = (TextView) findViewById(R.id.agreement_thirteen_tx);
		agreement_fourteen_title = (TextView) findViewById(R.id.agreement_fourteen_title);
		agreement_fourteen_tx = (TextView) findViewById(R.id.agreement_fourteen_tx);
		agreement_info_tx = (TextView) findViewById(R.id.agreement_info_tx);
		agreement_jia_tx = (TextView) findViewById(R.id.agreement_jia_tx);
		agreement_yi_tx = (TextView) findViewById(R.id.agreement_yi_tx);
		agreement_business_licence = (TextView) findViewById(R.id.agreement_business_licence);
		agreement_telephone = (TextView) findViewById(R.id.agreement_telephone);

		mSignature = (TextView) findViewById(R.id.submit_signature);
		agreement_eleven_ll = (LinearLayout) findViewById(R.id.agreement_eleven_ll);
		agreement_twelve_ll = (LinearLayout) findViewById(R.id.agreement_twelve_ll);
		agreement_chpter_ll = (LinearLayout) findViewById(R.id.agreement_chpter_ll);
		agreement_thirteen_ll = (LinearLayout) findViewById(R.id.agreement_thirteen_ll);
		agreement_fourteen_ll = (LinearLayout) findViewById(R.id.agreement_fourteen_ll);
		mBulletin = (RelativeLayout) findViewById(R.id.compact_bulletin);
		mScrollview = (ScrollView) findViewById(R.id.scrollView);
	}

	/**
	 * 对合同赋值
	 */
	private void setData() {
		// An empty type code defaults to "1", the two-party layout.
		if (TextUtils.isEmpty(pactType)) {
			pactType = "1";
		}
		// Type 1 hides the witness line, the chapter and articles thirteen and fourteen. Article
		// eleven is dispute resolution and twelve is supplementary terms filled with the "none"
		// placeholder, and the closing text states two copies.
		if ("1".equals(pactType)) {// 二方合同
			agreement_person.setVisibility(View.GONE);
			agreement_chpter_ll.setVisibility(View.GONE);
			agreement_thirteen_ll.setVisibility(View.GONE);
			agreement_fourteen_ll.setVisibility(View.GONE);
			agreement_info_tx.setText(Html.fromHtml(agreement_infother));
			agreement_eleven_title.setText(Html.fromHtml(agreement_eleven_title_lezu));
			agreement_eleven_tx.setText(Html.fromHtml(agreement_dispute));
			agreement_twelve_title.setText(Html.fromHtml(agreement_twelve_other));
			agreement_twelve_tx.setText(Html.fromHtml(agreement_ten_common));
		} else if ("2".equals(pactType)) {// 三方合同
			agreement_person.setVisibility(View.VISIBLE);
			agreement_chpter_ll.setVisibility(View.VISIBLE);
			agreement_info_tx.setText(Html.fromHtml(agreement_info));
			agreement_eleven_title.setText(Html.fromHtml(agreement_eleven_title_lezusm));
			agreement_eleven_tx.setText(Html.fromHtml(agreement_dispute_lezu_sm));
			agreement_twelve_title.setText(Html.fromHtml(agreement_twelve_zy));
			agreement_twelve_tx.setText(Html.fromHtml(agreement_dispute));
			agreement_thirteen_title.setText(Html.fromHtml(agreement_thirteen_title_other));
			agreement_thirteen_tx.setText(Html.fromHtml(agreement_ten_common));
			agreement_fourteen_ll.setVisibility(View.GONE);
		} else if ("3".equals(pactType)) {// 分期月付
			agreement_person.setVisibility(View.VISIBLE);
			agreement_chpter_ll.setVisibility(View.VISIBLE);
			agreement_info_tx.setText(Html.fromHtml(agreement_info));
			agreement_eleven_title.setText(Html.fromHtml(agreement_eleven_fenqi));
			agreement_eleven_tx.setText(Html.fromHtml(agreement_eleven_fenqi_content));
			agreement_twelve_title.setText(Html.fromHtml(agreement_twelve_intruct));
			agreement_twelve_tx.setText(Html.fromHtml(agreement_dispute_lezu));
			agreement_thirteen_title.setText(Html.fromHtml(agreement_thirteen_title_con));
			agreement_thirteen_tx.setText(Html.fromHtml(agreement_dispute));
			agreement_fourteen_title.setText(Html.fromHtml(agreement_fourteen_title_con));
			agreement_fourteen_tx.setText(Html.fromHtml(agreement_ten_common));
		} else if ("4".equals(pactType)) {// 分期押金月付
			agreement_person.setVisibility(View.VISIBLE);
			agreement_chpter_ll.setVisibility(View.VISIBLE);
			agreement_twelve_ll.setVisibility(View.GONE);// 声明Title隐藏
			agreement_info_tx.setText(Html.fromHtml(agreement_info));
			agreement_eleven_title.setText(Html.fromHtml(agreement_eleven_fenqi));
			agreement_eleven_tx.setText(Html.fromHtml(agreement_eleven_fenqi_content));
			agreement_twelve_title.setText(Html.fromHtml(agreement_twelve_intruct));
			agreement_twelve_tx.setText(Html.fromHtml(agreement_eleven_fenqi_shengm));
			agreement_thirteen_title.setText(Html.fromHtml(agreement_thirteen_title_con));
			agreement_thirteen_tx.setText(Html.fromHtml(agreement_dispute));
			agreement_fourteen_title.setText(Html.fromHtml(agreement_fourteen_title_con));
			agreement_fourteen_tx.setText(Html.fromHtml(agreement_ten_common));
		}
		// 租期
		if (!TextUtils.isEmpty(startTime)) {
			String[] strArray = startTime.toString().split("-");
			yeart = strArray[0];
			moutht = strArray[1];
			datat = strArray[2];
			int y = Integer.parseInt(strArray[0]) + 1;
			endTime = y + "-" + strArray[1] + "-" + strArray[2];
		} else {
			// Stores "" so a null from the store does not print as null in article two.
			startTime = "";
		}
		if (TextUtils.isEmpty(ord_startTime)) {
			ord_startTime = "";
		}
		// 支付方式
		if ("1".equals(depositType)) {
			paystyle = "押金第三方托管";
		}
		// An empty pay type defaults to "13", and the rent is then multiplied by 4.
		if (TextUtils.isEmpty(payType)) {
			payType = "13";
		}
		// Rent must be an integer string. Example: rent "3000" with type "13" gives 3000*4 =
		// 12000, "16" gives 3000*7 = 21000 and "112" gives 3000*13 = 39000. Each multiplier is the
		// one-month deposit plus the months paid that the label names. Any other type leaves
		// Allpay and paystyleNumber unchanged.
		if (!TextUtils.isEmpty(houseRent)) {
			if ("13".equals(payType)) {
				Allpay = Integer.parseInt(houseRent)*4;
				paystyleNumber = "押一付三";
			} else if ("16".equals(payType)) {
				Allpay = Integer.parseInt(houseRent)*7;
				paystyleNumber = "押一付六";
			} else if ("112".equals(payType)) {
				Allpay = Integer.parseInt(houseRent)*13;
				paystyleNumber = "年付";
			}

		} else {
			houseRent = "";
			Allpay = 0;
			if (TextUtils.isEmpty(paystyleNumber)) {
				paystyleNumber = "";
			}
		}
		// A total of 0 is blanked, so an unknown rent shows an empty total rather than 0.
		rentmonery = String.valueOf(Allpay);
		if ("0".equals(rentmonery)) {
			rentmonery = "";
		}
		// Each field that is interpolated into a clause below is turned from null or empty into
		// "", so the contract shows a blank underline instead of null.
		if (TextUtils.isEmpty(houseAddressValue)) {
			houseAddressValue = "";
		}
		if (TextUtils.isEmpty(houseNumberValue)) {
			houseNumberValue = "";
		}
		if (TextUtils.isEmpty(houseBelongValue)) {
			houseBelongValue = "";
		}
		if (TextUtils.isEmpty(houseSize)) {
			houseSize = "";
		}
		if (TextUtils.isEmpty(housetype)) {
			housetype = "";
		}
		if (TextUtils.isEmpty(slaverName)) {
			slaverName = "";
		}
		if (TextUtils.isEmpty(masterName)) {
			masterName = "";
		}
		if (TextUtils.isEmpty(masterMobile)) {
			masterMobile = "";
		}
		if (TextUtils.isEmpty(slaverMobile)) {
			slaverMobile = "";
		}
		
		if (TextUtils.isEmpty(otherRentA)) {
			otherRentA = "";
		}
		if (TextUtils.isEmpty(otherRentB)) {
			otherRentB = "";
		}
		if (TextUtils.isEmpty(otherRentC)) {
			otherRentC = "";
		}
		if (TextUtils.isEmpty(ord_startTimealred)) {
			ord_startTimealred = "";
		}
		if (TextUtils.isEmpty(createrent)) {
			createrent = "";
		}
		if (TextUtils.isEmpty(createallrent)) {
			createallrent = "";
		}
		if (TextUtils.isEmpty(jiaagent)) {
			jiaagent = "";
		}
		if (TextUtils.isEmpty(jiaagentmob)) {
			jiaagentmob = "";
		}
		if (TextUtils.isEmpty(jiaagenttime)) {
			jiaagenttime = "";
		}
		if (TextUtils.isEmpty(yiagent)) {
			yiagent = "";
		}
		if (TextUtils.isEmpty(yiagentphone)) {
			yiagentphone = "";
		}
		if (TextUtils.isEmpty(yiagenttime)) {
			yiagenttime = "";
		}
		// With no term from the server, the term reads one year and zero months, and the payment
		// date falls back to a fixed text saying the system fills it in, paying twelve days early.
		if (TextUtils.isEmpty(createyear)) {
			createyear = "壹";
		}
		if (TextUtils.isEmpty(createmouth)) {
			createmouth = "零";
		}
		if (TextUtils.isEmpty(otherdata)) {
			otherdata = "系统自动填写，默认提前12天支付下一次房租";
		}

		// 营业执照
		license = "营业执照：&nbsp&nbsp&nbsp&nbsp  110108190987890";
		// 丙方见证人
		person = "居间见证人（丙方）： 安居宝运营中心";

		// 第一:第一条
		agreement_one_one = "&nbsp&nbsp&nbsp&nbsp （一）房屋坐落于北京市 <u> &nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp "
				+ houseAddressValue
				+ " &nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp ,</u>建筑面积<u> &nbsp&nbsp&nbsp&nbsp "
				+ houseSize
				+ " &nbsp&nbsp&nbsp&nbsp  平方米</u> ，户型 <u> &nbsp&nbsp&nbsp&nbsp  "
				+ housetype + " &nbsp&nbsp&nbsp&nbsp 。</u> ";
		// Inserts the ownership certificate number and the owner between underlined padding.
		// Article one's first part, just above, does the same for the address, size and layout.
		agreement_one_second = "&nbsp&nbsp&nbsp&nbsp （二）房屋权属状况：甲方持有  &nbsp&nbsp&nbsp&nbsp "
				+ "（□房屋所有权证 / □房屋来源证明文件），房屋所有权证书编号：<u> &nbsp&nbsp&nbsp&nbsp  "
				+ houseNumberValue + "   &nbsp&nbsp&nbsp&nbsp ,</u>"
				+ " 房屋所有权人<u>： &nbsp&nbsp&nbsp&nbsp   "
				+ houseBelongValue
				+ "  &nbsp&nbsp&nbsp&nbsp </u>。";
		// 第二:第二条
		agreement_two = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 房屋租赁期自<u>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp "
				+ startTime
				+ ord_startTimealred
				+ "-"
				+ endTime
				+ " &nbsp&nbsp&nbsp&nbsp&nbsp&nbsp  ,</u>共计<u> &nbsp&nbsp  "
				+ createyear
				+ " &nbsp&nbsp </u>年<u> &nbsp&nbsp "
				+ createmouth
				+ " &nbsp&nbsp  </u>月，甲方应于<u>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp "
				+ startTime
				+ ord_startTimealred
				+ " &nbsp&nbsp&nbsp&nbsp&nbsp&nbsp"
				+ " 前</u>将房屋按约定条件交付给乙方。";
		// In article two above, each start is printed as startTime followed by ord_startTimealred.
		// Each fill path leaves one of the two empty, so only one start appears, followed by "-"
		// and endTime. The agent blocks here list agent, contact and time, separated by line
		// breaks.
		agreement_jiainfo = "委托代理人 ：&nbsp&nbsp " + jiaagent
				+ "<br/>联系方式：&nbsp&nbsp " + jiaagentmob + " <br/>"
				+ "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp " + jiaagenttime;
		agreement_yiinfo = "委托代理人 ：&nbsp&nbsp " + yiagent
				+ "<br/>联系方式：&nbsp&nbsp " + yiagentphone + " <br/>"
				+ " &nbsp&nbsp&nbsp&nbsp&nbsp&nbsp " + yiagenttime;
		// 第三:第三条
		payandcash = "&nbsp&nbsp&nbsp&nbsp 月租金：<u>人民币 &nbsp&nbsp&nbsp&nbsp "
				+ houseRent
				+ createrent
				+ "&nbsp&nbsp&nbsp&nbsp  元整 </u><br/>"
				+ "&nbsp&nbsp&nbsp&nbsp 押  金：<u>人民币 &nbsp&nbsp&nbsp&nbsp  "
				+ houseRent
				+ createrent
				+ "   &nbsp&nbsp&nbsp&nbsp  元整 </u>   "
				+ "<br/>&nbsp&nbsp&nbsp&nbsp 租金总计：<u>人民币 &nbsp&nbsp&nbsp&nbsp  "
				+ rentmonery
				+ createallrent
				+ " &nbsp&nbsp&nbsp&nbsp  元整 </u> "
				+ "<br/>&nbsp&nbsp&nbsp&nbsp 付款方式<u>："
				+ paystyleNumber
				+ " </u> "
				+ "<br/>&nbsp&nbsp&nbsp&nbsp 押金： 平台监管 "
				+ "<br/>&nbsp&nbsp&nbsp&nbsp 各期租金支付日期：<u> &nbsp&nbsp&nbsp&nbsp "
				+ otherdata
				+ " &nbsp&nbsp&nbsp&nbsp </u> "
				+ "";
		// 第四:第四条
		agreement_four_about = " &nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 租赁期内的下列费用中，<u>  &nbsp&nbsp&nbsp&nbsp    "
				+ otherRentA
				+ "  &nbsp&nbsp&nbsp&nbsp  </u>  由甲方承担， <u>  &nbsp&nbsp&nbsp&nbsp  "
				+ otherRentB
				+ " &nbsp&nbsp&nbsp&nbsp  </u>    由乙方承担，(1)水费(2)电费(3)电话费(4)电视收视费(5)供暖费(6)燃气费(7)物业管理费(8)房屋租赁税费(9)卫生费(10)上网费(11)车位费(12)室内设施维修费（13）<u>  &nbsp&nbsp&nbsp&nbsp  "
				+ otherRentC + "  &nbsp&nbsp&nbsp&nbsp  </u> 费用。";
		// Adds a closing sentence to the fee article. The rent article above joins houseRent with
		// createrent and rentmonery with createallrent, and each path blanks one of each pair, so
		// only the filled value shows.
		agreement_four_about += "<br/> &nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 本合同中未列明的与房屋有关的其他费用均由甲方承担。";

		// Names and id numbers are written only when present, so otherwise the layout's own text
		// stays.
		if (!TextUtils.isEmpty(slaverIdCard)) {
			agreement_yi_num.setText(Html.fromHtml(slaverIdCard));
		}
		if (!TextUtils.isEmpty(slaverName)) {
			agreement_yi_name.setText(Html.fromHtml(slaverName));
		}
		if (!TextUtils.isEmpty(masterIdCard)) {
			agreement_jia_number.setText(Html.fromHtml(masterIdCard));
		}
		if (!TextUtils.isEmpty(masterName)) {
			agreement_jia_name.setText(Html.fromHtml(masterName));
		}
		// Writes the fixed texts from StringData and the clauses just built. These views are
		// filled the same way for every contract type.
		agreement_lezu_pro.setText(Html.fromHtml(agreement_introduce));
		agreement_person.setText(Html.fromHtml(person));
		agreement_business_licence.setText(Html.fromHtml(license));
		agreement_telephone.setText(Html.fromHtml(phonenumber));
		agreement_new_one_first.setText(Html.fromHtml(new_one));
		agreement_new_two_time.setText(Html.fromHtml(new_second));
		agreement_one_first.setText(Html.fromHtml(agreement_one_one));
		agreement_one_two.setText(Html.fromHtml(agreement_one_second));
		agreement_two_time.setText(Html.fromHtml(agreement_two));
		agreement_three_money.setText(Html.fromHtml(payandcash));
		agreement_four.setText(Html.fromHtml(agreement_four_about));
		agreement_five_tx.setText(Html.fromHtml(agreement_five));
		agreement_six_tx.setText(Html.fromHtml(agreement_six));
		agreement_seven_tx.setText(Html.fromHtml(agreement_seven));
		agreement_eight_tx.setText(Html.fromHtml(agreement_eight));
		agreement_jia_tx.setText(Html.fromHtml(agreement_jiainfo));
		agreement_yi_tx.setText(Html.fromHtml(agreement_yiinfo));
	}

	/**
	 * 合同固定条款文本
	 */
	private void StringData() {
		// 客服电话
		phonenumber = "客服电话：&nbsp&nbsp&nbsp&nbsp   400 - 123 - 4567 ";
		// StringData holds only text that never depends on the order or the store. It runs once in
		// setContent before any fill, because setData reads every one of these fields.
		new_one = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 各方同意并确认，甲方、乙方在安居宝平台通过点击“确认签约”按钮确认签署本合同。    甲乙双方签署完毕后由丙方进行审核，丙方审核通过后本合同立即成立并生效。";
		// 公司信息
		agreement_introduce = "鉴于：<br/>  &nbsp&nbsp&nbsp&nbsp&nbsp&nbsp  "
				+ "丙方是一家在北京市合法成立并有效存续的有限责任公司，";
		// The introduction is built in three appends, joined with line breaks.
		agreement_introduce = agreement_introduce
				+ " 拥有www.anjubao.example网站及客户端（下称“安居宝”）的经营权，为交易提供信息技术及保障服务。<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 甲方及乙方均为享有完全民事行为能力的主体且已在安居宝注册，"
				+ " 同意遵守安居宝各项行为准则，在充分阅读理解本文本情形下本着诚信自愿原则签订本《房屋租赁合同》。";
		agreement_introduce = agreement_introduce
				+ "<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 现各方根据平等，自愿的原则，达成协议如下：";
		// 服务条款
		agreement_introduce_second = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 丙方为甲乙双方的租房行为提供如下保障：<br/>1.&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 核实甲乙双方身份信息及甲方出租权利凭证。<br/>2.&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 提供电子合同供各方在线签署。<br/>3.&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 作为第三方记录并独立存储租房信息，包括但不限于房屋租赁合同、租金支付情况、押金支付情况、房屋交付状况、争议处理情况、在发生仲裁或诉讼时作为证据提供。";
		new_second = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 丙方为甲乙双方的租房行为提供如下保障：<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 1.核实甲乙双方身份信息及甲方出租权利凭证。<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 2.入住后的保真赔付，租户在租住过程中发现非业主出租的虚假房源，由安居宝先行垫付损失。<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 3.房屋安全赔付，如业主在到期后收房，发现房屋损坏，押金无法覆盖，租户不予配合的，由安居宝先行垫付，并配合守约方向违约方追究法律责任。<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 4.作为第三方记录并独立存储租房信息，包括但不限于房屋租赁合同、租金支付情况、押金支付情况、房屋交付状况、争议处理情况、在发生仲裁或诉讼时作为证据提供。";

		// 第五条
		agreement_five = "&nbsp&nbsp&nbsp&nbsp（一）甲方应保证房屋符合安全条件，不得危及人身安全；"
				+ "承租人保证遵守国家法律。<br/>&nbsp&nbsp&nbsp&nbsp（二）租赁期内，甲乙双方应共同保障房屋及其附属物品、"
				+ "设备设施处于适用和安全的状态："
				+ "<br/>&nbsp&nbsp&nbsp&nbsp 1、对于房屋及其附属物品、设备设施因自然属性或合理使用而导致的损耗，"
				+ "乙方应及时通知甲方修复。甲方应在接到乙方通知后的 <u>&nbsp&nbsp&nbsp&nbsp   7 &nbsp&nbsp&nbsp&nbsp</u>  "
				+ "日内进行维修。<br/>&nbsp&nbsp&nbsp&nbsp 2、因乙方保管不当或不合理使用，"
				+ "致使房屋及其附属物品、设备设施发生损坏或故障的，乙方应负责维修或承担赔偿责任。";

		// 第六:第六条
		agreement_six = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 除甲乙双方另有约定以外，乙方需事先征得甲方书面同意，方可在租赁期内将房屋部分或全部转租给他人，"
				+ "<u>并就受转租人的行为向甲方承担责任。</u>";
		// 第七:第七条
		agreement_seven = "&nbsp&nbsp&nbsp&nbsp（一）经甲乙双方协商一致，可以解除本合同。"
				+ "<br/>&nbsp&nbsp&nbsp&nbsp（二）因不可抗力导致本合同无法继续履行的，本合同自行解除。"
				+ "<br/>&nbsp&nbsp&nbsp&nbsp（三）甲方有下列情形之一的，乙方有权单方解除合同："
				+ "<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 1、迟延交付房屋达<u>&nbsp&nbsp&nbsp&nbsp 7  &nbsp&nbsp&nbsp&nbsp </u>日的。"
				+ "<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 2、交付的房屋严重不符合合同约定或影响乙方安全、健康的。"
				+ "<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 3、不承担约定的维修义务，致使乙方无法正常使用房屋的。"
				+ "<br/>&nbsp&nbsp&nbsp&nbsp（四）乙方有下列情形之一的，甲方有权单方解除合同，收回房屋："
				+ "<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 1、不按照约定支付租金达 <u>&nbsp&nbsp&nbsp&nbsp 7  &nbsp&nbsp&nbsp&nbsp </u> 日的；"
				+ "欠缴各项费用达 <u>&nbsp&nbsp&nbsp&nbsp 1000  &nbsp&nbsp&nbsp&nbsp </u> 元的。"
				+ "<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 2、擅自改变房屋用途，拆改或损坏房屋主体结构的。"
				+ "<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 3、保管不当或不合理使用导致附属物品、设备设施损坏并拒不赔偿的。"
				+ "<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 4、利用房屋从事违法活动、损害公共利益或者妨碍他人正常工作、生活的。"
				+ "<br/>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 5、擅自将房屋转租给第三人的。"
				+ "<br/>&nbsp&nbsp&nbsp&nbsp（五）其他法定的合同解除情形。";

		// 第八:第八条
		agreement_eight = "&nbsp&nbsp&nbsp&nbsp（一）甲方有第八条第三款约定的情形之一的，应按月租金的  <u>&nbsp&nbsp&nbsp&nbsp 100  &nbsp&nbsp&nbsp&nbsp </u>"
				+ "   %向乙方支付违约金；乙方有第八条第四款约定的情形之一的，应按月租金的"
				+ " <u>&nbsp&nbsp&nbsp&nbsp 100  &nbsp&nbsp&nbsp&nbsp </u> "
				+ "  %向甲方支付违约金，甲方并可要求乙方将房屋恢复原状或赔偿相应损失。";
		// Article eight is extended in two more steps, adding its second through fourth parts.
		agreement_eight += "<br/>&nbsp&nbsp&nbsp&nbsp（二）租赁期内，甲方需提前收回房屋的，或乙方需提前退租的，应提前 <u>&nbsp&nbsp&nbsp&nbsp 30  &nbsp&nbsp&nbsp&nbsp </u>  "
				+ "日通知对方，并按月租金的 <u>&nbsp&nbsp&nbsp&nbsp 100  &nbsp&nbsp&nbsp&nbsp </u>  "
				+ "%向对方支付违约金；甲方还应退还相应的租金。";
		agreement_eight = agreement_eight
				+ "<br/>&nbsp&nbsp&nbsp&nbsp（三）因甲方未按约定履行维修义务造成乙方人身、财产损失的，甲方应承担赔偿责任。"
				+ "<br/>&nbsp&nbsp&nbsp&nbsp（四）甲方未按约定时间交付房屋或者乙方不按约定支付租金但未达到解除合同条件的"
				+ "，以及乙方未按约定时间返还房屋的，应按  <u>&nbsp&nbsp&nbsp&nbsp 月租金的20%  &nbsp&nbsp&nbsp&nbsp </u>  标准支付违约金。";
		// 无补充条款时的占位
		agreement_ten_common = "<u> &nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 无 &nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp </u>";
		// 第十一条
		agreement_eleven_title_lezusm = "第十一条  安居宝声明";
		// Candidate titles for article eleven; setData picks one by contract type.
		agreement_eleven_title_lezu = "第十一条  合同争议的解决办法";
		agreement_eleven_fenqi = "第十一条  分期月付的补充协议";

		// 第十二条
		agreement_twelve_other = "第十二条  补充协议，其他约定事项";
		// Candidate titles for article twelve.
		agreement_twelve_intruct = "第十二条  安居宝声明";
		agreement_twelve_zy = "第十二条  合同争议的解决办法";
		// The installment supplement body, shown as article eleven for types 3 and 4.
		agreement_eleven_fenqi_content = "&nbsp&nbsp&nbsp&nbsp （一）本合同乙方选择分期付款，由安居宝向甲方按约定节点付款，为保障甲方利益，丙方承诺，如乙方出现逾期付款等违约行为，丙方第一时间通知甲方，安居宝可优先选择是否承接此租赁合同，如安居宝选择承接本合同，承租人变更为安居宝运营中心（以下称新承租人），合同起止时间从承接日开始起一年时间，到期后原押金退还至新承租人，安居宝享有对外整租或分租的权利。如安居宝不予承接，则协助甲方做清退工作，同时甲方可获得押金作为赔偿，剩余未使用租金由甲方在3日内退还安居宝，由安居宝继续为业主寻找下一个租户。<br/>&nbsp&nbsp&nbsp&nbsp（二）乙方在安居宝平台申请房租分期，由安居宝向业主付款，乙方每月向安居宝付款即可，逾期处理，逾期7日内，每天千分之三违约金，超过7日即达解约条件，丙方将此征信记录上传至中国人民银行征信系统，同时本协议自动解除。乙方承担由此引起的一切法律后果。乙方支付时间为：  系统自动填写，提前10天支付下一月租金  <br/>"
				+ "&nbsp&nbsp&nbsp&nbsp（三）乙方主动要求解除分期协议需在最近一次还款日前10天联系甲方，说明原因，并签署提前解约协议，甲方终止继续分期服务，乙方还清分期欠款，乙方交纳手续费不予退还。<br/>"
				+ "&nbsp&nbsp&nbsp&nbsp（四）所有分期垫付房租不做为乙方租赁合同中双方违约金的抵扣，乙方与房屋出租方签署的租赁合同对丙方没有约束力。<br/>"
				+ "&nbsp&nbsp&nbsp&nbsp（五）本分期协议不做为乙方与房屋出租方租赁合同条款的任何参考。";
		// The short statement body, used only by type 4 as article twelve.
		agreement_eleven_fenqi_shengm = "&nbsp&nbsp&nbsp&nbsp（一）安居宝保障主合同内容，如甲乙双方根据自己实际情况另有补充协议，则补充协议只针对甲乙双方生效，对安居宝无法律效力。<br/>"
				+ "  &nbsp&nbsp&nbsp&nbsp  （二）本次分期所需资金由安居宝合作机构蚂蚁白领（北京）投资管理有限公司提供，详情见电子协议。";
		// The dispute text used by every type, placed as article eleven for type 1, twelve for
		// type 2 and thirteen for types 3 and 4.
		agreement_dispute = "&nbsp&nbsp&nbsp&nbsp  本合同项下发生的争议，由双方当事人协商解决，"
				+ "安居宝作为居间方居间见证本次交易，坚决的维护守约方的权益；"
				+ "协商不成的，依法向有管辖权的人民法院起诉，"
				+ "或按照行达成的仲裁条款或仲裁协议申请仲裁，安居宝将为守约方提供证据支持及法律咨询服务。";
		// The platform statement with the installment funding clause, used only by type 3 as
		// article twelve.
		agreement_dispute_lezu = "&nbsp&nbsp&nbsp&nbsp（一）安居宝保障主合同内容，如甲乙双方根据自己实际情况另有补充协议，则补充协议只针对甲乙双方生效，对安居宝无法律效力。<br/> "
				+ "&nbsp&nbsp&nbsp&nbsp （二）所有资金由平台监管支付，保障双方利益，如果租金未通过安居宝平台第三方支付，则安居宝保障即时失效。<br/> "
				+ "&nbsp&nbsp&nbsp&nbsp（三）安居宝保障合同签署72小时内，在完成双方实名认证，房屋认证后，安居宝保障合同生效，超过时间未通过认证，则生效为普通合同。<br/>"
				+ "&nbsp&nbsp&nbsp&nbsp（四）本次分期所需资金由安居宝合作机构<u>蚂蚁白领（北京）投资管理有限公司</u>提供，详情见电子协议。";

		// The platform statement with the compensation clause, used only by type 2 as article
		// eleven.
		agreement_dispute_lezu_sm = "&nbsp&nbsp&nbsp&nbsp（一）房源保真赔付，房屋安全赔付，以实际损失为准，垫付金额不高于房屋押金。<br/> "
				+ "&nbsp&nbsp&nbsp&nbsp   （二）安居宝保障主合同内容，如甲乙双方根据自己实际情况另有补充协议，则补充协议只针对甲乙双方生效，对安居宝无法律效力。<br/>"
				+ "&nbsp&nbsp&nbsp&nbsp（三）所有资金由平台监管支付，保障双方利益，如果租金未通过安居宝平台第三方支付，则安居宝保障即时失效。<br/>"
				+ "&nbsp&nbsp&nbsp&nbsp（四）安居宝保障合同签署72小时内，在完成双方实名认证，房屋认证后，安居宝保障合同生效，超过时间未通过认证，则生效为普通合同。";

		// The closing text for types 2 to 4, which states three copies, one per party. Type 1 uses
		// agreement_infother, which states two copies.
		agreement_info = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 本合同经双方签字盖章后生效。本合同（及附件）一式"
				+ "<u>&nbsp&nbsp&nbsp&nbsp   叁 &nbsp&nbsp&nbsp&nbsp</u>  "
				+ " 份，其中甲方执 "
				+ "<u>&nbsp&nbsp&nbsp&nbsp  壹 &nbsp&nbsp&nbsp&nbsp</u>  "
				+ "份，乙方执 <u>&nbsp&nbsp&nbsp&nbsp  壹 &nbsp&nbsp&nbsp&nbsp</u>  份，丙方执"
				+ "  <u>&nbsp&nbsp&nbsp&nbsp  壹  &nbsp&nbsp&nbsp&nbsp</u>  "
				+ "份，  <u>&nbsp&nbsp&nbsp&nbsp  各 &nbsp&nbsp&nbsp&nbsp</u>   "
				+ "执 <u>&nbsp&nbsp&nbsp&nbsp  壹 &nbsp&nbsp&nbsp&nbsp</u>  "
				+ " 份。";
		agreement_infother = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp 本合同经双方签字盖章后生效。本合同（及附件）一式"
				+ "<u>&nbsp&nbsp&nbsp&nbsp 贰 &nbsp&nbsp&nbsp&nbsp</u>   "
				+ "份，其中甲方执 <u>&nbsp&nbsp&nbsp&nbsp  壹 &nbsp&nbsp&nbsp&nbsp</u>  "
				+ "份，乙方执 <u>&nbsp&nbsp&nbsp&nbsp  壹 &nbsp&nbsp&nbsp&nbsp</u> "
				+ " 份，  <u>&nbsp&nbsp&nbsp&nbsp  各 &nbsp&nbsp&nbsp&nbsp</u>   "
				+ "执 <u>&nbsp&nbsp&nbsp&nbsp  壹 &nbsp&nbsp&nbsp&nbsp</u>  "
				+ " 份。";

		// Titles for articles thirteen and fourteen, used by types 2 to 4.
		agreement_fourteen_title_con = "第十四条  补充协议，其他约定事项";
		agreement_thirteen_title_con = "第十三条  合同争议的解决办法";
		agreement_thirteen_title_other = "第十三条  补充协议，其他约定事项";
	}

	/**
	 * Registers with the application's activity list on each start; onDestroy removes it.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}
}
