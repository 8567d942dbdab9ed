/*
 * Collects a person's bank-card details, sends a verification code for them, and then confirms the
 * card binding before moving on to ZhongjinPayAty with the order data it was started with. Typing
 * in the bank field runs a fuzzy search whose results appear in a dropdown. The ID-type and
 * card-type pickers use the same dropdown, which shares one PopupWindow, one adapter and one
 * strList. A successful send-code call stores a protocol number and starts a 60-second countdown
 * thread that updates the button through mHandler. Submitting needs that protocol number. Leaving
 * by back, home or success writes the entered details to DbUtils.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.adapter.PopwindowAdapter;
import com.elrenor.network.rpc.BankNameData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.ZhongJinManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZhongjinAddCardAty extends BaseNewActivity {
	private RelativeLayout mBack; // 返回
	private TextView mCardType;// 银行卡类型
	private RelativeLayout mSelectCardType;// 银行卡类型点击区域
	private RelativeLayout mSelectBank;// 开户行点击区域
	private RelativeLayout mSelectCard;// 证件类型点击区域
	private EditText mName;// 姓名
	private EditText mBankName;// 开户行
	private EditText mBankCard;// 银行卡号
	private EditText mCardId;// 证件号
	private EditText mPhone;// 手机号
	private EditText mAuthCode;// 验证码
	private TextView mSendCode;// 发送验证码
	private TextView mCardStyle;// 证件类型
	private TextView mSumit;// 提交
	private RelativeLayout mCreditcardValidity;// 信用卡有效期所在的布局
	private RelativeLayout mCreditcardCode;// 信用卡验证码所在的布局
	private EditText mValidity;// 信用卡有效期
	private EditText mEcurity;// 信用卡验证码

	/**
	 * Backing list for the shared adapter; every picker clears and refills it before showDialog,
	 * so its contents always reflect whichever popup was opened last.
	 */
	private List<String> strList = new ArrayList<String>();
	private PopwindowAdapter adapter;
	private PopupWindow popupWindow;
	/**
	 * page and num are never changed here, so every bank search asks for page 0 with 15 entries.
	 */
	private int page = 0;
	private int num = 15; // 模糊搜索每页多少数据

	/* 个人信息写缓存 */
	private String accountName; // 姓名
	private String bankName; // 开户行
	private String accountNumber; // 银行卡号
	private String idNumber; // 证件号
	private String phone; // 手机号
	private String cardStyle;// 证件类型
	private String cardType;// 卡类型

	/* 向后台发送 */
	private String idType; // 证件类型
	/**
	 * Derived when send-code is clicked, for example card-type index 0 gives "10" and index 1
	 * gives "20"; null until then.
	 */
	private String cardsType;// 卡类型
	/**
	 * Set only by picking a bank from the dropdown; typing a name alone leaves it null or stale,
	 * which the send-code check rejects.
	 */
	private String bankId; // 选中开户行ID 给后台传
	private String cardValidity;// 信用卡有效期
	private String ecurityCode;// 信用卡卡背后三位安全码
	/**
	 * Filled from "protocol_no" in the send-code response; submit is refused while it is empty.
	 */
	private String tmpProtocol;// 储存临时协议
	/**
	 * Text of the last dropdown item picked in any popup, used by the bank watcher to avoid
	 * searching again for text it just inserted.
	 */
	private String tmpName;// 名字

	/**
	 * These three hold the list index last picked in the bank, ID-type and card-type popups; all
	 * default to 0.
	 */
	private int tmpPosition;// 银行店开户行索引
	private int tmpsPosition;// 证件类型临时索引
	private int tmpPositions;// 银行卡类型临时索引
	/**
	 * Bank ids in the same order as the names put into strList by the last search, so a clicked
	 * position maps to its id.
	 */
	private List<String> bankIdList; // 储存所有过滤后的开户行按顺序
	private String selectedBankName; // 已选开户行名称

	/* 储存页面间传递的订单数据 */
	private String orderId;
	private String orderName;
	private String price;

	/**
	 * "1" allows picking a credit card; any other value, including null when the request fails or
	 * has not returned, limits the choice to a debit card.
	 */
	private String hasCredit;// 是否有信用卡
	/* 静态数据 */
	private String cardStyles[] = { "身份证", "户口", "护照", "军官证", "士兵证",
			"港澳居民来往内地通行证", "台湾同胞通行证", "临时身份证", "外国人居留证", "警官证", "其他证件" };
	private String cardTypes[] = { "借记卡" };
	/**
	 * Index 1 here is the credit option, which the item click also uses to show the credit-card
	 * fields.
	 */
	private String cardTypess[] = { "借记卡", "信用卡" };

	/**
	 * Countdown thread started after each successful send-code response.
	 */
	private MyThread thread;

	@Override
	public void setupView() {

	}

	/**
	 * Reads the order extras first so they can be forwarded unchanged on success. The popup and
	 * adapter must exist before initView adds the text watcher that uses them.
	 */
	@Override
	public void setContent() {
		setContentView(R.layout.activity_addcard);
		orderId = getIntent().getStringExtra("orderId");
		price = getIntent().getStringExtra("price");
		orderName = getIntent().getStringExtra("order_name");
		popupWindow = new PopupWindow();
		adapter = new PopwindowAdapter(strList, ZhongjinAddCardAty.this);

		// Asynchronous; until its callback sets hasCredit, the card-type picker offers a debit
		// card only.
		hasCredit();
		initView();
		initClick();
	}

	private void initView() {
		mBack = (RelativeLayout) findViewById(R.id.back);
		mSelectBank = (RelativeLayout) findViewById(R.id.select_bank);
		mSelectCard = (RelativeLayout) findViewById(R.id.card_style_parent);
		mSelectCardType = (RelativeLayout) findViewById(R.id.card_type_parent);
		mCreditcardValidity = (RelativeLayout) findViewById(R.id.creditcard_validity_parent);
		mCreditcardCode = (RelativeLayout) findViewById(R.id.cards_ecuritycode_parent);

		mName = (EditText) findViewById(R.id.card_name);
		mBankName = (EditText) findViewById(R.id.card_bank);
		mBankCard = (EditText) findViewById(R.id.card_num);
		mCardId = (EditText) findViewById(R.id.card_id);
		mPhone = (EditText) findViewById(R.id.card_phone);
		mAuthCode = (EditText) findViewById(R.id.auth_code);
		mValidity = (EditText) findViewById(R.id.creditcard_validity);
		mEcurity = (EditText) findViewById(R.id.cards_ecuritycode);

		mSendCode = (TextView) findViewById(R.id.send_code);
		mCardStyle = (TextView) findViewById(R.id.card_style);
		mSumit = (TextView) findViewById(R.id.submit_card);
		mCardType = (TextView) findViewById(R.id.card_type);

		// Selecting a bank calls setText, which fires this watcher again; the tmpName comparison
		// dismisses the popup instead of starting a new search.
		mBankName.addTextChangedListener(new TextWatcher() {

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
				String tmp = s.toString();
				tmp = tmp.trim();
				// Blank or whitespace-only input closes the dropdown rather than searching.
				if (tmp != null && tmp.length() >= 1 && tmp.trim().length() >= 1) {
					// bankName holds the value captured by the last initData, so text equal to it
					// also just closes the popup.
					if (tmp.equals(bankName)) {
						popupWindow.dismiss();
					} else if (tmp.equals(tmpName)) {// 当点击选择后让弹窗不再显示
						popupWindow.dismiss();
					} else {
						getBankName(tmp, page, num);
					}
				} else {
					popupWindow.dismiss();
				}
			}
		});
	}

	private void hasCredit() {
		new ZhongJinManager(ZhongjinAddCardAty.this).haveCredit(
				new ICallback<String>() {

					@Override
					public void onSucc(String data) {
						try {
							JSONObject resJSON = new JSONObject(data);
							// A missing key or malformed JSON leaves hasCredit unchanged.
							hasCredit = resJSON.getString("hasCredit");
						} catch (Exception e) {

						}

					}

					@Override
					public void onSuccWithListResult(List<String> data) {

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
	 * Snapshots all inputs into fields; isEmpty, sendCode and saveCache read these copies, not the
	 * views.
	 */
	private void initData() {
		accountName = mName.getText().toString().trim();
		bankName = mBankName.getText().toString().trim();
		accountNumber = mBankCard.getText().toString().trim();
		idNumber = mCardId.getText().toString().trim();
		phone = mPhone.getText().toString().toString().trim();
		cardStyle = mCardStyle.getText().toString().trim();
		cardType = mCardType.getText().toString().trim();

		cardValidity = mValidity.getText().toString().trim();// 信用卡有效期
		ecurityCode = mEcurity.getText().toString().trim();// 信用卡卡背后三位安全码

	}

	private void initClick() {
		mBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				saveCache();
				finish();
			}
		});
		mSendCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				initData();
				// ID-type index 0–9 is sent as its digit, while index 10 (the last entry) is sent
				// as "x".
				if (!isEmpty()) {
					// 解决身份证类型上传
					if (tmpsPosition < 10)
						idType = "" + tmpsPosition;
					else
						idType = "x";

					// 解决卡类型上传
					cardsType = "" + (tmpPositions + 1) * 10;
					// Requires a dropdown pick whose name still matches the trimmed text, so
					// editing the bank name after picking forces a new pick.
					if (bankId == null || !bankName.equals(selectedBankName)) {
						Toast.makeText(ZhongjinAddCardAty.this, "请选择开户行",
								Toast.LENGTH_SHORT).show();
						return;
					}
					sendCode(idType, cardsType, bankId);
				}
			}
		});
		// Only the code field and the stored protocol are checked here; the other fields were
		// validated when the code was sent.
		mSumit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String code = mAuthCode.getText().toString().trim();
				if (!TextUtils.isEmpty(tmpProtocol)
						&& !TextUtils.isEmpty(code)) {
					confirm(code);
				} else {
					Toast.makeText(ZhongjinAddCardAty.this, "验证码不得为空",
							Toast.LENGTH_SHORT).show();
				}

			}
		});
		// 证件类型弹窗
		mCardStyle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				strList.clear();
				for (String tmp : cardStyles) {
					strList.add(tmp);
				}
				showDialog(strList, mSelectCard, mCardStyle);
			}
		});
		// 银行卡类型弹窗
		mCardType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				strList.clear();
				// When hasCredit is anything other than "1", only the debit option is listed.
				if (!"1".equals(hasCredit)) {
					for (String tmp : cardTypes) {
						strList.add(tmp);
					}
				} else if ("1".equals(hasCredit)) {
					for (String tmp : cardTypess) {
						strList.add(tmp);
					}
				}

				showDialog(strList, mSelectCardType, mCardType);
			}
		});
	}

	/**
	 * Sends the snapshot from initData together with the derived codes. The countdown starts on
	 * any successful response, even if the protocol number cannot be read.
	 */
	private void sendCode(String idType, String cardsType, String bankId) {
		new ZhongJinManager(ZhongjinAddCardAty.this).sendCode(
				accountName, accountNumber, idType, idNumber, phone, bankId,
				cardsType, cardValidity, ecurityCode, new ICallback<String>() {

					@Override
					public void onSucc(String data) {
						Log.e("addcard", data);
						thread = new MyThread();
						thread.start();
						String protocolNo;
						try {
							JSONObject json = new JSONObject(data);
							protocolNo = json.getString("protocol_no");
							// A later successful send overwrites the protocol, so submit always
							// confirms the most recent one.
							tmpProtocol = protocolNo;
						} catch (Exception e) {

						}

					}

					@Override
					public void onSuccWithListResult(List<String> data) {

					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(ZhongjinAddCardAty.this, errorMsg, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(ZhongjinAddCardAty.this, "网络异常,请重试", Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * On success it caches the details, forwards orderId, price and order_name to the payment
	 * screen, and closes this screen so back does not return here.
	 */
	private void confirm(String code) {
		new ZhongJinManager(ZhongjinAddCardAty.this).confirmAddBank(
				tmpProtocol, code, new ICallback<String>() {

					@Override
					public void onSucc(String data) {
						saveCache();
						Intent it = new Intent(ZhongjinAddCardAty.this,
								ZhongjinPayAty.class);
						it.putExtra("orderId", orderId);
						it.putExtra("price", price);
						it.putExtra("order_name", orderName);
						startActivity(it);
						finish();

					}

					@Override
					public void onSuccWithListResult(List<String> data) {

					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(ZhongjinAddCardAty.this,
								TextUtils.isEmpty(errorMsg) ? "绑定银行卡失败" : errorMsg,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(ZhongjinAddCardAty.this, "网络异常，绑定银行卡失败",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/* 模糊搜索 */
	private void getBankName(String bankName, int page, int num) {
		new ZhongJinManager(ZhongjinAddCardAty.this).getBank(bankName,
				page, num, new ICallback<BankNameData>() {

					@Override
					public void onSucc(BankNameData data) {

					}

					@Override
					public void onSuccWithListResult(List<BankNameData> data) {
						// Rebuilds the names and bankIdList together so indexes stay aligned, then
						// opens the bank dropdown below the bank row.
						strList.clear();
						bankIdList = new ArrayList<String>();
						for (BankNameData bankData : data) {
							strList.add(bankData.getBank_name());
							bankIdList.add(bankData.getBank_id());
						}
						showDialog(strList, mSelectBank, mBankName);
					}

					@Override
					public void onError(String errorCode, String errorMsg) {

					}

					@Override
					public void onNetError(Throwable e) {

					}
				});
	}

	@Override
	public void setModel() {

	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	/**
	 * The adapter already wraps the field strList, so callers must fill that list before calling.
	 * child's id decides which selection fields a click updates, and parent is the row the popup
	 * hangs under.
	 */
	private void showDialog(final List<String> strList, View parent,
			final View child) {
		adapter.notifyDataSetChanged();
		LayoutInflater mLayoutInflater = LayoutInflater.from(context);
		View view = mLayoutInflater.inflate(
				R.layout.popupwindow_house_list, null);// popupwindow的布局文件.xml
		popupWindow.setContentView(view);
		// All three popups use this width, whichever row they drop from.
		popupWindow.setWidth(mSelectBank.getWidth());// 宽度与开户行点击区域一致，高度充满
		popupWindow.setHeight(LayoutParams.MATCH_PARENT);
		ListView listview = (ListView) view
				.findViewById(R.id.popupwindow_house_listview);
		ColorDrawable dw = new ColorDrawable(0xffffffff);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setOutsideTouchable(true);
		listview.setAdapter(adapter);// 设置listview的adapter
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> paramAdapterView,
					View paramView, int position, long paramLong) {
				Log.d("----*setOnItemClick--", "-----");
				// strList here is the list passed in, which is the shared field, so position
				// indexes the entries shown.
				tmpName = strList.get(position);
				switch (child.getId()) {
				// 开户行弹窗点击事件
				case R.id.card_bank:
					tmpPosition = position;
					// Relies on bankIdList coming from the same search that filled strList.
					bankId = bankIdList.get(position);
					selectedBankName = tmpName.trim();
					((EditText) child).setText(tmpName);
					break;
				// 证件类型弹窗点击事件
				case R.id.card_style:
					tmpsPosition = position;
					((TextView) child).setText(tmpName);
					break;
				// 银行卡类型弹窗点击事件
				case R.id.card_type:
					tmpPositions = position;
					((TextView) child).setText(tmpName);
					// Shows the expiry and security-code rows for the credit option and hides them
					// for debit.
					if (tmpName.equals("信用卡") || position == 1) {
						mCreditcardCode.setVisibility(View.VISIBLE);
						mCreditcardValidity.setVisibility(View.VISIBLE);
					} else {
						mCreditcardCode.setVisibility(View.GONE);
						mCreditcardValidity.setVisibility(View.GONE);
					}
					break;
				default:
					break;
				}

				popupWindow.dismiss();
			}
		});

		// The gravity overload of showAsDropDown exists only from API 19, so older versions use
		// the plain form.
		if (Build.VERSION.SDK_INT >= 19) {
			popupWindow.showAsDropDown(parent, 0, 0, Gravity.BOTTOM);
		} else {

			popupWindow.showAsDropDown(parent);
		}

	}

	/* 缓存个人信息；卡号与安全码不缓存 */
	private void saveCache() {
		// Refreshes the snapshot so the current screen contents are stored.
		initData();
		DbUtils.getInstance().putVal("zhongjin_accountName", accountName);
		DbUtils.getInstance().putVal("zhongjin_bankName", bankName);
		// The card number and security code keys are deleted rather than written, so neither is
		// kept between visits.
		DbUtils.getInstance().DeleteVal("zhongjin_accountNumber");
		DbUtils.getInstance().putVal("zhongjin_idNumber", idNumber);
		DbUtils.getInstance().putVal("zhongjin_phone", phone);
		DbUtils.getInstance().putVal("zhongjin_cardStyle", cardStyle);
		DbUtils.getInstance().putVal("zhongjin_cardType", cardType);

		DbUtils.getInstance().putVal("zhongjin_idType", idType);
		DbUtils.getInstance().putVal("zhongjin_cardsType", cardsType);

		DbUtils.getInstance().putVal("zhongjin_bankId", bankId);

		// 信用卡
		DbUtils.getInstance().putVal("zhongjin_cardValidity", cardValidity);
		DbUtils.getInstance().DeleteVal("zhongjin_ecurityCode");

		// Stores the last search's id list, or null if no search returned.
		DbUtils.getInstance().putVal("zhongjin_bankIdList", bankIdList);

		// Indexes are stored as strings, for example index 10 becomes "10".
		DbUtils.getInstance().putVal("zhongjin_tmpPosition", tmpPosition + "");
		DbUtils.getInstance()
				.putVal("zhongjin_tmpsPosition", tmpsPosition + "");
		DbUtils.getInstance()
				.putVal("zhongjin_tmpPositions", tmpPositions + "");
	}

	/* 判空 */
	private boolean isEmpty() {
		// Checks fields in order and toasts only the first one missing; the credit-card expiry and
		// code are not checked.
		boolean isEmpty = false;
		if (TextUtils.isEmpty(accountName)) {
			Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
			isEmpty = true;
		} else if (TextUtils.isEmpty(bankName)) {
			Toast.makeText(this, "开户行不能为空", Toast.LENGTH_SHORT).show();
			isEmpty = true;
		} else if (TextUtils.isEmpty(accountNumber)) {
			Toast.makeText(this, "银行卡号不能为空", Toast.LENGTH_SHORT).show();
			isEmpty = true;
		} else if (TextUtils.isEmpty(cardType)) {
			Toast.makeText(this, "银行卡类型不能为空", Toast.LENGTH_SHORT).show();
			isEmpty = true;
		} else if (TextUtils.isEmpty(cardStyle)) {
			Toast.makeText(this, "证件类型不能为空", Toast.LENGTH_SHORT).show();
			isEmpty = true;
		} else if (TextUtils.isEmpty(idNumber)) {
			Toast.makeText(this, "证件号码不能为空", Toast.LENGTH_SHORT).show();
			isEmpty = true;
		} else if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
			isEmpty = true;
		}
		return isEmpty;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		switch (keyCode) {
		// Both keys save the entered details and close the screen, and report the event as
		// consumed.
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_BACK:
			saveCache();
			finish();
			handled = true;
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}
		return handled;
	}

	/**
	 * Counts from 60 down to 0 inclusive, posting 61 messages one second apart.
	 */
	class MyThread extends Thread {
		public void run() {

			// Each message carries the remaining seconds in arg1.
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
	 * Created as a field initializer, so it is bound to the thread that constructs the activity,
	 * which applies the countdown on the UI.
	 */
	Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {

			int time = msg.arg1;

			// At 0 the button is enabled again; any other value keeps it disabled and shows the
			// seconds left.
			if (time == 0) {
				mSendCode.setEnabled(true);
				mSendCode.setText("重新获取");
				mHandler.removeCallbacks(thread);

			} else {
				mSendCode.setEnabled(false);
				mSendCode.setText(time + "s后重新获取");

			}

		};

	};

}
