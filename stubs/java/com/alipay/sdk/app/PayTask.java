// Stand-in for the Alipay SDK's PayTask (billing). There is no Alipay service here, so every
// payment ends unpaid: the result map always carries the cancelled status, never "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers unpaid: resultStatus 6001 (cancelled), with its memo and an empty result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Unlike the real SDK, which opens the Alipay cashier, this always answers 6001 at once.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", Integer.toString(c.CANCELED.a()));
        result.put("memo", c.CANCELED.b());
        result.put("result", "");
        return result;
    }
}
