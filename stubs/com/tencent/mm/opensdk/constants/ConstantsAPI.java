// Stand-in for the WeChat OpenSDK (not served here): the command type of a pay request.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
