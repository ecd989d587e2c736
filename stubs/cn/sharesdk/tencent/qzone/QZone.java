// Stand-in for ShareSDK, a sharing service that is not rebuilt here: the QZone platform's name.
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
