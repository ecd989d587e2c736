package com.hq.btc.protocol;

/**
 * Process-wide holder of the API token sent with every request. The stored copy lives in SharedPrefsUtil.
 */
public class SESSION {

    private static SESSION instance;

    public String token;

    public static SESSION getInstance() {
        if (instance == null) {
            instance = new SESSION();
        }
        return instance;
    }
}
