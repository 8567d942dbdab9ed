/*
 * Plain holder for a named location record: two coordinates as doubles, a name, a count and a
 * region id. Each value is set and read through its own accessor with no checks.
 */
package com.elrenor.network.model;

public class AmapModel{

    /**
     * Coordinates here are double, whereas CommunityData keeps its pair as String. Unset values
     * read as 0.0.
     */
    private double baidu_la;
    private double baidu_lo;
    private String local_name;
    private int num;
    private int region_id;

    public void setBaidu_la(double baidu_la) {
        this.baidu_la = baidu_la;
    }

    public void setBaidu_lo(double baidu_lo) {
        this.baidu_lo = baidu_lo;
    }

    public void setLocal_name(String local_name) {
        this.local_name = local_name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public double getBaidu_la() {
        return baidu_la;
    }

    public double getBaidu_lo() {
        return baidu_lo;
    }

    public String getLocal_name() {
        return local_name;
    }

    public int getNum() {
        return num;
    }

    public int getRegion_id() {
        return region_id;
    }
}
