/*
 * Holds one rule entry as mutable fields, with a getter and setter for each. Only rule_id is an
 * int. Every other field, including money, upmoney, bedrooms and minbedrooms, is a String, so any
 * arithmetic or range comparison on them needs parsing by the caller. No setter checks its input,
 * and an unset field reads as 0 or null.
 */
package com.elrenor.network.model;

public class SubRuleListData {

    /**
     * Defaults to 0 when never set, and a caller cannot tell that apart from an id explicitly set
     * to 0.
     */
    private int rule_id;
    private String item_name;
    private String type;
    private String item_id;
    private String bedrooms;

    private String add_time;
    private String bed_room_str;
    /**
     * minbedrooms and bedrooms are separate Strings, and nothing here keeps one no larger than the
     * other.
     */
    private String minbedrooms;
    private String money;
    private String rss_type;
    private String status;
    private String upmoney;
    /**
     * user_id is a String here, unlike the int user_id in SubHouseData.MasterEntity, so matching
     * the two needs a conversion.
     */
    private String user_id;

    public void setRule_id(int rule_id) {
        this.rule_id = rule_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setBedrooms(String bedrooms) {
        this.bedrooms = bedrooms;
    }

    public int getRule_id() {
        return rule_id;
    }

    public String getType() {
        return type;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getBedrooms() {
        return bedrooms;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getBed_room_str() {
        return bed_room_str;
    }

    public void setBed_room_str(String bed_room_str) {
        this.bed_room_str = bed_room_str;
    }

    public String getMinbedrooms() {
        return minbedrooms;
    }

    public void setMinbedrooms(String minbedrooms) {
        this.minbedrooms = minbedrooms;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRss_type() {
        return rss_type;
    }

    public void setRss_type(String rss_type) {
        this.rss_type = rss_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpmoney() {
        return upmoney;
    }

    public void setUpmoney(String upmoney) {
        this.upmoney = upmoney;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
