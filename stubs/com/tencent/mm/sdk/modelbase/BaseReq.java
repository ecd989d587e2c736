// Stand-in for the WeChat SDK (WeChat pay is a billing service not rebuilt here; pay always comes back unpaid):
// a request sent through IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
