/*
 * Holds a shorter house summary record as private fields, with a setter and a getter for each,
 * plus a toString covering every field except tags. Values are stored and returned unchanged, with
 * no validation or conversion. Unlike the detail record, build_size is an int here, and rent is an
 * int as well, so both read 0 when never set. The class does not implement Serializable, so it
 * cannot go through Java object serialization the way the detail record can.
 */
package com.elrenor.network.model;

/**
 * Only the implicit no-argument constructor exists, so objects start with every text field null
 * and every int field 0, and are filled in through the setters.
 */
public class HouseRefInfo {
    private String house_id;
    private String community_name;
    private String parlor_amount;
    /**
     * This is an int here, while HouseDetailsData keeps build_size as text, so code moving values
     * between the two must convert.
     */
    private int build_size;
    private String floor;
    private String floor_total;
    private String modify_time;
    private int rent;
    private String verified;
    private String master_id;
    private String state;
    private String district_name;
    private String bedroom_amount;
    private String broker_id;
    private String img;
    private String release_time;
    private String broker_tel;
    /**
     * Stored as one string, not a list; this class does no splitting of it.
     */
    private String tags;

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * The setters come first and the getters after, in the same field order; keep each pair
     * matched to its field when adding one.
     */
    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public void setParlor_amount(String parlor_amount) {
        this.parlor_amount = parlor_amount;
    }

    public void setBuild_size(int build_size) {
        this.build_size = build_size;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloor_total(String floor_total) {
        this.floor_total = floor_total;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public void setMaster_id(String master_id) {
        this.master_id = master_id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setBedroom_amount(String bedroom_amount) {
        this.bedroom_amount = bedroom_amount;
    }

    public void setBroker_id(String broker_id) {
        this.broker_id = broker_id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public void setBroker_tel(String broker_tel) {
        this.broker_tel = broker_tel;
    }

    public String getHouse_id() {
        return house_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getParlor_amount() {
        return parlor_amount;
    }

    public int getBuild_size() {
        return build_size;
    }

    public String getFloor() {
        return floor;
    }

    public String getFloor_total() {
        return floor_total;
    }

    public String getModify_time() {
        return modify_time;
    }

    public int getRent() {
        return rent;
    }

    public String getVerified() {
        return verified;
    }

    public String getMaster_id() {
        return master_id;
    }

    public String getState() {
        return state;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getBedroom_amount() {
        return bedroom_amount;
    }

    public String getBroker_id() {
        return broker_id;
    }

    public String getImg() {
        return img;
    }

    public String getRelease_time() {
        return release_time;
    }

    public String getBroker_tel() {
        return broker_tel;
    }

    @Override
    public String toString() {
        // Writes 17 of the 18 fields, leaving out tags. Text goes in single quotes, and build_size
        // and rent are bare. A fresh object gives HouseRefInfo{house_id='null', …, build_size=0,
        // …, rent=0, …}.
        return "HouseRefInfo{" +
                "house_id='" + house_id + '\'' +
                ", community_name='" + community_name + '\'' +
                ", parlor_amount='" + parlor_amount + '\'' +
                ", build_size=" + build_size +
                ", floor='" + floor + '\'' +
                ", floor_total='" + floor_total + '\'' +
                ", modify_time='" + modify_time + '\'' +
                ", rent=" + rent +
                ", verified='" + verified + '\'' +
                ", master_id='" + master_id + '\'' +
                ", state='" + state + '\'' +
                ", district_name='" + district_name + '\'' +
                ", bedroom_amount='" + bedroom_amount + '\'' +
                ", broker_id='" + broker_id + '\'' +
                ", img='" + img + '\'' +
                ", release_time='" + release_time + '\'' +
                ", broker_tel='" + broker_tel + '\'' +
                '}';
    }
}
