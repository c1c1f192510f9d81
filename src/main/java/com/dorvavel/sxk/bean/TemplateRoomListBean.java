/*
 * Serializable data holder for one template room entry: its id, name, style name, view count,
 * house name and two lists of ShareHouseImageBean images, each reached through a plain getter and
 * setter that does no checking.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TemplateRoomListBean implements Serializable {
    private String templateRoomId;// 模板房间编号
    private String templateRoomname;// 模板房间名称
    private String stylename;// 风格名称
    /**
     * Primitive, so it reads 0 until a setter runs.
     */
    private int lookcount ;
    private String houseName;
    /**
     * Both lists start empty rather than null, so callers can iterate them before any setter runs;
     * a setter replaces the list reference and may set it to null, and the getters return that
     * same list object, so changes made through it show up here.
     */
    private List<ShareHouseList_ItemBean.ShareHouseImageBean> images =new ArrayList();
    private List<ShareHouseList_ItemBean.ShareHouseImageBean> imagelist =new ArrayList();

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

    public String getStylename() {
        return stylename;
    }

    public void setStylename(String stylename) {
        this.stylename = stylename;
    }

    public int getLookcount() {
        return lookcount;
    }

    public void setLookcount(int lookcount) {
        this.lookcount = lookcount;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public List<ShareHouseList_ItemBean.ShareHouseImageBean> getImages() {
        return images;
    }

    public void setImages(List<ShareHouseList_ItemBean.ShareHouseImageBean> images) {
        this.images = images;
    }

    public List<ShareHouseList_ItemBean.ShareHouseImageBean> getImagelist() {
        return imagelist;
    }

    public void setImagelist(List<ShareHouseList_ItemBean.ShareHouseImageBean> imagelist) {
        this.imagelist = imagelist;
    }
}
