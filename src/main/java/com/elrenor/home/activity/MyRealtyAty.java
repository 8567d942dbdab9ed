/*
 * Shows the houses released by one user. The user record passed in the intent under "data"
 * supplies master_id, which setContent puts both into the request map and into a ReleaseHouse
 * object with an empty num. setModel then finds the list view and starts ReStartData: its doTask
 * posts both to the GetLastReleaseHouse endpoint, and its updateUI binds the returned list to an
 * IssueAdapter or shows a toast. setContent must run before setModel, because initView searches
 * the view that setContent inflates.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.IssueAdapter;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.GetLastReleaseHouseVo;
import com.elrenor.home.vo.GetUserInfoVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 我的房源
public class MyRealtyAty extends BaseNewActivity {

	private View mRealtyView;
	private ListView mListView;
	private GetUserInfoVo.Data mUserData;
	/**
	 * Holds the list from the latest successful response; it is reassigned on every success, but
	 * only the first one reaches the adapter.
	 */
	private List<GetLastReleaseHouseVo.GetData> mDataList;
	private IssueAdapter mIssueAdapter;
	private Map<String, Object> map = new HashMap<String, Object>();
	private GetLastReleaseHouseVo.ReleaseHouse house;
	private String master_id;

	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {

		mRealtyView = LayoutInflater.from(this).inflate(
				R.layout.activity_my_realty_aty, null);
		// 用户信息
		mUserData = (GetUserInfoVo.Data) getIntent()
				.getSerializableExtra("data");
		// The extra must be a GetUserInfoVo.Data; if "data" is absent, mUserData is null and this
		// call throws before the content view is set.
		master_id = mUserData.getUser_id();
		setContentView(mRealtyView);
		map.put("master_id", master_id);
		// num is sent empty, both in the map and in the ReleaseHouse built below.
		map.put("num", "");
		house = new GetLastReleaseHouseVo.ReleaseHouse(master_id, "");
	}

	@Override
	public void setModel() {
		initView();
		new ReStartData(context).execute();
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

	private void initView() {
		mListView = (ListView) mRealtyView.findViewById(R.id.realty_list);
	}

	@Override
	public boolean getIntentValue() {
		return true;

	}

	class ReStartData extends HandlerHelp {

		private GetLastReleaseHouseVo fromJson;

		public ReStartData(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			if (fromJson.getCode().equals("00")) {
				mDataList = fromJson.getData();
				// The adapter is created and attached only on the first successful response; later
				// successes reassign mDataList and leave the adapter as it is.
				if (mIssueAdapter == null) {
					mIssueAdapter = new IssueAdapter(mDataList, context);
					mListView.setAdapter(mIssueAdapter);
				}

			} else if (fromJson.getCode().equals("01")) {
				Toast.makeText(context, fromJson.getErro(), Toast.LENGTH_SHORT)
						.show();
			} else if (fromJson.getCode().equals("02")) {
				Toast.makeText(context, fromJson.getErro(), Toast.LENGTH_SHORT)
						.show();
			} else if (fromJson.getCode().equals("03")) {
				Toast.makeText(context, fromJson.getErro(), Toast.LENGTH_SHORT)
						.show();
			} else if (fromJson.getCode().equals("04")) {
				Toast.makeText(context, fromJson.getErro(), Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(context, "网络异常，请稍后", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {

			// updateUI reads fromJson, so it depends on this assignment having happened; house and
			// map are sent together through JsonTool.getParams.
			fromJson = (GetLastReleaseHouseVo) BaseService
					.postData(
							context,
							"http://api.rental.example/app/GetLastReleaseHouse",
							GetLastReleaseHouseVo.class,
							new JsonTool(context).getParams(house,
									true, map));

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}

}
