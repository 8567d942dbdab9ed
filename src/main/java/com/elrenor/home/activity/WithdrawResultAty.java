/*
 * Shows a fixed withdrawal-result layout, set directly in onCreate, while the BaseNewActivity
 * hooks stay empty and getIntentValue returns false; it registers with LezuApplication on start
 * and unregisters on destroy.
 */
package com.elrenor.home.activity;

import android.os.Bundle;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;

public class WithdrawResultAty extends BaseNewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set here because setContent is left empty.
        setContentView(R.layout.activity_withdraw);
    }

    @Override
    public void setupView() {

    }

    @Override
    public void setContent() {

    }

    @Override
    public void setModel() {

    }

    @Override
    public boolean getIntentValue() {
        return false;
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
}
