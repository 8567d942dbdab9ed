// Stand-in for ShareSDK 2.x's SinaWeibo platform.
package cn.sharesdk.sina.weibo;

/**
 * Stand-in for ShareSDK's SinaWeibo platform (see cn.sharesdk.framework.ShareSDK): only its name.
 */
public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
