/*
 * Serializable holder for one brand list item: an id, an image, an image name, a store id and a
 * brand name. Every field is a String, including both ids, and the field names use underscores,
 * which the accessors keep, such as getStore_id and getBrandimage_name. No value is checked or
 * defaulted, so unset fields stay null.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class BrandList_itemBean implements Serializable {

    private String id;
    private String brandimage;
    private String brandimage_name;
    private String store_id;
    private String brandname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrandimage() {
        return brandimage;
    }

    public void setBrandimage(String brandimage) {
        this.brandimage = brandimage;
    }

    public String getBrandimage_name() {
        return brandimage_name;
    }

    public void setBrandimage_name(String brandimage_name) {
        this.brandimage_name = brandimage_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }
}
