/*
 * Serializable holder for three counts shown for a user: coupons, shopping cart items and
 * messages.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class UserCenterBean implements Serializable {
/**
 * All three counts are primitives and read 0 until a setter runs.
 */
private int couponcount;
private int shoppingcartcount;
private int messagecount;

    public int getCouponcount() {
        return couponcount;
    }

    public void setCouponcount(int couponcount) {
        this.couponcount = couponcount;
    }

    public int getShoppingcartcount() {
        return shoppingcartcount;
    }

    public void setShoppingcartcount(int shoppingcartcount) {
        this.shoppingcartcount = shoppingcartcount;
    }

    public int getMessagecount() {
        return messagecount;
    }

    public void setMessagecount(int messagecount) {
        this.messagecount = messagecount;
    }

}
