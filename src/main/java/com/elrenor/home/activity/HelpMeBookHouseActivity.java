/*
 * Lets the user book a house viewing with a 14-day date picker, a half-hour time picker, five
 * special-requirement toggles, a yes/no switch and a free-text note. setContent builds the screen
 * by calling initView, initData and initListener in that order. initData also starts
 * getUserExtend, whose callback fills the note and toggles from saved server data. Each toggle
 * keeps a one-character code from "1" to "5", and judge and separateOfComma join the chosen codes
 * into a comma list. On confirm, getCorrectTime turns the picked "MM-dd 周X" and "HH:mm" strings
 * into a full timestamp, and lookHouseRequest sends the booking.
 */
package com.elrenor.home.activity;

import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.home.tool.StringUtils;
import com.elrenor.home.view.PickerView;
import com.elrenor.network.model.BookIdData;
import com.elrenor.network.model.GetUserExtendData;
import com.elrenor.network.model.HouseDetailsData;
import com.elrenor.network.rpc.GetUserExtendRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;
import com.elrenor.network.rpc.UserBookHouseRPCManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 帮我预约看房页面
 */
public class HelpMeBookHouseActivity extends BaseNewActivity implements
		View.OnClickListener {
	private ImageView mBack, mCook, mKeepPet, mToilet, mLiveTwoPeople,
			mBalcony;
	private SimpleDraweeView mSlideSwitch;
	private PickerView mDateAndWeekView, mTimeView;// 日期选择器
	/**
	 * Date entries look like "MM-dd 周X", and time entries run from "09:00" to "21:30" in 30-minute
	 * steps.
	 */
	private List<String> mDateList, mTimeList;// 日期数据源
	/**
	 * mDate and mTime hold the current picker text and are updated by the select listeners;
	 * mCorrectTime is the year-qualified value built from them on confirm.
	 */
	private String mDate, mTime, mCorrectTime;

	private EditText mOtherDemandContent;// 其他需求
	private RelativeLayout mCommitOk;// 预约确认

	/**
	 * Each field holds either "" or its own one-character code, so joining them yields only the
	 * chosen codes.
	 */
	private String isCook = "", isLiveTwoPeople = "", isKeepPet = "",
			isToilet = "", isBalcony = "";// 特殊要求是否选中
	/**
	 * otherHouse starts as "1", is flipped to "0" and back by the slide switch, and is sent as the
	 * actorType argument; specialRequire is rebuilt by judge on each confirm.
	 */
	private String otherHouse = "1", mindProblem = "", userId = "",
			specialRequire = "";// 是否已有房屋

	private String mHouseId;// 房屋id
	private HouseDetailsData houseFulldata;// 房屋的信息

	@Override
	public void setupView() {
	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	@Override
	public void setContent() {
		// initView must run before initData because the getUserExtend callback started there
		// writes into the EditText and toggle icons; initListener runs last, after the pickers
		// already hold their data.
		View view = LayoutInflater.from(context).inflate(
				R.layout.activity_help_me_book_house, null);
		this.setContentView(view);
		initView();
		initData();
		initListener();
	}

	@Override
	public void setModel() {
	}

	private void initView() {
		mBack = (ImageView) findViewById(R.id.iv_back);
		mDateAndWeekView = (PickerView) findViewById(R.id.date_and_week_pv);
		mTimeView = (PickerView) findViewById(R.id.time_pv);

		// 特殊要求选择（做饭、养宠物等）
		mCook = (ImageView) findViewById(R.id.image_cook);
		mKeepPet = (ImageView) findViewById(R.id.image_keep_pet);
		mToilet = (ImageView) findViewById(R.id.image_toilet);
		mLiveTwoPeople = (ImageView) findViewById(R.id.image_live_two_people);
		mBalcony = (ImageView) findViewById(R.id.image_balcony);

		mOtherDemandContent = (EditText) findViewById(R.id.text_other_demand_content);

		mSlideSwitch = (SimpleDraweeView) findViewById(R.id.slide_switch);
		mCommitOk = (RelativeLayout) findViewById(R.id.commit_ok);

	}

	private void initData() {
		userId = DbUtils.getInstance().getVal("login_user_id",
				String.class);
		Log.d("frida", "userId = " + userId);
		// 接收到的传参
		if (getIntent() != null) {
			houseFulldata = (HouseDetailsData) getIntent().getSerializableExtra(
					"houseFulldata");
		}
		//从服务器获取一些信息
		getUserExtend();

		mDateList = new ArrayList<String>();
		mTimeList = new ArrayList<String>();

		// 日期选择器 数据 14天
		for (int i = 0; i < 14; i++) {
			// Index 0 is today, and each entry is getDate's "MM-dd" followed by getWeek's space
			// and weekday.
			mDateList.add(getDate(i) + getWeek(i));
		}
		// 时间选择器 数据
		for (int i = 9; i < 22; i++) {
			mTimeList.add(i < 10 ? "0" + i + ":00" : i + ":00");
			mTimeList.add(i < 10 ? "0" + i + ":30" : i + ":30");
		}

		mDateAndWeekView.setData(mDateList);
		mTimeView.setData(mTimeList);

		// 默认最中间的显示为选中的时间和日期

		mDate = mDateList.get(mDateList.size() / 2);
		mTime = mTimeList.get(mTimeList.size() / 2);
	}

	private void initListener() {
		mBack.setOnClickListener(this);
		mCook.setOnClickListener(this);
		mKeepPet.setOnClickListener(this);
		mToilet.setOnClickListener(this);
		mLiveTwoPeople.setOnClickListener(this);
		mBalcony.setOnClickListener(this);

		mSlideSwitch.setOnClickListener(this);
		mCommitOk.setOnClickListener(this);

		// 滑动时间、日期来改变选择的值
		mDateAndWeekView.setOnSelectListener(new PickerView.onSelectListener() {

			@Override
			public void onSelect(String text) {
				mDate = text;

			}
		});

		mTimeView.setOnSelectListener(new PickerView.onSelectListener() {

			@Override
			public void onSelect(String text) {
				mTime = text;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回上一个页面
		case R.id.iv_back:
			finish();
			break;
		// 确认预约
		case R.id.commit_ok:
			// houseFulldata comes from the "houseFulldata" intent extra read in initData.
			mHouseId = houseFulldata.getHouse_id();
			mCorrectTime = getCorrectTime(mDate, mTime);// 校正的时间
			specialRequire=judge();
			mindProblem = mOtherDemandContent.getText().toString().trim();

			// getCorrectTime returns "" only when the picked slot is today and already past, so
			// this check blocks booking a time that has passed.
			if (StringUtils.isEmpty(mCorrectTime)) {

				Toast.makeText(HelpMeBookHouseActivity.this,
						"请选择预约时间！", Toast.LENGTH_SHORT).show();
				return;
			}
			if (specialRequire == null) {

				specialRequire = "";
			}
			// The special-requirement string is "" when no toggle is on and a list like "1,3,5"
			// otherwise.
			lookHouseRequest(mHouseId, mCorrectTime, "9", otherHouse, mindProblem,
					specialRequire);
			break;

		// 是否已有房屋
		case R.id.slide_switch:

			// Flips otherHouse between "1" and "0" and swaps the switch image to match.
			if (otherHouse.equals("1")) {
				mSlideSwitch.setImageURI(Uri.parse("res:///2130838340"));
				otherHouse = "0";
			} else {
				mSlideSwitch.setImageURI(Uri.parse("res:///2130838341"));
				otherHouse = "1";
			}

			break;

		// 做饭、养宠物等
		case R.id.image_cook:

			// Each toggle stores its fixed code ("1" cook, "2" pet, "3" toilet, "4" two people,
			// "5" balcony) or "", and mirrors it in the view's selected state.
			if (isCook.equals("1")) {
				mCook.setSelected(false);
				isCook = "";
			} else {
				mCook.setSelected(true);
				isCook = "1";
			}
			break;
		case R.id.image_keep_pet:

			if (isKeepPet.equals("2")) {
				mKeepPet.setSelected(false);
				isKeepPet = "";
			} else {
				mKeepPet.setSelected(true);
				isKeepPet = "2";
			}
			break;
		case R.id.image_toilet:

			if (isToilet.equals("3")) {
				mToilet.setSelected(false);
				isToilet = "";
			} else {
				mToilet.setSelected(true);
				isToilet = "3";
			}
			break;
		case R.id.image_live_two_people:

			if (isLiveTwoPeople.equals("4")) {
				mLiveTwoPeople.setSelected(false);
				isLiveTwoPeople = "";
			} else {
				mLiveTwoPeople.setSelected(true);
				isLiveTwoPeople = "4";
			}
			break;
		case R.id.image_balcony:

			if (isBalcony.equals("5")) {
				mBalcony.setSelected(false);
				isBalcony = "";
			} else {
				mBalcony.setSelected(true);
				isBalcony = "5";
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 判断是否选中特殊要求
	 */
	private String judge() {

		// The order is always cook, pet, toilet, two people, balcony; for example, cook and toilet
		// on gives "13".
		specialRequire = isCook + isKeepPet + isToilet + isLiveTwoPeople
				+ isBalcony;

		// 把选择出的字符串加上逗号
		if (!StringUtils.isEmpty(specialRequire)) {

			specialRequire = separateOfComma(specialRequire);

		}
		return specialRequire;
	}

	/**
	 * 把字符串变成有逗号的
	 */
	private String separateOfComma(String str) {

		// Puts a comma after every character except the last, so "135" becomes "1,3,5"; this
		// relies on each code being one character, and empty input returns "".
		String str1 = "";
		if (!StringUtils.isEmpty(str)) {
			for (int i = 0; i < str.length(); i++) {
				if (i == str.length() - 1) {
					str1 += str.substring(i, i + 1);
					return str1;
				}
				str1 += str.substring(i, i + 1);
				str1 += ",";

			}
		}

		return str1;
	}

	/**
	 * 当天日期加i天获取日期
	 */
	private String getDate(int i) {
		// Adds i days to the current moment, so month and year roll over, then formats only month
		// and day; for example, "12-31" plus one day gives "01-01".
		Date date = new Date();
		Calendar gc = new GregorianCalendar();
		gc.setTime(date);
		gc.add(GregorianCalendar.DATE, i);
		date = gc.getTime();
		SimpleDateFormat format = new SimpleDateFormat("MM-dd");
		format.format(date);
		return format.format(date).toString();
	}

	/**
	 * 当天日期加i天获取星期 i=0表示今天以此类推
	 */
	private String getWeek(int i) {
		final String cn[] = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
		String res = "";
		Date date = new Date();
		Calendar gc = new GregorianCalendar();
		gc.setTime(date);
		gc.add(GregorianCalendar.DATE, i);

		date = gc.getTime();
		// EEEE uses the default locale, and the cases match only Chinese weekday names, so under
		// another locale res stays "" and a single space is returned.
		SimpleDateFormat format = new SimpleDateFormat("EEEE");
		String week = format.format(date);

		switch (week) {

		case "星期日":

			res = cn[0];
			break;
		case "星期一":

			res = cn[1];
			break;
		case "星期二":

			res = cn[2];
			break;
		case "星期三":

			res = cn[3];
			break;
		case "星期四":

			res = cn[4];
			break;
		case "星期五":

			res = cn[5];
			break;
		case "星期六":

			res = cn[6];
			break;
		}
		// The leading space separates the weekday from getDate's "MM-dd" in the picker entry.
		return " " + res;
	}

	// 预约房屋请求
	private void lookHouseRequest(String houseId, String bookTime,
			String bookType, String actorType, String mindProblem,
			String specialRequire) {
		new UserBookHouseRPCManager(HelpMeBookHouseActivity.this)
				.userBookHouse(houseId, bookTime, bookType, actorType,
						mindProblem, specialRequire,
						new SingleModelCallback<BookIdData>() {
							@Override
							public void onSucc(BookIdData data) {
								// Only a non-null result shows the success toast and closes the
								// screen; a null result leaves the page open with no message.
								if (data != null) {
									Log.d("frida", "" + "book_id = "
											+ data.getBook_id());
									Toast.makeText(HelpMeBookHouseActivity.this, "预约成功！",
											Toast.LENGTH_SHORT).show();
									finish();
								}
							}

							@Override
							public void onError(String errorCode, String errorMsg) {

								// The server's error message is shown as it is, and the screen
								// stays open for another try.
								Toast.makeText(context, errorMsg,
										Toast.LENGTH_SHORT).show();

							}

							@Override
							public void onNetError(Throwable res) {
								Toast.makeText(context,
										"网络错误,请检查网络连接！",
										Toast.LENGTH_SHORT).show();

							}
						});
	}
	
	// 获取预约的信息
    private void getUserExtend(){
               //显示加载进度条
        	LoadingTool.showProgressDialog(HelpMeBookHouseActivity.this);  
  	            // The progress dialog shown just above is dismissed in each of the three
  	            // callbacks.
  	            new GetUserExtendRPCManager(HelpMeBookHouseActivity.this).getUserExtend(new SingleModelCallback<GetUserExtendData>(){
        		@Override
        		public void onSucc(GetUserExtendData data) {
        			Log.d("frida","获取预约的信息 = "+data);
        			LoadingTool.dismissLoading(HelpMeBookHouseActivity.this);
        			// A null result still dismisses the dialog but leaves the default note and
        			// toggles in place.
        			if(data!=null){
                       //显示留言
        				mOtherDemandContent.setText(data.getMind_problem() == null ? "" : data.getMind_problem());
        				//显示特殊要求
        				if(data.getSpecial_require()!=null){
        					// Splits the comma list that separateOfComma produces; each known code
        					// switches its toggle on, unknown codes are ignored, and toggles not
        					// listed keep their current state.
        					String[] str= data.getSpecial_require().split(",");
        					for(int i=0;i<str.length;i++){
                                switch(str[i]){
                                case "1":
                                	//做饭
                                	mCook.setSelected(true);
                                    isCook="1";
                                	break;
                                case "2":
                                	//养宠物
                                	mKeepPet.setSelected(true);
                                	isKeepPet="2";
                                	break;
                                case "3":
                                	//卫生间
                                	mToilet.setSelected(true);
                                	isToilet="3";
                                	break;
                                case "4":
                                	//两人同住
                                	mLiveTwoPeople.setSelected(true);
                                	isLiveTwoPeople= "4";
                                	break;
                                case "5":
                                	//阳台
                                	mBalcony.setSelected(true);
                                	isBalcony="5";
                                	break;
                                }             
        					}
        				}        
        			}
        		}

        		@Override
        		public void onError(String errorCode, String errorMsg) {
        			LoadingTool.dismissLoading(HelpMeBookHouseActivity.this);
        			Toast.makeText(HelpMeBookHouseActivity.this,errorMsg, Toast.LENGTH_SHORT).show();
        		}

        		@Override
        		public void onNetError(Throwable res) {
        			LoadingTool.dismissLoading(HelpMeBookHouseActivity.this);
      			  Toast.makeText(context, "网络错误,请检查网络连接！", Toast.LENGTH_SHORT).show();
    				
        		}
        		
        	 });
  }
    
    /*由“MM-dd 星期”和“HH:mm”拼出带年份的完整时间，已过去的日期顺延到下一年，当天已过去的时间返回空串*/
	public String getCorrectTime(String dateTime, String time) {
		// 判断当前系统时间能不能小于和你选择的时间
		Calendar cl = Calendar.getInstance();

		int year = cl.get(Calendar.YEAR);

		// dateTime is "MM-dd ...", so characters 0-1 are the month and 3-4 the day; in year Y,
		// "01-02 ..." with "15:30" gives "Y-01-02 15:30".
		String result = String.format("%d-%s-%s %s", year,
				dateTime.substring(0, 2), dateTime.substring(3, 5),
				time);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		try {
			Date date = df.parse(result);
			// A past time means either a slot earlier today or a picker date that wrapped into
			// January, such as picking "01-02" near the end of December.
			if (date.getTime() < System.currentTimeMillis()) {
				// A past slot today yields "" for the caller to reject; any other past date is
				// moved to year Y+1.
				if (dateTime.substring(0, 5).equals(getDate(0))) {
					return "";
				}
				result = String.format("%d-%s-%s %s", year + 1,
						dateTime.substring(0, 2), dateTime.substring(3, 5),
						time);
			}

		} catch (ParseException e) {
			// On a parse failure the unadjusted current-year string is returned.
			e.printStackTrace();
		}

		return result;
	}
}
