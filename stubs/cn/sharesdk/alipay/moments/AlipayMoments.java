// Stand-in for ShareSDK, a sharing service that is not rebuilt here: the AlipayMoments platform's name.
package cn.sharesdk.alipay.moments;

public class AlipayMoments {

    public static final String NAME = "AlipayMoments";
}
