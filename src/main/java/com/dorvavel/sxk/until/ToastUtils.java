/*
 * Both public methods go through show, which builds the toast on the application context. It runs
 * at once on the main thread; from any other thread it is posted to a Handler on the main looper.
 */
package com.dorvavel.sxk.until;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Toasts from any thread; an empty message shows nothing.
 */
public class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) return;
        Runnable toast = () -> Toast.makeText(Utils.getApp(), msg, duration).show();
        // Comparing loopers tells the main thread apart, since Toast needs a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            HANDLER.post(toast);
        }
    }
}
