/*
 * Shows one welcome page, chosen by the "img" argument. Any value other than 9 is used as the
 * background drawable and shows only the switch image. A value of 9 shows welcome4 with two
 * buttons instead. Every click goes to the host activity, which must be a WelcomeAty because of
 * the casts. Each creation also stores 0 under "findfragment".
 */
package com.elrenor.home.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.activity.WelcomeAty;
import com.umeng.analytics.MobclickAgent;

/*
 * 欢迎界面
 */
public class WelcomeFragment extends Fragment {
	private View mWelFragment;
	private Button mBtn;
	private ImageView mimg;
	private TextView mTextview;
	private Button mBtn2;
	private int img;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
				"findfragment", Context.MODE_APPEND);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// commit writes synchronously, so the 0 is stored before this method continues.
		editor.putInt("findfragment", 0);
		editor.commit();
		// Any value other than 9 must be a valid drawable id, because it is passed straight to
		// setBackgroundResource.
		if (img != 9) {
			mWelFragment.setBackgroundResource(img);
			mBtn = (Button) mWelFragment.findViewById(R.id.buttom_welcome);
			mBtn2 = (Button) mWelFragment.findViewById(R.id.buttom_);
			mBtn.setVisibility(View.GONE);
			mBtn2.setVisibility(View.GONE);
			mimg = (ImageView) mWelFragment.findViewById(R.id.switch_welcome);
			mimg.setVisibility(View.VISIBLE);
			// The cast throws ClassCastException if the host is not WelcomeAty.
			mimg.setOnClickListener((WelcomeAty) getActivity());
		} else {
			mWelFragment.setBackgroundResource(R.drawable.welcome4);
			mBtn = (Button) mWelFragment.findViewById(R.id.buttom_welcome);
			mBtn2 = (Button) mWelFragment.findViewById(R.id.buttom_);
			mBtn.setVisibility(View.VISIBLE);
			mBtn2.setVisibility(View.VISIBLE);
			mimg = (ImageView) mWelFragment.findViewById(R.id.switch_welcome);
			mimg.setVisibility(View.GONE);
			mBtn.setOnClickListener((WelcomeAty) getActivity());
			mBtn2.setOnClickListener((WelcomeAty) getActivity());
			mimg.setOnClickListener((WelcomeAty) getActivity());
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("WelcomeFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("WelcomeFragment");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Arguments must be set before the fragment is shown, otherwise this throws. img is read
		// here and used later in onActivityCreated.
		img = getArguments().getInt("img");
		mWelFragment = (View) inflater.inflate(R.layout.welcomedefulte,
				null);
		return mWelFragment;
	}

}
