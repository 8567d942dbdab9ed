/*
 * Hosts two tab labels that swap the child fragment in R.id.fragment_demo. The left tab shows a
 * ListFragment and the right a LandFacetoFaceFragment, each only when the "login" preference holds
 * 2; otherwise an OnLoginFragment prompt is shown. initView runs after onCreateView has inflated
 * mNewsview and picks the starting tab from the application-wide code: 6 opens the right tab and
 * resets the code to 0, 11 leaves the container as it is, and any other value uses
 * setDefaultFragment. When the code is not -1, onResume starts a CallBackOnMainThread thread that
 * asks the host LandlordAty for its transaction fragment and clears codes 11, 6 and 1 back to -1.
 */
package com.elrenor.home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.LandlordAty;
import com.elrenor.home.handler.CallBackOnMainThread;
import com.elrenor.home.handler.IRunInMainThread;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("ResourceAsColor")
public class LandTransactionFragment extends Fragment implements OnClickListener{
	
	private View mNewsview;
	private TextView zuo;
	private TextView you;
	
	/**
	 * Holds the ListFragment placed by the left tab; a new instance replaces it on each selection.
	 */
	private ListFragment mFacefragment;
	/**
	 * Holds the LandFacetoFaceFragment placed by the right tab.
	 */
	private LandFacetoFaceFragment mListfragment;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LandTransactionFragment");
		
		if(LezuApplication.getInstance().getCode()!= -1){
		   Thread t = new CallBackOnMainThread<LandlordAty>((LandlordAty)getActivity() , new IRunInMainThread<LandlordAty>(){
			
				@Override
				public void runInMainThread(LandlordAty context, Message msg) {
					
					// The code is read before getTransactionFragment runs, so the reset below is
					// decided on the value seen at that moment.
					int tmpCode = LezuApplication.getInstance().getCode();
					context.getTransactionFragment();
										
					// Only 11, 6 and 1 are reset to -1; any other code, such as the 0 set in
					// initView, is left as it is, so the next onResume starts another thread.
					if(tmpCode==11){
						 LezuApplication.getInstance().setCode(-1);
					} else if(tmpCode==6){
						 LezuApplication.getInstance().setCode(-1);
					}else if(tmpCode==1){
						LezuApplication.getInstance().setCode(-1);
					}
				}
			   
		   });
		   t.start();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LandTransactionFragment"); 
	}

	private void initView() {
		
		zuo =(TextView) mNewsview.findViewById(R.id.text_zuo);
		you = (TextView) mNewsview.findViewById(R.id.text_you);
		
		zuo.setText("申请看房清单");
		you.setText("已签约的房源");
		
		zuo.setOnClickListener(this);
		you.setOnClickListener(this);
		
		// Code 6 opens the signed-house tab directly, styled the same way switchMessage does;
		// LandFacetoFaceFragment then loads only if the login preference holds 2.
		if(LezuApplication.getInstance().getCode()==6){
			FragmentManager fm = getFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			LandFacetoFaceFragment fragment = new LandFacetoFaceFragment();
			transaction.replace(R.id.fragment_demo, fragment);
			//提交事法物
			transaction.commit();
			
			you.setBackgroundResource(R.drawable.youshi);
		    you.setTextColor(Color.WHITE);
		    zuo.setBackgroundResource(R.drawable.zuokong);
		    zuo.setTextColor(Color.parseColor("#FB7C6B"));
		    
		    // 设置切换状态的初始值
			LezuApplication.getInstance().setCode(0);
			
		} else if (LezuApplication.getInstance().getCode()!=11){
			setDefaultFragment();
		}
	}
	
	@SuppressLint("ResourceAsColor")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mNewsview = inflater.inflate(R.layout.fragment_news, container, false);
		return mNewsview;
	}
	
	/**
	 * 设置默认的界面
	 */
	private void setDefaultFragment()
	{
		FragmentManager fm = getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		
   		SharedPreferences shared = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
   		int login = shared.getInt("login", 0);
   		
		// A stored login value of 2 counts as logged in; any other value, including the default 0
		// for a missing key, shows the login prompt.
		if(login==2){   		
			mFacefragment = new ListFragment();
			transaction.replace(R.id.fragment_demo, mFacefragment);
			transaction.commit();
			switchNews();
		} else {
			onLoginSwitch(transaction,R.drawable.tishixinxi,0,"看房清单需要您登录之后才能看到",1);
			switchNews();
		}	
	}
	
	/**
	 * Highlights the left tab and dims the right one; switchMessage is its mirror.
	 */
	private void switchNews() {
		zuo.setBackgroundResource(R.drawable.zuoshi);
		zuo.setTextColor(Color.WHITE);
		you.setBackgroundResource(R.drawable.youkong);
		you.setTextColor(Color.parseColor("#FB7C6B"));
	}
	
	private void switchMessage() {
		you.setBackgroundResource(R.drawable.youshi);
		you.setTextColor(Color.WHITE);
		zuo.setBackgroundResource(R.drawable.zuokong);
		zuo.setTextColor(Color.parseColor("#FB7C6B"));
	}
	
	/**
	 * Commits the transaction it is given, so callers pass a fresh, uncommitted transaction and
	 * must not commit it again.
	 */
	private void onLoginSwitch(FragmentTransaction transaction,int img,int onclick,String body,int visit){
		OnLoginFragment onlogin = new OnLoginFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("img",img);
		bundle.putInt("onclick",onclick);       
		bundle.putString("body",body);
		bundle.putInt("visit",visit);
		onlogin.setArguments(bundle);
		transaction.replace(R.id.fragment_demo, onlogin);
		transaction.commit();
	}
	
	@Override
	public void onClick(View v) {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// Each tap builds a new transaction and a new child fragment, even when the same tab is
		// tapped again.
		switch (v.getId()) {
		case R.id.text_zuo:
	   		SharedPreferences shared = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
	   		int login = shared.getInt("login", 0);
			if(login==2){
				mFacefragment = new ListFragment();
				transaction.replace(R.id.fragment_demo, mFacefragment);
				transaction.commit();
				switchNews();
			}else{
				onLoginSwitch(transaction,R.drawable.tishixinxi,0,"看房清单需要您登录之后才能看到",1);
				switchNews();
			}
			break;
		case R.id.text_you:
	   		SharedPreferences shareds = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
	   		int logins = shareds.getInt("login", 0);
			if(logins==2){
				mListfragment = new LandFacetoFaceFragment();
				transaction.replace(R.id.fragment_demo, mListfragment);
				transaction.commit();
				switchMessage();
			}else{
				onLoginSwitch(transaction,R.drawable.tishixinxi,0,"签约房源需要您登录之后才能看到",1);
				switchMessage();
			}
			break;
		default:
			break;
		}
	}
}
