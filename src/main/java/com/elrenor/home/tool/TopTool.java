/*
 * Fills a shared title-bar layout. Each MyTopTool overload finds views by fixed IDs inside the
 * given view and sets the centre title. Depending on the overload, it also sets icons, side text
 * and click listeners. The fields only keep the views found by the latest call, so one instance
 * can be reused for several bars.
 */
package com.elrenor.home.tool;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrenor.activity.R;

public class TopTool {
	private Context context;
	private TextView mTopText;
	private TextView mRighttext;
	private TextView LeftButtom;
	private ImageView mTopImage;
	private ImageView mrighttwoimg;
	private ImageView mLeftimg;

	public TopTool(Context context) {
		this.context = context;
	}

	/**
	 * Sets only the title text; the image view is looked up but left as the layout has it.
	 */
	public void MyTopTool(Activity activity, View view, String center, int right) {
		mTopText = (TextView) view.findViewById(R.id.lezu_top_text);
		mTopImage = (ImageView) view.findViewById(R.id.lezu_top_img);
		mTopText.setText(center);
	}

	public void MyTopTool(Activity activity, View view, String center) {
		mTopText = (TextView) view.findViewById(R.id.lezu_top_text);
		mTopText.setText(center);
	}

	public void MyTopTool(Activity activity, View view, String center, String right, boolean Landload, android.view.View.OnClickListener onClick) {
		mTopText = (TextView) view.findViewById(R.id.lezu_top_text);
		mRighttext = (TextView) view.findViewById(R.id.lezu_top_right_text);
		// The right text is shown in every case. Its text and listener are set only when Landload
		// is true, so otherwise it shows the layout's own text.
		mRighttext.setVisibility(View.VISIBLE);
		mTopText.setText(center);
		if (Landload) {
			mRighttext.setText(right);
			mRighttext.setOnClickListener(onClick);
		}
	}

	public void MyTopTool(Activity activity, View view, String center, int right, int righttwo, int lefttwo) {

	}

	/**
	 * Sets the title, the my_top image, and a left text that runs the listener on click.
	 */
	public void MyTopTool(Activity activity, View view, String center, int right, String lefttext, boolean flag, android.view.View.OnClickListener onClick) {
		mTopText = (TextView) view.findViewById(R.id.lezu_top_text);
		mTopImage = (ImageView) view.findViewById(R.id.lezu_top_img);
		mTopText.setText(center);
		mTopImage.setImageResource(R.drawable.my_top);
		LeftButtom = (TextView) view.findViewById(R.id.lezu_left_text);
		LeftButtom.setText(lefttext);
		LeftButtom.setOnClickListener(onClick);
		
	}

	/**
	 * Draws map on the left icon and search on the second right icon. Both share one listener,
	 * which must tell them apart by view.
	 */
	public void MyTopTool(Activity activity, View view, String center, int left, int right, int lefttwo, android.view.View.OnClickListener onClick, boolean Account) {
		mTopText = (TextView) view.findViewById(R.id.lezu_top_text);
		mTopImage = (ImageView) view.findViewById(R.id.lezu_top_img);
		mrighttwoimg = (ImageView) view.findViewById(R.id.lezu_search_img);
		mLeftimg = (ImageView) view.findViewById(R.id.lezu_left_img);
		mLeftimg.setImageResource(R.drawable.map);
		mrighttwoimg.setImageResource(R.drawable.search_img);
		mTopText.setText(center);
		mTopImage.setImageResource(R.drawable.my_top);
		mrighttwoimg.setOnClickListener(onClick);
		mLeftimg.setOnClickListener(onClick);
	}

	/**
	 * The drawable ID passed as right is drawn in the left image view, which also gets the
	 * listener.
	 */
	public void MyTopTool(Activity activity, View view, String center, int left, int right, int lefttwo, android.view.View.OnClickListener onClick) {
		mTopText = (TextView) view.findViewById(R.id.lezu_top_text);
		mLeftimg = (ImageView) view.findViewById(R.id.lezu_left_img);
		mTopImage = (ImageView) view.findViewById(R.id.lezu_top_img);
		mTopText.setText(center);
		mLeftimg.setImageResource(right);
		mLeftimg.setOnClickListener(onClick);
	}
}
