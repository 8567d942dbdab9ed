/*
 * Holds one house listing as fourteen private String fields, each with a plain getter and setter,
 * even for values held as numbers in the other model classes. Nothing here parses or checks them,
 * and toString renders them as one line of text.
 */
package com.elrenor.network.model;

public class SimilarHouse {

    /**
     * house_id is text, like SearchHouseItem.houseId and unlike the long in RecommendData.Detail.
     */
    private String house_id;
    private String community_name;
    private String build_size;
    private String modify_time;
    private String verified;
    /**
     * rent, verified, build_size and the room counts are Strings here but ints in SearchHouseItem
     * and SearchDates.Array.Data. Moving values across needs Integer.parseInt, which throws
     * NumberFormatException on null, empty or non-numeric text.
     */
    private String rent;
    private String district_name;
    private String floor_total;
    private String bedroom_amount;
    private String parlor_amount;
    private String floor;
    private String image_url;
    private String nickname;
    private String icon_url;

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getParlor_amount() {
        return parlor_amount;
    }

    public void setParlor_amount(String parlor_amount) {
        this.parlor_amount = parlor_amount;
    }

    public String getBedroom_amount() {
        return bedroom_amount;
    }

    public void setBedroom_amount(String bedroom_amount) {
        this.bedroom_amount = bedroom_amount;
    }

    public String getFloor_total() {
        return floor_total;
    }

    public void setFloor_total(String floor_total) {
        this.floor_total = floor_total;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    /**
     * modify_time is raw text with no parsing, so ordering houses by it means either comparing
     * strings or parsing first.
     */
    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    /**
     * Returns build_size as stored; any unit or numeric form is up to the caller.
     */
    public String getBuild_size() {
        return build_size;
    }

    public void setBuild_size(String build_size) {
        this.build_size = build_size;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    /**
     * Fields appear in declaration order. Only community_name, district_name, floor and image_url
     * are wrapped in single quotes; every other field is printed bare, so an empty value leaves
     * nothing between the separators and a null prints as null.
     */
    @Override
    public String toString() {
        return "SimilarHouse{" +
                "house_id=" + house_id +
                ", community_name='" + community_name + '\'' +
                ", build_size=" + build_size +
                ", modify_time=" + modify_time +
                ", verified=" + verified +
                ", rent=" + rent +
                ", district_name='" + district_name + '\'' +
                ", floor_total=" + floor_total +
                ", bedroom_amount=" + bedroom_amount +
                ", parlor_amount=" + parlor_amount +
                ", floor='" + floor + '\'' +
                ", image_url='" + image_url + '\'' +
                ", nickname=" + nickname +
                ", icon_url=" + icon_url +
                '}';
    }
}
