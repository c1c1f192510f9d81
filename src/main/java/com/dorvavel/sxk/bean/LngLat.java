/*
 * Coordinate pair with no setters. Longitude comes first in the constructor, so arguments passed
 * in the wrong order silently give a different point.
 */
package com.dorvavel.sxk.bean;

/**
 * A point: longitude and latitude.
 */
public class LngLat {
    private double longitude;
    private double lantitude;

    public LngLat(double longitude, double lantitude) {
        this.longitude = longitude;
        this.lantitude = lantitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLantitude() {
        return lantitude;
    }
}
