package com.dorvavel.sxk.bean;

/**
 * The number of messages of one type.
 */
public class MessageCountBean {
    private int type;
    private int cou;

    public int getType() {
        return type;
    }

    public int getCou() {
        return cou;
    }
}
