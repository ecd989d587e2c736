// Stand-in for the Alipay SDK (Alipay is a billing service not rebuilt here): no Alipay client
// exists, so every pay comes back unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers in Alipay's result form resultStatus={..};memo={..};result={..}. The status is never
     * 9000 (paid): 6001, the pay was not completed.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={no Alipay client on this host};result={}";
    }
}
