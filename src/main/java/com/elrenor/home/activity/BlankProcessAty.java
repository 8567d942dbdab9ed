/*
 * Shows the user's credit line fetched from the server and routes taps to a credit query screen, a
 * prompt dialog or an instalment screen chosen by status. The credit data is fetched when content
 * is set and again on every resume, and each successful result is stored in mCreditLineData, which
 * the click handler reads. Until a fetch has returned non-null data, only the back button reacts.
 * A credit line of -1 leads towards QueryCreditLinesAty, while zero or more is displayed or leads
 * to an instalment request whose first status entry picks the next activity.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.tool.StringUtils;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.network.model.CreditLineData;
import com.elrenor.network.model.InstalmentsInfoData;
import com.elrenor.network.rpc.GetCreditLineRPCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.InstalmentRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.List;

public class BlankProcessAty extends BaseNewActivity implements View.OnClickListener {


    private View mInflate;
    private ImageView mBack;



    private TextView mInstallmentLines;
    private TextView mApplyInstallment;
    @Override
    public void setupView() {
    }
    /**
     * Null until the first successful fetch with non-null data, then replaced by each later
     * success; a failed fetch keeps the previous value.
     */
    private CreditLineData mCreditLineData;

    @Override
    public void setContent() {
        // Inflated with no parent, then set as the whole content view.
        mInflate = LayoutInflater.from(this).inflate(R.layout.activity_blank_process, null);
        setContentView(mInflate);
        // The fetch's success callback writes to mInstallmentLines, which initView assigns, so
        // that view must be found before the callback runs.
        initData();
        initView();
        initListener();
    }



    private void initData() {
        getCreditLine(null, null);
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mInstallmentLines = (TextView) findViewById(R.id.text_query_installment_lines);
        mApplyInstallment = (TextView) findViewById(R.id.text_apply_installment);


    }
    private void initListener() {
        mBack.setOnClickListener(this);
        mInstallmentLines.setOnClickListener(this);
        mApplyInstallment.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Taps on the two text views are ignored until credit data has arrived.
        if (mCreditLineData == null) {
            return;
        }
        int credit_line = mCreditLineData.getCredit_line();
        if (!StringUtils.isEmpty(credit_line+"")) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.text_query_installment_lines:
                    // Example: a credit line of 5000 shows a toast ending in "￥5000", -1 opens
                    // QueryCreditLinesAty, and any other negative value does nothing.
                    if (credit_line>=0) {
                        Toast.makeText(this,"您的分期额度为 ￥" + credit_line,Toast.LENGTH_SHORT).show();
                    }else if (credit_line==-1) {
                        Intent intent = new Intent(this, QueryCreditLinesAty.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.text_apply_installment:
                    // -1 shows a dialog whose positive button opens QueryCreditLinesAty; zero or
                    // more requests instalment info, which then picks the screen.
                    if (credit_line == -1) {
                        CreditDialog("乐租提示","您还没有信用额度，赶快授信，马上查询你的额度","取消","查询分期额度");
                    } else if (credit_line >= 0) {
                        getInstallment();
                    }
                    break;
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

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on each resume, so a credit line granted on another screen is reflected
        // here.
        initData();
    }
    /**
     * Both arguments are passed through unchanged; initData calls this with null for each.
     */
    private void getCreditLine(String real_name, String identity) {

        new GetCreditLineRPCManager(this).getCreditLine(real_name, identity,
                new SingleModelCallback<CreditLineData>() {

                    @Override
                    public void onSucc(CreditLineData data) {
                        // The result is stored even when it is -1, so the click handler can offer
                        // the query path, but only a line of zero or more updates the label.
                        if (data != null) {
                            mCreditLineData = data;
                                if ( data.getCredit_line() != -1){
                                    if (data.getCredit_line() >= 0) {
                                        mInstallmentLines.setText("￥" + data.getCredit_line());
                                        return;
                                    }
                                }
                                else {
                                    return;
                                }


                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        // Errors only show a toast and leave mCreditLineData unchanged.
                        Toast.makeText(BlankProcessAty.this, errorMsg,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNetError(Throwable e) {
                        Toast.makeText(BlankProcessAty.this, "网络连接错误，请检查网络！",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The success result goes to jumpToInstalment; list results and both error callbacks take no
     * action.
     */
    public void getInstallment() {
        new InstalmentRPCManager(this)
                .getInstalmentsInfoManager(new ICallback<InstalmentsInfoData>() {

                    @Override
                    public void onSucc(InstalmentsInfoData date) {
                        jumpToInstalment(date);
                        Log.e("--fenqi--", date.getBaseInfo()+"");
                    }

                    @Override
                    public void onSuccWithListResult(List<InstalmentsInfoData> data) {

                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onNetError(Throwable e) {

                    }
                });
    }
    /**
     * Reads only the first base-info entry. A null status or any unlisted status opens
     * InstallmentAty, "1" or "4" opens InstallmentingAty, and "2" opens InstallmentSucAty; each
     * passes the whole result under the "data" extra. Example: status "4" opens InstallmentingAty.
     */
    private void jumpToInstalment(InstalmentsInfoData data) {
        InstalmentsInfoData.BaseInfoEntity baseInfoEntity = data
                .getBaseInfo().get(0);
        if (baseInfoEntity != null) {
            String instalments_status = baseInfoEntity.getInstalments_status();
            if (instalments_status == null) {
                Intent intent = new Intent(this, InstallmentAty.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
            // 审核中、待补充信息跳转至审核中界面
            else if (instalments_status.equals("1")
                    || instalments_status.equals("4")) {
                Intent intent = new Intent(this, InstallmentingAty.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
            // 审核成功跳转至分期页
            else if (instalments_status.equals("2")) {
                Intent intent = new Intent(this, InstallmentSucAty.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
            // 其余状态跳转至分期申请页
            else {
                Intent intent = new Intent(this, InstallmentAty.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }


        }
    }
    /**
     * The negative button's listener does nothing itself; the positive button opens
     * QueryCreditLinesAty. The dialog is built and shown on each call.
     */
    private void CreditDialog(String title,String Message,String negativeText,String positiveText) {
        MyAlertDialog dialog = new MyAlertDialog(this).builder().setTitle(title)
                .setMsg(Message).setNegativeButton(negativeText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        dialog.setPositiveButton(positiveText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BlankProcessAty.this, QueryCreditLinesAty.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

}
