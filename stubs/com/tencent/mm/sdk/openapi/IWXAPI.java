// Stand-in for the WeChat SDK (WeChat pay is a billing service not rebuilt here; pay always comes back unpaid):
// the app's handle on WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Sends req; the reply arrives at the app's wxapi entry activity. */
    boolean sendReq(BaseReq req);

    /** Hands a reply carried by intent to handler; false when intent carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
