/*
 * Shows an agreement page in a WebView loaded from the protocol extra. The title is set by
 * comparing that URL with a fixed address, and tapping the back row closes the screen. setContent
 * does all the work; the other base-class hooks are empty.
 */
package com.elrenor.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;

public class ProtocolDetailAty extends BaseNewActivity{

	private WebView baitiaoDetailWeb;
	private RelativeLayout contractBack;
	private TextView mTitle;

	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_baitiao_detail);
		// protocolUrl is used with equals right away, so the protocol extra has to be present.
		String protocolUrl=getIntent().getStringExtra("protocol");

		contractBack = (RelativeLayout) findViewById(R.id.contract_back);
		mTitle = (TextView) findViewById(R.id.tv_myview_title);
		// If the URL matches neither comparison, the title keeps whatever text the layout gives
		// it.
		if (protocolUrl.equals("http://api.rental.example//H5/Agreement")){
			mTitle.setText("乐租用户服务协议");
		}else if (protocolUrl.equals("http://api.rental.example//H5/Agreement")){
			mTitle.setText("乐租白条协议");
		}
		baitiaoDetailWeb = (WebView) findViewById(R.id.baitiao_detail);
		baitiaoDetailWeb.setVerticalScrollBarEnabled(false);
		baitiaoDetailWeb.loadUrl(protocolUrl);
		contractBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ProtocolDetailAty.this.finish();
			}
		});
	}

	@Override
	public void setModel() {

	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

}
