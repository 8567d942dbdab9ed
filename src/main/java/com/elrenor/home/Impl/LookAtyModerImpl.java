/*
 * Supplies the house-viewing list to a LoadDataListener and picks the source by connectivity. When
 * FileTool reports a network connection, loadData asks LookHouseRPCManager for the requested page
 * and passes on the list result, server error or network failure. Offline, it parses a locally
 * stored text file into LookHouseData items instead. In that case it ends in either onSuccess or
 * onError.
 */
package com.elrenor.home.Impl;

import android.content.Context;
import android.util.Log;

import com.elrenor.home.base.LoadDataListener;
import com.elrenor.home.base.LookAtyModel;
import com.elrenor.home.tool.FileTool;
import com.elrenor.network.model.LookHouseData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.LookHouseRPCManager;

import java.util.List;

/**
 * 看房Model实现类
 */
public class LookAtyModerImpl implements LookAtyModel {

    /**
     * Used for the connectivity check, to build the RPC manager and to form the cache file path.
     */
    private Context mContext;

    public LookAtyModerImpl(Context c) {
        mContext = c;
    }

    @Override
    public void loadData(int pageNo,int pageSize, final LoadDataListener listener) {
        if (FileTool.checkNetContation(mContext)) {
            getLookHouseList(pageNo, pageSize, listener);
        }else{
            // An empty parsed list counts the same as a missing one: both end in onError, so an
            // offline success never carries an empty list.
            if (readDataFromFile() != null && readDataFromFile().size() != 0) {
                listener.onSuccess(readDataFromFile());
            } else {
                listener.onError("完蛋了");
            }
        }
    }

    /**
     * 看房
     *
     * @param pageNo
     * @param pageSize
     */
    private void getLookHouseList(int pageNo, int pageSize, final LoadDataListener listener) {
        LookHouseRPCManager rManager = new LookHouseRPCManager(mContext);
        rManager.LookHouse(pageNo, pageSize, new ICallback<LookHouseData>() {
            // A single LookHouseData result is not passed on; the listener only gets data through
            // onSuccWithListResult.
            @Override
            public void onSucc(LookHouseData data) {

            }

            @Override
            public void onSuccWithListResult(List<LookHouseData> datas) {
               Log.e("lookaty",datas.size()+"");
                listener.onSuccess(datas);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                listener.onError(errorMsg);
            }

            @Override
            public void onNetError(Throwable error) {
                listener.onNetError(error);
            }
        });
    }

    /**
     * 读取本地存储数据
     */
    private List<LookHouseData> readDataFromFile() {
        // The cache file sits under a directory named after the app's package, so the path follows
        // the package name. FileTool.readSDFile returns its text, and GetDataFromSD turns that
        // into the list, which the caller null-checks.
        String path = "data/data/" + mContext.getPackageName()
                + "/lookHoseData.txt";
        String str = FileTool.readSDFile(path);// 读取本地数据
        Log.d("jia**", "-----str----" + str);
        FileTool.GetDataFromSD dataFromSD = new FileTool.GetDataFromSD();
        List<LookHouseData> newList = dataFromSD
                .getListData(str);
        return newList;
    }

}
