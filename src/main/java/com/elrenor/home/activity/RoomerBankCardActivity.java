/*
 * Collects a tenant's bank account details (bank, ID number, card number and bound phone) in a
 * form, and saves the entries through DbUtils so they reappear the next time the screen opens. On
 * start, setContent inflates the layout, binds the views, requests the bank list through
 * MaYiBankRPCManager, refills the fields from stored values and wires the click handlers. When the
 * bank list arrives it backs a popup list, and picking an entry sets the bank code and name.
 * Submitting reads the fields, validates them, saves them and hands them back as a RESULT_OK
 * intent. Leaving with the back key or the back icon saves the draft and finishes.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.adapter.SelectCallbackTypeAdapter;
import com.elrenor.home.tool.StringUtils;
import com.elrenor.network.model.MaYiBankData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.MaYiBankRPCManager;

import java.util.ArrayList;
import java.util.List;

public class RoomerBankCardActivity extends BaseNewActivity implements View.OnClickListener{
	
	private ImageView mBack,mBackGround;
	private View view;
	private RelativeLayout rl_select_bank_type,commit_ok;
	private TextView text_seclet_bank_type;
	private PopupWindow mPopupWindow;
	private SelectCallbackTypeAdapter mSelectTypeAdapter;
	private ArrayList<String> mStylelist;
	/**
	 * Stays null until the bank-list callback fills it. The popup's row positions index straight
	 * into this list.
	 */
	private List<MaYiBankData> MaYiBankDataList;
	private EditText tenant_identity_number,tenant_bank_card,tenant_bank_card_phone;
	/**
	 * Shared form state. Bank code and name change only in getData or on a popup pick, while the
	 * other three are refreshed from the EditTexts by getInfo.
	 */
	private String tenantBankCode,tenantBankName,tenantIdentityNumber,tenantBankCard,tenantBankCardPhone;
	/**
	 * Written only by judge and read right after it in onClick.
	 */
	private boolean mFormValid;
	@Override
	public void setContent() {
		
		// The view field is reused: initPopuWindow later overwrites it with the popup layout.
		view = LayoutInflater.from(this).inflate(R.layout.activity_roomer_bank_card, null);
		setContentView(view);
		
		// initView must run first because getData writes into the bound views.
		initView();
		initData();
		initListener();
	}

	private void initView() {
		mBack = (ImageView) this.findViewById(R.id.iv_back);
		
		rl_select_bank_type = (RelativeLayout) this.findViewById(R.id.rl_select_bank_type);
		text_seclet_bank_type = (TextView) this.findViewById(R.id.text_seclet_bank_type);
		
		tenant_identity_number = (EditText) this.findViewById(R.id.tenant_identity_number);
		tenant_bank_card = (EditText) this.findViewById(R.id.tenant_bank_card);
		tenant_bank_card_phone = (EditText) this.findViewById(R.id.tenant_bank_card_phone);
		
		commit_ok = (RelativeLayout) this.findViewById(R.id.commit_ok);
		
	}

	private void initData() {
		
		// The request is asynchronous. If the popup opens before the reply, the list it shows is
		// empty.
		getMayiBank();
		getData();
	}

	private void initListener() {
		
		mBack.setOnClickListener(this);
		rl_select_bank_type.setOnClickListener(this);
		commit_ok.setOnClickListener(this);
	}

	@Override
	public void setModel() {
		
	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	@Override
	public void setupView() {
		
	}

	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		case R.id.iv_back:
			// Saves even an incomplete form, so a partly filled draft survives leaving the screen.
			putData();
			this.finish();
			break;
			
		case R.id.commit_ok:
			// getInfo has to come first, because judge validates the field values it copies out of
			// the EditTexts.
			getInfo();
			judge();
			if (!mFormValid) {
				break;
			}
			// Storing before finishing means reopening the screen restores what was just
			// submitted.
			putData();
			
			Intent intent = new Intent(RoomerBankCardActivity.this, CompleteInfoAty.class);
			// These extra keys match the DbUtils keys, so a caller can read either source by the
			// same names.
			intent.putExtra("tenantBankCode",tenantBankCode);
			intent.putExtra("tenantBankName",tenantBankName);
			intent.putExtra("tenantIdentityNumber",tenantIdentityNumber);
			intent.putExtra("tenantBankCard",tenantBankCard);
			intent.putExtra("tenantBankCardPhone",tenantBankCardPhone);
			setResult(RESULT_OK, intent);
			this.finish();
			
			break;
			
		case R.id.rl_select_bank_type:
			initPopuWindow();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Checks run in order, and the first failure shows its toast and leaves mFormValid false. The
	 * bank check fails only when both code and name are empty. Lengths count trimmed characters,
	 * not digits. For example, an 18-character ID, a non-empty card and a 10-character phone fail
	 * at the phone check.
	 */
	private void judge() {
		mFormValid = false;
		if(StringUtils.isEmpty(tenantBankCode) && StringUtils.isEmpty(tenantBankName)){
			Toast.makeText(RoomerBankCardActivity.this, "请选择房客银行卡开户行！", Toast.LENGTH_LONG).show();
		}else if (tenantIdentityNumber.length() != 18) {
			Toast.makeText(RoomerBankCardActivity.this, "身份证号码格式不正确！", Toast.LENGTH_LONG).show();
		}else if (StringUtils.isEmpty(tenantBankCard)) {
			Toast.makeText(RoomerBankCardActivity.this, "请正确填写银行卡卡号！", Toast.LENGTH_LONG).show();
		}else if (tenantBankCardPhone.length() != 11) {
			Toast.makeText(RoomerBankCardActivity.this, "银行卡绑定的手机号格式不正确！", Toast.LENGTH_LONG).show();
		}else {
			mFormValid = true;
		}
	}

	/**
	 * Re-reads the EditTexts, then writes all five values, including bank code and name, under
	 * fixed keys.
	 */
	private void putData() {
		
		getInfo();
		DbUtils dbInstance = DbUtils.getInstance();
		if (dbInstance != null) {
			dbInstance.putVal("tenantBankName", tenantBankName);
			dbInstance.putVal("tenantBankCode", tenantBankCode);
			dbInstance.putVal("tenantIdentityNumber", tenantIdentityNumber);
			dbInstance.putVal("tenantBankCard", tenantBankCard);
			dbInstance.putVal("tenantBankCardPhone", tenantBankCardPhone);
		}
		
	}
	
	private void getInfo(){
		
		tenantIdentityNumber = tenant_identity_number.getText().toString().trim();
		tenantBankCard = tenant_bank_card.getText().toString().trim();
		tenantBankCardPhone = tenant_bank_card_phone.getText().toString().trim();
	}
	
	/**
	 * The placeholder text appears when either the stored name or code is empty. Only non-empty
	 * stored values overwrite a field's text.
	 */
	private void getData(){
		
		DbUtils dbInstance = DbUtils.getInstance();
		if (dbInstance != null) {
			tenantBankName = dbInstance.getVal("tenantBankName", String.class);
			tenantBankCode = dbInstance.getVal("tenantBankCode", String.class);
			tenantIdentityNumber = dbInstance.getVal("tenantIdentityNumber", String.class);
			tenantBankCard = dbInstance.getVal("tenantBankCard", String.class);
			tenantBankCardPhone = dbInstance.getVal("tenantBankCardPhone", String.class);
			
			if (StringUtils.isEmpty(tenantBankName) || StringUtils.isEmpty(tenantBankCode)) {
				text_seclet_bank_type.setText("请选择开户行");
			}else {
				text_seclet_bank_type.setText(tenantBankName);
				text_seclet_bank_type.setTextColor(getResources().getColor(R.color.black_gray));
			}
			
			if (!StringUtils.isEmpty(tenantIdentityNumber)) {
				tenant_identity_number.setText(tenantIdentityNumber);
			}
			
			if (!StringUtils.isEmpty(tenantBankCard)) {
				tenant_bank_card.setText(tenantBankCard);
			}
			
			if (!StringUtils.isEmpty(tenantBankCardPhone)) {
				tenant_bank_card_phone.setText(tenantBankCardPhone);
			}
		}
		
	}
	
	private void initPopuWindow() {
		
		view = LayoutInflater.from(this).inflate(R.layout.popuwindow_data,null);
		ListView lv_content = (ListView) view.findViewById(R.id.home_popuptop_lv);

		// The -1 sizes fill the parent, and true makes the popup focusable. The background
		// drawable lets outside touches dismiss it.
		mPopupWindow = new PopupWindow(view, -1, -1, true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.showAsDropDown(rl_select_bank_type);
		initBackgroud(view);

		// Rebuilt on every opening from the current bank list, so each row's index matches its
		// entry in MaYiBankDataList.
		mStylelist = new ArrayList<String>();
		if (MaYiBankDataList != null) {
			for(int i = 0 ; i < MaYiBankDataList.size() ; i++){
				mStylelist.add(MaYiBankDataList.get(i).getBank_name());
			}
		}
		
		mSelectTypeAdapter = new SelectCallbackTypeAdapter(RoomerBankCardActivity.this, mStylelist);
		lv_content.setAdapter(mSelectTypeAdapter);

		lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				
				// Indexes MaYiBankDataList by row position, which relies on mStylelist having been
				// built from it in the same order.
				tenantBankCode = MaYiBankDataList.get(position).getBank_code();
				tenantBankName = MaYiBankDataList.get(position).getBank_name();
				text_seclet_bank_type.setText(mStylelist.get(position));
				text_seclet_bank_type.setTextColor(getResources().getColor(R.color.black_gray));
				mPopupWindow.dismiss();
			}
			
		});

	}
	
	private void initBackgroud(View view) {
		
		// The full-size background image in the popup layout acts as a tap-to-close area.
		mBackGround = (ImageView) view.findViewById(R.id.iv_bg);
		mBackGround.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mPopupWindow != null) {
					mPopupWindow.dismiss();
				}
			}
		});
	}
	
	public void getMayiBank() {

		MaYiBankRPCManager mMaYiBankRPCManager = new MaYiBankRPCManager(this);
		mMaYiBankRPCManager.getMaYiBank(new ICallback<MaYiBankData>() {

			@Override
			public void onSucc(MaYiBankData data) {

			}

			@Override
			public void onSuccWithListResult(List<MaYiBankData> data) {
				// Logs the received list, then keeps it for the popup. Otherwise the earlier value
				// stays.
				Log.d("--res1--", data.toString());
				if (!data.equals("[]") && data != null) {
					MaYiBankDataList = data;
				}
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				// Shows the server's error message and leaves any previously loaded list
				// unchanged.
				Toast.makeText(RoomerBankCardActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(RoomerBankCardActivity.this, "网络连接错误，请检查网络！", Toast.LENGTH_SHORT).show();
			}
		});
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back or home key saves the draft and finishes the screen, consuming the event. Other
		// keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			putData();
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
