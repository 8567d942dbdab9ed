/*
 * Collects and confirms tenant, landlord and property-deed details for one house, whose id arrives
 * in the "house_id" extra, before a contract is drafted. setContent wires the views. initData then
 * fills the form from values kept in DbUtils under fixed keys and starts two requests: one fills
 * the house summary card and the other fills the tenant phone. putData copies the form into the
 * fields and back into DbUtils, so back, home and the next button all keep a draft, while cancel
 * removes it through deleteData. The next button validates the draft and, if it passes, returns
 * every value to the caller in a RESULT_OK intent.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.network.model.ClientAuthInfo;
import com.elrenor.network.model.HouseRefInfo;
import com.elrenor.network.rpc.ClientAuthInfoRPCManager;
import com.elrenor.network.rpc.HouseInfoRPCManager;
import com.elrenor.network.rpc.ICallback;

import java.util.List;

/**
 * 确认房东房产客信息页面
 * 
 */
public class ContractBothInfoAty extends BaseNewActivity implements View.OnClickListener {
	private RelativeLayout contractBack;// 返回
	private TextView cancleContract;// 取消
	private View centreMessage;// 详细信息
	private ImageView homeItmeFidelity;// 是否认证
	private SimpleDraweeView homeItemImg;// 房产图片
	private TextView homeItemTitle;// 房产标题
	private TextView homeItemMoney;// 房产价格
	private TextView homeItemHome;// 房型
	private TextView homeItemArea;// 面积
	private TextView homeItemFloor;// 楼层信息
	private TextView tvAdvantagePoint1, tvAdvantagePoint2, tvAdvantagePoint3;
	private EditText clientId;// 身份证
	private EditText clientPhone;// 手机号码
	private EditText clientName;// 姓名
	private EditText landId;// 身份证
	private EditText landPhone;// 手机号码
	private EditText landName;// 姓名
	private EditText houseAddress;// 房屋地址
	private EditText houseBelong;// 房产证所有人
	private EditText houseNumber;// 房产证编号

	private ClientAuthInfo clientInfo;

	/***
	 * 保存的数据
	 */
	private String houseId;// 房子id
	/**
	 * These mirror the form: getData fills them from storage, and putData refreshes them from the
	 * EditTexts before they are saved or checked.
	 */
	private String slaverMobile;// 房客电话
	private String slaverName;// 房客名
	private String slaverIdCard;// 房客身份证
	private String masterIdCard;// 房东身份证
	private String masterMobile;// 房东电话
	private String masterName;// 房东名字
	private String houseAddressValue;// 房子所在地址
	private String houseNumberValue;// 房产证编号
	private String houseBelongValue;// 房产证所有人
	private ImageView contractBothOk;// 下一步

	private String userId;// 用户id

	private String mTags; // 标签

	@Override
	public void setContent() {
		setContentView(R.layout.activity_contract_both_info);
		// Setup runs only when an intent exists. initGetIntents must run first so houseId is set
		// before initData requests the house.
		if (getIntent() != null) {
			initGetIntents();
			initView();
			initClickListener();
			initData();
		}

	}

	private void initGetIntents() {
		houseId = getIntent().getStringExtra("house_id");

	}

	/**
	 * 从数据库获得被存储的数据
	 */

	private void getData() {
		// Runs only when the store instance exists; otherwise the fields keep their earlier
		// values, which are null on a first load.
		if (DbUtils.getInstance() != null) {
			slaverMobile = DbUtils.getInstance().getVal("slaverMobile", String.class);
			slaverName = DbUtils.getInstance().getVal("slaverName", String.class);
			slaverIdCard = DbUtils.getInstance().getVal("slaverIdCard", String.class);
			masterIdCard = DbUtils.getInstance().getVal("masterIdCard", String.class);
			masterMobile = DbUtils.getInstance().getVal("masterMobile", String.class);
			masterName = DbUtils.getInstance().getVal("masterName", String.class);
			houseAddressValue = DbUtils.getInstance().getVal("houseAddressValue", String.class); // 房屋地址
			houseNumberValue = DbUtils.getInstance().getVal("houseNumberValue", String.class); // 房产证编号
			houseBelongValue = DbUtils.getInstance().getVal("houseBelongValue", String.class); // 房产证所有人
		}
	}

	@Override
	public void setupView() {

	}

