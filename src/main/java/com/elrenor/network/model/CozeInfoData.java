package com.elrenor.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * The head of a chat about a house: the house, the viewing booked on it and the ready-made
 * phrases. Parsed with the camel-case policy, so the JSON keys are snake case.
 */
public class CozeInfoData implements Serializable {
    private String houseId;
    private String lookStatus;
    private String lookDate;
    private String communityName;
    private String img;
    private String rooms;
    private String rent;
    /**
     * state is the only int; a missing key leaves it 0.
     */
    private int state;
    private String bookId;
    /**
     * The phrases are Serializable too, so the whole head stays serializable.
     */
    private List<CommonPhrase> msg;

    public String getHouseId() {
        return houseId;
    }

    public String getLookStatus() {
        return lookStatus;
    }

    public String getLookDate() {
        return lookDate;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getImg() {
        return img;
    }

    public String getRooms() {
        return rooms;
    }

    public String getRent() {
        return rent;
    }

    public int getState() {
        return state;
    }

    /**
     * The getter keeps the snake-case name while the field is bookId; callers use getBook_id.
     */
    public String getBook_id() {
        return bookId;
    }

    public List<CommonPhrase> getMsg() {
        return msg;
    }
}
