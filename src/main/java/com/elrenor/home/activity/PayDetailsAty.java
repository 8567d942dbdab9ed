/*
 * Shows the details of one signed rental order, with its terms, amounts and a list of bills. The
 * order id and several display flags arrive as intent extras. setContent inflates the layout,
 * binds the views and starts an asynchronous load with getOrderDetail. The callback stores the
 * result in orderDetail and fills the text fields and the list. orderDetail stays null until the
 * first successful load, so the click handlers check it before reading it. The two tabs reload the
 * same order with a different bill type, and the bottom buttons open other screens or send an
 * order edit, depending on the loaded status, the landlord flag and the "request" extra.
 */
package com.elrenor.home.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.PayDetailsAllBillAdapter;
import com.elrenor.home.adapter.PayDetailsUnPayBillAdapter;
import com.elrenor.home.util.MyListView;
import com.elrenor.home.view.ShareDialog;
import com.elrenor.network.model.CallBackData;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.OrderDetailData;
import com.elrenor.network.model.OrderDetailDataNew;
import com.elrenor.network.model.OrderTotalPriceData;
import com.elrenor.network.model.UserRefInfo;
import com.elrenor.network.rpc.CallBackRPCManager;
import com.elrenor.network.rpc.CozeRPCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.LandBeforeChatRPCManager;
import com.elrenor.network.rpc.OrderDetailRPCManager;
import com.elrenor.network.rpc.OrderEditRPCManager;
import com.elrenor.network.rpc.OrderTotalPriceRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签约详情页面
 * 
 */
