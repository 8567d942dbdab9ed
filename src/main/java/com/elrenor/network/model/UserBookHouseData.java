/*
 * Holds the six String fields of one booking, with a getter and setter each; nothing is checked or
 * converted, so an unset field reads as null.
 */
package com.elrenor.network.model;

/**
 * 预定看房
 */
public class UserBookHouseData {
    private String house_id;
    /**
     * look_date and date_type are separate Strings; parsing a date or combining the two is left to
     * the caller, and no format is enforced here.
     */
    private String look_date;
    private String date_type;
    private String other_house;
    private String mind_problem;
    private String special_require;

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getLook_date() {
        return look_date;
    }

    public void setLook_date(String look_date) {
        this.look_date = look_date;
    }

    public String getDate_type() {
        return date_type;
    }

    public void setDate_type(String date_type) {
        this.date_type = date_type;
    }

    public String getOther_house() {
        return other_house;
    }

    public void setOther_house(String other_house) {
        this.other_house = other_house;
    }

    public String getMind_problem() {
        return mind_problem;
    }

    public void setMind_problem(String mind_problem) {
        this.mind_problem = mind_problem;
    }

    public String getSpecial_require() {
        return special_require;
    }

    public void setSpecial_require(String special_require) {
        this.special_require = special_require;
    }
}
