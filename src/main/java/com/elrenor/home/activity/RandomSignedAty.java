package com.elrenor.home.activity;

import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;

/**
 * Easy signing (随意签): shows the trade that an invitation names (easily_trade_id).
 */
public class RandomSignedAty extends BaseNewActivity {

    private TextView tradeId;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_random_signed);
        tradeId = (TextView) findViewById(R.id.random_trade_id);
    }

    @Override
    public void setModel() {
        String id = getIntent().getStringExtra("easily_trade_id");
        tradeId.setText(id == null ? "" : "交易编号: " + id);
    }

    @Override
    public void setupView() {
    }

    @Override
    public boolean getIntentValue() {
        return true;
    }
}
