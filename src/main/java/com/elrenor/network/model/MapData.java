/*
 * Holds one map search result as a single flat record covering the two response shapes in the
 * class comment: one keyed by community and district, and one that adds railway_station_id,
 * station_name and community_ids. Every field is a String, coordinates and counts included, so
 * unset fields read null and any numeric use needs parsing. toString lists all twelve fields in
 * declaration order, so nulls show which shape was filled.
 */
package com.elrenor.network.model;

/**
 * 返回数据示例：{"num":"1","baidu_lo":"114.325784","community_id":"2538","region_id":"43","local_name":"武汉","baidu_la":"30.535908","district_id":"30","district_name":"洪山","community_name":"珞珈"}
 * 返回数据示例：{"railway_station_id":"1","station_name":"广州东站","community_ids":"2553,305712,305630","num":"3","baidu_lo":"113.330442","community_id":"0","region_id":"3","local_name":"越秀","baidu_la":"23.140264","district_id":"0","district_name":"0","community_name":"0"}
 */
public class MapData {
    /**
     * num : 1
     * baidu_lo : 114.325784
     * community_id : 2538
     * region_id : 43
     * local_name : 武汉
     * baidu_la : 30.535908
     * district_id : 30
     * district_name : 洪山
     * community_name : 珞珈
     */

    private String baidu_la;
    /**
     * baidu_la and baidu_lo are kept as decimal text such as "114.325784"; Double.parseDouble on
     * that yields 114.325784, while on null from an unset field it throws NullPointerException.
     */
    private String baidu_lo;
    private String local_name;
    /**
     * In the second sample num is "3" and community_ids holds three comma-separated ids; the first
     * sample has num "1" and no community_ids, and nothing here checks that the count and the list
     * agree.
     */
    private String num;
    private String region_id;
    /**
     * In the station sample community_id, district_id, district_name and community_name are all
     * "0", so "0" is a real stored string rather than null and has to be tested for explicitly.
     */
    private String community_id;
    private String district_name;
    private String district_id;
    private String community_name;
    private String railway_station_id;
    private String station_name;
    /**
     * A single comma-joined String, e.g. "2553,305712,305630"; split(",") on it gives three ids,
     * while calling split on null from an unset field throws NullPointerException.
     */
    private String community_ids;

    public String getCommunity_ids() {
        return community_ids;
    }

    public void setCommunity_ids(String community_ids) {
        this.community_ids = community_ids;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getRailway_station_id() {
        return railway_station_id;
    }

    public void setRailway_station_id(String railway_station_id) {
        this.railway_station_id = railway_station_id;
    }

    public String getBaidu_la() {
        return baidu_la;
    }

    public void setBaidu_la(String baidu_la) {
        this.baidu_la = baidu_la;
    }

    public String getLocal_name() {
        return local_name;
    }

    public void setLocal_name(String local_name) {
        this.local_name = local_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getBaidu_lo() {
        return baidu_lo;
    }

    public void setBaidu_lo(String baidu_lo) {
        this.baidu_lo = baidu_lo;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    @Override
    public String toString() {
        return "MapData{" +
                "baidu_la='" + baidu_la + '\'' +
                ", baidu_lo='" + baidu_lo + '\'' +
                ", local_name='" + local_name + '\'' +
                ", num='" + num + '\'' +
                ", region_id='" + region_id + '\'' +
                ", community_id='" + community_id + '\'' +
                ", district_name='" + district_name + '\'' +
                ", district_id='" + district_id + '\'' +
                ", community_name='" + community_name + '\'' +
                ", railway_station_id='" + railway_station_id + '\'' +
                ", station_name='" + station_name + '\'' +
                ", community_ids='" + community_ids + '\'' +
                '}';
    }
}
