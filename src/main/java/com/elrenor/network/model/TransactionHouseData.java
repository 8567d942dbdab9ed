/*
 * Holds one deal record as ten String fields, with a getter and setter each and a toString that
 * prints them all. Every field is a String, including counts, sizes, floors and rent, so callers
 * must parse them before any arithmetic. An unset field reads as null.
 */
package com.elrenor.network.model;

public class TransactionHouseData {

    private String parlor_amount;
    private String bedroom_amount;
    private String build_size;
    /**
     * floor and floor_total are both Strings here, unlike SubHouseData, where floor_total is an
     * int.
     */
    private String floor;
    private String floor_total;
    private String rent;
    /**
     * verified is kept as a String, so a check on it compares text rather than testing a boolean.
     */
    private String verified;
    private String house_id;
    private String pic_url;
    private String deal_time;

    /**
     * Builds a single line in declaration order, wrapping each value in single quotes. A null
     * prints as 'null' in quotes, exactly like the text null, so the output cannot tell the two
     * apart.
     */
    @Override
    public String toString() {
        return "TransactionHouseData{" +
                "parlor_amount='" + parlor_amount + '\'' +
                ", bedroom_amount='" + bedroom_amount + '\'' +
                ", build_size='" + build_size + '\'' +
                ", floor='" + floor + '\'' +
                ", floor_total='" + floor_total + '\'' +
                ", rent='" + rent + '\'' +
                ", verified='" + verified + '\'' +
                ", house_id='" + house_id + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", deal_time='" + deal_time + '\'' +
                '}';
    }

    public void setParlor_amount(String parlor_amount) {
        this.parlor_amount = parlor_amount;
    }

    public void setBedroom_amount(String bedroom_amount) {
        this.bedroom_amount = bedroom_amount;
    }

    public void setBuild_size(String build_size) {
        this.build_size = build_size;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloor_total(String floor_total) {
        this.floor_total = floor_total;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public String getParlor_amount() {
        return parlor_amount;
    }

    public String getBedroom_amount() {
        return bedroom_amount;
    }

    public String getBuild_size() {
        return build_size;
    }

    public String getFloor() {
        return floor;
    }

    public String getFloor_total() {
        return floor_total;
    }

    public String getRent() {
        return rent;
    }

    public String getVerified() {
        return verified;
    }

    public String getHouse_id() {
        return house_id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getDeal_time() {
        return deal_time;
    }
}
