/*
 * Shows a seven-day viewing-slot picker for one house and sends a booking request for the slot the
 * user picks. onActivityCreated calls initView, which reads the house and owner from the
 * arguments, gathers the 7×3 grid of morning, noon and night images into arrays, and starts
 * OtherHandler. OtherHandler's doTask fetches the bookable times and stores them in the
 * application singleton. Its updateUI then labels the day buttons, hides closed slots, and
 * installs the click listeners. A slot click records its position in selected. The confirm button
 * then runs TestHandler, which reads the stored list back, posts the request built from selected,
 * and toasts the server's message.
 */
package com.elrenor.home.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.BrithdayTool;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.Accesstoken;
import com.elrenor.home.vo.BookReq;
import com.elrenor.home.vo.GetBook;
import com.elrenor.home.vo.GetBook.Date;
import com.elrenor.home.vo.GetTimeVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 约你看房
 * **/
public class ChatDataFragment extends Fragment implements OnClickListener{
	private View view;
	private TextView look;
	private TextView mrefrsh;
	private String user_id;
	/**
	 * Chosen slot as {row, day}: row 0 is morning, 1 noon, 2 night, and day is 0–6. It stays null
	 * until a slot is clicked, and the confirm button does nothing while it is null.
	 */
	private int[] selected;
	private String house_id,house_info;
	private Button mbtn,mbtn1;
	/**
	 * Written by OtherHandler.doTask and read by its updateUI, which takes the day list from it.
	 */
	private GetBook book;
	private List<Date> list;
	/**
	 * Extra parameter map for the time fetch; doTask puts house_id into it before each post.
	 */
	private Map<String, Object> map=new HashMap<String, Object>();
	private Button dateButton1,dateButton2,dateButton3,dateButton4,dateButton5,dateButton6,dateButton7;
	private ImageView dayImage1,dayImage2,dayImage3,dayImage4,dayImage5,dayImage6,dayImage7;
	
	private ImageView amImage1,amImage2,amImage3,amImage4,amImage5,amImage6,amImage7;
	private ImageView pmImage1,pmImage2,pmImage3,pmImage4,pmImage5,pmImage6,pmImage7;
	private ImageView nightImage1,nightImage2,nightImage3,nightImage4,nightImage5,nightImage6,nightImage7;

