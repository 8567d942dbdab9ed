/*
 * Shows one of four lists about a house, chosen by the "peoplelist" extra: "1" browse records, "2"
 * bookings, "3" viewings and "4" reviews. setModel sets the title and calls the matching request
 * on GetHouseStatisticRPCManager. Each callback fills mListView with its own adapter. Empty data
 * is handled differently per list. Browse shows "no data" on error code "03", bookings and
 * viewings on "02", and reviews on an empty result list. Any other peoplelist value leaves the
 * title and the list untouched.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.CommentListAdapter;
import com.elrenor.home.adapter.CommentListBrowseAdapter;
import com.elrenor.home.adapter.HouseCommentAdapter;
import com.elrenor.network.model.HouseBookData;
import com.elrenor.network.model.HouseBrowseList;
import com.elrenor.network.model.EvaluateData;
import com.elrenor.network.rpc.GetHouseStatisticRPCManager;
import com.elrenor.network.rpc.ICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房屋的浏览、预约、已看、评论列表
 */
public class CommentListAty extends BaseNewActivity
{
	private View mCommentListView;

	private ListView mListView;
	private CommentListBrowseAdapter mAdapter;
	private CommentListAdapter mCommentListAdapter;
	private TextView head_text_name;
	private RelativeLayout btn_return;
	private String house_id;
	private String peoplelist;
	private Map<String, Object> map2 = new HashMap<String, Object>();
	private HouseCommentAdapter commentAdapter;
	

	@Override
	public void setupView()
	{
	}

