/*
 * Gives each search kind the request parameter name it is sent under. Unlike the house and sort
 * types, each constant carries its own name instead of one shared name.
 */
package com.elrenor.net;

/**
 * 搜索房源关键词类型
 */

public enum EnumSearchType {
    SEARCH_TYPE_STR("search_string"), // 关键字搜索
    SEARCH_TYPE_COMMUNITYIDS("community_id"), // 小区ids
    SEARCH_TYPE_DISTRICTIDS("district_ids"), // 区域 ids
    SEARCH_TYPE_COUNTYID("county_id"),
    SEARCH_TYPE_LOCATION("nearby"), // 定位位置， 经纬度
    SEARCH_TYPE_RAILWAY_STATION("railway_station_id"), // 地铁站点 ids
    SEARCH_TYPE_RAIL_LINE_ID("railway_line_id"); // 地铁  ids

    private String paramName;

    EnumSearchType(String paramName) {
        this.paramName = paramName;
    }

    public String getParamName(){
        return paramName;
    }
}
