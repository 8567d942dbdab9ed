/*
 * Holds ten fields, each with a plain getter and setter and no checks: names, an address, an int
 * rent, two baidu_ Strings and a list of url Strings. An unset field reads 0 or null.
 */
package com.elrenor.network.model;

import java.util.List;

public class VliageInfoData {
    /**
     * baidu_lo and baidu_la are Strings, so numeric use needs parsing; Double.parseDouble throws
     * on null or on non-numeric text.
     */
    private String baidu_lo;
    private String district_name;
    private String county_name;
    /**
     * rent is an int here, while TransactionHouseData keeps rent as a String; unset, it reads 0.
     */
    private int rent;
    private String kindergarten;
    private String community_address;
    private String baidu_la;
    private String property_company_name;
    private String primary_middle_school;
    private List<String> urls;

    public void setBaidu_lo(String baidu_lo) {
        this.baidu_lo = baidu_lo;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public void setKindergarten(String kindergarten) {
        this.kindergarten = kindergarten;
    }

    public void setCommunity_address(String community_address) {
        this.community_address = community_address;
    }

    public void setBaidu_la(String baidu_la) {
        this.baidu_la = baidu_la;
    }

    public void setProperty_company_name(String property_company_name) {
        this.property_company_name = property_company_name;
    }

    public void setPrimary_middle_school(String primary_middle_school) {
        this.primary_middle_school = primary_middle_school;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and getUrls hands that same list back, so
     * a change made through either reference shows in both; null is stored as given.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public String getBaidu_lo() {
        return baidu_lo;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    public int getRent() {
        return rent;
    }

    public String getKindergarten() {
        return kindergarten;
    }

    public String getCommunity_address() {
        return community_address;
    }

    public String getBaidu_la() {
        return baidu_la;
    }

    public String getProperty_company_name() {
        return property_company_name;
    }

    public String getPrimary_middle_school() {
        return primary_middle_school;
    }

    public List<String> getUrls() {
        return urls;
    }
}
