package com.tencent.mm.opensdk.openapi;

/** Test-only: sets the answer of the WeChat pay stand-in (WXAPIFactory). */
public class WeChatAnswer {
    public static void set(int errCode) {
        WXAPIFactory.payErrCode = errCode;
    }
}
