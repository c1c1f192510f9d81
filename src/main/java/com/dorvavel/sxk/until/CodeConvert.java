/*
 * Converts one point with a fixed formula: the polar radius and angle of (lng, lat) each get a
 * small sine or cosine correction, then a constant offset is added in Cartesian form.
 */
package com.dorvavel.sxk.until;

import com.dorvavel.sxk.bean.LngLat;

public class CodeConvert {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * GCJ-02 (AMap, Tencent) to BD-09 (Baidu) coordinates.
     */
    public static LngLat bd_encrypt(LngLat gcj) {
        double x = gcj.getLongitude(), y = gcj.getLantitude();
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new LngLat(z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006);
    }
}
