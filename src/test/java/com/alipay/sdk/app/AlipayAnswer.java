package com.alipay.sdk.app;

/** Test-only: sets the answer of the Alipay stand-in (PayTask). */
public class AlipayAnswer {
    public static void set(String resultStatus) {
        PayTask.resultStatus = resultStatus;
    }
}
