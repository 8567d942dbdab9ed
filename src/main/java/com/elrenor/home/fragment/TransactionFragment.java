/*
 * Hosts a two-tab screen whose container R.id.fragment_demo holds a ListFragment (left tab,
 * text_zuo) or a FacetoFaceFragment (right tab, text_you). When the "login" preference is not 2,
 * an OnLoginFragment prompt takes the place of either one. Each tab change runs a fragment
 * transaction and then switchNews or switchMessage to restyle the buttons. onResume reads a code
 * from LezuApplication: 21 selects the right tab, and 23 also opens BargainParticulars for the
 * stored order id. Contract() switches to the right tab without the login check.
 */
package com.elrenor.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.ContractClick;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.BargainParticulars;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.handler.CallBackOnMainThread;
import com.elrenor.home.handler.IRunInMainThread;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

/*
 * 交易
 */
public class TransactionFragment extends Fragment implements View.OnClickListener,ContractClick{
	private View mNewsview;
	private TextView zuo, you;
	/**
	 * Set to 1 by switchNews (left tab) and to 0 by switchMessage (right tab).
	 */
	private int currentTabindex;
	/**
	 * A new instance is created each time the left tab is chosen while logged in. onClick calls
	 * finishLoading on it when the right tab is picked.
	 */
	private ListFragment listFragment;
	private FacetoFaceFragment facetoFaceFragment;
	int i = 0;
	public ListFragment getListFragment() {
		return listFragment;
	}

	public void setListFragment(ListFragment listFragment) {
		this.listFragment = listFragment;			
	}

	public FacetoFaceFragment getFacetoFaceFragment() {
		return facetoFaceFragment;
	}

