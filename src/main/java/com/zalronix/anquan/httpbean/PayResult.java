/*
 * Copies the resultStatus and result entries out of a map. A null map leaves both fields null, as
 * does a missing key.
 */
package com.zalronix.anquan.httpbean;

import java.util.Map;

/**
 * 支付宝 payV2 返回的支付结果：resultStatus 9000 为支付成功，6001 为用户取消
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
