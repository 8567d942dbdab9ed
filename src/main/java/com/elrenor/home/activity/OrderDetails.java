/*
 * Shows the details of one order. setModel reads order_id from the intent, wraps it in an OrderId
 * and a one-entry map, and starts RegisterData, which posts both to the OrderDetail endpoint.
 * doTask keeps the full response in mOrderdata and its payload in the activity field data.
 * updateUI then writes house, order and master fields into the text views and loads the master's
 * icon, or toasts the server error. The return button finishes the activity, and the confirm
 * button only shows a toast. setContent must run before setModel, since initView searches the
 * layout it inflates.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.OrderDetailDataVo;

import java.util.HashMap;
import java.util.Map;

//订单详情
public class OrderDetails extends BaseNewActivity implements
		View.OnClickListener {
	private View mOrderDetailsView;
	private RelativeLayout btn_return;
	/**
	 * id and map carry the same order_id, and both go to JsonTool.getParams for the request.
	 */
	private OrderDetailDataVo.OrderId id;
	private Map<String, Object> map = new HashMap<String, Object>();
	/**
	 * Set by RegisterData.doTask and read by its updateUI; it stays null until a response has been
	 * parsed.
	 */
	private OrderDetailDataVo.OrderData data;
	private TextView text_details_house_address;
	private TextView text_details_house_bedroom;
	private TextView text_details_house_build;
	private TextView text_details_house_floor;
	private TextView text_details_zhuangtai;
	private TextView text_details_house_username;
	private TextView text_details_house_price;
	private TextView text_details_tenancy;
	private TextView text_details_date;
	private TextView text_details_mode;
	private TextView text_date_details;
	private TextView text_details_sum_money;
	private Button button_queren;
	private SimpleDraweeView image_heand_tx;

	@Override
	public void setupView() {
	}

	@Override
	public void setContent() {
		mOrderDetailsView = LayoutInflater.from(context).inflate(
				R.layout.activity_order_details, null);
		setContentView(mOrderDetailsView);

	}

	@Override
	public void setModel() {
		// Views are looked up first, because the listeners attached below and the task's updateUI
		// both use the fields that initView fills.
		initView();
		// 获取 订单 标示
		String orderid = getIntent().getStringExtra("order_id");
		// A missing order_id extra gives null, which is still stored in both id and map.
		id = new OrderDetailDataVo.OrderId(orderid);
		map.put("order_id", orderid);
		new RegisterData(context).execute();
		initListener();
	}

	private void initListener() {
		btn_return.setOnClickListener(this);
		button_queren.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	};

	private void initView() {
		image_heand_tx = (SimpleDraweeView) mOrderDetailsView
				.findViewById(R.id.image_heand_tx);
		btn_return = (RelativeLayout) mOrderDetailsView
				.findViewById(R.id.btn_return_pay);
		text_details_house_address = (TextView) mOrderDetailsView
				.findViewById(R.id.text_details_house_address);
		text_details_house_bedroom = (TextView) mOrderDetailsView
				.findViewById(R.id.text_details_house_bedroom);
		text_details_house_build = (TextView) mOrderDetailsView
				.findViewById(R.id.text_details_house_build);
		text_details_house_floor = (TextView) mOrderDetailsView
				.findViewById(R.id.text_details_house_floor);
		text_details_zhuangtai = (TextView) mOrderDetailsView
				.findViewById(R.id.text_details_zhuangtai);
		text_details_house_username = (TextView) mOrderDetailsView
				.findViewById(R.id.text_details_house_username);
		text_details_house_price = (TextView) mOrderDetailsView
				.findViewById(R.id.text_details_house_price);
		text_details_tenancy = (TextView) mOrderDetailsView
				.findViewById(R.id.text_details_tenancy);
		text_details_mode = (TextView) mOrderDetailsView
				.findViewById(R.id.text_details_mode);
		// The field and id names differ here: text_details_date is bound to the view
		// text_details_date_dates.
		text_details_date = (TextView) mOrderDetailsView
				.findViewById(R.id.text_details_date_dates);
		text_date_details = (TextView) mOrderDetailsView
				.findViewById(R.id.text_date_details_dates);
		text_details_sum_money = (TextView) mOrderDetailsView
				.findViewById(R.id.text_details_sum_money);
		button_queren = (Button) mOrderDetailsView
				.findViewById(R.id.button_queren);
	}

	@Override
	public boolean getIntentValue() {
		return true;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// btn_return holds the view with id btn_return_pay, so this case closes the screen.
		case R.id.btn_return_pay:
			finish();
			break;
		case R.id.button_queren:
			Toast.makeText(context, "跳到签约列表", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	class RegisterData extends HandlerHelp {
		private OrderDetailDataVo mOrderdata;

		public RegisterData(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// Only code "00" fills the views, and it expects data with house_info, order_info and
			// user_info.master all present.
			if (mOrderdata.getCode().equals("00")) {
				text_details_house_address.setText(data.getHouse_info()
						.getCommunity_name());
				// Example: bedroom_amount 2 and parlor_amount 1 show as "2室1厅".
				text_details_house_bedroom.setText(data.getHouse_info()
						.getBedroom_amount()
						+ "室"
						+ data.getHouse_info().getParlor_amount() + "厅");
				text_details_house_build.setText(data.getHouse_info()
						.getBuild_size() + "平方米");
				// Example: floor_total 6 and floor 3 show as "6底层/3层"; build_size 89 above shows
				// as "89平方米".
				text_details_house_floor.setText(data.getHouse_info()
						.getFloor_total()
						+ "底层/"
						+ data.getHouse_info().getFloor() + "层");
				text_details_zhuangtai.setText(data.getOrder_info().getStatus());
				text_details_house_username.setText(data.getUser_info()
						.getMaster().getNickname());
				text_details_house_price.setText(data.getHouse_info().getRent()
						+ "元/月");
				text_details_tenancy.setText(data.getOrder_info().getLease());
				text_details_date.setText(data.getOrder_info().getStart_time());
				text_details_sum_money.setText(data.getOrder_info()
						.getTotal_price());
				// The master's icon value goes through JsonTool.getUrl together with the view, and
				// the resulting string is parsed into the Uri that the SimpleDraweeView loads.
				image_heand_tx.setImageURI(Uri.parse(JsonTool.getUrl(
						image_heand_tx, data.getUser_info().getMaster()
								.getIcon())));
			} else if (mOrderdata.getCode().equals("01")) {
				Toast.makeText(context, mOrderdata.getErro(), Toast.LENGTH_SHORT)
						.show();
			} else if (mOrderdata.getCode().equals("02")) {
				Toast.makeText(context, mOrderdata.getErro(), Toast.LENGTH_SHORT)
						.show();
			} else if (mOrderdata.getCode().equals("03")) {
				Toast.makeText(context, mOrderdata.getErro(), Toast.LENGTH_SHORT)
						.show();
			} else if (mOrderdata.getCode().equals("04")) {
				Toast.makeText(context, mOrderdata.getErro(), Toast.LENGTH_SHORT)
						.show();
			} else if (mOrderdata.getCode().equals("05")) {
				Toast.makeText(context, mOrderdata.getErro(), Toast.LENGTH_SHORT)
						.show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {

			// JsonTool is given the application context, while postData gets the handler's
			// context.
			mOrderdata = (OrderDetailDataVo) BaseService.postData(context,
					"http://api.rental.example/app/OrderDetail",
					OrderDetailDataVo.class, new JsonTool(getApplicationContext()).getParams(id, true, map));
			// data is copied out here so updateUI can read it; if postData throws, neither
			// mOrderdata nor data is assigned.
			data = mOrderdata.getData();
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}

}