	@Override
	public void setContent()
	{
		// Views are looked up on mCommentListView, so this must run before initView in setModel.
		mCommentListView = LayoutInflater.from(context).inflate(
				R.layout.comment_list_view, null);
		setContentView(mCommentListView);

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
	public void setModel()
	{
		initView();
		Intent intent = getIntent();
		peoplelist = intent.getStringExtra("peoplelist");
		house_id = intent.getStringExtra("house_id");
		// equals is called on peoplelist itself, so a missing extra throws; house_id may be null
		// and is passed on unchanged.
		if (peoplelist.equals("1"))
		{

			head_text_name.setText("浏览列表");
			houseBrowseList(house_id);

		} else if (peoplelist.equals("2"))
		{
			head_text_name.setText("预约列表");
			houseBookList(house_id);

		} else if(peoplelist.equals("3")){
			head_text_name.setText("已看列表");
			houseLookList(house_id);
		}else if(peoplelist.equals("4")){
			head_text_name.setText("评论列表");
			// "0" is passed as the type argument of getEvaluateList.
			houseCommentlist("0", house_id);
		}

	}

	private void initView()
	{
		mListView = (ListView) mCommentListView.findViewById(R.id.comment_list);
		head_text_name = (TextView) mCommentListView
				.findViewById(R.id.head_text_name);
		btn_return = (RelativeLayout) mCommentListView
				.findViewById(R.id.comment_btn_return);
		btn_return.setOnClickListener(new android.view.View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

	}

	@Override
	public boolean getIntentValue()
	{
		return true;

	}

	/**
	 * 浏览列表
	 * 
	 * @param houseId
	 *            房屋id
	 */
	public void houseBrowseList(String houseId)
	{
		GetHouseStatisticRPCManager mgr = new GetHouseStatisticRPCManager(this);
		// Results arrive through onSuccWithListResult; onSucc is left empty.
		mgr.getBrowseList(houseId, new ICallback<HouseBrowseList>()
				{

					@Override
					public void onSucc(HouseBrowseList data)
					{

					}

					@Override
					public void onSuccWithListResult(
							List<HouseBrowseList> data)
					{

						// An empty list sets no adapter and leaves the title; the "no data" title
						// comes only from error code "03".
						if (data.size() != 0)
						{
							mAdapter = new CommentListBrowseAdapter(data,
									CommentListAty.this);
							mListView.setAdapter(mAdapter);
						}
					}

					@Override
					public void onError(String errorCode, String errorMsg)
					{
						// Other error codes change nothing on screen.
						if (errorCode.equals("03"))
						{
							head_text_name.setText("暂无浏览数据");

						}
					}

					@Override
					public void onNetError(Throwable e)
					{
						Toast.makeText(CommentListAty.this, "网络错误！",
								Toast.LENGTH_SHORT).show();
					}
				});

	}

	/**
	 * 预约列表
	 * 
	 * @param houseId
	 *            房屋id
	 */
	public void houseBookList(String houseId)
	{

		GetHouseStatisticRPCManager mgr = new GetHouseStatisticRPCManager(this);
		mgr.getBookPeopleList(houseId, new ICallback<HouseBookData>()
				{

					@Override
					public void onSucc(HouseBookData data)
					{
					}

					@Override
					public void onSuccWithListResult(
							List<HouseBookData> data)
					{

						// Only null is checked, so an empty list still sets an adapter with no
						// rows.
						if (data != null)
						{
							mCommentListAdapter = new CommentListAdapter(
									data, CommentListAty.this);
							mListView.setAdapter(mCommentListAdapter);
						}
					}

					@Override
					public void onError(String errorCode, String errorMsg)
					{
						// Only code "02" changes the title; other error codes are silent.
						if (errorCode.equals("02"))
						{
							head_text_name.setText("暂无预约数据");

						}
					}

					@Override
					public void onNetError(Throwable e)
					{
						Toast.makeText(CommentListAty.this, "网络错误！",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * 已看列表
	 * 
	 * @param houseId
	 *            房屋id
	 */
	public void houseLookList(String houseId)
	{

		GetHouseStatisticRPCManager mgr = new GetHouseStatisticRPCManager(this);
		// Reuses CommentListAdapter and mCommentListAdapter as in houseBookList; only the request
		// and the titles differ.
		mgr.getLookPeopleList(houseId, new ICallback<HouseBookData>()
				{

					@Override
					public void onSucc(HouseBookData data)
					{

					}

					@Override
					public void onSuccWithListResult(
							List<HouseBookData> data)
					{

						if (data != null)
						{
							mCommentListAdapter = new CommentListAdapter(
									data, CommentListAty.this);
							mListView.setAdapter(mCommentListAdapter);
						}

					}

					@Override
					public void onError(String errorCode, String errorMsg)
					{
						if (errorCode.equals("02"))
						{
							head_text_name.setText("暂无已看数据");

						}
					}

					@Override
					public void onNetError(Throwable e)
					{
						Toast.makeText(CommentListAty.this, "网络错误！",
								Toast.LENGTH_SHORT).show();
					}
				});
	}


	/**
	 * 评价列表
	 * 
	 * @param houseId
	 *            房屋id
	 */
	public void houseCommentlist(String type, String houseId)
	{
		GetHouseStatisticRPCManager mgr = new GetHouseStatisticRPCManager(this);
		mgr.getEvaluateList(type, houseId, new ICallback<EvaluateData>()
		{

			@Override
			public void onSucc(EvaluateData data)
			{
				
			}

			@Override
			public void onSuccWithListResult(List<EvaluateData> data)
			{
				// Here the empty case is detected in the success result and the title is replaced,
				// instead of waiting for an error code.
				if (data.size() == 0)
				{// 无数据
					head_text_name.setText("暂无评论数据");
				} else
				{// 有数据
					commentAdapter = new HouseCommentAdapter(data, context);
					mListView.setAdapter(commentAdapter);
				}

			}

			@Override
			public void onError(String errorCode, String errorMsg)
			{
				// Any server error shows its message; the title keeps "评论列表".
				Toast.makeText(CommentListAty.this, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e)
			{
				Toast.makeText(CommentListAty.this, "网络错误！", Toast.LENGTH_SHORT).show();
			}
		});
	}

}