	private void initView() {
		contractBack = (RelativeLayout) findViewById(R.id.contract_back);// 返回
		cancleContract = (TextView) findViewById(R.id.cancle_contract);// 取消
		centreMessage = findViewById(R.id.centre_message);// 详细信息
		homeItmeFidelity = (ImageView) findViewById(R.id.home_itme_fidelity);// 是否认证
		homeItemImg = (SimpleDraweeView) findViewById(R.id.home_item_img);// 房子图片
		homeItemTitle = (TextView) findViewById(R.id.home_item_title);// 房子标题
		homeItemMoney = (TextView) findViewById(R.id.home_item_money);// 房子价格
		homeItemHome = (TextView) findViewById(R.id.home_item_home);// 房型
		homeItemArea = (TextView) findViewById(R.id.home_item_area);// 面积
		homeItemFloor = (TextView) findViewById(R.id.home_item_floor);// 楼层信息
		tvAdvantagePoint1 = (TextView) findViewById(R.id.tv_advantage_point1);
		tvAdvantagePoint2 = (TextView) findViewById(R.id.tv_advantage_point2);
		tvAdvantagePoint3 = (TextView) findViewById(R.id.tv_advantage_point3);

		clientId = (EditText) findViewById(R.id.client_id);// 客户身份证
		clientPhone = (EditText) findViewById(R.id.client_phone);// 客户手机号
		clientName = (EditText) findViewById(R.id.client_name);// 客户名字
		landId = (EditText) findViewById(R.id.land_id);// 地主身份证
		landPhone = (EditText) findViewById(R.id.land_phone);// 地主手机号
		landName = (EditText) findViewById(R.id.land_name);// 地主名字
		houseAddress = (EditText) findViewById(R.id.house_address);// 房子地址
		houseBelong = (EditText) findViewById(R.id.house_belong);// 房产证所有人
		houseNumber = (EditText) findViewById(R.id.house_number);// 房产证编号
		contractBothOk = (ImageView) findViewById(R.id.contract_both_ok);// 下一步
	}

	private void initClickListener() {
		contractBack.setOnClickListener(this);
		cancleContract.setOnClickListener(this);
		centreMessage.setOnClickListener(this);
		contractBothOk.setOnClickListener(this);
	}

	/**
	 * 初始化页面各控件
	 */
	private void initData() {
		// Both requests answer through callbacks while the stored values below are applied at
		// once. If the user request succeeds afterwards, its mobile replaces the tenant phone
		// restored from storage.
		getHouseRefInfo(houseId);// 获取房子信息
		getClientInfo();// 获取当前用户信息
		getData();
		clientPhone.setText(slaverMobile);// 客户电话
		clientName.setText(slaverName);// 客户名字
		clientId.setText(slaverIdCard);// 身份证
		landPhone.setText(masterMobile);// 地主手机号
		landName.setText(masterName);// 地主名字
		// Moves the cursor to the end of the restored text. The same is done for the other
		// landlord and deed fields but not for the tenant ones.
		landName.setSelection(landName.getText().toString().length());
		landId.setText(masterIdCard);// 地主身份证
		landId.setSelection(landId.getText().toString().length());
		houseAddress.setText(houseAddressValue);// 房屋地址
		houseAddress.setSelection(houseAddress.getText().toString().length());
		houseNumber.setText(houseNumberValue);// 房产证编号
		houseNumber.setSelection(houseNumber.getText().toString().length());
		houseBelong.setText(houseBelongValue);// 房产证所有人
		houseBelong.setSelection(houseBelong.getText().toString().length());

	}

