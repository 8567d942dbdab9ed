package com.elrenor.network.model;

import java.io.Serializable;

/**
 * The other party of a chat: user id (the EaseMob user name), nickname and head image. Passed to
 * CozeActivity as the "chatterInfo" extra.
 */
public class UserRefInfo implements Serializable {

    /**
     * Fixed, so instances written before a compatible change of the class still read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Also the EaseMob user name, so it must match the chat account exactly.
     */
    private String userId;
    private String nickname;
    private String headImg;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public String toString() {
        return "UserRefInfo{userId=" + userId + ", nickname=" + nickname + ", headImg=" + headImg + "}";
    }
}
