// Stand-in for the Alipay SDK (not served here): there is no Alipay on this host, so payV2
// answers as if the user cancelled (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The pay answer; only code in this package (tests) may change it. */
    static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", "6001".equals(resultStatus) ? "用户取消" : "");
        result.put("result", "");
        return result;
    }
}
