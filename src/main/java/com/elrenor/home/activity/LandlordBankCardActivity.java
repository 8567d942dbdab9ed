/*
 * Collects the landlord's bank account details (bank, branch, card number, name and phone) and
 * hands them back to the calling screen. On creation it starts an asynchronous fetch of the bank
 * list and restores any saved values from DbUtils into the fields. The bank is picked from a
 * full-screen popup list built from the fetched data. The chosen bank code and name live in
 * fields, while getInfo reads the text inputs into the other String fields. Leaving by the back
 * arrow or back key saves the current values; confirming validates them, saves them and returns
 * them in a RESULT_OK intent.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class LandlordBankCardActivity extends BaseNewActivity implements View.OnClickListener {
	private ImageView mBack,mBackGround;
	private RelativeLayout rl_select_bank_type,commit_ok;
	private TextView text_seclet_bank_type;
	private EditText landlord_bank_branch,landlord_bank_card,landlord_name,landlord_phone_number;
	private PopupWindow mPopupWindow;
	private SelectCallbackTypeAdapter mSelectTypeAdapter;
    private ArrayList<String> mStylelist;
	private View view;
	/**
	 * Filled by the bank-list callback and null until that request succeeds; its indices match
	 * those of mStylelist.
	 */
	private List<MaYiBankData> MaYiBankDataList;
	/**
	 * Form state: the bank code and name are set only by getData or a popup selection, while
	 * getInfo refreshes the rest from the EditTexts.
	 */
	private String landlordBankCode,landlordBankName,landlordBankBranch,landlordBankCard,landlordName,landlordPhoneNumber;
	@Override
	public void setContent() {
		view=LayoutInflater.from(this).inflate(R.layout.activity_landlord_bank_card, null);
		setContentView(view);
		// Views must be bound before initData, since getData writes restored values into them.
		initView();
		initData();
		initListener();
	}

	private void initView() {
		mBack=(ImageView)findViewById(R.id.iv_back);
		rl_select_bank_type=(RelativeLayout)findViewById(R.id.rl_select_bank_type);
		text_seclet_bank_type=(TextView)findViewById(R.id.text_seclet_bank_type);
		landlord_bank_branch=(EditText)findViewById(R.id.landlord_bank_branch);
		landlord_bank_card=(EditText)findViewById(R.id.landlord_bank_card);
		landlord_name=(EditText)findViewById(R.id.landlord_name);
		landlord_phone_number=(EditText)findViewById(R.id.landlord_phone_number);
		commit_ok=(RelativeLayout)findViewById(R.id.commit_ok);
		
		
	}

	private void initData() {
		// Starts the bank-list request, which returns later; getData runs at once, so restored
		// values show before the list arrives.
		getMayiBank();
	    getData();
	}

	private void initListener() {
		mBack.setOnClickListener(this);
		rl_select_bank_type.setOnClickListener(this);
		commit_ok.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// Saves what was typed without validating it, so reopening the screen restores it.
			putData();
			finish();
			break;

		case R.id.commit_ok:
			// judge reads the String fields, so they are refreshed from the inputs first.
			getInfo();
			if(!judge()){
				break;
			}
			putData();
			Intent intent=new Intent(LandlordBankCardActivity.this,CompleteInfoAty.class);
			intent.putExtra("landlordBankCode", landlordBankCode);
			intent.putExtra("landlordBankName", landlordBankName);
			intent.putExtra("landlordBankBranch", landlordBankBranch);
			intent.putExtra("landlordBankCard", landlordBankCard);
			intent.putExtra("landlordName", landlordName);
			intent.putExtra("landlordPhoneNumber", landlordPhoneNumber);
			// The extras use the same keys as the DbUtils entries written by putData.
			setResult(RESULT_OK, intent);
			finish();
			break;
			
		case R.id.rl_select_bank_type:
			initPopuWindow();
			break;

		default:
			break;
		}
	}
	
	
	
	/**
	 * Checks the fields in order and shows a toast for the first one that fails, returning true
	 * only when all pass. The bank check fails only if both code and name are empty. After getInfo
	 * the text values are trimmed strings, so a one-character name such as "A" fails. The phone
	 * must be exactly 11 characters: "13800000000" passes and "1380000000" fails.
	 */
	private boolean judge() {
		if(StringUtils.isEmpty(landlordBankCode)&&StringUtils.isEmpty(landlordBankName)){
			Toast.makeText(LandlordBankCardActivity.this, "请选择房东银行卡开户行！", Toast.LENGTH_SHORT).show();
		}else if(StringUtils.isEmpty(landlordBankBranch)){
			Toast.makeText(LandlordBankCardActivity.this, "请正确填写房东银行卡支行！", 1).show();
		}else if(StringUtils.isEmpty(landlordBankCard)){
			Toast.makeText(LandlordBankCardActivity.this, "请正确填写房东银行卡卡号！", 1).show();
		}else if(landlordName.length()<2){
			Toast.makeText(LandlordBankCardActivity.this, "请正确填写房东姓名！", 1).show();
		}else if(landlordPhoneNumber.length()!=11){
			Toast.makeText(LandlordBankCardActivity.this, "请正确填写房东手机号！", 1).show();
		}else{
			return true;
		}
		return false;
	}

	private void getInfo() {
		landlordBankBranch=landlord_bank_branch.getText().toString().trim();
		landlordBankCard=landlord_bank_card.getText().toString().trim();
		landlordName=landlord_name.getText().toString().trim();
		landlordPhoneNumber=landlord_phone_number.getText().toString().trim();
	}

	
	  /**
	   * 存放数据 
	   * 
	   * */

	private void putData() {
		// Refreshes the text values so the stored copy matches what is on screen.
		getInfo();
		DbUtils dh =DbUtils.getInstance();
		// When DbUtils returns no instance, nothing is stored.
		if(dh!=null){
		 	 dh.putVal("landlordBankCode", landlordBankCode);
		 	 dh.putVal("landlordBankName", landlordBankName);
		 	 dh.putVal("landlordBankBranch", landlordBankBranch);
		 	 dh.putVal("landlordBankCard", landlordBankCard);
			 dh.putVal("landlordName", landlordName);
			 dh.putVal("landlordPhoneNumber", landlordPhoneNumber);
		}
	}
	/**
	 * 读取数据
	 */	
	private void getData(){
		DbUtils dh = DbUtils.getInstance();
		if(dh!=null){
			 // These values fill the String fields directly, so a later putData or confirm uses
			 // them until they are replaced.
			 landlordBankCode=dh.getVal("landlordBankCode", String.class);
			 landlordBankName=dh.getVal("landlordBankName", String.class);
			 landlordBankBranch=dh.getVal("landlordBankBranch", String.class);
			 landlordBankCard=dh.getVal("landlordBankCard", String.class);
			 landlordName=dh.getVal("landlordName", String.class);
			 landlordPhoneNumber=dh.getVal("landlordPhoneNumber", String.class);
			 // The saved bank is shown only when both its code and name are present; otherwise the
			 // prompt text is set.
			 if (!StringUtils.isEmpty(landlordBankCode)&&!StringUtils.isEmpty(landlordBankName)) {
				 text_seclet_bank_type.setText(landlordBankName);
				 text_seclet_bank_type.setTextColor(getResources().getColor(R.color.black_gray));
			 }else{
				 text_seclet_bank_type.setText("请选择开户行");
			 }
			 // Each input is filled only when a non-empty value was stored, leaving the layout's
			 // default otherwise.
			 if(!StringUtils.isEmpty(landlordBankBranch)){
				 landlord_bank_branch.setText(landlordBankBranch);
			 }
			 if(!StringUtils.isEmpty(landlordBankCard)){
				 landlord_bank_card.setText(landlordBankCard);
			 }
			 if(!StringUtils.isEmpty(landlordName)){
				 landlord_name.setText(landlordName);
			 }
			 if(!StringUtils.isEmpty(landlordPhoneNumber)){
				 landlord_phone_number.setText(landlordPhoneNumber);
			 }
		}
	}	
		
		  /**
		   * 
		   * 弹窗的选择好的文本
		   * 
		   * */

   private void initPopuWindow(){
		// Reassigns the shared view field to the popup layout.
		view=LayoutInflater.from(this).inflate(R.layout.popuwindow_data,null);

	    ListView lv=(ListView)view.findViewById(R.id.home_popuptop_lv);
	    // The popup fills the screen and is focusable, so it takes input until it is dismissed.
	    mPopupWindow=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
	    // A background drawable combined with outside-touchable lets touches outside the content
	    // close the popup.
	    mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
	    mPopupWindow.setOutsideTouchable(true);
	    mPopupWindow.showAsDropDown(rl_select_bank_type);
	    // Binds the full-screen backdrop image so that tapping it dismisses the popup.
	    initBackgroud(view);
	    mStylelist=new ArrayList<String>();
	      // Bank names are copied only when the list holds more than one bank; otherwise the
	      // adapter gets an empty list.
	      if(MaYiBankDataList!=null&&MaYiBankDataList.size()>1){
	        	for(int i=0;i<MaYiBankDataList.size();i++){
	        		mStylelist.add(MaYiBankDataList.get(i).getBank_name());
	        	}
	        }
	      mSelectTypeAdapter=new SelectCallbackTypeAdapter(this,mStylelist);
	      lv.setAdapter(mSelectTypeAdapter);
	      lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// position indexes MaYiBankDataList directly, which works because mStylelist was
				// built from it in the same order.
				landlordBankCode = MaYiBankDataList.get(position).getBank_code();
				landlordBankName = MaYiBankDataList.get(position).getBank_name();
				text_seclet_bank_type.setText(mStylelist.get(position));
				text_seclet_bank_type.setTextColor(getResources().getColor(R.color.black_gray));
				// The selection is kept only in fields and reaches storage on the next putData.
				mPopupWindow.dismiss();
			}
		});
  }
	
	  /**
	    * 
	    * 销毁弹出框
	    * 
	    * */

  private void initBackgroud(View view){
	    mBackGround=(ImageView)view.findViewById(R.id.iv_bg);
	    mBackGround.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mPopupWindow !=null){
					mPopupWindow.dismiss();
				}
			}
		});
  }

  /**
   * 
   * 获取开户行
   * 
   * */

  public void getMayiBank(){

		MaYiBankRPCManager rpc = new MaYiBankRPCManager(this);
		rpc.getMaYiBank(new ICallback<MaYiBankData>() {
			@Override
			public void onSucc(MaYiBankData data) {}

			@Override
			public void onSuccWithListResult(List<MaYiBankData> data) {
				Log.d("--res1--", data.toString());
				if(!data.equals("[]")&&data!=null){
					// Kept for the popup, which rebuilds its name list from this each time it
					// opens.
					MaYiBankDataList=data;
				}
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				// The server's error text is shown as it is.
				Toast.makeText(LandlordBankCardActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(LandlordBankCardActivity.this, "网络连接错误，请检查网络！", Toast.LENGTH_SHORT).show();		
			}
		});

}	
  @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { // 返回键和Home键：保存数据后关闭
		// Returning true tells the framework the key was handled, so its default handling does not
		// also run.
		boolean isFlag = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_HOME:
			isFlag = true;
			// Same as the back arrow: saves the input without validating it, then closes.
			putData();
			finish();
			break;
		default:
			isFlag = super.onKeyDown(keyCode, event);
			break;
		}
		return isFlag;
		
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
	
}
