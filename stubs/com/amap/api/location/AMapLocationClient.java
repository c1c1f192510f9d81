// Stand-in for AMap location (not served here): there is no positioning on this host;
// startLocation posts one fix, taken from the system properties sxk.location.lat,
// sxk.location.lng and sxk.location.city (default 上海市 31.23/121.47), on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        AMapLocation fix = new AMapLocation(Double.parseDouble(System.getProperty("sxk.location.lat", "31.23")),
                Double.parseDouble(System.getProperty("sxk.location.lng", "121.47")),
                System.getProperty("sxk.location.city", "上海市"));
        handler.post(() -> {
            if (listener != null) listener.onLocationChanged(fix);
        });
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
