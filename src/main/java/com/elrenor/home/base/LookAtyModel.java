/*
 * Loads data for a pageIndex and pageNum and reports the outcome through a LoadDataListener.
 */
package com.elrenor.home.base;

public interface LookAtyModel {

    void loadData(int pageIndex,int pageNum,LoadDataListener listener);

}
