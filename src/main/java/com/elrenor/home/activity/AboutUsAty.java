/*
 * Shows the about-us web page in a WebView, on a screen built through the setContent and setModel
 * hooks of BaseNewActivity, with a back control that closes it. The activity also registers itself
 * with the application instance on start and unregisters on destroy.
 */
package com.elrenor.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;

/**
 * 关于我们
 */
public class AboutUsAty extends BaseNewActivity {
    private RelativeLayout mImage_return;
    private View mMelayout;
    private WebView web_we_aty;

    /**
     * Views are looked up inside mMelayout, so this only works after setContent has inflated and
     * stored it.
     */
    private void initView() {
        mImage_return = (RelativeLayout) mMelayout
                .findViewById(R.id.we_image_fan);
        web_we_aty = (WebView) mMelayout.findViewById(R.id.web_we_aty);
        web_we_aty.requestFocus();
        web_we_aty.getSettings().setJavaScriptEnabled(true);
        String url = "http://api.rental-app.example//app_h5/house_detail/aboutus.html";
        web_we_aty.loadUrl(url);
        mImage_return.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }


    @Override
    public void setupView() {

    }

    @Override
    public void setContent() {
        mMelayout = LayoutInflater.from(this).inflate(R.layout.activity_we_aty,
                null);
        setContentView(mMelayout);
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
        // Counterpart of the registration in onStart. onStart runs each time the screen becomes
        // visible, so the application list is handed this activity on every start.
        LezuApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
