/*
 * Serializable record of one order: number, creation and payment times, price, store, logistics
 * reference, recipient name and phone, a four-part address, an order type and a list of goods.
 * getOrder_Id falls back to the order number when its own id is empty. Every other accessor stores
 * or returns its field unchanged. Times and price stay unparsed strings.
 */
package com.dorvavel.sxk.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单的详情
 */

public class OrderDetailBean implements Serializable {

    private String orderNumber;
    private String orderCreateTime;
    private String orderPayTime;
    /**
     * The price is kept as a string, so no rounding or arithmetic happens here. Callers parse it
     * if they need a number.
     */
    private String orderPrice;
    private String store_Id;
    private String store_name;
    private String shoping_username;
    private String logistics_Id;
    private String shoping_userphone;
    /**
     * The address is held as four separate parts. No combined address string is built in this
     * class.
     */
    private String address_provice;
    private String address_city;
    private String address_area;
    private String address_content;
    private String order_Id;
    /**
     * Primitive int, so an order whose type was never set reads 0.
     */
    private int orderType;

    /**
     * TextUtils.isEmpty treats null and "" alike, so either value of order_Id yields orderNumber
     * instead. For example, order_Id "" with orderNumber "A1" returns "A1". If both are empty, the
     * result is orderNumber as stored, possibly null.
     */
    public String getOrder_Id() {
        return TextUtils.isEmpty(order_Id) ? orderNumber : order_Id;
    }

    /**
     * Setting null or "" here does not blank the id seen through getOrder_Id. It switches that
     * getter back to orderNumber.
     */
    public void setOrder_Id(String order_Id) {
        this.order_Id = order_Id;
    }

    public String getStore_Id() {
        return store_Id;
    }

    public void setStore_Id(String store_Id) {
        this.store_Id = store_Id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getLogistics_Id() {
        return logistics_Id;
    }

    public void setLogistics_Id(String logistics_Id) {
        this.logistics_Id = logistics_Id;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    /**
     * Returns the bean's own list, not a copy. Adding or removing goods through it changes this
     * order.
     */
    public List<GoodsBean> getGoodsBeanList() {
        return goodsBeanList;
    }

    /**
     * Replaces the list reference outright. Passing null makes getGoodsBeanList return null and
     * loses the empty-list default.
     */
    public void setGoodsBeanList(List<GoodsBean> goodsBeanList) {
        this.goodsBeanList = goodsBeanList;
    }

    /**
     * Starts as an empty ArrayList, so a freshly built order has a non-null, empty goods list.
     */
    private List<GoodsBean> goodsBeanList = new ArrayList<>();

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getShoping_username() {
        return shoping_username;
    }

    public void setShoping_username(String shoping_username) {
        this.shoping_username = shoping_username;
    }

    public String getShoping_userphone() {
        return shoping_userphone;
    }

    public void setShoping_userphone(String shoping_userphone) {
        this.shoping_userphone = shoping_userphone;
    }

    public String getAddress_provice() {
        return address_provice;
    }

    public void setAddress_provice(String address_provice) {
        this.address_provice = address_provice;
    }

    public String getAddress_city() {
        return address_city;
    }

    public void setAddress_city(String address_city) {
        this.address_city = address_city;
    }

    public String getAddress_area() {
        return address_area;
    }

    public void setAddress_area(String address_area) {
        this.address_area = address_area;
    }

    public String getAddress_content() {
        return address_content;
    }

    public void setAddress_content(String address_content) {
        this.address_content = address_content;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }
}
