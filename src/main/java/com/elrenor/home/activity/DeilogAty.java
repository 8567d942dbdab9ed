/*
 * Shows a seven-day viewing-booking grid for one house and sends the chosen slot as a booking
 * request. On setup, OtherHandler fetches the bookable days and fills one button per day, showing
 * a morning, noon and night marker only where the server's flag is not "0". Tapping a marker
 * resets every marker to the grey image, paints the tapped one with the other image and records
 * the choice in mint. Tapping the confirm image, once a choice exists, runs TestHandler.
 * TestHandler reads the day list back from the application singleton, where OtherHandler's doTask
 * stored it, so a booking can only be built after that fetch has succeeded.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.BookReq;
import com.elrenor.home.vo.Email;
import com.elrenor.home.vo.GetBook;
import com.elrenor.home.vo.GetTimeVo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeilogAty extends BaseNewActivity implements View.OnClickListener {

	/**
	 * Inflated root of the layout; every view lookup in initView goes through it.
	 */
	private View view;
	
	
	private Button date1;
	private Button date2;
	private Button date3;
	private Button date4;
	private Button date5;
	private Button date6;
	private Button date7;
	/**
	 * Day buttons in display order; index i shows list entry i and matches index i of am, pm and
	 * nint.
	 */
	private Button[] btn;
	
	
	private ImageView am1;
	private ImageView am2;
	private ImageView am3;
	private ImageView am4;
	private ImageView am5;
	private ImageView am6;
	private ImageView am7;
	private ImageView [] am;
	private ImageView pm1;
	private ImageView pm2;
	private ImageView pm3;
	private ImageView pm4;
	private ImageView pm5;
	private ImageView pm6;
	private ImageView pm7;
	private ImageView [] pm;
	private ImageView nint1;
	private ImageView nint2;
	private ImageView nint3;
	private ImageView nint4;
	private ImageView nint5;
	private ImageView nint6;
	private ImageView nint7;
	private ImageView [] nint;
	private ImageView day1;
	private ImageView day2;
	private ImageView day3;
	private ImageView day4;
	private ImageView day5;
	private ImageView day6;
	private ImageView day7;
	private ImageView day[];
	private ImageView look;
	// selected slot: {period (0 morning, 1 noon, 2 night), day index}
	private int[] mint;
	private String house_id;
	/**
	 * Response of the booking-time fetch, written by OtherHandler.doTask and read by its updateUI.
	 */
	private GetBook bk;
	private List<GetBook.Date> list;
	/**
	 * Extra parameters passed to JsonTool alongside the request object for the fetch.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();
	/**
	 * Taken from the intent and sent as master_id in the booking request.
	 */
	private String user_id;
	 private TextView mrefrsh;
	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		// initView must run before the fetch starts, because updateUI indexes the arrays it
		// builds.
		view = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.date_house_subscribe, null);
		setContentView(view);
		initView();
		new OtherHandler(getApplicationContext()).execute();
	

	}

	@Override
	public void setModel() {

	}
	@Override
	protected void onStart() {
		super.onStart();
		// Registers with the application singleton on each start; onDestroy removes it again.
		LezuApplication.getInstance().addActivity(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	/**
	 * Reads house_id and user_id from the launching intent, then collects the 7 day buttons and 21
	 * period markers into arrays indexed by day.
	 */
	public void initView() {
		look = (ImageView) view.findViewById(R.id.date_lof);
		look.setOnClickListener(this);
		Intent intent = getIntent();
		house_id = intent.getStringExtra("house_id");
		user_id = intent.getStringExtra("user_id");
		Toast.makeText(getApplicationContext(), user_id, Toast.LENGTH_SHORT).show();

		date1 = (Button) view.findViewById(R.id.deilog_1);
		date2 = (Button) view.findViewById(R.id.deilog_2);
		date3 = (Button) view.findViewById(R.id.deilog_3);
		date4 = (Button) view.findViewById(R.id.deilog_4);
		date5 = (Button) view.findViewById(R.id.deilog_5);
		date6 = (Button) view.findViewById(R.id.deilog_6);
		date7 = (Button) view.findViewById(R.id.deilog_7);
		
		am1 = (ImageView) view.findViewById(R.id.date_am_1);
		am2 = (ImageView) view.findViewById(R.id.date_am_2);
		am3= (ImageView) view.findViewById(R.id.date_am_3);
		am4 = (ImageView) view.findViewById(R.id.date_am_4);
		am5= (ImageView) view.findViewById(R.id.date_am_5);
		am6= (ImageView) view.findViewById(R.id.date_am_6);
		am7= (ImageView) view.findViewById(R.id.date_am_7);
		
		pm1 = (ImageView) view.findViewById(R.id.date_pm_1);
		pm2= (ImageView) view.findViewById(R.id.date_pm_2);
		pm3 = (ImageView) view.findViewById(R.id.date_pm_3);
		pm4= (ImageView) view.findViewById(R.id.date_pm_4);
		pm5= (ImageView) view.findViewById(R.id.date_pm_5);
		pm6= (ImageView) view.findViewById(R.id.date_pm_6);
		pm7= (ImageView) view.findViewById(R.id.date_pm_7);
		
		nint1= (ImageView) view.findViewById(R.id.date_mm_1);
		nint2= (ImageView) view.findViewById(R.id.date_mm_2);
		nint3= (ImageView) view.findViewById(R.id.date_mm_3);
		nint4= (ImageView) view.findViewById(R.id.date_mm_4);
		nint5= (ImageView) view.findViewById(R.id.date_mm_5);
		nint6= (ImageView) view.findViewById(R.id.date_mm_6);
		nint7= (ImageView) view.findViewById(R.id.date_mm_7);
		
		btn = new Button[] { date1, date2, date3, date4, date5, date6, date7 };
		day = new ImageView [] {day1,day2,day3,day4,day5,day6,day7};
		am = new ImageView[] {am1,am2,am3,am4,am5,am6,am7};
		pm = new ImageView[] {pm1,pm2,pm3,pm4,pm5,pm6,pm7};
		nint= new ImageView[] {nint1,nint2,nint3,nint4,nint5,nint6,nint7};
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that no child view consumes closes the screen.
		finish();
		return true;
	}
	
	/**
	 * Resets all 21 markers to the grey image, including hidden ones, so only the marker painted
	 * after this call stands out.
	 */
	private void allGreen() {
		for (int i = 0; i <7; i++) {
			
			am[i].setImageResource(R.drawable.popup_hui);
			pm[i].setImageResource(R.drawable.popup_hui);
			nint[i].setImageResource(R.drawable.popup_hui);
		}
	}

	/**
	 * Takes the month from the text before the first "-" and compares it with the current month
	 * (1-based). Example: month 3 checked in month 11 gives 3 < 11, so next year; month 11 in
	 * month 11 keeps this year. A non-numeric month throws NumberFormatException.
	 */
	private String lookYear(String monthDay) {
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		if (Integer.parseInt(monthDay.trim().split("-")[0]) < now.get(Calendar.MONTH) + 1) {
			year++;
		}
		return String.valueOf(year);
	}

	/**
	 * Loads the bookable days for house_id, then fills the day buttons and shows or hides the
	 * markers.
	 */
	class OtherHandler extends HandlerHelp{

		public OtherHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			 // Needs at least seven entries, each with a comma in its time string; for time "a,b"
			 // the button reads "a" over "b".
			 list = bk.getData();
				for (int i = 0; i < 7; i++) {
					String[] da = list.get(i).getTime().split(",");
					btn[i].setText(da[0]+"\n"+da[1]);
					
					// "0" marks a period as unavailable; INVISIBLE keeps its space in the grid,
					// and a view that is not VISIBLE gets no touch events, so it cannot be chosen.
					if (list.get(i).getMorning().equals("0")) {
						am[i].setVisibility(View.INVISIBLE);
					}else{
						am[i].setVisibility(View.VISIBLE);
						am[i].setImageResource(R.drawable.popup_hui);
					}
					if (list.get(i).getNooning().equals("0")) {
						pm[i].setVisibility(View.INVISIBLE);
					}else {
						pm[i].setVisibility(View.VISIBLE);
						pm[i].setImageResource(R.drawable.popup_hui);
					}
					if (list.get(i).getNight().equals("0")) {
						nint[i].setVisibility(View.INVISIBLE);
					}else{
						nint[i].setVisibility(View.VISIBLE);
						nint[i].setImageResource(R.drawable.popup_hui);
					}
				}
				// Listeners are attached only here, after the list exists, so no slot can be
				// picked before the day data has loaded.
				for (int i = 0; i<7; i++) {
					am[i].setOnClickListener(DeilogAty.this);
					pm[i].setOnClickListener(DeilogAty.this);
					nint[i].setOnClickListener(DeilogAty.this);
					}
		
				
		}

		@Override
		public void doTask(Message msg) throws Exception {
			GetTimeVo vo = new GetTimeVo();
			vo.setHouse_id(house_id);
			map.put("house_id", house_id);
			 bk = (GetBook) BaseService.postData(
					DeilogAty.this, "http://api.rental-app.example/app/GetBookTime",
					GetBook.class, new JsonTool(getApplicationContext()).getParams(vo,true,
							map));
			LezuApplication.getInstance().setBook(bk.getData());
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			
		}
		
	}
	
	@Override
	public void onClick(View v) {
		
		// Each marker case resets all markers, paints its own and stores {period, day index}; for
		// example date_pm_3 gives {1, 2}.
		switch (v.getId()) {
		case R.id.date_am_1:
			allGreen();
			am[0].setImageResource(R.drawable.popup_hong);
			mint = new int[]{0,0};
			break;
		case R.id.date_am_2:
			allGreen();
			am[1].setImageResource(R.drawable.popup_hong);
			mint = new int[]{0,1};
			break;
		case R.id.date_am_3:
			allGreen();
			am[2].setImageResource(R.drawable.popup_hong);
			mint = new int[]{0,2};
			break;
		
		case R.id.date_am_4:
			allGreen();
			am[3].setImageResource(R.drawable.popup_hong);
			mint = new int[]{0,3};
			break;
		case R.id.date_am_5:
			allGreen();
			am[4].setImageResource(R.drawable.popup_hong);
			mint = new int[]{0,4};
			break;
		case R.id.date_am_6:
			allGreen();
			am[5].setImageResource(R.drawable.popup_hong);
			mint = new int[]{0,5};
			break;
		case R.id.date_am_7:
			allGreen();
			am[6].setImageResource(R.drawable.popup_hong);
			mint = new int[]{0,6};
			break;
		case R.id.date_pm_1:
			allGreen();
			pm[0].setImageResource(R.drawable.popup_hong);
			mint = new int[]{1,0};
			break;
		case R.id.date_pm_2:
			allGreen();
			pm[1].setImageResource(R.drawable.popup_hong);
			mint = new int[]{1,1};
			break;
		case R.id.date_pm_3:
			allGreen();
			pm[2].setImageResource(R.drawable.popup_hong);
			mint = new int[]{1,2};
			break;
		case R.id.date_pm_4:
			allGreen();
			pm[3].setImageResource(R.drawable.popup_hong);
			mint = new int[]{1,3};
			break;
		case R.id.date_pm_5:
			allGreen();
			pm[4].setImageResource(R.drawable.popup_hong);
			mint = new int[]{1,4};
			break;
		case R.id.date_pm_6:
			allGreen();
			pm[5].setImageResource(R.drawable.popup_hong);
			mint = new int[]{1,5};
			break;
		case R.id.date_pm_7:
			allGreen();
			pm[6].setImageResource(R.drawable.popup_hong);
			mint = new int[]{1,6};
			break;
		case R.id.date_mm_1:
			allGreen();
			nint[0].setImageResource(R.drawable.popup_hong);
			mint = new int[]{2,0};
			break;
		case R.id.date_mm_2:
			allGreen();
			nint[1].setImageResource(R.drawable.popup_hong);
			mint = new int[]{2,1};
			break;
		case R.id.date_mm_3:
			allGreen();
			nint[2].setImageResource(R.drawable.popup_hong);
			mint = new int[]{2,2};
			break;
		case R.id.date_mm_4:
			allGreen();
			nint[3].setImageResource(R.drawable.popup_hong);
			mint = new int[]{2,3};
			break;
		case R.id.date_mm_5:
			allGreen();
			nint[4].setImageResource(R.drawable.popup_hong);
			mint = new int[]{2,4};
			break;
		case R.id.date_mm_6:
			allGreen();
			nint[5].setImageResource(R.drawable.popup_hong);
			mint = new int[]{2,5};
			break;
		case R.id.date_mm_7:
			allGreen();
			nint[6].setImageResource(R.drawable.popup_hong);
			mint = new int[]{2,6};
			break;
		// Sends the booking only after a slot has been chosen.
		case R.id.date_lof:
			if (mint != null) {
				new TestHandler(getApplicationContext()).execute();
			}
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Builds and posts the booking request for the slot held in mint.
	 */
	class TestHandler extends HandlerHelp{

		/**
		 * list and bk shadow the activity's fields of the same names; this list is filled from the
		 * application singleton.
		 */
		private List<GetBook.Date> list;
		private GetBook bk;
		private FragmentTransaction transaction;
		private Email email;
		public TestHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// email is null if the request failed: after an exception doTask has already opened
			// ClientAty; after an HTTP error (postData returned null) the dialog stays open.
			if (email == null) {
				return;
			}
			// Shows the text the server returned in the response's getErro field.
			Toast.makeText(getApplicationContext(), email.getErro(), Toast.LENGTH_LONG).show();
			// Sets the same singleton flag as the exception path in doTask before opening
			// ClientAty.
			LezuApplication.getInstance().setFinash("true");
			Intent intent = new Intent(context,ClientAty.class);
			startActivity(intent );
			finish();

		}

		@Override
		public void doTask(Message msg) throws Exception {
			list = LezuApplication.getInstance().getBook();
			
			BookReq req = new BookReq();
			// The requesting user's id comes from the login data stored in SqliteData.
			String slaver = SqliteData.getinserten(getApplicationContext()).getLoginData().getData().getUserId();
			// Day index picks the entry whose time string's second part gives the month and day;
			// the year is the current one, or the next one when that month has already passed.
			String[] str = list.get(mint[1]).getTime().split(",");
			String year = lookYear(str[1]);
			// A local map, separate from the activity's map field, so the fetch parameters are not
			// sent with the booking.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("slaver", slaver);
			map.put("house_id", house_id);
			// Period index plus one gives a date type of "1" to "3"; mint {2, 4} sends "3" and
			// uses list entry 4.
			map.put("date_type",String.valueOf(mint[0]+1));
			map.put("master_id", user_id);
			// Joins the year with the month-day part, so year Y and "MM-DD" give "Y-MM-DD".
			map.put("look_date",year+"-"+str[1]); 
			
			req.setSlaver_id(slaver);
			req.setHouse_id(house_id);
			req.setDate_type(String.valueOf(mint[0]+1));
			req.setMaster_id(user_id);
			req.setLook_date(year+"-"+str[1]);
			try {
				email = (Email) BaseService.postData(DeilogAty.this, "http://api.rental-app.example/app/SetBookRequest",
						Email.class, new JsonTool(getApplicationContext()).getParams(req,true,
								map));
			} catch (Exception e) {
				// On any failure it opens ClientAty and finishes here; email stays null, so
				// updateUI returns early.
				LezuApplication.getInstance().setFinash("true");
				Intent intent = new Intent(context,ClientAty.class);
				startActivity(intent );
				finish();
				e.printStackTrace();
			}
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}
}
