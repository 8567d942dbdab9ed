/*
 * Chat screen between the logged-in user and one chatter about a rental house. It builds the view
 * from the intent's UserRefInfo, then fetchData loads the coze info and the house details.
 * onListViewCreation then sets up the message list, the house header and the send-button
 * behaviour. The EaseMob conversation supplies the messages, and pull-down paging adds older ones
 * in pages of 20. The bottom bar sends text or a common phrase, or opens a two-week picker that
 * posts a viewing request. EaseMob events are received only between onResume and onPause, and each
 * one re-runs fetchData and refreshes the adapter.
 */
package com.elrenor.home.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.bigkoo.pickerview.CustomizedPickerView;
import com.bigkoo.pickerview.listener.OnCustomzedListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMNotifierEvent.Event;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.exceptions.EaseMobException;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.CozeMessageAdapter;
import com.elrenor.home.inter.onTouchListener;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.home.tool.StringUtils;
import com.elrenor.home.util.ChatUtils;
import com.elrenor.home.util.EasyApplyUtils;
import com.elrenor.network.model.BookRequestResult;
import com.elrenor.network.model.CallBackData;
import com.elrenor.network.model.CommonPhrase;
import com.elrenor.network.model.CozeInfoData;
import com.elrenor.network.model.HouseDetailsData;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.UserRefInfo;
import com.elrenor.network.rpc.CallBackRPCManager;
import com.elrenor.network.rpc.CozeRPCManager;
import com.elrenor.network.rpc.HouseInfoRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;
import com.elrenor.network.rpc.UpdateBookStatusRPCManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class CozeActivity extends BaseNewActivity implements
		OnClickListener, EMEventListener, onTouchListener {
	/**
	 * Tag values stored on btn_send: onClick sends the typed text when the tag equals TAG_SEND,
	 * and opens the viewing-time picker for any other tag, including no tag.
	 */
	public static final Integer TAG_SEND = 1;
	public static final Integer TAG_BOOKTIMES = 0;

	// 规定看房时间的数据源
	public List<String> defaultTimeList;
	/**
	 * Hour slots from 9:00 to 21:00 in half-hour steps (25 entries), used for every picker day
	 * except the first.
	 */
	public List<String> otherTimeList;
	/**
	 * Fourteen "MM-dd weekday" labels for the picker's first column; getCorrectTime reads the
	 * month and day back from character positions 0-2 and 3-5.
	 */
	public List<String> monthDayList;

	public static final String USER_ID_ADMIN = "admin";

	public static final int REQUEST_CODE_CONTEXT_MENU = 3;
	public static final int REQUEST_CODE_TEXT = 5;
	public static final int REQUEST_CODE_COPY_AND_PASTE = 11;

	/** 聊天是一对一聊天还是群聊 */
	private int chatType;
	public static final int CHATTYPE_SINGLE = 1;
	public static final int CHATTYPE_GROUP = 2;
	public static final int CHATTYPE_CHATROOM = 3;
	// 举报按钮
	private TextView mReport;
	public EMGroup group;
	private boolean details;
	/**
	 * Indexed by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday), so entry 0 is
	 * only filler and entry 1 is Sunday.
	 */
	public static final String[] WEAKSTRS = { "周日", "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
	/**
	 * Length of the date column in days; also used as the starting capacity of monthDayList.
	 */
	public static int TWO_WEAK = 14;

	// 每次从数据库加载的消息条数
	private final int pagesize = 20;

	// 下拉刷新
	private boolean haveMoreData = true;
	private PullToRefreshListView mPtrlv;
	/**
	 * Created in a field initializer, so it posts to the looper of the thread that builds the
	 * activity; NewsThread sends it an empty message for each pull-down refresh.
	 */
	Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// If the conversation holds no messages in memory, messages stays null and paging is
			// marked finished.
			List<EMMessage> messages = null;
			if (conversation.getAllMessages() != null
					&& conversation.getAllMessages().size() > 0) {
				EMMessage firstMsg = conversation.getAllMessages().get(0);
				try {
					// Pages backwards from the oldest message in memory, at most pagesize older
					// messages; on failure the refresh spinner is closed at once and nothing else
					// changes.
					messages = conversation.loadMoreMsgFromDB(
							firstMsg.getMsgId(), pagesize);
				} catch (Exception e) {
					mPtrlv.onRefreshComplete();
					return;
				}
				// Waits 300 ms on the handler thread before the list is repositioned.
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
				}
			}
			if (messages == null || messages.size() == 0) {
				haveMoreData = false;
			} else {
				if (messages.size() > 0 && adapter != null) {
					// Keeps the reader on the messages already visible: the list seeks to the last
					// of the newly loaded older ones.
					adapter.refreshSeekTo(messages.size() - 1);
				}
				// A short page means the start of the history was reached, e.g. 7 messages loaded
				// with a page size of 20.
				if (messages.size() != pagesize)
					haveMoreData = false;
			}
			mPtrlv.onRefreshComplete();
		};
	};

	// 规定的以一个person之间的聊天信息
	private EMConversation conversation;
	private CozeMessageAdapter adapter;
	private EditText mEditTextContent;
	private ListView listView;

	private InputMethodManager manager;

	// 详情模块
	public TextView coze_signed;
	private SimpleDraweeView houseImg;
	private TextView houseCommunity;
	private TextView houseRoomNo;
	private TextView rentMoney;

	// 紧挨着titlebar的信息view
	private TextView inteviewStatus;
	public onTouchListener listener;
	private ClipboardManager clipboard;
	private int currentDay;
	private HouseDetailsData houseDetailsData;
	private String houseId = "";
	private String masterId = "";
	private String book_id;

	// 显示名称的开头
	private TextView nameTitleView;

	private CustomizedPickerView<String> bookTimePickerView;
	private TextView houseInterviewTime;

	public void setDetails(boolean details) {
		this.details = details;
	}

	public boolean isDetails() {
		return this.details;
	}

	@Override
	public void setupView() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("log", "Destroy");
	}

	private UserRefInfo chatterInfo;
	private CozeInfoData cozeInfoData;
	private String userId;
	private CustomizedPickerView<CommonPhrase> commPhrasePickerView;

	/**
	 * Posts a new booking status for book_id; only on success is fetchData re-run, so a failure
	 * leaves the screen unchanged and shows only a toast.
	 */
	private void updateBookStatus(final String book_id, String status) {
		Log.e("--聊天--", "book_id===" + book_id + ",status===" + status);
		new UpdateBookStatusRPCManager(context).updateBookStatus(book_id,
				status, new SingleModelCallback<NullData>() {
					@Override
					public void onSucc(NullData data) {
						Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT)
								.show();
						// After a booking status change the coze info is fetched again so the status,
						// the buttons and the list reflect the new state.
						fetchData();
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(context, "网络出错啦T-T", Toast.LENGTH_SHORT)
								.show();
					}
				});
	}

	@Override
	public void setContent() {
		// Without a chatterInfo extra the activity finishes before initView, so all later code may
		// assume chatterInfo is non-null.
		setContentView(R.layout.activity_coze);

		// 获取从房客信息列表传递过来的聊天信息
		chatterInfo = (UserRefInfo) getIntent().getSerializableExtra(
				"chatterInfo");

		Log.d("chatterInfo", "chatterInfo = " + chatterInfo);

		// 初始化聊天的标题和人信息
		if (chatterInfo == null) {
			Log.e("zy", "error......chatterInfo is null___________");
			finish();
		} else {
			// 初始化界面视图
			initView();
		}
	}

	protected void initView() {
		coze_signed = (TextView) findViewById(R.id.coze_signed);
		userId = DbUtils.getInstance().getVal("login_user_id", String.class);
		nameTitleView = (TextView) findViewById(R.id.custontoptitle);
		// The admin chatter gets a fixed title and no report button, house bar or input bar.
		if (chatterInfo.getUserId().equals(USER_ID_ADMIN)) {
			nameTitleView.setText("乐租小助手");
		}
		// 监听取消举报
		mReport = (TextView) findViewById(R.id.custontoptext);
		// 判断举报按钮是否需要虚化
		if (USER_ID_ADMIN.equals(chatterInfo.getUserId())) {
			mReport.setVisibility(View.GONE);
			findViewById(R.id.coze_main_did).setVisibility(View.GONE);
			findViewById(R.id.rl_bottom).setVisibility(View.GONE);
		}
		mReport.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CozeActivity.this, ReportAty.class);

				intent.putExtra("userid", chatterInfo.getUserId());

				startActivity(intent);
			}
		});
		// 看房时间
		houseInterviewTime = (TextView) findViewById(R.id.houseInterviewTime);
		// Asks the server for a free callback about this house. target_id is set to the chatter
		// only when the current user is the house's landlord, and stays null for a tenant.
		findViewById(R.id.phone_call_layout).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 房主和租客返回补充处理！
						String target_id = null;
						if (houseDetailsData != null
								&& houseDetailsData.getMaster_id().equals(
										userId)) {
							target_id = chatterInfo.getUserId();
						}
						// The house id comes from cozeInfoData, so nothing happens until fetchData
						// has succeeded.
						if (cozeInfoData == null) {
							return;
						}
						new CallBackRPCManager(CozeActivity.this)
								.getCallBackList(cozeInfoData.getHouseId(),
										target_id,
										new SingleModelCallback<CallBackData>() {
											@Override
											public void onSucc(CallBackData data) {
												LogUtils.d("HomeDetailActivity----Builder-----CallBackData:"
														+ data);
												Dialog dialog = new AlertDialog.Builder(
														CozeActivity.this)
														.setMessage(
																"请注意接听+0000 0000 0000+的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。")
														.setPositiveButton(
																"同意",
																new DialogInterface.OnClickListener() {
																	@Override
																	public void onClick(
																			DialogInterface dialog,
																			int which) {
																		Toast.makeText(
																				CozeActivity.this,
																				"回拨成功",
																				Toast.LENGTH_SHORT)
																				.show();
																	}
																}).create();
												dialog.show();
											}

											@Override
											public void onError(
													String errorCode,
													String errorMsg) {
												LogUtils.i("errorcode:"
														+ errorCode
														+ ",errorMsg:"
														+ errorMsg);
												// Error code "01" shows the message and opens
												// QuickLoginAty; "06" explains that the call quota
												// is used up and real-name verification is needed.
												// Any other code just shows the message.
												if (errorCode.equals("01")) {
													Toast.makeText(
															CozeActivity.this,
															errorMsg,
															Toast.LENGTH_SHORT)
															.show();
													Intent intent = new Intent(
															context,
															QuickLoginAty.class);
													startActivity(intent);
												} else if (errorCode
														.equals("06")) {

													Dialog dialog = new AlertDialog.Builder(
															CozeActivity.this)
															.setMessage(
																	" 您已超出拨打电话次数。请先进行实名认证后，再次使用免费拨打电话功能。")
															.create();

													dialog.show();
												} else {
													Toast.makeText(
															CozeActivity.this,
															errorMsg,
															Toast.LENGTH_SHORT)
															.show();
												}
											}

											@Override
											public void onNetError(Throwable e) {
												Toast.makeText(
														CozeActivity.this,
														"网络连接错误",
														Toast.LENGTH_SHORT)
														.show();
											}
										});
					}
				});

		// 签约申请
		findViewById(R.id.sign_apply_layout).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 房主不能点击此处
						if (houseDetailsData != null
								&& houseDetailsData.getMaster_id().equals(
										userId)) {
							// The landlord of the house cannot apply to sign their own house.
							Log.d("cancel", "master can not click sign apply");
							return;
						}
						// 跳转签约申请界面，将masterId 和 houseId 传递过去
						if (masterId == null || houseId == null
								|| masterId.equals("") || houseId.equals("")) {
							return;
						}
						Intent signApply = new Intent(CozeActivity.this,
								VerifyPhoneAty.class);
						signApply.putExtra("master_id", masterId);
						signApply.putExtra("house_id", houseId);
						startActivity(signApply);

					}
				});

		// Temporary handler: bindDetails replaces it when onListViewCreation runs. Until fetchData
		// succeeds, cozeInfoData is still null.
		findViewById(R.id.coze_main_did).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 根据不同的房源状态，进行不同的处理
						Intent did = new Intent(context,
								HomeDetailActivity.class);
						if (cozeInfoData.getHouseId() != null) {
							did.putExtra("house_id", cozeInfoData.getHouseId());
							if (LezuApplication.getInstance()
									.isLandlordActivityOnDisplay()) {
								did.putExtra("content", " ");
							}
							context.startActivity(did);
						}
					}
				});
		findViewById(R.id.heander_image_fan).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						CozeActivity.this.finish();
					}
				});

		mPtrlv = (PullToRefreshListView) findViewById(R.id.list);

		mPtrlv.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// The load runs through mhandler, not on this new thread; the thread only posts
				// the message.
				new NewsThread().start();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

			}

		});

		listView = mPtrlv.getRefreshableView();

		// The house summary sits in a list header, so houseImg, houseCommunity and the other
		// header views are looked up after it is added.
		View headView = View.inflate(context, R.layout.item_coze_head, null);
		listView.addHeaderView(headView);
		houseInterviewTime = (TextView) findViewById(R.id.houseInterviewTime);
		inteviewStatus = (TextView) findViewById(R.id.inteviewStatus);
		houseImg = (SimpleDraweeView) findViewById(R.id.houseImg);
		houseCommunity = (TextView) findViewById(R.id.houseCommunity);
		houseRoomNo = (TextView) findViewById(R.id.houseRoomNo);
		rentMoney = (TextView) findViewById(R.id.rentMoney);

		mEditTextContent = (EditText) findViewById(R.id.et_sendmessage);

		// 下面是对聊天中各个控件的控制监听
		mEditTextContent.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both branches put btn_send into send mode: text "发送", tag TAG_SEND, enabled.
				if (LezuApplication.getInstance()
						.isLandlordActivityOnDisplay()) {
					// set send btn visibility
					((TextView) findViewById(R.id.btn_send)).setText("发送");
					findViewById(R.id.btn_send).setTag(TAG_SEND);
					findViewById(R.id.btn_send).setEnabled(true);
				} else {
					changeSendBtn(true);
				}
			}
		});

		mEditTextContent.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {

				// Sends only when the editor action carries an Enter key event; the method returns
				// true either way, so every editor action is consumed.
				if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					Log.e("xy", v.getText().toString());
					ChatUtils.sendTextMsg(v.getText().toString(),
							chatterInfo.getUserId(), houseId, masterId, userId);
					firshMessage(false);
				}
				return true;
			}
		});

		// 监听发送签约
		TextView buttonSend = (TextView) findViewById(R.id.btn_send);
		buttonSend.setOnClickListener(this);
		// fetchData runs before the pickers and the conversation are created. Its synchronous path
		// (admin, or an id below 500) reaches onListViewCreation while cozeInfoData is still null,
		// so that call touches neither.
		fetchData();
		// 常用的话术
		findViewById(R.id.chat_say).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showPopUp(v);
			}
		});

		// 常用话术
		commPhrasePickerView = new CustomizedPickerView<CommonPhrase>(this);
		commPhrasePickerView
				.setOnoptionsSelectListener(new CustomizedPickerView.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2,
							int options3) {
						// options1 indexes cozeInfoData.getMsg(), the same list that
						// onListViewCreation loads into this picker, so the phrase matches the
						// picked row.
						CommonPhrase phrase = cozeInfoData.getMsg().get(
								options1);
						ChatUtils.sendTextMsg(phrase.getPickerViewText(),
								chatterInfo.getUserId(), houseId, masterId,
								userId);
						firshMessage(false);
					}
				});
		setupTimePopWindow();

		setUpView();
	}

	/**
	 * Rebinds the house-bar click. When the landlord activity is on display, the house state is
	 * passed on as a label: 2 or 3 gives "已出租", 1 "出租中", 0 "下架" and 5 "审核中"; other states add no
	 * label. When flag is true, "出租中" is put last and replaces any earlier label.
	 */
	private void bindDetails(final boolean flag) {
		findViewById(R.id.coze_main_did).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 根据不同的房源状态，进行不同的处理
						Intent did = new Intent(context,
								HomeDetailActivity.class);
						did.putExtra("house_id", cozeInfoData.getHouseId());
						if (LezuApplication.getInstance()
								.isLandlordActivityOnDisplay()) {
							int state = cozeInfoData.getState();
							if (state == 2 || state == 3) {
								did.putExtra("content", "已出租");
							} else if (state == 1) {
								did.putExtra("content", "出租中");
							} else if (state == 0) {
								did.putExtra("content", "下架");

							} else if (state == 5) {
								did.putExtra("content", "审核中");
							}
						}
						if (flag == true) {
							did.putExtra("content", "出租中");
						}
						context.startActivity(did);
					}
				});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void onTouchTopListener() {

	}

	/**
	 * Callback from the onTouchListener interface; sends status "2" for the booking id that
	 * fetchData last stored.
	 */
	@Override
	public void setTrue() {
		Log.d("setTrue", book_id + "++++true");
		updateBookStatus(book_id, "2");
	}

	/**
	 * Same as setTrue, but sends status "0".
	 */
	@Override
	public void setFalse() {
		Log.d("setTrue", book_id + "++++false");
		updateBookStatus(book_id, "0");
	}

	/**
	 * Switches btn_send between send mode and viewing-time mode. In viewing-time mode the button
	 * is disabled only when the chatter id equals the logged-in user's id, and it is never
	 * re-enabled here.
	 */
	private void changeSendBtn(boolean isSend) {
		if (isSend) {
			// set send btn visibility
			((TextView) findViewById(R.id.btn_send)).setText("发送");
			findViewById(R.id.btn_send).setTag(TAG_SEND);
			findViewById(R.id.btn_send).setEnabled(true);
		} else {
			((TextView) findViewById(R.id.btn_send)).setText("看房时间");
			findViewById(R.id.btn_send).setTag(TAG_BOOKTIMES);
			if (chatterInfo.getUserId().equals(userId)) {
				findViewById(R.id.btn_send).setEnabled(false);
			}
		}
	}

	/**
	 * Three paths: the admin chatter, or a numeric chatter id below 500, builds the list at once
	 * without server data. Any other id loads the coze info, then the house details, and only then
	 * calls onListViewCreation. A non-admin id must parse as an integer, or Integer.valueOf throws
	 * NumberFormatException.
	 */
	private void fetchData() {
		if (USER_ID_ADMIN.equals(chatterInfo.getUserId())) {
			try {
				onListViewCreation();
			} catch (EaseMobException e) {
				e.printStackTrace();
			}
		} else {
			if (Integer.valueOf(chatterInfo.getUserId()) < 500) {
				try {
					onListViewCreation();
				} catch (EaseMobException e) {
					e.printStackTrace();
				}
			} else {
				// 数据加载
				LoadingTool.getinstences().getLoading(CozeActivity.this);
				// Shows the loading overlay; each of the three callbacks removes it before doing
				// anything else.
				new CozeRPCManager(CozeActivity.this).getCozeInfo(
						chatterInfo.getUserId(),
						new SingleModelCallback<CozeInfoData>() {

							@Override
							public void onSucc(CozeInfoData data) {
								LoadingTool.getinstences().deleteLoading(
										CozeActivity.this);
								// 对数据进行处理
								cozeInfoData = data;
								Log.e("--cozeinfodata--", data.toString());
								Log.e("--cozeinfodata--",
										chatterInfo.getUserId());
								Log.e("--cozeinfodata--",
										chatterInfo.toString());
								if (data.getHouseId() != null && data != null) {
									// House ids starting with "330" show a long warning about
									// paying a deposit before meeting the landlord.
									if (data.getHouseId().startsWith("330")) {
										Toast.makeText(CozeActivity.this,
												"未与房东见面,先付定金存在风险，请慎重",
												Toast.LENGTH_LONG).show();
									}
									// Stored for setTrue and setFalse, which send it with
									// updateBookStatus.
									book_id = data.getBook_id();

								}
								Log.d("", "book_id" + book_id);
								if (data == null) {
									Log.d("zy",
											"aaaaa.....coze info is null");
								} else { // 对详情进行初始化
									// The status text is filled before the house details arrive;
									// the rest of the header waits for onListViewCreation.
									initDetails(data);
									// 初始化显示名称
									nameTitleView.setText(chatterInfo
											.getNickname());
									// 获取房源详情，与此同时获取列表数据，控制聊天列表的四个控件的显示、隐藏依赖其中的一些参数
									if (data.getHouseId() != null) {
										// Nested request. If it fails, only a toast is shown and
										// onListViewCreation is never called, so the message list
										// stays empty for this fetch.
										new HouseInfoRPCManager(
												CozeActivity.this)
												.getHouseDetails(
														data.getHouseId(),
														new SingleModelCallback<HouseDetailsData>() {
															@Override
															public void onSucc(
																	HouseDetailsData data) {
																// houseId and masterId come from the house details,
																// not from the coze info; sending, the callback call
																// and the sign application depend on them.
																houseDetailsData = data;
																// 针对房源详情进行填充
																if (houseDetailsData != null) {
																	houseId = houseDetailsData
																			.getHouse_id();
																	masterId = houseDetailsData
																			.getMaster_id();
																}
																try {
																	onListViewCreation();
																} catch (EaseMobException e) {
																	e.printStackTrace();
																}
															}

															@Override
															public void onError(
																	String errorCode,
																	String errorMsg) {
																Toast.makeText(
																		context,
																		errorMsg,
																		Toast.LENGTH_LONG)
																		.show();
															}

															@Override
															public void onNetError(
																	Throwable e) {
																Toast.makeText(
																		context,
																		"网络错误啊,我勒个去",
																		Toast.LENGTH_LONG)
																		.show();
															}
														});
									}
								}

							}

							@Override
							public void onError(String errorCode,
									String errorMsg) {
								LoadingTool.getinstences().deleteLoading(
										CozeActivity.this);
								Toast.makeText(context, errorMsg,
										Toast.LENGTH_LONG).show();
							}

							@Override
							public void onNetError(Throwable e) {
								LoadingTool.getinstences().deleteLoading(
										CozeActivity.this);
								Toast.makeText(context, "网络错误啊,我勒个去",
										Toast.LENGTH_LONG).show();
							}
						});
			}
		}

	}

	/**
	 * Shows the look status up to its first bracket, full-width "（" checked before ASCII "(". A
	 * status with no bracket is shown whole, and a null or empty one shows "暂无操作".
	 */
	private void initDetails(CozeInfoData data) {
		if (data.getLookStatus() != null
				&& !StringUtils.isEmpty(cozeInfoData.getLookStatus())) {
			int index = cozeInfoData.getLookStatus().indexOf("（");
			if (index == -1) {
				index = cozeInfoData.getLookStatus().indexOf("(");
			}
			if (index != -1) {
				inteviewStatus.setText(cozeInfoData.getLookStatus().substring(
						0, index));
			} else {
				inteviewStatus.setText(cozeInfoData.getLookStatus());
			}
		} else {
			inteviewStatus.setText("暂无操作");
		}
	}

	/**
	 * Builds the data for the two-column viewing-time picker and its listeners; it reads the clock
	 * once when initView runs.
	 */
	private void setupTimePopWindow() {
		// 初始化时间选择框的数据

		List<String> timeList = new ArrayList<String>();
		// Adds a full and a half hour for 9 to 21, then drops the final 21:30, so the list ends at
		// 21:00.
		for (int h = 9; h <= 21; h++) {
			timeList.add(h + ":00");
			timeList.add(h + ":30");
		}
		// 删掉最后一个元素
		timeList.remove(timeList.size() - 1);
		// The same list instance serves as otherTimeList and, after 19:59, as defaultTimeList.
		otherTimeList = timeList;
		// Calendar 根据当前时间进行计算，以便后期使用
		Calendar cl = GregorianCalendar.getInstance();
		// newCl marks where the date column ends; both calendars move forward together so the
		// column always holds TWO_WEAK days.
		final Calendar newCl = GregorianCalendar.getInstance();
		// From hour 20 onwards today is skipped: the column starts tomorrow and its first day
		// offers every slot.
		if (cl.get(Calendar.HOUR_OF_DAY) > 19) {
			cl.add(Calendar.DAY_OF_MONTH, 1);
			newCl.add(Calendar.DAY_OF_MONTH, 1);
			defaultTimeList = timeList;
		} else {
			List<String> tmpList = new ArrayList<String>();
			// Otherwise the first day starts two hours from the current hour. At 14:xx this gives
			// 16:00 to 21:00 (11 slots), and at 19:xx only 21:00 is left.
			for (int h = cl.get(Calendar.HOUR_OF_DAY) + 2; h <= 21; h++) {
				tmpList.add(h + ":00");
				tmpList.add(h + ":30");
			}
			// 删掉最后一个元素
			tmpList.remove(tmpList.size() - 1);
			defaultTimeList = tmpList;
		}

		// 初始化日期
		monthDayList = new ArrayList<String>(TWO_WEAK);

		// The end is TWO_WEAK days after the start, so the loop below adds 14 labels.
		newCl.add(Calendar.DAY_OF_MONTH, TWO_WEAK);
		String tmpFormat = "%02d-%02d %s";
		while (cl.getTimeInMillis() < newCl.getTimeInMillis()) {
			// Month is 0-based in Calendar, hence the +1; both numbers are zero-padded to two
			// digits, so the month and day sit at fixed character positions.
			monthDayList.add(String.format(tmpFormat,
					cl.get(Calendar.MONTH) + 1, cl.get(Calendar.DAY_OF_MONTH),
					WEAKSTRS[cl.get(Calendar.DAY_OF_WEEK)]));
			cl.add(Calendar.DAY_OF_MONTH, 1);
		}

		int currentDay = cl.get(Calendar.DATE);
		if (cl.get(Calendar.HOUR_OF_DAY) >= 19) {
			currentDay += 1;
		} else if (cl.get(Calendar.HOUR_OF_DAY) > 7) {
			currentDay = cl.get(Calendar.HOUR_OF_DAY) + 2;
		}

		// 看房时间选择器的初始化
		bookTimePickerView = new CustomizedPickerView<String>(this);
		bookTimePickerView.setOption1Listener(new OnCustomzedListener() {
			@Override
			public List getItemListByIndex(int index) {
				// Only the first date (index 0) uses the shortened list; every later date uses the
				// full 9:00 to 21:00 list.
				return index == 0 ? defaultTimeList : otherTimeList;
			}
		});
		// 将数据添加到第一栏和第二栏中
		bookTimePickerView.setPicker(monthDayList, defaultTimeList, null, true);

		bookTimePickerView
				.setOnoptionsSelectListener(new CustomizedPickerView.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2,
							int options3) {
						String dayMonth = monthDayList.get(options1);
						String hourMin = null;
						// The second-column index must be read from the same list the picker
						// showed for that date.
						if (options1 == 0) {
							hourMin = defaultTimeList.get(option2);
						} else {
							hourMin = otherTimeList.get(option2);
						}

						LoadingTool.getinstences().getLoading(
								CozeActivity.this);
						// The chosen time is posted as a viewing request for the house. On success
						// a chat message with extra arguments "1" and null tells the chatter, and
						// fetchData reloads the status.
						new CozeRPCManager(CozeActivity.this)
								.postBookRequest(
										cozeInfoData.getHouseId(),
										getCorrectTime(dayMonth, hourMin),
										new SingleModelCallback<BookRequestResult>() {
											@Override
											public void onSucc(
													BookRequestResult data) {
												LoadingTool.getinstences()
														.deleteLoading(
																CozeActivity.this);
												ChatUtils
														.sendTextMsg(
																"我申请了一个预约看房",
																chatterInfo
																		.getUserId(),
																houseId,
																masterId,
																userId,
																"1", null);
												// 重新获取请求
												fetchData();
											}

											@Override
											public void onError(
													String errorCode,
													String errorMsg) {
												LoadingTool.getinstences()
														.deleteLoading(
																CozeActivity.this);
												Toast.makeText(context,
														errorMsg,
														Toast.LENGTH_LONG)
														.show();
											}

											@Override
											public void onNetError(Throwable e) {
												LoadingTool.getinstences()
														.deleteLoading(
																CozeActivity.this);
												Toast.makeText(context,
														"网络错误啊,我勒个去",
														Toast.LENGTH_LONG)
														.show();
											}
										});
					}

					// 获取到委托时间的字符串
					public String getCorrectTime(String dayMonth, String hourMin) {
						// Rebuilds a "yyyy-MM-dd HH:mm" string from the label and the hour, using
						// the current year.
						Calendar cl = Calendar.getInstance();
						int year = cl.get(Calendar.YEAR);
						String ymd = String.format("%d-%s-%s %s", year,
								dayMonth.substring(0, 2),
								dayMonth.substring(3, 5), hourMin);
						SimpleDateFormat df = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm");
						Date date;
						try {
							date = df.parse(ymd);
							// 如果选定时间早于当前时间，则顺延到下一年
							if (date.getTime() < System.currentTimeMillis()) {
								// The window is 14 days long, so a date earlier than now can only
								// fall in the next year. For example, late in December a picked
								// early-January day is parsed in the current year, lands in the
								// past and is moved to year + 1.
								ymd = String.format("%d-%s-%s %s", year + 1,
										dayMonth.substring(0, 2),
										dayMonth.substring(3, 5), hourMin);
								Log.d("zy", ymd.toString());
							}
						} catch (ParseException e) {
							e.printStackTrace();
						}

						// Returns the built string, not the parsed Date. On a ParseException the
						// current-year string is returned, and hours before 10 stay unpadded, e.g.
						// "9:00".
						return ymd;
					}
				});

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d("zy", "restart");
		// Each return to the activity reloads the coze info and house details, and through them
		// rebuilds the list.
		fetchData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 环信部分
		if (group != null)
			((TextView) findViewById(R.id.name)).setText(group.getGroupName());
		if (adapter != null)
			adapter.refresh();

		DemoHXSDKHelper hxSDKHelper = (DemoHXSDKHelper) DemoHXSDKHelper
				.getInstance();
		// pushActivity and the listener registration below are done on every resume; onPause
		// undoes the registration, so events reach this screen only while it is in the foreground.
		hxSDKHelper.pushActivity(this);

		// register the event listener when enter the foreground
		EMChatManager.getInstance().registerEventListener(
				this,
				new EMNotifierEvent.Event[] { Event.EventNewMessage,
						Event.EventConversationListChanged,
						Event.EventOfflineMessage, Event.EventDeliveryAck,
						Event.EventReadAck });

		EMChat.getInstance().setAppInited();
	}

	@Override
	protected void onPause() {
		super.onPause();
		EMChatManager.getInstance().unregisterEventListener(this);
	}

	/**
	 * 初始化conversation
	 */
	protected void onConversationInit() {
		// 获取当前conversation对象
		conversation = EMChatManager.getInstance().getConversation(
				chatterInfo.getUserId());
		// 将此对话的所有消息都标为已读
		conversation.markAllMessagesAsRead();
		// Loads from the database only when the memory holds fewer messages than stored and fewer
		// than one page. A null msgId, used when the memory is empty, starts from the newest
		// stored message.
		List<EMMessage> msgs = conversation.getAllMessages();
		int msgCount = msgs != null ? msgs.size() : 0;
		if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
			String msgId = null;
			if (msgs != null && msgs.size() > 0) {
				msgId = msgs.get(0).getMsgId();
			}
			conversation.loadMoreMsgFromDB(msgId, pagesize);
		}

		// Scrolls the list to the bottom if an adapter already exists; on the first pass it
		// usually does not, and onListViewCreation scrolls later.
		firshMessage(false);
	}

	/**
	 * Also resets btn_send to viewing-time mode. The keyboard is hidden only when the window's
	 * soft-input mode is not SOFT_INPUT_STATE_HIDDEN and some view has focus.
	 */
	private void hideKeyboard() {
		if (manager != null) {
			// 恢复条件
			changeSendBtn(false);
			if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
				if (getCurrentFocus() != null)
					manager.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * The pull-down listener starts this thread; its only work is to hand the load to mhandler.
	 */
	class NewsThread extends Thread {
		public void run() {
			super.run();
			mhandler.sendMessage(new Message());
		};
	}

	@Override
	public void setModel() {

	}

	/**
	 * Runs for the five event types registered in onResume. Whatever the type, it ends with
	 * refreshUI, so every event can trigger a full fetchData.
	 */
	public void onEvent(EMNotifierEvent event) {
		Log.e("---huanxin---", "i got event on coze");
		switch (event.getEvent()) {
		case EventNewMessage: {
			// 获取到message
			EMMessage message = (EMMessage) event.getData();
			// 显示是否approve的samallWindow
			EasyApplyUtils.popApplyWindow(message, this);
			// Group and chat-room messages are keyed by their target, single chats by their
			// sender; the key decides whether the message belongs to this conversation.
			String username = null;
			// 群组消息
			if (message.getChatType() == ChatType.GroupChat
					|| message.getChatType() == ChatType.ChatRoom) {
				username = message.getTo();
			} else {
				// 单聊消息
				username = message.getFrom();
			}

			Log.d("message", message.getFrom() + "|||" + message.toString());

			// 如果是当前会话的消息，声音和震动提示有新消息

			if (username.equals(chatterInfo.getUserId())) {
				// A message for the open conversation only plays the tone and vibration; messages
				// for other chatters go to the notifier's new-message path.
				HXSDKHelper.getInstance().getNotifier()
						.viberateAndPlayTone(message);
			} else {
				// 如果消息不是和当前聊天ID的消息
				
				HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
				
			}

			break;
		}
		case EventDeliveryAck: {
			EMMessage data = (EMMessage) event.getData();
			break;
		}
		case EventOfflineMessage: {
			// a list of offline messages
			List<EMMessage> messages = (List<EMMessage>) event.getData();
			// If reading the "type" attribute throws EaseMobException, the log line is skipped,
			// but popApplyWindow is still called for that message.
			for (EMMessage message : messages) {
				try {
					Log.e("--offline--", "coze::::from==" + message.getFrom()
							+ "...type==" + message.getType()
							+ "......username==" + message.getUserName()
							+ "....body==" + message.getBody()+"....POP==="+ message.getStringAttribute("type").toString());
					
				} catch (EaseMobException e) {
					e.printStackTrace();
				} 
				EasyApplyUtils.popApplyWindow(message,
						getApplicationContext());
			}
			
			break;
		}
		

		default:
			break;
		}
		refreshUI();
	}

	/**
	 * Does nothing until onListViewCreation has made an adapter. Otherwise it runs fetchData and
	 * refreshes the adapter on the UI thread, since onEvent may not run there.
	 */
	private void refreshUI() {
		if (adapter != null)
			runOnUiThread(new Runnable() {
				public void run() {
					fetchData();
					adapter.refresh();
				}
			});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send:
			// A missing tag, or TAG_BOOKTIMES, falls through to the viewing-time picker.
			if (v.getTag() != null && TAG_SEND.intValue() == ((Integer) v.getTag()).intValue()) {
				ChatUtils.sendTextMsg(mEditTextContent.getText().toString(),
						chatterInfo.getUserId(), houseId, masterId, userId);
				firshMessage(false);
			} else {
				bookTimePickerView.show();
			}
			break;

		default:
			break;
		}
	}

	private void setUpView() {
		Log.d("zy", chatterInfo.getNickname() + "___________");
		manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Keeps the keyboard hidden when the screen opens; hideKeyboard checks this mode before
		// hiding.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		Intent intent = getIntent();
		// Defaults to single chat; the value is passed to each CozeMessageAdapter.
		chatType = intent.getIntExtra("chatType", CHATTYPE_SINGLE);

		// Must run after chatterInfo is set, because it creates the conversation for that chatter
		// id.
		onConversationInit();
	}

	/**
	 * Called again after every fetchData, so the listeners and the adapter are rebuilt each time.
	 * The declared EaseMobException can come from reading the "HouseID" attribute of the last
	 * message, and each caller catches and prints it.
	 */
	protected void onListViewCreation() throws EaseMobException {
		// 对常用的短语进行初始化
		if (cozeInfoData != null) {
			// The phrase picker is filled only when coze info with a phrase list is present.
			if (cozeInfoData.getMsg() != null) {
				commPhrasePickerView.setPicker(cozeInfoData.getMsg());
			}
		}
		// 对聊天列表进行处理
		// 分情况执行操作
		// 当前用户是房东的时候、进行签约申请的拦截、对时间按钮进行拦截
		if (houseDetailsData != null
				&& houseDetailsData.getMaster_id().equals(userId)) {
			((ImageView) findViewById(R.id.activity_coze_ap))
					.setImageResource(R.drawable.sign_apply_grey);
			((TextView) findViewById(R.id.coze_signed)).setTextColor(Color.GRAY);
			// Landlord of this house: signing is greyed and disabled, reporting is hidden, and
			// btn_send is fixed in send mode.
			findViewById(R.id.sign_apply_layout).setEnabled(false);
			// 房主隐藏
			mReport.setVisibility(View.GONE);
			((TextView) findViewById(R.id.btn_send)).setText("发送");
			findViewById(R.id.btn_send).setTag(TAG_SEND);
			findViewById(R.id.btn_send).setEnabled(true);
			bindDetails(false);
		} else {
			// Tenant side: touching the list hides the keyboard and both pickers; returning false
			// lets the list still scroll.
			listView.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					CozeActivity.this.hideKeyboard();
					commPhrasePickerView.dismiss();
					bookTimePickerView.dismiss();
					return false;
				}
			});

			// 当前用户是房客的情况下
			bindDetails(true);

			// Each call adds another watcher to the same EditText. Clearing the text puts btn_send
			// back into viewing-time mode.
			mEditTextContent.addTextChangedListener(new TextWatcher() {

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
					if (mEditTextContent.getText().toString().equals("")) {
						((TextView) findViewById(R.id.btn_send)).setText("看房时间");
						findViewById(R.id.btn_send).setTag(TAG_BOOKTIMES);
						if (chatterInfo.getUserId().equals(userId)) {
							findViewById(R.id.btn_send).setEnabled(false);
						}
					}
				}
			});
		}

		// The status needs at least four characters so substring(0, 4) can be compared with "预约成功"
		// and "预约失败"; each is four characters long.
		if (cozeInfoData != null && cozeInfoData.getLookStatus() != null
				&& cozeInfoData.getLookStatus().toString().length() > 3) {

			// A status starting with either phrase builds the adapter with false; any other long
			// status, a short one, a null one or missing coze info builds it with true.
			if (cozeInfoData.getLookStatus().toString().substring(0, 4)
					.equals("预约成功")
					|| cozeInfoData.getLookStatus().toString().substring(0, 4)
							.equals("预约失败")) {
				adapter = new CozeMessageAdapter(this, chatterInfo,
						cozeInfoData, chatType, false);
				listView.setAdapter(adapter);
			} else {
				// Shows "您" followed by the first three characters of the status.
				Toast.makeText(
						CozeActivity.this,
						"您"
								+ cozeInfoData.getLookStatus().toString()
										.substring(0, 3).toString(),
						Toast.LENGTH_LONG).show();
				adapter = new CozeMessageAdapter(this, chatterInfo,
						cozeInfoData, chatType, true);
				listView.setAdapter(adapter);
			}
		} else {
			adapter = new CozeMessageAdapter(this, chatterInfo, cozeInfoData,
					chatType, true);
			listView.setAdapter(adapter);
		}
		// The selection is set after refreshSelectLast so the list opens on its newest message.
		adapter.refreshSelectLast();

		// 显示最后一行的信息
		listView.setSelection(adapter.getCount() - 1);
		// The header and the greeting need coze info, so the admin and low-id paths skip all of
		// this.
		if (cozeInfoData != null) {
			// 将要约定的时间显示在界面上
			if (cozeInfoData != null
					&& !StringUtils.isEmpty(cozeInfoData.getLookDate())) {
				Log.e("--cozeinfodata--",
						cozeInfoData.getLookDate().substring(
								0,
								cozeInfoData.getLookDate().length() - 3));
				// Drops the final three characters of the look date, e.g. "10:30:00" at the end
				// becomes "10:30".
				houseInterviewTime
						.setText(cozeInfoData.getLookDate().substring(
								0,
								cozeInfoData.getLookDate().length() - 3));
			}

			houseImg.setImageURI(Uri.parse(JsonTool.getUrl(houseImg,
					cozeInfoData.getImg())));
			Log.e("--houseImg--", cozeInfoData.getImg());
			if (!StringUtils.isEmpty(cozeInfoData.getCommunityName())) {
				houseCommunity.setText(cozeInfoData.getCommunityName());
			}
			if (!StringUtils.isEmpty(cozeInfoData.getRooms())) {
				houseRoomNo.setText(cozeInfoData.getRooms());
			}
			rentMoney.setText(cozeInfoData.getRent() + "元/月");
			// 初始化的打招呼：会话为空或最后一条消息不是当前房源时发送
			if (conversation.getMsgCount() < 1
					|| !cozeInfoData.getHouseId().equals(
							conversation.getLastMessage().getStringAttribute(
									"HouseID"))) {
				// The greeting is sent when the conversation is empty or its last message carries
				// a different "HouseID". Once it is sent, the last message belongs to this house,
				// so later rebuilds send no second greeting.
				ChatUtils.sendTextMsg("您好，我正在关注您["
						+ cozeInfoData.getCommunityName() + "]的房子",
						chatterInfo.getUserId(), houseId, masterId, userId);
				firshMessage(false);
			}
		}

	}

	/**
	 * With flush false it scrolls to the newest message, clears the input and sets RESULT_OK for
	 * the caller; with true it does nothing.
	 */
	public void firshMessage(boolean flush) {
		if (adapter != null) {
			if (flush) {
				if (adapter != null) {
				}
			} else {
				adapter.refreshSelectLast();
				listView.setSelection(adapter.getCount() - 1);
				mEditTextContent.setText("");
				setResult(RESULT_OK);
			}
		}
	}

	/**
	 * v is not used; the phrase picker shows the list that onListViewCreation last set.
	 */
	private void showPopUp(View v) {
		commPhrasePickerView.show();
	}
}
