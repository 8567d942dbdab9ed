/*
 * Lets a user report with one of four type icons plus free text. The icons act as a single-choice
 * group that sets reportType. Commit requires a type and non-empty text, then sends userId, the
 * type and the trimmed text through AddreportManager. userId comes from the launching intent, and
 * the screen finishes on success.
 */
package com.elrenor.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.tool.StringUtils;
import com.elrenor.network.model.NullData;
import com.elrenor.network.rpc.AddreportManager;
import com.elrenor.network.rpc.ICallback;

import java.util.List;

public class ReportAty extends BaseNewActivity implements View.OnClickListener {

	private ImageView mBack;
	private ImageView mHouseReliableType;
	private ImageView mHouseRentType;
	private ImageView mNobodyAnswerType;
	private ImageView mMediationAsLandlordType;
	private String userId;
	private EditText reportedit;
	private RelativeLayout mCommitOk;
	/**
	 * Stays null until a type icon is tapped, and commit refuses to send while it is empty.
	 */
	private String reportType;

	private String reportText;

	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_rebort);
		// The intent is checked for null here, but its extra may still be absent, leaving userId
		// null.
		if (getIntent() != null) {
			userId = getIntent().getStringExtra("");
		}
		initView();
		initListener();
	}

	@Override
	public void setModel() {

	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	// 初始化view
	private void initView() {
		mBack = (ImageView) findViewById(R.id.iv_back);
		mHouseReliableType = (ImageView) findViewById(R.id.house_reliable_type);
		mHouseRentType = (ImageView) findViewById(R.id.house_rent_type);
		mNobodyAnswerType = (ImageView) findViewById(R.id.nobody_answer_type);
		mMediationAsLandlordType = (ImageView) findViewById(R.id.mediation_as_landlord_type);
		reportedit = (EditText) findViewById(R.id.text_report_content);
		mCommitOk = (RelativeLayout) findViewById(R.id.commit_ok);
	}

	// 初始化view的监听事件
	private void initListener() {
		mBack.setOnClickListener(this);
		mHouseReliableType.setOnClickListener(this);
		mHouseRentType.setOnClickListener(this);
		mNobodyAnswerType.setOnClickListener(this);
		mMediationAsLandlordType.setOnClickListener(this);
		mCommitOk.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.iv_back:
			finish();
			break;

		case R.id.commit_ok:
			if (StringUtils.isEmpty(reportType)) {
				Toast.makeText(this, "", 0).show();
				return;
			} else if (StringUtils.isEmpty(reportedit.getText().toString())) {
				Toast.makeText(this, "", 0).show();
				return;
			} else {
				// 调用上传的接口
				reportText = reportedit.getText().toString().trim();
				Commin(userId, reportType, reportText);
			}
			break;

		case R.id.house_reliable_type:
			// Each type case selects its own icon and deselects the other three, so exactly one
			// icon shows as selected.
			mHouseReliableType.setSelected(true);
			mHouseRentType.setSelected(false);
			mNobodyAnswerType.setSelected(false);
			mMediationAsLandlordType.setSelected(false);
			reportType = "";
			break;

		case R.id.house_rent_type:
			mHouseReliableType.setSelected(false);
			mHouseRentType.setSelected(true);
			mNobodyAnswerType.setSelected(false);
			mMediationAsLandlordType.setSelected(false);
			reportType = "";
			break;

		case R.id.nobody_answer_type:
			mHouseReliableType.setSelected(false);
			mHouseRentType.setSelected(false);
			mNobodyAnswerType.setSelected(true);
			mMediationAsLandlordType.setSelected(false);
			reportType = "";
			break;

		case R.id.mediation_as_landlord_type:
			mHouseReliableType.setSelected(false);
			mHouseRentType.setSelected(false);
			mNobodyAnswerType.setSelected(false);
			mMediationAsLandlordType.setSelected(true);
			reportType = "";
			break;

		default:
			break;
		}
	}

	// 请求上报房源的接口并处理请求回来的结果
	private void Commin(String userId, String reportType, String reportText) {
		AddreportManager addreportManager = new AddreportManager(this);
		// The two null arguments are passed as they are. onSuccWithListResult is left empty, and
		// only onSucc closes the screen.
		addreportManager.getAddreportRequest(userId, reportType, reportText,
				null, null, new ICallback<NullData>() {

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(ReportAty.this, "", Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onError(String sTag, String sMsg) {
						Toast.makeText(ReportAty.this, sMsg, Toast.LENGTH_LONG)
								.show();
					}

					@Override
					public void onSucc(NullData data) {
						Toast.makeText(ReportAty.this, "", Toast.LENGTH_LONG)
								.show();
						finish();
					}

					@Override
					public void onSuccWithListResult(List listResult) {
						
					}
				});
	}
}
