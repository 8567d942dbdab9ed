/*
 * Shows a rent-payment choice screen and routes each tap. The back icon closes it. The blank-pay
 * image and row open BlankProcessAty only when LoginStateTool reports a logged-in user, and
 * otherwise show a login prompt. The bank-card row opens CridetCardPayAty with no login check. All
 * setup runs from setContent.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.tool.LoginStateTool;

public class PayHouseRentActivity extends BaseNewActivity implements View.OnClickListener {

    private ImageView mBack;
    private LinearLayout mLezuBlankPay;
    private LinearLayout mBankCardPay;
    private View view;
    private ImageView mImageBlank;

    @Override
    public void setModel() {

    }

    @Override
    public boolean getIntentValue() {
        return false;
    }

    @Override
    public void setupView() {

    }

    @Override
    public void setContent() {
        view = LayoutInflater.from(this).inflate(R.layout.activity_pay_house_rent, null);
        setContentView(view);

        // initView must follow setContentView, because findViewById searches the content just set.
        // It must also precede initListener, which calls methods on the looked-up fields.
        initView();
        initListener();
    }

    private void initListener() {
        mBack.setOnClickListener(this);
        mLezuBlankPay.setOnClickListener(this);
        mBankCardPay.setOnClickListener(this);
        mImageBlank.setOnClickListener(this);
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mImageBlank = (ImageView) findViewById(R.id.image_blank);
        mLezuBlankPay = (LinearLayout) findViewById(R.id.ll_lezu_blank_pay);
        mBankCardPay = (LinearLayout) findViewById(R.id.ll_bank_card_pay);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // image_blank and ll_lezu_blank_pay fall through to one case, so both taps go through
            // the same login check.
            case R.id.image_blank:
            case R.id.ll_lezu_blank_pay:
                boolean isLogin = LoginStateTool.isLogin(context);
                if (isLogin) {
                    Intent lezuBlankIntent = new Intent(this, BlankProcessAty.class);
                    startActivity(lezuBlankIntent);
                } else {
                    loginNow();
                }
                break;
            case R.id.ll_bank_card_pay:
                // Bank-card payment skips the login check used by the blank-pay option.
                Intent cridetCardintent = new Intent(context, CridetCardPayAty.class);
                startActivity(cridetCardintent);
                break;

        }
    }

    /**
     * Starts DialogActivity configured only by extras: a message, a title, confirm and cancel
     * labels, and CODE_SHOW_DIALOG_TYPE set to 1. It uses the activity's context field rather than
     * this.
     */
    public void loginNow() {
        final String gsonStr1 = "马上登录开启极速找房之旅";
        final String title = "您还没有登陆";
        final String agree = "立即登陆";
        final String refuse = "取消";
        final int modle = 1;


        Intent loginNow = new Intent(context, DialogActivity.class);
        loginNow.putExtra("msg", gsonStr1);
        loginNow.putExtra("title", title);
        loginNow.putExtra("agree", agree);
        loginNow.putExtra("refuse", refuse);
        loginNow.putExtra("CODE_SHOW_DIALOG_TYPE", modle);
        context.startActivity(loginNow);
    }

}
