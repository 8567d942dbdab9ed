/*
 * Shows every review of one house in a list. onCreate sets the layout and looks up the views, then
 * reads the "house_id" extra and requests the review list through EvaluateListRPCManager. An empty
 * result hides the list and shows a placeholder layout. A non-empty one shows the list with an
 * EvaluateAdapter. Errors only show a toast.
 */
package com.elrenor.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.adapter.EvaluateAdapter;
import com.elrenor.network.model.EvaluateData;
import com.elrenor.network.rpc.EvaluateListRPCManager;
import com.elrenor.network.rpc.ListModelCallback;

import java.util.List;

/**
 * 点评
 */
public class CommentAllActivity extends Activity implements View.OnClickListener{

	private ImageView mBack;
	private ListView mListview;
	private RelativeLayout relativeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commentall);
		
		// initView must run before initData, because the request callback uses mListview and
		// relativeLayout.
		initView();
		initData();
	}
	
	private void initData() {
		// Null when the extra is missing; it is passed to the request unchanged.
		String houseId = getIntent().getStringExtra("house_id");
		houseComments(houseId);
	}
	private void initView() {
		mBack = (ImageView) findViewById(R.id.iv_home_back);
		mBack.setOnClickListener(this);
		mListview = (ListView)findViewById(R.id.lv_comment_list);
		relativeLayout = (RelativeLayout) findViewById(R.id.history_no_comment);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_home_back:
			finish();
			break;

		default:
			break;
		}
	}

	public void houseComments(String houseId) {

		EvaluateListRPCManager mgr = new EvaluateListRPCManager(this);
		mgr.getEvaluateList(houseId, "0",
				new ListModelCallback<EvaluateData>() {

					@Override
					public void onSuccWithListResult(List<EvaluateData> data) {
						// Both branches set both views, so exactly one of the list and the
						// placeholder is visible after each result.
						if(data.size() == 0){
							mListview.setVisibility(View.GONE);
							relativeLayout.setVisibility(View.VISIBLE);
							
						}else{
							mListview.setVisibility(View.VISIBLE);
							relativeLayout.setVisibility(View.GONE);
							// A new adapter is built for each result, replacing any earlier one.
							EvaluateAdapter adapter = new EvaluateAdapter(CommentAllActivity.this, data,true);
							mListview.setAdapter(adapter);
						}
					}

					@Override
					public void onError(String errorCode, String errorMsg) {
						// The server's message is shown as is; the views keep their previous
						// visibility.
						Toast.makeText(CommentAllActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(CommentAllActivity.this, "评论网络连接失败",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

}
