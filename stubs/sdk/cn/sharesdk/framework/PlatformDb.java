// Stand-in for ShareSDK 2.x's PlatformDb, a platform's signed-in user.
package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's record of a signed-in platform user (see ShareSDK); it stays empty.
 */
public class PlatformDb {

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getToken() {
        return null;
    }
}
