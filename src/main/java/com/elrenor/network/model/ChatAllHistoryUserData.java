package com.elrenor.network.model;

/**
 * What the app keeps of a chat partner: nickname, head image and the house talked about.
 */
public class ChatAllHistoryUserData {
    private String nickname;
    private String imageurl;
    private String house_id;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    /**
     * Only house_id has a getter; nickname and imageurl can be set but are never read back here.
     */
    public String getHouse_id() {
        return house_id;
    }
}
