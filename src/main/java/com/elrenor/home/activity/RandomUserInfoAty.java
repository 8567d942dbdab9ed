/*
 * Collects the tenant's and landlord's names, phone numbers and ID numbers plus the house details
 * for a random deal, and hands them back to the calling activity. setContent binds the views,
 * fills them from the values DbUtils holds under fixed keys, and starts an asynchronous city-list
 * request. putData copies the fields into the string members and writes them back under the same
 * keys, so an unfinished form survives leaving and reopening the screen. The city row opens a
 * popup built from the loaded list, and the submit button checks the fields in a fixed order
 * before returning them through setResult; cancel asks the server to change the trade's state.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.adapter.PopwindowAdapter;
import com.elrenor.network.model.TmpCity;
import com.elrenor.network.rpc.GetTmpCityManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.Randommanager;

import java.util.ArrayList;
import java.util.List;

/**
 * 随机成交页面填写个人信息
 */
public class RandomUserInfoAty extends BaseNewActivity implements
		View.OnClickListener {
	private ImageView contractBothOk;// 提交填写的业主数据
	/**
	 * City names shown in the popup, kept in the same order as tmplist so a list position picks
	 * the matching TmpCity in both.
	 */
	private List<String> mlist = new ArrayList<String>();
	private TextView cancle_contract;// 取消按钮
	private DbUtils mInstance;

	private EditText clientPhone;// 操作人员填写的房客手机号和姓名，身份证号
	private EditText clientName;
	private EditText clientId;

	private EditText landPhone;// 操作人员填写的房东手机号和姓名，身份证号
	private EditText landName;
	private EditText landId;

	private EditText houseAddress;
	private EditText houseBelong;
	private EditText houseNumber;
	private EditText house_county;
	private EditText house_size;

	private TextView house_to_city;

	private String masterMobile;
	private String masterIdCard;
	private String masterName;

	private String slaverMobile;
	private String slaverName;
	private String slaverIdCard;
	private String housecity;
	private String housecounty;
	private String houseBelongValue;
	private String houseNumberValue;
	private String houseAddressValue;
	private String housesize;

	private RelativeLayout contract_back;
	private RelativeLayout randomhousecity;
	private PopupWindow mPopupWindowstyle;
	
	/**
	 * City id of the chosen city, set from the popup and also stored under "city_id" by putData.
	 */
	private String cityPosition;
	private List<TmpCity> tmplist;
	private String houseId;
	/**
	 * Trade id sent by updateTrade; it stays null unless setContent called initGetIntents.
	 */
	private String typeid;

	@Override
	public void setupView() {
	}

	/**
	 * Reads only the trade id; the "master_name" extra serves just as the trigger in setContent.
	 */
	private void initGetIntents() {
		typeid=getIntent().getStringExtra("easily_trade_id");
	}

	private void initListeners() {
		contractBothOk.setOnClickListener(this);
		randomhousecity.setOnClickListener(this);
		contract_back.setOnClickListener(this);
		cancle_contract.setOnClickListener(this);
	}

	private void initViews() {
		cancle_contract = (TextView) findViewById(R.id.cancle_contract);
		contract_back = (RelativeLayout) findViewById(R.id.contract_back);
		randomhousecity = (RelativeLayout) findViewById(R.id.randomhousecity);

		clientId = (EditText) findViewById(R.id.client_id);
		clientPhone = (EditText) findViewById(R.id.client_phone);
		clientName = (EditText) findViewById(R.id.client_name);

		landId = (EditText) findViewById(R.id.land_id);
		landPhone = (EditText) findViewById(R.id.land_phone);
		landName = (EditText) findViewById(R.id.land_name);

		houseAddress = (EditText) findViewById(R.id.house_address);
		houseBelong = (EditText) findViewById(R.id.house_belong);
		houseNumber = (EditText) findViewById(R.id.house_number);
		house_to_city = (TextView) findViewById(R.id.house_city_text);
		house_county = (EditText) findViewById(R.id.house_county_edit);
		house_size = (EditText) findViewById(R.id.house_size);
		contractBothOk = (ImageView) findViewById(R.id.contract_both_ok);

	}

	/**
	 * initData must run after initViews because it writes into the bound EditTexts, and before
	 * initListeners so no click can read half-filled fields.
	 */
	@Override
	public void setContent() {
		setContentView(R.layout.activity_randomuserinfo);
		initViews();
		initData();
		// initGetIntents runs only when a "master_name" extra is present, so typeid is set only in
		// that case.
		if (getIntent().getStringExtra("master_name")!=null){
			initGetIntents();
		}
		initListeners();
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
			// Saves the current input before leaving, so it is filled in again on the next visit.
			putData();
			finish();
			break;
		case R.id.cancle_contract:
			// State "4" is sent for the trade id. The toast and navigation run once the server
			// confirms the change.
			updateTrade(typeid,"4");
			break;
		case R.id.randomhousecity:
			// mlist fills only in the city request's list callback, so the row does nothing until
			// that list arrives or when the request fails.
			if (mlist.size() != 0) {
				showPopWindow(mlist);
			}
			break;
		case R.id.contract_both_ok:
			// putData refreshes every string member from the views; the checks below read those
			// members and not the views.
			putData();
			// The checks run in this order and only the first failure shows a toast, so the form
			// returns nothing until all pass. For example, a tenant phone "1381234567" trims to 10
			// characters, fails here, and later fields are not checked.
			if (slaverMobile.trim().length() < 11) {
				Toast.makeText(context, "房客手机号码位数小于11位！", 0).show();
			} else if (masterMobile.trim().length() < 11) {
				Toast.makeText(context, "房东手机号码位数小于11位！", 0).show();
			} else if (slaverMobile.trim().equals(masterMobile.trim())) {
				Toast.makeText(context, "房东房客的手机号不能一致！请重新输入。", 0)
						.show();
			}
			else if(slaverName.trim().length()<2){
				Toast.makeText(context, "房客姓名字数少于两位！请重新输入。", 0)
				.show();
			}else if(masterName.trim().length()<2){
				Toast.makeText(context, "房东姓名字数少于两位！请重新输入。", 0)
				.show();
			} else if (slaverIdCard.trim().length() != 18) {
				Toast.makeText(context, "房客的身份证号码位数不是18位！", 0).show();
			} else if (masterIdCard.trim().length() != 18) {
				Toast.makeText(context, "房东的身份证号码位数不是18位！", 0).show();
			} else if (slaverIdCard.trim().equals(masterIdCard.trim())) {
				Toast.makeText(context, "房东房客的身份证号不能一致！请重新输入。", 0)
						.show();
			} else if (housesize.trim().equals("")) {
				Toast.makeText(context, "请输入您的房间大小。", 1).show();
			} else if (housecity.trim().equals("")) {
				Toast.makeText(context, "请输入您房子所在的城市。", 1).show();
			} else if (housecounty.trim().equals("")) {
				Toast.makeText(context, "请输入您所在的小区。", 1).show();
			} else if (houseBelongValue.trim().equals("") && houseBelongValue.length()<2) {
				Toast.makeText(context, "房屋所有人姓名不能为空", 1).show();
			} else if (houseNumberValue.trim().equals("")) {
				Toast.makeText(context, "房产证编号不能为空", 1).show();
			} else if (houseAddressValue.trim().equals("")) {
				Toast.makeText(context, "房屋地址不能为空", 1).show();
			} else if (housesize.trim().equals("")) {
				Toast.makeText(context, "房屋面积不能为空", 1).show();
			} else if (housesize.trim().equals("0")) {
				Toast.makeText(context, "房屋面积不能为0", 1).show();
			} else {
				Log.d("randomSignedAty", housecity + housecounty + housecounty);
				Intent intent = new Intent(this, RandomSignedAty.class);
				intent.putExtra("slaver_mobile", slaverMobile);
				intent.putExtra("slaver_name", slaverName);
				intent.putExtra("slaver_idcard", slaverIdCard);
				intent.putExtra("master_mobile", masterMobile);
				intent.putExtra("master_name", masterName);
				intent.putExtra("master_idcard", masterIdCard);
				// putData above has just written cityPosition under "city_id"; any non-null stored
				// value replaces the field before it goes into the intent.
				if (DbUtils.getInstance().getVal("city_id", String.class)!=null){
					cityPosition=DbUtils.getInstance().getVal("city_id", String.class);
				}
				intent.putExtra("city_id", cityPosition);
				intent.putExtra("community_name", housecounty);
				intent.putExtra("house_belong", houseBelongValue);
				intent.putExtra("house_number", houseNumberValue);
				intent.putExtra("house_address", houseAddressValue);
				intent.putExtra("build_size", housesize);
				// The result intent goes back to the activity that started this one for a result;
				// the extra keys match the keys used with DbUtils, apart from the city name, which
				// is not sent.
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		}
	}

	/**
	 * Called on back, on the back or home key, and on submit. Each field is saved even when empty,
	 * so clearing a field and leaving also clears its stored value.
	 */
	public void putData() {
		slaverMobile = clientPhone.getText().toString();
		slaverName = clientName.getText().toString();
		slaverIdCard = clientId.getText().toString();

		masterMobile = landPhone.getText().toString();
		masterName = landName.getText().toString();
		masterIdCard = landId.getText().toString();

		housecity = house_to_city.getText().toString();
		housecounty = house_county.getText().toString();
		// The second toString on a String returns the same text.
		houseBelongValue = houseBelong.getText().toString().toString();
		houseNumberValue = houseNumber.getText().toString();
		houseAddressValue = houseAddress.getText().toString();
		housesize = house_size.getText().toString();

		DbUtils.getInstance().putVal("slaver_mobile", slaverMobile);
		DbUtils.getInstance().putVal("slaver_name", slaverName);
		DbUtils.getInstance().putVal("slaver_idcard", slaverIdCard);

		DbUtils.getInstance().putVal("master_mobile", masterMobile);
		DbUtils.getInstance().putVal("master_name", masterName);
		DbUtils.getInstance().putVal("master_idcard", masterIdCard);

		DbUtils.getInstance().putVal("house_city", housecity);
		DbUtils.getInstance().putVal("community_name", housecounty);
		DbUtils.getInstance().putVal("house_belong", houseBelongValue);
		DbUtils.getInstance().putVal("house_number", houseNumberValue);
		DbUtils.getInstance().putVal("house_address", houseAddressValue);
		DbUtils.getInstance().putVal("build_size", housesize);
		// cityPosition is null until a city is picked in the popup during this visit.
		DbUtils.getInstance().putVal("city_id", cityPosition);
	}

	/**
	 * getTmpCity only starts the request, so the fields below are filled while the city list is
	 * still loading.
	 */
	private void initData() {
		getTmpCity();
		mInstance = DbUtils.getInstance();

		clientPhone.setText(mInstance.getVal("slaver_mobile", String.class));
		clientName.setText(mInstance.getVal("slaver_name", String.class));
		clientId.setText(mInstance.getVal("slaver_idcard", String.class));

		landPhone.setText(mInstance.getVal("master_mobile", String.class));
		landName.setText(mInstance.getVal("master_name", String.class));
		landId.setText(mInstance.getVal("master_idcard", String.class));

		houseAddress.setText(mInstance.getVal("house_address", String.class));
		houseNumber.setText(mInstance.getVal("house_number", String.class));
		houseBelong.setText(mInstance.getVal("house_belong", String.class));
		// Only the city name goes back into the view; cityPosition is not read from the store
		// here, so it is picked up again only on submit.
		house_to_city.setText(mInstance.getVal("house_city", String.class));
		house_county.setText(mInstance.getVal("community_name", String.class));
		house_size.setText(mInstance.getVal("build_size", String.class));
	}

	/**
	 * 修改成交ID的状态
	 */
	private void updateTrade(String id, String state) {
		Randommanager randommanager = new Randommanager(this);
		randommanager.getRandomUpdateTrade(id, state, new ICallback<Object>() {
			@Override
			public void onSucc(Object data) {
				Toast.makeText(RandomUserInfoAty.this, "取消成功", 0).show();
				startActivity(new Intent(RandomUserInfoAty.this, ClientAty.class));
				finish();
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(RandomUserInfoAty.this, errorMsg, 0).show();
			}

			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(RandomUserInfoAty.this, "网络出错啦", 0).show();
			}

			@Override
			public void onSuccWithListResult(List<Object> data) {

			}

		});
	}


	/**
	 * Only the list callback is used, so an error or a single-object reply leaves mlist and
	 * tmplist as they were.
	 */
	private void getTmpCity() {
		GetTmpCityManager manager = new GetTmpCityManager(this);
		manager.getCityArray(new ICallback<TmpCity>() {
			@Override
			public void onSucc(TmpCity data) {

			}

			@Override
			public void onError(String errorCode, String errorMsg) {

			}

			@Override
			public void onNetError(Throwable e) {

			}

			@Override
			public void onSuccWithListResult(List<TmpCity> data) {
				// The list is cleared first so a repeated reply replaces the names instead of
				// adding duplicates.
				mlist.clear();
				// tmplist keeps the same list whose order fills mlist, which keeps positions
				// aligned for the popup.
				tmplist=data;
				for (TmpCity tmpCity : data) {
					mlist.add(tmpCity.getCity_name());
				}
			};
		});
	}

	/**
	 * Builds a new popup on each call, storing it in mPopupWindowstyle so the item listener can
	 * dismiss it.
	 */
	private void showPopWindow(final List<String> mlist) {

		View view = LayoutInflater.from(this).inflate(
				R.layout.popupwindows_list_data, null);
		ListView lv = (ListView) view.findViewById(R.id.home_popuptop_lv);
		PopwindowAdapter adapter4 = new PopwindowAdapter(mlist, this);
		lv.setAdapter(adapter4);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The clicked position indexes both lists: position 2 takes the third name from
				// mlist and the third city id from tmplist.
				String cityName = mlist.get(arg2);
				cityPosition=tmplist.get(arg2).getCity_id();
				house_to_city.setText(cityName);
				mPopupWindowstyle.dismiss();
			}
		});
		// Created focusable, so it takes touches and key presses while it is open.
		mPopupWindowstyle = new PopupWindow(view,
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, true);

		// A background drawable is set so that touches outside the popup can dismiss it, together
		// with setOutsideTouchable.
		mPopupWindowstyle.setBackgroundDrawable(new BitmapDrawable());// 取消背景
		mPopupWindowstyle.setOutsideTouchable(true);
		// Drops down from the city row that opened it.
		mPopupWindowstyle.showAsDropDown(randomhousecity);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and home both save the form and close the screen like the on-screen back button;
		// returning true marks the key as handled, and other keys go to the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_BACK:
			putData();
			finish();
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

}
