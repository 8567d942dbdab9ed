/*
 * Shows one image file full screen inside a ViewArea, taking the file path from the "ExpandPath"
 * intent extra. onCreate removes the title bar, sets the layout and then hands the path to
 * loadImageShow. That method adds a ViewArea filling the ll_viewArea container only when the file
 * exists.
 */
package com.elrenor.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.elrenor.activity.R;
import com.elrenor.home.fragment.ViewArea;

import java.io.File;

public class ImageExpandActivity extends Activity {
	private LinearLayout ll_viewArea;
	private ViewArea viewArea;
	private LinearLayout.LayoutParams parm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must be called before setContentView, or Android throws.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.imagetest);
		// The extra must be present: a null path makes the File constructor throw a
		// NullPointerException.
		String expandPath = getIntent().getStringExtra("ExpandPath");
		loadImageShow(expandPath);
	}

	private void loadImageShow(String expandPath) {
		File imageFile = new File(expandPath);
		if (imageFile.exists()) {
			ll_viewArea = (LinearLayout) findViewById(R.id.ll_viewArea);
			parm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			viewArea = new ViewArea(this,
					expandPath);
			ll_viewArea.addView(viewArea, parm);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
