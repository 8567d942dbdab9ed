/*
 * Lets the user pick a payment channel for one order, shows the amount due, applies a coupon and
 * starts the payment. setModel reads the order id, price and payment mode from the launching
 * Intent, builds the views, then asks the server for coupons and totals, and their callbacks fill
 * the amount labels. Taps on the channel rows go through setPayState, which records payType and
 * channel; the pay button then dispatches on payType to one RPC per channel. Four channels return
 * a charge object that is serialized to JSON and handed by initCharge to a payment activity, whose
 * answer comes back in onActivityResult; the other two open their own screens instead.
 */
package com.elrenor.home.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.network.model.BindCardData;
import com.elrenor.network.model.CouponListData;
import com.elrenor.network.model.PayTotalMoney;
import com.elrenor.network.model.WeixinData;
import com.elrenor.network.model.YiBaoData;
import com.elrenor.network.model.YiWangtongData;
import com.elrenor.network.model.YinlianData;
import com.elrenor.network.model.ZhifubaoData;
import com.elrenor.network.rpc.GetCouponPRCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.PayRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;
import com.elrenor.network.rpc.WeixinPayRPCManager;
import com.elrenor.network.rpc.YiBaoPayRPCManager;
import com.elrenor.network.rpc.YinlianRPCManager;
import com.elrenor.network.rpc.YiwangtongRPCManager;
import com.elrenor.network.rpc.ZhifubaoPayRPCManager;
import com.elrenor.network.rpc.ZhongJinManager;

import java.util.List;

/**
 * The mode in ISCRIDET is checked throughout: it decides whether the coupon row shows, where the
 * amount labels get their values, and whether pay requests carry a coupon id and the instalment
 * flag.
 */
