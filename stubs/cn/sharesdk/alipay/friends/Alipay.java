// Stand-in for ShareSDK, a sharing service that is not rebuilt here: the Alipay platform's name.
package cn.sharesdk.alipay.friends;

public class Alipay {

    public static final String NAME = "Alipay";
}
