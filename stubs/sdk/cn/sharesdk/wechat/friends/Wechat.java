// Stand-in for ShareSDK 2.x's Wechat platform.
package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's Wechat platform (see cn.sharesdk.framework.ShareSDK): only its name.
 */
public class Wechat {

    public static final String NAME = "Wechat";
}
