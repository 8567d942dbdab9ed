/*
 * Pairs each house type with an integer code. Every constant shares the parameter name
 * "house_type", and getByVal turns a code back into its constant.
 */
package com.elrenor.net;

/**
 * 房屋类型
 */

public enum EnumHouseType {
    HOUSE_TYPE_ALL(0), // 全部
    HOUSE_TYPE_ZHENGZU(1), // 整租
    HOUSE_TYPE_HEZU(2); // 合租

    private int houseType;

    EnumHouseType(int houseType) {
        this.houseType = houseType;
    }

    public int getHouseType() {
        return houseType;
    }

    public String getParamName(){
        return "house_type";
    }

    public static EnumHouseType getByVal(int val){
        for (EnumHouseType e : EnumHouseType.values()){
            if (e.getHouseType() == val){
                return e;
            }
        }
        // Any unmatched code, such as 5, falls back to HOUSE_TYPE_ALL rather than null.
        return HOUSE_TYPE_ALL;
    }
}
