/*
 * Builds a rental subscription from a form and submits it: a community or district picked from
 * live search suggestions, bedroom counts or shared renting, a rent range, a move-in date and a
 * remark. Typing in the search box calls getSearchData, whose response fills the parallel lists
 * popList and communityList behind a dropdown popup. Picking a row appends to the parallel lists
 * subHousese and tmpList, which feed the tag layout and the submitted items. Bedroom counts live
 * in roomSet, changed only through selectedRoomNum, which also recolours the count views. On
 * submit the name is validated, rent defaults are filled in, roomSet is joined and tmpList is
 * turned into maps for addSubRule, which opens MyNeedActivity with a summary on success.
 */
package com.elrenor.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.adapter.PopwindowAdapter;
import com.elrenor.home.adapter.TagAdapter;
import com.elrenor.home.util.UICommonUtil;
import com.elrenor.home.view.BothWaySeekBar;
import com.elrenor.home.view.FlowLayout;
import com.elrenor.home.view.TagFlowLayout;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.network.model.MyatySearchModel;
import com.elrenor.network.model.NullData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.MyAtySearchRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;
import com.elrenor.network.rpc.SubscribeFunctionRPCManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

//添加SubscribeAty
public class AddSubscribeAty extends BaseNewActivity implements  OnClickListener{
    private RelativeLayout subscribeBack,noSearchText;
    private RelativeLayout  house_spinner_rl,time_spinner_rl;
    private LinearLayout searchLayout,nomnalSubText;
    private EditText mySearchEdit,rentLowNum,rentHeightNum ,my_subedit_opinion;
    private TextView roomNum1 ,roomNum2 ,roomNum3,roomNum4,roomNum5,commitOK,textView;
    private Button house_spinner,time_bttext;
    private BothWaySeekBar bothWaySeekBar;
    private TagFlowLayout container=null;
    /**
     * Holds the latest search response, one entry per popup row, so a row position in the popup
     * indexes the matching data here.
     */
    private List<MyatySearchModel.Data> communityList ;
    /**
     * Tag labels shown by container; onItemClick appends and delete removes at the same positions
     * as tmpList.
     */
    private List<String> subHousese; //subHousese 订阅小区名称
    /**
     * Items sent on submit, each turned into one map in arrayList; kept position-aligned with
     * subHousese by onItemClick and delete.
     */
    private List<MyatySearchModel.Data> tmpList;// 订阅小区名称
    private PopwindowAdapter adapter;
    private int communityId;
    private List<String> popList =new ArrayList<String>();
    private PopupWindow popupWindow;
    private String communityName;
    private boolean isCommHaveValue=false;
    int itemMargins = 50;
    int lineMargins = 50;
    
    final boolean mIsKitKat = Build.VERSION.SDK_INT >= 19;
    
    /**
     * Each roomNubN is -1 while count N is unselected and N while selected; selectedRoomNum flips
     * it together with roomSet and the view colours, for counts 1 to 4.
     */
    private int  roomNub1=-1,roomNub2 =-1,roomNub3 =-1,roomNub4=-1,roomNub5=-1;
    private StringBuffer  bedRoomStr ;
    /**
     * Raw TreeSet of Integer counts; it iterates in ascending order, so the submitted bedroom
     * string does not depend on the order the counts were picked.
     */
    private TreeSet    roomSet;
    private String searchKey ="";
    private MyatySearchModel.Data  datas;
    /**
     * is_hezuhose is "1" when 合租 was checked at the dialog's last OK press and "0" otherwise; the
     * five label strings are assigned by that OK handler and read again on a successful submit.
     */
    private String is_hezuhose="0",houseremark,live_timestr,lowMoney,heightMoney,onestr="",twostr="",threestr="" ,fourstr="",fivestr="";
    /**
     * One map per tmpList entry, holding the keys item_id, type and item_name; cleared and rebuilt
     * on each submit.
     */
    private ArrayList<HashMap> arrayList=new ArrayList<HashMap>();
    /**
     * Community names of the submitted items, passed to MyNeedActivity on success.
     */
    private List<String> vilinamelist =new ArrayList<String>();
    private List<String> spareNames =new ArrayList<String>();
    private Button myhouse_btn_ok;
    private ImageView myhouse_btn_cacle;
    private TimePickerView timePickerView; 
    private View view;
    /**
     * Reassigned every time createDialogSingle runs, so ischeckbox and the OK handler act on the
     * views of the most recently opened dialog.
     */
    private CheckBox myhouse_one_cb,myhouse_two_cb,myhouse_three_cb,myhouse_four_cb,myhouse_five_cb;
    private RelativeLayout  myhouse_one_rl,myhouse_two_rl,myhouse_three_rl,myhouse_four_rl,myhouse_five_rl;
    
