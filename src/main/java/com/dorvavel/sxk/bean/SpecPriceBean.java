/*
 * Serializable price entry for one specification choice: two prices, a SKU item id, a stock count
 * and an image. Values are stored and returned unchanged, with no check that stock is non-negative
 * or that the prices relate to each other.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class SpecPriceBean implements Serializable {
    private double goodsprice;//在网络中是商品价格price   保险金商品价格insurancemoney
    private double goodspricetwo;//  可用红包
    private String skuItemsId;
    /**
     * Primitive int, so a missing stock reads 0. Any caller testing stock > 0 treats that the same
     * as sold out.
     */
    private int stock;
    /**
     * This is held per price entry, so each specification can carry its own image string or null.
     */
    private String goodsimage;//每个规格是不同的

    public double getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(double goodsprice) {
        this.goodsprice = goodsprice;
    }

    public double getGoodspricetwo() {
        return goodspricetwo;
    }

    public void setGoodspricetwo(double goodspricetwo) {
        this.goodspricetwo = goodspricetwo;
    }

    public String getSkuItemsId() {
        return skuItemsId;
    }

    public void setSkuItemsId(String skuItemsId) {
        this.skuItemsId = skuItemsId;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getGoodsimage() {
        return goodsimage;
    }

    public void setGoodsimage(String goodsimage) {
        this.goodsimage = goodsimage;
    }
}
