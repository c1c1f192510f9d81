/*
 * Serializable record of one mall advertisement: image, title, content, a link string, a brand
 * image, a numeric id and a type code. The accessors only store and return values.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class ShopingMallAdvertisementBean implements Serializable {

    private String advertisement_image;
    private String advertisement_title;
    private String advertisement_content;
    /**
     * The link is a plain string; nothing here validates it or resolves it.
     */
    private String linkcontent;//链接
    private String brandimage;
    /**
     * The id is a primitive int that reads 0 when unset, whereas ShopingMallBrandBean keeps its id
     * as a String.
     */
    private int id;
    /**
     * An unset type reads 0, which is outside the four documented codes, so a caller switching on
     * it needs a default branch.
     */
    private int type;//type': 1代表品牌,2代表商品,3代表跳转链接,4代表其他

    public String getAdvertisement_image() {
        return advertisement_image;
    }

    public void setAdvertisement_image(String advertisement_image) {
        this.advertisement_image = advertisement_image;
    }

    public String getAdvertisement_title() {
        return advertisement_title;
    }

    public void setAdvertisement_title(String advertisement_title) {
        this.advertisement_title = advertisement_title;
    }

    public String getAdvertisement_content() {
        return advertisement_content;
    }

    public void setAdvertisement_content(String advertisement_content) {
        this.advertisement_content = advertisement_content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    public String getLinkcontent() {
        return linkcontent;
    }

    public void setLinkcontent(String linkcontent) {
        this.linkcontent = linkcontent;
    }


    public String getBrandimage() {
        return brandimage;
    }

    public void setBrandimage(String brandimage) {
        this.brandimage = brandimage;
    }
}
