/*
 * Builds a viewing-appointment picker covering the next two weeks. On completion it sends a chat
 * message asking for a house viewing. setupView reads the chatter, house and appointment extras,
 * fills monthlist, daylistOfMonth and defaultHourList from the current date and hour, and then
 * calls initView. initView binds four pickers whose select listeners cascade: a month choice
 * reloads the days, a day choice reloads the hours, and an hour choice reloads the minutes. The
 * day and minute rules compare against currentDay and the last entry of defaultHourList, so both
 * must be set before any listener fires.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.view.View;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.util.ChatUtils;
import com.elrenor.home.view.PickerView;
import com.elrenor.network.model.CozeInfoData;
import com.elrenor.network.model.HouseDetailsData;
import com.elrenor.network.model.UserRefInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateDetailsAty extends BaseNewActivity{
	private PickerView monthView;
	private PickerView dayView;
	private PickerView hourListView;
	private PickerView minListView;
	private List<String> monthlist;
	private Map<String, List<String>> daylistOfMonth;
	private List<String> defaultHourList;
	private int currentMonth;
	private int currentDay;
	/**
	 * Length of the booking window in days. It is added to the real current date, not to a
	 * currentDay that may have been advanced.
	 */
	private static int twoWeak = 14;
	private UserRefInfo chatterInfo;
	private HouseDetailsData houseDetailsData;
	private CozeInfoData cozeInfoData;
	@Override
	public void setupView() {
		setContentView(R.layout.fragment_coze);
		Intent intent = getIntent();
		chatterInfo = (UserRefInfo) intent.getSerializableExtra("chatterInfo");
		houseDetailsData = (HouseDetailsData) intent.getSerializableExtra("houseDetail");
		cozeInfoData = (CozeInfoData) intent.getSerializableExtra("cozeInfoData");
		Calendar cl = GregorianCalendar.getInstance();
		currentMonth = cl.get(Calendar.MONTH);
		currentDay = cl.get(Calendar.DAY_OF_MONTH);
		// Earliest bookable hour. From 19:00 the window starts tomorrow at 9. From 08:00 to 18:59
		// it starts two hours ahead, so at 10:xx startHour is 12. Up to 07:59 it stays at 9.
		int startHour = 9;
		if (cl.get(Calendar.HOUR_OF_DAY) >= 19) {
			 currentDay = currentDay + 1;// 晚上7点以后就显示明天的可预约
			 // Passing the month's last day moves to day 1 of the next month, and % 12 turns
			 // December (11) into January (0).
			 if (currentDay > cl.getActualMaximum(Calendar.DAY_OF_MONTH)) {
				 currentMonth = (currentMonth + 1) % 12;
				 currentDay = 1;
			 }
		} else if (cl.get(Calendar.HOUR_OF_DAY) > 7) {
			startHour = cl.get(Calendar.HOUR_OF_DAY) + 2;
		}

		defaultHourList = new ArrayList<String>();// 默认的有的可预订的小时列表

		// Hours run from startHour to 21 inclusive, so at 18:xx the list holds only 20 and 21.
		for (int start = startHour; start <= 21; start++) {
			defaultHourList.add(start + "");
		}
		daylistOfMonth = new HashMap<String, List<String>>();
		monthlist = new ArrayList<String>();// 可预约的月份列表
		monthlist.add((currentMonth + 1) + "月");

		cl.add(Calendar.DAY_OF_MONTH, twoWeak);// 可预约的时间设置为2周
		// cl now holds the date 14 days ahead, and its month decides whether the window spans two
		// months.
		int newMonth = cl.get(Calendar.MONTH);
		int newDay = cl.get(Calendar.DAY_OF_MONTH);
		if (newMonth != currentMonth) {// 两周内有跨月显示，有当前月的今天到月底的日数组,也有下月的1号到预定日期的数组
			monthlist.add((newMonth + 1) + "月");
			cl.set(Calendar.DAY_OF_MONTH, 1);// 求当前月的月底日期
			cl.add(Calendar.DAY_OF_MONTH, -1);
			// Example: on the 25th of a 30-day month, 14 days ahead is the 9th of the next month.
			// Stepping back from that month's 1st gives the 30th, so this month lists 25日 to 30日
			// and the next month lists 1日 to 9日.
			List<String> currentDayList = new ArrayList<String>();
			for (int start = currentDay; start <= cl
					.get(Calendar.DAY_OF_MONTH); start++) {
				currentDayList.add(start + "日");
			}
			daylistOfMonth.put((currentMonth + 1) + "月", currentDayList);
			List<String> nextDayList = new ArrayList<String>();
			for (int start = 1; start <= newDay; start++) {
				nextDayList.add(start + "日");
			}
			daylistOfMonth.put((newMonth + 1) + "月", nextDayList);
		} else {// 不跨月显示
			List<String> currentDayList = new ArrayList<String>();
			// Example: on the 3rd, 14 days ahead is the 17th, so the single month lists 3日 to 17日.
			for (int start = currentDay; start <= newDay; start++) {
				currentDayList.add(start + "日");
			}
			daylistOfMonth.put((currentMonth + 1) + "月", currentDayList);
		}
		initView();
	}

	@Override
	public void setContent() {
	}

	@Override
	public void setModel() {
	}

	@Override
	public boolean getIntentValue() {

		return true;
	}

	private void initView() {
		monthView = (PickerView) findViewById(R.id.coze_pickertimemonth);
		dayView = (PickerView) findViewById(R.id.coze_pickertimeday);
		hourListView = (PickerView) findViewById(R.id.hourList);
		minListView = (PickerView) findViewById(R.id.minList);
		
		// Sends the fixed viewing-request text to the chatter with the house id, the house's
		// master id and the logged-in user id read from DbUtils, then closes. The picked month,
		// day and time are not read here.
		findViewById(R.id.complete).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		          String msg = "对方向您发起了一个看房申请";
		          ChatUtils.sendTextMsg(msg, chatterInfo.getUserId(),
		          cozeInfoData.getHouseId(), houseDetailsData.getMaster_id(),DbUtils.getInstance().getVal("login_user_id", String.class),"1",null);
				finish();
			}
		});

		monthView.setData(monthlist);// 根据是否跨月创建的月份列表
		// Day lists are keyed by the same "N月" strings used as month labels, so the selected label
		// looks up its days directly.
		dayView.setData(daylistOfMonth.get(monthView.getSelected()));
		hourListView.setData(defaultHourList);// 显示可预约的小时列表
		List<String> minList = new ArrayList<String>();
		minList.add("00");// 最后一个小时只能选整点
		// Only "00" is offered when the selected hour is the final entry of defaultHourList, which
		// is 21 whenever that list has items.
		if (!hourListView.getSelected().equals(
				defaultHourList.get(defaultHourList.size() - 1))) {
			minList.add("30");
		}
		minListView.setData(minList);
		monthView.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				// Each month maps to its own day list, so switching months replaces the whole day
				// column.
				dayView.setData(daylistOfMonth.get(text));
				dayView.performSelect();
			}
		});
		dayView.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {// 如果不是当天，显示全部可预约的小时
				List<String> hourList = new ArrayList<String>();
				// Only the starting day gets the trimmed defaultHourList, as the same list object;
				// any later day offers 9 to 21. The match uses the day text alone, such as "25日".
				if (text.equals(currentDay + "日")) {// 如果是当天
					hourList = defaultHourList;
				} else {
					for (int start = 9; start <= 21; start++) {
						hourList.add(start + "");
					}
				}
				hourListView.setData(hourList);
				hourListView.performSelect();
			}
		});
		hourListView.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				List<String> minList = new ArrayList<String>();
				minList.add("00");// 最后一个小时只能选整点
				// Example: with hours 12 to 21, picking 21 leaves only 00, while picking 12 gives
				// 00 and 30.
				if (!text.equals(defaultHourList.get(defaultHourList.size() - 1))) {
					minList.add("30");
				}
				minListView.setData(minList);
			}
		});

	}
}
