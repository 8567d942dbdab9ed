/*
 * Publishes a house listing through a web page inside a WebView, plus native lookup and form code
 * for the same listing. setContent reads the session values: a channel id from LezuApplication, a
 * token from SharedPreferences, and the user id and nickname from SqliteData. setModel then calls
 * initView, which puts those values into the query string of the web page it loads, and closes the
 * screen when the page raises an alert carrying the success text. On the native side, typed
 * community text starts ReStartCommunity, and each pick in its popup chains to ReStartBuilding,
 * then ReStartUnit, then the room popup, storing the chosen ids in fields. The checkbox handler
 * records equipment and free-time choices in string fields, which initEditData joins into
 * comma-separated strings for an AddHouse object before it starts ReStartDate.
 */
package com.elrenor.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.PopBuildingAdapter;
import com.elrenor.home.adapter.PopwindowAdapter;
import com.elrenor.home.adapter.PopupwindowAdapter;
import com.elrenor.home.adapter.UnitAdapter;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.vo.AddHouseRefVo;
import com.elrenor.home.vo.BuildingDataVo;
import com.elrenor.home.vo.GetHouseAddressVo;
import com.elrenor.home.vo.NullDataVo;
import com.elrenor.home.vo.UnitDataVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * H5发布房源
 */
public class PublishHouseAty extends BaseNewActivity implements View.OnClickListener, TextWatcher,
		CompoundButton.OnCheckedChangeListener {
	private Button mImg_return,btn_release_house;
	/**
	 * Filled one after another by the popups: community, then building, then unit, then room; the
	 * typed area and rent are read as-is when the form is submitted.
	 */
	private EditText house_edit_community, house_edit_building, house_edit_unit, house_edit_room, house_edit_area,
			publish_edit_rent;
	private PopupwindowAdapter adapter;
	private WebView mWebView;
	private RelativeLayout mLayout;
	/**
	 * Results of the latest community lookup; cleared to null once the user picks an entry.
	 */
	private List<GetHouseAddressVo.Community> mCommunityData;
	private String community;
	private RelativeLayout detil_view_return;
	/**
	 * Location ids and names copied from the chosen community and building entries, then passed
	 * unchanged into the AddHouse constructor.
	 */
	private String city_id, county_id, district_id, community_id, community_name,
			building_id, building_no;
	// 选中设备的判断
	private CheckBox image_dianshi,// 电视
			image_xiyiji,// 洗衣机
			image_bingxiang,// 冰箱
			image_yigui,// 衣柜
			image_kongtiao,// 空调
			image_shuzhuo,// 书桌
			image_reshuiqi,// 热水器
			image_shafa,// 沙发
			image_chuang,// 床
			image_nuanqi,// 暖气

	// 空闲时间的判断
	text_day_70, text_day_71, text_day_72, text_day_73, text_day_10, text_day_11, text_day_12, text_day_13,
			text_day_20, text_day_21, text_day_22, text_day_23, text_day_30, text_day_31, text_day_32, text_day_33,
			text_day_40, text_day_41, text_day_42, text_day_43, text_day_50, text_day_51, text_day_52, text_day_53,
			text_day_60, text_day_61, text_day_62, text_day_63;

	/**
	 * str1 to str10 hold one equipment label each, and day_xy holds the code "xy" for a free-time
	 * box; each is null until its box is first toggled and "" after it is unchecked.
	 */
	private String str1, str2, str3, str4, str5, str6, str7, str8, str9, str10,
			// 空闲时间的判断
			day_70, day_71, day_72, day_73, day_10, day_11, day_12, day_13, day_20, day_21, day_22, day_23, day_30,
			day_31, day_32, day_33, day_40, day_41, day_42, day_43, day_50, day_51, day_52, day_53, day_60, day_61,
			day_62, day_63,
			clientType,
			currentTime,
			uuid, version, userId, accesstoken;
	/**
	 * Request type plus key for the next lookup ("community", "building" or "unit"), replaced just
	 * before each lookup is started.
	 */
	private AddHouseRefVo.TypeData mTypeData;
	private List<BuildingDataVo.BuildingData> mBulidingdataList;
	private PopBuildingAdapter buildingAdapter;
	private AddHouseRefVo.AddHouse addHouse;
	private ListView listview;
	private List<String> unitList;
	/**
	 * Created up front so the community lookup can fill it with setContentView; the building and
	 * unit lookups and the room popup replace it with new instances, so this field always refers
	 * to the most recent popup.
	 */
	private PopupWindow mPopupWindow = new PopupWindow();
	private PopwindowAdapter mRoomNoadapter;
	private View mHomeview;
	/**
	 * Unit entries from the unit lookup; each entry carries a unit name and the array of room
	 * numbers in that unit.
	 */
	private List<UnitDataVo.RoomNo> mRommNoDataList;
	private UnitAdapter mUnitadapter;
	/**
	 * device and face_time are rebuilt from the checkbox fields on every submit.
	 */
	private String device , face_time , nickname, house_id;
	private Map<String, Object> map = new HashMap<String, Object>();
	int i = 1;
	@Override
	public void setupView() {

	}

	/**
	 * Loads the session values that initView puts into the page URL; a missing stored token yields
	 * the empty string.
	 */
	@Override
	public void setContent() {

		mHomeview = LayoutInflater.from(this).inflate(R.layout.activity_client_detil, null);
		setContentView(mHomeview);
		uuid = LezuApplication.getInstance().getChannelid();
		version = "1.0";
		clientType = "3";
		currentTime = "";
		SharedPreferences sp1 = context.getSharedPreferences("accesstoken", Context.MODE_APPEND);
		accesstoken = sp1.getString("token", "");
		// Needs a stored login record; the chain of getters reads the user id, and the next line
		// reads the nickname from the same record.
		userId = SqliteData.getinserten(context).getLoginData().getData().getUserInfo().getDetail().getUser_id();
		nickname = SqliteData.getinserten(context).getLoginData().getData().getUserInfo().getDetail().getNickname();
		setContentView(mHomeview);
	}
	/**
	 * Registers with the application on every start, and onDestroy removes it.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		// Dismisses whichever popup the field currently holds so it does not stay attached to the
		// window of a destroyed activity.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
		LezuApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void setModel() {
		initView();

	}

	/**
	 * Sets up the return bar, the back-key handling and the WebView settings, then loads the
	 * publishing page with the session parameters and watches its alerts.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		
		mWebView = (WebView) mHomeview.findViewById(R.id.web_view_new);
		
		detil_view_return = (RelativeLayout) mHomeview
				.findViewById(R.id.detil_view_return);
		detil_view_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mWebView.setWebChromeClient(new WebChromeClient() {  
            public void onProgressChanged(WebView view, int newProgress) {  
                PublishHouseAty.this.setTitle("Loading...");  
                PublishHouseAty.this.setProgress(newProgress);  
                if (newProgress >= 80) {  
                    PublishHouseAty.this.setTitle("JsAndroid Test");  
                }  
            }  
        });  
		mWebView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {  
                // Back moves through the page history first; returning false once no history is
                // left lets the activity handle the key as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {  
                    mWebView.goBack();   //goBack()表示返回webView的上一页面  
                    return true;  
                }  
                return false;  
            }  
        });  
		
		//调用webView 上加载网页，以及对网页的设置  
        mWebView.requestFocus();  
  
        mWebView.getSettings();  
  
        // Scripts and DOM storage are on so the page can run; the app cache gets 1024*1024*8 =
        // 8,388,608 bytes under the app's cache directory.
        mWebView.getSettings().setJavaScriptEnabled(true); 
        mWebView.getSettings().setDomStorageEnabled(true);  
        mWebView.getSettings().setAppCacheMaxSize(1024*1024*8);  
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();  
        mWebView.getSettings().setAppCachePath(appCachePath);  
        mWebView.getSettings().setAllowFileAccess(true);  
        mWebView.getSettings().setAppCacheEnabled(true);  
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);  

        String URL ="http://api.house-app.example/app_h5/house_detail/publish_house.html?";
        // Parameters are joined in fixed order with openSource last; currentTime is sent as an
        // empty value.
        URL+="uuid="+uuid+"&version="+version+"&clientType="+clientType+"&currentTime="+""+"&userId="+userId+"&accesstoken="+accesstoken+"&openSource="+"nativeApp";
        
        mWebView.loadUrl(URL);  
        // 日志中不输出accesstoken
        Log.d("--------------------", URL.substring(0, URL.indexOf("&accesstoken=")));
        // Alerts raised by the page arrive here instead of as dialogs.
        mWebView.setWebChromeClient(new WebChromeClient() {  
            @Override  
            public boolean onJsAlert(WebView view, String url, String message,  
                    final JsResult result) {  
                // Only an exact match of the success text closes the screen; any other message is
                // just shown as a toast.
                if (message.equals("录入房源成功")) {
                	finish();
				}
                Toast.makeText(PublishHouseAty.this, message, Toast.LENGTH_SHORT).show();  
                // confirm() lets the page's alert call return, and returning true stops the
                // WebView from showing its own dialog.
                result.confirm();  
                return true;  
            }  
        });  
		

	}

	/**
	 * Attaches this activity as listener to the return and release buttons, the community field,
	 * the ten equipment boxes and the 28 free-time boxes.
	 */
	private void initListener() {
		mImg_return.setOnClickListener(this);
		
		house_edit_community.addTextChangedListener(this);
		image_dianshi.setOnCheckedChangeListener(this);
		image_xiyiji.setOnCheckedChangeListener(this);
		image_yigui.setOnCheckedChangeListener(this);
		image_bingxiang.setOnCheckedChangeListener(this);
		image_dianshi.setOnCheckedChangeListener(this);
		image_kongtiao.setOnCheckedChangeListener(this);
		image_shuzhuo.setOnCheckedChangeListener(this);
		image_reshuiqi.setOnCheckedChangeListener(this);
		image_shafa.setOnCheckedChangeListener(this);
		image_chuang.setOnCheckedChangeListener(this);
		image_nuanqi.setOnCheckedChangeListener(this);

		// 初始化空闲时间的判断

		text_day_70.setOnCheckedChangeListener(this);
		text_day_71.setOnCheckedChangeListener(this);
		text_day_72.setOnCheckedChangeListener(this);
		text_day_73.setOnCheckedChangeListener(this);
		text_day_10.setOnCheckedChangeListener(this);
		text_day_11.setOnCheckedChangeListener(this);
		text_day_12.setOnCheckedChangeListener(this);
		text_day_13.setOnCheckedChangeListener(this);
		text_day_20.setOnCheckedChangeListener(this);
		text_day_21.setOnCheckedChangeListener(this);
		text_day_22.setOnCheckedChangeListener(this);
		text_day_23.setOnCheckedChangeListener(this);
		text_day_30.setOnCheckedChangeListener(this);
		text_day_31.setOnCheckedChangeListener(this);
		text_day_32.setOnCheckedChangeListener(this);
		text_day_33.setOnCheckedChangeListener(this);
		text_day_40.setOnCheckedChangeListener(this);
		text_day_41.setOnCheckedChangeListener(this);
		text_day_42.setOnCheckedChangeListener(this);
		text_day_43.setOnCheckedChangeListener(this);
		text_day_50.setOnCheckedChangeListener(this);
		text_day_51.setOnCheckedChangeListener(this);
		text_day_52.setOnCheckedChangeListener(this);
		text_day_53.setOnCheckedChangeListener(this);
		text_day_60.setOnCheckedChangeListener(this);
		text_day_61.setOnCheckedChangeListener(this);
		text_day_62.setOnCheckedChangeListener(this);
		text_day_63.setOnCheckedChangeListener(this);
		btn_release_house.setOnClickListener(this);
	}

	/**
	 * Routes clicks by view id: the return button closes the screen, and the release button builds
	 * and submits the form.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.image_return:
			finish();
			break;

		case R.id.btn_release_house:

			initEditData();
			break;

		default:
			break;
		}

	}

	@Override
	public boolean getIntentValue() {

		return true;
	}

	/**
	 * Gate for afterTextChanged, which toggles it between 1 and 2.
	 */
	int as = 1;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Runs after every edit of the community field, including the setText done when a community is
	 * picked.
	 */
	@Override
	public void afterTextChanged(Editable s) {

		community = house_edit_community.getText().toString();

		// A lookup starts only when the text is non-empty and the gate is 1; the gate then becomes
		// 2, so the next change takes the else branch and resets it to 1. Typing "a", "ab", "abc"
		// starts lookups for "a" and "abc" only, and clearing the field resets the gate.
		if (!TextUtils.isEmpty(community) && as == 1) { 
			as++;
			mTypeData = new AddHouseRefVo.TypeData("community", community);
			new ReStartCommunity(context).execute();

		} else {
			as = 1;

		}
	}

	/**
	 * position indexes mRommNoDataList, the same index the user picked in the unit popup.
	 */
	private void initRoomNo(int position) {
		// Maps each unit name to its own list of room numbers; if two entries share a unit name,
		// the later entry's rooms win.
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (int i = 0; i < mRommNoDataList.size(); i++) {
			String[] room_no = mRommNoDataList.get(i).getRoom_no();
			String aa = mRommNoDataList.get(i).getUnit();
			unitList = new ArrayList<String>();
			for (int j = 0; j < room_no.length; j++) {
				unitList.add(room_no[j]);
			}
			map.put(aa, unitList);
		}
		// 显示所选单元的房号
		unitList = map.get(mRommNoDataList.get(position).getUnit());
		View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_house_list, null);
		// The popup is as wide as the room field and opens just below it.
		mPopupWindow = new PopupWindow(view, house_edit_room.getWidth(), LayoutParams.WRAP_CONTENT);
		listview = (ListView) view.findViewById(R.id.popupwindow_house_listview);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		mPopupWindow.setBackgroundDrawable(dw);
		mRoomNoadapter = new PopwindowAdapter(unitList, context);
		listview.setAdapter(mRoomNoadapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// unitList here is the list chosen above, so position matches the popup row.
				house_edit_room.setText(unitList.get(position));
				house_edit_room.setFocusable(false);
				mPopupWindow.dismiss();

			}
		});
		mPopupWindow.showAsDropDown(house_edit_room, 0, 0);
	}

	/**
	 * Reads the four text fields, builds the equipment and free-time strings, wraps everything in
	 * a new AddHouse object, and starts ReStartDate.
	 */
	private void initEditData() {
		String unit = house_edit_unit.getText().toString();
		String room_no = house_edit_room.getText().toString();
		String rent = publish_edit_rent.getText().toString();
		String build_size = house_edit_area.getText().toString();
		
		// Always ten comma-separated slots in fixed order, whatever is checked; an unchecked box
		// gives an empty slot and a never-toggled one gives "null" through string concatenation,
		// so checking only the first box yields "电视,null,null,null,null,null,null,null,null,null".
		device = str1+","+str2+","+str3+","+str4+","+str5+","+str6+","+str7+","+str8+","+str9+","+str10;
		
		
		// 28 slots ordered by the first digit 1 to 7, then the second digit 0 to 3, so the 7x
		// codes come last even though their fields are declared first.
		face_time = day_10 + "," + day_11 + "," + day_12 + "," + day_13 + "," + day_20 + "," + day_21 + "," + day_22
		+ "," + day_23 + "," + day_30 + "," + day_31 + "," + day_32 + "," + day_33 + "," + day_40 + "," + day_41
		+ "," + day_42 + "," + day_43 + "," + day_50 + "," + day_51 + "," + day_52 + "," + day_53
		+ "," + day_60 + "," + day_61 + "," + day_62 + "," + day_63 + "," + day_70 + "," + day_71
		+ "," + day_72 + "," + day_73;
		
		
		
		// Arguments are positional and must follow the constructor's order; the literals and the
		// two nulls are passed exactly as shown.
		addHouse = new AddHouseRefVo.AddHouse(city_id, 
				county_id, 
				district_id, 
				community_id, 
				community_name, 
				building_id, 
				building_no, 
				unit,
				room_no, 
				build_size, 
				rent, 
				"12", 
				null, 
				null,
				device, 
				face_time,
				 "懒惰",
				 "3");
		 // addHouse is stored in a field before this task starts.
		 new  ReStartDate(context).execute();
	}

	/**
	 * Each box id sets its own field: checked stores the box's label or two-digit code, and
	 * unchecked stores "".
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Any other id, such as a button routed here by mistake, falls to default and changes
		// nothing.
		switch (buttonView.getId()) {
		case R.id.image_dianshi:

			if (isChecked) {
				str1 = "电视";
			} else {
				str1 = "";
			}

			break;
		case R.id.image_xiyiji:

			if (isChecked) {
				str2 = "洗衣机";
			} else {
				str2 = "";
			}
			break;

		case R.id.image_bingxiang:

			if (isChecked) {
				str3 = "冰箱";
			} else {
				str3 = "";
			}
			break;

		case R.id.image_yigui:

			if (isChecked) {
				str4 = "衣柜";
			} else {
				str4 = "";
			}
			break;

		case R.id.image_kongtiao:

			if (isChecked) {
				str5 = "空调";
			} else {
				str5 = "";
			}
			break;

		case R.id.image_shuzhuo:

			if (isChecked) {
				str6 = "书桌";
			} else {
				str6 = "";
			}
			break;

		case R.id.image_reshuiqi:

			if (isChecked) {
				str7 = "热水器";
			} else {
				str7 = "";
			}
			break;

		case R.id.image_shafa:

			if (isChecked) {
				str8 = "沙发";
			} else {
				str8 = "";
			}
			break;

		case R.id.image_chuang:

			if (isChecked) {
				str9 = "床";
			} else {
				str9 = "";
			}
			break;

		case R.id.image_nuanqi:

			if (isChecked) {
				str10 = "暖气";
			} else {
				str10 = "";
			}
			break;

		// 空闲时间的判断

		case R.id.text_day_70:

			// Free-time codes are the digits from the view id, so text_day_70 stores "70".
			if (isChecked) {
				day_70 = "70";
			} else {
				day_70 = "";
			}
			break;

		case R.id.text_day_10:

			if (isChecked) {
				day_10 = "10";
			} else {
				day_10 = "";
			}
			break;

		case R.id.text_day_20:

			if (isChecked) {
				day_20 = "20";
			} else {
				day_20 = "";
			}

			break;

		case R.id.text_day_30:

			if (isChecked) {
				day_30 = "30";
			} else {
				day_30 = "";
			}
			break;

		case R.id.text_day_40:

			if (isChecked) {
				day_40 = "40";
			} else {
				day_40 = "";
			}
			break;

		case R.id.text_day_50:

			if (isChecked) {
				day_50 = "50";
			} else {
				day_50 = "";
			}
			break;

		case R.id.text_day_60:

			if (isChecked) {
				day_60 = "60";
			} else {
				day_60 = "";
			}
			break;

		case R.id.text_day_71:

			if (isChecked) {
				day_71 = "71";
			} else {
				day_71 = "";
			}
			break;
		case R.id.text_day_11:

			if (isChecked) {
				day_11 = "11";
			} else {
				day_11 = "";
			}
			break;
		case R.id.text_day_21:

			if (isChecked) {
				day_21 = "21";
			} else {
				day_21 = "";
			}
			break;

		case R.id.text_day_31:

			if (isChecked) {
				day_31 = "31";
			} else {
				day_31 = "";
			}
			break;

		case R.id.text_day_41:

			if (isChecked) {
				day_41 = "41";
			} else {
				day_41 = "";
			}
			break;
		case R.id.text_day_51:

			if (isChecked) {
				day_51 = "51";
			} else {
				day_51 = "";
			}
			break;

		case R.id.text_day_61:

			if (isChecked) {
				day_61 = "61";
			} else {
				day_61 = "";
			}
			break;

		case R.id.text_day_72:

			if (isChecked) {
				day_72 = "72";
			} else {
				day_72 = "";
			}
			break;

		case R.id.text_day_12:

			if (isChecked) {
				day_12 = "12";
			} else {
				day_12 = "";
			}
			break;

		case R.id.text_day_22:

			if (isChecked) {
				day_22 = "22";
			} else {
				day_22 = "";
			}
			break;

		case R.id.text_day_32:

			if (isChecked) {
				day_32 = "32";
			} else {
				day_32 = "";
			}
			break;
		case R.id.text_day_42:

			if (isChecked) {
				day_42 = "42";
			} else {
				day_42 = "";
			}
			break;
		case R.id.text_day_52:

			if (isChecked) {
				day_52 = "52";
			} else {
				day_52 = "";
			}
			break;

		case R.id.text_day_62:

			if (isChecked) {
				day_62 = "62";
			} else {
				day_62 = "";
			}
			break;

		case R.id.text_day_73:

			if (isChecked) {
				day_73 = "73";
			} else {
				day_73 = "";
			}
			break;
		case R.id.text_day_13:

			if (isChecked) {
				day_13 = "13";
			} else {
				day_13 = "";
			}
			break;

		case R.id.text_day_23:

			if (isChecked) {
				day_23 = "23";
			} else {
				day_23 = "";
			}
			break;

		case R.id.text_day_33:

			if (isChecked) {
				day_33 = "33";
			} else {
				day_33 = "";
			}
			break;
		case R.id.text_day_43:

			if (isChecked) {
				day_43 = "43";
			} else {
				day_43 = "";
			}
			break;
		case R.id.text_day_53:

			if (isChecked) {
				day_53 = "53";
			} else {
				day_53 = "";
			}
			break;

		case R.id.text_day_63:

			if (isChecked) {
				day_63 = "63";
			} else {
				day_63 = "";
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Submit task started by initEditData; updateUI acts on the response held in mUnllData.
	 */
	class ReStartDate extends HandlerHelp {
		private NullDataVo mUnllData;

		public ReStartDate(Context context) {
			super(context);

		}

		@Override
		public void doTask(Message msg) throws Exception {
			
		}

		@Override
		public void updateUI() {
			// Only "00" closes the screen; "01" to "03" show the server text and keep the form
			// open; any other code does nothing.
			if (mUnllData.getCode().equals("00")) {
				Toast.makeText(PublishHouseAty.this.context, mUnllData.getErro(), Toast.LENGTH_SHORT).show();
				finish();
			} else if (mUnllData.getCode().equals("01")) {
				Toast.makeText(PublishHouseAty.this.context, mUnllData.getErro(), Toast.LENGTH_SHORT).show();
			} else if (mUnllData.getCode().equals("02")) {
				Toast.makeText(PublishHouseAty.this.context, mUnllData.getErro(), Toast.LENGTH_SHORT).show();
			} else if (mUnllData.getCode().equals("03")) {
				Toast.makeText(PublishHouseAty.this.context, mUnllData.getErro(), Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}

	}

	/**
	 * Unit lookup started after a building pick; on success it shows the unit popup, which leads
	 * on to the room popup.
	 */
	class ReStartUnit extends HandlerHelp {
		private UnitDataVo mUnitData;

		public ReStartUnit(Context context) {
			super(context);

		}

		@Override
		public void doTask(Message msg) throws Exception {
		}

		@Override
		public void updateUI() {
			// On "00" the unit list is stored and a new popup is built under the unit field; "01",
			// "02" and "99" only show the server text.
			if (mUnitData.getCode().equals("00")) {
				mRommNoDataList = mUnitData.getData();
				View view = LayoutInflater.from(PublishHouseAty.this.context).inflate(R.layout.popupwindow_house_list, null);
				mPopupWindow = new PopupWindow(view, house_edit_unit.getWidth(), LayoutParams.WRAP_CONTENT);
				listview = (ListView) view.findViewById(R.id.popupwindow_house_listview);
				ColorDrawable dw = new ColorDrawable(0xb0000000);
				mPopupWindow.setBackgroundDrawable(dw);
				mUnitadapter = new UnitAdapter(mRommNoDataList, PublishHouseAty.this.context);
				listview.setAdapter(mUnitadapter);
				listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// Disabling focus on the unit field after a pick keeps the keyboard from
						// reopening on it.
						house_edit_unit.setText(mRommNoDataList.get(position).getUnit());
						house_edit_unit.setFocusable(false);
						mPopupWindow.dismiss();
						// Runs after the dismiss, so the room popup replaces the unit popup in
						// mPopupWindow.
						initRoomNo(position);

					}
				});
				mPopupWindow.showAsDropDown(house_edit_unit, 0, 0);
			} else if (mUnitData.getCode().equals("01")) {
				Toast.makeText(PublishHouseAty.this.context, mUnitData.getErro(), Toast.LENGTH_SHORT).show();
			} else if (mUnitData.getCode().equals("02")) {
				Toast.makeText(PublishHouseAty.this.context, mUnitData.getErro(), Toast.LENGTH_SHORT).show();
			} else if (mUnitData.getCode().equals("99")) {
				Toast.makeText(PublishHouseAty.this.context, mUnitData.getErro(), Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			
		}

	}

	/**
	 * Building lookup started after a community pick; it shows the building popup and passes the
	 * chosen id on to ReStartUnit.
	 */
	class ReStartBuilding extends HandlerHelp {
		private BuildingDataVo mBulidingData;

		public ReStartBuilding(Context context) {
			super(context);

		}

		@Override
		public void doTask(Message msg) throws Exception {
		}

		@Override
		public void updateUI() {
			if (mBulidingData.getCode().equals("00")) {
				mBulidingdataList = mBulidingData.getData();
				View view = LayoutInflater.from(PublishHouseAty.this.context).inflate(R.layout.popupwindow_house_list, null);
				mPopupWindow = new PopupWindow(view, house_edit_building.getWidth(), LayoutParams.WRAP_CONTENT);
				listview = (ListView) view.findViewById(R.id.popupwindow_house_listview);
				ColorDrawable dw = new ColorDrawable(0xb0000000);
				mPopupWindow.setBackgroundDrawable(dw);
				buildingAdapter = new PopBuildingAdapter(mBulidingdataList, PublishHouseAty.this.context);
				listview.setAdapter(buildingAdapter);
				listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// The building name fills the field and building_no, and building_id is
						// kept for AddHouse.
						house_edit_building.setText(mBulidingdataList.get(position).getBuiding_name());
						building_no = mBulidingdataList.get(position).getBuiding_name();
						house_edit_building.setFocusable(false);
						building_id = mBulidingdataList.get(position).getBuiding_id();
						mPopupWindow.dismiss();
						// mTypeData must be set before execute, since it names the unit lookup and
						// its building key.
						mTypeData = new AddHouseRefVo.TypeData("unit", mBulidingdataList.get(position).getBuiding_id());
						new ReStartUnit(PublishHouseAty.this.context).execute();

					}
				});

				mPopupWindow.showAsDropDown(house_edit_building, 0, 0);

			} else if (mBulidingData.getCode().equals("01")) {
				Toast.makeText(PublishHouseAty.this.context, mBulidingData.getErro(), Toast.LENGTH_SHORT).show();
			} else if (mBulidingData.getCode().equals("02")) {
				Toast.makeText(PublishHouseAty.this.context, mBulidingData.getErro(), Toast.LENGTH_SHORT).show();
			} else if (mBulidingData.getCode().equals("99")) {
				Toast.makeText(PublishHouseAty.this.context, mBulidingData.getErro(), Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			
		}

	}

	/**
	 * Community lookup started from afterTextChanged; it fills the existing popup instead of
	 * creating a new one.
	 */
	class ReStartCommunity extends HandlerHelp {

		private GetHouseAddressVo mGetHouse;

		public ReStartCommunity(Context context) {
			super(context);

		}

		@Override
		public void doTask(Message msg) throws Exception {

		}

		@Override
		public void updateUI() {
			if (mGetHouse.getCode().equals("00")) {
				mCommunityData = mGetHouse.getData();
				Log.d("chao", ":------" + mCommunityData);
				View view = LayoutInflater.from(PublishHouseAty.this.context).inflate(R.layout.popupwindow_house_list, null);
				// Content, width and height are reset on each result, so repeated lookups reuse
				// one popup sized to the community field.
				mPopupWindow.setContentView(view);
				mPopupWindow.setWidth(house_edit_community.getWidth());
				mPopupWindow.setHeight(LayoutParams.WRAP_CONTENT);
				listview = (ListView) view.findViewById(R.id.popupwindow_house_listview);
				ColorDrawable dw = new ColorDrawable(0xb0000000);
				mPopupWindow.setBackgroundDrawable(dw);
				adapter = new PopupwindowAdapter(mCommunityData, PublishHouseAty.this.context);
				listview.setAdapter(adapter);
				listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// setText fires afterTextChanged again, which may start another community
						// lookup depending on the gate.
						house_edit_community.setText(mCommunityData.get(position).getCommunity_name());
						community_name = mCommunityData.get(position).getCommunity_name();

						city_id = mCommunityData.get(position).getCity_id();
						Log.d("jia**", "-----city_id" + city_id);
						county_id = mCommunityData.get(position).getCounty_id();

						district_id = mCommunityData.get(position).getDistrict_id();

						mPopupWindow.dismiss();
						// community_id must be read before mCommunityData is cleared two lines
						// below, or this call would hit a null list.
						community_id = mCommunityData.get(position).getCommunity_id();
						mTypeData = new AddHouseRefVo.TypeData("building", community_id);
						mCommunityData = null;
						// Starts the building lookup keyed by the chosen community id set in
						// mTypeData above.
						new ReStartBuilding(PublishHouseAty.this.context).execute();

					}
				});

				 mPopupWindow.showAsDropDown(house_edit_community, 0, 0);

			} else if (mGetHouse.getCode().equals("01")) {
				Toast.makeText(PublishHouseAty.this.context, mGetHouse.getErro(), Toast.LENGTH_SHORT).show();
			} else if (mGetHouse.getCode().equals("02")) {
				Toast.makeText(PublishHouseAty.this.context, mGetHouse.getErro(), Toast.LENGTH_SHORT).show();
			} else if (mGetHouse.getCode().equals("99")) {
				Toast.makeText(PublishHouseAty.this.context, mGetHouse.getErro(), Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			
		}

	}
}
