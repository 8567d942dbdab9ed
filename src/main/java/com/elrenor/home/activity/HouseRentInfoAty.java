/*
 * Lets a user confirm the terms for renting one house before the contract screen opens: rent and
 * deposit, payment period, start and hand-over dates, which fee codes the landlord and the client
 * each pay, whether the baitiao option is used and whether the deposit goes to the platform or the
 * landlord. setContent binds the views, wires the clicks and then runs initData, which restores
 * earlier choices from DbUtils and fires server requests. Their callbacks fill in house details,
 * payment-period labels, instalment status and credit line. Click handlers and callbacks share
 * state through fields, so a late response can overwrite what a click set. Confirming packs the
 * terms into a result Intent, and leaving by the back arrow, the back key or the home key stores
 * them through putData.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.esotericsoftware.minlog.Log;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvotec.view.wheelview.ScreenInfo;
import com.renvotec.view.wheelview.WheelMain;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.network.model.CreditLineData;
import com.elrenor.network.model.HouseRefInfo;
import com.elrenor.network.model.InstalmentsInfoData;
import com.elrenor.network.model.OrderUserAuthInfoHouseData;
import com.elrenor.network.model.UserProfile;
import com.elrenor.network.rpc.GetCreditLineRPCManager;
import com.elrenor.network.rpc.HouseInfoRPCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.InstalmentRPCManager;
import com.elrenor.network.rpc.OrderUserAuthInfoRPCManager;
import com.elrenor.network.rpc.SettingUserProfileRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 租房信息确认
 */
