/*
 * Holds a short designer record: an identifier, a name, an icon string and three string lists,
 * each read and written through a plain getter and setter with no checks or copying.
 */
package com.dorvavel.sxk.bean;

import java.util.List;

public class DesignerItemBean {

    private String UserId;
    private String Name;
    private String HeadIcon;
    /**
     * Like the other lists here, this one is null until set. Getters return the stored list
     * itself, so adding to a returned list changes this bean.
     */
    private List<String> DesignCharges;
    private List<String> Style;
    private List<String> WorkImages;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getHeadIcon() {
        return HeadIcon;
    }

    public void setHeadIcon(String HeadIcon) {
        this.HeadIcon = HeadIcon;
    }

    public List<String> getDesignCharges() {
        return DesignCharges;
    }

    public void setDesignCharges(List<String> DesignCharges) {
        this.DesignCharges = DesignCharges;
    }

    public List<String> getStyle() {
        return Style;
    }

    public void setStyle(List<String> Style) {
        this.Style = Style;
    }

    public List<String> getWorkImages() {
        return WorkImages;
    }

    public void setWorkImages(List<String> WorkImages) {
        this.WorkImages = WorkImages;
    }
}
