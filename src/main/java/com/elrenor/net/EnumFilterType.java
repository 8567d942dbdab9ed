/*
 * Maps each filter kind to the request parameter name returned by getParamName, one fixed string
 * per constant.
 */
package com.elrenor.net;

/**
 * 过滤条件类型
 */

public enum EnumFilterType {
    FILTER_TYPE_RENT("rent"), // 房租
    FILTER_TYPE_ROOM_AMOUNT("bedroom_amount"); // 房间数量


    private String paramName;

    EnumFilterType(String paramName) {
        this.paramName = paramName;
    }

    public String getParamName(){
        return paramName;
    }
}
