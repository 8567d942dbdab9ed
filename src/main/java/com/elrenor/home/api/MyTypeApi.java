package com.elrenor.home.api;

/**
 * @ClassName: MyTypeApi
 * @Description: 发送消息类型
 */
public class MyTypeApi {
    /**
     * 发送的type类型：
     * 预定成功
     */
    public static final String BOOK_SUCCESS = "book_success";
    /**
     * 预定确认收款
     */
    public static final String BOOK_REQUEST_EXTRA = "book_request_extra";
    /**
     * 业主确认申请
     */
    public static final String ORDER_AGREE = "order_agree";
    /**
     * 业主提交申请信息
     */
    public static final String ORDER_APPLY = "order_apply";
    /**
     * 业主提交申请请求
     */
    public static final String ORDER_BOOK_REQUEST = "order_book_request";
    /**
     * 分期
     */
    public static final String ORDER_OFFLINE = "order_offline";
    /**
     * 分期提交
     */
    public static final String ORDER_APPLY_LIST = "order_apply_list";
    /**
     * 支付分期费用
     */
    public static final String ORDER_SUCCESS = "order_success";
}
