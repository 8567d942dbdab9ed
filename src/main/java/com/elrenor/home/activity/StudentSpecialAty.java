/*
 * Shows the student-privilege screen and keeps the user's student verification status in isIdenty.
 * Each onResume for a logged-in user fetches that status, and initData stores it and updates the
 * verify button. That value decides whether the button opens StudentIdentify. The find-house entry
 * opens MyAty with a house type bundle, and the activity joins the application's activity list in
 * onStart and leaves it in onDestroy.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.tool.LoginStateTool;
import com.elrenor.network.model.UserStudentInfo;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.UserStudentInfoRPCManager;

import java.util.List;

/**
 * 学生特权
 */
public class StudentSpecialAty extends BaseNewActivity implements View.OnClickListener {
	View mStudentSpecialView ;
	private ImageView back;
	private TextView gotoidentify;
	private TextView findhouse;
	private RelativeLayout identify_button,findhouse_button;
	/**
	 * Starts at 0 so the verify button already opens StudentIdentify before the status request
	 * returns.
	 */
	private int isIdenty = 0;  //0--未认证，1--认证中，2--验证失败，3--验证通过

	@Override
	protected void onResume() {
		super.onResume();
		// The fetch runs on every resume, so the status is read again after returning from
		// StudentIdentify.
		if(LoginStateTool.isLogin(this)){
			getUserInfo(DbUtils.getInstance().getVal("login_user_id", String.class));
		}
	}

	@Override
	public void setupView() {
	}
	
	@Override
	public void setContent() {
		mStudentSpecialView = LayoutInflater.from(this).inflate(R.layout.activity_studentspecial, null);
		setContentView(mStudentSpecialView);
	}

	@Override
	public void setModel() {
		initView();
		initListener();
	}
	
	
	private void initView() {
		gotoidentify=(TextView) mStudentSpecialView.findViewById(R.id.gotoidentify);
		findhouse = (TextView) mStudentSpecialView.findViewById(R.id.openfindhouse);
		back = (ImageView) mStudentSpecialView.findViewById(R.id.iv_student_back);
		// When the application reports the landlord activity on display, the find-house entry is
		// hidden.
		if(LezuApplication.getInstance().isLandlordActivityOnDisplay()){
			findhouse.setVisibility(View.GONE);
		}
	}
	
	
	private void initListener() {
		gotoidentify.setOnClickListener(this);
		findhouse.setOnClickListener(this);
		back.setOnClickListener(this);
	}
	
	@Override
	public boolean getIntentValue() {
		return true;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_student_back:
				StudentSpecialAty.this.finish();
				break;
			case R.id.gotoidentify:
				// Only unverified (0) and failed (2) statuses open the form; in progress and
				// verified taps do nothing.
				if(isIdenty==0||isIdenty==2){
					Intent it = new Intent(StudentSpecialAty.this, StudentIdentify.class);
					StudentSpecialAty.this.startActivity(it);
				}
				break;
	
			case R.id.openfindhouse:
				Intent intent1 = new Intent(StudentSpecialAty.this, MyAty.class);
				Bundle bundle = new Bundle();
				bundle.putInt("house_type", 2);
				bundle.putString("typeName", "");
				// MyAty receives house_type and typeName inside a bundle stored under the key
				// "bundle5".
				intent1.putExtra("bundle5", bundle);
				StudentSpecialAty.this.startActivity(intent1);
				break;
	
			default:
				break;
		}
	}
	/**
	 * 拿到用户信息
	 */
	public void getUserInfo(String userId){
		new UserStudentInfoRPCManager(this).getStudentInfo(userId, new ICallback<UserStudentInfo>() {
			
			@Override
			public void onSucc(UserStudentInfo result) {
				initData(result);
			}
			
			@Override
			public void onSuccWithListResult(List<UserStudentInfo> result) {
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onNetError(Throwable error) {
				if(context != null){
					Toast.makeText(context, "", Toast.LENGTH_SHORT).show();	
				}
			}
		});
	}

	private void initData(UserStudentInfo data) {
		// Status strings other than "1", "2" and "3" leave isIdenty and the button text as they
		// were. "2" changes only the flag, so the button stays active.
		if(data.getStudent_auth().equals("1")){
			isIdenty=1;
			gotoidentify.setText("");
		}else if(data.getStudent_auth().equals("2")){
			isIdenty=2;
		}else if(data.getStudent_auth().equals("3")){
			gotoidentify.setText("");
			isIdenty=3;
		}
	}

}
