/*
 * Holds one house entry as a flat mutable record whose fields are set and read one at a time
 * through paired setters and getters. build_size, rent and verified are ints, so they read as 0
 * when never set and can't be told apart from a real zero; every other field is a String and reads
 * as null until set.
 */
package com.elrenor.network.model;

public class LookHouseData {

    private String house_id;
    private String state;
    private String time;
    private int build_size;
    private String community_name;
    private int rent;
    /**
     * Held as an int here, while LookHouseListData.DetailEntity keeps verified as a String, so
     * moving values between the two needs conversion, e.g. Integer.parseInt("1") yields 1.
     */
    private int verified;
    /**
     * 房东昵称/经纪人昵称
     */
    private String nickname;
    /**
     * 房东头像/经纪人头像
     */
    private String icon_url;
    /**
     * Room counts and floors are Strings here, unlike build_size and rent, so they must be parsed
     * before being compared or added.
     */
    private String parlor_amount;
    private String bedroom_amount;
    private String floor;
    private String floor_total;
    private String master_id;
    private String image_url;
    /**
     * time, modify_time and browse_time are three independent strings; no method derives one from
     * another.
     */
    private String modify_time;
    private String browse_time;

    public String getBrowse_time() {
        return browse_time;
    }

    public void setBrowse_time(String browse_time) {
        this.browse_time = browse_time;
    }

    public String getMaster_id() {
        return master_id;
    }

    public void setMaster_id(String master_id) {
        this.master_id = master_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public void setParlor_amount(String parlor_amount) {
        this.parlor_amount = parlor_amount;
    }

    public void setBedroom_amount(String bedroom_amount) {
        this.bedroom_amount = bedroom_amount;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloor_total(String floor_total) {
        this.floor_total = floor_total;
    }

    public String getParlor_amount() {
        return parlor_amount;
    }

    public String getBedroom_amount() {
        return bedroom_amount;
    }

    public String getFloor() {
        return floor;
    }

    public String getFloor_total() {
        return floor_total;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setBuild_size(int build_size) {
        this.build_size = build_size;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getHouse_id() {
        return house_id;
    }

    public String getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public int getBuild_size() {
        return build_size;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public int getRent() {
        return rent;
    }

    public int getVerified() {
        return verified;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

}
