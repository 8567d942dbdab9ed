/*
 * Shows a list fetched from the GetBookList endpoint in a pull-to-refresh list that only pulls
 * from the top. A RegisterData request runs once from onActivityCreated and again on each
 * pull-down. Its doTask stores the server's rows in mListStr, and updateUI toggles the list
 * against the face_copy_reminder view, builds the adapter when needed and ends the refresh. The
 * loading indicator shown in onCreateView is removed by updateUI.
 */
package com.elrenor.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.activity.R;
import com.elrenor.home.BaseService;
import com.elrenor.home.adapter.LookHouseListAdapter;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.home.vo.GetLookHouseList;
import com.elrenor.home.vo.GetLookHouseList.Detail;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookHouseListFragment extends Fragment implements
		OnRefreshListener2<ListView> {

	private ListView refreshaListView;
	private PullToRefreshListView refreshableView;

	/**
	 * Stays null until the first doTask assigns it; updateUI reads its size.
	 */
	private List<Detail> mListStr;
	private LookHouseListAdapter mAdapter;
	private View face;
	private LoadingTool tool;
	private RelativeLayout mlayout;
	private Map<String, Object> map = new HashMap<String, Object>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		face = inflater.inflate(R.layout.fragment_face_copy, null);
		tool = LoadingTool.getinstences();
		tool.getLoading(getActivity());
		return face;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		// 第一次启动首先查询一次
		new RegisterData(getActivity()).execute();

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FacetoFaceFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FacetoFaceFragment");
	}

	private void initView() {
		refreshableView = (PullToRefreshListView) face
				.findViewById(R.id.face_pull_refresh_listtwo);
		refreshaListView = refreshableView.getRefreshableView();
		refreshableView.setMode(Mode.PULL_FROM_START);
		refreshableView.setOnRefreshListener(this);
		refreshableView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position,
					long paramLong) {
				
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		// initView in onActivityCreated has already assigned refreshableView by the time onStart
		// runs.
		refreshableView.setRefreshing();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull before any adapter exists sends no request; once one exists, it is cleared before
		// the new request runs.
		if (mAdapter != null) {
			mAdapter.clear();
			new RegisterData(getActivity()).execute();

		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	class RegisterData extends HandlerHelp {
		public RegisterData(Context context) {
			super(context);
		}

		private GetLookHouseList mOrderList;

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}

		@Override
		public void doTask(Message msg) throws Exception {
			mOrderList = (GetLookHouseList) BaseService.postData(
					getActivity(), "https://api.rental.example/app/GetBookList",
					GetLookHouseList.class, new JsonTool(getActivity())
							.getParams(null, true, null));
			mListStr = mOrderList.getDetail();
		}

		@Override
		public void updateUI() {

			// The reminder view is looked up on each update from the fragment's root view.
			mlayout = (RelativeLayout) getView().findViewById(
					R.id.face_copy_reminder);
			Log.d("aa", mListStr.size() + "");
			tool.deleteLoading(getActivity());
			// An empty result hides the list and shows the reminder; any rows reverse that.
			if (mListStr.size() == 0) {
				refreshableView.setVisibility(View.GONE);
				mlayout.setVisibility(View.VISIBLE);
			} else {
				mlayout.setVisibility(View.GONE);
				refreshableView.setVisibility(View.VISIBLE);
			}

			// A new adapter over the current mListStr is built only when none exists or the list
			// view reports no items, and only while the view is refreshing; otherwise the existing
			// adapter is kept.
			if ((mAdapter == null || refreshaListView.getCount() == 0)
					&& refreshableView.isRefreshing()) {
				refreshableView.onRefreshComplete();
				mAdapter = new LookHouseListAdapter(getActivity(), mListStr);
				refreshaListView.setAdapter(mAdapter);
			}
			// Covers the case where the adapter was kept, so the refresh indicator still ends.
			if (refreshableView.isRefreshing()) {
				refreshableView.onRefreshComplete();
			}
		}
	}
}
