/*
 * Serializable detail record for one shared house layout. It holds a view count, follow flag,
 * project name, map coordinates, a path string, style and layout text, size, layout image,
 * category name and id, a note and a list of images. The image list reuses
 * ShareHouseList_ItemBean.ShareHouseImageBean, so both beans carry images as path-plus-type pairs.
 * All accessors pass values straight through.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareHouseDetailBean implements Serializable {
    /**
     * This count is an int, while ShareHouseList_ItemBean keeps its view count as a long. A value
     * above Integer.MAX_VALUE fits there but not here.
     */
    private int lookcount;//浏览次数
    /**
     * Stored as an int rather than a boolean. Only 0 and 1 are documented, and nothing here
     * rejects other values.
     */
    private int isfollow;//否已关注  0没关注  1 已关注
    private String houseName;//楼盘名称//下面的是户型的描述
    /**
     * Primitive doubles default to 0.0, so a record with no coordinates reads as latitude 0,
     * longitude 0, which is a real point. These fields alone cannot show whether a position was
     * set.
     */
    private double latitude;
    private double longitude;
    private String housepath;
    private String styleContent;
    private String houseApartmentContent;
    private String templateRoomname;//分类名称
    private String templateRoomId;//分类id

    public String getTemplateRoomId() {
        return templateRoomId;
    }

    public void setTemplateRoomId(String templateRoomId) {
        this.templateRoomId = templateRoomId;
    }

    public String getTemplateRoomname() {
        return templateRoomname;
    }

    public void setTemplateRoomname(String templateRoomname) {
        this.templateRoomname = templateRoomname;
    }

    public int getLookcount() {
        return lookcount;
    }

    public void setLookcount(int lookcount) {
        this.lookcount = lookcount;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getHousepath() {
        return housepath;
    }

    public void setHousepath(String housepath) {
        this.housepath = housepath;
    }

    public String getStyleContent() {
        return styleContent;
    }

    public void setStyleContent(String styleContent) {
        this.styleContent = styleContent;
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

    public String getHouseApartmentImage() {
        return houseApartmentImage;
    }

    public void setHouseApartmentImage(String houseApartmentImage) {
        this.houseApartmentImage = houseApartmentImage;
    }

    /**
     * These fields are declared after their accessors, which has no runtime effect.
     */
    private String houseApartmentSize;
    private String houseApartmentImage;

    /**
     * Returns the live list, not a copy, so edits through it change this bean.
     */
    public List<ShareHouseList_ItemBean.ShareHouseImageBean> getImagelist() {
        return imagelist;
    }

    public void setImagelist(List<ShareHouseList_ItemBean.ShareHouseImageBean> imagelist) {
        this.imagelist = imagelist;
    }

    /**
     * Starts as an empty ArrayList, so getImagelist is non-null until setImagelist(null) replaces
     * it.
     */
    private List<ShareHouseList_ItemBean.ShareHouseImageBean> imagelist = new ArrayList<>();
    private String rominfo;//户型备注

    public String getRominfo() {
        return rominfo;
    }

    public void setRominfo(String rominfo) {
        this.rominfo = rominfo;
    }
}
