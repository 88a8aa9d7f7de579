// Stand-in for the Alipay SDK's PayTask. No payment can be made on this host: every pay answers
// like a user who backs out of the cashier, resultStatus 6001, in the SDK's result format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }

    public String getVersion() {
        return "stand-in";
    }
}
