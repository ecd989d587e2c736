// Stand-in for ShareSDK, a sharing service that is not rebuilt here: the WechatFavorite platform's name.
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {

    public static final String NAME = "WechatFavorite";
}