	/**
	 * Each array is indexed by day 0–6, in the same order as the server's day list, so index i in
	 * every array refers to list entry i.
	 */
	private ImageView dayImages[];
	private ImageView amImages[];
	private ImageView pmImages[];
	private ImageView nightImages[];
	private Button dateButtons[];
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.date_house_subscribe, null);
	}

	/**
	 * 初始化视图
	 * **/
	public void initView(){
		
		// The arguments must carry house_id, user_id and house_info; house_id keys the time fetch,
		// and all three go into the booking request.
		mbtn=(Button) getView().findViewById(R.id.photo_rest);
		mbtn1=(Button) getView().findViewById(R.id.photo_true);
		house_id=getArguments().getString("house_id");
		Log.d("-----data---", "house_id"+house_id);
		user_id=getArguments().getString("user_id");
		house_info=getArguments().getString("house_info");
		

		dateButton1 = (Button) getView().findViewById(R.id.deilog_1);
		dateButton2 = (Button) getView().findViewById(R.id.deilog_2);
		dateButton3 = (Button) getView().findViewById(R.id.deilog_3);
		dateButton4 = (Button) getView().findViewById(R.id.deilog_4);
		dateButton5 = (Button) getView().findViewById(R.id.deilog_5);
		dateButton6 = (Button) getView().findViewById(R.id.deilog_6);
		dateButton7 = (Button) getView().findViewById(R.id.deilog_7);
		
		amImage1=(ImageView) getView().findViewById(R.id.date_am_1);
		amImage2=(ImageView) getView().findViewById(R.id.date_am_2);
		amImage3=(ImageView) getView().findViewById(R.id.date_am_3);
		amImage4=(ImageView) getView().findViewById(R.id.date_am_4);
		amImage5=(ImageView) getView().findViewById(R.id.date_am_5);
		amImage6=(ImageView) getView().findViewById(R.id.date_am_6);
		amImage7=(ImageView) getView().findViewById(R.id.date_am_7);
		
		pmImage1=(ImageView) getView().findViewById(R.id.date_pm_1);
		pmImage2=(ImageView) getView().findViewById(R.id.date_pm_2);
		pmImage3=(ImageView) getView().findViewById(R.id.date_pm_3);
		pmImage4=(ImageView) getView().findViewById(R.id.date_pm_4);
		pmImage5=(ImageView) getView().findViewById(R.id.date_pm_5);
		pmImage6=(ImageView) getView().findViewById(R.id.date_pm_6);
		pmImage7=(ImageView) getView().findViewById(R.id.date_pm_7);
		
		nightImage1=(ImageView) getView().findViewById(R.id.date_mm_1);
		nightImage2=(ImageView) getView().findViewById(R.id.date_mm_2);
		nightImage3=(ImageView) getView().findViewById(R.id.date_mm_3);
		nightImage4=(ImageView) getView().findViewById(R.id.date_mm_4);
		nightImage5=(ImageView) getView().findViewById(R.id.date_mm_5);
		nightImage6=(ImageView) getView().findViewById(R.id.date_mm_6);
		nightImage7=(ImageView) getView().findViewById(R.id.date_mm_7);
		
		dateButtons = new Button[] {dateButton1, dateButton2, dateButton3,
				dateButton4, dateButton5, dateButton6, dateButton7 };
		dayImages = new ImageView[] {dayImage1, dayImage2, dayImage3, dayImage4,
				dayImage5, dayImage6, dayImage7 };
		amImages = new ImageView[] {amImage1, amImage2, amImage3, amImage4,
				amImage5, amImage6, amImage7 };
		pmImages = new ImageView[] {pmImage1, pmImage2, pmImage3, pmImage4,
				pmImage5, pmImage6, pmImage7 };
		nightImages = new ImageView[] {nightImage1, nightImage2, nightImage3, nightImage4,
				nightImage5, nightImage6, nightImage7 };
	
		mbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
			}
		});
		// Started only after every array above is filled, because its updateUI indexes them.
		new OtherHandler(getActivity()).execute();
	}
	
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView calls getView(), which returns the layout inflated in onCreateView by this
		// point.
		initView();
		
	}
	@Override
	public void onClick(View v) {
		// Every slot case follows the same three steps: reset all slots to grey, mark the clicked
		// one red, and record its position. For example, date_pm_3 turns pmImages[2] red and sets
		// selected to {1,2}, which later sends date_type "2" for list entry 2.
		switch (v.getId()) {
		
		case R.id.date_am_1:
			allGreen();
			amImages[0].setImageResource(R.drawable.popup_hong);
			selected=new int[] {0,0};
			break;
			
		case R.id.date_am_2:
			allGreen();
			amImages[1].setImageResource(R.drawable.popup_hong);
			selected=new int[] {0,1};
			break;
			
		case R.id.date_am_3:
			allGreen();
			amImages[2].setImageResource(R.drawable.popup_hong);
			selected=new int[] {0,2};
			break;
			
		case R.id.date_am_4:
			allGreen();
			amImages[3].setImageResource(R.drawable.popup_hong);
			selected=new int[] {0,3};
			break;
			
		case R.id.date_am_5:
			allGreen();
			amImages[4].setImageResource(R.drawable.popup_hong);
			selected=new int[] {0,4};
			break;
		
		case R.id.date_am_6:
			allGreen();
			amImages[5].setImageResource(R.drawable.popup_hong);
			selected=new int[] {0,5};
			break;
			
		case R.id.date_am_7:
			allGreen();
			amImages[6].setImageResource(R.drawable.popup_hong);
			selected=new int[] {0,6};
			break;
			
		case R.id.date_pm_1:
			allGreen();
			pmImages[0].setImageResource(R.drawable.popup_hong);
			selected=new int[] {1,0};
			break;
			
		case R.id.date_pm_2:
			allGreen();
			pmImages[1].setImageResource(R.drawable.popup_hong);
			selected=new int[] {1,1};
			break;
			
		case R.id.date_pm_3:
			allGreen();
			pmImages[2].setImageResource(R.drawable.popup_hong);
			selected=new int[] {1,2};
			break;
			
		case R.id.date_pm_4:
			allGreen();
			pmImages[3].setImageResource(R.drawable.popup_hong);
			selected=new int[] {1,3};
			break;
			
		case R.id.date_pm_5:
			allGreen();
			pmImages[4].setImageResource(R.drawable.popup_hong);
			selected=new int[] {1,4};
			break;
		
		case R.id.date_pm_6:
			allGreen();
			pmImages[5].setImageResource(R.drawable.popup_hong);
			selected=new int[] {1,5};
			break;
			
		case R.id.date_pm_7:
			allGreen();
			pmImages[6].setImageResource(R.drawable.popup_hong);
			selected=new int[] {1,6};
			break;
			
		case R.id.date_mm_1:
			allGreen();
			nightImages[0].setImageResource(R.drawable.popup_hong);
			selected=new int[] {2,0};
			break;
			
		case R.id.date_mm_2:
			allGreen();
			nightImages[1].setImageResource(R.drawable.popup_hong);
			selected=new int[] {2,1};
			break;
			
		case R.id.date_mm_3:
			allGreen();
			nightImages[2].setImageResource(R.drawable.popup_hong);
			selected=new int[] {2,2};
			break;
			
		case R.id.date_mm_4:
			allGreen();
			nightImages[3].setImageResource(R.drawable.popup_hong);
			selected=new int[] {2,3};
			break;
			
		case R.id.date_mm_5:
			allGreen();
			nightImages[4].setImageResource(R.drawable.popup_hong);
			selected=new int[] {2,4};
			break;
		
		case R.id.date_mm_6:
			allGreen();
			nightImages[5].setImageResource(R.drawable.popup_hong);
			selected=new int[] {2,5};
			break;
			
		case R.id.date_mm_7:
			allGreen();
			nightImages[6].setImageResource(R.drawable.popup_hong);
			selected=new int[] {2,6};
			break;
			
		// Starts the booking directly, unlike the confirm button, which first checks that selected
		// is set.
		case R.id.date_lof:
			new TestHandler(getActivity()).execute();
			break;
			
		}
	}
	
	/**
	 * 所有点恢复未选中状态
	 * **/
	private void allGreen(){
		// Resets the images of all 21 slots, including hidden ones; visibility is left unchanged.
		for(int i=0;i<7;i++){
			amImages[i].setImageResource(R.drawable.popup_hui);
			pmImages[i].setImageResource(R.drawable.popup_hui);
			nightImages[i].setImageResource(R.drawable.popup_hui);
		}
	}
	
	class OtherHandler extends HandlerHelp{

		public OtherHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
				// updateUI reads list.get(i) for i from 0 to 6, so the list needs at least seven
				// entries, and each time string needs a space. A time "x y" gives the button text
				// "x", a newline, then "y".
				list = book.getData();
				for(int i=0;i<7;i++){
					String[] date = list.get(i).getTime().split(" ");
					dateButtons[i].setText(date[0]+"\n"+date[1]);
					
					// A value of "0" hides that slot; any other value shows it as an unselected
					// grey dot.
					if(list.get(i).getMorning().equals("0")){
						amImages[i].setVisibility(View.INVISIBLE);
					}else{
						amImages[i].setVisibility(View.VISIBLE);
						amImages[i].setImageResource(R.drawable.popup_hui);
					}
					
					if(list.get(i).getNooning().equals("0")){
						pmImages[i].setVisibility(View.INVISIBLE);
					}else{
						pmImages[i].setVisibility(View.VISIBLE);
						pmImages[i].setImageResource(R.drawable.popup_hui);
					}
					
					if(list.get(i).getNight().equals("0")){
						nightImages[i].setVisibility(View.INVISIBLE);
					}else{
						nightImages[i].setVisibility(View.VISIBLE);
						nightImages[i].setImageResource(R.drawable.popup_hui);
					}
				}
				
				// Slots become clickable only after the day list has arrived, so selected can
				// never point at a missing entry from this path.
				for(int i = 0 ; i < 7 ; i++){
					amImages[i].setOnClickListener(ChatDataFragment.this);
					pmImages[i].setOnClickListener(ChatDataFragment.this);
					nightImages[i].setOnClickListener(ChatDataFragment.this);
				}
				
				// The confirm listener is also installed only after data loads, so tapping it
				// earlier has no effect.
				mbtn1.setOnClickListener(new OnClickListener() {
				
					@Override
					public void onClick(View arg0) {
						if(selected != null){
							new TestHandler(getActivity()).execute();
						}
					
					}
				});
				
			
				
		}

		@Override
		public void doTask(Message msg) throws Exception {
				// The house id is sent both in the value object and in the map passed to
				// getParams.
				GetTimeVo vo = new GetTimeVo();
				vo.setHouse_id(house_id);
				map.put("house_id", house_id);
				book = (GetBook) BaseService.postData(getActivity(), "https://api.rental.example/app/GetBookTime", GetBook.class, new JsonTool(getActivity()).getParams(vo, true,map));
				// Stores the day list on the application singleton, where TestHandler.doTask reads
				// it back instead of using the fragment's field.
				LezuApplication.getInstance().setBook(book.getData());
				Log.d("zy", book.getData().toString());
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			
		}
		
	}
	
	class TestHandler extends HandlerHelp{
		private FragmentTransaction transaction;
		private Accesstoken email;
		private Accesstoken token;
		public TestHandler(Context context) {
			super(context);
		}
		private GetBook book;
		private List<Date> list;
		@Override
		public void updateUI() {
			// email holds the first response, or the retry response when the first post throws.
			Toast.makeText(getActivity(), email.getErro(), Toast.LENGTH_LONG).show();
			LezuApplication.getInstance().setFinash("true");
		}
		@Override
		public void doTask(Message msg) throws Exception {
			// selected[1] is the day index into this list, so the list must be the same one that
			// drew the grid.
			list = LezuApplication.getInstance().getBook();
			BookReq req = new BookReq();
			// The requester's id comes from the login data kept in the local SQLite store.
			String slaver = SqliteData.getinserten(getActivity()).getLoginData().getData().getUserId();
			// date[1] is the second space-separated token of the day's time. look_date is the
			// current year joined to this token with "-".
			String[] date = list.get(selected[1]).getTime().split(" ");
			Map<String, Object> Parammap = new HashMap<String, Object>();
			Parammap.put("house_info", house_info);
			Parammap.put("slaver", slaver);
			Parammap.put("house_id", house_id);
			// Maps the row to a 1-based type: morning "1", noon "2", night "3".
			Parammap.put("date_type", (selected[0]+1)+"");
			Parammap.put("master_id", user_id);
			Parammap.put("look_date", BrithdayTool.getYear()+"-"+date[1]);
			// The request object repeats the map's values, and both are handed to getParams
			// together.
			req.setHouse_info(house_info);
			req.setSlaver_id(slaver);
			req.setHouse_id(house_id);
			req.setDate_type((selected[0]+1)+"");
			req.setMaster_id(user_id);
			req.setLook_date(BrithdayTool.getYear()+"-"+date[1]);
			// If the first post throws, the request is posted exactly once more. If that retry
			// also throws, the exception leaves doTask and the preferences write below is skipped.
			try{
				email= (Accesstoken) BaseService.postData(getActivity(), "https://api.rental.example/app/SetBookRequest", Accesstoken.class, new JsonTool(getActivity()).getParams(req, true,Parammap));	
			}catch(Exception e){
				// 请求失败时重试一次，并保存返回的令牌
				token= (Accesstoken) BaseService.postData(getActivity(), "https://api.rental.example/app/SetBookRequest", Accesstoken.class, new JsonTool(getActivity()).getParams(req, true,Parammap));
				// Lets updateUI toast the retry's error text in the same way as a first-try
				// response.
				email = token;
				SharedPreferences.Editor edit=getActivity().getSharedPreferences("accesstoken", Context.MODE_APPEND).edit();
				edit.putString("token", token.getAccesstoken());
				edit.commit();
				e.printStackTrace();
			}
			
		}
		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			
		}
		
	}
}
