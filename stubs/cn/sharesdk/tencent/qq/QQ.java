// Stand-in for ShareSDK, a sharing service that is not rebuilt here: the QQ platform's name.
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
