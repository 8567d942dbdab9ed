/*
 * Carries one entry of a collection list: listing details, counters, owner display data and image
 * references. Every field is private and reached only through its setter and getter, and all
 * setters come before all getters. Only build_size and rent are int; every other value, counts and
 * times included, is kept as a String exactly as given.
 */
package com.elrenor.network.model;

/**
 * 收藏列表
 */

public class CollectionListData {

    /**
     * Counts such as bedroom_amount, parlor_amount, book_times and fav_times are Strings. A caller
     * must parse them before any arithmetic and must handle null or non-numeric text.
     */
    private String bedroom_amount;
    private String book_times;
    private String community_name;
    private String parlor_amount;
    private String fav_times;
    private String orientation;
    private String house_id;
    private String master_id;
    private String default_image_id;
    /**
     * floor and floor_total are separate Strings; nothing ensures floor does not exceed
     * floor_total.
     */
    private String floor_total;
    private String modify_time;
    private String floor;
    /**
     * build_size and rent default to 0 when never set, so a zero may mean either a missing value
     * or a real zero.
     */
    private int build_size;
    private int rent;
    private String nickname;
    private String icon_url;
    private String default_image;
    /**
     * tags is held as a single String, not a collection.
     */
    private String tags;

    public void setBedroom_amount(String bedroom_amount) {
        this.bedroom_amount = bedroom_amount;
    }

    public void setBook_times(String book_times) {
        this.book_times = book_times;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public void setParlor_amount(String parlor_amount) {
        this.parlor_amount = parlor_amount;
    }

    public void setFav_times(String fav_times) {
        this.fav_times = fav_times;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setMaster_id(String master_id) {
        this.master_id = master_id;
    }

    public void setDefault_image_id(String default_image_id) {
        this.default_image_id = default_image_id;
    }

    public void setFloor_total(String floor_total) {
        this.floor_total = floor_total;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    /**
     * The int setters take the value as is; negative numbers are not rejected.
     */
    public void setBuild_size(int build_size) {
        this.build_size = build_size;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setDefault_image(String default_image) {
        this.default_image = default_image;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Getters return the stored reference directly, so a field that was never set comes back as
     * null.
     */
    public String getBedroom_amount() {
        return bedroom_amount;
    }

    public String getBook_times() {
        return book_times;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getParlor_amount() {
        return parlor_amount;
    }

    public String getFav_times() {
        return fav_times;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getHouse_id() {
        return house_id;
    }

    public String getMaster_id() {
        return master_id;
    }

    public String getDefault_image_id() {
        return default_image_id;
    }

    public String getFloor_total() {
        return floor_total;
    }

    public String getModify_time() {
        return modify_time;
    }

    public String getFloor() {
        return floor;
    }

    public int getBuild_size() {
        return build_size;
    }

    public int getRent() {
        return rent;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getDefault_image() {
        return default_image;
    }

    public String getTags() {
        return tags;
    }
}
