/*
 * Collects a name and an ID card number, checks that both are non-blank, and requests a credit
 * line through GetCreditLineRPCManager. On success with a non-negative credit line, it opens
 * InstallmentLinesAty with that value and closes itself. Server and network errors are shown as
 * toasts. initView finds the views before initListener registers this activity as their click
 * handler.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.network.model.CreditLineData;
import com.elrenor.network.rpc.GetCreditLineRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

/**
 * 描述 : 查询信用额度页面
 */
public class QueryCreditLinesAty extends BaseNewActivity implements View.OnClickListener{

    /**根view*/
    private View mInflate;
    /**返回*/
    private ImageView mBack;
    /**查询信用额度名字*/
    private EditText mQueryName;
    /**查询信用额度身份证号*/
    private EditText mQueryCardId;
    /**立即查询信用额度*/
    private RelativeLayout mQueryInstallmentLines;

    @Override
    public void setupView() {

    }

    @Override
    public void setContent() {
        mInflate = LayoutInflater.from(this).inflate(R.layout.activity_query_credit_lines, null);
        setContentView(mInflate);
        initView();
        initListener();
    }


    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mQueryName = (EditText) findViewById(R.id.edit_query_name);
        mQueryCardId = (EditText) findViewById(R.id.edit_query_card_id);
        mQueryInstallmentLines = (RelativeLayout) findViewById(R.id.rl_query_installment_lines);
    }


    private void initListener() {
        mBack.setOnClickListener(this);
        mQueryInstallmentLines.setOnClickListener(this);
    }

    @Override
    public void setModel() {

    }

    @Override
    public boolean getIntentValue() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_query_installment_lines:
                // Both inputs are trimmed, so whitespace-only entries count as empty. The name is
                // checked first, so at most one toast appears per tap.
                String mName = mQueryName.getText().toString().trim();
                String mCardId = mQueryCardId.getText().toString().trim();
                if (mName.equals("")) {
                    Toast.makeText(this, "姓名不能为空！", Toast.LENGTH_SHORT).show();
                } else if(mCardId.equals("")){
                    Toast.makeText(this, "身份证号不能为空！", Toast.LENGTH_SHORT).show();;
                }else{
                    getCreditLine(mName,mCardId);
                }
                break;
        }
    }

    /**
     * 请求网络查询信用额度
     */
    private void getCreditLine(String name, String cardId) {
        // A new manager is built for each query, and this activity is passed to its constructor.
        GetCreditLineRPCManager getCreditLineRPCManager = new GetCreditLineRPCManager(this);
        getCreditLineRPCManager.getCreditLine(name, cardId, new SingleModelCallback<CreditLineData>() {
            @Override
            public void onSucc(CreditLineData data) { // 成功回调
                if (data != null) {
                    Log.d("--install--", "QueryCreditLinesAty返回的数据为 = " + data.getCredit_line());
                }
                // A null result or a negative credit line leaves the screen open with no message.
                // Zero still proceeds.
                if (data != null && data.getCredit_line() >= 0) {
                    Intent intent = new Intent(QueryCreditLinesAty.this,InstallmentLinesAty.class);
                    intent.putExtra("creditLine",data.getCredit_line());
                    startActivity(intent);
                    // Finishing after startActivity removes this screen from the back stack, so
                    // pressing back on the next screen does not return here.
                    QueryCreditLinesAty.this.finish();
                }
            }
            @Override
            public void onError(String errorCode, String errorMsg) { // 失败处理
                // errorMsg is shown as received, and errorCode is ignored.
                Toast.makeText(QueryCreditLinesAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onNetError(Throwable ex) {
                // Network failures get a fixed message, and the Throwable is neither shown nor
                // logged.
                Toast.makeText(QueryCreditLinesAty.this, "网络连接错误，请检查网络！", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
