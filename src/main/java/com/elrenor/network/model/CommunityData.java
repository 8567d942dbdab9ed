/*
 * Community location record built on MapData. Every accessor overrides one declared there, so code
 * holding a MapData reference reads and writes these private fields. All five values, coordinates
 * included, are Strings.
 */
package com.elrenor.network.model;

public class CommunityData extends MapData{
    private String baidu_la; // 纬度
    private String baidu_lo; // 经度
    private String community_id;
    private String community_name;
    private String num;

    /**
     * Labels itself "Commun" and prints each field bare, so null fields show as null.
     */
    @Override
    public String toString() {
        return "Commun [baidu_la=" + baidu_la + ", baidu_lo=" + baidu_lo
                + ", community_id=" + community_id + ", community_name="
                + community_name + ", num=" + num + "]";
    }

    /**
     * Coordinates stay String here, unlike the doubles in AmapModel, so a caller must parse them
     * before use.
     */
    @Override
    public String getBaidu_la() {
        return baidu_la;
    }

    @Override
    public void setBaidu_la(String baidu_la) {
        this.baidu_la = baidu_la;
    }

    @Override
    public String getBaidu_lo() {
        return baidu_lo;
    }

    @Override
    public void setBaidu_lo(String baidu_lo) {
        this.baidu_lo = baidu_lo;
    }

    @Override
    public String getCommunity_id() {
        return community_id;
    }

    @Override
    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    @Override
    public String getCommunity_name() {
        return community_name;
    }

    @Override
    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    @Override
    public String getNum() {
        return num;
    }

    @Override
    public void setNum(String num) {
        this.num = num;
    }
}
