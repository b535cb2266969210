package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android): the served SDK would start a
 * real payment over the network. This one pays nothing and answers "cancelled" (resultStatus 6001);
 * only a test may set {@link #testResultStatus} to make it answer otherwise (e.g. "9000" = paid).
 */
public class PayTask {
    /** Test-only: the resultStatus payV2 answers. */
    public static String testResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testResultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(testResultStatus) ? "" : "用户取消");
        return result;
    }
}
