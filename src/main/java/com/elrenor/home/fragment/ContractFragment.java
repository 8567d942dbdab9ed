/*
 * Shows a two-page ViewPager, one page for viewings and one for signed orders, with two tab labels
 * whose highlight follows the page on screen. onActivityCreated looks up the views, builds the
 * page list and attaches the adapter, in that order. On resume, a pending code held in
 * LezuApplication decides which page to jump to. The jump runs through a CallBackOnMainThread
 * callback typed to ClientAty or to LandlordAty, chosen by whether the landlord activity is on
 * display, and each code it handles is reset to -1 so it acts only once.
 */
package com.elrenor.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.BargainParticularsAty;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.LandlordAty;
import com.elrenor.home.handler.CallBackOnMainThread;
import com.elrenor.home.handler.IRunInMainThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ContractFragment extends Fragment implements View.OnClickListener {

	private View myView;
	private TextView lookHouseListText;
	private TextView contractHouseListText;

	private ViewPager contractPager;
	private FacetoFaceFragment facetoFaceFragment;
	private ListFragment listFragment;

	private MyViewPagerAdapter mAdapter;
	private List<Fragment> mListFragment;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated without a parent, so the container argument is not used here.
		myView = LayoutInflater.from(getActivity()).inflate(
				R.layout.contract_fragment, null);
		return myView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must come first: initData calls setAdapter on contractPager, and
		// lookHouseListSelected styles the label views that initView finds.
		initView();
		initData();
		initClickListener();
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		lookHouseListText = (TextView) myView
				.findViewById(R.id.look_house_list_text_myleft);
		contractHouseListText = (TextView) myView
				.findViewById(R.id.contract_house_list_text_my_right);
		lookHouseListText.setOnClickListener(this);
		contractHouseListText.setOnClickListener(this);
		contractPager = (ViewPager) myView
				.findViewById(R.id.contract_fragment_pager);
		// onPageSelected fires after a swipe or a setCurrentItem that changes the page, and keeps
		// the label highlight in step with the page.
		contractPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// Both branches of initData put exactly two pages in the list, so only positions 0
				// and 1 occur.
				switch (position) {
				case 0:
					lookHouseListSelected();
					break;
				case 1:
					contractSlected();
					break;
				default:
					break;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * The page list depends on the stored "login_login" value: exactly 2 gives the viewings
	 * (listFragment) and the signed orders (facetoFaceFragment), anything else or no value gives
	 * two login-prompt pages.
	 */
	private void initData() {

		mListFragment = new ArrayList<Fragment>();
		listFragment = new ListFragment();
		facetoFaceFragment = new FacetoFaceFragment();

		// The null check must come first, because comparing a null Integer with 2 unboxes it and
		// throws NullPointerException.
		if (DbUtils.getInstance().getVal("login_login", Integer.class) != null) {
			if (DbUtils.getInstance().getVal("login_login", Integer.class) == 2) {

				mListFragment.add(listFragment);
				mListFragment.add(facetoFaceFragment);

			} else {
				showNoLoginPage();
			}
		} else {
			showNoLoginPage();
		}

		// The pages are nested in this fragment, so they are managed by its child fragment
		// manager.
		mAdapter = new MyViewPagerAdapter(getChildFragmentManager(),
				mListFragment);
		contractPager.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		// The pager starts on page 0, so the left label is highlighted to match it.
		lookHouseListSelected();

	}

	public FacetoFaceFragment getFacetoFaceFragment() {
		// Returns the field built in initData; the page list may hold login-prompt pages instead,
		// so it is not read from the list.
		return facetoFaceFragment;
	}

	private void initClickListener() {

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.look_house_list_text_myleft:
			// onPageSelected does not fire when the tapped tab's page is already showing, so the
			// highlight is also set directly here.
			contractPager.setCurrentItem(0, true);
			lookHouseListSelected();

			break;
		case R.id.contract_house_list_text_my_right:
			contractPager.setCurrentItem(1, true);
			contractSlected();
			break;

		}
	}

	private void lookHouseListSelected() {

		// Gives the left label the filled drawable with white text and the right label the
		// outlined one with red text; contractSlected does the mirror image.
		lookHouseListText.setBackgroundResource(R.drawable.zuoshi);
		lookHouseListText.setTextColor(getActivity().getResources().getColor(
				R.color.white));
		contractHouseListText.setBackgroundResource(R.drawable.youkong);
		contractHouseListText.setTextColor(getActivity().getResources()
				.getColor(R.color.text_color_red));
	}

	private void contractSlected() {
		contractHouseListText.setBackgroundResource(R.drawable.youshi);
		contractHouseListText.setTextColor(getActivity().getResources()
				.getColor(R.color.white));
		lookHouseListText.setBackgroundResource(R.drawable.zuokong);
		lookHouseListText.setTextColor(getActivity().getResources().getColor(
				R.color.text_color_red));
	}

	/**
	 * Adds two OnLoginFragment pages, one for each tab, each with its own argument Bundle under
	 * the keys img, onclick, body and visit; only the body text differs.
	 */
	private void showNoLoginPage() {

		OnLoginFragment onlogin1 = new OnLoginFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("img", R.drawable.no_login); // 传入fragment的图片
		bundle.putInt("onclick", 0); // fragment上的文字跳转
		bundle.putString("body", "看房清单需要您登录之后才能看到"); // fragment上的文字
		bundle.putInt("visit", 1);
		onlogin1.setArguments(bundle); // fragment加入bundle
		mListFragment.add(onlogin1); // 往集合中加入fragment

		OnLoginFragment onlogin2 = new OnLoginFragment();
		Bundle bundle1 = new Bundle();
		bundle1.putInt("img", R.drawable.no_login); // 传入fragment的图片
		bundle1.putInt("onclick", 0); // fragment上的文字跳转
		bundle1.putString("body", "已签约的房源需要您登录之后才能看到"); // fragment上的文字
		bundle1.putInt("visit", 1);
		onlogin2.setArguments(bundle1); // fragment加入bundle
		mListFragment.add(onlogin2); // 往集合中加入fragment

	}

	@Override
	public void onResume() {
		super.onResume();

		// -1 means no pending code; any other value starts a callback, even a code that neither
		// branch handles.
		if (LezuApplication.getInstance().getCode() != -1) {

			// The host is cast to ClientAty unless the landlord activity is on display, so a host
			// of another type would throw ClassCastException.
			if (!LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
				Thread t = new CallBackOnMainThread<ClientAty>(
						(ClientAty) getActivity(),
						new IRunInMainThread<ClientAty>() {

							@Override
							public void runInMainThread(ClientAty context,
									Message msg) {

								// 收到确定反馈，切换至确定租约页面
								// 看房人
								if(LezuApplication.getInstance().getCode() == 21){
									// The code is reset before acting, so a later resume does not
									// jump again. Code 21 shows the signed-orders page and reloads
									// it.
									LezuApplication.getInstance().setCode(-1);
									contractPager.setCurrentItem(1);
									facetoFaceFragment.refresh();
								}else if (LezuApplication.getInstance().getCode() == 23) {
										LezuApplication.getInstance().setCode(-1);
										contractPager.setCurrentItem(1);
									// Code 23 also shows page 1, then a second callback opens
									// BargainParticularsAty with the order id and installment
									// value stored in LezuApplication and the role "client".
									Thread t1 = new CallBackOnMainThread<ClientAty>(
											context,
											new IRunInMainThread<ClientAty>() {

												@Override
												public void runInMainThread(
														ClientAty context,
														Message msg) {

													// The 100 ms wait comes before the details screen is
													// started; if interrupted, the exception is only
													// printed and the activity still starts.
													try {
														TimeUnit.MILLISECONDS
																.sleep(100);
													} catch (InterruptedException e) {
														e.printStackTrace();
													}

													Intent intent = new Intent(
															context,
															BargainParticularsAty.class);

													intent.putExtra(
															"order_id",
															LezuApplication
																	.getInstance()
																	.getOid());
													intent.putExtra(
															"installment_provide",
															LezuApplication
																	.getInstance()
																	.getInstallment_provide()); 
													intent.putExtra(
															"role",
															"client");

													context.startActivity(intent);
												}
											});
									t1.start();
								}

							}
						});

				t.start();

			} else {
				Thread t = new CallBackOnMainThread<LandlordAty>(
						(LandlordAty) getActivity(),
						new IRunInMainThread<LandlordAty>() {

							@Override
							public void runInMainThread(LandlordAty context,
									Message msg) {

								// The code is read once, so every branch tests the same value even
								// though setCode changes it.
								int tmpCode = LezuApplication.getInstance().getCode();
								context.getTransactionFragment();
								
								// Codes 11 and 6 show page 1, and only 6 reloads the signed
								// orders; code 1 shows page 0.
								if (tmpCode == 11) {
									// 切换到租约碎屏播放
									LezuApplication.getInstance().setCode(-1);
									contractPager.setCurrentItem(1);
									

								} else if (tmpCode == 6) {
									
									LezuApplication.getInstance().setCode(-1);
									contractPager.setCurrentItem(1);
									facetoFaceFragment.refresh();
								}else if (tmpCode == 1) {
									// 切换到看房单屏幕播放;
									LezuApplication.getInstance().setCode(-1);
									contractPager.setCurrentItem(0);
								}

							}
						});

				t.start();

			}

		}
	}

	/**
	 * Holds the same list object that initData filled, so getCount is always that list's current
	 * size.
	 */
	public class MyViewPagerAdapter extends FragmentPagerAdapter {

		private List<Fragment> mListFragment;

		public MyViewPagerAdapter(FragmentManager fm,
				List<Fragment> mListFragment) {
			super(fm);
			this.mListFragment = mListFragment;
		}

		@Override
		public Fragment getItem(int position) {
			return mListFragment.get(position);
		}

		@Override
		public int getCount() {
			return mListFragment.size();
		}

	}

}