	public void setFacetoFaceFragment(FacetoFaceFragment facetoFaceFragment) {
		this.facetoFaceFragment = facetoFaceFragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		//在activity中可以通过LezuApplication的getCode()和getOid()方法得知是从何处跳转到此
		Log.d("jia**", "onResume");
		MobclickAgent.onPageStart("TransactionFragment"); //统计页面
		// A code of -1 means nothing is pending. Any other value starts the callback thread, but
		// only 21 and 23 lead to an action.
		if(LezuApplication.getInstance().getCode() != -1){
			final ClientAty aty = (ClientAty) getActivity();
			Thread t = new CallBackOnMainThread<ClientAty>(aty, new IRunInMainThread<ClientAty>() {
				@Override
				public void runInMainThread(ClientAty context, Message msg) {
					final TransactionFragment self = context.getTransactionFragment();
					if(LezuApplication.getInstance().getCode() == 21){
						LezuApplication.getInstance().setCode(-1); //防止重复调用，调用后重置为初始值
						// Goes through onClick, so the login check and the tab styling run the
						// same way as for a real tap.
						self.onClick(self.you); 
					}else if(LezuApplication.getInstance().getCode() == 23){
						//先点击"签约的房源"按钮
						LezuApplication.getInstance().setCode(-1); //防止重复调用，调用后重置为初始值
						self.onClick(self.you); 
						//跳转到砍价详情页面
						Thread t1 = new CallBackOnMainThread<ClientAty>(context, new IRunInMainThread<ClientAty>() {
							@Override
							public void runInMainThread(ClientAty context, Message msg) {
								try {
									TimeUnit.MILLISECONDS.sleep(100);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								Intent intent = new Intent(context, BargainParticulars.class);
								intent.putExtra("order_id", LezuApplication.getInstance().getOid());
								intent.putExtra("role", "client");
								context.startActivity(intent);
							}
						});
						t1.start();
					}
				}
			});
			t.start();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TransactionFragment");
	}

	/**
	 * 刷新Fragment的UI
	 */
	public void refresh() {
		if (currentTabindex == 1) {
		}
	}

	/**
	 * Replaces the container content with a LoadFragment and leaves the tab styles and
	 * currentTabindex as they are.
	 */
	public void onRefresh() {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		LoadFragment load = new LoadFragment();
		transaction.replace(R.id.fragment_demo, load);
		transaction.commit();
	}

	private void initView() {
		// Depends on mNewsview from onCreateView, which runs before onActivityCreated calls
		// initView.
		zuo = (TextView) mNewsview.findViewById(R.id.text_zuo);
		you = (TextView) mNewsview.findViewById(R.id.text_you);
		zuo.setText("看房清单");
		you.setText("已签约的房源");
		zuo.setOnClickListener(this);
		you.setOnClickListener(this);
		FragmentManager fm = getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		//步骤二：创建一个Fragment
		listFragment = new ListFragment();
		facetoFaceFragment = new FacetoFaceFragment();
		//步骤三：动态的把你创建的Fragment加到占位符里
		//获取SharedPreferences
		SharedPreferences preferences = getActivity().getSharedPreferences(
			"login", Context.MODE_PRIVATE);
		// A value of 2 counts as logged in. Any other value, including the default 0 when the key
		// is absent, shows the login prompt.
		int Login = preferences.getInt("login", 0);
		if(Login==2){
			// With arguments, the right tab is placed only when "isAfter" is true. With no
			// arguments, the left tab is placed.
			if(getArguments()!=null){
				boolean isAfter = getArguments().getBoolean("isAfter");
				if(isAfter==true){
					transaction.replace(R.id.fragment_demo, facetoFaceFragment);
					transaction.commit();
					switchMessage();
				}
			}else{
				transaction.replace(R.id.fragment_demo, listFragment);
				transaction.commit();
			}
		}else{
			onLoginSwitch(transaction, R.drawable.chat, 0, "看房清单需要您登录之后才能看到", 1);
			switchNews(); 
		}
		// Code 2 overrides whatever was placed above by using a second transaction. The code is
		// then set to 0, which is not -1, so onResume still starts its thread, but neither 21 nor
		// 23 matches.
		if(LezuApplication.getInstance().getCode() == 2){
			FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
			facetoFaceFragment = new FacetoFaceFragment();
			transaction1.replace(R.id.fragment_demo, facetoFaceFragment);
			transaction1.commit();
			// 改变按钮样式。
			switchMessage();
			LezuApplication.getInstance().setCode(0); //防止重复调用，调用后重置为初始值
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		mNewsview = (View) inflater.inflate(R.layout.fragment_news, container,
				false);

		return mNewsview;

	}

	/**
	 * Mirrors the logged-in right-tab branch of onClick without checking login.
	 * commitAllowingStateLoss avoids the exception a plain commit throws after the state is saved.
	 */
	private void setRightFragment() {
		// 步骤一：添加一个FragmentTransaction的实例
		FragmentManager fm = getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		//步骤二：创建一个Fragment
		facetoFaceFragment = new FacetoFaceFragment();
		//步骤三：动态的把你创建的Fragment加到占位符里
		transaction.replace(R.id.fragment_demo, facetoFaceFragment);
		// 改变按钮样式。
		switchMessage();
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onClick(View v) {
		// 步骤一：添加一个FragmentTransaction的实例
		FragmentManager fm = getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		switch (v.getId()) {
			case R.id.text_zuo:
				// Only the tab being left is told to finishLoading before it is replaced.
				if (facetoFaceFragment != null){
					facetoFaceFragment.finishLoading();
				}
				//步骤二：创建一个Fragment
				SharedPreferences preferences = getActivity().getSharedPreferences(
					"login", Context.MODE_PRIVATE);
				int Login = preferences.getInt("login", 0);
				// Uses the same login rule as initView: 2 shows the list, anything else shows the
				// prompt.
				if(Login==2){
					listFragment = new ListFragment();
					//步骤三：动态的把你创建的Fragment加到占位符里
					transaction.replace(R.id.fragment_demo, listFragment);
					transaction.commit();
					switchNews();
				}else{
					onLoginSwitch(transaction, R.drawable.chat, 0, "看房清单需要您登录之后才能看到", 1);
					switchNews();
				}
				break;
			case R.id.text_you:
				if(listFragment!=null){
					listFragment.finishLoading();
				}
				//步骤二：创建一个Fragment
				SharedPreferences you = getActivity().getSharedPreferences(
					"login", Context.MODE_PRIVATE);
				int youLogin = you.getInt("login", 0);
				if(youLogin==2){
					facetoFaceFragment = new FacetoFaceFragment();
					//步骤三：动态的把你创建的Fragment加到占位符里
					transaction.replace(R.id.fragment_demo, facetoFaceFragment);
					transaction.commit();
					// 改变按钮样式。
					switchMessage();
				}else{
					onLoginSwitch(transaction, R.drawable.chat, 0, "签约房源需要您登录之后才能看到", 1);
					switchMessage();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Fills the right button with white text, outlines the left one in the accent colour, and
	 * marks the right tab with index 0.
	 */
	private void switchMessage() {
		you.setBackgroundResource(R.drawable.youshi);
		you.setTextColor(0xFFFFFFFF);
		currentTabindex = 0;
		zuo.setBackgroundResource(R.drawable.zuokong);

		zuo.setTextColor(Color.parseColor("#f85f4a"));
	}

	/**
	 * The mirror of switchMessage: the left button is filled and the index becomes 1.
	 */
	private void switchNews() {
		currentTabindex = 1;
		zuo.setBackgroundResource(R.drawable.zuoshi);
		zuo.setTextColor(0xFFFFFFFF);
		you.setBackgroundResource(R.drawable.youkong);
		you.setTextColor(Color.parseColor("#f85f4a"));
	}
	/*
	 * 登录Fragment界面切换
	 */
	private void onLoginSwitch(FragmentTransaction transaction,int img, int onclick, String body,int visit
		) {
		// Passes img, onclick, body and visit to OnLoginFragment as arguments. The caller's
		// transaction is committed here, so the caller must not commit it as well.
		OnLoginFragment onlogin = new OnLoginFragment();
		Bundle bundle = new Bundle();

		bundle.putInt("img", img);
		bundle.putInt("onclick", onclick);
		bundle.putString("body", body);
		bundle.putInt("visit", visit);
		onlogin.setArguments(bundle);
		transaction.replace(R.id.fragment_demo, onlogin);
		transaction.commit();
	}

	@Override
	public void Contract() {
		setRightFragment();  //点击房源跳转到签约房源
	}
}
