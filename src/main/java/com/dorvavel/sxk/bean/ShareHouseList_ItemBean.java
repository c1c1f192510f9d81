/*
 * Serializable list item for one shared house: id, view count, house name, style name and two
 * image lists. It also defines the static nested ShareHouseImageBean, an image path paired with a
 * type code, which ShareHouseDetailBean reuses. Both lists start empty, and their getters return
 * the lists themselves rather than copies.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareHouseList_ItemBean implements Serializable {

    private String id;
    /**
     * Primitive long, so an unset count reads 0.
     */
    private long lookcount;
    private String housername;
    private String stylename;
    /**
     * These are two separate lists of the same element type. Filling one does not fill the other,
     * and each setter replaces only its own list.
     */
    private List<ShareHouseImageBean> images = new ArrayList<>();
    private List<ShareHouseImageBean> imagelist = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHousername() {
        return housername;
    }

    public void setHousername(String housername) {
        this.housername = housername;
    }

    public String getStylename() {
        return stylename;
    }

    public void setStylename(String stylename) {
        this.stylename = stylename;
    }

    public long getLookcount() {
        return lookcount;
    }

    public void setLookcount(long lookcount) {
        this.lookcount = lookcount;
    }

    public List<ShareHouseImageBean> getImages() {
        return images;
    }

    public void setImages(List<ShareHouseImageBean> images) {
        this.images = images;
    }

    public List<ShareHouseImageBean> getImagelist() {
        return imagelist;
    }

    public void setImagelist(List<ShareHouseImageBean> imagelist) {
        this.imagelist = imagelist;
    }

    /**
     * Declared static, so instances exist without an enclosing ShareHouseList_ItemBean and
     * serialize on their own. A non-static inner class would pull the outer object into
     * serialization.
     */
    public static class ShareHouseImageBean implements Serializable {
        /**
         * 图片地址
         */
        private String image_path;
        /**
         * 图片类型（-1 户型图 0仿真图 1实景图 2地址位置图 3VR图）
         */
        private String image_type;

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        /**
         * The type code is a string, so checks against the documented codes need string equality,
         * such as "-1".equals(getImage_type()), not numeric comparison.
         */
        public String getImage_type() {
            return image_type;
        }

        public void setImage_type(String image_type) {
            this.image_type = image_type;
        }
    }
}
