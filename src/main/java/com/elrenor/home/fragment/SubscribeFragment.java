/*
 * Inflates the fragment_subscribe layout and reports page start and end to Umeng analytics;
 * initView is empty, so no views are wired.
 */
package com.elrenor.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrenor.activity.R;
import com.umeng.analytics.MobclickAgent;

public class SubscribeFragment extends Fragment{

	
	private View mSubscribeview;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SubscribeFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SubscribeFragment"); 
	}

	private void initView() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The null parent means the layout root's layout_* attributes are not applied.
		mSubscribeview = inflater.inflate(R.layout.fragment_subscribe, null);
		return mSubscribeview;
	}


}
