/*
 * Lets a user book a human assistant by entering a phone number, a name, a preferred time and a
 * description, then submitting them to the server. If the stored login flag says the user is
 * logged in, an existing booking is fetched first and fills the form. The time comes from a
 * three-column picker (today or tomorrow, an hour, a minute), and its choice is kept in date,
 * hourSubstring and minutesSubstring. Tapping submit merges these with the form text, the loaded
 * booking and stored defaults, validates the result, sends the request and closes the screen.
 */
package com.elrenor.home.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.CustomizedPickerView;
import com.bigkoo.pickerview.listener.OnCustomzedListener;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.network.model.AssistantInfoData;
import com.elrenor.network.model.NullData;
import com.elrenor.network.rpc.ArtificialAssistantRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class ArtificialAssistantAty extends BaseNewActivity implements View.OnClickListener {
    private View artificial_assistant_aty;
    private ImageView iv_back;
    private EditText text_phone_number, text_name, text_demand;
    private TextView text_subscribe_time;
    private RelativeLayout commit_ok;
    private String telephone;
    private String name;
    private String reservetime;
    private String description;
    /**
     * date starts as the picker label and is then replaced by a yyyy-MM-dd string for today or
     * tomorrow; these three fields stay null until the picker reports a selection.
     */
    private String date;  //日期
    private String hourSubstring;  //小时
    private String minutesSubstring;//分钟
    private String mTodayDate;
    private String mTomorrowDate;
    /**
     * Booking returned by the server, or null when none was loaded; submit uses it to decide where
     * the phone and time defaults come from.
     */
    private AssistantInfoData mAssistantInfoData;
    //日期
    public String[] datadata = new String[]{"今天", "明天"};
    public List<String> DateList;
    ///时间小时
    public String[] timehour = new String[]{"18点", "19点", "20点"};
    public List<String> timehourList;

    /**
     * Each label ends with a one-character unit suffix that onOptionsSelect strips, so entries
     * must keep that form.
     */
    public String[] timeminute = new String[]{"00分","30分"};
    public List<String> timeminuteList;
    private CustomizedPickerView<String> bookTimePickerView;

    @Override
    public void setupView() {

    }

    @Override
    public void setContent() {
        artificial_assistant_aty = LayoutInflater.from(this).inflate(R.layout.activity_artificial_assistant_aty, null);
        setContentView(artificial_assistant_aty);
        //加载页面
        initView();
        //设置监听
        initListener();
        // Runs after initView so that a fetched booking can be written into fields that are
        // already bound.
        initData();
    }

    /**
     * 已登录时获取预约信息
     */
    private void initData() {
        // Only a stored login_login value of exactly 2 triggers the fetch; a missing value or any
        // other number leaves the form empty.
        if (DbUtils.getInstance().getVal("login_login",Integer.class)!=null&&DbUtils.getInstance().getVal("login_login",Integer.class)==2){
            getAssistantinfo();
        }
    }

    /**
     * 设置监听
     */
    private void initListener() {
        iv_back.setOnClickListener(this);
        commit_ok.setOnClickListener(this);
        text_subscribe_time.setOnClickListener(this);
    }

    /**
     * 获取页面
     */
    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        text_phone_number = (EditText) findViewById(R.id.text_phone_number);
        text_name = (EditText) findViewById(R.id.text_name);
        text_subscribe_time = (TextView) findViewById(R.id.text_subscribe_time);
        text_demand = (EditText) findViewById(R.id.text_demand);
        commit_ok = (RelativeLayout) findViewById(R.id.commit_ok);
        //时间选择器
        DateList = new ArrayList<>();
        timehourList = new ArrayList<>();
        timeminuteList = new ArrayList<>();
        bookTimePickerView = new CustomizedPickerView<>(this);
        /**
         * 日期
         */
        for (int i = 0; i < datadata.length; i++) {
            DateList.add(datadata[i]);
        }
        /**
         * 小时
         */
        for (int i = 0; i < timehour.length; i++) {
            timehourList.add(timehour[i]);
        }
        for (int i = 0; i < timeminute.length; i++) {
            timeminuteList.add(timeminute[i]);
        }
        // Both option listeners return the same list for every index, so the hour and minute
        // choices never depend on the chosen day or hour.
        bookTimePickerView.setOption1Listener(new OnCustomzedListener() {
            @Override
            public List getItemListByIndex(int index) {
                return timehourList;
            }
        });
        bookTimePickerView.setOption2Listener(new OnCustomzedListener<String>() {
            @Override
            public List<String> getItemListByIndex(final int index) {
                return timeminuteList;
            }
        });
        bookTimePickerView.setPicker(DateList, timehourList, timeminuteList, true);
        bookTimePickerView.setOnoptionsSelectListener(new CustomizedPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                //如果看明天就使用明天的日期，看今天就使用实时的日期
                date = DateList.get(options1);
                // Example: picking 明天, 19点 and 30分 stores tomorrow's yyyy-MM-dd date, hour 19 and
                // minute 30, while the field shows the label form 明天 19:30.
                if ("今天".equals(date)){
                    //实时的日期
                    mTodayDate = getTodayDate();
                    date = mTodayDate;
                }else if ("明天".equals(date)){
                    mTomorrowDate = getTomorrowDate();
                    date = mTomorrowDate;
                }
                String hour = timehourList.get(option2);
                // Drops the last character (the 点 or 分 unit), turning 18点 into 18.
                hourSubstring = hour.substring(0, hour.length() - 1);
                String minutes = timeminuteList.get(options3);
                minutesSubstring = minutes.substring(0, minutes.length() - 1);
                text_subscribe_time.setText(DateList.get(options1)+" "+hourSubstring+":"+minutesSubstring);
            }
        });
    }

    /**
     * 获取明天的日期
     */
    private String getTomorrowDate() {
        Date dat = new Date();
        Calendar gc = new GregorianCalendar();
        gc.setTime(dat);
        // Field 5 is Calendar.DATE, so this adds one day and lets the calendar roll the month and
        // year over at their ends.
        gc.add(5, +1);
        dat = gc.getTime();
        // Both date helpers format in the device's default time zone, so today and tomorrow follow
        // the device clock.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String tomorrow = formatter.format(dat);
        return tomorrow;
    }

    /**
     * 获取当前的日期
     */
    private String getTodayDate() {
        Date dat = new Date();
        SimpleDateFormat now = new SimpleDateFormat("yyyy-MM-dd");
        String today = now.format(dat);
        return today;
    }

    @Override
    public void setModel() {

    }

    @Override
    public boolean getIntentValue() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.text_subscribe_time:
                bookTimePickerView.show();
                break;
            case R.id.commit_ok:
                // The stored PhoneNum is used only when no booking was loaded and the phone field
                // is blank. If PhoneNum is absent too, telephone keeps whatever an earlier submit
                // left, possibly null, and the check below rejects null or short numbers.
                if (mAssistantInfoData == null && TextUtils.isEmpty(text_phone_number.getText().toString().trim())) {
                    if (DbUtils.getInstance().getVal("PhoneNum", String.class) != null) {
                        telephone = DbUtils.getInstance().getVal("PhoneNum", String.class);
                    }
                } else {
                    telephone = text_phone_number.getText().toString().trim();
                }

                name = text_name.getText().toString().trim();
                //如果选择时间则使用选择后的时间
                if (TextUtils.isEmpty(date) && TextUtils.isEmpty(hourSubstring) && TextUtils.isEmpty(minutesSubstring)) {
                    if (mAssistantInfoData != null) {
                        reservetime = mAssistantInfoData.getReservetime();
                    } else {
                        //默认设为今天18:00
                        reservetime = getTodayDate() + " " + "18:00";
                    }
                } else {
                    reservetime = date + " " + hourSubstring + ":" + minutesSubstring;
                }
                Log.d("ArtificialAssistantAty", "上传的时间 = " + reservetime);
                description = text_demand.getText().toString().trim();
                //判断输入的手机号
                if (TextUtils.isEmpty(telephone) || telephone.length() < 11) {
                    Toast.makeText(this, "请填写正确的手机号！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "称呼不能为空！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(reservetime)) {
                    Toast.makeText(this, "请您选择预约时间！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(description)) {
                    Toast.makeText(this, "需求说明不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    addUpdateAssistant(telephone, name, reservetime, description);
                    // The screen closes right after the request starts, without waiting for its
                    // result; the result toast is shown through this activity's context.
                    finish();
                }
                break;
        }
    }

    /**
     * 获得人工小助手
     */
    private void getAssistantinfo() {
        // The loading dialog opened here is dismissed in each of the three callbacks.
        LoadingTool.showProgressDialog(ArtificialAssistantAty.this);
        ArtificialAssistantRPCManager assistantRPCManager = new ArtificialAssistantRPCManager(ArtificialAssistantAty.this);
        assistantRPCManager.getAssistantInfo(new SingleModelCallback<AssistantInfoData>() {
            @Override
            public void onSucc(AssistantInfoData data) {
                mAssistantInfoData = data;
                LoadingTool.dismissLoading(ArtificialAssistantAty.this);
                if (data!=null){
                    text_phone_number.setText(data.getTelephone());
                    text_name.setText(data.getName());
                    text_subscribe_time.setText(data.getReservetime());
                    text_demand.setText(data.getDescription());
                    // Stores the booked time shown in the field; submit still recomputes
                    // reservetime from the picker values or mAssistantInfoData.
                    reservetime = data.getReservetime();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LoadingTool.dismissLoading(ArtificialAssistantAty.this);
                // Only error code 99 gets extra handling: the stored phone number is filled in and
                // the user is asked to complete the form. Other error codes just close the loading
                // dialog.
                if ("99".equals(errorCode)) {
                    if (DbUtils.getInstance().getVal("PhoneNum", String.class) != null) {
                        text_phone_number.setText(DbUtils.getInstance().getVal("PhoneNum", String.class));
                    }
                    Toast.makeText(ArtificialAssistantAty.this, "请填写预约信息！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNetError(Throwable error) {
                LoadingTool.dismissLoading(ArtificialAssistantAty.this);
                Toast.makeText(ArtificialAssistantAty.this, "网络错误，请检查网络连接！", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 提交需求
     *
     * @param telephone
     * @param name
     * @param reservetime
     * @param description
     */
    private void addUpdateAssistant(String telephone, String name, String reservetime, String description) {
        ArtificialAssistantRPCManager assistantRPCManager = new ArtificialAssistantRPCManager(ArtificialAssistantAty.this);
        assistantRPCManager.addUpdateAssistant(telephone, name, reservetime, description, new SingleModelCallback<NullData>() {
            @Override
            public void onSucc(NullData data) {
                Toast.makeText(ArtificialAssistantAty.this, "需求提交成功！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Server errors show the server's own message text.
                Toast.makeText(ArtificialAssistantAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable error) {
                Toast.makeText(ArtificialAssistantAty.this, "网络连接错误，请检查网络！", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the picker whenever the screen is paused, so it is not left showing on return.
        bookTimePickerView.dismiss();
    }
}
