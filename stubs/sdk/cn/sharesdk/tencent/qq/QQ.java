// Stand-in for ShareSDK 2.x's QQ platform.
package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK's QQ platform (see cn.sharesdk.framework.ShareSDK): only its name.
 */
public class QQ {

    public static final String NAME = "QQ";
}
