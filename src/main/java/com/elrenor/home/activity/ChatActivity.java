package com.elrenor.home.activity;

import android.content.Intent;

import com.elrenor.home.BaseNewActivity;
import com.elrenor.network.model.UserRefInfo;

/**
 * The old chat entry ("user_id", "house_id" of a favourite): opens the chat screen CozeActivity with
 * that user as the chatter and closes. CozeActivity looks up the house talked about itself.
 */
public class ChatActivity extends BaseNewActivity {

	private String user_id;

	@Override
	public void setContent() {
		// Shows nothing: it only hands over to CozeActivity.
	}

	@Override
	public boolean getIntentValue() {
		user_id = getIntent().getStringExtra("user_id");
		// Always true, so setModel runs and forwards. Only user_id is read from the intent.
		return true;
	}

	@Override
	public void setModel() {
		UserRefInfo chatterInfo = new UserRefInfo();
		chatterInfo.setUserId(user_id);
		Intent intent = new Intent(this, CozeActivity.class);
		intent.putExtra("chatterInfo", chatterInfo);
		startActivity(intent);
		// Finishing keeps this empty screen out of the back stack.
		finish();
	}

	@Override
	public void setupView() {
	}
}
