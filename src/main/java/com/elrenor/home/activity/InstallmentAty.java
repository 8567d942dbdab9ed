/*
 * Collects a rent instalment application. It reads an InstalmentsInfoData passed in the intent
 * under "data" and fills the form from it and from values cached in DbUtils. The user can step
 * through pay types and pick a pay date. The back button, the back or home key and submit all
 * first run getData, which copies the form into the mFinish* fields, then putCacheData, which
 * stores name, address and rent so they are prefilled next time. Submit then runs
 * isParamsCompleted; if that passes, submitInstallment turns the chosen pay-type name into its id
 * and sends the form through InstalmentRPCManager. On success it opens InstallmentingAty with the
 * returned id and closes this screen.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvotec.view.wheelview.ScreenInfo;
import com.renvotec.view.wheelview.WheelMain;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.home.tool.LoginStateTool;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.network.model.InstalmentsInfoData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.InstalmentRPCManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InstallmentAty extends BaseNewActivity implements View.OnClickListener {
	private SimpleDraweeView mIntroduce;	// 分期付款详情
	private EditText mName;					// 姓名
	private TextView mPhoneNUm;				// 手机号码
	private EditText mVeriCode;				// 验证码
	private EditText mAddress;				// 地址
	private EditText mRent;					// 房租月金额
	private TextView mCity;					// 所在城市
	private TextView mPayType;				// 租房交付方式
	private TextView mPayDate;				// 租房交付时间
	private TextView mGetCode;				// 获取验证码
	private TextView mSubmit;				// 提交申请
	private TextView mFenqiInfo;			// 分期付款详情
	private RelativeLayout mReduce;			// 减少交付方式
	private RelativeLayout mFenqi;			// 分期付款小图标
	private RelativeLayout mAdd;			// 增加交付方式

	private WheelMain wheelMain;
	private InstalmentsInfoData mData;

	/**
	 * Snapshot of the form taken by getData; isParamsCompleted, putCacheData and submitInstallment
	 * read these fields rather than the views, so getData must run before any of them.
	 */
	private String mFinshName;
	private String mFinishPhone;
	private String mFinishCode;
	private String mFinishCity;
	private String mFinishAddress;
	private String mFinishRent;
	private String mFinishType;
	private String mFinishDate;
	private String mFinishCityId;

	/**
	 * Pay-type names in the same order as payTypeList; selectedRentWay indexes this array and
	 * starts at 0.
	 */
	private String[] rentWaySet;
	private int selectedRentWay;
	/**
	 * Set in setModel; when true the verification-code row is hidden and an empty code passes
	 * isParamsCompleted.
	 */
	private boolean mIsLogin;
	private RelativeLayout mBack;
	private RelativeLayout mYanzhengma;
	private int mPayTypeCode;
	private List<InstalmentsInfoData.PayTypeEntity> payTypeList;
	private InstalmentsInfoData.BaseInfoEntity mBaseInfo;
	/**
	 * detail_status of the first base-info entry; only the value 1 lets the picture or the info
	 * text open the detail page.
	 */
	private int mDetailStatus;

	@Override
	public void setContent() {
		// Order matters: initData and initListener use the views that initView looks up.
		setContentView(R.layout.activity_installment);
		initView();
		initData();
		initListener();
	}

	@Override
	public void setupView() {
	}

	@Override
	public void setModel() {
		// Login state decides whether the verification-code row shows and whether the code is
		// required later.
		if (LoginStateTool.isLogin(this)) {
			mYanzhengma.setVisibility(View.GONE);
			mIsLogin = true;
		} else {
			mYanzhengma.setVisibility(View.VISIBLE);
			mIsLogin = false;
		}
		// The pay date starts as today, written as a four-digit year, two-digit month and
		// two-digit day joined by hyphens, the same shape the date dialog writes.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String date = sDateFormat.format(new Date());
		mPayDate.setText(date);

	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	public void initView() {
		mIntroduce = (SimpleDraweeView) findViewById(R.id.introduce_pager);
		mName = (EditText) findViewById(R.id.edit_name);
		mPhoneNUm = (TextView) findViewById(R.id.edit_phonenum);
		mVeriCode = (EditText) findViewById(R.id.edit_verification);
		mAddress = (EditText) findViewById(R.id.edit_address);
		mRent = (EditText) findViewById(R.id.edit_mounthrent);
		mCity = (TextView) findViewById(R.id.content_city);
		mPayType = (TextView) findViewById(R.id.content_paytype);
		mPayDate = (TextView) findViewById(R.id.content_date);
		mGetCode = (TextView) findViewById(R.id.get_code);
		mSubmit = (TextView) findViewById(R.id.goto_sub);
		mFenqiInfo = (TextView) findViewById(R.id.fenqiinfo);
		mReduce = (RelativeLayout) findViewById(R.id.reduce_rent);
		mFenqi = (RelativeLayout) findViewById(R.id.fenqi_introduce);
		mAdd = (RelativeLayout) findViewById(R.id.add_rent);
		mYanzhengma = (RelativeLayout) findViewById(R.id.rl_yanzhengma);
		mBack = (RelativeLayout) findViewById(R.id.back);
	}

	private void initListener() {
		mIntroduce.setOnClickListener(this);
		mReduce.setOnClickListener(this);
		mAdd.setOnClickListener(this);
		mPayDate.setOnClickListener(this);
		mGetCode.setOnClickListener(this);
		mSubmit.setOnClickListener(this);
		mBack.setOnClickListener(this);
		mFenqiInfo.setOnClickListener(this);
	}

	private void initData() {
		mData = (InstalmentsInfoData) getIntent()
				.getSerializableExtra("data");
		int detailStatus = ((InstalmentsInfoData.BaseInfoEntity) mData.getBaseInfo().get(0)).getDetail_status();
		// mBaseInfo and mDetailStatus are set only when the data, its base-info list and the first
		// entry exist; otherwise mDetailStatus keeps its default 0 and the detail page stays
		// closed.
		if (mData != null && mData.getBaseInfo() != null
				&& mData.getBaseInfo().get(0) != null){
			mBaseInfo = (InstalmentsInfoData.BaseInfoEntity) mData.getBaseInfo().get(0);
			mDetailStatus = ((InstalmentsInfoData.BaseInfoEntity) mData.getBaseInfo().get(0)).getDetail_status();
		}
		payTypeList = mData.getPay_type();
		List<InstalmentsInfoData.CityEntity> cityList = mData.getCity();

		// One name per pay type in list order, so rentWaySet[i] names payTypeList.get(i), which
		// submitInstallment relies on to match names back to ids.
		rentWaySet = new String[payTypeList.size()];
		for (int i = 0; i < payTypeList.size(); i++) {
			rentWaySet[i] = payTypeList.get(i).getPay_name();
			Log.d("frida", "付款方式：" + rentWaySet[i]);
		}

		Log.e("--pic--", mBaseInfo.getImage_url());
		mIntroduce.setImageURI(Uri.parse(mBaseInfo.getImage_url()));
		
		// The first city in the list is shown, and its id is the only city id this screen ever
		// sends on submit.
		mCity.setText(cityList.get(0).getCity_name());
		mFinishCityId = cityList.get(0).getCity_id();
		// Prefills name, address and rent with the values putCacheData stored on a previous visit.
		if (DbUtils.getInstance() != null) {
			mName.setText(DbUtils.getInstance().getVal("username", String.class));
			mAddress.setText(DbUtils.getInstance().getVal("house_address",
					String.class));
			mRent.setText(DbUtils.getInstance().getVal("rent", String.class));
		}

		// The phone number comes from the cached login mobile and is shown in a TextView, not an
		// EditText; getData reads it back from that view.
		mFinishPhone = DbUtils.getInstance().getVal("login_mobil", String.class);
		mPhoneNUm.setText(mFinishPhone);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtils.d("onPause");
	}

	@Override
	public void onClick(View v) {
		// Back and submit both save the form to the cache first, so the typed values are kept even
		// when validation then fails.
		switch (v.getId()) {
		case R.id.back:
			getData();
			putCacheData();
			finish();
			break;
		case R.id.goto_sub:
			getData();
			putCacheData();
			if (isParamsCompleted()) {
				submitInstallment();
			}
			break;
		case R.id.introduce_pager:
			if (mDetailStatus == 1) {
				Intent it = new Intent(this, AppsAcitivity.class);
				it.putExtra("url", "http://api.rental-app.example//H5/Sign/FreeInterest");
				it.putExtra("activity_title", "分期详情");
				startActivity(it);
			}else {
				Toast.makeText(this, "当前功能尚未开放，敬请期待", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.reduce_rent:
			reduceRentType();
			break;
		case R.id.add_rent:
			addRentType();
			break;
		case R.id.fenqiinfo:
			if (mDetailStatus == 1) {
				Intent it = new Intent(this, AppsAcitivity.class);
				it.putExtra("url", "http://api.rental-app.example//H5/Sign/FreeInterest");
				it.putExtra("activity_title", "分期详情");
				startActivity(it);				
			}else {
				Toast.makeText(this, "当前功能尚未开放，敬请期待", Toast.LENGTH_SHORT).show();				
			}
			break;
		case R.id.content_date:
			timeSelectDialog("交租日期", mPayDate);
			break;
		}
	}
	/**
	 * 提交分期申请信息
	 */
	private void submitInstallment() {
		// Finds the pay id whose name equals the displayed pay-type text; the last match wins, and
		// if none matches mPayTypeCode keeps its previous value, 0 at first.
		for (int i = 0; i < payTypeList.size(); i++) {
			if (payTypeList.get(i).getPay_name().equals(mFinishType)) {
				mPayTypeCode = payTypeList.get(i).getPay_id();
			}
		}
		new InstalmentRPCManager(this).submitInstallment(mFinshName, mFinishPhone,
				mFinishAddress, mFinishRent, mFinishCityId, mFinishDate,
				mPayTypeCode, new ICallback<String>() {

					@Override
					public void onSuccWithListResult(List<String> result) {

					}

					@Override
					public void onSucc(String result) {
						Log.e("--install--",result);
						Intent it = new Intent(InstallmentAty.this,InstallmentingAty.class);
						it.putExtra("instalment_id", result);
						startActivity(it);
						finish();
					}

					@Override
					public void onNetError(Throwable t) {

					}

					@Override
					public void onError(String code, String message) {
						Toast.makeText(InstallmentAty.this, message, Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Name, phone, code and date are trimmed, while city, address, rent and type are kept as
	 * typed, so surrounding spaces reach the cache and the request.
	 */
	private void getData() {
		mFinshName = mName.getText().toString().trim();
		mFinishPhone = mPhoneNUm.getText().toString().trim();
		mFinishCode = mVeriCode.getText().toString().trim();
		mFinishCity = mCity.getText().toString();
		mFinishAddress = mAddress.getText().toString();
		mFinishRent = mRent.getText().toString();
		mFinishType = mPayType.getText().toString();
		mFinishDate = mPayDate.getText().toString().trim();
	}

	/**
	 * @Title: putCacheData
	 * @Description: (将用户名、房租、地址缓存)
	 */
	private void putCacheData() {
		// Only these three keys are written; the phone is not, since it is read from the login
		// cache.
		DbUtils.getInstance().putVal("username", mFinshName);
		DbUtils.getInstance().putVal("house_address", mFinishAddress);
		DbUtils.getInstance().putVal("rent", mFinishRent);
	}

	/**
	 * @Title: isParamsCompleted
	 * @Description: (检查参数合法性,通知用户字段校验失败)
	 * @return boolean 返回类型
	 */
	public boolean isParamsCompleted() {
		// Checks run in a fixed order and only the first failure is shown, e.g. with both name and
		// address empty only the name hint appears. Only emptiness is checked, and the code is
		// required only when not logged in.
		String hint="";
		if (TextUtils.isEmpty(mFinshName)) {
			hint = "姓名填写有误";
		}else if(TextUtils.isEmpty(mFinishPhone)){
			hint = "手机号填写有误";
		}else if(TextUtils.isEmpty(mFinishCode)&&!mIsLogin){
			hint = "验证码为空";
		}else if(TextUtils.isEmpty(mFinishAddress)){
			hint = "地址填写有误";
		}else if(TextUtils.isEmpty(mFinishRent)){
			hint = "月租金填写有误";
		}else {
			return true;
		}
		Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
		return false;
	}

	/**
	 * @Title: reduceRentType
	 * @Description: (减少租房付款类型)
	 */
	private void reduceRentType() {
		// Stops at index 0; the shown text changes only when the index moves.
		if (selectedRentWay > 0) {
			selectedRentWay--;
			mPayType.setText(rentWaySet[selectedRentWay]);
		}
	}

	/**
	 * @Title: addRentType @Description: (增加租房付款类型)
	 */
	private void addRentType() {
		// The index rises at most to 2, the third name in rentWaySet.
		if (selectedRentWay < 2) {
			selectedRentWay++;
			mPayType.setText(rentWaySet[selectedRentWay]);
		}
	}

	/**
	 * @Title: timeSelectDialog @Description: (选择租房交付时间)
	 */
	public void timeSelectDialog(String title, final TextView showView) {
		// Builds a date wheel covering the current year through 20 years later, starting on
		// today's date; Save writes the picked date into showView and Cancel leaves it unchanged.
		View timepickerview = LayoutInflater.from(this).inflate(
				R.layout.timepicker, null);
		ScreenInfo screenInfo = new ScreenInfo(this);
		Calendar c = Calendar.getInstance();
		int yearNow = c.get(Calendar.YEAR);
		// Kept in a field so the Save listener below can read the wheel's value when it is
		// clicked.
		wheelMain = new WheelMain(timepickerview, yearNow, yearNow + 20);
		wheelMain.screenheight = screenInfo.getHeight();

		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		wheelMain.initDateTimePicker(year, month, day);

		MyAlertDialog dialog1 = new MyAlertDialog(this).builder()
				.setTitle(title).setView(timepickerview)
				.setNegativeButton("取消", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});
		dialog1.setPositiveButton("保存", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses the first three hyphen-separated parts of the wheel's time text, so that
				// text must contain at least three parts.
				String[] times = wheelMain.getTime().toString().split("-");
				showView.setText(times[0] + "-" + times[1] + "-" + times[2]);
			}
		});
		dialog1.show();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back and home keys act like the back button, saving the form before closing; any
		// other key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_HOME) {
			getData();
			putCacheData();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
