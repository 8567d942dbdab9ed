/*
 * Shows a pull-to-refresh list of orders fetched ten per page, with a reminder layout instead of
 * the list when there is nothing to show. A pull-down or a resume resets page to 1 and replaces
 * the contents; a pull-up requests the current page and appends to it. Each response is filtered
 * through checkSet, which holds the ids of "post" entries already shown, and page moves on only
 * when something new arrived. After each successful fetch the host activity's getBookOrder is
 * called, whether the host is a ClientAty or a LandlordAty.
 */
package com.elrenor.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.activity.R;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.action.RefreshAble;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.LandlordAty;
import com.elrenor.home.adapter.FacetoFaceAdapter;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.network.model.OrderListData;
import com.elrenor.network.rpc.ListModelCallback;
import com.elrenor.network.rpc.OrderListRPCManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FacetoFaceFragment extends Fragment implements
		PullToRefreshBase.OnRefreshListener2<ListView>, RefreshAble {

	private View face;
	/** 下拉刷新控件 **/
	private PullToRefreshListView refreshableView;
	/** 列表中的数据 */
	private List<OrderListData> mListStr = new ArrayList<OrderListData>();
	/** adapter */
	private FacetoFaceAdapter mAdapter;
	private LoadingTool tool;
	/** 查找 跳转租客首页 **/
	private RelativeLayout mlayout;
	private Button find_btn;

	/**
	 * Holds the epost ids of "post" items added since the last first-page load.
	 */
	private Set<String> checkSet = new HashSet<String>();

	/** 每页大小 */
	private int num = 10;
	/** 第几页 */
	private int page = 1;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.d("----face-----", "----onCreateView-----");
		face = inflater.inflate(R.layout.fragment_face_copy, null);
		// The loading indicator shown here is dismissed by deleteLoading in each request callback.
		tool = LoadingTool.getinstences();
		tool.getLoading(this.getActivity());
		return face;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d("----face-----", "----onActivityCreated-----");
		initView();

	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("----face-----", "----onResum-----");
		// The request is sent before initData builds a new adapter over mListStr. The callback
		// writes through mAdapter, so results go to whichever adapter is current when they arrive.
		page = 1;
		getOrderList();
		initData();
		MobclickAgent.onPageStart("FacetoFaceFragment");
	}

	private void setAdapter() {

	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d("----face-----", "----onPause-----");
		MobclickAgent.onPageEnd("FacetoFaceFragment");
	}

	@SuppressWarnings("deprecation")
	private void initView() {

		// mlayout is looked up through getView(), which returns the same view as face at this
		// point.
		mlayout = (RelativeLayout) getView().findViewById(
				R.id.face_copy_reminder);
		find_btn = (Button) face.findViewById(R.id.find_btn);

		refreshableView = (PullToRefreshListView) face
				.findViewById(R.id.face_pull_refresh_listtwo);
		// BOTH turns on pull-down and pull-up, which reach onPullDownToRefresh and
		// onPullUpToRefresh.
		refreshableView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshableView.setOnRefreshListener(this);
		find_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), ClientAty.class);
				// Code 20 is stored in LezuApplication before ClientAty is started.
				LezuApplication.getInstance().setCode(20);
				startActivity(intent);
			}
		});

	}

	private void initData() {
		mAdapter = new FacetoFaceAdapter(getActivity(), mListStr, this);
		refreshableView.setAdapter(mAdapter);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		Log.d("----face1-----", "----onPullDownToRefresh---page--" + page);
		// Going back to page 1 makes the response clear checkSet and replace the items instead of
		// adding to them.
		page = 1;
		getOrderList();

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		Log.d("----face1-----", "----onPullUpToRefresh---page--" + page);
		// page is not reset here. For example, after a first load of ten new items page is 2, so
		// this call requests page 2 and appends it.
		getOrderList();
	}

	public void finishLoading() {
		if (tool != null) {
			tool.deleteLoading(getActivity());
		}
	}

	@Override
	public void refresh() {
		// Before its view is made the list loads itself when it resumes.
		if (refreshableView != null) {
			onPullDownToRefresh(refreshableView);
		}
	}

	private void getOrderList() {
		Log.e("----face1-----", "num==" + num + ",page==" + page);
		new OrderListRPCManager(getActivity()).getOrderList(num, page,
				new ListModelCallback<OrderListData>() {

					@Override
					public void onSuccWithListResult(
							List<OrderListData> data) {
						tool.deleteLoading(getActivity());
						if (refreshableView.isRefreshing()) {
							refreshableView.onRefreshComplete();
						}

						// A first-page load clears checkSet, so reloaded posts are not dropped as
						// repeats of the old list.
						if (page < 2) {
							checkSet.clear();
						}

						List<OrderListData> dataWithoutDupItem = rmDuplicatedData(data);

						if (page < 2) {
							mAdapter.replaceItems(dataWithoutDupItem);
						} else {
							mAdapter.addItems(dataWithoutDupItem);
						}

						// If a page brings nothing new, page stays the same, and the next pull-up
						// requests that page again.
						if (dataWithoutDupItem.size() != 0) {
							page++;
						}
						// 取消掉进度条
						tool.deleteLoading(getActivity());
						// An empty adapter hides the list and shows the reminder layout with its
						// find button.
						if (mAdapter.getCount() == 0) {
							refreshableView.setVisibility(View.GONE);
							mlayout.setVisibility(View.VISIBLE);
						} else {
							mlayout.setVisibility(View.GONE);
							refreshableView.setVisibility(View.VISIBLE);
						}
						// 获取数量
						if (getActivity() instanceof ClientAty) {
							((ClientAty) getActivity()).getBookOrder();
						} else if (getActivity() instanceof LandlordAty) {
							((LandlordAty) getActivity()).getBookOrder();
						}

					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						// On a server error only the indicators are cleared; the items and page
						// stay as they were.
						tool.deleteLoading(getActivity());
						// 隐藏刷新
						if (refreshableView.isRefreshing()) {
							refreshableView.onRefreshComplete();
						}
					}

					@Override
					public void onNetError(Throwable e) {
						tool.deleteLoading(getActivity());
						if (refreshableView.isRefreshing()) {
							refreshableView.onRefreshComplete();
						}
						// The toast is only shown while the fragment is still attached to an
						// activity.
						if (getActivity() != null) {
							Toast.makeText(getActivity(), "网络出错啦",
									Toast.LENGTH_SHORT).show();

						}
					}
				});
	}

	/**
	 * Keeps the source order and removes only "post" items whose epost id was seen before; other
	 * types always pass. For example, with an empty checkSet, [post A, post A, other X] becomes
	 * [post A, other X]. An empty source is returned as it is.
	 */
	private List<OrderListData> rmDuplicatedData(List<OrderListData> source) {
		List<OrderListData> result = new ArrayList<OrderListData>(source.size());
		if (source == null || source.size() < 1) {
			result = source;
		} else {
			for (OrderListData tmp : source) {
				if ("post".equals(tmp.getType())) {
					if (checkSet.contains(tmp.getEpost_id()))
						continue;
					checkSet.add(tmp.getEpost_id());
				}
				result.add(tmp);
			}
		}
		return result;
	}

}
