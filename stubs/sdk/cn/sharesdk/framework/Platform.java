// Stand-in for ShareSDK 2.x's Platform, a sign-in platform.
package cn.sharesdk.framework;

/**
 * Stand-in for a ShareSDK platform (see ShareSDK): authorize() always ends in onCancel, since no
 * sign-in service can be reached; its PlatformDb holds no user.
 */
public class Platform {

    public static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Ignored here, unlike ShareSDK, where true turns off sign-in through the platform's own app.
     */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        if (listener != null) {
            listener.onCancel(this, ACTION_AUTHORIZING);
        }
    }

    public PlatformDb getDb() {
        return db;
    }
}
