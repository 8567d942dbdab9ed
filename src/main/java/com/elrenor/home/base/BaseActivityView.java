/*
 * Callbacks for showing and hiding progress, receiving loaded data, and reporting a failed load.
 */
package com.elrenor.home.base;

public interface BaseActivityView {

    void showProgress();

    void hideProgress();

    void addData(Object list);

    void showLoadFailMsg();
}
