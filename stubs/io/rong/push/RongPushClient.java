// Stand-in for RongCloud Push 2.x (not served): no vendor push is reached from this process.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    public static void setPushConfig(PushConfig pushConfig) {
    }
}
