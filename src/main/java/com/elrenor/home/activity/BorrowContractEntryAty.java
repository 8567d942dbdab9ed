/*
 * Entry screen with two choices and a back control: one opens RandomSignedAty, the other opens
 * YuYueYangBen with an extra named "only", and back closes this screen. All three listeners are
 * attached in initView, which runs after the layout is set, because the views are looked up in
 * that layout.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;

public class BorrowContractEntryAty extends BaseNewActivity {
    private TextView downloadOnline;
    private TextView downloadEmpty;
    private RelativeLayout back;

    @Override
    public void setupView() {

    }

    @Override
    public void setContent() {
        // Inflated through the inherited context field with no parent view.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_browcontract_entry, null);
        setContentView(view);
        initView();
    }

    private void initView() {
        downloadOnline = (TextView) findViewById(R.id.download_online);
        downloadEmpty = (TextView) findViewById(R.id.download_empty);
        back = (RelativeLayout) findViewById(R.id.back);
        downloadOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(BorrowContractEntryAty.this, RandomSignedAty.class);
                startActivity(it);
            }
        });
        downloadEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(BorrowContractEntryAty.this, YuYueYangBen.class);
                // The extra's key and value are both the literal "only"; YuYueYangBen gets it only
                // when launched from this button.
                intent2.putExtra("only", "only");
                startActivity(intent2);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setModel() {

    }

    @Override
    public boolean getIntentValue() {
        // Returns true here, while BlankProcessAty returns false from the same method.
        return true;
    }
}
