/*
 * Shows the credit line passed as the int extra "creditLine". On commit it fetches instalment info
 * and opens the screen that matches the instalment status. jumpToInstalment sends status "1" or
 * "4" to InstallmentingAty and "2" to InstallmentSucAty. A null or any other status goes to
 * InstallmentAty. Each screen gets the fetched data under "data", which is where InstallmentAty
 * and InstallmentSucAty read it.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.network.model.InstalmentsInfoData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.InstalmentRPCManager;

import java.util.List;

public class InstallmentLinesAty extends BaseNewActivity implements View.OnClickListener{
	
	private ImageView mBack;
	private TextView mCreditLines;
	private RelativeLayout mCommit;
	private int mCreditLine;
	private View mInflate;

	@Override
	public void setupView() {
		
	}

	@Override
	public void setContent() {
		// The root view is inflated by hand and kept in mInflate before being set as the content
		// view.
		mInflate = LayoutInflater.from(this).inflate(R.layout.activity_installment_lines, null);
		setContentView(mInflate);
		initView();
		initData();
		initListener();
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			// A missing extra gives 0. For a value of 5000 the text becomes "<u>￥5000</u>", which
			// Html.fromHtml renders as underlined ￥5000.
			mCreditLine = getIntent().getIntExtra("creditLine", 0);
			//下划线
			mCreditLines.setText(Html.fromHtml("<u>￥"+String.valueOf(mCreditLine)+"</u>"));
		}
	}

	private void initListener() {
		mBack.setOnClickListener(this);
		mCommit.setOnClickListener(this);
	}

	private void initView() {
		mBack = (ImageView) findViewById(R.id.iv_back);
		mCreditLines = (TextView) findViewById(R.id.text_credit_lines);
		mCommit = (RelativeLayout) findViewById(R.id.rl_commit);
	}

	@Override
	public void setModel() {
		
	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back://返回
			finish();
			break;
		case R.id.rl_commit://提交
			getInstallment();
			break;
		}
	}
	
	/**
	 * 判断是否进入分期付款申请页面
	 */
	public void getInstallment() {
		// A new request is sent on every tap; network errors and server errors show nothing, and
		// only a success leads on to jumpToInstalment.
		new InstalmentRPCManager(this).getInstalmentsInfoManager(new ICallback<InstalmentsInfoData>() {

			@Override
			public void onSuccWithListResult(List<InstalmentsInfoData> result) {

			}

			@Override
			public void onSucc(InstalmentsInfoData result) {
				jumpToInstalment(result);
				Log.e("--fenqi--",""+result.getBaseInfo());
			}

			@Override
			public void onNetError(Throwable t) {

			}

			@Override
			public void onError(String code, String message) {

			}
		});

	}
	/**
	 * 根据分期状态跳转：
	 * status=1或4,进入分期申请中页面
	 * status=2,进入分期审核通过页面
	 * 其余进入分期申请页面
	 */
	private void jumpToInstalment(InstalmentsInfoData data){
		// Only the first base-info entry is examined; if it is null nothing opens.
		InstalmentsInfoData.BaseInfoEntity infoEntity = (InstalmentsInfoData.BaseInfoEntity) data.getBaseInfo().get(0);
		if (infoEntity != null) {
			String instalmentsStatus = infoEntity.getInstalments_status();
			// A null status opens the same application screen as the final else branch.
			if(instalmentsStatus==null){
				Intent intent = new Intent(InstallmentLinesAty.this,InstallmentAty.class);
				intent.putExtra("data", data);
				startActivity(intent);
			}else if(instalmentsStatus.equals("1")||instalmentsStatus.equals("4")){//分期申请中
													  //进入分期申请中页面
				Intent intent = new Intent(InstallmentLinesAty.this,InstallmentingAty.class);
				intent.putExtra("data", data);
				startActivity(intent);
			}else if(instalmentsStatus.equals("2")){//分期审核通过
				Intent intent = new Intent(InstallmentLinesAty.this,InstallmentSucAty.class);
				intent.putExtra("data", data);
				startActivity(intent);
			}else {//未经过审核
				Intent intent = new Intent(InstallmentLinesAty.this,InstallmentAty.class);
				intent.putExtra("data", data);
				startActivity(intent);
			}
		}
	}
	/**
	 * Builds a two-button dialog from the given title, message and button texts; the negative
	 * listener adds no action of its own, while the positive one opens QueryCreditLinesAty.
	 */
	private void  CreditDialog(String hint,String content,String negative,String positive){
		MyAlertDialog dialog = new MyAlertDialog(this)
		.builder()
		.setTitle(hint)
		.setMsg(content)
		.setNegativeButton(negative,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				});
		dialog.setPositiveButton(positive,
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						//跳转到查询额度页面
						Intent intent = new Intent(InstallmentLinesAty.this, QueryCreditLinesAty.class);
						startActivity(intent);
					}
				});
		dialog.show();
	}
	
}
