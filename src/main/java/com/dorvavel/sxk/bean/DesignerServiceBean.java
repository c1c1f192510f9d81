/*
 * Holds five text fields describing a designer's service, each exposed through a plain getter and
 * setter that keeps any value, including null, exactly as given.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class structure, and adding or
 * removing a field changes it.
 */
public class DesignerServiceBean implements Serializable {

    private String area;

    private String servicePrice;

    private String serviceArea;

    private String style;

    private String serviceIntroduce;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getServiceIntroduce() {
        return serviceIntroduce;
    }

    public void setServiceIntroduce(String serviceIntroduce) {
        this.serviceIntroduce = serviceIntroduce;
    }
}
