// Stand-in for ShareSDK, a sharing service that is not rebuilt here: the WechatMoments platform's name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
