/*
 * Shows a list of entries and opens a different screen for each entry depending on its numeric
 * type. onCreateView inflates the layout and stores it, and onActivityCreated then wires the views
 * through initView. The list comes from the application-wide cache when that cache is non-empty.
 * Otherwise TestHandler posts to the server, filters the result, caches it and binds it. The
 * search box and the list taps both launch MyAty with a Bundle, but each path puts that Bundle
 * under its own extra key.
 */
package com.elrenor.home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.elrenor.activity.LookAty;
import com.elrenor.activity.R;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.HttpActivity;
import com.elrenor.home.activity.MyAty;
import com.elrenor.home.adapter.FindItemAdapter;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.FindVo;

import java.math.BigDecimal;
import java.util.List;

public class FindFragment extends Fragment {
	private View mFindview;
	/**
	 * Holds the entries bound to the adapter; FindSearch indexes into it by the tapped row
	 * position, so it must be the same list the adapter was built from.
	 */
	private List<FindVo.Data> list;
	private ListView mlv;
	private TextView mSearch;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so mFindview is already inflated when initView looks up its
		// children.
		initView();
	}

	private void initView() {
		mlv = (ListView) mFindview.findViewById(R.id.fragment_find_lv);
		mSearch = (TextView) mFindview.findViewById(R.id.fragment_find_edit);
		// A plain tap does not search the typed text: it opens MyAty with type 3 and the fixed
		// string "a" under the extra key "bundle3".
		mSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MyAty.class);
				Bundle bundled = new Bundle();
				bundled.putInt("int", 3);
				bundled.putString("data", "a");
				intent.putExtra("bundle3", bundled);
				startActivity(intent);
				
			}
		});
		//软键盘上的搜索按键的监听事件
		mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Hides the soft keyboard first, then forwards the current text as type 3 under
				// the extra key "bundle", unlike the tap handler above.
				InputMethodManager imm =(InputMethodManager)v.getContext().getSystemService("input_method");
				if(imm.isActive()){
					imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),0);
				}
				Intent intent = new Intent(getActivity(), MyAty.class);
				Bundle bundled = new Bundle();
				bundled.putInt("int", 3);
				bundled.putString("data", mSearch.getText().toString());
				intent.putExtra("bundle", bundled);
				startActivity(intent);
				
				// Returning true marks the editor action as handled.
				return true;
			}
		});
		
		Log.d("application",LezuApplication.getInstance().getFindlist() == null?"aa":"bb");
		// A null cache and an empty cache take the same path: fetch from the server and call
		// setFindTyle(false); only a non-empty cache is bound directly.
		if (LezuApplication.getInstance().getFindlist() == null) {

			new TestHandler(getActivity()).execute();
			LezuApplication.getInstance().setFindTyle(false);

		} else {
			if (LezuApplication.getInstance().getFindlist().size() == 0) {
				new TestHandler(getActivity()).execute();
				LezuApplication.getInstance().setFindTyle(false);

			} else {

				list = LezuApplication.getInstance().getFindlist();

				FindItemAdapter adapter = new FindItemAdapter(list,
						getActivity());
				DisplayMetrics dm = new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay()
						.getMetrics(dm);
				int screenWidth = dm.widthPixels;
				
				// Rounding mode 4 is HALF_UP, and 11 scaled to 15 places is still 11.0, so the
				// height is eleven times the width; for example, a width of 1080 gives 11880.
				double b2=new BigDecimal(11).setScale(15, 4).doubleValue();
				int screenheight = (int) (screenWidth * b2);
		
				adapter.setScreenheight(screenheight);
				adapter.setScreenWidth(screenWidth);
				Log.i("jia*****", screenWidth+""+screenheight +">>>>>>."+screenheight+"+++"+b2);
				mlv.setAdapter(adapter);
				mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						FindSearch(arg2);
					}
				});
			}

		}

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates with a null parent, so the layout's root parameters are not applied; the view
		// is kept for initView.
		mFindview = inflater.inflate(R.layout.fragment_find, null);
		return mFindview;
	}

	/**
	 * 判断是搜索还是请求网址
	 * 
	 */
	private void FindSearch(int position) {
		// position is the row index from the list view, so it must be within list's size.
		FindVo.Data  data=list.get(position);
		Log.d("arg2", data.getType());
		// The type string is parsed with Integer.valueOf, which throws NumberFormatException for a
		// non-numeric type and NullPointerException when the type is null.
		switch (Integer.valueOf(data.getType())) {
		case 1:
			SharedPreferences pres = getActivity().getSharedPreferences("login",
					Context.MODE_PRIVATE);
			// The value 2 stored under "login" is the only one that counts as logged in; anything
			// else, including the default 0, shows the login toast.
			int a = pres.getInt("login", 0);
			if (a == 2) {
				Intent intent = new Intent(getActivity(), LookAty.class);
				startActivity(intent);
			} else {
				Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT).show();
			}
		
			break;

		case 2:
			// 附近的一方

			LatLng mlatlng = LezuApplication.getInstance().getLatlng();
			// Reads the location kept by the application; if no location has been stored yet,
			// getLatlng may return null and this line would fail.
			double latitude = mlatlng.latitude;
			double longitude = mlatlng.longitude;
			Intent intent2 = new Intent(getActivity(), MyAty.class);
			Bundle bundled2 = new Bundle();
			bundled2.putInt("int", 2);
			bundled2.putString("lat", String.valueOf(latitude));
			bundled2.putString("lng", String.valueOf(longitude));
			// Coordinates travel as strings under the extra key "bundle2", with type 2.
			intent2.putExtra("bundle2", bundled2);
			startActivity(intent2);

			break;

		case 3:
			/**
			 * 普通搜索
			 * 
			 */
			Intent intent3 = new Intent(getActivity(), MyAty.class);
			Bundle bundled3 = new Bundle();
			bundled3.putInt("int", Integer.valueOf(data.getType()));
			bundled3.putString("data", data.getSerch());
			// Passes the county and district ids along with the search text under "bundle4".
			bundled3.putString("county", data.getCounty_id());
			bundled3.putString("district", data.getDistrict_id());
			intent3.putExtra("bundle4", bundled3);
			startActivity(intent3);
			break;

		case 4:
			// 跳转到网页搜索
			Log.d("jia**", "4");
			
			Log.d("intent", "aaa");
			Intent intent5 = new Intent(getActivity(), HttpActivity.class);
			startActivity(intent5);

			break;

		case 6:
			Log.d("jia**", "6");
			SharedPreferences pres2 = getActivity().getSharedPreferences(
					"login", Context.MODE_PRIVATE);
			int b = pres2.getInt("login", 0);
			if (b == 2) {

				// The host activity is cast to ClientAty, so this case only works when the
				// fragment is attached to that activity; the code is set to 22 before onSwitch(2)
				// is called.
				LezuApplication.getInstance().setCode(22);
				((ClientAty) getActivity()).onSwitch(2);

			} else {
				Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT).show();

			}
			break;

		case 7:
			// 模糊查询
			Log.d("jia**", "7");
			Intent intent7 = new Intent(getActivity(), MyAty.class);
			Bundle bundled7 = new Bundle();
			bundled7.putInt("int", Integer.valueOf(data.getType()));
			bundled7.putString("data", data.getSerch());
			intent7.putExtra("bundle", bundled7);
			startActivity(intent7);

			break;

		// Type 8 does nothing on tap, and so do 5 and any other unlisted type.
		case 8:
			Log.d("jia**", "8");
			
			break;

		default:
			break;
		}

	}

	/**
	 * @invoked 从网络获取列表数据
	 */
	class TestHandler extends HandlerHelp {
		private FindVo vo;

		public TestHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			//去空指针
			if(getActivity()!=null){
				// vo is the response stored by doTask.
				list = vo.getData();
				SharedPreferences pres3 = getActivity().getSharedPreferences("findfragment", Context.MODE_PRIVATE);
				int c = pres3.getInt("findfragment", 0);
				// The flag is set to 2 at the end of each successful load, so the first load keeps
				// type "8" entries and every later load removes them.
				if (c == 2) {
					for (int i = 0; i < list.size(); i++) {
						
						FindVo.Data data2=list.get(i);
						if (data2.getType().equals("8")) {
							// Removing while counting up shifts the next item into index i, which
							// the i-- below rechecks; for example, in [8, 8, 3], index 0 is
							// checked twice and both 8s are removed.
							list.remove(i);
							// the next item has shifted into index i
							i--;
						}
					}
				}
				// Caches the filtered list so the next initView binds it without a network call.
				LezuApplication.getInstance().setFindlist(list);
				FindItemAdapter adapter = new FindItemAdapter(list, getActivity());
				DisplayMetrics dm = new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
				int screenWidth = dm.widthPixels;
				double b2=new BigDecimal(11).setScale(15, 4).doubleValue();
				int screenheight = (int) (screenWidth * b2);
				adapter.setScreenheight(screenheight);
				adapter.setScreenWidth(screenWidth);
				Log.i("jia*****", screenWidth+""+screenheight +">>>>>>."+screenheight+"+++"+b2);
				mlv.setAdapter(adapter);
				mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						FindSearch(arg2);
					}
				});
				SharedPreferences preferences = getActivity().getSharedPreferences("findfragment", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = preferences.edit();
				edit.putInt("findfragment", 2);
				// commit() writes the flag synchronously, so it is already set before the next
				// fetch reads it.
				edit.commit();
			}


		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Runs the request with the default parameters from JsonTool and keeps the parsed
			// FindVo for updateUI.
			vo = (FindVo) BaseService.postData(getActivity(),
					"http://api.findapp.example/app/IndexContent", FindVo.class,
					new JsonTool(getActivity()).getParams(null, false, null));

			Log.d("lezu", vo.toString());

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}

	}

	/**
	 * 记录模糊搜索的量
	 * 
	 */
	class LogHandler extends HandlerHelp {
		private String search;

		/**
		 * The type argument is not stored; only the search text is kept, for the intent built in
		 * updateUI.
		 */
		public LogHandler(Context context, String type, String search) {
			super(context);
			this.search = search;
		}

		@Override
		public void updateUI() {
			Intent intent = new Intent(getActivity(), MyAty.class);
			Bundle bundledd = new Bundle();
			bundledd.putInt("int", 7);
			bundledd.putString("data", search);
			intent.putExtra("bundle", bundledd);
			startActivity(intent);

		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Failures of the logging request are printed and swallowed, so updateUI still opens
			// the type 7 search for the stored text.
			try {
				BaseService.postData(getActivity(),
						"http://api.findapp.example/app/IndexContentLog", FindVo.class,
						new JsonTool(getActivity()).getParams(null,
								false, null));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}

	}

}
