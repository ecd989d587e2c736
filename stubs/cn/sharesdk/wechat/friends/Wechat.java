// Stand-in for ShareSDK, a sharing service that is not rebuilt here: the Wechat platform's name.
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
