/*
 * Lets the user change their password: a confirm tap checks that the old, new and repeated new
 * password fields are filled, that the new one has at least six characters and that both new
 * entries match. It then passes all three through JsonTool.md5 and posts them with
 * RegisterHandler. updateUI shows the server message and closes the screen only on code "00". The
 * activity adds itself to LezuApplication on each start and removes itself on destroy.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.LoginVo;
import com.elrenor.home.vo.UpdatePasswordVo;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordAty extends  BaseNewActivity implements View.OnClickListener {
	private Gson gson = new Gson();
	 private String json;
	    /**
	     * Request parameters filled on each valid confirm; the same three keys are overwritten, so
	     * a retry replaces the earlier values.
	     */
	    private Map<String, Object> map = new HashMap<String, Object>();
	private   View UpdatePasswordlayout;
	private  EditText mEdit_former_passwrod;//原密码
	private  EditText mEdit_new_passwrod;//新密码
	private  EditText mEdit_news_passwrod;//确认新密码
	private RelativeLayout mImg_return;//返回
	private TextView mText_affirm;//确认
	private String userId;
    private String erro;
    private String accesstoken;
    /**
     * Built from the hashed passwords in onClick and read later by RegisterHandler.doTask, so it
     * must be set before the handler runs.
     */
    private UpdatePasswordVo.Data data;
    private LoginVo loginVo;
    
	@Override
	public void setupView() {
	}
	@Override
	public void setContent() {
		// The layout is kept in a field because initView looks up its child views through it
		// rather than through the activity.
		UpdatePasswordlayout = LayoutInflater.from(this).inflate(R.layout.activity_update_password_aty, null);
		setContentView(UpdatePasswordlayout);
	}
	@Override
	public void setModel() {		
		initView();
		initListener();
	}
	@Override
	public boolean getIntentValue() {
		return true;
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
    /**
     * findviewById
     */
	private void initView() {
		mEdit_former_passwrod=(EditText) UpdatePasswordlayout.findViewById(R.id.edit_former_passwrod);
		mEdit_new_passwrod=(EditText) UpdatePasswordlayout.findViewById(R.id.edit_new_passwrod);
		mEdit_news_passwrod=(EditText) UpdatePasswordlayout.findViewById(R.id.edit_news_passwrod);
		mImg_return=(RelativeLayout) UpdatePasswordlayout.findViewById(R.id.update_image_fan);
		mText_affirm=(TextView) UpdatePasswordlayout.findViewById(R.id.update_text_affirm);
	}
	/**
	 *  setOnclickListener
	 */
	private void initListener() {
		mImg_return.setOnClickListener(this);
		mText_affirm.setOnClickListener(this);
	}
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.update_image_fan:
			UpdatePasswordAty.this.finish();
			break;
		 case R.id.update_text_affirm:
			 // The empty check comes first; any blank field, for example an empty confirm box,
			 // gives the incomplete-information toast and nothing is sent.
			 if(!(TextUtils.isEmpty(mEdit_former_passwrod.getText().toString()))&&
					 !TextUtils.isEmpty(mEdit_new_passwrod.getText().toString())&&!
					 TextUtils.isEmpty(mEdit_news_passwrod.getText().toString())){
				 // Only the new password's length is checked; "abc12" (5 characters) is rejected
				 // and both new fields are cleared, while the old password is kept.
				 if(mEdit_new_passwrod.getText().length()<6){
					Toast.makeText(UpdatePasswordAty.this, "密码位数不能小于6位", Toast.LENGTH_LONG).show();
					mEdit_new_passwrod.setText("");
					mEdit_news_passwrod.setText("");
				 }else{
					 // Matching compares the raw strings before hashing; a mismatch clears both
					 // new fields so the user retypes the pair.
					 if(!mEdit_new_passwrod.getText().toString().equals(mEdit_news_passwrod.getText().toString())){
							Toast.makeText(UpdatePasswordAty.this, "两次输入的密码不一致，请重新输入！", Toast.LENGTH_LONG).show();
							mEdit_news_passwrod.setText("");
							mEdit_new_passwrod.setText("");
						}else{
							// All three values are hashed, so the server receives the repeated new
							// password in hashed form too.
							String password = JsonTool.md5(mEdit_former_passwrod.getText().toString());
							String npassword = JsonTool.md5(mEdit_new_passwrod.getText().toString());
							String rnpassword = JsonTool.md5(mEdit_news_passwrod.getText().toString());
							 data = new UpdatePasswordVo.Data(password, npassword, rnpassword);
							 map.put("password", password);
							 map.put("npassword", npassword);
							 map.put("rnpassword", rnpassword);
							 // Starts the request only after data and map hold the hashed values
							 // that doTask reads.
							 new RegisterHandler(context).execute(); 
						}
				 }
			 }else{
			    Toast.makeText(UpdatePasswordAty.this, "信息不完整，无法提交", Toast.LENGTH_LONG).show();
			 }
			 break;
		
		}
		
	}
    class RegisterHandler extends HandlerHelp{
   	 private UpdatePasswordVo passwordVo;
   
   	public RegisterHandler(Context context) {
			super(context);
		}

		@Override
   	public void updateUI() {
   	// passwordVo is only set in doTask, so this relies on doTask having run first; codes "01" to
   	// "03" just show the server text and keep the screen open, and any other code shows nothing.
   	if(passwordVo.getCode().equals("00")){
   		Toast.makeText(UpdatePasswordAty.this, passwordVo.getErro(), Toast.LENGTH_SHORT).show();
   		UpdatePasswordAty.this.finish();
   	}else if(passwordVo.getCode().equals("01")){
   		Toast.makeText(UpdatePasswordAty.this, passwordVo.getErro(), Toast.LENGTH_SHORT).show();
   	}else if(passwordVo.getCode().equals("02")){
   		Toast.makeText(UpdatePasswordAty.this, passwordVo.getErro(), Toast.LENGTH_SHORT).show();
   	}else if(passwordVo.getCode().equals("03")){
   		Toast.makeText(UpdatePasswordAty.this, passwordVo.getErro(), Toast.LENGTH_SHORT).show();
   	}
   	
   }

   @Override
   public void doTask(Message msg) throws Exception {
	   passwordVo = (UpdatePasswordVo) BaseService.postData(UpdatePasswordAty.this.context, "https://api.rental-app.example/app/UpdatePassword", UpdatePasswordVo.class,
                  new JsonTool(getApplicationContext()).getParams(UpdatePasswordAty.this.data, true, map));
   }
   @Override
   public void doTaskAsNoNetWork(Message msg) throws Exception {
   	
   }
   }
}
