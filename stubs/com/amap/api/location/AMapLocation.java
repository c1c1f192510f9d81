// Stand-in for AMap location (not served here): one fix with its city.
package com.amap.api.location;

/**
 * The error code stays 0 here. The real AMap reports nonzero codes when a fix fails.
 */
public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final int errorCode = 0;

    AMapLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
