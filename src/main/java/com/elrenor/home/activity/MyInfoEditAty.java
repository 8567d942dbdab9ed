/*
 * Shows and edits the logged-in user's profile. setContent starts two requests: one loads the
 * current profile and fills the fields through initData, and the other loads the option lists and
 * completion percentages into userInfoConfig. Tapping a selector row rebuilds the shared strList
 * and intList from that config and records the field being chosen in type. It then opens a list
 * dialog whose item click writes the chosen id into the matching field and its name into the row's
 * label. The commit button reads the edit boxes and labels and sends everything in one edit
 * request, closing the screen on success.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvotec.view.wheelview.ScreenInfo;
import com.renvotec.view.wheelview.WheelMain;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.adapter.PopwindowAdapter;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.network.model.MyDatainfoModel;
import com.elrenor.network.model.UserInfoConfigData;
import com.elrenor.network.model.UserInfoEditData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.SettingUserProfileRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyInfoEditAty extends BaseNewActivity implements View.OnClickListener {

	private RelativeLayout infoEditBack;

	private TextView title; // 标题
	private TextView completBaseInfo;// 已完成基本信息百分比
	private TextView completOtherInfo;// 已完成其他信息百分比
	private EditText nameEdit; // 真实姓名
	private EditText enjoyEdit; // 兴趣爱好
	private EditText signEdit; // 个性签名

	private RelativeLayout genderSelectLayout; // 性别layout
	private RelativeLayout birthdaySelectLayout; // 出生日期
	private RelativeLayout homelandSelectLayout; // 家乡
	private RelativeLayout educationSelectLayout; // 学历
	private RelativeLayout businessSelectLayout; // 行业
	private RelativeLayout marrageSelectLayout; // 婚姻状况
	private RelativeLayout liveSelectLayout; // 居住圈
	private RelativeLayout jobSelectLayout; // 工作圈

	private TextView genderSelect; // 性别
	private TextView birthdaySelect;
	private TextView homelandSelect;
	private TextView educationSelect;
	private TextView businessSelect;
	private TextView marrageSelect;
	private TextView liveSelect;
	private TextView jobSelect;
	private TextView commitOK;

	/**
	 * Filled only when commit is tapped, from the current text of nameEdit.
	 */
	private String realName = null;

	/**
	 * 最大输入长度
	 */
	int maxLength = 6;
	/**
	 * Stays null until getUserInfoConfig succeeds, and stays null if that request fails.
	 */
	private UserInfoConfigData userInfoConfig;

	/**
	 * strList and intList are parallel: the entry at index i in strList is the label for the id at
	 * index i in intList. Every picker shares them and rebuilds them on each tap, and the list
	 * dialog's adapter reads strList.
	 */
	private List<String> strList;
	private List<Integer> intList;
	private String hometown;

	/**
	 * sex, education, career and marital hold numeric ids that are sent on commit. Each comes from
	 * the loaded profile or the last picker choice, and stays 0 if neither set it.
	 */
	private int sex;
	private String birthday;

	private int education;

	private int career;

	private int marital;

	private String hobby;

	private String signature;

	private int businessCircleId;

	private int workCircleId;

	/**
	 * 用来判断dilog显示的内容和点击的监听
	 */
	private int type;
	private PopwindowAdapter adapter;

	private WheelMain wheelMain;

	private ArrayList<String> dataList = new ArrayList<String>();

	@Override
	public void setupView() {
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_myinfo_edit);
		// The lists and adapter are created before the requests and click handlers are set up, so
		// every later reader finds them non-null.
		strList = new ArrayList<String>();
		intList = new ArrayList<Integer>();
		adapter = new PopwindowAdapter(strList, this);
		// The user id is read from DbUtils under the key "login_user_id" and passed to the profile
		// query.
		getUserInfo(DbUtils.getInstance().getVal("login_user_id",
				String.class));
		getUserInfoConfig();

		initView();
		initClickListener();
	}

	private void initView() {
		infoEditBack = (RelativeLayout) findViewById(R.id.info_edit_back);
		completBaseInfo = (TextView) findViewById(R.id.complete_base_info);
		completOtherInfo = (TextView) findViewById(R.id.complete_other_info);
		nameEdit = (EditText) findViewById(R.id.name_edit);
		// Limits the name box to maxLength characters, so at most 6 can be typed.
		InputFilter[] fArray = { new InputFilter.LengthFilter(maxLength) };
		nameEdit.setFilters(fArray);
		enjoyEdit = (EditText) findViewById(R.id.enjoy_edit);
		signEdit = (EditText) findViewById(R.id.sign_edit);

		genderSelectLayout = (RelativeLayout) findViewById(R.id.gender_select_layout);
		birthdaySelectLayout = (RelativeLayout) findViewById(R.id.birthday_select_layout);
		homelandSelectLayout = (RelativeLayout) findViewById(R.id.homeland_select_layout);
		educationSelectLayout = (RelativeLayout) findViewById(R.id.education_select_layout);
		businessSelectLayout = (RelativeLayout) findViewById(R.id.business_select_layout);
		marrageSelectLayout = (RelativeLayout) findViewById(R.id.marrage_select_layout);

		genderSelect = (TextView) findViewById(R.id.gender_select);
		birthdaySelect = (TextView) findViewById(R.id.birthday_select);
		homelandSelect = (TextView) findViewById(R.id.homeland_select);
		educationSelect = (TextView) findViewById(R.id.education_select);
		businessSelect  = (TextView) findViewById(R.id.business_select);
		marrageSelect   = (TextView) findViewById(R.id.marrage_select);
		commitOK        = (TextView) findViewById(R.id.commit_ok);
		title           = (TextView) findViewById(R.id.tv_myview_title);
		
		// Tapping the title opens LandrodInoAty without closing this screen.
		title.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it = new Intent(MyInfoEditAty.this, LandrodInoAty.class);
				startActivity(it);
			}
		});

	}
	/**
	 * Returns a new list that keeps only the entries not containing "Sufix" and leaves the input
	 * unchanged. For example, ["a", "bSufix"] gives ["a"].
	 */
	private ArrayList<String> getIntentArrayList(ArrayList<String> dataList) {
		ArrayList<String> tDataList = new ArrayList<String>();
		for(String text: dataList) {
			if(!text.contains("Sufix")) {
				tDataList.add(text);
			}
		}
		return tDataList;
	}


	private void initClickListener() {
		infoEditBack.setOnClickListener(this);
		genderSelectLayout.setOnClickListener(this);
		birthdaySelectLayout.setOnClickListener(this);
		homelandSelectLayout.setOnClickListener(this);
		educationSelectLayout.setOnClickListener(this);
		businessSelectLayout.setOnClickListener(this);
		marrageSelectLayout.setOnClickListener(this);
		commitOK.setOnClickListener(this);
	}

	/**
	 * Each value is applied only when it is non-empty, so empty fields keep their layout text. Ids
	 * go through Integer.parseInt, which throws NumberFormatException on non-numeric text.
	 * Birthday and hometown are written only to their labels, and commit reads them back from
	 * there.
	 */
	private void initData(MyDatainfoModel data) {
		if (!TextUtils.isEmpty(data.getNickname())) {
			nameEdit.setText(data.getNickname());
		}
		if (!TextUtils.isEmpty(data.getSex())) {
			sex = Integer.parseInt(data.getSex());
		}
		if (!TextUtils.isEmpty(data.getSex_msg())) {
			genderSelect.setText(data.getSex_msg());
		}
		if (!TextUtils.isEmpty(data.getBirthday())) {
			birthdaySelect.setText(data.getBirthday());
		}
		if (!TextUtils.isEmpty(data.getHometown())) {
			homelandSelect.setText(data.getHometown());
		}
		if (!TextUtils.isEmpty(data.getEducation())) {
			education = Integer.parseInt(data.getEducation());
		}
		if (!TextUtils.isEmpty(data.getEducation_msg())) {
			educationSelect.setText(data.getEducation_msg());
		}
		if (!TextUtils.isEmpty(data.getCareer_msg())) {
			businessSelect.setText(data.getCareer_msg());
		}
		if (!TextUtils.isEmpty(data.getCareer())) {
			career = Integer.parseInt(data.getCareer());
		}
		if (!TextUtils.isEmpty(data.getMarital_msg())) {
			marrageSelect.setText(data.getMarital_msg());
		}
		if (!TextUtils.isEmpty(data.getMarital())) {
			marital = Integer.parseInt(data.getMarital());
		}
		if (!TextUtils.isEmpty(data.getHobby())) {
			enjoyEdit.setText(data.getHobby());
			// hobby and signature are also stored here, but commit reads both again from the edit
			// boxes.
			hobby = data.getHobby();
		}
		if (!TextUtils.isEmpty(data.getSignature())) {
			signEdit.setText(data.getSignature());
			signature = data.getSignature();
		}
	}

	@Override
	public void setModel() {
	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	private void getUserInfoConfig() {
		new SettingUserProfileRPCManager(this).getUserInfoConfig(new SingleModelCallback<UserInfoConfigData>() {

			@Override
			public void onSucc(UserInfoConfigData data) {
				userInfoConfig = data;
				// Both completion labels show the returned percent value prefixed with "已完成 ".
				completBaseInfo.setText("已完成 " + data.getPercent().getBase_percent());
				completOtherInfo.setText("已完成 " + data.getPercent().getOther_percent());
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(MyInfoEditAty.this, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(MyInfoEditAty.this, "网络出错啦", Toast.LENGTH_SHORT).show();
			}
		});

	}

	private void getUserInfo(String userId) {
		// Uses the context field inherited from the base activity for the RPC manager and its
		// toasts.
		new SettingUserProfileRPCManager(context).queryUserProfileMyH(userId, new ICallback<MyDatainfoModel>() {

			@Override
			public void onSucc(MyDatainfoModel data) {
				// A null profile is ignored, leaving every field at its default.
				if (data != null) {
					initData(data);
				}
			}

			@Override
			public void onSuccWithListResult(List<MyDatainfoModel> data) {
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(context, "网络出错啦", Toast.LENGTH_SHORT).show();
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.info_edit_back:
			finish();
			break;
		case R.id.gender_select_layout:
			if (userInfoConfig == null) break;
			type = 1;
			// Both lists are cleared before refilling so that labels and ids stay at the same
			// indexes.
			strList.clear();
			intList.clear();
			// These cases read userInfoConfig, which is null until getUserInfoConfig succeeds;
			// tapping a field before then, or after that request failed, opens no picker.
			for (UserInfoConfigData.SexEntity sex : userInfoConfig.getSex()) {
				strList.add(sex.getName());
				intList.add(Integer.valueOf(sex.getId()));
			}
			setDialog("请选择性别", genderSelect);

			break;
		case R.id.birthday_select_layout:
			birthTimeSelectDialog("请选择您的出生日期", birthdaySelect);
			break;
		case R.id.homeland_select_layout:
			if (userInfoConfig == null) break;
			type = 0;
			strList.clear();
			// Only strList is rebuilt here. intList keeps the previous picker's ids, and because
			// type is 0 the item click never reads them.
			for (UserInfoConfigData.HometownEntity home : userInfoConfig.getHometown()) {
				strList.add(home.getLocal_name());
			}
			setDialog("请选择家乡", homelandSelect);

			break;
		case R.id.education_select_layout:
			if (userInfoConfig == null) break;
			type = 2;
			strList.clear();
			intList.clear();
			for (UserInfoConfigData.EducationEntity edu : userInfoConfig.getEducation()) {
				strList.add(edu.getName());
				intList.add(Integer.valueOf(edu.getId()));
			}
			setDialog("请选择学历", educationSelect);
			break;
		case R.id.business_select_layout:
			if (userInfoConfig == null) break;
			type = 3;
			strList.clear();
			intList.clear();
			for (UserInfoConfigData.CareerEntity caree : userInfoConfig.getCareer()) {
				strList.add(caree.getName());
				intList.add(Integer.valueOf(caree.getId()));
			}
			setDialog("请选择行业", businessSelect);
			break;
		case R.id.marrage_select_layout:
			if (userInfoConfig == null) break;
			type = 4;
			strList.clear();
			intList.clear();
			for (UserInfoConfigData.MaritalEntity mari : userInfoConfig.getMarital()) {
				strList.add(mari.getName());
				intList.add(Integer.valueOf(mari.getId()));
			}
			setDialog("请选择婚姻状况", marrageSelect);

			break;
		case R.id.commit_ok:
			realName = nameEdit.getText().toString(); // 真实姓名

			// If the label still shows its prompt text, no date was chosen, so an empty string is
			// sent.
			if (birthdaySelect.getText().toString().equals("请选择您的出生日期")) {
				birthday = "";
			} else {
				birthday = birthdaySelect.getText().toString();
			}
			if (homelandSelect.getText().toString().equals("请选择您的家乡")) {
				hometown = "";
			} else {
				hometown = homelandSelect.getText().toString();
			}
			hobby = enjoyEdit.getText().toString();
			signature = signEdit.getText().toString();

			// The id fields sent here come from the profile or from picker choices. Text values
			// are taken fresh from the views.
			userInfoEdit(realName, sex, birthday, hometown, education, career, marital, hobby, signature);

			break;
		default:
			break;
		}

	}

	/**
	 * Inflates a list into a new MyAlertDialog and builds a fresh adapter over strList. The item
	 * click reads type, intList and strList when the item is tapped. For example, tapping position
	 * 1 while type is 2 sets education to intList.get(1) and the label to strList.get(1).
	 */
	private void setDialog(String title, final TextView showView) {

		View showListView = LayoutInflater.from(this).inflate(R.layout.listview_userinfo_config, null);
		ListView mList = (ListView) showListView.findViewById(R.id.list_view);

		final MyAlertDialog dialog1 = new MyAlertDialog(this).builder().setTitle(title).setView(showListView);
		adapter = new PopwindowAdapter(strList, this);
		mList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		dialog1.show();
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (type) {
				case 1:
					sex = intList.get(position);
					break;
				case 2:
					education = intList.get(position);
					break;
				case 3:
					career = intList.get(position);
					break;
				case 4:
					marital = intList.get(position);
					break;
				case 5:
					businessCircleId = intList.get(position);
					break;
				case 6:
					workCircleId = intList.get(position);
					break;

				default:
					break;
				}
				// The label is updated for every type, including 0, and then the dialog closes.
				showView.setText(strList.get(position));
				dialog1.disMiss();
			}
		});

	}

	/**
	 * On success it shows a toast, updates the base percentage and closes the screen. On an error
	 * it only shows a toast, so the screen stays open with its values for another try.
	 */
	private void userInfoEdit(String realName, int sex, String birthday, String hometown, int education, int career,
			int marital, String hobby, String signature) {
		new SettingUserProfileRPCManager(this).editUserInfo(realName, sex, birthday, hometown, education, career,
				marital, hobby, signature, new SingleModelCallback<UserInfoEditData>() {

					@Override
					public void onSucc(UserInfoEditData data) {
						Toast.makeText(context, "编辑成功", Toast.LENGTH_SHORT).show();
						completBaseInfo.setText("已完成 " + data.getBase_percent());
						finish();
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(context, "网络出错啦", Toast.LENGTH_SHORT).show();
					}
				});

	}

	/**
	 * Opens a date wheel limited to the years 1920 through the current year, starting at today's
	 * date. Save writes wheelMain.getTime() into the label, which commit later reads as the
	 * birthday, and Cancel has an empty listener.
	 */
	public void birthTimeSelectDialog(String title, final TextView showView) {
		View timepickerview = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
		ScreenInfo screenInfo = new ScreenInfo(this);
		Calendar c = Calendar.getInstance();
        int yearNow = c.get(Calendar.YEAR);
		// Kept in a field so the Save listener reads the wheel instance created by the most recent
		// call.
		wheelMain = new WheelMain(timepickerview, 1920,yearNow);
		// The screen height is assigned before initDateTimePicker so the wheel has it when it is
		// built.
		wheelMain.screenheight = screenInfo.getHeight();
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		wheelMain.initDateTimePicker(year, month, day);
		final MyAlertDialog dialog1 = new MyAlertDialog(this).builder().setTitle(title).setView(timepickerview)
				.setNegativeButton("取消", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});
		dialog1.setPositiveButton("保存", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showView.setText(wheelMain.getTime());
			}
		});
		dialog1.show();
	}

}