    @Override
    public void setContent() {
        setContentView(R.layout.activity_add_subscribe);
        // Reads the search key and the selected data from the launching intent; when data arrives
        // without a community name, the search key becomes its name so the submitted item still
        // carries a label.
        Intent it=getIntent();
        searchKey =it.getStringExtra("searchKey");
        datas = (MyatySearchModel.Data)it.getSerializableExtra("data");
        if(datas !=null &&  searchKey !=null){
            Log.e("searchActivity", datas.toString()+"&&&ADDSUBSCRIBE&&&"+searchKey);
            if(datas !=null && datas.getCommunity_name()==null){
                datas.setCommunity_name(searchKey);
            }
        }
        // The popup, lists, adapter and time picker are created before initView because initView
        // registers a listener on timePickerView and the popup later shows this same adapter.
        popList.clear();
        popupWindow = new PopupWindow();
        communityList  =new ArrayList<MyatySearchModel.Data>();
        adapter = new PopwindowAdapter(popList ,context);
        
        // The picker offers year, month and day without wrapping, and starts at the current time.
        timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        
        timePickerView.setCancelable(true);
        // Order matters: initView finds the views that initData fills, and the text watcher is
        // added last in initClickListener, so prefilling the search box with searchKey in initData
        // does not start a search.
        initView();
        initData();
        initClickListener();
    }

    
    @Override
    public void setupView() {
    }

