package com.dorvavel.sxk.bean;

import java.util.List;

/**
 * The goods of one store in an order, with the delivery type.
 */
public class ShoppingCart_listBean {
    private String store_id;
    private String storeName;
    private int tv_logistictype;
    private List<GoodsBean> goodsBeanList;

    public String getStore_id() {
        return store_id;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getTv_logistictype() {
        return tv_logistictype;
    }

    public List<GoodsBean> getGoodsBeanList() {
        return goodsBeanList;
    }
}
