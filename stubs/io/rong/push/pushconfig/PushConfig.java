// Stand-in for RongCloud Push 2.x (not served): vendor push settings; no vendor push is reached from this process.
package io.rong.push.pushconfig;

public class PushConfig {

    public static class Builder {
        public Builder enableHWPush(boolean enable) {
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
