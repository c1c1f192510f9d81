package com.dorvavel.sxk.until;

import android.os.Build;

/**
 * Tells the vendor system, to pick the matching push channel.
 */
public class DeviceUtil {

    public static boolean isEMUI() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
