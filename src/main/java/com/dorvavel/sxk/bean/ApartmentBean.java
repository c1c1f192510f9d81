/*
 * Serializable holder for one apartment entry made of four strings: id, image, size and spec.
 * Accessors only copy values in and out, with no checks, so a missing field simply stays null.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class ApartmentBean implements Serializable {
    private  String apartmentId;
    private String apartmentImage;
    /**
     * Size is kept as text, so callers must parse it before doing any arithmetic.
     */
    private String apartmentSize;
    private String apartmentSpec;

    public String getApartmentId() {
        return apartmentId;
    }

    public void setApartmentId(String apartmentId) {
        this.apartmentId = apartmentId;
    }

    public String getApartmentImage() {
        return apartmentImage;
    }

    public void setApartmentImage(String apartmentImage) {
        this.apartmentImage = apartmentImage;
    }

    public String getApartmentSize() {
        return apartmentSize;
    }

    public void setApartmentSize(String apartmentSize) {
        this.apartmentSize = apartmentSize;
    }

    public String getApartmentSpec() {
        return apartmentSpec;
    }

    public void setApartmentSpec(String apartmentSpec) {
        this.apartmentSpec = apartmentSpec;
    }
}
