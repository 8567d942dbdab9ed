package com.elrenor.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Base of the app's screens: onCreate sets context, then runs setContent, setModel (only when
 * getIntentValue returns true) and setupView, in that order.
 */
public abstract class BaseNewActivity extends FragmentActivity implements View.OnClickListener {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContent();
        if (getIntentValue()) {
            setModel();
        }
        setupView();
    }

    /** Inflates the screen and calls setContentView. */
    public abstract void setContent();

    /** Fills the screen from the intent's values; runs only when getIntentValue returns true. */
    public abstract void setModel();

    public abstract void setupView();

    public abstract boolean getIntentValue();

    @Override
    public void onClick(View v) {
    }
}
