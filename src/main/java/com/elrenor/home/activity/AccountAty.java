/*
 * Binds a bank card to the user's account: the user picks a bank from a popup list, enters the
 * card number twice and a payee name, requests a verification code, then submits the form. Three
 * HandlerHelp subclasses each post to one endpoint in doTask, keep the parsed reply in a field,
 * and act on its code string in updateUI. onClick fills the shared banks and map fields just
 * before it starts RegisterAddBank, whose doTask reads them. A successful code request starts
 * MyThread, which sends one message per second to mHandler to count the code button down and
 * re-enable it at zero.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.PopwindowAdapter;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.EditBankVo;
import com.elrenor.home.vo.GetUserInfoVo;
import com.elrenor.home.vo.NullDataVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountAty extends BaseNewActivity implements View.OnClickListener {

	private View mAccountView;
	private String userId;
	private String accesstoken;
	private RelativeLayout add_bank;
	private EditText account_edit_one, account_edit_two, account_edit_phone,
	account_text_name;
	private Button account_btn_phone, account_btn_confirm;
	private TextView account_text_bank;
	private PopupWindow mPopupWindow;
	/**
	 * Popup rows are built from this array in the same order, and onItemClick indexes it by row
	 * position, so the two must stay in step.
	 */
	private String[] bank = { "中国工商银行", "中国农业银行", "中国建设银行", "招商银行", "中国交通银行",
			"中信实业银行", "平安银行", "兴业银行", "中国光大银行", "中国银行", "广东发展银行", "其他银行" };
	private List<String> list;
	private GetUserInfoVo.Data mUserData;
	private String mBankJson;
	/**
	 * Set in onClick just before RegisterAddBank runs, together with map; its doTask reads both,
	 * so they hold the form as it was at the last confirm click.
	 */
	private EditBankVo.Bank banks;
	private Map<String, Object> map;
	/**
	 * Holds the latest countdown thread; a new one replaces it after each successful code request.
	 */
	private MyThread thread;
	private Gson gson = new Gson();
	/**
	 * Receives countdown ticks from MyThread, with the seconds left in arg1. A no-argument Handler
	 * binds to the Looper of the thread that creates it, so the button updates below run there
	 * rather than on the sleeping worker.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			int time = msg.arg1;
			// Zero is the final tick, so the label is restored and the button re-enabled for a new
			// request.
			if (time == 0) {
				account_btn_phone.setEnabled(true);
				account_btn_phone.setText("发送验证码");
				account_btn_phone.setBackgroundColor(Color
						.parseColor("#F75F4A"));
				mHandler.removeCallbacks(thread);
			} else {
				// Any positive count keeps the button disabled and shows the count; for example,
				// arg1 = 56 shows "56s".
				account_btn_phone.setEnabled(false);
				account_btn_phone.setBackgroundColor(Color
						.parseColor("#F75F4A"));
				account_btn_phone.setText(time + "s");
			}
		}
	};

	private RelativeLayout data_qq_fan;
	@Override
	public void setupView() {

	}

	@Override
	protected void onDestroy() {
		// Dismissing before super.onDestroy keeps the popup from staying attached to this
		// activity's window.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
		LezuApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void setContent() {

		mAccountView = LayoutInflater.from(this).inflate(
				R.layout.activity_account_aty, null);
		SharedPreferences mSharedPreferences = getSharedPreferences("login",
				Context.MODE_APPEND);
		// The value stored under "login" decides the path: only 2 fetches user info here, and any
		// other value, including the default 0, clears userId.
		int index = mSharedPreferences.getInt("login", 0);
		if (index == 2) {
			new ReStartData(context).execute();
		} else {
			userId = null;
		}
		// mAccountView must be inflated before initView runs, because every findViewById there
		// goes through it.
		setContentView(mAccountView);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registers with the application object on every start; onDestroy removes the activity
		// again.
		LezuApplication.getInstance().addActivity(this);
	}

	@Override
	public void setModel() {
		// Views are looked up before the listeners are attached, because initListener dereferences
		// every field that initView sets.
		initView();
		new ReStartData(context).execute();
		initListener();
	}

	private void initListener() {
		add_bank.setOnClickListener(this);
		account_edit_one.setOnClickListener(this);
		account_edit_two.setOnClickListener(this);
		account_edit_phone.setOnClickListener(this);
		account_btn_phone.setOnClickListener(this);
		account_btn_confirm.setOnClickListener(this);
		data_qq_fan.setOnClickListener(this);
	}

	private void initView() {
		add_bank = (RelativeLayout) mAccountView.findViewById(R.id.add_bank);
		account_edit_one = (EditText) mAccountView
				.findViewById(R.id.account_edit_one);
		account_edit_two = (EditText) mAccountView
				.findViewById(R.id.account_edit_two);
		account_edit_phone = (EditText) mAccountView
				.findViewById(R.id.account_edit_phone);
		account_btn_phone = (Button) mAccountView
				.findViewById(R.id.account_btn_phone);
		account_btn_confirm = (Button) mAccountView
				.findViewById(R.id.account_btn_confirm);
		account_text_bank = (TextView) mAccountView
				.findViewById(R.id.account_text_bank);
		account_text_name = (EditText) mAccountView
				.findViewById(R.id.account_text_name);
		// The data_ view acts as the back control; onClick finishes the activity for it.
		data_qq_fan = (RelativeLayout) mAccountView.findViewById(R.id.data_);
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void onClick(View v) {
		// All four fields are read on every click, even for the back and bank-picker views, which
		// ignore them.
		String bank_number = account_edit_one.getText().toString();
		String rbank_number = account_edit_two.getText().toString();
		String payee = account_text_name.getText().toString();
		String code = account_edit_phone.getText().toString();
		switch (v.getId()) {
		case R.id.data_:
			finish();
			break;
		case R.id.add_bank:

			// Each tap inflates a new popup, and mPopupWindow then points only at the newest one.
			View PopupView = LayoutInflater.from(this).inflate(
					R.layout.popupwindow_bank_list, null);
			mPopupWindow = new PopupWindow(PopupView,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			ListView mListView = (ListView) PopupView
					.findViewById(R.id.bank_list_veiw);
			// The list is rebuilt from bank on each tap, so its positions always match the array
			// indexes.
			list = new ArrayList<String>();
			for (int i = 0; i < bank.length; i++) {
				list.add(bank[i]);
			}
			PopwindowAdapter adapter = new PopwindowAdapter(list, this);
			mListView.setAdapter(adapter);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// position indexes bank directly; for example, tapping the fourth row
					// (position 3) shows "招商银行".
					account_text_bank.setText(bank[position]);
					mPopupWindow.dismiss();
				}
			});
			// ARGB color with alpha b0, a translucent black behind the list.
			ColorDrawable color = new ColorDrawable(0xb0000000);
			// 设置弹出窗体的背景
			mPopupWindow.setBackgroundDrawable(color);
			mPopupWindow.showAtLocation(PopupView, Gravity.CENTER, 0, 0);
			break;
		case R.id.account_btn_phone:
			// Checks run in order and stop at the first failure: for example, "6222" and "6223"
			// pass the empty check but fail the match check, so only the mismatch toast appears.
			if (TextUtils.isEmpty(bank_number)) {
				Toast.makeText(context, "银行卡不能为空", 0).show();
			} else if (!bank_number.equals(rbank_number)) {
				Toast.makeText(context, "两次输入的银行卡不一样", 0).show();
			} else if (TextUtils.isEmpty(payee)) {
				Toast.makeText(context, "姓名不能为空", 0).show();
			} else {
				// The code request starts only when the card is non-empty, entered the same way
				// twice, and the payee is filled in.
				new RegisterPhone(context).execute();
			}
			break;
		case R.id.account_btn_confirm:
			// The bank chosen in account_text_bank is sent as the first Bank argument and as
			// "bank_name".
			String bank_name = account_text_bank.getText().toString();
			banks = new EditBankVo.Bank(bank_name, bank_number, rbank_number,
					payee, code);
			// These keys and values repeat the Bank object's contents and are passed with it to
			// getParams.
			map = new HashMap<String, Object>();
			map.put("bank_name", bank_name);
			map.put("bank_number", bank_number);
			map.put("rbank_number", rbank_number);
			map.put("payee", payee);
			map.put("code", code);
			new RegisterAddBank(context).execute();
			break;
		}
	}

	/**
	 * Saves the bank card; its updateUI reads mNullData, which only doTask assigns, so it relies
	 * on doTask having finished first.
	 */
	class RegisterAddBank extends HandlerHelp {
		private NullDataVo mNullData;

		public RegisterAddBank(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// Only "00" closes the screen after showing the server message; "02" through "16" just
			// show the message, and any other code, including "01", shows nothing.
			if (mNullData.getCode().equals("00")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
				finish();
			} else if (mNullData.getCode().equals("02")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("03")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("04")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("05")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("06")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("07")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("08")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("09")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("10")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("11")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("12")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("13")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("14")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("15")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("16")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Posts banks and map, as prepared by onClick, and parses the reply into NullDataVo.
			mNullData = (NullDataVo) BaseService.postData(context, "https://api.rental.example/app/EditBank",
					NullDataVo.class, new JsonTool(context).getParams(banks, true, map));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}

	// 验证码按钮倒计时
	class MyThread extends Thread {
		public void run() {
			// Counts from 56 down to 0 inclusive, sending 57 messages one second apart; the last
			// one, with arg1 = 0, resets the button.
			for (int i = 56; i > -1; i--) {
				Message message = new Message();
				message.arg1 = i;
				mHandler.sendMessage(message);
				try {
					// The sleep follows each send, so the first tick appears at once and each
					// later tick about a second after the one before.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Asks the server to send a verification code; a "00" reply starts the countdown.
	 */
	class RegisterPhone extends HandlerHelp {
		private NullDataVo mNullData;

		public RegisterPhone(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			if (mNullData.getCode().equals("00")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
				// Disabled right away so the button can't be pressed again before MyThread's first
				// tick arrives.
				account_btn_phone.setEnabled(false);
				// Each success starts a new thread, and the field keeps only the latest one.
				thread = new MyThread();
				thread.start();
			} else if (mNullData.getCode().equals("02")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("03")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("04")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("05")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("06")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("07")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("08")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("09")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("10")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("11")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("12")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("13")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("14")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("15")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			} else if (mNullData.getCode().equals("16")) {
				Toast.makeText(context, mNullData.getErro(), 0).show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Unlike the add-bank request, passes null for both the payload and the map to
			// getParams.
			mNullData = (NullDataVo) BaseService.postData(context,
					"https://api.rental.example/app/SendBankCode", NullDataVo.class,
					new JsonTool(context).getParams(null, true, null));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}

	/**
	 * Loads the user's profile; it runs from setModel, and from setContent as well when the stored
	 * login value is 2.
	 */
	class ReStartData extends HandlerHelp {

		public ReStartData(Context context) {
			super(context);
		}

		private GetUserInfoVo userjson;

		@Override
		public void updateUI() {
			// "00" stores the profile in mUserData, "01" through "04" show the server message, and
			// any other code does nothing.
			if (userjson.getCode().equals("00")) {
				mUserData = userjson.getData();
			} else if (userjson.getCode().equals("01")) {
				Toast.makeText(context, userjson.getErro(), 0).show();
			} else if (userjson.getCode().equals("02")) {
				Toast.makeText(context, userjson.getErro(), 0).show();
			} else if (userjson.getCode().equals("03")) {
				Toast.makeText(context, userjson.getErro(), 0).show();
			} else if (userjson.getCode().equals("04")) {
				Toast.makeText(context, userjson.getErro(), 0).show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Parses the reply into GetUserInfoVo, which updateUI then reads from userjson.
			userjson = (GetUserInfoVo) BaseService.postData(context,
					"https://api.rental.example/app/UserInfo", GetUserInfoVo.class,
					new JsonTool(context).getParams(null, true, null));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}
}
