/*
 * Shows the logged-in user's wallet, made of three parts filled by three separate requests. The
 * balance figures come from the profile call, the withdrawal records are shown in a list, and an
 * inquire field reacts to the returned credit line. initView reads the user id from DbUtils and
 * starts all three requests, and onRestart repeats them so the figures are current after coming
 * back from another screen. Views are written only from success callbacks, and balance failures
 * are ignored.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.esotericsoftware.minlog.Log;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.DepositListAdapter;
import com.elrenor.network.model.CreditLineData;
import com.elrenor.network.model.UserProfile;
import com.elrenor.network.model.WithdrawData;
import com.elrenor.network.rpc.GetCreditLineRPCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.SettingUserProfileRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;
import com.elrenor.network.rpc.WalletRPCManager;

import java.util.ArrayList;
import java.util.List;

/**
 *@功能描述: 我的钱包
 **/ 
public class MyWalletAty extends BaseNewActivity implements View.OnClickListener{
	/**
	 * Filled from UserProfile's all_advance, advance and frozen_advance respectively.
	 */
	private TextView balance,allow_cache,frozen_cache;
	private TextView goto_cache;
	private String userId;
	private RelativeLayout message_image_fan ;
	private ListView catch_detail_list;
	/**
	 * Backing list for the withdrawal adapter; it is cleared and refilled on each list result.
	 */
	private List<WithdrawData> dataList = new ArrayList<WithdrawData>();
	private DepositListAdapter adapter;
	private TextView inquire;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_wallet);
		initView();
	}

	private void initView() {
		// Read once; every later getBalance call, including those from onRestart, reuses this id.
		userId = DbUtils.getInstance().getVal("login_user_id",String.class);
		balance = (TextView) findViewById(R.id.balance);
		allow_cache = (TextView) findViewById(R.id.allow_cache);
		frozen_cache = (TextView) findViewById(R.id.frozen_cache);
		goto_cache = (TextView) findViewById(R.id.goto_cache);
		inquire = (TextView) findViewById(R.id.inquire_installment);
		catch_detail_list = (ListView) findViewById(R.id.catch_detail_list);
		message_image_fan = (RelativeLayout) findViewById(R.id.message_image_fan);
		
		dataList.clear();
		// The credit-line request is sent with neither a name nor a card id.
		getCreditLine(null,null);
		getBalance();
		goto_cache.setOnClickListener(this);
		message_image_fan.setOnClickListener(this);
		getWithdrawList();
	}
	
	@Override
	public void setupView() {
	}

	@Override
	public void setContent() {

	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Paired with removeActivity in onDestroy on the application's activity registry.
		LezuApplication.getInstance().addActivity(this);
	}
	
	@Override
	public void setModel() {
		
	}

	
	@Override
	public boolean getIntentValue() {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.message_image_fan:
			finish();
			break;
		case R.id.goto_cache:
			Intent intent = new Intent(MyWalletAty.this, WithdrawAty.class);
			// WithdrawAty receives the text currently shown as available, which reflects the last
			// successful profile response.
			intent.putExtra("allow_advance", allow_cache.getText().toString());
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-runs all three requests whenever the activity comes back to the foreground.
		getBalance();
		getWithdrawList();
		getCreditLine(null,null);
	}
	
	/**
	 *@功能描述: 获取余额
	 */
	private void getBalance() {
		new SettingUserProfileRPCManager(this ).myInfo(userId, new ICallback<UserProfile>() {
			
			@Override
			public void onSuccWithListResult(List<UserProfile> data) {
			}
			
			@Override
			public void onSucc(UserProfile data) {
				balance.setText(data.getAll_advance());
				allow_cache.setText(data.getAdvance());
				frozen_cache.setText(data.getFrozen_advance());
			}
			
			@Override
			public void onNetError(Throwable err) {
				
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				
			}
		});
	}
	
	/**
	 *@功能描述: 提现明细
	 */
	private void getWithdrawList() {
		new WalletRPCManager(this).getWithdraw(new ICallback<WithdrawData>() {
			
			@Override
			public void onSuccWithListResult(List<WithdrawData> data) {
				// The whole list is replaced and bound to a new adapter, so stale rows never mix
				// with new ones.
				dataList.clear();
				dataList.addAll(data);
				//肯定立即刷新
				adapter = new DepositListAdapter(dataList, MyWalletAty.this);
				catch_detail_list.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				
			}
			
			@Override
			public void onSucc(WithdrawData data) {
				
			}
			
			@Override
			public void onNetError(Throwable err) {
				
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(MyWalletAty.this, errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
		
	}
	/**
	 *@功能描述: 获去信用额度
	 **/ 
	private void getCreditLine(String name , String cardId) {
		new GetCreditLineRPCManager(this).getCreditLine(name,cardId,new SingleModelCallback<CreditLineData>() {
			
			
			@Override
			public void onSucc(final CreditLineData data) {
				if(data!=null){
					Log.debug("data", "返回的金额 = "+data.getCredit_line()+"");
					// A credit line of -1 makes the inquire view open QueryCreditLinesAty when
					// tapped. Zero or more is displayed as text, and any other negative value
					// changes nothing.
					if(data.getCredit_line()==-1){
						
						inquire.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								Intent it = new Intent(MyWalletAty.this,QueryCreditLinesAty.class);
								startActivity(it);
							}
						});
						
					}else if(data.getCredit_line()>=0){
						
						inquire.setText(data.getCredit_line()+"");
						inquire.setFocusable(false);
						
					}
				}
			
				
			}
			
			@Override
			public void onNetError(Throwable err) {
				// Network failures and server errors are reported with a toast, unlike the balance
				// request.
				Toast.makeText(MyWalletAty.this, "网络连接错误，请检查网络！", Toast.LENGTH_SHORT).show();
				
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(MyWalletAty.this, errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
		
	}


}
