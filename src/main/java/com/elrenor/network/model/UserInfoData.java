/*
 * Keeps the signed-in user's id, access token, mobile and nickname in one instance shared by the
 * whole process. Every piece of code reads and writes it through plain getters and setters.
 */
package com.elrenor.network.model;

/**
 * The signed-in user's row of the local database, one shared instance.
 */
public class UserInfoData {
    /**
     * Created eagerly when the class loads, so getInstance never returns null. No constructor is
     * declared, so the implicit public one still lets code build separate instances that do not
     * share these values.
     */
    private static final UserInfoData instance = new UserInfoData();

    private String userId;
    private String accesstoken;
    private String mobile;
    private String nickName;

    public static UserInfoData getInstance() {
        return instance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