	/**
	 * 获取当前用户信息，填入客户手机号
	 */
	private void getClientInfo() {
		ClientAuthInfoRPCManager clientInfoManager = new ClientAuthInfoRPCManager(this);
		// Only onSucc touches the form; list results are ignored and failures just show a toast.
		clientInfoManager.requestInfo("user", new ICallback<ClientAuthInfo>() {

			@Override
			public void onSuccWithListResult(List<ClientAuthInfo> data) {

			}

			@Override
			public void onSucc(ClientAuthInfo data) {
				Log.e("--clientInfo--", data.toString());
				clientPhone.setText(data.getMobile());// 客户电话
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(ContractBothInfoAty.this, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(ContractBothInfoAty.this, "网络连接错误！", Toast.LENGTH_SHORT).show();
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back keeps the draft in storage and cancel discards it. Neither one sets a result for
		// the caller.
		case R.id.contract_back:// 返回
			putData();
			finish();
			break;
		case R.id.cancle_contract:// 取消
			deleteData();
			finish();
			break;
		case R.id.centre_message:// 详细信息
			// Opens the detail page for the same house. This page stays underneath and the form is
			// not saved first.
			Intent detailIntent = new Intent(this, HomeDetailActivity.class);
			detailIntent.putExtra("house_id", houseId);
			startActivity(detailIntent);
			break;
		case R.id.contract_both_ok:// 下一步
			// Reading the form first makes every value checked below a non-null string, even when
			// storage held nothing. It also saves the draft even if a check then fails.
			putData();
			// Checks run in this order and stop at the first failure with a toast. For example, a
			// tenant phone "1380013800" (10 characters) fails here before any landlord field is
			// looked at, while " 13800138000 " passes because trimming leaves 11. Phones need at
			// least 11 characters, names and the deed owner at least 2, ID cards exactly 18, and
			// the deed number and address at least 1. The two parties must also differ in phone
			// and ID card.
			if (slaverMobile.trim().length() < 11) {
				Toast.makeText(context, "房客手机号码位数小于11位！", Toast.LENGTH_SHORT).show();
				return;
			} else if (masterMobile.trim().length() < 11) {
				Toast.makeText(context, "房东手机号码位数小于11位！", Toast.LENGTH_SHORT).show();
				return;
			} else if (slaverMobile.trim().equals(masterMobile.trim())) {
				Toast.makeText(context, "房东房客的手机号不能一致！请重新输入。", Toast.LENGTH_SHORT).show();
				return;
			} else if (slaverName.trim().length() < 2) {
				Toast.makeText(context, "房客姓名字数少于两位！请重新输入。", Toast.LENGTH_SHORT).show();
				return;
			} else if (masterName.trim().length() < 2) {
				Toast.makeText(context, "房东姓名字数少于两位！请重新输入。", Toast.LENGTH_SHORT).show();
				return;
			} else if (slaverIdCard.trim().length() != 18) {
				Toast.makeText(context, "房客的身份证号码位数不是18位！", Toast.LENGTH_SHORT).show();
				return;
			} else if (masterIdCard.trim().length() != 18) {
				Toast.makeText(context, "房东的身份证号码位数不是18位！", Toast.LENGTH_SHORT).show();
				return;
			} else if (slaverIdCard.trim().equals(masterIdCard.trim())) {
				Toast.makeText(context, "房东房客的身份证号不能一致！请重新输入。", Toast.LENGTH_SHORT).show();
				return;
			} else if (houseBelongValue.trim().length() < 2) {
				Toast.makeText(context, "房屋所有人的姓名字数少于两位！请重新输入", Toast.LENGTH_SHORT).show();
				return;
			} else if (houseNumberValue.trim().length() < 1) {
				Toast.makeText(context, "房产证编号不能为空！请重新输入", Toast.LENGTH_SHORT).show();
				return;
			} else if (houseAddressValue.trim().length() < 1) {
				Toast.makeText(context, "房屋地址不能为空！请重新输入", Toast.LENGTH_SHORT).show();
				return;
			}

			Intent intent = new Intent(this, HouseContractAty.class);
			intent.putExtra("house_id", houseId);// 房子id
			intent.putExtra("slaver_mobile", slaverMobile);// 房客电话
			intent.putExtra("slaver_name", slaverName);// 房客姓名
			intent.putExtra("slaver_idcard", slaverIdCard);// 房客身份证
			intent.putExtra("master_mobile", masterMobile);// 房东电话
			intent.putExtra("master_name", masterName);// 房东姓名
			intent.putExtra("master_idcard", masterIdCard);// 房东身份证
			intent.putExtra("house_belong", houseBelongValue);// 房产证所有人
			intent.putExtra("house_number", houseNumberValue);// 房产证编号
			intent.putExtra("house_address", houseAddressValue);// 房子地址
			// Only a draft that passes every check reaches here. The caller receives the values
			// through this result intent under the keys above, not from storage.
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}

	/**
	 * 保存数据到数据库
	 */
	public void putData() {
		// Tenant values and the landlord phone and ID are stored as typed. The landlord name and
		// the three deed fields are trimmed before storing.
		slaverMobile = clientPhone.getText().toString();// 房客电话
		slaverName = clientName.getText().toString();// 房客姓名
		slaverIdCard = clientId.getText().toString();// 房客身份证
		masterIdCard = landId.getText().toString();// 房东身份证
		masterMobile = landPhone.getText().toString();// 房东电话
		masterName = landName.getText().toString().trim();// 房东名字
		houseAddressValue = houseAddress.getText().toString().trim();// 房屋地址
		houseNumberValue = houseNumber.getText().toString().trim();// 房产证编号
		houseBelongValue = houseBelong.getText().toString().trim();// 房产证所有人
		// Uses the same keys that getData reads and deleteData removes, so all three must change
		// together.
		DbUtils.getInstance().putVal("slaverMobile", slaverMobile);
		DbUtils.getInstance().putVal("slaverName", slaverName);
		DbUtils.getInstance().putVal("slaverIdCard", slaverIdCard);
		DbUtils.getInstance().putVal("masterIdCard", masterIdCard);
		DbUtils.getInstance().putVal("masterMobile", masterMobile);
		DbUtils.getInstance().putVal("masterName", masterName);
		DbUtils.getInstance().putVal("houseAddressValue", houseAddressValue);// 房屋地址
		DbUtils.getInstance().putVal("houseNumberValue", houseNumberValue);// 房产证编号
		DbUtils.getInstance().putVal("houseBelongValue", houseBelongValue);// 房产证所有人

	}

	// 获得房子的信息
	public void getHouseRefInfo(String houseId) {
		HouseInfoRPCManager houseInfoManager = new HouseInfoRPCManager(this);
		houseInfoManager.getHouseInfo(houseId, new ICallback<HouseRefInfo>() {

			@Override
			public void onSuccWithListResult(List<HouseRefInfo> data) {

			}

			@Override
			public void onSucc(HouseRefInfo data) {
				// The image is loaded from the URL string the house data carries.
				homeItemImg.setImageURI(Uri.parse(data.getImg()));// 图片
				homeItemTitle.setText(data.getCommunity_name());// 房子标题
				// For example, rent 1500, 2 bedrooms, 1 parlor, size 80 and floor 3 of 6 display
				// as "1500元/月", "2室1厅", "80平方米" and "3/6层".
				homeItemMoney.setText(data.getRent() + "元/月");// 房子价格
				homeItemHome.setText(data.getBedroom_amount() + "室" + data.getParlor_amount() + "厅");// 户型
				homeItemArea.setText(data.getBuild_size() + "平方米");// 面积
				homeItemFloor.setText(data.getFloor() + "/" + data.getFloor_total() + "层");// 楼层
				// Tags arrive as one comma-separated string, so "a,b" gives two entries and the
				// third label is cleared. An empty string splits into one empty entry, which
				// blanks all three labels. More than three entries match no case, so the labels
				// keep their previous text.
				String[] tags = data.getTags().split(",");
				int tagNum = tags.length;
				switch (tagNum) {
				case 1:
					tvAdvantagePoint1.setText(tags[0]);
					tvAdvantagePoint2.setText("");
					tvAdvantagePoint3.setText("");
					break;
				case 2:
					tvAdvantagePoint1.setText(tags[0]);
					tvAdvantagePoint2.setText(tags[1]);
					tvAdvantagePoint3.setText("");
					break;

				case 3:
					tvAdvantagePoint1.setText(tags[0]);
					tvAdvantagePoint2.setText(tags[1]);
					tvAdvantagePoint3.setText(tags[2]);
					break;
				}
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				// A server error leaves the summary card as the layout drew it.
				Toast.makeText(ContractBothInfoAty.this, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(ContractBothInfoAty.this, "网络连接错误！", Toast.LENGTH_SHORT).show();
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back and home both save the draft and close the page, consuming the key. Every other key
		// goes to the base class.
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_HOME:
			putData();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Removes every key putData writes, so a later visit finds none of this draft stored.
	 */
	public void deleteData() {
		DbUtils.getInstance().DeleteVal("slaverMobile");// 删除缓存中的信息
		DbUtils.getInstance().DeleteVal("slaverName");
		DbUtils.getInstance().DeleteVal("slaverIdCard");
		DbUtils.getInstance().DeleteVal("masterIdCard");
		DbUtils.getInstance().DeleteVal("masterMobile");
		DbUtils.getInstance().DeleteVal("masterName");
		DbUtils.getInstance().DeleteVal("houseAddressValue");
		DbUtils.getInstance().DeleteVal("houseNumberValue");
		DbUtils.getInstance().DeleteVal("houseBelongValue");
	}

}
