/*
 * Handles company email verification: tapping the send view posts the typed address through
 * PhoneHandler, and a "00" reply starts MyThread, which counts down on that view through mHandler.
 * The code can then be checked by the keyboard send or Enter key via TestHandler, or by the right
 * button via CodeHandler; only CodeHandler closes the screen on success. All three handlers post
 * the same map field, so keys added for earlier requests stay in it for later ones.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.Code;
import com.elrenor.home.vo.Email;
import com.elrenor.home.vo.EmailpanyVo;
import com.elrenor.home.vo.RegisterGetVo;

import java.util.HashMap;
import java.util.Map;

public class WorkActivity extends BaseNewActivity {

	private EmailpanyVo vo;
	private Email.CompanyApprove approve;
	/**
	 * Shared by every handler; "email" is put on a send tap and "code" on each check, and neither
	 * is ever removed.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();
	private EditText email;
	private EditText mcode;
	private TextView mBtn;
	/**
	 * Holds the latest countdown thread; each "00" reply in PhoneHandler or TestHandler replaces
	 * the reference with a fresh thread.
	 */
	private MyThread thread;
	private View mView;
	private RelativeLayout work_img;
	private String code;
	private Button work_right;
	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		mView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_work, null);
		setContentView(mView);
		email = (EditText) mView.findViewById(R.id.work_email);
		mcode = (EditText) mView.findViewById(R.id.work_code);
		mBtn = (TextView) mView.findViewById(R.id.work_onclick);
		work_right = (Button) mView.findViewById(R.id.work_right_1);
		work_img = (RelativeLayout) mView.findViewById(R.id.work_img);
		work_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The code is read at tap time into approve, which CodeHandler.doTask posts as its
				// data object.
				code = mcode.getText().toString();
				approve = new Email.CompanyApprove(code);
			new CodeHandler(context).execute();
				
			}
		});
		work_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		mcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView arg0, int actionId, KeyEvent event) {
				boolean fetched = false;
				// Fires on the keyboard's send action or on any key event carrying Enter; event
				// can be null for plain editor actions, hence the null check.
				if (actionId == EditorInfo.IME_ACTION_SEND
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					new TestHandler(getApplicationContext()).execute();
					fetched = true;
				}
				// Returning true only when a request was started marks the action as consumed;
				// otherwise the default editor handling runs.
				return fetched;
			}
		});
		mBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A fresh EmailpanyVo is built per tap, and the same address also goes into map
				// for PhoneHandler.doTask.
				vo = new EmailpanyVo();
				String emails = email.getText().toString();
				vo.setEmail(emails);
				map.put("email", email.getText().toString());
				new PhoneHandler(context).execute();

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

		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}

	@Override
	public void setModel() {

	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	class MyThread extends Thread {
		@Override
		public void run() {
			// Counts from 56 down to 0 inclusive, so 57 messages about a second apart; the button
			// first shows "56s" and about 56 seconds later is re-enabled.
			for (int i = 56; i > -1; i--) {
				Message message = new Message();
				message.arg1 = i;
				mHandler.sendMessage(message);
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Created on the UI thread, so messages sent from MyThread are handled on that thread, where
	 * mBtn may be changed.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			int time = msg.arg1;
			// Zero is the last tick: it re-enables the button and restores its label; every other
			// value shows the seconds left and keeps it disabled.
			if (time == 0) {
				mBtn.setEnabled(true);
				mBtn.setText("发送验证码");
				mBtn.setBackgroundColor(Color.parseColor("#F75F4A"));
				mHandler.removeCallbacks(thread);
			} else {
				mBtn.setEnabled(false);
				mBtn.setBackgroundColor(Color.parseColor("#F75F4A"));
				mBtn.setText(time + "s");

			}
		}

	};

	/**
	 * 发送邮箱验证码
	 */

	class PhoneHandler extends HandlerHelp {
		private RegisterGetVo aa;
		private Email emailed;
		private String token;

		public PhoneHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// emailed is assigned in doTask, so this expects doTask to have run; on "00" the
			// countdown starts, and the server message is shown either way.
			if (emailed.getCode().equals("00")) {
				thread = new MyThread();
				thread.start();
				Toast.makeText(WorkActivity.this, emailed.getErro(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(WorkActivity.this,emailed.getErro(), Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public void doTask(Message msg) throws Exception {
			emailed = (Email) BaseService.postData(WorkActivity.this.context, "https://api.rental-app.example/app/SendCompanyEmail", Email.class,
					new JsonTool(getApplicationContext()).getParams(vo,
							true, map));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}
	/*
	 * 验证验证码
	 * 
	 */
	
	class TestHandler extends HandlerHelp{
    private Email emailed;
		public TestHandler(Context context) {
			super(context);
		
		}

		@Override
		public void updateUI() {
			if (emailed.getCode().equals("00")) {
				Toast.makeText(WorkActivity.this, emailed.getErro(), Toast.LENGTH_SHORT).show();
				thread = new MyThread();
				thread.start();
			} else {
				Toast.makeText(WorkActivity.this,emailed.getErro(), Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Builds a Code object for this request, and the typed code also goes into the shared
			// map, which may still hold an earlier "email" entry.
			Code vo = new Code();
			vo.setCode(mcode.getText().toString());
			map.put("code", mcode.getText().toString());
			emailed = (Email) BaseService.postData(WorkActivity.this.context, "https://api.rental-app.example/app/CompanyApprove", Email.class,
					new JsonTool(getApplicationContext()).getParams(vo,
							true, map));
		
		
		}
		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			
		}
		
	}
	class CodeHandler extends HandlerHelp{
		private Email emailed;
		public CodeHandler(Context context) {
			super(context);
		
		}

		@Override
		public void updateUI() {
			// Only "00" closes the screen; "01" to "04" show the server message, and any other
			// code gives no feedback.
			if (emailed.getCode().equals("00")) {
				Toast.makeText(WorkActivity.this, emailed.getErro(), Toast.LENGTH_SHORT).show();
			
				WorkActivity.this.finish();
			} else  if (emailed.getCode().equals("01")) {
				Toast.makeText(WorkActivity.this,emailed.getErro(), Toast.LENGTH_SHORT).show();
			}else  if(emailed.getCode().equals("02")){
			Toast.makeText(WorkActivity.this,emailed.getErro(), Toast.LENGTH_SHORT).show();	
			}else  if(emailed.getCode().equals("03")){
				Toast.makeText(WorkActivity.this,emailed.getErro(), Toast.LENGTH_SHORT).show();
			}else  if(emailed.getCode().equals("04")){
				Toast.makeText(WorkActivity.this,emailed.getErro(), Toast.LENGTH_SHORT).show();
			}

		}
    
		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			
		}

		@Override
		public void doTask(Message msg) throws Exception {
			Code vo = new Code();
			vo.setCode(mcode.getText().toString());
			map.put("code", mcode.getText().toString());
			// The data object sent is approve from the right button's click, alongside the shared
			// map with the code just put into it.
			emailed = (Email) BaseService.postData(WorkActivity.this.context, "https://api.rental-app.example/app/CompanyApprove", Email.class,
					new JsonTool(getApplicationContext()).getParams(approve,
							true, map));
		}

	
		
	}
	

}
