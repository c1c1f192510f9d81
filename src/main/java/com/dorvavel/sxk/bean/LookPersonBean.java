/*
 * Read-only record of one viewer: user id and name, job title, company id and name, and city.
 * Every field is a String with no setter, and any field the data leaves out stays null.
 */
package com.dorvavel.sxk.bean;

/**
 * A person who looked at the user's listing.
 */
public class LookPersonBean {
    private String userId;
    private String userName;
    private String positionName;
    private String companyId;
    private String companyName;
    private String city;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCity() {
        return city;
    }
}
