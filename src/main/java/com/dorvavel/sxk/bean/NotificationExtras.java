/*
 * Serializable payload of an ID, a type and an order number, all strings. The two-argument
 * constructor fills only ID and TYPE; OrderNum stays null until setOrderNum is called.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class NotificationExtras implements Serializable {

    private String ID;
    private String TYPE;
    private String OrderNum;//订单号
    /**
     * The no-argument form leaves all three fields null, which lets reflection-based deserializers
     * build the object before filling it.
     */
    public NotificationExtras() {

    }

    public NotificationExtras(String keyId, String keyType) {

        this.ID = keyId;
        this.TYPE = keyType;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String type) {
        this.TYPE = type;
    }
    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        this.OrderNum = orderNum;
    }

}
