/*
 * Serializable record of one housing project: name, developer, image, layout text, location,
 * deposit, household count, delivery schedule and company. It also carries the name and position
 * of the logged-in on-site adviser, plus a viewed flag. Each accessor stores or returns its field
 * unchanged, with nothing parsed or derived. Most values are raw strings; only the deposit and
 * household count are ints and the flag is a boolean.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class NewHousesBean implements Serializable {
    /**
     * The isLooked/setLooked pair follows the JavaBeans boolean pattern, which names the property
     * "looked", while the field is named isLooked. A serializer that maps by field and one that
     * maps by accessor therefore see different keys.
     */
    public boolean isLooked() {
        return isLooked;
    }

    public void setLooked(boolean looked) {
        isLooked = looked;
    }

    private String propertyUserName;//当前登录的案场顾问姓名
    private String propertyUserPosition;//当前登录的案场顾问职位（null不展示，案场经理，案场顾问等）

    /**
     * Primitive boolean, so it reads false until setLooked(true) runs or a deserializer fills it.
     */
    private boolean isLooked;
    private String houseId;
    private String houseName;
    private String houseDevelopers;
    private String houseImage;
    /**
     * Layout content, size and label are opaque strings. No unit or delimiter is enforced here, so
     * formatting is left to whoever fills and reads them.
     */
    private String houseApartmentContent;
    private String houseApartmentSize;
    private String houselabel;

    private String projectType;
    /**
     * The deposit is an int, so a fractional amount cannot be held. An unset deposit reads 0, the
     * same as a real zero deposit.
     */
    private int earnestmoney;
    private String areaname;
    private String cityName;
    private String address;
    /**
     * Primitive int, so a missing household count also reads 0.
     */
    private int householdsNumber;
    /**
     * The planned delivery date and time are kept separately as unparsed strings. Nothing here
     * checks that they are well formed or agree with each other.
     */
    private String plannedDeliveryDate;
    private String plannedDeliveryTime;
    private String companyName;

    public String getPropertyUserName() {
        return propertyUserName;
    }

    public void setPropertyUserName(String propertyUserName) {
        this.propertyUserName = propertyUserName;
    }

    /**
     * Returns exactly what was stored and substitutes nothing, so a null position reaches the
     * caller as null and must be checked before display.
     */
    public String getPropertyUserPosition() {
        return propertyUserPosition;
    }

    public void setPropertyUserPosition(String propertyUserPosition) {
        this.propertyUserPosition = propertyUserPosition;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseDevelopers() {
        return houseDevelopers;
    }

    public void setHouseDevelopers(String houseDevelopers) {
        this.houseDevelopers = houseDevelopers;
    }

    public String getHouseImage() {
        return houseImage;
    }

    public void setHouseImage(String houseImage) {
        this.houseImage = houseImage;
    }

    public String getHouseApartmentContent() {
        return houseApartmentContent;
    }

    public void setHouseApartmentContent(String houseApartmentContent) {
        this.houseApartmentContent = houseApartmentContent;
    }

    public String getHouseApartmentSize() {
        return houseApartmentSize;
    }

    public void setHouseApartmentSize(String houseApartmentSize) {
        this.houseApartmentSize = houseApartmentSize;
    }

    public String getHouselabel() {
        return houselabel;
    }

    public void setHouselabel(String houselabel) {
        this.houselabel = houselabel;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public int getEarnestmoney() {
        return earnestmoney;
    }

    public void setEarnestmoney(int earnestmoney) {
        this.earnestmoney = earnestmoney;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getHouseholdsNumber() {
        return householdsNumber;
    }

    public void setHouseholdsNumber(int householdsNumber) {
        this.householdsNumber = householdsNumber;
    }

    public String getPlannedDeliveryDate() {
        return plannedDeliveryDate;
    }

    public void setPlannedDeliveryDate(String plannedDeliveryDate) {
        this.plannedDeliveryDate = plannedDeliveryDate;
    }

    public String getPlannedDeliveryTime() {
        return plannedDeliveryTime;
    }

    public void setPlannedDeliveryTime(String plannedDeliveryTime) {
        this.plannedDeliveryTime = plannedDeliveryTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
