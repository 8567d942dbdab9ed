/*
 * Pairs each sort order with an integer code under the shared parameter name "sort_type". getByVal
 * maps a code back to its constant.
 */
package com.elrenor.net;

/**
 * 排序类型
 */

public enum  EnumSortType{
    SORT_TYPE_DEFAULT(0), // 默认
    SORT_TYPE_RENT_UP(1), // 价格从低到高
    SORT_TYPE_RENT_DOWN(2), // 价格从高到低
    SORT_TYPE_PUB_TIME(3); // 发布时间

    private int sortType = 0;

    EnumSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getSortType(){
        return sortType;
    }

    public String getParamName(){
        return "sort_type";
    }

    /**
     * Scans values() in order. An unknown code such as 7 or -1 yields SORT_TYPE_DEFAULT, never
     * null.
     */
    public static EnumSortType getByVal(int val){
        for (EnumSortType e : EnumSortType.values()){
            if (e.getSortType() == val){
                return e;
            }
        }
        return SORT_TYPE_DEFAULT;
    }
}
