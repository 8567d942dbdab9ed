/*
 * Shows the houses the user has browsed. setContent inflates the layout, binds the views and
 * requests page 1 with up to 100 records through LookHouseRPCManager. A non-null result fills a
 * HouseAdapter and is appended to list, while a null result shows the reminder layout instead.
 * When the activity is destroyed, a non-empty list is serialized to JSON with Gson and replaces
 * the cache file in the app data directory. readDataFromFile reverses that step by parsing the
 * file back into records.
 */
package com.elrenor.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.HouseAdapter;
import com.elrenor.home.tool.FileTool;
import com.elrenor.home.vo.HouseData;
import com.elrenor.network.model.LookHouseData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.LookHouseRPCManager;

import java.util.ArrayList;
import java.util.List;

public class LookAty extends BaseNewActivity {
	private View mLookview;
	private RelativeLayout mimage;
	private RelativeLayout mLayout;
	private ListView mlv;
	private HouseAdapter adapter;
	/**
	 * Set in setContent; writeDataToFile and readDataFromFile build the same path again as locals.
	 */
	private String fileName;// 浏览记录VO类缓存文件路径
	/**
	 * Collects every result list the callback receives, and onDestroy reads its size; it is
	 * created in setContent.
	 */
	private List<LookHouseData>list;
	/**
	 * Each request asks for page 1 with num records, so at most 100 history entries are loaded.
	 */
	private int page = 1;
	private int num = 100;

	@Override
	public void setupView() {

	}

	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		// After super.onDestroy, a non-empty list replaces the cache file by deleting it and then
		// writing, so the file holds only this session's records. An empty list leaves any
		// existing file in place.
		super.onDestroy();
		//判断缓存浏览记录
		if(list.size()!=0){
			//先删除
			FileTool.deletFile(fileName);
			//再创建写入
			writeDataToFile(list);
		}
		
		LezuApplication.getInstance().removeActivity(this);
	}
	
	@Override
	public void setContent() {
		fileName = "data/data/" + this.getPackageName()
				+ "/lookHoseData.txt";
		mLookview = LayoutInflater.from(this).inflate(R.layout.activity_look_aty, null);
		setContentView(mLookview);
		initView();
		// 读取数据
		list= new ArrayList<LookHouseData>();
		// list is created on the line before this call so the callback can addAll into it.
		getLookHouseList();
	}

	private void initView() {
		mlv = (ListView) mLookview.findViewById(R.id.look_lv);
		mimage = (RelativeLayout) mLookview.findViewById(R.id.look_aty_left);
		mLayout = (RelativeLayout) mLookview.findViewById(R.id.look_copy_reminder);
		mimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		initData();
	}

	private void initData() {
		

	}

	/**
	 * 颠倒浏览记录
	 * 
	 * @param oldLookList
	 * @return List<HouseData>
	 */
	public List<HouseData> dp(List<HouseData> oldLookList) {
		List<HouseData> homelist=new ArrayList<HouseData>();
 		// Walks from the last index down to 0, so [A, B, C] becomes [C, B, A]; an empty input
 		// gives an empty list.
 		for (int i = oldLookList.size()-1; i >=0; i--) {
 			homelist.add(oldLookList.get(i));
		}
		return homelist;
	}

	@Override
	public void setModel() {

	}

	@Override
	public boolean getIntentValue() {

		return true;
	}
	
	/**
	 * 获取浏览历史房源列表数据
	 */
	public void getLookHouseList() {
		LookHouseRPCManager mLookHouseRPCManager = new LookHouseRPCManager(this);
		mLookHouseRPCManager.LookHouse(page, num,new ICallback<LookHouseData>() {

			@Override
			public void onSucc(LookHouseData data) {
				
			}

			@Override
			public void onSuccWithListResult(
					List<LookHouseData> data) {
				
				// Only a null result shows the reminder; an empty non-null list still shows the
				// (empty) ListView.
				if(data!= null){
				mLayout.setVisibility(View.GONE);
				mlv.setVisibility(View.VISIBLE);
				// The adapter gets this response's data, not the accumulated list.
				adapter = new HouseAdapter(LookAty.this, data);
				list.addAll(data);
				mlv.setAdapter(adapter);
				}else{
					mLayout.setVisibility(View.VISIBLE);
					mlv.setVisibility(View.GONE);
				}
			
			}

			@Override
			public void onError(String errorCode, String errorMsg) {

			}

			@Override
			public void onNetError(Throwable error) {

			}

			
		});
	}
	/**
	 * 写文件
	 */
	private void writeDataToFile(List<LookHouseData>list){
		String fileName = "data/data/"+getPackageName()+"/lookHoseData.txt";
		String rootPath = "data/data/"+getPackageName();
		Gson gson=new Gson();
		// The whole list becomes one JSON array string.
		String strData=gson.toJson(list);
		FileTool.writeSDFile(rootPath, fileName, strData);
	}
	/**
	 * 读文件
	 */
	private List<LookHouseData> readDataFromFile(){
		String fileName = "data/data/"+getPackageName()+"/lookHoseData.txt";
		// The raw file text is parsed into records by FileTool.GetDataFromSD.
		String str=FileTool.readSDFile(fileName);
		Log.d("dev**", "-----str----"+str);
		FileTool.GetDataFromSD sd=new FileTool.GetDataFromSD();
		List<LookHouseData> list=sd.getListData(str);
		return list;
	}
}
