/*
 * Serializable brand record with a string id and two independent name-and-image pairs: the
 * shopingmall-prefixed pair and the plain brandname/brandimage pair. The getters never fall back
 * from one pair to the other. A caller reading the plain pair gets null when only the prefixed
 * pair was filled, and the reverse also holds.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class ShopingMallBrandBean implements Serializable {

    private String id;
    private String shopingmall_brandlogoimage;
    private String shopingmall_brandname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopingmall_brandlogoimage() {
        return shopingmall_brandlogoimage;
    }

    public void setShopingmall_brandlogoimage(String shopingmall_brandlogoimage) {
        this.shopingmall_brandlogoimage = shopingmall_brandlogoimage;
    }

    public String getShopingmall_brandname() {
        return shopingmall_brandname;
    }

    public void setShopingmall_brandname(String shopingmall_brandname) {
        this.shopingmall_brandname = shopingmall_brandname;
    }

    //商品的详情接口
    private String brandname;//品牌名称
    private String brandimage;//品牌头像

    /**
     * Returns brandname alone; it does not consult shopingmall_brandname when brandname is null.
     */
    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getBrandimage() {
        return brandimage;
    }

    public void setBrandimage(String brandimage) {
        this.brandimage = brandimage;
    }

}
