/*
 * Pays an order with a bound bank card in two steps. First it loads the user's bound cards into a
 * list and lets one be chosen. Then it requests a payment SMS code for that card and submits the
 * code to finish. setContent reads orderId, price and order_name from the launching intent, then
 * runs initView, initData and initClick in that order. The chosen card's protocol number feeds
 * sendCode, and sendCode's success stores paymentId and paymentBn, which submitPay sends, so a
 * code must be requested before submitting. Long-pressing a card offers to unbind it, which
 * removes it from the list and the adapter.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.adapter.BindCardAdapter;
import com.elrenor.home.adapter.PayZjSmsData;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.network.model.BindCardData;
import com.elrenor.network.model.NullData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.ZhongJinManager;

import java.util.ArrayList;
import java.util.List;

public class ZhongjinPayAty extends BaseNewActivity{
	private RelativeLayout mAddBank;
	private TextView mPayMoney;
	private String price;
	private String orderId;
	private String orderName;
	private TextView mGoodsName;
	private ListView mBankList;
	/**
	 * The adapter is built on this same list object, so changes made here show up after
	 * notifyDataSetChanged.
	 */
	private List<BindCardData> mBindCardList = new ArrayList<BindCardData>();
	private EditText mAuthCode;
	private TextView mSendCode;
	private TextView mSumit;
	private String protocolNum;//所选择的银行标识
	/**
	 * Both this and paymentBn are set only when sendCode succeeds and stay null until then;
	 * submitPay passes them as they are.
	 */
	private String paymentId;//交易号
	private String paymentBn;//外部交易号,重要
	private BindCardAdapter adapter;
	private RelativeLayout mBack;
	
	@Override
	public void setupView() {
        
		
	}

	@Override
	public void setContent() {

		// The layout must be inflated before initView, because findViewById searches it.
		setContentView(R.layout.activity_zhongji_pay);
		Intent it = getIntent();
		orderId = it.getStringExtra("orderId");
		price = it.getStringExtra("price");
		orderName=it.getStringExtra("order_name");

		initView();
		initData();
		initClick();
	}

	private void initView(){
		mBack = (RelativeLayout) findViewById(R.id.back);
		mAddBank = (RelativeLayout) findViewById(R.id.add_bank);
		mGoodsName = (TextView) findViewById(R.id.goods_name);
		mPayMoney = (TextView) findViewById(R.id.pay_money);
		mBankList = (ListView) findViewById(R.id.bank_list);
		mAuthCode = (EditText) findViewById(R.id.auth_code);
		mSendCode = (TextView) findViewById(R.id.send_code);
		mSumit = (TextView) findViewById(R.id.submit_card);
	}
	
	private void initClick(){
		mBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        finish();
				
			}
		});
		mAddBank.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The add-card screen gets orderId and price but not order_name, and this screen
				// closes behind it.
				Intent it = new Intent(ZhongjinPayAty.this, ZhongjinAddCardAty.class);
				it.putExtra("orderId", orderId);
				it.putExtra("price", price);
				startActivity(it);
				finish();
				
			}
		});
		mSendCode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendCode();
				
			}
		});
		mSumit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String code = mAuthCode.getText().toString().trim();
				// Trimmed input is submitted without a local check, so an empty code still goes to
				// the server.
				submitPay(code);
				
			}
		});
		mBankList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				showAlertDialog("解绑该张银行卡", "确定", "取消", position);
				return false;
			}
		});
		mBankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The highlight index moves before the checks, but protocolNum and the redraw
				// change only when the tapped card has a protocol number.
				adapter.setSelect(position);
				if (mBindCardList==null||mBindCardList.get(position)==null) {
					return;
				}
				if (mBindCardList.get(position).getProtocol_no()!=null) {
					protocolNum = mBindCardList.get(position).getProtocol_no();
				}else {
					return;
				}
				adapter.notifyDataSetChanged();
			}
			
		});
		
		
	}
	
	/**
	 * Builds a confirm dialog for unbinding; position is the row captured when it was
	 * long-pressed, and confirming unbinds the card at that row by its protocol number.
	 */
	public void showAlertDialog(String message,String positive,String negative,final int position) {
		final MyAlertDialog dialog = new MyAlertDialog(this).builder().setTitle("友情提示").setMsg(message);
		dialog.setNegativeButton(negative, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.disMiss();
			}
		});
		dialog.setPositiveButton(positive, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Confirming does nothing when the list is empty or the card has no protocol
				// number.
				if (mBindCardList==null||mBindCardList.size()==0||mBindCardList.get(position).getProtocol_no()==null) {
					return;
				}
				String tmp = mBindCardList.get(position).getProtocol_no();
				unwrapCard(tmp, position);
				
			}
		});
		dialog.show();
	}
	
	
	/**
	 * Sends the stored payment ids with the user's code; on success it opens the order list and
	 * closes this screen, and on failure it shows a toast.
	 */
	private void submitPay(String code){
		new ZhongJinManager(this).submitPay(paymentId, paymentBn, code, new ICallback<PayZjSmsData>() {
			
			@Override
			public void onSuccWithListResult(List<PayZjSmsData> data) {
				
				
			}
			
			@Override
			public void onSucc(PayZjSmsData data) {
				final  Intent intentsubscription=new Intent(context,MyOrderListActivity.class);
				startActivity(intentsubscription);
				finish();
				
			}
			
			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(ZhongjinPayAty.this, "网络异常,请重试", Toast.LENGTH_SHORT).show();
				
				
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(ZhongjinPayAty.this, errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Requests a payment code for orderId using the chosen card's protocolNum; only server errors
	 * are shown, network errors are ignored.
	 */
	private void sendCode(){
		new ZhongJinManager(this).paySendCode(orderId, protocolNum, new ICallback<PayZjSmsData>() {
			
			@Override
			public void onSuccWithListResult(List<PayZjSmsData> data) {
				
				
			}
			
			@Override
			public void onSucc(PayZjSmsData data) {
				// Saved for submitPay, which identifies the transaction with these two values.
				paymentId = data.getPayment_id();
				paymentBn = data.getPayment_bn();
				
				
				
			}
			
			@Override
			public void onNetError(Throwable e) {
				
				
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(ZhongjinPayAty.this, errorMsg, Toast.LENGTH_SHORT).show();
				
			}
		});
	}
	
	/**
	 * Unbinds the card whose protocol number is tmp, then drops row position from the list on
	 * success.
	 */
	private void unwrapCard(final String tmp,final int position){
		new ZhongJinManager(this).unwrap(tmp, new ICallback<NullData>() {
			
			@Override
			public void onSuccWithListResult(List<NullData> data) {
				
				
			}
			
			@Override
			public void onSucc(NullData data) {
				Toast.makeText(ZhongjinPayAty.this, "解绑成功", Toast.LENGTH_SHORT).show();
				// The list data and the ListView are changed inside runOnUiThread, since adapter
				// data must change on the main thread.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						mBindCardList.remove(position);
						// If the removed card was the selected one, selection moves to the last
						// remaining card. Example: 3 cards, remove the selected index 2, and index
						// 1 becomes selected with its protocol number. With no cards left the
						// index is -1 and protocolNum is null.
						if (tmp.equals(protocolNum)) {
							adapter.setSelect(mBindCardList.size()-1);
							protocolNum = mBindCardList.isEmpty() ? null : mBindCardList.get(mBindCardList.size()-1).getProtocol_no();
						}
						adapter.notifyDataSetChanged();
						// The card count changed, so the fixed list height is recomputed.
						setListViewHeightBasedOnChildren(mBankList);
					}
				});

				
			}
			
			@Override
			public void onNetError(Throwable e) {
				
				
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				
				
			}
		});
	}
	
	/**
	 * Gives the ListView a fixed height equal to the sum of all its rows plus the dividers between
	 * them. Example: 3 rows of 120px with 2px dividers gives 360 + 2×2 = 364.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter mListAdapter = listView.getAdapter();
		if (mListAdapter == null) {
			return;
		}

		int totalheight = 0;
		for (int i = 0; i < mListAdapter.getCount(); i++) {

			View listItem = mListAdapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
			// size.
			listItem.measure(0, 0);
			totalheight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalheight + listView.getDividerHeight()
				* (mListAdapter.getCount() - 1);
		listView.setLayoutParams(params);

	}

	/**
	 * Starts loading the cards and fills in the amount and order name from the intent extras.
	 */
	private void initData(){
		getBindCard();
		if (price!=null) {
			// The amount is shown with a unit suffix only when an amount was passed.
			mPayMoney.setText(price+" 元");
		}
		if (orderName!=null) {
			mGoodsName.setText(orderName);
		}
	}
	
	@Override
	public void setModel() {
		
		
	}
	
	/**
	 * On a list result it replaces the shared list's contents and builds a new adapter. It
	 * preselects the last card and sizes the list to show every row.
	 */
	private void getBindCard(){
		new ZhongJinManager(this).getBindCard(new ICallback<BindCardData>() {
			
			@Override
			public void onSuccWithListResult(List<BindCardData> data) {
				mBindCardList.clear();
				mBindCardList.addAll(data);
				adapter = new BindCardAdapter(mBindCardList, ZhongjinPayAty.this);
				// With an empty result this sets -1, so no row is marked, and protocolNum keeps
				// its earlier value.
				adapter.setSelect(mBindCardList.size()-1);
				if (!mBindCardList.isEmpty()) {
					protocolNum = mBindCardList.get(mBindCardList.size()-1).getProtocol_no();
				}
				mBankList.setAdapter(adapter);
				setListViewHeightBasedOnChildren(mBankList);
				
				
			}
			
			@Override
			public void onSucc(BindCardData data) {
				
				
			}
			
			@Override
			public void onNetError(Throwable e) {
				
				
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				
				
			}
		});
		
	}

	@Override
	public boolean getIntentValue() {
        
		return false;
	}

}
