/*
 * Serializable holder of one address: an id, recipient name and phone, province, city, area, a
 * free-text detail and an int type. Several fields are declared after the accessors that use them,
 * which has no runtime effect. Each getter and setter passes its value through untouched. The
 * recipient and address field names are the same as those in OrderDetailBean.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class PathBean implements Serializable {
    /**
     * The id is a string that stays null until set; nothing here checks it against any stored
     * address.
     */
    private String address_id;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getShoping_username() {
        return shoping_username;
    }

    public void setShoping_username(String shoping_username) {
        this.shoping_username = shoping_username;
    }

    public String getShoping_userphone() {
        return shoping_userphone;
    }

    public void setShoping_userphone(String shoping_userphone) {
        this.shoping_userphone = shoping_userphone;
    }

    private String shoping_username;

    public String getAddress_city() {
        return address_city;
    }

    public void setAddress_city(String address_city) {
        this.address_city = address_city;
    }

    public String getAddress_area() {
        return address_area;
    }

    public void setAddress_area(String address_area) {
        this.address_area = address_area;
    }

    public String getAddress_content() {
        return address_content;
    }

    public void setAddress_content(String address_content) {
        this.address_content = address_content;
    }

    /**
     * address_pathtype is a primitive int, so an address whose type was never set reads 0. No set
     * of allowed values is checked.
     */
    public int getAddress_pathtype() {
        return address_pathtype;
    }

    public void setAddress_pathtype(int address_pathtype) {
        this.address_pathtype = address_pathtype;
    }

    public String getAddress_provice() {
        return address_provice;
    }

    public void setAddress_provice(String address_provice) {
        this.address_provice = address_provice;
    }

    /**
     * These declarations come after the accessors, but Java fields are visible across the whole
     * class body, so order does not matter.
     */
    private String shoping_userphone;
    private String address_city;
    private String address_area;
    private String address_content;
    private int address_pathtype;
    private String address_provice;

}
