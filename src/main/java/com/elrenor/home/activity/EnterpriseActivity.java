/*
 * Lets the user request and then submit an enterprise email verification. The send button reads
 * the trimmed email, rejects an empty one and calls sendCode. On success it starts MyThread, which
 * posts the seconds left, from 60 down to 0, to mHandler. mHandler hides the send button behind
 * the countdown label and brings it back at 0. The confirm button checks that both email and code
 * are non-empty, then passes only the code to companyApprove. Success opens SettingAty and closes
 * this screen.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.network.rpc.SettingIdentificatRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

/**
 * 输入企业邮箱认证
 */
public class EnterpriseActivity extends BaseNewActivity implements
        View.OnClickListener {
    private View mView;
    private ImageView mBack;    //返回
    private EditText email; //邮箱地址
    /**
     * Trimmed email read at click time; sendCompanyCode reads this field instead of taking a
     * parameter, so onClick must set it first.
     */
    private String emails;
    private EditText mcode;//验证码
    private TextView mSendCode; //发送验证码
    private RelativeLayout mCountDown;  //倒计时
    private TextView mTextCountDown; //显示倒计时
    private ImageView mImageEnsure; //确定
    /**
     * Read without trimming, so a code of only spaces passes the empty check and is sent as typed.
     */
    private String code;
    /**
     * Replaced by a new thread on every successful send.
     */
    private MyThread thread;     //启动倒计时线程


    @Override
    public void setupView() {
    }

    @Override
    public void setContent() {
        // Inflated with a null parent and then used as the whole content view.
        mView = LayoutInflater.from(context).inflate(
                R.layout.activity_enterprise, null);
        setContentView(mView);
        // initView must run before initListener, because the listeners are attached to the views
        // it finds; reversed, the listener calls would hit null fields.
        initView();
        initListener();
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        email = (EditText) findViewById(R.id.edit_email_address);
        mcode = (EditText) findViewById(R.id.email_verification_code);
        mSendCode = (TextView) findViewById(R.id.text_send_verification_code);
        mCountDown = (RelativeLayout) findViewById(R.id.ll_countdown);
        mTextCountDown = (TextView) findViewById(R.id.text_countdown);
        mImageEnsure = (ImageView) findViewById(R.id.image_ensure);
    }
    private void initListener() {
        mBack.setOnClickListener(this);
        mSendCode.setOnClickListener(this);
        mImageEnsure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.text_send_verification_code:
                emails = email.getText().toString().trim();
                // Trimming makes an address of only spaces count as empty, so no request is sent.
                if(emails.equals("")){
                    Toast.makeText(this, "邮箱不能为空!", Toast.LENGTH_SHORT).show();
                }else{
                    sendCompanyCode();
                }
                break;

            case R.id.image_ensure:
                emails = email.getText().toString().trim();
                code = mcode.getText().toString();
                if(emails.equals("")){
                    Toast.makeText(this, "邮箱不能为空!", Toast.LENGTH_SHORT).show();
                }else if(code.equals("")){
                    Toast.makeText(this, "请输入正确验证码!", Toast.LENGTH_SHORT).show();
                }else{
                    companyApprove();
                }
                break;


        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     * handleMessage therefore runs on the main thread, where it may touch views that MyThread
     * itself cannot.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 holds the seconds left: 60 shows "60s" and hides the send button, while 0 shows
            // the send button and hides the countdown.
            int time = msg.arg1;
            if (time == 0) {
                mSendCode.setVisibility(View.VISIBLE);
                mCountDown.setVisibility(View.GONE);
                mHandler.removeCallbacks(thread);
            } else {
                mSendCode.setVisibility(View.GONE);
                mCountDown.setVisibility(View.VISIBLE);
                mTextCountDown.setText(time + "s");

            }
        }
    };

    /**
     * 发送验证码
     */
    private void sendCompanyCode(){
        SettingIdentificatRPCManager prcmanager = new SettingIdentificatRPCManager(
                this);
        prcmanager.sendCode(emails, new SingleModelCallback<String>() {
            @Override
            public void onSucc(String data) {
                Toast.makeText(EnterpriseActivity.this, "发送成功！", Toast.LENGTH_SHORT).show();
                // A fresh thread is started each time; a send made while an older countdown runs
                // leaves both posting to mHandler.
                thread = new MyThread();
                thread.start();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(EnterpriseActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {

            }
        });

    }

    /**
     * 企业认证
     */
    private void companyApprove(){
        SettingIdentificatRPCManager prcmanager = new SettingIdentificatRPCManager(
                this);
        prcmanager.companyApprove(code, new SingleModelCallback<String>() {
            @Override
            public void onSucc(String data) {
                // Finishing after the start keeps back navigation from returning to this form once
                // the enterprise is approved.
                Intent intent = new Intent(EnterpriseActivity.this,SettingAty.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(EnterpriseActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(EnterpriseActivity.this,"网络连接错误，请检查网络！",Toast.LENGTH_SHORT).show();
            }
        });

    }

    class MyThread extends Thread {

        @Override
        public void run() {
            // Counts from 60 to 0 inclusive, so 61 messages are posted with a new Message for each
            // tick.
            for (int i = 60; i > -1; i--) {
                Message message = new Message();
                message.arg1 = i;
                mHandler.sendMessage(message);
                try {
                    // The pause follows each post, so "0" arrives about 60 seconds after "60".
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setModel() {
    }

    @Override
    public boolean getIntentValue() {
        return false;
    }
}
