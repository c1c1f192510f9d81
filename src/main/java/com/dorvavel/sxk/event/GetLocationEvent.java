package com.dorvavel.sxk.event;

/**
 * A position fix or a chosen city; city is empty when only the coordinates count.
 */
public class GetLocationEvent {
    private double lat;
    private double lng;
    private String city;

    public GetLocationEvent(double lat, double lng, String city) {
        this.lat = lat;
        this.lng = lng;
        this.city = city;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getCity() {
        return city;
    }
}
