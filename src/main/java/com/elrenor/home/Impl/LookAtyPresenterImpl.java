/*
 * Connects a house-viewing screen to LookAtyModerImpl. loadLookData passes the page request to the
 * model with the presenter itself as the listener. Each outcome first hides the view's progress
 * indicator, then either adds the data or shows a failure message.
 */
package com.elrenor.home.Impl;

import android.content.Context;

import com.elrenor.home.base.BaseActivityView;
import com.elrenor.home.base.LoadDataListener;
import com.elrenor.home.base.LookAtyModel;
import com.elrenor.home.base.LookAtyPresenter;

/**
 * 看房Presenter 实现类
 */
public class LookAtyPresenterImpl implements LookAtyPresenter, LoadDataListener {

    private LookAtyModel mLookAtyModel;
    private BaseActivityView mActivityView;

    public LookAtyPresenterImpl(BaseActivityView view, Context c) {
        mActivityView = view;
        mLookAtyModel = new LookAtyModerImpl(c);
    }

    @Override
    public void loadLookData(int pageNo, int pageSize) {
        mLookAtyModel.loadData(pageNo, pageSize, this);
    }

    @Override
    public void onSuccess(Object o) {
        mActivityView.hideProgress();
        mActivityView.addData(o);
    }

    /**
     * Server and network errors end the same way; neither the message nor the throwable reaches
     * the user.
     */
    @Override
    public void onError(String errorMsg) {
        mActivityView.hideProgress();
        mActivityView.showLoadFailMsg();
    }

    @Override
    public void onNetError(Throwable error) {
        mActivityView.hideProgress();
        mActivityView.showLoadFailMsg();
    }
}
