/*
 * Single request to load data for a given pageIndex and pageNum.
 */
package com.elrenor.home.base;

public interface LookAtyPresenter {

    void loadLookData(int pageIndex,int pageNum);
}