    private void initView(){
        subscribeBack = (RelativeLayout)findViewById(R.id.subscribe_back);
        noSearchText = (RelativeLayout)findViewById(R.id.no_search_text);
        house_spinner_rl = (RelativeLayout)findViewById(R.id.house_spinner_rl);
        searchLayout = (LinearLayout)findViewById(R.id.search_layout);
        mySearchEdit = (EditText)findViewById(R.id.my_search_edit);
        
        roomNum1 =(TextView)findViewById(R.id.room_num1);
        roomNum2 =(TextView)findViewById(R.id.room_num2);
        roomNum3 =(TextView)findViewById(R.id.room_num3);
        roomNum4 =(TextView)findViewById(R.id.room_num4);
        roomNum5 =(TextView)findViewById(R.id.room_num5);

        rentLowNum =(EditText)findViewById(R.id.rent_low_num);
        rentHeightNum =(EditText)findViewById(R.id.rent_height_num);
        my_subedit_opinion =(EditText)findViewById(R.id.my_subedit_opinion);
        house_spinner =(Button)findViewById(R.id.house_spinner);
        time_bttext=(Button)findViewById(R.id.time_bttext);
        time_spinner_rl=(RelativeLayout)findViewById(R.id.time_spinner_rl);
        time_spinner_rl.setOnClickListener(this);
        
        container=(TagFlowLayout)findViewById(R.id.sub_commuinties);
        commitOK=(TextView)findViewById(R.id.commit_ok);
        // The chosen date is kept as a formatted string, shown on the button and later sent as
        // live_time; it stays null until a date is picked.
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            
            @Override
            public void onTimeSelect(Date date) {
                live_timestr=getTime(date);
                time_bttext.setText(live_timestr);
                
            }
        });
  
        
    }
    private void initData() {
        // Each tap on the bedroom row builds and shows a fresh dialog.
        house_spinner_rl.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                createDialogSingle(AddSubscribeAty.this).show();
            }
        });
        subHousese = new ArrayList<String>(); //订阅小区的名称
        tmpList = new ArrayList<MyatySearchModel.Data>();//小区,区域以上的名称
        roomSet = new TreeSet();
        arrayList.clear();
        // The search key and the intent data are added to their lists independently, each only
        // when non-null.
        if (searchKey !=null) {
           mySearchEdit.setText(searchKey);
           subHousese.add(searchKey);
       }
        if (datas !=null) {
            tmpList.add(datas);
        }
        showTag();
        // Preselects the one-bedroom count, so roomSet starts as {1} and the first count view is
        // drawn as selected.
        selectedRoomNum(1);
    }

    private void initClickListener() {
        mySearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
            }
 
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }
 
            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed before the checks, so input of only spaces counts as empty.
                String tmp = s.toString();
                Log.d("----*afterTextChanged--", "-----" + tmp + "-----"+ communityName);
                tmp = tmp.trim();
                // Empty input hides the popup and sends no request.
                if (tmp == null || tmp.length() < 1 || tmp.trim().length() < 1) {
                    popupWindow.dismiss();
                } else {
                    // Text equal to communityName is the echo of setText in onItemClick; skipping
                    // the search there keeps the popup from reopening right after a pick.
                    if (!tmp.equals(communityName)) {
                        popList.clear();
                        getSearchData(tmp, 0);
                    } else {
                        popupWindow.dismiss();
                    }
                }
            }
        });

        // The back view and the commit view are routed through the shared onClick switch below.
        subscribeBack.setOnClickListener(this);
        
        roomNum1.setOnClickListener(this);
        roomNum2.setOnClickListener(this);
        roomNum3.setOnClickListener(this);
        roomNum4.setOnClickListener(this);
        roomNum5.setOnClickListener(this);
        commitOK.setOnClickListener(this);
    }

    
    /*creater to selected house room  */
    public Dialog createDialogSingle( Context context) {
        // A new view is inflated per call, so each dialog starts from the layout's own check box
        // state.
        view=LayoutInflater.from(context).inflate(R.layout.myhouse_choose, null);
        final  Dialog loadingDialog = new Dialog(context, R.style.defind_dialog);
        // A transparent window background leaves only the inflated layout visible.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setContentView(view);
        myhouse_one_cb=(CheckBox)view.findViewById(R.id.myhouse_one_cb);
        myhouse_two_cb=(CheckBox)view.findViewById(R.id.myhouse_two_cb);
        myhouse_three_cb=(CheckBox)view.findViewById(R.id.myhouse_three_cb);
        myhouse_four_cb=(CheckBox)view.findViewById(R.id.myhouse_four_cb);
        myhouse_five_cb=(CheckBox)view.findViewById(R.id.myhouse_five_cb);
        myhouse_btn_ok=(Button)view.findViewById(R.id.myhouse_btn_ok);
        myhouse_btn_cacle=(ImageView)view.findViewById(R.id.myhouse_btn_cacle);
        myhouse_one_rl=(RelativeLayout)view.findViewById(R.id.myhouse_one_rl);
        myhouse_two_rl=(RelativeLayout)view.findViewById(R.id.myhouse_two_rl);
        myhouse_three_rl=(RelativeLayout)view.findViewById(R.id.myhouse_three_rl);
        myhouse_four_rl=(RelativeLayout)view.findViewById(R.id.myhouse_four_rl);
        myhouse_five_rl=(RelativeLayout)view.findViewById(R.id.myhouse_five_rl);
        // Each check box click reaches onClick, which calls ischeckbox to keep 合租 and the counts
        // mutually exclusive.
        myhouse_one_cb.setOnClickListener(this);
        myhouse_two_cb.setOnClickListener(this);
        myhouse_three_cb.setOnClickListener(this);
        myhouse_four_cb.setOnClickListener(this);
        myhouse_four_cb.setOnClickListener(this);
        myhouse_five_cb.setOnClickListener(this);
        myhouse_one_rl.setOnClickListener(this);
        myhouse_two_rl.setOnClickListener(this);
        myhouse_three_rl.setOnClickListener(this);
        myhouse_four_rl.setOnClickListener(this);
        myhouse_five_rl.setOnClickListener(this);
        // Builds the button text from the checked boxes and applies them to roomSet before closing
        // the dialog.
        myhouse_btn_ok.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View view) {
            	String str="";
                // The checked boxes decide the counts: when any is checked, every selected count
                // is first deselected, and each checked box then selects its count through
                // selectedRoomNum. With none checked (合租) roomSet keeps its counts.
                if (myhouse_one_cb.isChecked()||myhouse_two_cb.isChecked()||myhouse_three_cb.isChecked()||myhouse_four_cb.isChecked()) {
                    for (int n = 1; n <= 4; n++) {
                        if (roomSet.contains(n)) selectedRoomNum(n);
                    }
                }
                // Labels are appended in the order one to four; with one and three checked, str
                // becomes "一居 三居 ".
                if ( myhouse_one_cb.isChecked()) {
                    onestr=("一居 ");
                    selectedRoomNum(1);
                   str+=onestr;
                }
                if ( myhouse_two_cb.isChecked()) {
                    twostr=("二居 ");
                    selectedRoomNum(2);
                    str+=twostr;
                }
                if ( myhouse_three_cb.isChecked()) {
                    threestr=("三居 ");
                    selectedRoomNum(3);
                    str+=threestr;
                }
                if ( myhouse_four_cb.isChecked()) {
                    fourstr=("四居 ");
                    selectedRoomNum(4);
                    str+=fourstr;
                }
                // A checked 合租 replaces the whole text with its own label and sets is_hezuhose to
                // "1"; otherwise it is reset to "0".
                if (myhouse_five_cb.isChecked()) {
                    fivestr=("合租 ");
                    is_hezuhose="1";
                    str=fivestr;
                }else{
                    is_hezuhose="0";
                }
                // With nothing checked, str stays empty and the button text is cleared.
                house_spinner.setText(str);
                loadingDialog.dismiss();
            }
        });
        // Cancel closes the dialog without touching roomSet, the labels or is_hezuhose.
        myhouse_btn_cacle.setOnClickListener(new OnClickListener() {    
            @Override
            public void onClick(View view) {
                loadingDialog.dismiss();
            }
        });
        return loadingDialog;
    }
    /**
     * Keeps the two kinds of choice apart: any checked count makes 合租 unclickable, and a checked
     * 合租 makes all four counts unclickable; it runs after each check box click, so it sees the new
     * checked state.
     */
    private  void ischeckbox(){
        if (myhouse_one_cb.isChecked()||myhouse_two_cb.isChecked()||myhouse_three_cb.isChecked()||myhouse_four_cb.isChecked()) {
            myhouse_five_cb.setClickable(false);
        }else{
            myhouse_five_cb.setClickable(true);
        }
        if (myhouse_five_cb.isChecked()){//如果选择了合租则其他的cb都不可选
            myhouse_one_cb.setClickable(false);
            myhouse_two_cb.setClickable(false);
            myhouse_three_cb.setClickable(false);
            myhouse_four_cb.setClickable(false);
        }else{//如果合租不选择
            myhouse_one_cb.setClickable(true);
            myhouse_two_cb.setClickable(true);
            myhouse_three_cb.setClickable(true);
            myhouse_four_cb.setClickable(true);
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.subscribe_back:
            finish();
            break;
        // Submit: validates the search text, then builds the request from the form and the shared
        // lists.
        case R.id.commit_ok:
        	 String subResult = mySearchEdit.getText().toString().trim();
            // An empty name or one containing a character rejected by isEmojiCharacter shows a
            // toast and sends nothing.
            if ( subResult.length()==0 || containsEmoji(subResult)) {
                Toast.makeText(context, "请选择小区名", Toast.LENGTH_SHORT).show();
            }else{
                // A trailing 元 is stripped, and blanks fall back to defaults; "1500元" becomes
                // "1500", and an empty upper field becomes "20000".
                lowMoney=rentLowNum.getText().toString().replace("元", "");
                heightMoney=rentHeightNum.getText().toString().replace("元", "");
                if (lowMoney==null||lowMoney.equals("")){
                    lowMoney="0";
                }
                if (heightMoney==null|| heightMoney.equals("")){
                    heightMoney="20000";
                }
                // The user id comes from the local key-value store under login_user_id.
                String userId = DbUtils.getInstance().getVal("login_user_id",String.class);
                bedRoomStr =new StringBuffer();
                // roomSet {1,3} yields "1,3," here, and the trailing comma is removed below to
                // give "1,3".
                for (Object i : roomSet) {
                    bedRoomStr.append(i+",");
                }
                if (bedRoomStr.length()!=0) {
                	if(bedRoomStr.lastIndexOf(",") == bedRoomStr.length()-1){
                		 bedRoomStr.deleteCharAt(bedRoomStr.length()-1);
                	}
                }
                arrayList.clear();
                vilinamelist.clear();
                // Each entry starts as type "3" with its district id and name; when it has a
                // community id, type becomes "1" with the community id and name, and that name is
                // added to vilinamelist.
                for (MyatySearchModel.Data data : tmpList) {
                    HashMap tmpMap=new HashMap();
                    String communityId = data.getCommunity_id();
                    String districtId = data.getDistrict_id();
                    String name = data.getDistrict_name();
                    tmpMap.put("item_id", districtId);
                    tmpMap.put("type", "3");
                    tmpMap.put("item_name", name);
                    if (communityId != null) {
                        tmpMap.put("type", "1");
                        tmpMap.put("item_id", communityId);
                        tmpMap.put("item_name", data.getCommunity_name());
                        vilinamelist.add(data.getCommunity_name());
                    }
                    Log.e("add", data.getCommunity_id()+"&&"+ data.getCommunity_name()+"&&"+data.getDistrict_id()+"&&"+data.getDistrict_name());
                    arrayList.add(tmpMap);
                }
                // arrayList and vilinamelist are rebuilt on every submit, so a rejected or failed
                // submit leaves nothing behind for the next one.
                if (bedRoomStr.length()==0) {
                    // An empty roomSet blocks the request with a toast.
                    Toast.makeText(this, "请选择正确居室", Toast.LENGTH_SHORT).show();
                }else{
                	// The remark is read at submit time; live_timestr may still be null if no date
                	// was picked.
                	houseremark=my_subedit_opinion.getText().toString();
                    addSubRule(arrayList,bedRoomStr.toString(),is_hezuhose,houseremark,live_timestr,lowMoney,heightMoney,userId);
                }
            }
            break;
        case R.id.time_spinner_rl:
            // Opens the date picker; its selection listener was set in initView.
            timePickerView.show();
            break;
        // All five check boxes share the same handler, which re-evaluates which boxes stay
        // clickable.
        case R.id.myhouse_one_cb:
            ischeckbox();
            break;
        case R.id.myhouse_two_cb:
            ischeckbox();
            break;
        case R.id.myhouse_three_cb:
            ischeckbox();
            break;
        case R.id.myhouse_four_cb:
            ischeckbox();
            break;  
        case R.id.myhouse_five_cb:
            ischeckbox();
            break;      
        default:
            break;
        }
    }
        
    /**
     * Returns true for NUL, tab, line feed, carriage return and chars in the listed ranges; a Java
     * char is at most 0xFFFF, so the last range never matches, and surrogate halves 0xD800 to
     * 0xDFFF fail, which makes any character outside the Basic Multilingual Plane count as
     * rejected.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
                        || (codePoint == 0xD)
                        || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                        || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                        || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    /**
     * Stops at the first char that isEmojiCharacter rejects; "A" followed by U+0001 returns true
     * at index 1, and an empty string returns false.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }
    /**
     * A new formatter is made per call and uses the default locale and time zone, giving a
     * four-digit year, two-digit month and two-digit day joined by hyphens.
     */
    public  static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    
    


    /**
     * 设置 选中的状态字体颜色、背景颜色
     * @param position
     */
    private void selectedRoomNum(int position){

        // Toggles one count: a first call with 2 selects it and adds 2 to roomSet, and a second
        // call deselects it and removes 2; values other than 1 to 4 change nothing.
        switch (position){
            case 1:
                if(roomNub1==-1) {
                    selectState(roomNum1);
                    roomNub1 = 1;
                    roomSet.add(roomNub1);
                }else {
                    noSelectState(roomNum1);
                    roomNub1=-1;
                    // On a Set, remove(1) boxes the argument to Integer and removes that value,
                    // not a position.
                    roomSet.remove(1);
                }
                break;
            case 2:
                if(roomNub2==-1){
                    selectState(roomNum2);
                    roomNub2=2;
                    roomSet.add(roomNub2);
                }else {
                    noSelectState(roomNum2);
                    roomNub2 =-1;
                    roomSet.remove(2);
                }
                break;
            case 3:
                if(roomNub3==-1) {
                    selectState(roomNum3);
                    roomNub3 = 3;
                    roomSet.add(roomNub3);
                }else {
                    noSelectState(roomNum3);
                    roomNub3=-1;
                    roomSet.remove(3);
                }
                break;
            case 4:
                if(roomNub4==-1) {
                    selectState(roomNum4);
                    roomNub4 = 4;
                    roomSet.add(roomNub4);
                }else {
                    noSelectState(roomNum4);
                    roomNub4 = -1;
                    roomSet.remove(4);
                }
                break;
          
        }
    }
    /**
     * Red text and a red border mark a selected count view.
     */
    private void selectState(TextView textView){
        textView.setTextColor(context.getResources().getColor(R.color.text_color_red));
        textView.setBackgroundResource(R.drawable.textview_border_red);
    }
    /**
     * Gray text and a gray border mark an unselected count view.
     */
    private void noSelectState(TextView textView){
        textView.setTextColor(context.getResources().getColor(R.color.text_gray));
        textView.setBackgroundResource(R.drawable.textview_border_gray);
    }
    /**
     * 流布局显示标签
     */
    private void showTag() {
        // The adapter reads subHousese directly, so callers change the list and then call
        // container.onChanged to rebuild the tags.
        final LayoutInflater inflater = LayoutInflater.from(this);  
        container.setAdapter(new TagAdapter<String>(subHousese) {  
            @Override  
            public String getItem(int position) {  
                return subHousese.get(position);  
            }  
            @Override  
            public View getView(FlowLayout parent, final int position, String str) {  
                TextView tv = (TextView) inflater.inflate(R.layout.item_add_subscrib, container, false);  
                tv.setText(str);  
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete(v, position);
                    }
                });
                return tv;  
            }  
        });  
    }      
    /**
     * Asks for confirmation, then removes the same index from subHousese and tmpList so the tags
     * and the submitted items stay aligned, and refreshes the tag layout.
     */
    private void delete(View textview,final int index) {//删除的方法

        Log.e("subHousese","删除前："+index);
        MyAlertDialog dialog = new MyAlertDialog(this).builder()
        	    .setTitle("乐租提示")
        	    .setMsg("确定要删除订阅 <"+"> 吗？")
        	    .setNegativeButton("取消", new OnClickListener() {
        	                        @Override
        	                    public void onClick(View v) {
        	            }
        	    });
        dialog.setPositiveButton("确定", new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // If tags are deleted one after another, each removal shifts later entries down by
                // one, which is why the tags are rebuilt right after.
                subHousese.remove(index);
                tmpList.remove(index);
                container.onChanged();
            }
        });
        
        dialog.show();
        
    }
    /**
     * Intent 到MyNeedActivity页面
     * itemList 结果集
     * is_hezu 是否合租  0不合租  1合租
     * remarks 备注
     * live_time 日期
     * lowMoneys  最低租金
     * heightMoneys  最高租金
     * userId  userId
     */
    private void addSubRule(ArrayList itemList, String bedRoomStrs, String is_hezu, String remarks, String live_time, String lowMoneys,String heightMoneys, String userId) {
        // A new manager is created per submit; the callback decides between moving on and staying
        // on the form.
        SubscribeFunctionRPCManager manager = new SubscribeFunctionRPCManager(context);
        manager.addSubRule(itemList, bedRoomStrs, is_hezu, remarks, live_time, lowMoneys, heightMoneys, userId, new SingleModelCallback<NullData>() {
            @Override
            public void onSucc(NullData data) {
                Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                Intent intent =new Intent(AddSubscribeAty.this,MyNeedActivity.class);
                // List.toString gives a bracketed, comma-separated form such as "[A, B]".
                intent.putExtra("viligename", vilinamelist.toString());
                intent.putExtra("live_time",live_timestr);
                intent.putExtra("remark",houseremark);
                // Joins the two rent bounds with a hyphen, e.g. "0-20000" when both fields were
                // blank.
                intent.putExtra("rentmoney", lowMoney+"-"+heightMoney);
                intent.putExtra("housenums", onestr+twostr+threestr+fourstr+fivestr);
                startActivity(intent);
                AddSubscribeAty.this.finish();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // The server's message is shown and the form is kept as it is, so the user can
                // submit again.
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {
                // Network failures show a fixed message and also keep the form.
                Toast.makeText(context,"网络出错啦", Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    private void getSearchData(String search_string, int from) {
        // Called from the text watcher with offset 0; only the list result is used, and errors
        // leave the popup as it was.
        MyAtySearchRPCManager manager = new MyAtySearchRPCManager(this);
        manager.getSearchData(search_string, from, new ICallback<MyatySearchModel.Data>() {
            @Override
            public void onSucc(MyatySearchModel.Data data) {
            }

            @Override
            public void onSuccWithListResult(List<MyatySearchModel.Data> data) {
                // communityList and popList are both cleared here, so only this response is shown.
                communityList.clear();
                popList.clear();
                // An entry that has both a community name and a district name adds two rows: the
                // community, and its district without the community. Every popList add is paired
                // with a communityList add, so a list position maps to the matching data.
                for (MyatySearchModel.Data subCommunityData : data) {
                    if (subCommunityData.getCommunity_name() != null) {
                        popList.add(subCommunityData.getCommunity_name());
                        communityList.add(subCommunityData);
                    }
                    if (subCommunityData.getDistrict_name() != null) {
                        MyatySearchModel.Data district = new MyatySearchModel.Data();
                        district.setDistrict_id(subCommunityData.getDistrict_id());
                        district.setDistrict_name(subCommunityData.getDistrict_name());
                        popList.add(subCommunityData.getDistrict_name());
                        communityList.add(district);
                    }
                }

                // The adapter wraps popList, so it is notified once the new rows are in place and
                // before the popup shows it.
                adapter.notifyDataSetChanged();

                View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_house_list, null);
                popupWindow.setContentView(view);
                // The popup is as wide as the search layout it drops from.
                popupWindow.setWidth(searchLayout.getWidth());
                popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
                ListView listview = (ListView) view.findViewById(R.id.popupwindow_house_listview);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) listview.getLayoutParams();
                // The height follows the row count: 6 rows cap it at 230dp, 3 rows give 150dp, and
                // 0 rows give a height of 0.
                if (popList.size() > 4) {
                    int heightpx = UICommonUtil.dip2px(context, 230);
                    lp.height = heightpx;
                    popupWindow.setHeight(heightpx);
                } else {
                    int heightpx = UICommonUtil.dip2px(context, 50 * (popList == null ? 0 : popList.size()));
                    lp.height = heightpx;
                    popupWindow.setHeight(heightpx);
                }
                listview.setLayoutParams(lp);
                // 设置空的背景的时候点击窗口应该自动消失解决方案
                ColorDrawable dw = new ColorDrawable(-1);
                // ColorDrawable(-1) is opaque white, since -1 sets every ARGB bit.
                popupWindow.setBackgroundDrawable(dw);
                popupWindow.setOutsideTouchable(true);
                listview.setAdapter(adapter);
                listview.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position, long paramLong) {
                        Log.d("----*setOnItemClick--", "-----");
                        // The picked name goes into the search box, which the watcher then ignores
                        // because it equals communityName; the row is added to the tags and to
                        // tmpList at matching positions, and the popup closes.
                        communityName = popList.get(position);
                        communityList.get(position).getCommunity_id();
                        mySearchEdit.setText(communityName);
                        subHousese.add(communityName);
                        tmpList.add(communityList.get(position));
                        container.onChanged();
                        Log.d("----equal-click-", "-----community----" + communityName);
                        popupWindow.dismiss();

                        isCommHaveValue = true;
                    }
                });

                // The overload with a gravity argument needs API level 19 or later, so older
                // devices use the plain drop-down call.
                if (Build.VERSION.SDK_INT >= 19) {
                    popupWindow.showAsDropDown(searchLayout, 0, 0, Gravity.BOTTOM);
                } else {
                    popupWindow.showAsDropDown(searchLayout);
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
    
    class TmpData implements Serializable{
        public String item_name;
        public String item_id;
        public int type;
    }

    @Override
    public void setModel() {
        
    }


    @Override
    public boolean getIntentValue() {
        return false;
    }
}
