package com.elrenor.network.model;

/**
 * One third-party account bound to the user: the binding's id and the platform (1 WeChat, 2 QQ,
 * 3 Weibo).
 */
public class ThirdInfoListData {
    private String id;
    /**
     * A string, so compare with "1", "2" or "3", not with ints.
     */
    private String thirdpart_type;

    public String getId() {
        return id;
    }

    public String getThirdpart_type() {
        return thirdpart_type;
    }
}
