package com.elrenor.home;

/**
 * 未登录下，跳转到登陆界面
 *
 */
public interface ContractClick {

    /**
     * 如果未能登陆回调
     */
    public void Contract();

}
