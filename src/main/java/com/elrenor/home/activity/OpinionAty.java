/*
 * Collects user feedback: a type picked from a popup list and free text limited to 120 characters.
 * The text and type are sent with FeedBackRPCManager. setModel wires the views after setContent
 * has inflated mOpinion. The chosen type is stored as its 1-based position in mFeedbackType. Both
 * the type and the content must be non-empty before anything is sent. A successful submit closes
 * the screen, while errors only toast so the form stays filled for another attempt.
 */
package com.elrenor.home.activity;

import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.SelectCallbackTypeAdapter;
import com.elrenor.home.tool.StringUtils;
import com.elrenor.network.rpc.FeedBackRPCManager;
import com.elrenor.network.rpc.ICallback;

import java.util.ArrayList;
import java.util.List;

public class OpinionAty extends BaseNewActivity implements View.OnClickListener
{
    private EditText mEdit_content;
    private ImageView commit_ok;
    private View mOpinion;
    private RelativeLayout mImage_return;
    /**
     * Sequence passed to beforeTextChanged; its length is what afterTextChanged compares with the
     * limit.
     */
    private CharSequence temp;//监听前的文本
    private int editStart;//光标开始位置  
    private int editEnd;//光标结束位置
    /**
     * Character limit enforced in afterTextChanged.
     */
    private final int charMaxNum = 120;//最大字数
    private ImageView mBackGround;
	private PopupWindow mPopupWindow;
	private RelativeLayout mSelectCallback;
	private TextView mSelectContent;
	private ImageView mImageSelect;
	private SelectCallbackTypeAdapter mSelectTypeAdapter;
	private ArrayList<String> mStylelist;
	private View view;
	private TextView textView_sum;
	/**
	 * Stays empty until a type is picked, then holds "1" to "6".
	 */
	private String   mFeedbackType = ""; //--反馈类型,用户选择的反馈方式

    @Override
    public void setupView() 
    {
    	
    }

    @Override
    public void setContent() 
    {
        // Inflated with no parent and kept so that initView can look up views inside it.
        mOpinion=LayoutInflater.from(this).inflate(R.layout.activity_opinion_aty, null);
        setContentView(mOpinion);
    }

    @Override
    public void setModel() 
    {
    	// initView must run first, because initListener attaches to the views it finds.
    	initView();
    	initListener();
    }

    @Override
    protected void onStart() 
    {
        super.onStart();
        LezuApplication.getInstance().addActivity(this);
    }
    @Override
    public boolean getIntentValue(){
    	return true;
    }
    
	@Override
    protected void onDestroy() 
    {
        super.onDestroy();
        LezuApplication.getInstance().removeActivity(this);
    }
	
	
	
