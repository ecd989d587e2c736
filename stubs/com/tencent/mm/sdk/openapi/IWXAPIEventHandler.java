// Stand-in for the WeChat SDK (WeChat pay is a billing service not rebuilt here; pay always comes back unpaid):
// what receives replies.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onResp(BaseResp resp);
}
