// Stand-in for the WeChat SDK (WeChat pay is a billing service not rebuilt here; pay always comes back unpaid):
// the reply type constant.
package com.tencent.mm.sdk.constants;

public class ConstantsAPI {

    public static final int COMMAND_PAY_BY_WX = 5;
}
