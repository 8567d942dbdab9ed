/*
 * Lets the user give a star rating and a written review, then sends them through
 * CommentRPCManager. initView reads the ids and a type from the intent extras, wires the submit
 * and back buttons, and presets the rating. Tapping submit checks that at least one star is set
 * and that the text is not empty, then calls comment. Its callback shows a toast and closes the
 * screen only on success. The activity registers itself with the application in onStart and
 * removes itself in onDestroy.
 */
package com.elrenor.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.network.model.NullData;
import com.elrenor.network.rpc.CommentRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

public class CommentActivity extends BaseNewActivity implements
		View.OnClickListener {

	/**
	 * Read from the "masterId" extra and passed as the first argument of comment, whose parameter
	 * is named slaverId.
	 */
	private String masterId;
	/**
	 * Read from the "userId" extra and passed into comment's masterId parameter.
	 */
	private String userId;
	private String houseId;
	private String bookId;
	private EditText et_content;
	private RelativeLayout data_image_return_fan;
	private RatingBar ratingBar;
	/**
	 * Read with getInt, so a missing "type" extra yields 0.
	 */
	private int type;

	@Override
	public void setupView() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onStart, so the application's list only holds screens that
		// have not been destroyed.
		LezuApplication.getInstance().removeActivity(this);
	}

	private View mCheckContractView;

	@Override
	public void setContent() {
		// Inflated with no parent and kept in a field; setContentView below installs it.
		mCheckContractView = LayoutInflater.from(context).inflate(
				R.layout.activity_commentdetail, null);
		setContentView(mCheckContractView);
	}

	@Override
	public void setModel() {
		// findViewById in initView only finds the views after setContent has installed the layout.
		initView();
	}

	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
	}

	private void initView() {
		

		Button tv_commit = (Button) findViewById(R.id.tv_commit);
		tv_commit.setOnClickListener(this);

		data_image_return_fan = (RelativeLayout) findViewById(R.id.data_image_return_fan);
		data_image_return_fan
				.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		et_content = (EditText) findViewById(R.id.et_content);
		ratingBar = (RatingBar) findViewById(R.id.rb_goods_ratingBar);
		// Starts at five stars, so the one-star check in onClick passes unless the user lowers the
		// rating.
		ratingBar.setRating(5);

		// The intent must carry extras; with none, bundle is null and the reads below throw.
		Bundle bundle = getIntent().getExtras();
		masterId = bundle.getString("masterId");
		userId = bundle.getString("userId");
		houseId = bundle.getString("houseId");
		bookId = bundle.getString("bookId");
		type = bundle.getInt("type");
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.check_btn_return:

			finish();
			break;
		case R.id.tv_commit:

			// A rating under one star, such as 0 or 0.5, shows a toast and sends nothing.
			if (ratingBar.getRating() < 1) {
				Toast.makeText(this, "最少一颗星哦", Toast.LENGTH_SHORT).show();
				return;
			}

			// isEmpty is true for null or zero-length text, so text made only of spaces still
			// passes.
			if (TextUtils.isEmpty(et_content.getText())) {
				Toast.makeText(this, "请评价", Toast.LENGTH_SHORT).show();
				return;
			}

			// The float rating joined with "" becomes text such as "4.0" for four stars, sent as
			// the point argument.
			comment(masterId, userId, houseId, bookId, ratingBar.getRating()
					+ "", et_content.getText().toString(), type);

			break;
		}
	}

	/**
	 *  评论
	 */
	private void comment(String slaverId, String masterId, String houseId,
			String bookId, String point, String content, int type) {

		CommentRPCManager mgr = new CommentRPCManager(this);
		// Only onSucc closes the activity; on a server or network error the toast appears and the
		// typed review stays on screen for another try.
		mgr.comment(slaverId, masterId, houseId, bookId, point, content, type,
				new SingleModelCallback<NullData>() {

					@Override
					public void onSucc(NullData data) {
						Toast.makeText(CommentActivity.this, "评论成功！",
								Toast.LENGTH_SHORT).show();
						finish();
					}
					@Override
					public void onError(String errorCode, String errorMsg) {

						Toast.makeText(CommentActivity.this, errorMsg,
								Toast.LENGTH_SHORT).show();

					}

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(CommentActivity.this, "网络出错啦！",
								Toast.LENGTH_SHORT).show();
					}
				});

	}
}