	private void initView()
	{
		mImage_return=(RelativeLayout) mOpinion.findViewById(R.id.opinion_image_fan);
		mEdit_content=(EditText) mOpinion.findViewById(R.id.edit_opinion);
		
		mSelectCallback = (RelativeLayout) findViewById(R.id.rl_select_callback_type);
		mSelectContent = (TextView) findViewById(R.id.text_seclet_type_content);
		mImageSelect = (ImageView) findViewById(R.id.image_select_type);
		commit_ok = (ImageView) mOpinion.findViewById(R.id.commit_ok);
		//输入字数限制
		mEdit_content.addTextChangedListener(new TextWatcher() {  
	        @Override  
	        public void onTextChanged(CharSequence s, int start, int before, int count) {
	        }  
	        //输入前
	        @Override  
	        public void beforeTextChanged(CharSequence s, int start, int count,  
	                int after) {  
	            temp = s;  
	        }  
	        //输入后
	        @Override  
	        public void afterTextChanged(Editable s) {  
	        	editStart = mEdit_content.getSelectionStart();
	            editEnd = mEdit_content.getSelectionEnd();
	            // Over the limit, the text from one before the selection start to its end is
	            // deleted. Typing a 121st character with the cursor at 121 deletes range 120 to
	            // 121, and the cursor is then put back at 120.
	            if (temp.length() > charMaxNum) {  
	            	Toast.makeText(OpinionAty.this.getApplicationContext(), "您输入的字数已经超过了限制！", Toast.LENGTH_LONG).show();
	                s.delete(editStart-1, editEnd);  
	                int tempSelection = editStart - 1;  
	                mEdit_content.setText(s);
	                mEdit_content.setSelection(tempSelection);  
	            }  
	        }
	    });
		
	}
	private void initListener() 
	{
		mImage_return.setOnClickListener(this);
		mSelectCallback.setOnClickListener(this);
		mImageSelect.setOnClickListener(this);
		commit_ok.setOnClickListener(this);
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.commit_ok:
			{
				// The type is checked before the content, and each failure toasts and leaves
				// without calling feedBack.
				if(StringUtils.isEmpty(mFeedbackType)){
					Toast.makeText(this, "请选择反馈类型！", Toast.LENGTH_SHORT).show();
					break;
				}
				
				String strContent = mEdit_content.getText().toString();
				if(StringUtils.isEmpty(strContent)){
					Toast.makeText(this, "提交内容不能为空！", Toast.LENGTH_SHORT).show();
					break;
				}
				
				feedBack(mFeedbackType,strContent);
			    
			}
				break;
			case R.id.opinion_image_fan:
				  finish();
				break;
			// Both the row and its arrow open the type picker.
			case R.id.rl_select_callback_type: 
			case R.id.image_select_type:	
				initPopuWindow();
				break;
			default:
				break;
		}
		
	}
	//提交意见反馈
	private void feedBack(String feedType, String strContent){
	
		new FeedBackRPCManager(this).feedBack(feedType, strContent, new ICallback<String>() {
			
			@Override
			public void onSuccWithListResult(List<String> data) {
				
			}
			
			@Override
			public void onSucc(String data) {
				// Only a successful response closes the screen.
				Toast.makeText(OpinionAty.this, "提交成功", Toast.LENGTH_SHORT).show();
				finish();
			}
			
			@Override
			public void onNetError(Throwable err) {
				Toast.makeText(OpinionAty.this, "网络连接错误，请检查网络！", Toast.LENGTH_SHORT).show();
				
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(OpinionAty.this, errorMsg, Toast.LENGTH_SHORT).show();
				
			}
		});
		
	}

	//弹窗背景
	private void initBackgroud(View view)
	{
		// The popup's full-screen background image dismisses the popup when tapped.
		mBackGround = (ImageView) view.findViewById(R.id.iv_bg);
		mBackGround.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if(mPopupWindow != null)
				{
					mPopupWindow.dismiss();
				}
			}
		});
	}
	
	//弹窗初始化
	private void initPopuWindow()
	{
		// Builds a new popup with a new list of the six types on every open.
		view = LayoutInflater.from(this).inflate(
				R.layout.popuwindow_data, null);
		ListView lv = (ListView) view.findViewById(R.id.home_popuptop_lv);
		initBackgroud(view);
		mStylelist = new ArrayList<String>();
		String[] feedBackType = {"建议","吐槽","软件问题","服务问题","投诉","其他"};
		for(int i =0; i < feedBackType.length; i++)
		{
		mStylelist.add(feedBackType[i]);
		}

		this.mSelectTypeAdapter = new SelectCallbackTypeAdapter(this, mStylelist);
		lv.setAdapter(mSelectTypeAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				mSelectContent.setText(mStylelist.get(position));
				// The position is stored 1-based: the fifth entry, at position 4, stores "5".
				mFeedbackType = (position + 1) + "";
				mPopupWindow.dismiss();
			}
		});
		// The popup fills the screen and takes focus.
		mPopupWindow = new PopupWindow(view, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable together with setOutsideTouchable lets touches outside the window
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        // Anchored below the type-selection row.
        mPopupWindow.showAsDropDown(mSelectCallback);
		return;
	}
}
