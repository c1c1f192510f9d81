/*
 * Links one city's id and name to its district list, the middle level between PeovinceBean and
 * AreaBean.
 */
package com.dorvavel.sxk.bean;

import java.util.List;

/**
 * A city with its districts.
 */
public class CityBean {
    private String cityid;
    private String cityname;
    private List<AreaBean> arealist;

    public String getCityid() {
        return cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public List<AreaBean> getArealist() {
        return arealist;
    }
}
