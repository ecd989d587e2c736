// Stand-in for the WeChat SDK (WeChat pay is a billing service not rebuilt here; pay always comes back unpaid):
// a reply handed to IWXAPIEventHandler.onResp.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /** 0 when the request succeeded. */
    public int errCode;

    /** The kind of reply, a ConstantsAPI command. */
    public abstract int getType();
}
