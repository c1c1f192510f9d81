/*
 * Serializable holder for one housing project record shown for cooperation: identity, developer,
 * apartment layout and size, label, image, location, delivery plan, company, project type, area,
 * contact person and creation time. Every field is a String except earnestmoney and
 * householdsNumber, which are ints and so start at 0 rather than null. Accessors copy values
 * straight through with no checks. One setter breaks the usual pairing, as noted where it is
 * declared.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class CooperationBean implements Serializable  {

    /**
     * The house id is text, so it is compared as a string, not as a number.
     */
    private String houseId;
    private String houseName;
    private String houseDevelopers;
    private String houseApartmentContent;
    private String houseApartmentSize;
    private String houselabel;
    private String houseImage;
    private String cityName;
    private String address;
    /**
     * Delivery date and delivery time are two separate strings with no shared format check, so
     * each must be set on its own.
     */
    private String plannedDeliveryDate;
    private String plannedDeliveryTime;
    private String companyName;
    private String projectType;
    /**
     * An int, so an unset amount reads as 0 and cannot be told apart from a real zero.
     */
    private int earnestmoney;
    private String areaname;
    private String propertyUserName;
    private String propertyUserPosition;
    /**
     * An int starting at 0; it can only be written through setHouseholdsNumberX.
     */
    private int householdsNumber;
    /**
     * Creation time is kept as raw text, so any date parsing or ordering happens in callers.
     */
    private String createDateTime;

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

    public String getHouseImage() {
        return houseImage;
    }

    public void setHouseImage(String houseImage) {
        this.houseImage = houseImage;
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

    public String getPlannedDeliveryDate() {
        return plannedDeliveryDate;
    }

    public void setPlannedDeliveryDate(String plannedDeliveryDate) {
        this.plannedDeliveryDate = plannedDeliveryDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public int getHouseholdsNumber() {
        return householdsNumber;
    }

    /**
     * The name ends in X, so under JavaBeans naming it does not pair with getHouseholdsNumber;
     * tools that look for setHouseholdsNumber will see a read-only property, and callers must call
     * this method by name.
     */
    public void setHouseholdsNumberX(int householdsNumber) {
        this.householdsNumber = householdsNumber;
    }

    public String getPlannedDeliveryTime() {
        return plannedDeliveryTime;
    }

    /**
     * These accessors follow householdsNumber, not plannedDeliveryDate, but work on the same kind
     * of plain string field.
     */
    public void setPlannedDeliveryTime(String plannedDeliveryTime) {
        this.plannedDeliveryTime = plannedDeliveryTime;
    }

    public String getPropertyUserName() {
        return propertyUserName;
    }

    public void setPropertyUserName(String propertyUserName) {
        this.propertyUserName = propertyUserName;
    }

    public String getPropertyUserPosition() {
        return propertyUserPosition;
    }

    public void setPropertyUserPosition(String propertyUserPosition) {
        this.propertyUserPosition = propertyUserPosition;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }
}
