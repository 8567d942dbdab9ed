/*
 * Lets the user toggle twelve fixed extra-fee types in a grid, plus one custom type typed into an
 * edit box, and returns the choice to the caller. The incoming extras otherRentA (comma-separated
 * 1-based indexes) and otherRentC (custom text) seed the states array and the edit box in
 * initData. initData must run before initView builds the adapter from datas. On OK,
 * getSelectResult re-encodes the flags as a string with 13 marking the custom type, and that
 * string is returned as the result and stored through DbUtils.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.adapter.TypeSelectAdapter;
import com.elrenor.network.model.ExtraFeeType;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 : 多选其他费用界面
 */
public class PayTypeSelectAty extends BaseNewActivity implements View.OnClickListener {


    private TextView cancle;
    private TextView ok;
    private GridView gridView;
    private List<ExtraFeeType> datas;
    private TypeSelectAdapter adapter;
    private TextView number;
    private TextView content;
    /**
     * numbers and items are parallel arrays, and states matches them in length; index i describes
     * fee type i+1.
     */
    private String[] numbers = {"(1)", "(2)", "(3)", "(4)", "(5)", "(6)", "(7)", "(8)", "(9)", "(10)", "(11)", "(12)"};
    private String[] items = {"水费", "电费", "电话费", "歌华有线", "供暖费", "燃气费", "物业管理费", "房屋租赁费", "卫生费", "网费", "车位费", "室内维修费"};
    private boolean[] states = new boolean[items.length];
    private RelativeLayout other_type_check;
    private EditText addedType;
    private String otherRentA=null;
    private String otherRentC=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytype_select);

            // initData calls equals on both values, so the caller has to supply both extras.
            otherRentA= getIntent().getStringExtra("otherRentA");
            otherRentC=getIntent().getStringExtra("otherRentC");

        // addedType is looked up before initData because initData may write restored custom text
        // into it.
        addedType= (EditText) findViewById(R.id.addedType);
        initData();
        initView();
    }


    /**
     * Rebuilds otherRentA from scratch. Each set flag appends its 1-based index and a comma, then
     * 13 is appended if the custom type is checked. Example: flags 0 and 2 set plus the custom
     * type checked give "1,3,13,". onClick strips the trailing comma.
     */
    private void getSelectResult(){
        otherRentA="";
        for (int i=1;i<=12;i++){
            if (states[i-1]==true){
                otherRentA+=i+",";
            }
        }
        if (isCheck){
            otherRentA+="13,";
        }
    }
    /**
     * True while the custom type counts as chosen. initData sets it when restored text exists, and
     * the custom row's click toggles it.
     */
    private boolean isCheck=false;


    private void initView() {
        cancle = (TextView) findViewById(R.id.cancle);
        ok = (TextView) findViewById(R.id.ok);

        cancle.setOnClickListener(this);
        ok.setOnClickListener(this);
        gridView = (GridView) findViewById(R.id.fee_Types);
        other_type_check = (RelativeLayout) findViewById(R.id.other_type_check);
        number = (TextView) findViewById(R.id.number);
        content = (TextView) findViewById(R.id.content);

        // A transparent selector removes the grid's press highlight, so text colour alone shows
        // selection.
        gridView.setSelector(new ColorDrawable(0));
        adapter = new TypeSelectAdapter(getApplicationContext(), datas);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped cell's text colours and the states flag change. The ExtraFeeType
                // objects in datas keep the selected value given in initData.
                TextView tv1 = (TextView) view.findViewById(R.id.number);
                TextView tv2 = (TextView) view.findViewById(R.id.content);
                if (!states[position]) {
                    tv1.setTextColor(getResources().getColor(R.color.text_color_red));
                    tv2.setTextColor(getResources().getColor(R.color.text_color_red));
                    states[position] = true;
                } else {
                    tv1.setTextColor(getResources().getColor(R.color.contract_text_gray));
                    tv2.setTextColor(getResources().getColor(R.color.contract_text_gray));
                    states[position] = false;
                }
            }
        });
        // Shows the custom row in red when initData restored saved custom text.
        if (isCheck){
            number.setTextColor(context.getResources().getColor(R.color.text_color_red));
            content.setTextColor(content.getResources().getColor(R.color.text_color_red));
        }
        other_type_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout tv=(RelativeLayout) v;
                TextView number= (TextView) tv.findViewById(R.id.number);
                TextView content = (TextView) tv.findViewById(R.id.content);
                // The custom type can be toggled only while the edit box has text. Checking copies
                // that text into otherRentC, and unchecking resets it to "".
                if (addedType.getText().length()!=0) {
                    if (!isCheck) {
                        number.setTextColor(context.getResources().getColor(R.color.text_color_red));
                        content.setTextColor(context.getResources().getColor(R.color.text_color_red));
                        otherRentC=addedType.getText().toString();
                        isCheck = true;
                    } else {
                        number.setTextColor(context.getResources().getColor(R.color.text_gray));
                        content.setTextColor(context.getResources().getColor(R.color.text_gray));
                        otherRentC="";
                        isCheck = false;
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"编辑内容为空",Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    private void initData() {
        datas = new ArrayList<ExtraFeeType>();
        // An empty otherRentA means nothing is preselected, so all twelve flags start false.
        if (otherRentA.equals("")) {
            for (int i = 0; i < 12; i++) {
                ExtraFeeType eft = new ExtraFeeType();
                eft.setNumber(numbers[i]);
                eft.setContent(items[i]);
                states[i] = false;
                eft.setSelected(states[i]);
                datas.add(eft);
            }
        } else {
            // For each of the twelve types, the flag becomes true if any token, minus one, equals
            // i; otherwise it ends false. Example: "2,5" marks indexes 1 and 4. Token 13 matches
            // no index, so the custom type is restored only through otherRentC.
            String[] selectedTypes = otherRentA.split(",");
            int len = selectedTypes.length;
            for (int i = 0; i < 12; i++) {
                ExtraFeeType eft = new ExtraFeeType();
                eft.setNumber(numbers[i]);
                eft.setContent(items[i]);
                if (len != 0){
                for (int j=0;j< len;j++) {
                    if (i == Integer.parseInt(selectedTypes[j])-1) {
                        states[i]=true;
                        break;
                    } else {
                        states[i]=false;
                    }
                }
                }
                eft.setSelected(states[i]);
                datas.add(eft);
            }
        }
        // Non-empty custom text goes back into the edit box and marks the custom type checked.
        if (!otherRentC.equals("")){
            addedType.setText(otherRentC);
            isCheck=true;
        }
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

    @Override
    public void onClick(View v) {
        // Runs on every click, cancel included, so otherRentA is rebuilt before the switch.
        getSelectResult();
        switch (v.getId()) {
            case R.id.cancle:
                finish();
                break;
            case R.id.ok:
                 Intent intent=new Intent(PayTypeSelectAty.this,HouseRentInfoAty.class);
                 Bundle bundle=new Bundle();
                // Drops the trailing comma, so "1,3,13," becomes "1,3,13". An empty result is
                // passed as "".
                if (otherRentA.length()<1){
                    bundle.putString("otherRentA","");
                }else { bundle.putString("otherRentA", otherRentA.substring(0, otherRentA.length() - 1));}
                bundle.putString("otherRentC",otherRentC);
                intent.putExtras(bundle);
                Log.i("jia**","otherRentA   "+otherRentA);
                Log.i("jia**","otherRentC   "+otherRentC);
                // The copy stored under otherRentaAlred keeps the trailing comma, unlike the value
                // in the result bundle.
                DbUtils.getInstance().putVal("otherRentaAlred",otherRentA);
                DbUtils.getInstance().putVal("otherRentC",otherRentC);
                setResult(RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }
}
