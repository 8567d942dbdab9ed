/*
 * Shows a dialog-style screen whose content and buttons depend on the numeric "type" string in the
 * bundle passed under the intent extra "lezu". onCreate picks one init method, which makes one
 * layout section visible, fills its text from bundle keys, and records the mode in the fields
 * style and client. onClick then uses the clicked view id plus style or client to choose an
 * action. An action either sets a code on the LezuApplication singleton and calls
 * SwitchStatusTool.switchStatus with a job that opens another screen, or sends an order or booking
 * RPC whose callbacks show toasts. After every click the LRU cache is cleared and the activity
 * finishes.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.IExtraJob;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.tool.LruTool;
import com.elrenor.home.tool.SwitchStatusTool;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.UserRefInfo;
import com.elrenor.network.rpc.OrderEditRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;
import com.elrenor.network.rpc.UpdateBookStatusRPCManager;

public class CustonActivity extends BaseNewActivity implements View.OnClickListener {

	/**
	 * The view fields are reassigned by whichever init method runs, so the same field points at
	 * widgets in different layout sections depending on the type.
	 */
	private TextView mBtnTertiary;
	private TextView mBtnPrimary;
	private TextView mBtnSecondary;
	private TextView mtitle;
	private TextView mbody;
	private TextView mhouse;
	private TextView mhouseid;
	/**
	 * Holds the "lezu" bundle from onCreate; onClick reads keys such as oid, book_id, type and
	 * slaver_id from it after the dialog is shown.
	 */
	private Bundle bundle;
	/**
	 * Set to 1 by type 11, 2 by type 2 and 5 by type 4; it stays 0 otherwise, and then
	 * dialog_6custon button clicks only clear the cache and finish.
	 */
	private int style;
	private RelativeLayout mlayout;
	/**
	 * Filled from "slaver_id" when the chat branch of onClick runs, and read later by the job
	 * passed to switchStatus, so it must be set before that call.
	 */
	private String user_id;
	private boolean isFeedBack = false;
	/**
	 * Set to 3 for type 101, 1 for type 102 and 2 for type 103, otherwise 0. onClick uses it to
	 * choose the code and target screen for the dialog_2custon and dialog_3custon buttons.
	 */
	private int client;

	/**
	 * Left empty; the layout and views are set up in onCreate and the init methods instead.
	 */
	@Override
	public void setContent() {

	}

	@Override
	public void setModel() {

	}

	@Override
	public void setupView() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custon_dialog);
		// Stops taps outside the dialog from closing it, so only the buttons, which always call
		// finish, can dismiss it.
		setFinishOnTouchOutside(false);

		Intent intent = getIntent();
		// When the extra is missing, no section is made visible and no listener is attached.
		bundle = intent.getBundleExtra("lezu");
		Log.d("zy", bundle == null ? "null" : "false");

		if (bundle != null) {
			bundle = intent.getBundleExtra("lezu");
			// A missing or empty type sets application code 30 and closes the screen at once.
			if (!TextUtils.isEmpty(bundle.getString("type"))) {
				Log.d("frida", "类型为 = " + bundle.getString("type"));

				// The type is parsed with Integer.valueOf, so a non-numeric value throws
				// NumberFormatException out of onCreate. A number with no case, for example 5,
				// leaves every section untouched and without listeners.
				switch (Integer.valueOf(bundle.getString("type"))) {
				case 11:
					initFrish();
					break;
				case 2:
					initThr();
					break;
				case 12:
					initSecond();
					break;
				case 4:
					initLandordMessage();
					break;
				case 9:
					initCodeMessage();
					break;
				case 101:
					client = 3;
					initLine();
					break;
				case 102:
					client = 1;
					initLine();
					break;
				case 103:
					client = 2;
					initLine();
					break;
				default:
					break;
				}
			} else {
				LezuApplication.getInstance().setCode(30);
				finish();
			}
		}

	}

	@Override
	public boolean getIntentValue() {
		return false;
	}
	
	/**
	 * Type 102 always uses the two-row dialog_2custon section with the second button hidden, so
	 * only dialog_2custon_false can be clicked, and client 1 makes that click just finish. Types
	 * 101 and 103 use the same section with both buttons when "L1" is present, and fall back to
	 * the single-button dialog_3custon section when it is absent.
	 */
	private void initLine() {
		if(Integer.valueOf(bundle.getString("type")) == 102){
			mlayout = (RelativeLayout) findViewById(R.id.dialog_2custon);
			mlayout.setVisibility(View.VISIBLE);
			mtitle = (TextView) findViewById(R.id.dialog_2custon_title);
			mbody = (TextView) findViewById(R.id.dialog_2custon_message);
			mhouse = (TextView) findViewById(R.id.dialog_2custon_address);
			mBtnPrimary = (TextView) findViewById(R.id.dialog_2custon_time);
			mBtnSecondary = (TextView) findViewById(R.id.dialog_2custon_true);
			mBtnTertiary = (TextView) findViewById(R.id.dialog_2custon_false);
			mtitle.setText(bundle.getString("title"));
			mbody.setText(bundle.getString("content"));
			mhouse.setText(bundle.getString("L1"));
			mBtnPrimary.setText(bundle.getString("L2"));
			mBtnSecondary.setVisibility(View.GONE);
			mBtnTertiary.setText("确定");
			mBtnTertiary.setOnClickListener(this);
		}else{
			if (bundle.getString("L1") != null) {
				mlayout = (RelativeLayout) findViewById(R.id.dialog_2custon);
				mlayout.setVisibility(View.VISIBLE);
				mtitle = (TextView) findViewById(R.id.dialog_2custon_title);
				mbody = (TextView) findViewById(R.id.dialog_2custon_message);
				mhouse = (TextView) findViewById(R.id.dialog_2custon_address);
				mBtnPrimary = (TextView) findViewById(R.id.dialog_2custon_time);
				mBtnSecondary = (TextView) findViewById(R.id.dialog_2custon_true);
				mBtnTertiary = (TextView) findViewById(R.id.dialog_2custon_false);
				if (bundle != null) {
					mtitle.setText(bundle.getString("title"));
					mbody.setText(bundle.getString("content"));
					mhouse.setText(bundle.getString("L1"));
					mBtnPrimary.setText(bundle.getString("L2"));
				}
				mBtnSecondary.setOnClickListener(this);
				mBtnTertiary.setOnClickListener(this);
			} else {
				mlayout = (RelativeLayout) findViewById(R.id.dialog_3custon);
				mlayout.setVisibility(View.VISIBLE);
				mtitle = (TextView) findViewById(R.id.dialog_3custon_title);
				mbody = (TextView) findViewById(R.id.dialog_3custon_message);
				mBtnPrimary = (TextView) findViewById(R.id.dialog_3custon_btn);
				mBtnPrimary.setOnClickListener(this);
				mtitle.setText(bundle.getString("title"));
				mbody.setText(bundle.getString("content"));
			}
		}
	}	
	
	

	/**
	 * Type 9: shows title, content and L1. The two buttons send orderEdit with type "10" or "12"
	 * for the bundle's oid.
	 */
	private void initCodeMessage() {
		mlayout = (RelativeLayout) findViewById(R.id.dialog_7custon);
		mlayout.setVisibility(View.VISIBLE);
		mtitle = (TextView) findViewById(R.id.dialog_7custon_title);
		mbody = (TextView) findViewById(R.id.dialog_7custon_user);
		mhouse = (TextView) findViewById(R.id.dialog_7custon_house);
		mBtnPrimary = (TextView) findViewById(R.id.dialog_7custon_true);
		mBtnSecondary = (TextView) findViewById(R.id.dialog_7custon_false);
		mtitle.setText(bundle.getString("title"));
		mbody.setText(bundle.getString("content"));
		mhouse.setText(bundle.getString("L1"));
		mBtnPrimary.setOnClickListener(this);
		mBtnSecondary.setOnClickListener(this);
	}

	/**
	 * Type 4: only the dialog_6custon_false button is shown. With style 5, clicking it sets code 6
	 * and opens LandlordAty through switchStatus.
	 */
	private void initLandordMessage() {
		mlayout = (RelativeLayout) findViewById(R.id.dialog_6custon);
		mlayout.setVisibility(View.VISIBLE);
		mtitle = (TextView) findViewById(R.id.dialog_6custon_title);
		mbody = (TextView) findViewById(R.id.dialog_6custon_user);
		mhouse = (TextView) findViewById(R.id.dialog_6custon_start_price);
		mhouseid = (TextView) findViewById(R.id.dialog_6custon_price_end);
		mBtnPrimary = (TextView) findViewById(R.id.dialog_6custon_true);
		mBtnPrimary.setVisibility(View.GONE);
		style = 5;
		mBtnTertiary = (TextView) findViewById(R.id.dialog_6custon_false);
		mBtnTertiary.setVisibility(View.VISIBLE);

		mBtnTertiary.setOnClickListener(this);
		mtitle.setText(bundle.getString("title"));
		mbody.setText(bundle.getString("content"));
		// Fixes the message to two lines so the two amount rows below keep their place.
		mbody.setLines(2);
		// L1 and L2 are joined into the labels as they are, so a missing key shows the text "null"
		// between the label and the unit.
		mhouse.setText("总金额:" + bundle.getString("L1") + "元");
		mhouseid.setText("本次支付金额：" + bundle.getString("L2") + "元");

	}

	/**
	 * Type 2: the primary button is hidden, so only the dialog_6custon_false button acts. With
	 * style 2 it sets code 23 and opens ClientAty through switchStatus(false, ...).
	 */
	private void initThr() {

		mlayout = (RelativeLayout) findViewById(R.id.dialog_6custon);
		mlayout.setVisibility(View.VISIBLE);
		mtitle = (TextView) findViewById(R.id.dialog_6custon_title);
		mbody = (TextView) findViewById(R.id.dialog_6custon_user);
		mhouse = (TextView) findViewById(R.id.dialog_6custon_start_price);
		mhouseid = (TextView) findViewById(R.id.dialog_6custon_price_end);
		mBtnPrimary = (TextView) findViewById(R.id.dialog_6custon_true);
		mBtnPrimary.setVisibility(View.GONE);
		style = 2;
		mBtnTertiary = (TextView) findViewById(R.id.dialog_6custon_false);
		if (bundle != null) {
			mtitle.setText(bundle.getString("title"));
			mbody.setText(bundle.getString("content"));
			// Stores uid, oid, hid and installment_provide on the application singleton while the
			// dialog is built, before any click, so other screens can read them.
			LezuApplication.getInstance()
					.setUid(bundle.getString("uid"));
			LezuApplication.getInstance()
					.setOid(bundle.getString("oid"));
			LezuApplication.getInstance()
					.setHid(bundle.getString("hid"));
			LezuApplication.getInstance().setInstallment_provide(
					bundle.getString("installment_provide"));
			mhouse.setText("原始租金:" + bundle.getString("L1") + "元");
			mhouseid.setText("实际租金:" + bundle.getString("L2") + "元");
		}
		mBtnPrimary.setOnClickListener(this);
		mBtnTertiary.setOnClickListener(this);
	}

	/**
	 * Type 12 and the fallback of types 101/103 both use this single-button section. onClick tells
	 * them apart by reading the type again.
	 */
	private void initSecond() {
		mlayout = (RelativeLayout) findViewById(R.id.dialog_3custon);
		mlayout.setVisibility(View.VISIBLE);
		mtitle = (TextView) findViewById(R.id.dialog_3custon_title);
		mbody = (TextView) findViewById(R.id.dialog_3custon_message);
		if (bundle != null) {
			mtitle.setText(bundle.getString("title"));
			Log.d("frida", "title= " + bundle.getString("title"));
			mbody.setText(bundle.getString("content"));
			Log.d("frida", "title= " + bundle.getString("content"));
		}
		mBtnPrimary = (TextView) findViewById(R.id.dialog_3custon_btn);
		mBtnPrimary.setOnClickListener(this);
	}

	/**
	 * Type 11 (style 1): the primary button accepts the order through dealOrder("0", oid, false).
	 * The other button records the order id and opens the order screen.
	 */
	private void initFrish() {
		mlayout = (RelativeLayout) findViewById(R.id.dialog_6custon);
		mlayout.setVisibility(View.VISIBLE);
		mtitle = (TextView) findViewById(R.id.dialog_6custon_title);
		mbody = (TextView) findViewById(R.id.dialog_6custon_user);
		mhouse = (TextView) findViewById(R.id.dialog_6custon_start_price);
		mhouseid = (TextView) findViewById(R.id.dialog_6custon_price_end);
		mBtnPrimary = (TextView) findViewById(R.id.dialog_6custon_true);
		style = 1;
		mBtnTertiary = (TextView) findViewById(R.id.dialog_6custon_false);
		mBtnPrimary.setVisibility(View.VISIBLE);
		if (bundle != null) {
			Log.d("frida",
					"installment_provide为：" + bundle.getString("installment_provide"));
			mtitle.setText(bundle.getString("title"));
			mbody.setText(bundle.getString("content"));
			// An empty L1 or L2 hides its row with INVISIBLE rather than GONE, so the row's space
			// in the layout is kept.
			if (TextUtils.isEmpty(bundle.getString("L1"))) {
				mhouse.setVisibility(View.INVISIBLE);
			} else {
				mhouse.setVisibility(View.VISIBLE);
				mhouse.setText("原始租金:" + bundle.getString("L1") + "元/月");
			}
			if (TextUtils.isEmpty(bundle.getString("L2"))) {
				mhouseid.setVisibility(View.INVISIBLE);
			} else {
				mhouseid.setVisibility(View.VISIBLE);
				mhouseid.setText("实际租金:" + bundle.getString("L2") + "元/月");

			}

		}
		mBtnPrimary.setOnClickListener(this);
		mBtnTertiary.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Sends booking status "0" for book_id. The activity finishes right after, so the result
		// toast comes from the callback after finish has been requested.
		case R.id.dialog_2custon_true:
			Log.d("frida", "1");
			updateBookStatus(bundle.getString("book_id"), "0");

			break;
		case R.id.dialog_2custon_false:
			// client 2 (type 103) sets code 1 and opens LandlordAty. client 1 (type 102) does
			// nothing beyond the shared cleanup below.
			if (client == 2) {
				LezuApplication.getInstance().setCode(1);
				SwitchStatusTool.getInstance().switchStatus(true, this,
						new IExtraJob() {

							@Override
							public void doExtraJob() {
								Intent intent = new Intent(CustonActivity.this,
										LandlordAty.class);
								startActivity(intent);
							}
						});
			} else if (client == 1) {

			} else if (client == 3) {
				// client 3 (type 101) sets code 7, copies master_id, slaver_id, book_id and hid to
				// the application singleton, and opens CozeActivity. The chatter id comes from the
				// user_id field set just above.
				LezuApplication.getInstance().setCode(7);
				if (bundle != null) {
					user_id = bundle.getString("slaver_id");
					LezuApplication
							.getInstance()
							.setChat_master_id(bundle.getString("master_id"));
					LezuApplication.getInstance().setChat_user_id(
							bundle.getString("slaver_id"));
					LezuApplication.getInstance().setChat_book_id(
							bundle.getString("book_id"));
					LezuApplication.getInstance().setChat_house_id(
							bundle.getString("hid"));
				}
				Toast.makeText(this, bundle.getString("slaver_id"),
						Toast.LENGTH_LONG).show();
				SwitchStatusTool.getInstance().switchStatus(true, this,
						new IExtraJob() {

							@Override
							public void doExtraJob() {
								// Resets the code to -1 before opening the chat screen, so code 7
								// holds only until the switch job runs.
								LezuApplication.getInstance().setCode(-1);
								Intent mintent = new Intent(CustonActivity.this,
										CozeActivity.class);
								UserRefInfo chatterInfo = new UserRefInfo();
								chatterInfo.setUserId(user_id);
								mintent.putExtra("chatterInfo", chatterInfo);
								startActivity(mintent);
							}
						});
			}
			break;
		case R.id.dialog_3custon_btn:

			// Type 12 always sets code 6 and opens LandlordAty. Its extra finish here is followed
			// by the shared finish at the end of onClick.
			if (Integer.valueOf(bundle.getString("type")) == 12) {
				LezuApplication.getInstance().setCode(6);
				SwitchStatusTool.getInstance().switchStatus(true, this,
						new IExtraJob() {

							@Override
							public void doExtraJob() {
								Intent intent = new Intent(CustonActivity.this,
										LandlordAty.class);
								startActivity(intent);
							}
						});
				finish();
			} else {
				// For the dialog_3custon fallback of types 101/103, client is reset to 0 before
				// the switch. client 2 leads to code 1, client 3 to code 7, and any other value to
				// code 6; every branch opens LandlordAty.
				if (client == 1) {
					client = 0;
				} else if (client == 2) {
					client = 0;
					LezuApplication.getInstance().setCode(1);
					SwitchStatusTool.getInstance().switchStatus(true, this,
							new IExtraJob() {

								@Override
								public void doExtraJob() {
									Intent intent = new Intent(
											CustonActivity.this,
											LandlordAty.class);
									startActivity(intent);
								}
							});
				} else if (client == 3){
					client = 0;
					LezuApplication.getInstance().setCode(7);
					SwitchStatusTool.getInstance().switchStatus(true, this,
							new IExtraJob() {

								@Override
								public void doExtraJob() {
									Intent intent = new Intent(
											CustonActivity.this,
											LandlordAty.class);
									startActivity(intent);
								}
							});
				} else {
					LezuApplication.getInstance().setCode(6);
					SwitchStatusTool.getInstance().switchStatus(true, this,
							new IExtraJob() {

								@Override
								public void doExtraJob() {
									Intent intent = new Intent(
											CustonActivity.this,
											LandlordAty.class);
									startActivity(intent);
								}
							});
				}
			}
			break;
		case R.id.dialog_6custon_true:
			// Only style 1 (type 11) reacts; for style 2 this hidden button does nothing but close
			// the dialog.
			if (style == 1) {
				dealOrder("0", bundle.getString("oid"), false);
			}

			break;
		case R.id.dialog_6custon_false:
			if (style == 1) {
				LezuApplication.getInstance().setCode(11);
				if (bundle != null) {
					LezuApplication.getInstance().setOrder_id(
							bundle.getString("oid"));
				}
				SwitchStatusTool.getInstance().switchStatus(true, this,
						new IExtraJob() {

							@Override
							public void doExtraJob() {
								// Code 11 is set before the switch, cleared to -1 while
								// LandlordAty is started with "openDetails", and set back to 11
								// afterwards, so the opened screen sees -1 at start but 11 once it
								// runs.
								LezuApplication.getInstance().setCode(-1);
								Intent mintent = new Intent(CustonActivity.this,
										LandlordAty.class);
								mintent.putExtra("openDetails", true);
								startActivity(mintent);
								LezuApplication.getInstance().setCode(11);
							}
						});

			} else if (style == 2) {
				LezuApplication.getInstance().setCode(23);
				SwitchStatusTool.getInstance().switchStatus(false, this,
						new IExtraJob() {

							@Override
							public void doExtraJob() {
								Intent mintent = new Intent(CustonActivity.this,
										ClientAty.class);
								startActivity(mintent);
							}
						});
			} else if (style == 5) {
				LezuApplication.getInstance().setCode(6);
				SwitchStatusTool.getInstance().switchStatus(true, this,
						new IExtraJob() {

							@Override
							public void doExtraJob() {
								Intent intent = new Intent(CustonActivity.this,
										LandlordAty.class);
								startActivity(intent);
							}
						});
			}
			break;
		case R.id.dialog_7custon_true:
			Log.d("frida", "3");
			// The type-9 buttons map to order edit types "10" and "12" for the same oid.
			orderEdit("10", bundle.getString("oid"));

			break;
		case R.id.dialog_7custon_false:
			Log.d("frida", "2");
			orderEdit("12", bundle.getString("oid"));

			break;
		default:
			break;
		}
		// Runs after every branch, even unmatched ids, so each click clears the LRU cache and
		// closes the dialog. RPC callbacks therefore arrive after finish has been called.
		LruTool.getinstens().cleanLru();
		finish();
	}

	/**
	 * Sends an order edit through OrderEditRPCManager. On success it shows a toast and, when
	 * isFeedBack is true, opens BargainParticularsAty with the order id; onClick always passes
	 * false. A server error shows the server's message, and a network failure shows a fixed
	 * network-error toast.
	 */
	public void dealOrder(String type, final String orderId,
			final boolean isFeedBack) {
		new OrderEditRPCManager(this).orderEdit(type, orderId,
				new SingleModelCallback<NullData>() {

					@Override
					public void onSucc(NullData result) {
						Toast.makeText(CustonActivity.this, "操作成功",
								Toast.LENGTH_SHORT).show();
						if (isFeedBack) {
							Intent intent = new Intent(CustonActivity.this,
									BargainParticularsAty.class);

							intent.putExtra("order_id", orderId);
							startActivity(intent);
						}
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(CustonActivity.this, errorMsg,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable ex) {
						Toast.makeText(CustonActivity.this, "网络出错啦!",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Same order-edit RPC as dealOrder, but with no follow-up screen: success, server error and
	 * network failure each only show a toast.
	 */
	public void orderEdit(String type, String orderId) {
		new OrderEditRPCManager(this).orderEdit(type, orderId,
				new SingleModelCallback<NullData>() {

					@Override
					public void onSucc(NullData result) {
						Toast.makeText(CustonActivity.this, "操作已成功",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(CustonActivity.this, errorMsg,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable ex) {
						Toast.makeText(CustonActivity.this, "网络出错啦!",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Sends the booking id and status through UpdateBookStatusRPCManager and reports the outcome
	 * with the same three toasts as orderEdit.
	 */
	public void updateBookStatus(String book_id, String status) {
		new UpdateBookStatusRPCManager(this).updateBookStatus(book_id, status,
				new SingleModelCallback<NullData>() {

					@Override
					public void onSucc(NullData result) {
						Toast.makeText(CustonActivity.this, "操作成功",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(CustonActivity.this, errorMsg,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable ex) {
						Toast.makeText(CustonActivity.this, "网络出错啦!",
								Toast.LENGTH_SHORT).show();
					}
				});
	}
}
