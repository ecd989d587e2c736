// Stand-in for ShareSDK, a sharing and sign-in service that is not rebuilt here: see Platform.
package cn.sharesdk.framework;

public class ShareSDK {

    /** The platform of that name (one of the platform classes' NAME). */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