@SuppressLint("ShowToast")
public class PayDetailsAty extends BaseNewActivity implements
		View.OnClickListener {

	// view对象
	private View mPayDetailsBView;
	/**
	 * Shown in place of the bill list when the chosen bill collection is null; its text is set
	 * separately for each tab.
	 */
	private TextView mNoBill;
	// 获取资源
	// 意欲出租
	private TextView pay_detail_tenancy;
	// 支付方式
	private TextView pay_detail_pay_type;
	// 合同时间
	private TextView pay_detail_contract_time;
	// 预设入住日期
	private TextView pay_detail_live_in_date;
	// 邀约租金
	private TextView pay_detail_origin_rent;
	// 拟签租金价格
	private TextView pay_detail_real_rent;
	// 支付总额
	private TextView pay_detail_pay_sum_money;
	// 支付手续费
	private TextView pay_detail_payfee_poundage;
	// 实际应付
	private TextView pay_detail_should_pay_money;
	// 查看合同
	private TextView pay_detail_statement_check_contract;
	// 立即付款
	private TextView text_pay_promptly_pay;
	// 账单详情列表
	private MyListView pay_detail_statement_list;

	// 往来账单
	private TextView pay_detail_statement_text_myleft;
	// 往来账单下面横线
	private TextView pay_detail_statement_list_lineleft;
	// 付款账单
	private TextView pay_detail_statement_text_my_right;
	// 付款账单下面横线
	private TextView pay_detail_statement_list_lineright;
	// 往来账单点击控件
	private LinearLayout pay_detail_statement_list_layout_lft;
	// 付款账单点击控件
	private LinearLayout pay_detail_statement_list_layout;

	/**
	 * Back control; onClick finishes the activity when it is tapped.
	 */
	private RelativeLayout btn_return;

	// 加载数据对象
	private OrderDetailDataNew orderDetail;
	// 获取意向id
	private String order_id;
	// 全部账单数据适配器
	private PayDetailsAllBillAdapter allBillAdapter;
	// 待付款账单数据适配器
	private PayDetailsUnPayBillAdapter unPayBillAdapter;
	// 签约详情
	private LinearLayout qianyuexiangqing;
	//分享
	private TextView sign_house_share;
	/**
	 * Image passed to the share dialog; it is read once from the "img" extra in setContent.
	 */
	private String img;
	private ShareDialog dialog;
	/**
	 * The share URL, title and content are rebuilt from intent extras on every share tap, so they
	 * only hold the values from the last tap.
	 */
	private String shareUrl;
	private String shareTitle;
	private String shareContent;
	
	
	private Map<String, Object> callMap = new HashMap<String, Object>();

	@Override
	public void setupView() {

	}
	
	/**
	 * The layout is inflated into mPayDetailsBView before initView runs, because initView looks up
	 * most widgets through that root view.
	 */
	@SuppressLint("InflateParams")
	@Override
	public void setContent() {
		mPayDetailsBView = LayoutInflater.from(context).inflate(R.layout.pay_details_aty, null);
		setContentView(mPayDetailsBView);
		
		// 启动界面
		initView();
		// The left tab is highlighted before the load with type "1", so the first list shown is
		// all bills, which matches the tab colours.
		if (getIntent()!=null) {
			img = getIntent().getStringExtra("img");
			order_id = getIntent().getStringExtra("order_id");
			lookAllSelected();
			getOrderDetail(order_id, "1");
		}

		// This runs after initView, so a non-null "ht" extra hides the pay button even when the
		// "request" extra made it visible.
		String ht=getIntent().getStringExtra("ht");
		//不为空就隐藏
		if (ht!=null) {
			text_pay_promptly_pay.setVisibility(View.GONE);
		}
		
		// A non-null "fk" extra hides the whole bottom layout that holds the action buttons.
		String fk=getIntent().getStringExtra("fk");
		//不为空就隐藏
		if (fk!=null) {
			qianyuexiangqing.setVisibility(View.GONE);
		}
	}

	@Override
	public void setModel() {

	}

	/**
	 * Binds the widgets and registers this activity as the click listener for the contract, both
	 * tabs, back, pay and share controls. A few lookups use the activity's findViewById, which
	 * finds the same views because the inflated root is already the content view.
	 */
	private void initView() {

		// 获取资源
		// 意欲出租
		pay_detail_tenancy = (TextView) mPayDetailsBView.findViewById(R.id.pay_detail_tenancy);
		// 支付方式
		pay_detail_pay_type = (TextView) mPayDetailsBView.findViewById(R.id.pay_detail_pay_type);
		// 合同时间
		pay_detail_contract_time = (TextView) mPayDetailsBView.findViewById(R.id.pay_detail_contract_time);
		// 预设入住日期
		pay_detail_live_in_date = (TextView) mPayDetailsBView.findViewById(R.id.pay_detail_live_in_date);
		// 邀约租金
		pay_detail_origin_rent = (TextView) mPayDetailsBView.findViewById(R.id.pay_detail_origin_rent);
		// 拟签租金价格
		pay_detail_real_rent = (TextView) mPayDetailsBView.findViewById(R.id.pay_detail_real_rent);
		// 支付总额
		pay_detail_pay_sum_money = (TextView) mPayDetailsBView.findViewById(R.id.pay_detail_pay_sum_money);
		// 支付手续费
		pay_detail_payfee_poundage = (TextView) mPayDetailsBView.findViewById(R.id.pay_detail_payfee_poundage);
		// 实际应付
		pay_detail_should_pay_money = (TextView) mPayDetailsBView.findViewById(R.id.pay_detail_should_pay_money);
		// 查看合同
		pay_detail_statement_check_contract = (TextView) mPayDetailsBView.findViewById(R.id.pay_detail_statement_check_contract);
		// 立即付款
		text_pay_promptly_pay = (TextView) mPayDetailsBView.findViewById(R.id.text_pay_promptly_pay);
		// 账单详情列表
		pay_detail_statement_list = (MyListView) findViewById(R.id.pay_detail_statement_list);
		// Stops the list from taking focus.
		pay_detail_statement_list.setFocusable(false);
		mNoBill = (TextView) findViewById(R.id.text_no_bill);
		// 往来账单
		pay_detail_statement_text_myleft = (TextView) mPayDetailsBView.findViewById(R.id.pay_detail_statement_text_myleft);
		// 往来账单下面线
		pay_detail_statement_list_lineleft = (TextView) mPayDetailsBView.findViewById(R.id.pay_detail_statement_list_lineleft);
		// 付款账单
		pay_detail_statement_text_my_right = (TextView) mPayDetailsBView.findViewById(R.id.pay_detail_statement_text_my_right);
		// 付款账单下面线
		pay_detail_statement_list_lineright = (TextView) mPayDetailsBView.findViewById(R.id.pay_detail_statement_list_lineright);
		// 往来账单点击控件
		pay_detail_statement_list_layout_lft = (LinearLayout) mPayDetailsBView.findViewById(R.id.pay_detail_statement_list_layout_lft);
		// 付款账单点击控件
		pay_detail_statement_list_layout = (LinearLayout) mPayDetailsBView.findViewById(R.id.pay_detail_statement_list_layout);
		//签约详情
		qianyuexiangqing=(LinearLayout) mPayDetailsBView.findViewById(R.id.bottom);
		btn_return = (RelativeLayout)mPayDetailsBView.findViewById(R.id.btn_return_pay);
		
		pay_detail_statement_check_contract.setOnClickListener(this);
		pay_detail_statement_list_layout_lft.setOnClickListener(this);
		pay_detail_statement_list_layout.setOnClickListener(this);
		btn_return.setOnClickListener(this);

		text_pay_promptly_pay.setOnClickListener(this);
		//分享
		sign_house_share=(TextView) findViewById(R.id.sign_house_share);
		sign_house_share.setOnClickListener(this);
		
		// 判斷是不是拒絕与同意
		if (getIntent().getStringExtra("request") != null) {
			pay_detail_statement_check_contract.setVisibility(View.VISIBLE);
			text_pay_promptly_pay.setVisibility(View.VISIBLE);
			pay_detail_statement_check_contract.setText("拒绝");
			text_pay_promptly_pay.setText("同意 ");
		}

	}

	/**
	 * Registers the activity with the application-wide activity list each time it starts;
	 * onDestroy removes it again.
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

	/**
	 * Returns true unconditionally to the base class.
	 */
	@Override
	public boolean getIntentValue() {
		return true;
	}

	@SuppressWarnings("unused")
	@Override
	public void onClick(View v) {
		// Handles each registered control by its view id; ids that are not listed fall through to
		// default and do nothing.
		switch (v.getId()) {
		case R.id.btn_return_pay:
			finish();
			break;

		case R.id.sign_house_share:
			// The share link is built by appending the "house_id" extra. A missing extra is
			// concatenated as the text "null".
			String house_id = getIntent().getStringExtra("house_id");
            shareUrl = "http://api.rental.example//h5/House/HouseDetail?house_id="+house_id;
            String community_name = getIntent().getStringExtra("community_name");
            String build_size=getIntent().getStringExtra("build_size");
            String rent = getIntent().getStringExtra("rent");
            String bedroom_amount=getIntent().getStringExtra("bedroom_amount");
            // The title and content differ depending on whether the landlord screen is on display.
            // For example, community_name "A", build_size "80" and bedroom_amount "2" give a
            // tenant title ending in "A80平米2居".
            if(LezuApplication.getInstance().isLandlordActivityOnDisplay()){
            	shareTitle = "我在乐租出租一套房子，免中介费，多重保障，租房更安心。实在太靠谱了！";
            }else{
            	shareTitle = "我在乐租租到一套好房子，大家帮我看看，"+community_name+build_size+"平米"+bedroom_amount+"居";
            }
            
            if(!LezuApplication.getInstance().isLandlordActivityOnDisplay()){
            	shareContent = community_name+build_size+"平米"+bedroom_amount+"居,"+rent+"元每月，直联房东没有中介，房租还能按月付，前往应用市场下载乐租。";
               }else{
            	   shareContent = "租户损坏房屋乐租先行赔付。前往应用市场下载乐租。";
            }
            
			// The dialog receives the strings just built plus the image from the intent; it is
			// created afresh on each tap.
			dialog = new ShareDialog(this, shareTitle, shareContent, shareUrl, img,
					2);
			dialog.show();
			break;
		// 立即付款
		case R.id.text_pay_promptly_pay:
			// A landlord viewing an order whose status is "已申请" goes to the bargain screen in the
			// landlord role, and the break skips the payment routing below. This only applies
			// after orderDetail has loaded.
			if (orderDetail != null) {
				if (orderDetail != null && 
						orderDetail.getOrder_info().getStatus().equals("已申请")
						&& LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
					Intent tmpIntent=new Intent(context,BargainParticularsAty.class);
					tmpIntent.putExtra("order_id", orderDetail.getOrder_info().getOrder_id());
					tmpIntent.putExtra("role", "landlord");
					context.startActivity(tmpIntent);
					break;
				}
			}
			
			// request不为空走同意，否则走付款
			if (getIntent().getStringExtra("request") != null) {
				Intent intent = new Intent(this, BargainParticularsAty.class);
				intent.putExtra("role", "landlord");
				intent.putExtra("order_id", getIntent()
						.getStringExtra("order_id"));
				startActivity(intent);
			} else {
				Intent intent = new Intent(context, PaymentPageModeAty.class);
				intent.putExtra("order_id", order_id);
				startActivity(intent);

			}

			break;
		// 往来账单
		case R.id.pay_detail_statement_list_layout_lft:
			// Switching tabs recolours the tabs and then fetches the whole order detail again.
			// Only the bill type differs: "1" for all bills, "0" for unpaid bills.
			lookAllSelected();
			if (order_id != null) {
				getOrderDetail(order_id, "1");
			}

			break;
		// 付款账单
		case R.id.pay_detail_statement_list_layout:
			paySlected();
			if (order_id != null) {
				getOrderDetail(order_id, "0");
			}

			break;

		// 查看合同
		case R.id.pay_detail_statement_check_contract:
			
			// A landlord viewing an order in status "等待房东同意" sends orderEdit with tag "0" from
			// this button instead of opening the contract.
			if (orderDetail!=null) 
			{
				if (orderDetail != null && 
						orderDetail.getOrder_info().getStatus().equals("等待房东同意")
						&& LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
					orderEdit("0", order_id);
					break;
				}
			}

			// 查看是否是拒绝和同意状态
			if (getIntent().getStringExtra("request") != null) {
				orderEdit("0", order_id);
			} else if (orderDetail != null) {
				Intent intent = new Intent(context, CompactAty.class);
				intent.putExtra("user_id", orderDetail.getUser_info().getSlaver().getUser_id());
				intent.putExtra("order_id", order_id);
				startActivity(intent);
				
			}

			break;

		default:
			break;
		}
	}


	// 看全部账单时候被选中
		private void lookAllSelected() {

			// Marks the all-bills tab as active: its text and underline turn red and the unpaid
			// tab's turn gray. paySlected does the exact reverse.
			pay_detail_statement_text_myleft
					.setTextColor(context.getResources().getColor(
							R.color.text_color_red));
			pay_detail_statement_list_lineleft.setBackgroundColor(context
					.getResources().getColor(R.color.text_color_red));

			pay_detail_statement_text_my_right.setTextColor(context
					.getResources().getColor(R.color.contract_text_gray));
			pay_detail_statement_list_lineright
					.setBackgroundColor(context.getResources().getColor(
							R.color.contract_text_gray));

		}

		// 付款账单时候被选中
		private void paySlected() {

			// Marks the unpaid tab as active, mirroring lookAllSelected.
			pay_detail_statement_text_my_right
					.setTextColor(context.getResources().getColor(
							R.color.text_color_red));
			pay_detail_statement_list_lineright.setBackgroundColor(context
					.getResources().getColor(R.color.text_color_red));

			pay_detail_statement_text_myleft
					.setTextColor(context.getResources().getColor(
							R.color.contract_text_gray));
			pay_detail_statement_list_lineleft.setBackgroundColor(context
					.getResources().getColor(R.color.contract_text_gray));

		}
	/**
	 * Requests the order detail asynchronously. The success callback stores the data in
	 * orderDetail before filling the views, so later clicks act on the latest load. billType only
	 * decides which list is shown. The error and network-error callbacks do nothing, so a failed
	 * request leaves the screen and orderDetail as they were.
	 */
	private void getOrderDetail(final String order_id,final String billType) {
		Log.e("--订单详情--", order_id);
		new OrderDetailRPCManager(context).getOrderDetailnew(order_id,new SingleModelCallback<OrderDetailDataNew>() {

			// A null result is ignored entirely, so the previous orderDetail and the fields stay
			// in place.
			@Override
			public void onSucc(OrderDetailDataNew data) {
				if (data != null) {
					Log.d("----data--", data.toString());
					orderDetail = data;
					// 意欲出租
					pay_detail_tenancy.setText(data.getOrder_info().getLease()+"个月");
					// 支付方式
					pay_detail_pay_type.setText(data.getOrder_info().getPay_type_msg());
					// 合同时间
					pay_detail_contract_time.setText(data.getOrder_info().getStart_time()+"-"+data.getOrder_info().getEnd_time());
					// 预设入住日期
					pay_detail_live_in_date.setText(data.getOrder_info().getRoom_time());
					// 邀约租金
					pay_detail_origin_rent.setText(data.getOrder_info().getLeave_price()+"(元/月)");
					// 拟签租金价格
					pay_detail_real_rent.setText(data.getOrder_info().getRent()+"(元/月)");
					// 支付总额
					pay_detail_pay_sum_money.setText(data.getOrder_info().getTotal_price());
					// 支付手续费
					pay_detail_payfee_poundage.setText(data.getOrder_info().getOrderRentB());
					// 实际应付
					pay_detail_should_pay_money.setText(data.getOrder_info().getNow_price());
					// 加载账单列表
					switch (billType) {
					// 加载往来账单列表
					case "1":
						// Only a null collection shows the empty message; a non-null but empty
						// list still gets an adapter with no rows.
						if (orderDetail.getSub_list() != null) {
							mNoBill.setVisibility(View.GONE);
							pay_detail_statement_list.setVisibility(View.VISIBLE);
							allBillAdapter = new PayDetailsAllBillAdapter(PayDetailsAty.this,data.getSub_list());
							pay_detail_statement_list.setAdapter(allBillAdapter);
						}else {
							pay_detail_statement_list.setVisibility(View.GONE);
							mNoBill.setVisibility(View.VISIBLE);
							mNoBill.setText("暂时没有账单！");
						}
						break;
					// 加载待付款账单列表
					case "0":
						if (orderDetail.getUnpaid_order() != null) {
							mNoBill.setVisibility(View.GONE);
							pay_detail_statement_list.setVisibility(View.VISIBLE);
							unPayBillAdapter = new PayDetailsUnPayBillAdapter(PayDetailsAty.this, orderDetail.getUnpaid_order());
							pay_detail_statement_list.setAdapter(unPayBillAdapter);
						} else {
							pay_detail_statement_list.setVisibility(View.GONE);
							mNoBill.setVisibility(View.VISIBLE);
							mNoBill.setText("暂时没有待付款账单！");
						}
						break;

					default:
						break;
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
	//拒绝同意
	private void orderEdit(String tag,String order_id){
		// Sends the edit with the given tag and order id. On success it shows a short toast and
		// closes the activity. A server error shows the server's message, and a network failure
		// shows a fixed text.
		new OrderEditRPCManager(context).orderEdit(tag, order_id, new SingleModelCallback<NullData>() {
			
			@Override
			public void onSucc(NullData data) {
				Toast.makeText(context, "操作已成功", 0).show();
				finish();
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(context, errorMsg, 0).show();
			}
			
			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(context, "网络出错啦 T_T", 0).show();
			}
		});
	}

	/**
	 * Asks the server for a call-back between the given house and receiver. On success it shows a
	 * dialog with a fixed notice whose only button has a null listener, so tapping it just
	 * dismisses the dialog. List results are ignored.
	 */
	private void phoneCallBack(String houseId,String receiverId) {
		new CallBackRPCManager(context).getCallBackList(houseId,
				receiverId, new ICallback<CallBackData>() {
					@Override
					public void onSucc(CallBackData data) {
						Dialog dialog = new AlertDialog.Builder(PayDetailsAty.this)
	                    .setMessage("请注意接听0000 0000 0000的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。")
	                    .setPositiveButton("同意", null)
	                    .create();

						dialog.show();
					}

					@Override
					public void onSuccWithListResult(List<CallBackData> data) {}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(context, "网络出错啦！",0).show();
					}
			});
	}
	/**
	 * 获取订单总价
	 */
	private void getOrdrtTotalPrice(String leave_price,String lease,
			int bargin_status,int auto_renew){
		// Requests a total computed by the server from the given price, lease and flags. On
		// success it overwrites the should-pay field that getOrderDetail filled with now_price.
		new OrderTotalPriceRPCManager(context).getOrderTotalPrice(leave_price, lease,
				bargin_status, auto_renew, new SingleModelCallback<OrderTotalPriceData>() {
					
					@Override
					public void onSucc(OrderTotalPriceData data) {
						pay_detail_should_pay_money.setText(data.getTotal_price());
					}
					
					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(context, errorMsg, 0).show();
					}
					
					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(context, "网络出错啦", 0).show();
						
					}
				});
	}
	
	/**
	 * 房客聊天
	 */
	private void goToChat(final OrderDetailData detail) {
		// Posts the house id from the given detail. On success it opens the chat screen with the
		// nickname, icon and user id of the master user, taken from the stored orderDetail.
		new CozeRPCManager(context).postHouseId(detail
				.getHouse_info().getHouse_id(),
				new SingleModelCallback<NullData>() {

					@Override
					public void onSucc(NullData data) {
						Intent intent1 = new Intent(context,
								CozeActivity.class);

						UserRefInfo chatterInfo = new UserRefInfo();
						chatterInfo.setNickname(orderDetail
								.getUser_info().getMaster()
								.getNickname());
						chatterInfo.setHeadImg(orderDetail
								.getUser_info().getMaster().getIcon());
						chatterInfo.setUserId(orderDetail
								.getUser_info().getMaster()
								.getUser_id());
						intent1.putExtra("chatterInfo", chatterInfo);
						startActivity(intent1);
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(context, "网络连接失败,请稍后再试!",
								Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	/**
	 * 房东聊天
	 */
	private void landGoToChat(final OrderDetailData detail) {
		// Sends the house id and the slaver's user id from the given detail. On success it opens
		// the chat screen with the slaver's nickname, icon and user id, taken from the stored
		// orderDetail.
		new LandBeforeChatRPCManager(context).landlordBeforeChat(
				detail.getHouse_info().getHouse_id(), detail
						.getUser_info().getSlaver().getUser_id(),
				new SingleModelCallback<NullData>() {

					@Override
					public void onSucc(NullData data) {
						Intent intent1 = new Intent(context,
								CozeActivity.class);

						UserRefInfo chatterInfo = new UserRefInfo();
						chatterInfo.setNickname(orderDetail
								.getUser_info().getSlaver()
								.getNickname());
						chatterInfo.setHeadImg(orderDetail
								.getUser_info().getSlaver()
								.getIcon());
						chatterInfo.setUserId(orderDetail
								.getUser_info().getSlaver()
								.getUser_id());
						intent1.putExtra("chatterInfo", chatterInfo);
						startActivity(intent1);
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(context, errorMsg,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(context, "网络连接失败,请稍后再试!",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

}
