/*
 * Confirmation screen shown after a withdrawal request succeeds. It displays the card number and
 * amount passed in by WithdrawAty along with today's date, and either the OK text or the back area
 * closes it.
 */
package com.elrenor.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 现金提取成功是，支付成功页面
 */
public class WidthdrawResultAty extends BaseNewActivity implements View.OnClickListener {
    private TextView cardNumber;
    private TextView withdraw;
    private TextView preTime;
    private TextView okText;
    private RelativeLayout message_image_fan;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_result);
        initView();
    }

    private void initView(){
        cardNumber = (TextView) findViewById(R.id.card_number);
        withdraw = (TextView) findViewById(R.id.withdraw);
        preTime = (TextView) findViewById(R.id.pre_time);
        okText = (TextView) findViewById(R.id.ok_text);
        message_image_fan = (RelativeLayout) findViewById(R.id.message_image_fan);

        //设置银行卡号
        cardNumber.setText(getIntent().getStringExtra("bank_number"));
        //设置转多少钱
        withdraw.setText(getIntent().getIntExtra("withdraw_number",0)+" 元");

        // The date is the device's current date in yyyy-MM-dd form; the caller does not pass it
        // in.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        preTime.setText(sdf.format(new Date()));
        okText.setOnClickListener(this);
        message_image_fan.setOnClickListener(this);
    }




    @Override
    public void setupView() {

    }

    @Override
    public void setContent() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        LezuApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        LezuApplication.getInstance().removeActivity(this);
        super.onDestroy();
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
        switch (v.getId()){
            // Both views fall through to the same finish. Because WithdrawAty finished itself,
            // this returns to whatever screen lies below it.
            case R.id.ok_text:
            case R.id.message_image_fan:
                finish();
                break;
        }

    }
}