public class PaymentPageModeAty extends BaseNewActivity implements
		View.OnClickListener {

	private ImageView mode_image_fan;

	private RelativeLayout btn_zhi, btn_wei, btn_yin, btn_zhaohang;
	private RelativeLayout btn_yibao, btn_zhongjin;// 易宝支付, 中金支付
	private RelativeLayout quan_relativelayout;// 优惠券栏
	private RelativeLayout goto_quan, linealayout_popupwindow;
	private TextView text_this_use, goto_pay, text_surplus_price;
	private TextView text_should_money, text_practical_money;
	private TextView bindCard;// 绑定银行卡
	private EditText edit_privilege;														
	// 保存选中的状态
	private ImageView state_zifubao, state_weixn, state_yibao, state_yinlian;// 支付宝，微信，易宝，银联
	private ImageView state_zhaohang, state_zhongjin;// 招行,中金

	private LinearLayout credit_pay_head;

	private String totalprice; // 需要支付的价钱
	/**
	 * Read from the "isUseQuan" extra, defaulting to ORDINARYPAY, and compared only against the
	 * three mode fields below.
	 */
	private int ISCRIDET; // 支付模式：0普通，1信用卡，2分期
	/**
	 * Stays 0 unless initView sees instalment mode and sets it to 1; it is passed unchanged to
	 * every non-credit pay request.
	 */
	private int is_instalment;// 是否是分期项目
	/** 优惠券id */
	private String quan_id;
	/** 支付凭据(JSON) */
	private String charge;
	private String orderName;// 订单名称
	private String json;
	private String order;
	private String userId;// 用户id

	/**
	 * Held as instance fields rather than constants; their values match the mode comment in
	 * setModel: 1 credit, 0 ordinary, 2 instalment.
	 */
	private int CRIDETPAY = 1;
	private int ORDINARYPAY = 0;
	private int INSTALMENTPAY = 2;
	/**
	 * Set by setPayState for types 1 to 4 only; types 5 and 6 leave the previous value, which
	 * their pay paths never read.
	 */
	private String channel = null;
	private Gson gson = new Gson();

	/** 交易类型标识 **/
	private int payType;
	/** 是否有效点击的标记 **/
	private boolean isClicked = true;
	/** 优惠券 **/
	private String youhuijuan;
	
	private String[] ids = new String[1];
	/**
	 * These two codes let onActivityResult tell the payment result apart from the coupon picker's
	 * result.
	 */
	private static final int REQUEST_CODE_PAYMENT = 0x0001;
	private static final int REQUEST_CODE_COUPONLISTATY = 0X02;

	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		setContentView(R.layout.payment_page_mode);
		// The user id is read from the local store under the key "login_user_id" when the layout
		// is set.
		userId = DbUtils.getInstance().getVal("login_user_id", String.class);
	}

	@Override
	public void setModel() {
		order = getIntent().getStringExtra("order_id");
		totalprice = getIntent().getStringExtra("totalprice");
		/** 1 信用卡支付，0 普通支付，2 分期付款 */
		ISCRIDET = getIntent().getIntExtra("isUseQuan", ORDINARYPAY);
		orderName = getIntent().getStringExtra("order_name");
		Log.e("--页面--", ISCRIDET + "--" + order + "--" + totalprice);
		LogUtils.e("支付页面订单金额" + totalprice);

		// Only ordinary mode queries coupons, because initView hides the coupon row in credit and
		// instalment modes.
		if (ISCRIDET == ORDINARYPAY) { // 普通支付
			getUsableQuan(); // 获取此订单可用的优惠券
		}

		// Must run before setPayState(1) and before any label text is set below, since the view
		// fields stay null until findViewById assigns them.
		initView();

		initListener();

		// 信用卡支付使用传入的金额
		if (ISCRIDET == CRIDETPAY && totalprice != null) {
			// A credit-mode order that arrives with a price shows it as both amounts without
			// asking the server; a credit-mode order without a price falls to getTotalMoney like
			// the other modes.
			text_should_money.setText(totalprice);
			text_practical_money.setText(totalprice);
		} else {
			getTotalMoney();// 带优惠券，租赁，分期付款
		}
		// Preselects type 1, so payType and channel are valid even if the user taps pay without
		// picking a row.
		setPayState(1);
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	private void initListener() {
		btn_wei.setOnClickListener(this);
		btn_zhi.setOnClickListener(this);
		btn_yin.setOnClickListener(this);
		btn_yibao.setOnClickListener(this);
		btn_zhaohang.setOnClickListener(this);
		goto_pay.setOnClickListener(this);
		mode_image_fan.setOnClickListener(this);
		goto_quan.setOnClickListener(this);
		text_this_use.setOnClickListener(this);
		quan_relativelayout.setOnClickListener(this);
		bindCard.setOnClickListener(this);
		btn_zhongjin.setOnClickListener(this);

	}

	/** 获取此订单可用的优惠券 **/
	private void getUsableQuan() {

		// Asks for the coupons usable on this order with the type argument "2"; only the list
		// callback acts on success, and network errors are ignored.
		new GetCouponPRCManager(this).getCoupon("2", order, new ICallback<CouponListData>() {

			@Override
			public void onSucc(CouponListData data) {
			}

			@Override
			public void onSuccWithListResult(List<CouponListData> data) {
				// The first coupon in the list is applied automatically: its uc_id becomes
				// youhuijuan, its amount is shown, and getLeastMoney recomputes the totals. An
				// empty list clears the coupon and disables the coupon row, and nothing in this
				// class sets isClicked back to true.
				if (data.size() != 0) {
					text_this_use.setText("使用了1张优惠券，共"
							+ data.get(0).getUse() + "元");
					youhuijuan = data.get(0).getUc_id();

					getLeastMoney(data.get(0).getUc_id()); // 获取使用优惠券后的价格
				} else {
					youhuijuan = null;
					text_this_use.setText("无可用优惠劵");
					isClicked = false;
				}
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(PaymentPageModeAty.this, errorMsg,
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
			}
		});
	}

	private void initView() {
		mode_image_fan = (ImageView) findViewById(R.id.mode_image_fan);

		btn_zhi = (RelativeLayout) findViewById(R.id.btn_zhifubao);
		btn_wei = (RelativeLayout) findViewById(R.id.btn_weixin);
		btn_yin = (RelativeLayout) findViewById(R.id.btn_yinlian);
		btn_yibao = (RelativeLayout) findViewById(R.id.btn_yibao);// 易宝支付
		btn_zhaohang = (RelativeLayout) findViewById(R.id.btn_zhaohang);

		btn_zhongjin = (RelativeLayout) findViewById(R.id.btn_zhongjinzhifu);// 中金支付

		text_this_use = (TextView) findViewById(R.id.text_this_use);
		credit_pay_head = (LinearLayout) findViewById(R.id.credit_pay_head);

		state_zifubao = (ImageView) findViewById(R.id.state_zifubao);
		state_weixn = (ImageView) findViewById(R.id.state_weixin);
		state_yibao = (ImageView) findViewById(R.id.state_yibao);// 易宝
		state_yinlian = (ImageView) findViewById(R.id.state_yinlian);
		state_zhaohang = (ImageView) findViewById(R.id.state_zhaohang);

		state_zhongjin = (ImageView) findViewById(R.id.state_zhongjin);// 中金

		goto_pay = (TextView) findViewById(R.id.goto_pay);
		quan_relativelayout = (RelativeLayout) findViewById(R.id.quan_relativelayout);
		text_should_money = (TextView) findViewById(R.id.text_should_money);
		text_practical_money = (TextView) findViewById(R.id.text_practical_money);
		goto_quan = (RelativeLayout) findViewById(R.id.goto_quan);
		bindCard = (TextView) findViewById(R.id.bindCard);// 绑定银行卡

		// Instalment mode sets is_instalment here, so the flag is only correct because setModel
		// calls initView before any pay request can be made.
		if (ISCRIDET == CRIDETPAY) {
			quan_relativelayout.setVisibility(View.GONE);
			credit_pay_head.setVisibility(View.VISIBLE);
		} else if (ISCRIDET == INSTALMENTPAY) // 分期付款
		{
			quan_relativelayout.setVisibility(View.GONE);
			is_instalment = 1;
			credit_pay_head.setVisibility(View.GONE);
		} else {
			quan_relativelayout.setVisibility(View.VISIBLE);
			credit_pay_head.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mode_image_fan:
			this.finish();
			break;
		case R.id.quan_relativelayout:
			// isClicked is false after an empty coupon list or a real amount below 2000, and then
			// tapping the row does nothing.
			if (isClicked) {
				Intent privilege = new Intent(this, GetUsefulCouponListAty.class);
				// The picker is opened for a result; its answer comes back in onActivityResult
				// under REQUEST_CODE_COUPONLISTATY with "quan_id" and "quan_money" extras.
				privilege.putExtra("isItemClicked", true);
				startActivityForResult(privilege, REQUEST_CODE_COUPONLISTATY);
			}
			break;
		// The channel rows only change the selection; nothing is sent to the server until goto_pay
		// is tapped.
		case R.id.btn_zhifubao:
			setPayState(1);
			break;
		case R.id.btn_weixin:
			setPayState(2);
			break;
		case R.id.btn_yinlian:
			setPayState(3);
			break;
		case R.id.btn_yibao:
			setPayState(4);
			break;
		case R.id.btn_zhaohang:
			setPayState(5);
			break;

		case R.id.btn_zhongjinzhifu:
			setPayState(6);
			break;

		case R.id.bindCard:
			changeCard();
			break;
		case R.id.goto_pay:
			// Instalment mode drops any coupon at pay time, so every channel request then gets a
			// null coupon id.
			if (ISCRIDET == INSTALMENTPAY) {
				youhuijuan = null;
			}
			// payType always holds 1 to 6, because setPayState is its only writer and is called
			// only with those codes.
			switch (payType) {
			case 1:
				zhifubaoPay(order, channel, youhuijuan);
				break;
			case 2:
				weixinPay(order, channel, youhuijuan);
				break;
			case 3:
				yinlianPay(order, channel, youhuijuan);
				break;
			case 4:
				yibaoPay(order, channel, youhuijuan); // 易宝支付
				break;
			case 5:
				yiwangtong(order, youhuijuan); // 一网通支付
				break;
			case 6:
				getBindCard(); // 中金支付
				break;

			}
			break;
		}
	}

	/** 调取中金 **/
	private void getBindCard() {

		new ZhongJinManager(this).getBindCard(new ICallback<BindCardData>() {

			@Override
			public void onSucc(BindCardData data) {
			}

			@Override
			public void onSuccWithListResult(List<BindCardData> data) {
				// A null list does nothing; otherwise the screen is chosen by whether the user has
				// any bound card: a non-empty list opens ZhongjinPayAty and an empty one opens
				// ZhongjinAddCardAty.
				if (data != null) {
					Intent it;
					if (data.size() != 0) {
						it = new Intent(PaymentPageModeAty.this,
								ZhongjinPayAty.class);

					} else {

						it = new Intent(PaymentPageModeAty.this,
								ZhongjinAddCardAty.class);

					}
					// The price is taken from the displayed real-amount label, so it is whatever
					// getTotalMoney, getLeastMoney or the passed credit price last wrote there.
					String tmp = text_practical_money.getText().toString()
							.trim();
					it.putExtra("orderId", order);
					it.putExtra("price", tmp);
					it.putExtra("order_name", orderName);
					startActivity(it);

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

	/** 绑定银行卡 **/

	private void changeCard() {

		new YiwangtongRPCManager(this).changeCard(new SingleModelCallback<String>() {

			@Override
			public void onSucc(String data) {
				// The server answers with a URL string, which is opened in YiWangTongAty under
				// "weburi", the same key that yiwangtong uses.
				if (data != null) {
					Intent it = new Intent(PaymentPageModeAty.this, YiWangTongAty.class);
					it.putExtra("weburi", data);
					startActivity(it);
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
	 * Marks exactly one of the six state icons as selected and stores typeCode in payType. For
	 * example, typeCode 3 sets channel to "upacp", selects only state_yinlian, and leaves payType
	 * at 3.
	 */
	private void setPayState(int typeCode) {
		switch (typeCode) {
		case 1:
			channel = "alipay";
			state_zifubao.setSelected(true);
			state_yibao.setSelected(false);
			state_yinlian.setSelected(false);
			state_weixn.setSelected(false);
			state_zhaohang.setSelected(false);
			state_zhongjin.setSelected(false);
			break;
		case 2:
			channel = "wx";
			state_weixn.setSelected(true);
			state_zifubao.setSelected(false);
			state_yibao.setSelected(false);
			state_yinlian.setSelected(false);
			state_zhaohang.setSelected(false);
			state_zhongjin.setSelected(false);
			break;
		case 3:
			channel = "upacp";
			state_yinlian.setSelected(true);
			state_weixn.setSelected(false);
			state_zifubao.setSelected(false);
			state_yibao.setSelected(false);
			state_zhaohang.setSelected(false);
			state_zhongjin.setSelected(false);
			break;
		case 4:
			channel = "yeepay_wap";
			state_yibao.setSelected(true);
			state_yinlian.setSelected(false);
			state_weixn.setSelected(false);
			state_zifubao.setSelected(false);
			state_zhaohang.setSelected(false);
			state_zhongjin.setSelected(false);
			break;
		// Cases 5 and 6 assign no channel, because yiwangtong and getBindCard take no channel
		// argument.
		case 5:
			state_zhaohang.setSelected(true);
			state_yibao.setSelected(false);
			state_yinlian.setSelected(false);
			state_weixn.setSelected(false);
			state_zifubao.setSelected(false);
			state_zhongjin.setSelected(false);
			break;
		case 6:
			state_zhaohang.setSelected(false);
			state_yibao.setSelected(false);
			state_yinlian.setSelected(false);
			state_weixn.setSelected(false);
			state_zifubao.setSelected(false);
			state_zhongjin.setSelected(true);

			break;
		}
		// Assigned after the switch, so payType always matches the icon that was just selected.
		payType = typeCode;
	}

	/** 获取应付租金和实际租金 **/
	private void getTotalMoney() {

		new PayRPCManager(this).getTotalMoney(order,
				new SingleModelCallback<PayTotalMoney>() {

					@Override
					public void onSucc(PayTotalMoney data) {

						// The server's total always replaces the "should" amount; the real amount
						// is replaced only while no coupon is applied.
						text_should_money.setText(data.getTotalMoney());
						// The coupon's amount (getLeastMoney) may have answered first; it stands.
						if (youhuijuan == null) {
							text_practical_money.setText(data.getRealMoney());
						}
						// Example: a real amount of "1500" parses to 1500.0, which is below 2000,
						// so the coupon row text is replaced and the row is disabled; "2000"
						// leaves both untouched. A non-numeric value would make Double.valueOf
						// throw.
						if (Double.valueOf(data.getRealMoney()) < 2000) {
							text_this_use.setText("租金低于2000元不能使用优惠劵");
							isClicked = false;
						}

					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(PaymentPageModeAty.this, errorMsg,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable e) {

					}
				});
	}

	/** 易宝支付 **/

	private void yibaoPay(String order, String channel, String youhuijuan) {

		// Credit mode uses the shorter request with no coupon and no instalment flag; the other
		// modes send youhuijuan, which may be null, together with is_instalment.
		if (ISCRIDET == CRIDETPAY) {
			LogUtils.e("信用卡支付调取" + order + "....." + channel);
			new YiBaoPayRPCManager(context).yiBaoPay(order, channel,
					new SingleModelCallback<YiBaoData>() {

						@Override
						public void onSucc(YiBaoData data) {
							// On success the server's answer is serialized with Gson into the
							// charge field, and initCharge must come after this line because it
							// reads that field.
							charge = gson.toJson(data);
							Toast.makeText(context, "易宝支付", Toast.LENGTH_SHORT)
									.show();
							initCharge();
						}

						@Override
						public void onError(String errorCode, String errorMsg) {
							Toast.makeText(context, errorMsg,
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onNetError(Throwable e) {

							Toast.makeText(context, "网络出错啦！",
									Toast.LENGTH_SHORT).show();
						}
					});
		} else {
			new YiBaoPayRPCManager(context).yiBaoPay(order, channel,
					youhuijuan, is_instalment,
					new SingleModelCallback<YiBaoData>() {

						@Override
						public void onSucc(YiBaoData data) {
							charge = gson.toJson(data); // 调取收银台数据格式转换
							Toast.makeText(context, "易宝支付", Toast.LENGTH_SHORT)
									.show();
							initCharge();
						}

						@Override
						public void onError(String errorCode, String errorMsg) {
							Toast.makeText(context, errorMsg,
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onNetError(Throwable e) {

							Toast.makeText(context, "网络出错啦！",
									Toast.LENGTH_SHORT).show();
						}
					});
		}
	}

	/** 一网通支付 **/
	private void yiwangtong(String order, String youhuijuan) {

		// This channel skips the charge flow: the server returns a URL and a payment id, which the
		// web screen receives along with the order id. The total and mode extras are added only
		// when a price came in the launching Intent.
		new YiwangtongRPCManager(context).yiwangtong(order, youhuijuan,
				is_instalment, new SingleModelCallback<YiWangtongData>() {

					@Override
					public void onSucc(YiWangtongData data) {
						if (data != null) {
							Toast.makeText(context, "一网通支付",
									Toast.LENGTH_SHORT).show();
							Intent it = new Intent(PaymentPageModeAty.this,
									YiWangTongAty.class);
							it.putExtra("weburi", data.getUrl());
							it.putExtra("webid", data.getPayment_id());
							it.putExtra("weborderid", order);
							if (totalprice != null) {
								it.putExtra("webtotal", totalprice);
								it.putExtra("webtag", ISCRIDET);
							}
							startActivity(it);
						}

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

	/** 支付宝 **/
	private void zhifubaoPay(String order, String channel, String youhuijuan) {

		// Same split as yibaoPay: credit mode sends only the order and channel, and the other
		// modes also send the coupon and instalment flag.
		if (ISCRIDET == CRIDETPAY) {
			new ZhifubaoPayRPCManager(context).zhifubaoPay(order, channel,
					new SingleModelCallback<ZhifubaoData>() {

						@Override
						public void onSucc(ZhifubaoData data) {

							charge = gson.toJson(data);

							Toast.makeText(context, "支付宝支付",
									Toast.LENGTH_SHORT).show();

							initCharge();

						}

						@Override
						public void onError(String errorCode, String errorMsg) {
							Toast.makeText(context, errorMsg,
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onNetError(Throwable e) {
							Toast.makeText(context, "网络出错啦！",
									Toast.LENGTH_SHORT).show();
						}
					});
		} else {
			new ZhifubaoPayRPCManager(context).zhifubaoPay(order, channel,
					youhuijuan, is_instalment,
					new SingleModelCallback<ZhifubaoData>() {

						@Override
						public void onSucc(ZhifubaoData data) {
							charge = gson.toJson(data);
							Toast.makeText(context, "支付宝支付",
									Toast.LENGTH_SHORT).show();
							initCharge();

						}

						@Override
						public void onError(String errorCode, String errorMsg) {
							Toast.makeText(context, errorMsg,
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onNetError(Throwable e) {
							Toast.makeText(context, "网络出错啦！",
									Toast.LENGTH_SHORT).show();
						}
					});
		}

	}

	/** 微信 **/
	private void weixinPay(String order, String channel, String youhuijuan) {
		// The two branches share an identical success body; only the request arguments differ.
		if (ISCRIDET == CRIDETPAY) {
			new WeixinPayRPCManager(context).weixinPay(order, channel,
					new SingleModelCallback<WeixinData>() {
						@Override
						public void onSucc(WeixinData data) {

							charge = gson.toJson(data);

							Toast.makeText(context, "微信支付", Toast.LENGTH_SHORT)
									.show();
							initCharge();
						}

						@Override
						public void onError(String errorCode, String errorMsg) {
							Toast.makeText(context, errorMsg,
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onNetError(Throwable e) {
							Toast.makeText(context, "网络出错啦！",
									Toast.LENGTH_SHORT).show();
						}
					});
		} else {
			new WeixinPayRPCManager(context).weixinPay(order, channel,
					youhuijuan, is_instalment,
					new SingleModelCallback<WeixinData>() {
						@Override
						public void onSucc(WeixinData data) {
							charge = gson.toJson(data);

							Toast.makeText(context, "微信支付", Toast.LENGTH_SHORT)
									.show();
							initCharge();
						}

						@Override
						public void onError(String errorCode, String errorMsg) {
							Toast.makeText(context, errorMsg,
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onNetError(Throwable e) {
							Toast.makeText(context, "网络出错啦！",
									Toast.LENGTH_SHORT).show();
						}
					});
		}
	}

	private void yinlianPay(String order, String channel, String youhuijuan) { // 银联支付

		// This follows the same credit or non-credit split, and both branches end in initCharge.
		if (ISCRIDET == CRIDETPAY) {
			new YinlianRPCManager(context).yinlianPay(order, channel,
					new SingleModelCallback<YinlianData>() {

						@Override
						public void onSucc(YinlianData data) {

							charge = gson.toJson(data);
							Toast.makeText(context, "银联支付", Toast.LENGTH_SHORT)
									.show();
							initCharge();

						}

						@Override
						public void onError(String errorCode, String errorMsg) {
							Toast.makeText(context, errorMsg,
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onNetError(Throwable e) {
							Toast.makeText(context, "网络出错啦！",
									Toast.LENGTH_SHORT).show();
						}
					});
		} else {
			new YinlianRPCManager(context).yinlianPay(order, channel,
					youhuijuan, is_instalment,
					new SingleModelCallback<YinlianData>() {

						@Override
						public void onSucc(YinlianData data) {
							charge = gson.toJson(data);
							Toast.makeText(context, "银联支付", Toast.LENGTH_SHORT)
									.show();
							initCharge();
						}

						@Override
						public void onError(String errorCode, String errorMsg) {
							Toast.makeText(context, errorMsg,
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onNetError(Throwable e) {
							Toast.makeText(context, "网络出错啦！",
									Toast.LENGTH_SHORT).show();
						}
					});
		}
	}

	/**
	 * Targets an explicit component made from the app's own package name plus
	 * ".wxapi.WXPayEntryActivity"; for a package p this is p.wxapi.WXPayEntryActivity. The charge
	 * JSON goes under the CHARGE extra key, and the reply returns with REQUEST_CODE_PAYMENT.
	 */
	private void initCharge() {
		Intent intent = new Intent();
		String packageName = getPackageName();
		ComponentName componentName = new ComponentName(packageName,
				packageName + ".wxapi.WXPayEntryActivity");

		intent.setComponent(componentName);
		intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE",
				charge);
		startActivityForResult(intent, REQUEST_CODE_PAYMENT);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		/**
		 * 处理支付结果
		 */
		if (requestCode == REQUEST_CODE_PAYMENT) {
			// A null result Intent is treated as a cancellation and is checked before any extras
			// are read.
			if (data == null) {
				Toast.makeText(getApplicationContext(), "支付取消",
						Toast.LENGTH_LONG).show();
				return;
			}
			// Only RESULT_OK is inspected; any other result code with data shows nothing.
			if (resultCode == Activity.RESULT_OK) {
				String result = data.getExtras().getString("pay_result");
				String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
				String extraMsg = data.getExtras().getString("extra_msg");
				// Each branch rewrites result and errorMsg to build the dialog text. Success opens
				// the success screen only in credit mode; the other modes go on to showMsg, whose
				// dialog leads to the order list.
				if ("success".equals(result)) {
					errorMsg = "支付成功！";
					result = "";

					if (ISCRIDET == CRIDETPAY) {
						startSuccessActy();// 信用卡支付
					}
				} else if ("fail".equals(result)) {
					errorMsg = "支付失败！";
					result = "";
					startFailActivity();
				} else if ("invalid".equals(result)) {
					// "invalid" keeps the returned error_msg, so it is the only branch in which
					// errorMsg can still equal "unionpay_plugin_not_found" at the check below.
					result = "";
				} else if ("cancel".equals(result)) {
					result = "支付失败";
					errorMsg = "用户取消操作！";
					startFailActivity();
				} else {
					result = "支付失败";
					errorMsg = "请重新再试！";
					startFailActivity();
				}
				// In that case no dialog is shown at all.
				if ("unionpay_plugin_not_found".equals(errorMsg)) {
					return;
				}
				showMsg(result, errorMsg, extraMsg);

			}
		}
		if (requestCode == REQUEST_CODE_COUPONLISTATY) {
			Log.d("jia**", "id2--------");

			if (resultCode == Activity.RESULT_OK) {
				// An empty or whitespace-only id means no coupon was chosen: the coupon is cleared
				// and the list is fetched again, which re-applies the first available coupon if
				// there is one.
				quan_id = data.getExtras().getString("quan_id");
				if (quan_id == null || quan_id.trim().length() == 0) {
					youhuijuan = null;
					getUsableQuan();// 刷新数据
				} else {
					youhuijuan = quan_id;
					String quan_money = data.getExtras().getString("quan_money");
					// The amount shown is a quarter of quan_money, truncated to an int: "100"
					// gives 25 and "30" gives 7. A missing or non-integer value would make
					// parseInt throw.
					text_this_use.setText("使用了1张优惠券，共"
							+ (int) (Integer.parseInt(quan_money) * 0.25) + "元");

					// Recomputes both amounts using the chosen coupon.
					getLeastMoney(quan_id);
				}
			}
		}
	}

	/** 使用优惠券后的价格 **/
	private void getLeastMoney(String quan_id) {

		new PayRPCManager(this).getLeastMoney(order, quan_id,
				new SingleModelCallback<PayTotalMoney>() {

					@Override
					public void onSucc(PayTotalMoney data) {

						// Both labels are overwritten here, whichever order this and getTotalMoney
						// answer in.
						text_should_money.setText(data.getTotalMoney());
						text_practical_money.setText(data.getRealMoney());

					}

					@Override
					public void onError(String errorCode, String errorMsg) {

						// On error, the server message replaces the coupon row text and the amount
						// labels keep their previous values.
						text_this_use.setText(errorMsg);
						Toast.makeText(PaymentPageModeAty.this, errorMsg,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable e) {

					}
				});
	}

	/** 失败的跳转 **/
	private void startFailActivity() {

	}

	/** 成功的跳转 **/
	private void startSuccessActy() {

		// Credit-mode success opens the success screen and closes this one; showMsg, which runs
		// afterwards, skips its dialog for this case.
		Intent intetn = new Intent(context, CridetCardPaySuccAty.class);
		startActivity(intetn);
		finish();
	}

	/**
	 * Joins the non-empty parts with newlines. For example, success passes title "" and detail
	 * "支付成功！", giving "\n支付成功！"; cancel gives "支付失败\n用户取消操作！", followed by extraMsg if there is
	 * one.
	 */
	public void showMsg(String title, String detail, String extraMsg) {
		String message = title;
		if (detail != null && detail.length() != 0) {
			message += ("\n" + detail);
		}
		if (extraMsg != null && extraMsg.length() != 0) {
			message += ("\n" + extraMsg);
		}
		// The credit-mode success dialog is suppressed because startSuccessActy has already
		// finished this screen.
		if (message.contains("支付成功！") && ISCRIDET == CRIDETPAY) { // 信用卡支付成功时不弹窗

		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					context);
			Log.d("--支付--", message);
			builder.setMessage(message);
			builder.setTitle("支付提示");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Only non-credit modes leave for the order list; in credit mode the dialog
					// just closes and the screen stays open.
					if (ISCRIDET != CRIDETPAY) {
						Intent intentsubscription = new Intent(
								context,
								MyOrderListActivity.class);
						startActivity(intentsubscription);
						finish();
					}
				}

			});

			builder.create().show(); // 显示Dialog
		}
	}
}
