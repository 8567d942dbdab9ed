package com.elrenor.home.activity;

import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;

/**
 * Home screen; registers itself as the app's root screen.
 */
public class ClientAty extends BaseNewActivity {

    @Override
    public void setContent() {
        LezuApplication.getInstance().setRootActivity(this);
    }

    @Override
    public void setModel() {
    }

    @Override
    public void setupView() {
    }

    @Override
    public boolean getIntentValue() {
        return false;
    }
}
