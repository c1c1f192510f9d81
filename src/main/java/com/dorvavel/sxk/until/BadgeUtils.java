/*
 * Builds one broadcast holding the count, the app's package and its launcher activity class, and
 * sends it through the application context from Utils.getApp(). Clearing the badge is the same
 * call with zero. Nothing is sent when the package has no launcher activity.
 */
package com.dorvavel.sxk.until;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;

/**
 * The unread count on the launcher icon, through the badge broadcast launchers listen for.
 */
public class BadgeUtils {

    public static void setBadgeCount(int count) {
        Context context = Utils.getApp();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) return;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // A negative count is raised to 0, so -3 goes out as 0.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }

    public static void clearBadge() {
        setBadgeCount(0);
    }
}
