/*
 * Shows a fixed help page in a WebView with a back bar. setContent inflates the layout, starts the
 * page load and then sets it as content. setModel wires the back bar to onClick, which finishes
 * the screen. The screen registers with LezuApplication on start and is removed on destroy.
 */
package com.elrenor.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;

public class HelpAty extends BaseNewActivity implements View.OnClickListener {


    private WebView web_view_help;
    private View mHelplayout;
    private RelativeLayout mImg_return;

    @Override
    public void setupView() {

    }

    @Override
    public void setContent() {
        mHelplayout = LayoutInflater.from(this).inflate(R.layout.activity_help_aty,null);
        web_view_help= (WebView) mHelplayout.findViewById(R.id.web_view_help);
        // Loading starts before the layout is attached; no WebSettings are changed, so JavaScript
        // stays at Android's default of off.
        web_view_help.loadUrl("http://api.homestay.example//app_h5/house_detail/help.html");
        setContentView(mHelplayout);
    }

    @Override
    public void setModel() {
        initView();
    }

    @Override
    public boolean getIntentValue() {
        return true;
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

    private void initView() {
        // Found through mHelplayout, the same view passed to setContentView.
        mImg_return = (RelativeLayout) mHelplayout.findViewById(R.id.help_image_fan);
        mImg_return.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the back bar's id is handled; any other click does nothing.
        switch (v.getId()){
            case R.id.help_image_fan:
                finish();
                break;

        }

    }
}
