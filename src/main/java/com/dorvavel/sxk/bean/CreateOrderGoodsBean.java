/*
 * Serializable pair of a cart entry id and an int shipping type, with no getters or setters; only
 * the two-argument constructor fills them.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class CreateOrderGoodsBean implements Serializable {
    private String shoppingCartsId;//	商品主键
    private int logisticstype;//	货运方式

    public CreateOrderGoodsBean(String shoppingCartsId, int logisticstype) {
        this.shoppingCartsId = shoppingCartsId;
        this.logisticstype = logisticstype;
    }

    /**
     * Leaves the id null and the shipping type 0.
     */
    public CreateOrderGoodsBean() {
    }
}
