package com.dorvavel.sxk.bean;

import java.util.List;

/**
 * A province with its cities.
 */
public class PeovinceBean {
    private String provincename;
    private List<CityBean> citylist;

    public String getProvincename() {
        return provincename;
    }

    public List<CityBean> getCitylist() {
        return citylist;
    }

    /**
     * The text the option picker shows for this row.
     */
    public String getPickerViewText() {
        return provincename;
    }
}