public class HouseRentInfoAty extends BaseNewActivity implements
        View.OnClickListener {
    private RelativeLayout contractBack;
    private TextView cancleContract;
    private View centreMessage;
    private ImageView homeItmeFidelity;
    private SimpleDraweeView homeItemImg;
    private TextView homeItemTitle;
    private TextView homeItemMoney;
    private TextView homeItemHome;
    private TextView homeItemArea;
    private TextView homeItemFloor;
    private boolean isInfoCompleted = false;
    /**
     * This flag and isSelectedBaitiao together give pactType 1 to 4 in onClick and putData. Change
     * them only through the four selection helpers, so each flag stays in step with the selected
     * state of its check-box image.
     */
    private boolean isContractToLezu = false;
    private boolean isIdentifyed = false;
    private boolean isSelectedBaitiao = false;
    private ImageView houseRentInfoOk;

    private TextView tvAdvantagePoint1;
    private TextView tvAdvantagePoint2;
    private TextView tvAdvantagePoint3;
    private RelativeLayout addRentTime;
    private RelativeLayout reduceRentTime;
    private TextView rentTime;
    private RelativeLayout startTimeSelect;
    private RelativeLayout giveHouseTimeSelect;

    private TextView startTime;
    private TextView endTime;
    private TextView giveHouseTime;
    private EditText rentNumber;
    private TextView yajinRentNumber;
    private LinearLayout rentEdit;
    private LinearLayout yajinEdit;

    private WheelMain wheelMain;
    private RelativeLayout reduceRentCount;
    private RelativeLayout addRentCount;
    private TextView rentWay;
    private RelativeLayout lezuBaitiaoAlert;
    private RelativeLayout selecteBaitiaoLayout;
    private ImageView selecteBaitiaoState;
    private TextView baitiaoDetail;
    private TextView baitiaoText;
    private TextView biaotiaoTextAdd;

    private String houseId;
    /**
     * Latest successful response of getOrderUserAuthInfo. It is null until the first answer, and
     * reduceRentTime and addRentTime check for that before reading labels from it.
     */
    private OrderUserAuthInfoHouseData orderUserAuthInfo;
    /**
     * Filled by the getInstallment response, so it is null before that answer and the baitiao
     * option can still be ticked then; the values "1", "2" and "4" block ticking it.
     */
    private String mInstalmentsStatus;
    private RelativeLayout mSecurityContract;
    private TextView landlordFeeTypes;
    private TextView clientFeeTypes;
    /**
     * In the today-based branch of initData only the view gets the end date. This field is set
     * only by the other branch or by the start-date picker, so putData can store null here.
     */
    private String endTimestr;
    /**
     * Starts as today's date in "yyyy-MM-dd" form and is replaced when the user picks a start
     * date.
     */
    private String startTimestr;
    private ImageView mLezuSecurityState;
    /**
     * Lease type code, 1 to 4, as listed in the comment in onClick. It defaults to 1 when nothing
     * is stored.
     */
    private int pactType = 1;
    private RelativeLayout landlordPayFeeType;
    private RelativeLayout clientPayFeeType;

    @Override
    public void setupView() {
    }

    @Override
    public void setContent() {
        // initView must run before initClickListener and initData, because both of them use the
        // views it looks up.
        setContentView(R.layout.activity_house_rent_info);
        initView();
        initClickListener();
        initData();
    }

    private void initView() {
        contractBack = (RelativeLayout) findViewById(R.id.contract_back);
        cancleContract = (TextView) findViewById(R.id.cancle_contract);

        centreMessage = (View) findViewById(R.id.centre_message);
        homeItmeFidelity = (ImageView) findViewById(R.id.home_itme_fidelity);
        homeItemImg = (SimpleDraweeView) findViewById(R.id.home_item_img);
        homeItemTitle = (TextView) findViewById(R.id.home_item_title);
        homeItemMoney = (TextView) findViewById(R.id.home_item_money);
        homeItemHome = (TextView) findViewById(R.id.home_item_home);
        homeItemArea = (TextView) findViewById(R.id.home_item_area);
        homeItemFloor = (TextView) findViewById(R.id.home_item_floor);
        tvAdvantagePoint1 = (TextView) findViewById(R.id.tv_advantage_point1);
        tvAdvantagePoint2 = (TextView) findViewById(R.id.tv_advantage_point2);
        tvAdvantagePoint3 = (TextView) findViewById(R.id.tv_advantage_point3);
        addRentTime = (RelativeLayout) findViewById(R.id.add_rent_time);
        reduceRentTime = (RelativeLayout) findViewById(R.id.reduce_rent_time);
        rentTime = (TextView) findViewById(R.id.rent_time);
        startTimeSelect = (RelativeLayout) findViewById(R.id.start_time_select);
        giveHouseTimeSelect = (RelativeLayout) findViewById(R.id.give_house_time_select);
        startTime = (TextView) findViewById(R.id.start_time);
        endTime = (TextView) findViewById(R.id.end_time);
        giveHouseTime = (TextView) findViewById(R.id.give_house_time);
        rentEdit = (LinearLayout) findViewById(R.id.rent_edit);
        yajinEdit = (LinearLayout) findViewById(R.id.yajin_edit);
        rentNumber = (EditText) findViewById(R.id.rent_number);
        yajinRentNumber = (TextView) findViewById(R.id.yajin_number);
        reduceRentCount = (RelativeLayout) findViewById(R.id.reduce_rent_count);
        addRentCount = (RelativeLayout) findViewById(R.id.add_rent_count);
        rentWay = (TextView) findViewById(R.id.rent_way);
        lezuBaitiaoAlert = (RelativeLayout) findViewById(R.id.lezu_baitiao_alert);
        selecteBaitiaoLayout = (RelativeLayout) findViewById(R.id.selecte_baitiao_layout);
        selecteBaitiaoState = (ImageView) findViewById(R.id.selecte_baitiao_state);
        baitiaoDetail = (TextView) findViewById(R.id.baitiao_detail);
        // Html.fromHtml turns the u tag into an underline span, so the agreement title looks like
        // a tappable link.
        baitiaoDetail.setText(Html.fromHtml("<u>《乐租白条协议》</u>"));
        baitiaoText = (TextView) findViewById(R.id.baitiao_text);
        biaotiaoTextAdd = (TextView) findViewById(R.id.baitiao_text_add);
        mSecurityContract = (RelativeLayout) findViewById(R.id.rl_selecte_security_contract);
        landlordPayFeeType = (RelativeLayout) findViewById(R.id.landlord_pay_fee_type);
        clientPayFeeType = (RelativeLayout) findViewById(R.id.client_pay_fee_type);
        landlordFeeTypes = (TextView) findViewById(R.id.landlord_fee_types);
        clientFeeTypes = (TextView) findViewById(R.id.client_fee_types);
        houseRentInfoOk = (ImageView) findViewById(R.id.house_rent_info_ok);
        mLezuSecurityState = (ImageView) findViewById(R.id.selecte_security_contract_state);
    }

    private void initClickListener() {
        contractBack.setOnClickListener(this);
        cancleContract.setOnClickListener(this);
        centreMessage.setOnClickListener(this);
        reduceRentTime.setOnClickListener(this);
        addRentTime.setOnClickListener(this);
        startTimeSelect.setOnClickListener(this);
        giveHouseTimeSelect.setOnClickListener(this);
        rentEdit.setOnClickListener(this);
        yajinEdit.setOnClickListener(this);
        reduceRentCount.setOnClickListener(this);
        addRentCount.setOnClickListener(this);
        baitiaoText.setOnClickListener(this);
        biaotiaoTextAdd.setOnClickListener(this);
        baitiaoDetail.setOnClickListener(this);
        mSecurityContract.setOnClickListener(this);
        selecteBaitiaoState.setOnClickListener(this);
        landlordPayFeeType.setOnClickListener(this);
        clientPayFeeType.setOnClickListener(this);
        houseRentInfoOk.setOnClickListener(this);

    }

    private void initData() {
        // The house id comes from the starting Intent and is reused for the detail screen and the
        // confirm result.
        houseId = getIntent().getStringExtra("house_id");
        // The requests below all run asynchronously. Their callbacks may arrive in any order,
        // after the synchronous setup at the end of this method has finished.
        getHouseRefInfo(houseId);

        getUserInfo(DbUtils.getInstance().getVal("login_user_id", String.class));
        getotherRentAlred = DbUtils.getInstance().getVal("otherRentaAlred", String.class);
        getInstallment();
        creditLine();
        // The same "yyyy-MM-dd" layout is later taken apart with split("-") to build the end date,
        // so both places must keep it.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        startTimestr = formatter.format(curDate);
        if (startTimeValue.equals("")) {
            startTime.setText(startTimestr);
            // The end date is today moved one year on. Date.getYear counts from 1900, so adding
            // one to it shifts exactly one year. Month and day are set again, and Date's lenient
            // setters roll an impossible day into the next month.
            int yearE = curDate.getYear();
            int monthE = curDate.getMonth();
            int dayE = curDate.getDate();
            Date endDate = new Date();
            endDate.setYear(yearE + 1);
            endDate.setMonth(monthE);
            endDate.setDate(dayE);
            endTime.setText(formatter.format(endDate));
        } else {
            startTime.setText(startTimeValue);
            // The end date is built from text here: the year part is parsed and raised by one, and
            // the month and day strings are kept as they are.
            String[] times = startTime.getText().toString().split("-");
            int year1 = (Integer.parseInt(times[0])) + 1;
            endTimestr = year1 + "-" + times[1] + "-" + times[2];
            endTime.setText(endTimestr);
        }
        // The landlord hand-over date defaults to today when none was kept.
        if (roomTime.equals(""))
            giveHouseTime.setText(startTimestr);
        else
            giveHouseTime.setText(roomTime);

        // A stored pact_type is read from DbUtils, or "1" when it is null. A stored value that is
        // not a number makes parseInt throw. A value outside 1 to 4 leaves both check-boxes in
        // their default, unselected state.
        pactType = Integer.parseInt(DbUtils.getInstance().getVal("pact_type", String.class) == null ? "1" : DbUtils.getInstance().getVal("pact_type", String.class));
        switch (pactType) {
            case 1:
                //非白条 支付房东
                noSelectedBaitiao();
                selectedLandordContract();
                break;
            case 2:
                //非白条，支付乐租
                noSelectedBaitiao();
                selectedLezuContract();
                break;
            case 3:
                //白条，支付乐租
                selectedBaitiao();
                selectedLezuContract();
                break;
            case 4:
                //白条，支付房东
                selectedBaitiao();
                selectedLandordContract();
                break;
        }

        // The stored period code picks the index into rentWaySet2 and requests its label. A stored
        // value other than "13", "16" or "112" leaves selectedRentWay at 0 and sends no request.
        payType = DbUtils.getInstance().getVal("pay_type", String.class);
        if (payType == null)
            payType = "13";
        if (payType.equals("112")) {
            selectedRentWay = 2;
            getOrderUserAuthInfo("house", 112);
        } else if (payType.equals("16")) {
            selectedRentWay = 1;
            getOrderUserAuthInfo("house", 16);
        } else if (payType.equals("13")) {
            selectedRentWay = 0;
            getOrderUserAuthInfo("house", 13);
        }

        // Keeps realRentNum, the deposit number and the deposit text equal to whatever rent is
        // typed.
        rentNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(rentNumber.getText())) {
                    try {
                        // Input beyond the int range, for example 99999999999 (more than
                        // 2147483647), lands in the catch. The field is then reset to the server
                        // rent. That setText fires this watcher once more, this time with a valid
                        // number.
                        realRentNum = Integer.parseInt(rentNumber.getText()
                                .toString());
                        yajinRentNum = realRentNum;
                        yajinRentNumber.setText(realRentNum + "");
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(),
                                "输入的数字超出正常范围，\n请重新输入！", Toast.LENGTH_LONG).show();
                        rentNumber.setText(oriegnMoney + "");
                        yajinRentNumber.setText(oriegnMoney + "");
                        realRentNum = oriegnMoney;
                        yajinRentNum = realRentNum;
                    }
                } else {
                    // Clearing the rent clears the shown deposit, and the zero rent blocks
                    // confirming.
                    realRentNum = 0;
                    yajinRentNumber.setText("");
                }

            }
        });
        // A landlord fee list kept from an earlier visit is shown, and the client list is the
        // remaining codes from 1 to 13. Every entry must be an integer, or parseInt throws. For
        // example, landlord "5,8" gives client "1,2,3,4,6,7,9,10,11,12,13". Only the view gets
        // that list here; otherRentB keeps its default value.
        if (!TextUtils.isEmpty(getotherRentAlred)) {
            landlordFeeTypes.setText(getotherRentAlred);
            String otherRentClientstr = "";
            if (getotherRentAlred.equals("")) {
                getotherRentAlred = "";
                otherRentClientstr = "1,2,3,4,5,6,7,8,9,10,11,12,13,";
            } else {
                String[] arrA = getotherRentAlred.split(",");
                // For each code i, the inner loop breaks on a match. Only reaching the last entry
                // without a match appends i, so codes held by the landlord are skipped.
                for (int i = 1; i <= 13; i++) {
                    for (int j = 0; j < arrA.length; j++) {
                        if (i == Integer.parseInt(arrA[j])) {
                            break;
                        }
                        if (j == arrA.length - 1) {
                            otherRentClientstr = otherRentClientstr + i + ",";
                        }
                    }
                }
            }
            // Every appended code ends with a comma, so the last character is dropped. When the
            // landlord pays all thirteen, the client list is empty.
            if (!otherRentClientstr.equals("")) {
                clientFeeTypes.setText(otherRentClientstr.substring(0, otherRentClientstr.length() - 1));
            } else {
                clientFeeTypes.setText("");
            }
        } else {
            // With no kept list, the defaults are shown: landlord "5,8" and the client getting the
            // rest.
            landlordFeeTypes.setText(otherRentA);
            clientFeeTypes.setText(otherRentB);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contract_back:
                // The back arrow saves the current choices before closing. The cancel button below
                // closes without saving.
                putData();
                finish();
                break;
            case R.id.cancle_contract:
                finish();
                break;
            case R.id.centre_message://房屋信息点击
                Intent intent2 = new Intent(this, HomeDetailActivity.class);
                intent2.putExtra("house_id", houseId);
                startActivity(intent2);
                break;
            case R.id.baitiao_detail://白条协议点击
                // The agreement page address is handed to ProtocolDetailAty under the "protocol"
                // extra.
                Intent intent4 = new Intent(context, ProtocolDetailAty.class);
                intent4.putExtra("protocol", "http://api.homeapp.example//app_h5/staticPage/lousProtocol.html");
                startActivity(intent4);
                break;
            case R.id.rent_edit:
                // Tapping the rent row only makes the rent field focusable.
                rentNumber.setFocusable(true);
                break;
            case R.id.start_time_select:
                // Both date rows share timeSelectDialog. The target view passed in decides whether
                // the end date is recomputed.
                timeSelectDialog("合同起始时间", startTime);
                break;
            case R.id.give_house_time_select:
                timeSelectDialog("房东交房日期", giveHouseTime);
                break;
            case R.id.reduce_rent_count:
                reduceRentTime();
                break;
            case R.id.add_rent_count:
                addRentTime();
                break;
            case R.id.selecte_baitiao_state:
            case R.id.baitiao_text:
            case R.id.baitiao_text_add:
                // Ticking re-requests the labels for the current period code, so the fee text for
                // that period is refreshed. Unticking only clears the flag and the image.
                if (!isSelectedBaitiao) {
                    // 有未处理的分期或白条时不能选择，要提示。
                    if ("1".equals(mInstalmentsStatus) || "2".equals(mInstalmentsStatus) || "4".equals(mInstalmentsStatus)) {
                        String content1 = "您有未为处理的分期或白条,暂不能选择白条。";
                        baitiaoDialog(content1);
                    } else {
                        selectedBaitiao();
                        if (selectedRentWay == 0) {
                            getOrderUserAuthInfo("house", 13);
                        } else if (selectedRentWay == 1) {
                            getOrderUserAuthInfo("house", 16);
                        } else if (selectedRentWay == 2) {
                            getOrderUserAuthInfo("house", 112);
                        }
                        Toast.makeText(this, "您选择了乐租白条!",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (isSelectedBaitiao) {
                        Toast.makeText(this, "您取消了乐租白条!",
                                Toast.LENGTH_SHORT).show();
                        noSelectedBaitiao();
                    }
                }
                break;
            case R.id.rl_selecte_security_contract:
                // While the deposit goes to the landlord, a tap opens a dialog offering both
                // choices. While it goes to the platform, a tap switches straight back to the
                // landlord with no dialog.
                if (!isContractToLezu) {
                    String content1 = "押金由平台托管安全有保障，直接交付房东无法享受乐租保障和先行赔付。";
                    contractTypeDialog(content1);
                } else {
                    if (isContractToLezu)
                        selectedLandordContract();
                }

                break;
            case R.id.landlord_pay_fee_type:
                // Request code 1. onActivityResult takes the landlord list and extra list back
                // from this screen. Both current lists are passed in so the picker can start from
                // them.
                Intent intent1 = new Intent(getApplicationContext(), PayTypeSelectAty.class);
                intent1.putExtra("otherRentA", otherRentA);
                intent1.putExtra("otherRentC", otherRentC);
                startActivityForResult(intent1, 1);
                break;
            case R.id.client_pay_fee_type:
                // The client fee screen is only for viewing: it starts without a result, so
                // nothing here changes afterwards.
                Intent intent3 = new Intent(getApplicationContext(), LookPayTypeActivity.class);
                intent3.putExtra("otherRentB", otherRentB);
                intent3.putExtra("otherRentC", otherRentC);
                startActivity(intent3);
                break;
            case R.id.house_rent_info_ok:
                // A rent of 0 comes from an emptied field (set in the watcher) or from a server
                // rent of 0, and either one blocks confirming.
                if (realRentNum == 0) {
                    Toast.makeText(this, "请填写租金", Toast.LENGTH_SHORT).show();
                    return;
                }

                //租约类型 1 非白条 支付房东 2 非白条,支付乐租 3 白条 支付乐租 4 白条 支付房东
                if (!isSelectedBaitiao && !isContractToLezu)//非白条-->支付房东
                {
                    pactType = 1;
                } else if (!isSelectedBaitiao && isContractToLezu)//非白条-->支付乐租
                {
                    pactType = 2;
                } else if (isSelectedBaitiao && isContractToLezu)//白条-->支付乐租
                {
                    pactType = 3;
                } else if (isSelectedBaitiao && !isContractToLezu)//白条-->支付房东
                {
                    pactType = 4;
                }
                // The deposit sent is yajinRentNum, which the watcher keeps equal to the rent. The
                // pay_type is the code at selectedRentWay, not the payType field.
                Intent intent = new Intent(this, HouseContractAty.class);
                Bundle args = new Bundle();
                args.putString("house_id", houseId);
                args.putString("lease", lease);
                args.putString("start_time", startTime.getText().toString());
                args.putString("room_time", giveHouseTime.getText().toString());
                args.putString("pay_type", "" + rentWaySet2[selectedRentWay]);
                args.putInt("rent", realRentNum);
                args.putInt("pact_type", pactType);
                args.putInt("deposit_price", yajinRentNum);
                args.putString("otherRentA", otherRentA);
                args.putString("otherRentB", otherRentB);
                args.putString("otherRentC", otherRentC);
                intent.putExtras(args);
                // The choices are stored before the result is set, so the next visit restores what
                // was just confirmed. The Intent goes back to whichever activity started this one
                // for a result.
                putData();
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    /**
     * Period codes indexed by selectedRentWay, 0 to 2. They are the same codes that
     * getOrderUserAuthInfo accepts as id.
     */
    String[] rentWaySet2 = {"13", "16", "112"};
    private List rentWaySet; //租金支付方式
    /**
     * Kept in 0 to 2 by reduceRentTime and addRentTime, so indexing rentWaySet2 stays in bounds.
     */
    private int selectedRentWay;
    /**
     * The rent currently in force; 0 stands for an empty field.
     */
    private int realRentNum;
    private String startTimeValue = "";
    private String roomTime = "";
    private int rent;
    private int depositPrice;
    /**
     * Server rent, used to restore the field after input that fails to parse.
     */
    private int oriegnMoney;
    /**
     * Sent as-is in the confirm bundle; no code in this class reassigns it.
     */
    private String lease = "12";
    /**
     * Deposit amount, always set together with the rent.
     */
    private int yajinRentNum;
    /**
     * Set from storage in initData and replaced by each successful getOrderUserAuthInfo response
     * with the code it was called for.
     */
    private String payType;

    /**
     * Recomputes pactType from the two flags, the same way as the confirm branch, then writes the
     * choices to DbUtils. initData reads pay_type and pact_type back on the next visit.
     */
    public void putData() {
        if (!isSelectedBaitiao && !isContractToLezu)//非白条-->支付房东
        {
            pactType = 1;
        } else if (!isSelectedBaitiao && isContractToLezu)//非白条-->支付乐租
        {
            pactType = 2;
        } else if (isSelectedBaitiao && isContractToLezu)//白条-->支付乐租
        {
            pactType = 3;
        } else if (isSelectedBaitiao && !isContractToLezu)//白条-->支付房东
        {
            pactType = 4;
        }
        // pay_type is written twice. The second write, payType, is the one that stays, so the
        // stored code follows the latest server response and not selectedRentWay.
        DbUtils.getInstance().putVal("pay_type", rentWaySet2[selectedRentWay]);
        DbUtils.getInstance().putVal("pact_type", String.valueOf(pactType));
        DbUtils.getInstance().putVal("pay_type", payType);
        DbUtils.getInstance().putVal("start_time", startTimestr);
        DbUtils.getInstance().putVal("endTimestr", endTimestr);
        DbUtils.getInstance().putVal("otherRentA", otherRentA);
        DbUtils.getInstance().putVal("otherRentB", otherRentB);
        // The rent is stored as the trimmed field text, which may be empty.
        DbUtils.getInstance().putVal("rent", rentNumber.getText().toString().trim());
    }

    /**
     * Comma-separated fee codes from 1 to 13: A is what the landlord pays and B, its complement,
     * what the client pays. C is filled from PayTypeSelectAty's result and is passed along
     * unchanged.
     */
    private String otherRentA = "5,8";
    private String otherRentB = "1,2,3,4,6,7,9,10,11,12,13";
    private String otherRentC = "";
    /**
     * Landlord fee list read from DbUtils under "otherRentaAlred" in initData. When it is empty,
     * the defaults in otherRentA and otherRentB are used.
     */
    private String getotherRentAlred;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled and the request code is not checked. The extras must hold
        // otherRentA, because a null value would throw at equals.
        if (resultCode == RESULT_OK) {
            otherRentA = data.getExtras().getString("otherRentA");
            otherRentC = data.getExtras().getString("otherRentC");
            landlordFeeTypes.setText(otherRentA);
            String otherRentClient = "";
            // An empty landlord list hands all thirteen codes to the client.
            if (otherRentA.equals("")) {
                otherRentA = "";
                otherRentClient = "1,2,3,4,5,6,7,8,9,10,11,12,13,";

            } else {
                String[] arrA = otherRentA.split(",");
                for (int i = 1; i <= 13; i++) {
                    for (int j = 0; j < arrA.length; j++) {
                        if (i == Integer.parseInt(arrA[j])) {
                            break;
                        }
                        if (j == arrA.length - 1) {
                            otherRentClient = otherRentClient + i + ",";
                        }
                    }
                }
            }
            if (!otherRentClient.equals("")) {
                // The trailing comma is cut off. Unlike initData, this also stores the client list
                // in otherRentB, so the confirm bundle and putData carry it.
                clientFeeTypes.setText(otherRentClient.substring(0, otherRentClient.length() - 1));
                otherRentB = clientFeeTypes.getText().toString();
            } else {
                clientFeeTypes.setText("");
                otherRentB = "";
            }
        }
    }

    // 获取用户信息
    private void getUserInfo(String userId) {
        // Asks for the logged-in user's profile. is_name equal to 1 marks the user as identified,
        // and any other value clears the mark.
        new SettingUserProfileRPCManager(context).myInfo(userId,
                new ICallback<UserProfile>() {
                    @Override
                    public void onSucc(UserProfile data) {

                        if (data.getIs_name() == 1) {
                            isIdentifyed = true;
                        } else {
                            isIdentifyed = false;
                        }
                    }

                    @Override
                    public void onSuccWithListResult(List<UserProfile> data) {

                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        // A duration of 0 is the value of Toast.LENGTH_SHORT.
                        Toast.makeText(context, errorMsg, 0).show();
                    }

                    @Override
                    public void onNetError(Throwable e) {
                        Toast.makeText(context, "网络出错啦", 0).show();
                    }
                });
    }

    public void getHouseRefInfo(String house_id) {
        // Fills the house card from the server and sets the rent and deposit starting values.
        new HouseInfoRPCManager(this).getHouseInfo(house_id,
                new ICallback<HouseRefInfo>() {
                    @Override
                    public void onSucc(HouseRefInfo data) {
                        if (data != null) {
                            homeItemImg.setImageURI(Uri.parse(data.getImg()));
                            homeItemTitle.setText(data.getCommunity_name());
                            homeItemMoney.setText(data.getRent() + "元/月");

                            homeItemHome.setText(data.getBedroom_amount() + "室" + data.getParlor_amount() + "厅");
                            homeItemArea.setText(data.getBuild_size() + "平方米");
                            homeItemFloor.setText(data.getFloor() + "/" + data.getFloor_total() + "层");
                            tvAdvantagePoint1.setText("精装修");
                            tvAdvantagePoint2.setText("交通便利");
                            tvAdvantagePoint3.setText("家具齐全");
                            // The verified badge shows only for "1". A null getVerified would
                            // throw here.
                            if (data.getVerified().equals("1")) {
                                homeItmeFidelity.setVisibility(View.VISIBLE);
                            } else {
                                homeItmeFidelity.setVisibility(View.GONE);
                            }
                            // One to three tags replace the default advantage texts, and unused
                            // slots are blanked. More than three keeps all three defaults. An
                            // empty tag string splits into one empty tag, which blanks all three.
                            String[] tags = data.getTags().split(",");
                            int tagNum = tags.length;
                            switch (tagNum) {
                                case 1:
                                    tvAdvantagePoint1.setText(tags[0]);
                                    tvAdvantagePoint2.setText("");
                                    tvAdvantagePoint3.setText("");
                                    break;
                                case 2:
                                    tvAdvantagePoint1.setText(tags[0]);
                                    tvAdvantagePoint2.setText(tags[1]);
                                    tvAdvantagePoint3.setText("");
                                    break;
                                case 3:
                                    tvAdvantagePoint1.setText(tags[0]);
                                    tvAdvantagePoint2.setText(tags[1]);
                                    tvAdvantagePoint3.setText(tags[2]);
                                    break;
                                default:
                                    break;
                            }
                            // Rent and deposit both start from the server rent. Setting rentNumber
                            // fires the watcher, which writes the same values again.
                            rent = data.getRent();
                            depositPrice = data.getRent();
                            realRentNum = rent;
                            yajinRentNum = depositPrice;
                            oriegnMoney = rent;
                            rentNumber.setText("" + rent);
                            yajinRentNumber.setText("" + depositPrice);
                        }

                    }

                    @Override
                    public void onSuccWithListResult(List<HouseRefInfo> data) {

                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Toast.makeText(HouseRentInfoAty.this, errorMsg,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNetError(Throwable e) {
                        Toast.makeText(HouseRentInfoAty.this, "网络连接错误，请检查网络！",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * id is a period code that picks the entries to read. For 13 it reads pay_rate index 1 and
     * pay_type index 0, for 16 indexes 3 and 1, and for 112 indexes 4 and 2. The lists must be
     * that long. id is final so the callback can use it.
     */
    private void getOrderUserAuthInfo(String type, final int id) {
        new OrderUserAuthInfoRPCManager(this).getOrderUserAuthInfo(type,
                new ICallback<OrderUserAuthInfoHouseData>() {

                    @Override
                    public void onSucc(OrderUserAuthInfoHouseData data) {
                        if (data != null) {
                            // Kept so that reduceRentTime and addRentTime can show labels at once,
                            // before their own requests return.
                            orderUserAuthInfo = data;
                            switch (id) {
                                case 13:
                                    if (orderUserAuthInfo.getPay_rate().get(1).getRate() != null)
                                        biaotiaoTextAdd.setText("季付" + orderUserAuthInfo.getPay_rate().get(1).getRate() + "手续费）");
                                    rentWay.setText(orderUserAuthInfo
                                            .getPay_type().get(0).getName());
                                    // payType follows the last response to arrive. If responses
                                    // come back out of order, the older request can win.
                                    payType = "13";
                                    break;
                                case 16:
                                    if (orderUserAuthInfo.getPay_rate().get(3).getRate() != null)
                                        biaotiaoTextAdd.setText("半年付" + orderUserAuthInfo.getPay_rate().get(3).getRate() + "手续费）");
                                    rentWay.setText(orderUserAuthInfo
                                            .getPay_type().get(1).getName());
                                    payType = "16";
                                    break;
                                case 112:
                                    if (orderUserAuthInfo.getPay_rate().get(4).getRate() != null)
                                        biaotiaoTextAdd.setText("年付" + orderUserAuthInfo.getPay_rate().get(4).getRate() + "手续费）");
                                    rentWay.setText(orderUserAuthInfo
                                            .getPay_type().get(2).getName());
                                    payType = "112";
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onSuccWithListResult(
                            List<OrderUserAuthInfoHouseData> data) {

                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Toast.makeText(HouseRentInfoAty.this, errorMsg,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNetError(Throwable e) {
                        Toast.makeText(HouseRentInfoAty.this, "网络错误，请检查网络！",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // 日期选择
    public void timeSelectDialog(String title, final TextView showView) {
        // The wheel spans the current year to twenty years on and always opens at today's date,
        // not at the date shown in the view.
        View timepickerview = LayoutInflater.from(this).inflate(
                R.layout.timepicker, null);
        ScreenInfo screenInfo = new ScreenInfo(this);
        Calendar c = Calendar.getInstance();
        int yearNow = c.get(Calendar.YEAR);
        wheelMain = new WheelMain(timepickerview, yearNow, yearNow + 20);
        wheelMain.screenheight = screenInfo.getHeight();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        wheelMain.initDateTimePicker(year, month, day);
        MyAlertDialog dialog1 = new MyAlertDialog(this).builder()
                .setTitle(title).setView(timepickerview)
                .setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        dialog1.setPositiveButton("保存", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parsing below expects the picked text as year, month and day joined by "-".
                showView.setText(wheelMain.getTime());
                // Picking the start date also sets the end date; the hand-over date leaves both
                // alone.
                if (showView == startTime) {
                    startTimestr = wheelMain.getTime();
                    startTime.setText(startTimestr);
                    String[] times = startTime.getText().toString().split("-");
                    int year1 = (Integer.parseInt(times[0])) + 1;
                    endTimestr = year1 + "-" + times[1] + "-" + times[2];
                    endTime.setText(endTimestr);
                }
            }
        });
        dialog1.show();

    }

    /**
     * Steps the period down and stops at index 0, then requests the labels for the new code.
     */
    private void reduceRentTime() {
        if (selectedRentWay > 0) {
            selectedRentWay--;
            if (selectedRentWay == 0) {
                getOrderUserAuthInfo("house", 13);
            } else if (selectedRentWay == 1) {
                getOrderUserAuthInfo("house", 16);
            } else {
                getOrderUserAuthInfo("house", 112);
            }
            // The label shown here comes from the previous response; the request just sent
            // replaces it when it returns. With no response yet, the answer sets it.
            if (orderUserAuthInfo != null)
                rentWay.setText(orderUserAuthInfo.getPay_type().get(selectedRentWay)
                        .getName());
        }
    }

    /**
     * Steps the period up and stops at index 2, matching the last entry of rentWaySet2.
     */
    private void addRentTime() {
        if (selectedRentWay < 2) {
            selectedRentWay++;
            if (selectedRentWay == 0) {
                getOrderUserAuthInfo("house", 13);
            } else if (selectedRentWay == 1) {
                getOrderUserAuthInfo("house", 16);
            } else {
                getOrderUserAuthInfo("house", 112);
            }
            if (orderUserAuthInfo != null)
                rentWay.setText(orderUserAuthInfo.getPay_type().get(selectedRentWay)
                        .getName());
        }

    }

    /**
     * These four helpers keep each flag and its check-box image's selected state in step.
     */
    private void selectedBaitiao() {
        selecteBaitiaoState.setSelected(true);
        isSelectedBaitiao = true;
    }

    private void noSelectedBaitiao() {
        selecteBaitiaoState.setSelected(false);
        isSelectedBaitiao = false;
    }

    private void selectedLezuContract() {
        mLezuSecurityState.setSelected(true);
        isContractToLezu = true;
    }

    private void selectedLandordContract() {
        mLezuSecurityState.setSelected(false);
        isContractToLezu = false;
    }

    private void selectedLezuPay() {
    }

    private void selectedLandordPay() {
    }

    private void showBaitiao() {
        selecteBaitiaoState.setFocusable(true);
        baitiaoText.setTextColor(getResources().getColor(
                R.color.text_color_black));
        baitiaoText.setFocusable(true);
    }

    private void grayBaitiao() {
        selecteBaitiaoState.setSelected(false);
        selecteBaitiaoState.setFocusable(false);
        baitiaoText.setTextColor(getResources().getColor(
                R.color.contract_text_gray));
        baitiaoText.setFocusable(false);
        isSelectedBaitiao = false;
    }

    // 押金托管方式选择对话框
    private void contractTypeDialog(String content) {
        // The negative button keeps the deposit with the landlord, and the positive button hands
        // it to the platform. Dismissing without a button leaves the flag unchanged.
        MyAlertDialog dialog6 = new MyAlertDialog(this).builder()
                .setTitle("乐租提示").setMsg(content)
                .setNegativeButton("支付房东", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedLandordContract();
                    }
                });
        dialog6.setPositiveButton("押金放给平台", new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLezuContract();
            }
        });
        dialog6.show();
    }

    public void getInstallment() {
        // Reads the instalment status from the first baseInfo entry, with null stored as "". It
        // then decides whether the baitiao option may stay ticked. Errors are ignored silently.
        new InstalmentRPCManager(this).getInstalmentsInfoManager(new ICallback<InstalmentsInfoData>() {

            @Override
            public void onSucc(InstalmentsInfoData data) {
                if (data != null) {
                    if (!data.equals("[]")) {
                        if (data != null && data.getBaseInfo() != null
                                && (data.getBaseInfo().get(0) != null)) {
                            if (data.getBaseInfo().get(0)
                                    .getInstalments_status() == null) {
                                mInstalmentsStatus = "";
                            } else {
                                mInstalmentsStatus = data.getBaseInfo().get(0)
                                        .getInstalments_status();
                            }
                        }
                        // This response can arrive after initData has already set the check-boxes,
                        // so the stored pact_type is read again. Status "1", "2" or "4" forces
                        // baitiao off whatever was stored; otherwise types 3 and 4 tick it and 1
                        // and 2 clear it.
                        pactType = Integer.parseInt(DbUtils.getInstance().getVal("pact_type", String.class) == null ? "1" : DbUtils.getInstance().getVal("pact_type", String.class));
                        if ("1".equals(mInstalmentsStatus) || "2".equals(mInstalmentsStatus) || "4".equals(mInstalmentsStatus)) {
                            noSelectedBaitiao();
                        } else {
                            if (pactType == 1 || pactType == 2) {
                                noSelectedBaitiao();
                            } else if (pactType == 3 || pactType == 4) {
                                selectedBaitiao();
                            }
                        }
                    }
                }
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

    private void creditLine() {
        // Shows the credit line in the baitiao label. Errors leave the label as it is.
        new GetCreditLineRPCManager(context).getCreditLine(null, null, new SingleModelCallback<CreditLineData>() {
            @Override
            public void onSucc(CreditLineData data) {
                if (data != null) {
                    Log.debug("data", "返回的金额 = " + data.getCredit_line());
                    // A credit line of 0 leaves the label unchanged, and -1 shows the label with
                    // no amount. Any other value is shown as the amount per year.
                    if ((data.getCredit_line() != 0) && (data.getCredit_line() != -1)) {
                        baitiaoText.setText("乐租白条（可用额度为" + data.getCredit_line() + "/年，勾选立即使用");
                    } else if (data.getCredit_line() == -1) {
                        baitiaoText.setText("乐租白条（勾选立即使用");
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }

            @Override
            public void onNetError(Throwable e) {

            }
        });
    }

    // 白条提示对话框
    private void baitiaoDialog(String content) {

        // A notice with one dismiss button that changes no state.
        MyAlertDialog dialog1 = new MyAlertDialog(this).builder()
                .setTitle("乐租提示").setMsg(content)
                .setNegativeButton("知道了", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        dialog1.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                putData();
                finish();
                return true;
            case KeyEvent.KEYCODE_HOME:
                putData();
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
