/*
 * Android screen that lists the user's rental subscription rules, adds a rule for a searched
 * community and bedroom count, and deletes rules. setContent reads the user id from the stored
 * login, then setModel binds views, listeners and starts the list request. Typing in the community
 * field runs ReStartCommunity, whose result popup sets community_id and item_name and then opens
 * the bedroom picker. The add button and each row's delete button send requests through the shared
 * parameter map, and success reloads the list via ReStartList. One PopupWindow instance is reused
 * for both the community results and the bedroom picker.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.PopupwindowAdapter;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.home.util.UICommonUtil;
import com.elrenor.home.vo.AddHouseRefVo;
import com.elrenor.home.vo.GetHouseAddressVo;
import com.elrenor.home.vo.LoginVo;
import com.elrenor.home.vo.RssRuleAddVo;
import com.elrenor.home.vo.SubsecriptionVo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 订阅房源
 * 
 */
public class SubscriptionHouseLIst extends BaseNewActivity implements
		View.OnClickListener {
	
	
	private String userId;
	private View mSubscriptionView;

	private EditText ju;
	private EditText xiaoqu;
	private ListView mList_View;
	private Button btn_add;
	private Button btn_add_house;
	private TextView text_check_list;
	
	private SubscriptionAdapter mAdapter; // 订阅数据适配器
	private List<SubsecriptionVo.RssRuleList> mSubsecriptionList;
	/**
	 * Request parameters shared by every request; entries stay between calls, so a delete also
	 * carries whatever a previous search or add left, and "type" is overwritten by each of them.
	 */
	private ConcurrentMap<String, Object> map = new ConcurrentHashMap<String, Object>();
	private RssRuleAddVo.RssRuleDel del;
	/**
	 * Created once and only has its content, size and background replaced, so dismiss can be
	 * called before anything was ever shown.
	 */
	private PopupWindow mPopupWindow = new PopupWindow();
	private PopupwindowAdapter adapter;
	/**
	 * Last trimmed community text that was searched, or the name picked from the results;
	 * afterTextChanged compares against it to skip repeat searches.
	 */
	private String mXiaoqu; // 小区输入的字符串
	/**
	 * Stays empty until a community is picked from the search popup, and the add button refuses to
	 * send without it.
	 */
	private String community_id;
	private List<GetHouseAddressVo.Community> mCommunityData; // 小区数据
	private AddHouseRefVo.TypeData mTypeData;
	private String item_name;
	/**
	 * "1" to "4" from the bedroom picker, or null if none was picked.
	 */
	private String bedrooms;
	private RssRuleAddVo.RssRuleAdd add;
	private LoadingTool loadingTool;
	
	@Override
	protected void onStart() {
		super.onStart();
		// Registers with the application's activity list; onDestroy removes it again.
		LezuApplication.getInstance().addActivity(this);
	}

	@Override
	public void setupView() {

	}
	
	@Override
	public void setContent() {
		mSubscriptionView = LayoutInflater.from(context).inflate(
				R.layout.subscription_house_list, null);
		LoginVo loginVo = SqliteData.getinserten(context).getLoginData();
		// Assumes a stored login exists, since every step of the chain is dereferenced.
		this.userId = loginVo.getData().getUserInfo().getDetail().getUser_id();
	
		setContentView(mSubscriptionView);
		loadingTool = LoadingTool.getinstences();
		mSubscriptionView.setOnClickListener(this);
	}

	@Override
	public void setModel() {
		// Views must be bound first because initListener and the request callbacks use btn_add,
		// mList_View and the edit fields.
		iniView();
		initListener();
		initData();
	}

	private void initData() {
		// The loading indicator is removed in ReStartList.updateUI.
		loadingTool.getLoading(this);
		new ReStartList(context).execute();
	}

	private void initListener() {
		btn_add.setOnClickListener(this);
		house_list_image_fan.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
		LezuApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	private RelativeLayout house_list_image_fan;

	private void iniView() {

		xiaoqu = (EditText) mSubscriptionView.findViewById(R.id.edit_text_xiaoqu);
		ju = (EditText) mSubscriptionView.findViewById(R.id.edit_text_ju);
		btn_add = (Button) mSubscriptionView.findViewById(R.id.btn_add);
		mList_View = (ListView) mSubscriptionView.findViewById(R.id.list_subscription_house);
		house_list_image_fan = (RelativeLayout)mSubscriptionView.findViewById(R.id.house_list_image_fan);
		text_check_list = (TextView)mSubscriptionView.findViewById(R.id.text_check_list);
		ju.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initPopupwindow();
			}
		});

		// 输入框监听
		xiaoqu.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Blank or whitespace-only text and text equal to the last search are ignored; for
				// example, typing "abc " after "abc" trims to the same value and sends nothing.
				String tmp = xiaoqu.getText().toString();
				if (tmp == null || tmp.length() < 1)
					return;
				if (tmp == null || tmp.trim().length() < 1)
					return;
				tmp = tmp.trim();
				if (tmp.equals(mXiaoqu)) {
					return; 
				}
				mXiaoqu = tmp;
				// Both the typed object and the map carry type "community" with the text, since
				// ReStartCommunity passes both to JsonTool.
				mTypeData = new AddHouseRefVo.TypeData("community",
						mXiaoqu);
				map.put("type", "community");
				map.put("type_info", mXiaoqu);
				ReStartCommunity searchThread = new ReStartCommunity(context);
				searchThread.execute();
			}
		});

	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void onClick(View v) {
		// Bedroom picks set the label and value; every case except the early return in btn_add
		// also reaches the dismiss at the end of the method.
		switch (v.getId()) {
		case R.id.text_house_1:
			ju.setText("一 居");
			bedrooms = "1";
			mPopupWindow.dismiss(); 
			
			break;
		case R.id.text_house_2:
			ju.setText("两 居"); 
			bedrooms = "2"; 
			mPopupWindow.dismiss();  
			break;

		case R.id.text_house_3:
			ju.setText("三 居");
			bedrooms = "3"; 
			mPopupWindow.dismiss();  
			break;
		case R.id.text_house_4:
			ju.setText("四 居");
			bedrooms = "4"; 
			mPopupWindow.dismiss();  
			break;
		case R.id.house_list_image_fan:
			finish();
			break;
		case R.id.btn_add: 
				// Without a picked community there is nothing to subscribe to, so only a toast is
				// shown and no request is made.
				if (TextUtils.isEmpty(community_id)) {   
					Toast.makeText(getApplicationContext(), "该房源暂时不能添加订阅，请选择其他房源", Toast.LENGTH_LONG).show();
					return;
				}
				add = new RssRuleAddVo.RssRuleAdd(userId, "1", community_id, item_name, bedrooms);
				
				
                map.put("user_id", userId);  
                // Replaces the "community" type left by a search with "1" for the add request.
                map.put("type", "1");
				map.put("item_id",community_id);
				map.put("item_name",item_name);
				// ConcurrentHashMap rejects null values, so a missing bedroom count is removed
				// instead of put, which also clears a value from an earlier add.
				if (bedrooms != null) {
					map.put("bedrooms",bedrooms);
				} else {
					map.remove("bedrooms");
				}
				Log.i("jia***",userId+"  1---"+community_id+"   "+item_name+"   "+bedrooms);
				loadingTool.getLoading(this);
				new ReStartAdd(context).execute();
				
			 
			
			break; 
		default:
			break;
		}
		// Closes the bedroom picker or any other popup after each handled click.
		mPopupWindow.dismiss(); 
	}

	private void initPopupwindow() { 
		// Dismisses whatever the shared popup currently shows, such as the community list, before
		// replacing its content.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}  
		View view = LayoutInflater.from(context).inflate(R.layout.house_popupwindow, null);
		mPopupWindow.setContentView(view);
		// Matches the bedroom field's width; it is 0 before the field has been laid out.
		mPopupWindow.setWidth(ju.getWidth());
		mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 一居
		TextView house_1 = (TextView) view.findViewById(R.id.text_house_1);
		TextView house_2 = (TextView) view.findViewById(R.id.text_house_2);
		TextView house_3 = (TextView) view.findViewById(R.id.text_house_3);
		TextView house_4 = (TextView) view.findViewById(R.id.text_house_4);
		house_1.setOnClickListener(this); 
		house_2.setOnClickListener(this);
		house_3.setOnClickListener(this); 
		house_4.setOnClickListener(this); 
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		mPopupWindow.setBackgroundDrawable(dw);
		// The four options route back to this activity's onClick through the listeners set above.
		mPopupWindow.showAsDropDown(ju, 0, 0);
	}
	/**
	 * Fetches the user's subscription rules; no extra parameters are passed beyond what JsonTool
	 * adds.
	 */
	class ReStartList extends HandlerHelp {
		private SubsecriptionVo mSubsecription;

		public ReStartList(Context context2) {
			super(context2);
		}

		@Override
		public void updateUI() {
			// Removed before the null check so the indicator does not stay up when the request
			// produced nothing.
			loadingTool.deleteLoading(SubscriptionHouseLIst.this);
			if (mSubsecription == null) {
				return;
			}
			// "00" is treated as success; any other code shows the server's message text. Both
			// branches of the adapter check build a new adapter, so each load replaces the list.
			if (mSubsecription.getCode().equals("00")) {
				List<SubsecriptionVo.RssRuleList> data = mSubsecription.getData();
				if (mAdapter == null) {
					mAdapter = new SubscriptionAdapter(data, SubscriptionHouseLIst.this.context); 
					mList_View.setAdapter(mAdapter);
				} else {
					mAdapter = new SubscriptionAdapter(data, SubscriptionHouseLIst.this.context); 
					mList_View.setAdapter(mAdapter);
				}

			} else {
				// Duration 0 is Toast.LENGTH_SHORT.
				Toast.makeText(SubscriptionHouseLIst.this.context, mSubsecription.getErro(), 0).show();
			}

		}

		@Override
		public void doTask(android.os.Message msg) throws Exception { 
			mSubsecription = (SubsecriptionVo) BaseService.postData(SubscriptionHouseLIst.this.context,
					"https://api.rental.example/app/RssRuleList", SubsecriptionVo.class,
					new JsonTool(SubscriptionHouseLIst.this.context).getParams(null,true,null));

		}

		@Override
		public void doTaskAsNoNetWork(android.os.Message msg) throws Exception {

		}

	}

	/**
	 * Deletes the rule whose id the row's delete button put into del and the map.
	 */
	class ReStartDelete extends HandlerHelp {
		private RssRuleAddVo mRssRuleAdd;

		public ReStartDelete(Context context2) {
			super(context2);
		}

		@Override
		public void updateUI() {
			loadingTool.deleteLoading(SubscriptionHouseLIst.this);
			if (mRssRuleAdd == null) {
				return;
			}
			if (mRssRuleAdd.getCode().equals("00")) { 
				// Duration 1 is Toast.LENGTH_LONG.
				Toast.makeText(SubscriptionHouseLIst.this.context, mRssRuleAdd.getErro(), 1).show(); 
				// Reloads the list so the deleted rule disappears.
				new ReStartList(SubscriptionHouseLIst.this.context).execute();	
			} else { 
				Toast.makeText(SubscriptionHouseLIst.this.context, mRssRuleAdd.getErro(), 1).show();
			}

		}

		@Override
		public void doTask(android.os.Message msg) throws Exception {
			mRssRuleAdd = (RssRuleAddVo) BaseService.postData(SubscriptionHouseLIst.this.context,
					"https://api.rental.example/app/RssRuleDel", RssRuleAddVo.class,
					new JsonTool(SubscriptionHouseLIst.this.context).getParams(del, true,map));
		}

		@Override
		public void doTaskAsNoNetWork(android.os.Message msg) throws Exception {}

	}
	/**
	 * Holds the list given at construction; ReStartList builds a new adapter for each load instead
	 * of updating this one.
	 */
	class SubscriptionAdapter extends BaseAdapter {

		private Context context;
		private List<SubsecriptionVo.RssRuleList> mSubsecriptionList;

		public SubscriptionAdapter(
				List<SubsecriptionVo.RssRuleList> mSubsecriptionList,
				Context context2) {
			this.mSubsecriptionList = mSubsecriptionList;
			this.context = context2;

		}

		@Override
		public int getCount() {
			// A null list shows zero rows.
			return mSubsecriptionList == null ? 0 : mSubsecriptionList.size();
		}

		@Override
		public Object getItem(int position) {
			return mSubsecriptionList == null ? null : mSubsecriptionList
					.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses row views through the ViewHolder tag; the delete listener is set again on each
		 * bind so it uses this row's position.
		 */
		@Override
		public View getView(final int position, View v, ViewGroup parent) {

			ViewHolder holder;
			if (v == null) {
				v = LayoutInflater.from(context).inflate(R.layout.subscrition,
						null);
				holder = new ViewHolder();
				holder.type = (TextView) v.findViewById(R.id.text_type);
				holder.house = (TextView) v.findViewById(R.id.text_house);
				holder.delete = (Button) v.findViewById(R.id.text_delete);

				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}
			// Shows the bedroom value followed by the character, e.g. "2" becomes "2居".
			holder.type.setText(mSubsecriptionList.get(position).getBedrooms()
					+ "居");
			holder.house.setText(mSubsecriptionList.get(position).getItem_name());
			holder.delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reads the rule id when the button is clicked and stores it in both del and
					// the map, which ReStartDelete sends together.
					String rule_id = mSubsecriptionList.get(position).getRule_id();
					del = new RssRuleAddVo.RssRuleDel(rule_id);
					map.put("rule_id", rule_id);
					loadingTool.getLoading(SubscriptionHouseLIst.this);
					new ReStartDelete(context).execute(); 
				}
			});
			return v;
		}

		class ViewHolder { 
			TextView type;
			TextView house;
			Button delete;
		}
	} 
	/**
	 * Adds a subscription from the add object and the map; on success it clears the inputs and
	 * reloads the list.
	 */
	class ReStartAdd extends HandlerHelp {
		private RssRuleAddVo mRessruleadd;

		public ReStartAdd(Context context2) {
			super(context2);
		}

		@Override
		public void updateUI() {
			loadingTool.deleteLoading(SubscriptionHouseLIst.this);
			if (mRessruleadd == null) {
				return;
			}
			if (mRessruleadd.getCode().equals("00")) { 
					Toast.makeText(SubscriptionHouseLIst.this.context, mRessruleadd.getErro(), 0).show();  
					 
				// Clearing the field triggers the text watcher, which returns on empty text, so no
				// search starts; community_id, item_name and bedrooms keep their values.
				xiaoqu.setText("");
				ju.setText("");
				//订阅成功刷新列表
				new ReStartList(SubscriptionHouseLIst.this.context).execute();
			} else {
				Toast.makeText(SubscriptionHouseLIst.this.context, mRessruleadd.getErro(), 0).show(); 
			} 

		}

		@Override
		public void doTask(android.os.Message msg) throws Exception {
			 
			mRessruleadd = (RssRuleAddVo) BaseService.postData(SubscriptionHouseLIst.this.context,
					"https://api.rental.example/app/RssRuleAdd", RssRuleAddVo.class,
					new JsonTool(SubscriptionHouseLIst.this.context).getParams(add, true, map));

		}

		@Override
		public void doTaskAsNoNetWork(android.os.Message msg) throws Exception {
			

		}

	}
	/**
	 * Searches communities matching the typed text and shows the matches in the shared popup under
	 * the community field.
	 */
	class ReStartCommunity extends HandlerHelp { 
		private GetHouseAddressVo mRessruleadd;
		private boolean isFinish = false;

		public ReStartCommunity(Context context2) {
			super(context2);
		}

		@Override
		public void updateUI() {

			// Closes any open popup before rebuilding it or returning on a missing result.
			if (mPopupWindow != null) {
				mPopupWindow.dismiss();
			}
			if (mRessruleadd == null) {
				return;
			}
			// "00" builds the result list; "01", "02" and "99" show the server's message, and any
			// other code shows nothing.
			if (mRessruleadd.getCode().equals("00")) {
				mCommunityData = mRessruleadd.getData();
				View view = LayoutInflater.from(SubscriptionHouseLIst.this.context).inflate(R.layout.popupwindow_house_list, null);
				mPopupWindow.setContentView(view);
				mPopupWindow.setWidth(xiaoqu.getWidth());
				mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
				ListView listview = (ListView) view.findViewById(R.id.popupwindow_house_listview);

				// The cast requires the list's parent in popupwindow_house_list to be a
				// RelativeLayout.
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) listview.getLayoutParams();

				// 超过4项时限制列表高度
				if (mCommunityData != null && mCommunityData.size() > 4) {
					int heightpx = UICommonUtil.dip2px(SubscriptionHouseLIst.this.context, 46 * 5);
					lp.height = heightpx;
					mPopupWindow.setHeight(heightpx);
				} else {
					int heightpx = UICommonUtil.dip2px(SubscriptionHouseLIst.this.context,(mCommunityData==null?0:mCommunityData.size()) * 50);
					lp.height = heightpx;
					mPopupWindow.setHeight(heightpx);
				}

				listview.setLayoutParams(lp);

				ColorDrawable dw = new ColorDrawable(0xb0000000);
				mPopupWindow.setBackgroundDrawable(dw);
				adapter = new PopupwindowAdapter(mCommunityData, SubscriptionHouseLIst.this.context);
				listview.setAdapter(adapter);
				listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// mXiaoqu is set before setText so the watcher sees equal text and does
						// not start another search for the picked name.
						mXiaoqu = mCommunityData.get(position).getCommunity_name()
								.trim();
						xiaoqu.setText(mCommunityData.get(position).getCommunity_name());
						item_name = mCommunityData.get(position).getCommunity_name();
						community_id = mCommunityData.get(position).getCommunity_id();
						mPopupWindow.dismiss();

						// After a pick, the bedroom picker is opened right away in the same popup.
						mCommunityData = null;


						initPopupwindow();

					}
				});
				mPopupWindow.showAsDropDown(xiaoqu, 0, 0);
			} else if (mRessruleadd.getCode().equals("01")) { 
				Toast.makeText(SubscriptionHouseLIst.this.context, mRessruleadd.getErro(), 0).show(); 
			} else if (mRessruleadd.getCode().equals("02")) {
				Toast.makeText(SubscriptionHouseLIst.this.context, mRessruleadd.getErro(), 0).show(); 
			} else if (mRessruleadd.getCode().equals("99")) { 
				Toast.makeText(SubscriptionHouseLIst.this.context, mRessruleadd.getErro(), 0).show(); 
			}


		}

		@Override
		public void doTask(android.os.Message msg) throws Exception {
			req();
		}

		/**
		 * Exceptions are caught here, so mRessruleadd stays null and updateUI only dismisses the
		 * popup.
		 */
		private void req() {
			try {
				isFinish = true;
					mRessruleadd = (GetHouseAddressVo) BaseService.postData(SubscriptionHouseLIst.this.context,
							"https://api.rental.example/app/GetHouseAddress", GetHouseAddressVo.class,
							new JsonTool(SubscriptionHouseLIst.this.context).getParams(mTypeData, true, map));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void doTaskAsNoNetWork(android.os.Message msg) throws Exception {

		}
	}
}
