// Stand-in for the WeChat SDK (WeChat pay is a billing service not rebuilt here; pay always comes back unpaid):
// no WeChat client exists here, so registerApp fails and every PayReq is answered with a reply
// whose errCode is not 0, delivered like WeChat's own: to <package>.wxapi.WXPayEntryActivity.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    private static final String EXTRA_PAY_ERR_CODE = "com.tencent.mm.sdk.pay_err_code";
    /** errCode of a pay that did not happen: there is no client to pay in. */
    private static final int ERR_NO_CLIENT = -1;

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                Intent reply = new Intent();
                reply.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                reply.putExtra(EXTRA_PAY_ERR_CODE, ERR_NO_CLIENT);
                if (!(context instanceof Activity)) {
                    reply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(reply);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_PAY_ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_PAY_ERR_CODE, ERR_NO_CLIENT);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
