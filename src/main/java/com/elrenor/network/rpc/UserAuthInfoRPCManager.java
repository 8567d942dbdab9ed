/*
 * A manager typed to UserAuthInfoData that adds no request methods and only forwards its Context.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.elrenor.network.model.UserAuthInfoData;

/**
 * 用户下单流程 房客认证
 */
public class UserAuthInfoRPCManager extends BaseRPCManager<UserAuthInfoData> {
    public UserAuthInfoRPCManager(Context context) {
        super(context);
    }
}
