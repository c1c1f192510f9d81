/*
 * One process-wide holder for the three-level address picker data. Its setters store the given
 * list itself, so a list handed in is shared by every later getInstance caller.
 */
package com.dorvavel.sxk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The province/city/district lists for the pickers, loaded once and shared, and the city of the
 * last location fix.
 */
public class CityAreaBean {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no lazy
     * check.
     */
    private static final CityAreaBean INSTANCE = new CityAreaBean();

    public static CityAreaBean getInstance() {
        return INSTANCE;
    }

    /**
     * All three lists start empty rather than null, so the getters return a usable list before any
     * setter has run.
     */
    private List<PeovinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private String locationCity;

    public List<PeovinceBean> getOptions1Items() {
        return options1Items;
    }

    public void setOptions1Items(List<PeovinceBean> options1Items) {
        this.options1Items = options1Items;
    }

    public ArrayList<ArrayList<String>> getOptions2Items() {
        return options2Items;
    }

    public void setOptions2Items(ArrayList<ArrayList<String>> options2Items) {
        this.options2Items = options2Items;
    }

    public void setOptions3Items(ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        this.options3Items = options3Items;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }
}
