/*
 * Collects a company's registration details and submits them through CompaniesSettleinRPCManager.
 * setContent builds one popup and one adapter over strList, binds the views, then attaches
 * listeners; initView must run before initClick because the listeners attach to the views it
 * finds. The address row opens CompaniesMapSearchAty, and onActivityResult writes the returned
 * address into the form. The size row opens a popup whose picked index is stored in tmpPosition.
 * Submit re-reads every field, validates in form order, and on success opens CompaniesSucessAty.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.adapter.PopwindowAdapter;
import com.elrenor.network.model.NullData;
import com.elrenor.network.rpc.CompaniesSettleinRPCManager;
import com.elrenor.network.rpc.ICallback;

import java.util.ArrayList;
import java.util.List;

public class CompaniesInfoAty extends BaseNewActivity {

	private EditText mCompanyName;
	private EditText mBuildNum;
	private EditText mCompanyPerson;
	private EditText mPersonPhone;
	private EditText mCompanyEmail;
	private EditText mPersonPosition;
	private TextView mCompanyAddress;
	private TextView mCompanySize;
	private TextView mSubmit;
	private RelativeLayout mBack;
	private RelativeLayout mSelect;
	private PopupWindow popupWindow;
	private RelativeLayout selectAddress;
	/**
	 * Options for the size popup. The index of the picked item, kept in tmpPosition, becomes the
	 * submitted role value, so reordering this array changes what is sent.
	 */
	private String[] companySizes = { "1~20人", "20~50人", "50~100人", "100~300人",
			"300~500人", "500~1000人", "1000人以上" };
	/**
	 * Backing list shared with the adapter. The size click handler refills it from companySizes
	 * before each popup, so the adapter shows the current options without being rebuilt.
	 */
	private List<String> strList = new ArrayList<String>();
	private String company;
	private String address;
	private String build;
	private String name;
	private String scale;
	private String position;
	private String mobile;
	private String email;
	private String mAddress;
	private String role;
	private String remark;
	private PopwindowAdapter adapter;
	/**
	 * Index last picked in the size popup. It stays 0 until a pick is made, so role defaults to
	 * "1".
	 */
	private int tmpPosition;

	@Override
	public void setupView() {

	}

	@Override
	public void setModel() {

	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_companiesinfo);
		// The popup and adapter are created once here and reused by every showDialog call.
		popupWindow = new PopupWindow();
		adapter = new PopwindowAdapter(strList, this);
		initView();
		initClick();
	}

	private void initView() {
		mCompanyName = (EditText) findViewById(R.id.company_name);
		mBuildNum = (EditText) findViewById(R.id.building_num);
		mCompanyPerson = (EditText) findViewById(R.id.company_person);
		mPersonPosition = (EditText) findViewById(R.id.person_position);
		mPersonPhone = (EditText) findViewById(R.id.person_phone);
		mCompanyEmail = (EditText) findViewById(R.id.company_email);
		mCompanyAddress = (TextView) findViewById(R.id.company_address);
		mCompanySize = (TextView) findViewById(R.id.company_size);
		mSubmit = (TextView) findViewById(R.id.submit_companyinfo);
		mBack = (RelativeLayout) findViewById(R.id.back);
		mSelect = (RelativeLayout) findViewById(R.id.select_size);
		selectAddress = (RelativeLayout) findViewById(R.id.company_address_rl);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reads the chosen address from the "addrees" extra, which is the key
		// CompaniesMapSearchAty sets. An empty value keeps the current text.
		String result = data.getExtras().getString("addrees");
		if (!TextUtils.isEmpty(result))
			mCompanyAddress.setText(result);
	}

	/**
	 * 获取输入框数据
	 */
	private void initData() {
		company = mCompanyName.getText().toString().trim();
		address = mCompanyAddress.getText().toString().trim();
		build = mBuildNum.getText().toString().trim();
		name = mCompanyPerson.getText().toString().trim();
		scale = mCompanySize.getText().toString().trim();
		position = mPersonPosition.getText().toString().trim();
		mobile = mPersonPhone.getText().toString().trim();
		email = mCompanyEmail.getText().toString().trim();
		// Joins address and building number with a dash, e.g. address "A" and building "3" give
		// "A-3". submitInfo sends this value, not the address alone.
		mAddress = address + "-" + build;
		// Evaluated left to right, so the int sum is computed before the string join: picking
		// "50~100人" (index 2) gives "3", not "21".
		role = tmpPosition + 1 + "";
		remark = "";
	}

	private void initClick() {
		selectAddress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CompaniesInfoAty.this,
						CompaniesMapSearchAty.class);
				// onActivityResult treats every result the same way and reads the address extra
				// whatever the request code.
				startActivityForResult(intent, 10);
			}
		});

		mSelect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cleared and refilled on each click so that repeated opens don't append duplicate
				// sizes.
				strList.clear();
				for (String tmp : companySizes) {
					strList.add(tmp);
				}
				showDialog(strList, mSelect, mCompanySize);
			}
		});
		mSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 提交数据
				initData();
				// initData has just re-read the fields, so validation and submission use the
				// current text.
				if (!isEmpty()) {
					submitInfo();
				}

			}
		});

		mBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 校验必填项，有空项时提示并返回true
	 */
	private boolean isEmpty() {
		// Starts true and only the final else clears it. The chain stops at the first empty field,
		// checked as company, address, building, size, contact, position, phone, email, so exactly
		// one toast names that field.
		boolean result = true;
		if (TextUtils.isEmpty(company))
			Toast.makeText(this, "公司全称不能为空", Toast.LENGTH_SHORT).show();
		else if (TextUtils.isEmpty(address))
			Toast.makeText(this, "公司地址不能为空", Toast.LENGTH_SHORT).show();
		else if (TextUtils.isEmpty(build))
			Toast.makeText(this, "楼号不能为空", Toast.LENGTH_SHORT).show();
		else if (TextUtils.isEmpty(scale))
			Toast.makeText(this, "公司规模不能为空", Toast.LENGTH_SHORT).show();
		else if (TextUtils.isEmpty(name))
			Toast.makeText(this, "联系人不能为空", Toast.LENGTH_SHORT).show();
		else if (TextUtils.isEmpty(position))
			Toast.makeText(this, "职位不能为空", Toast.LENGTH_SHORT).show();
		else if (TextUtils.isEmpty(mobile))
			Toast.makeText(this, "联系电话不能为空", Toast.LENGTH_SHORT).show();
		else if (TextUtils.isEmpty(email))
			Toast.makeText(this, "企业邮箱不能为空", Toast.LENGTH_SHORT).show();
		else
			result = false;
		return result;
	}

	private void submitInfo() {
		// Sends the dashed mAddress and the index-based role; remark is always empty. On success
		// the success screen opens while this form stays on the stack. Server errors toast their
		// message, and network errors are not reported.
		new CompaniesSettleinRPCManager(this).submitCompanyInfo(company, mAddress, name, role, mobile, email,
				scale, remark, new ICallback<NullData>() {

					@Override
					public void onSucc(NullData data) {
						Intent it = new Intent(CompaniesInfoAty.this, CompaniesSucessAty.class);
						startActivity(it);
					}

					@Override
					public void onSuccWithListResult(List<NullData> data) {

					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(CompaniesInfoAty.this, errorMsg, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable e) {

					}
				});
	}

	private void showDialog(List<String> strList, View parent, TextView Child) {
		final TextView child = Child;
		final List<String> str = strList;
		// Refreshes the shared adapter after the caller has refilled strList.
		adapter.notifyDataSetChanged();
		View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_house_list, null);// 显示的布局
		popupWindow.setContentView(view);// 设置要显示的view
		// The popup matches the width of the size row it drops from.
		popupWindow.setWidth(mSelect.getWidth());// 设置弹出窗体的宽
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的高
		ListView listview = (ListView) view.findViewById(R.id.popupwindow_house_listview);
		ColorDrawable dw = new ColorDrawable(-1);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setOutsideTouchable(true);
		listview.setAdapter(adapter);// 这一步必不可少，否则弹出窗口中无内容
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position, long paramLong) {
				Log.d("----*setOnItemClick--", "-----");
				// The stored index is later turned into role by initData.
				tmpPosition = position;
				String str1 = str.get(position);
				child.setText(str1);
				popupWindow.dismiss();
			}
		});

		// The showAsDropDown overload with gravity exists from API 19, so earlier versions use the
		// plain anchor form.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			popupWindow.showAsDropDown(parent, 0, 0, Gravity.BOTTOM);
		} else {
			popupWindow.showAsDropDown(parent);
		}
	}
}
