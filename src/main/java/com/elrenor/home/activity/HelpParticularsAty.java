/*
 * Shows the text of one help entry. It reads an "id" string from the launching intent, posts it to
 * the help-content endpoint through a HandlerHelp subclass, and writes the returned content into
 * one text view. initView runs before initData so that contentId, map and the text view are ready
 * before the request starts.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.HelpContentVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帮助详情
 */
public class HelpParticularsAty extends BaseNewActivity
{
	private View mHelpParticularsView;
	private List<String> mListString;
	private HelpContentVo.ContentId contentId;
	/**
	 * Request parameters handed to JsonTool.getParams along with contentId; initView puts the "id"
	 * entry here.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();
	@Override
	public void setupView() {
	}
	@Override
	public void setContent() {
		mHelpParticularsView = View.inflate(this, R.layout.activity_help_particulars_aty, null);
		setContentView(mHelpParticularsView);
	}
	private TextView mText_content;
	@Override
	public void setModel() {
		initView();
		initData();
	}
	private void initView()
	{
		mText_content = (TextView)mHelpParticularsView.findViewById(R.id.help_text_particulars);
		// getStringExtra returns null when the extra is absent, and that value then goes into both
		// contentId and map.
		String strId = getIntent().getStringExtra("id");
		contentId = new HelpContentVo.ContentId(strId);
		map.put("id", strId);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
	}
	private void initData()
	{
		new TestHandler(this).execute(true);
	}
	@Override
	public boolean getIntentValue() {
		return true;
	}
	class TestHandler extends HandlerHelp
	{
		private HelpContentVo mHelpContent;

		public TestHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// Reads mHelpContent, which doTask fills in.
			HelpContentVo.Data data =  mHelpContent.getData();
			String contentdata = data.getContent();
			mText_content.setText(contentdata);
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Stores the parsed response in mHelpContent so that updateUI can read it.
			mHelpContent = (HelpContentVo) BaseService.postData(HelpParticularsAty.this.context, "http://api.homerent.example/app/HelpContent", HelpContentVo.class,
					new JsonTool(HelpParticularsAty.this.context).getParams(contentId, true, map));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}
}
