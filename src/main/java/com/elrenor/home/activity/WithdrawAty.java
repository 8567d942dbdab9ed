/*
 * Form for withdrawing cash to a bank card. The maximum amount comes from the "allow_advance"
 * extra and caps what can be typed. Tapping the send button asks the server for a verification
 * code; on success, a background countdown thread posts the remaining seconds to mHandler, which
 * disables and relabels the button. Submitting checks that all five fields are filled and that the
 * amount is non-zero and within the balance, then sends the request. On success it opens
 * WidthdrawResultAty with the card number and amount and closes this form.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.network.rpc.SingleModelCallback;
import com.elrenor.network.rpc.WithdrawRPCManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 输入要提取金额的界面
 */
public class WithdrawAty extends BaseNewActivity implements View.OnClickListener {
    private TextView sendNumToPhone;
    private EditText selectBankImg;
    private PopupWindow mPopupWindow;
    private EditText mTextview;
    private EditText number;
    private TextView withdrawSure;
    private RelativeLayout message_image_fan;
    private EditText extra_cache;
    private EditText card_number;

    /**
     * The balance limit, held as a string from the intent. It must parse as a decimal int for the
     * amount checks below.
     */
    private String balance;
    /**
     * Form values copied at submit time and passed to applayWithdraw.
     */
    private int money;
    private String bankNumber;
    private String bankName;
    private String bankUserName;
    private int code;
    private MyThread thread;
    private List<String> list;
    private Map<String, Object> map;
    private String[] bank = {"中国工商银行", "中国农业银行",
            "中国建设银行", "招商银行",
            "中国交通银行", "中信实业银行", "平安银行",
            "兴业银行", "中国光大银行", "中国银行",
            "广东发展银行", "其他银行"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_withdraw);
        // Read before initView, because the amount watcher attached there compares input against
        // it.
        balance = getIntent().getStringExtra("allow_advance");
        Log.d("balance","提取现金的最大的额度 = "+balance);
        initView();
        map = new HashMap<>();
    }

    private void initView() {
        extra_cache = (EditText) findViewById(R.id.extra_cache);
        card_number = (EditText) findViewById(R.id.card_number);
        number = (EditText) findViewById(R.id.number);
        mTextview = (EditText) findViewById(R.id.card_name);
        sendNumToPhone = (TextView) findViewById(R.id.send_num_to_phone);

        selectBankImg = (EditText) findViewById(R.id.select_bank_img);
        withdrawSure = (TextView) findViewById(R.id.withdraw_sure);
        number = (EditText) findViewById(R.id.number);
        message_image_fan = (RelativeLayout) findViewById(R.id.message_image_fan);
        withdrawSure.setOnClickListener(this);
        sendNumToPhone.setOnClickListener(this);
        message_image_fan.setOnClickListener(this);
        extra_cache.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("balance","提取现金的最大的额度(onTextChanged) = "+s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("balance","提取现金的最大的额度(afterTextChanged) = "+s);
                // Empty text skips the check so the user can clear the field. Example: with
                // balance "300", typing 350 resets the text to 300 and moves the cursor to the
                // end. That setText runs this watcher again, but 300 is not above 300, so it stops
                // there.
                if (!s.toString().equals("")) {
                    if (Integer.valueOf(s.toString()) > Integer.valueOf(balance)){
                        extra_cache.setText(balance);
                        extra_cache.setSelection(extra_cache.getText().length());
                    }
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        LezuApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        LezuApplication.getInstance().removeActivity(this);

        super.onDestroy();
    }

    @Override
    public void setupView() {

    }


    @Override
    public void setContent() {

    }

    @Override
    public void setModel() {

    }

    @Override
    public boolean getIntentValue() {
        return false;
    }

    /**
     * Maps the empty string to null and returns any other string unchanged; s must not be null.
     */
    public String getView(String s) {

        if (s.equals("")) {
            return null;
        }

        return s;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_image_fan:
                finish();
                break;
            case R.id.send_num_to_phone:
                LogUtils.e("好尴尬的时刻balance "+ balance  +  "extra_cache+"+extra_cache.getText().toString());

                sendCode();
                break;
            case R.id.withdraw_sure:
                // All five fields must be non-blank after trimming; otherwise only the fill-in
                // prompt is shown.
                if (!TextUtils.isEmpty(extra_cache.getText().toString().trim())
                        && (!TextUtils.isEmpty(card_number.getText().toString().trim())
                        && (!TextUtils.isEmpty(selectBankImg.getText().toString().trim())
                        && (!TextUtils.isEmpty(mTextview.getText().toString().trim())
                        && !TextUtils.isEmpty(number.getText().toString().trim()))))) {
                    // A filled amount of zero is still rejected here. The amount text is parsed
                    // untrimmed, so it must be a plain int.
                    if (!TextUtils.isEmpty(extra_cache.getText())
                            && (Integer.parseInt(extra_cache.getText().toString()) != 0)) {

                        // Re-checks the limit at submit time, because the watcher only clamps
                        // while the user types.
                        if (Integer.valueOf(balance) < Integer.valueOf(extra_cache.getText().toString())) {
                            Toast.makeText(this, "取款金额大于您的余额" + balance + "元", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if (TextUtils.isEmpty(card_number.getText())) {
                            Toast.makeText(context, "银行卡不能为空", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        money = Integer.valueOf(extra_cache.getText().toString().trim());
                        bankNumber = card_number.getText().toString().trim();
                        bankName = selectBankImg.getText().toString().trim();
                        bankUserName = mTextview.getText().toString().trim();
                        // The verification code is sent as an int, so leading zeros are lost:
                        // "0123" becomes 123.
                        code = Integer.parseInt(number.getText().toString().trim());
                        applayWithdraw(money, bankNumber, bankName, bankUserName, code);
                    } else {
                        Toast.makeText(this, "提现金额不能为空或为0", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(this, "请将信息填写完整", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * 申请现金提取
     *
     * @param money      提取现金金额
     * @param bankNumber 银行卡号
     * @param bankName   银行卡名
     * @param name       银行卡姓名
     * @param code       验证码
     */
    private void applayWithdraw(final int money, final String bankNumber, String bankName, String name, int code) {
        WithdrawRPCManager manager = new WithdrawRPCManager(this);
        // money and bankNumber are final so the success callback can forward them to the result
        // screen.
        manager.applyWithdraw(money, bankNumber, bankName, name, code, new SingleModelCallback<String>() {
            @Override
            public void onSucc(String data) {
                //跳转到成功的界面
                Intent i_resultSucess = new Intent(WithdrawAty.this, WidthdrawResultAty.class);
                //带上银行卡号和提现金额
                i_resultSucess.putExtra("bank_number",bankNumber);
                i_resultSucess.putExtra("withdraw_number",money);
                startActivity(i_resultSucess);
                // Because the form is finished, pressing back on the result screen does not return
                // to it.
                finish();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Server errors are shown as a toast and the form stays filled for another try;
                // network errors are silent.
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {

            }
        });

    }


    /**
     * 发送验证码
     */
    private void sendCode() {
        WithdrawRPCManager manager = new WithdrawRPCManager(this);
        manager.sendCode(new SingleModelCallback<String>() {
            @Override
            public void onSucc(String data) {
                // A new countdown thread starts for each successful send. The button stays enabled
                // until the first message reaches the handler.
                thread = new MyThread();
                thread.start();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {

            }
        });
    }

    /**
     * Created on the activity's main thread, so the button updates here run on the UI thread. arg1
     * carries the seconds left.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int time = msg.arg1;
            // At zero the button is re-enabled with its original label. Any other value keeps it
            // disabled and shows the count, for example "42s".
            if (time == 0) {
                sendNumToPhone.setEnabled(true);
                sendNumToPhone.setText("发送验证码");
                sendNumToPhone.setBackgroundColor(Color.parseColor("#F75F4A"));
                mHandler.removeCallbacks(thread);
            } else {
                sendNumToPhone.setEnabled(false);
                sendNumToPhone.setBackgroundColor(Color.parseColor("#F75F4A"));
                sendNumToPhone.setText(time + "s");
            }
        }
    };

    // 倒计时，每秒通知一次剩余秒数
    class MyThread extends Thread {
        @Override
        public void run() {
            // Counts from 56 down to 0 inclusive: 57 messages about one second apart, so the
            // button stays locked for about 56 seconds. An interrupt is only logged and the loop
            // goes on.
            for (int time = 56; time > -1; time--) {
                Message message = new Message();
                message.arg1 = time;
                mHandler.sendMessage(message);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
