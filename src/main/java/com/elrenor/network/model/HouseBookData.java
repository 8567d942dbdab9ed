package com.elrenor.network.model;

/**
 * One person who booked or viewed a landlord's house (getBookPeopleList, getLookPeopleList).
 */
public class HouseBookData {

    private String icon;
    private String nickname;
    /**
     * time is display text; this class serves both the book and the look lists.
     */
    private String time;

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime() {
        return time;
    }
}
