package com.dorvavel.sxk.bean;

/**
 * A district of a city.
 */
public class AreaBean {
    private String areaid;
    private String areaname;

    public String getAreaid() {
        return areaid;
    }

    public String getAreaname() {
        return areaname;
    }
}
