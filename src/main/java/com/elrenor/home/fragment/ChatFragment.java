/*
 * Lists the houses of one landlord. onActivityCreated takes the landlord id from the "username"
 * argument, plus an optional "other" flag, then starts WorkHandler. Its doTask posts that id to
 * fetch the houses. Its updateUI binds them to the list through ReservationsAdapter and, only when
 * the flag equals "other", opens ContractDetailAty for the tapped house.
 */
package com.elrenor.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.elrenor.activity.R;
import com.elrenor.home.BaseService;
import com.elrenor.home.activity.ContractDetailAty;
import com.elrenor.home.adapter.ReservationsAdapter;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.Amount;
import com.elrenor.home.vo.Masterid;

import java.util.HashMap;
import java.util.Map;

/***
 * 房东房源列表
 * **/
public class ChatFragment extends Fragment {
	
	private ListView mlv;//listview
	private Button mbtn;
	private int style;
	private String toChatname;//跳转的用户名
	/**
	 * Null unless the "other" argument is present; only the exact value "other" enables tap
	 * navigation.
	 */
	private String other;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.photo_choose_dialog, null);
	}
	 
	/***
	 * 视图
	 * **/
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		toChatname=getArguments().getString("username");
		if(getArguments().getString("other") != null){
			other = getArguments().getString("other");
		}
		
		initview();
	}
	
	/**
	 * 初始化对话框
	 */
	private void initview(){
		mlv=(ListView) getView().findViewById(R.id.photo_lv);
		
		new WorkHandler(getActivity()).execute();
	}
	
			class WorkHandler extends HandlerHelp{

				private Amount mount;
				public WorkHandler(Context context) {
					super(context);
				}
			
				@Override
				public void updateUI() {
					// mount is filled by doTask, and the tapped position arg2 indexes the same
					// data list the adapter shows.
					ReservationsAdapter adapter = new ReservationsAdapter(mount.getData(),getActivity());
					mlv.setAdapter(adapter);
					mlv.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							
							// Comparing from the constant side means a null other simply disables
							// navigation.
							if("other".equals(other)){
								Intent intent = new Intent(getActivity(), ContractDetailAty.class);
								intent.putExtra("house_id", mount.getData().get(arg2).getHouse_id());
								intent.putExtra("user_id", toChatname);
								
								startActivity(intent);
							}
							
						}
						
					});
					
				
				}
		
				@Override
				public void doTask(Message msg) throws Exception {
					// The landlord id is sent both in the Masterid object and in the parameter
					// map.
					Masterid mst = new Masterid();
					mst.setMaster_id(toChatname);
					Map<String, Object> map=new HashMap<String, Object>();
					map.put("master_id", toChatname);
					mount = (Amount) BaseService.postData(getActivity(), "https://api.rental.example/app/GetMasterHouses", Amount.class, new JsonTool(getActivity()).getParams(mst, true,map));	
				
				}

				@Override
				public void doTaskAsNoNetWork(Message msg) throws Exception {
					
				}

	
}
}
