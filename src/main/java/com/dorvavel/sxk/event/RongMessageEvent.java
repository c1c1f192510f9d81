package com.dorvavel.sxk.event;

/**
 * A tap on a chat card: type 1 carries a DistributorlistBean, type 2 a house id.
 */
public class RongMessageEvent {
    private int type;
    private Object data;

    public RongMessageEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
