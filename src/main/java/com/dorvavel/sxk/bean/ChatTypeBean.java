package com.dorvavel.sxk.bean;

/**
 * A tab of the chat list: its label and the list type it shows.
 */
public class ChatTypeBean {
    private String label;
    private String value;
    private int type;

    public ChatTypeBean(String label, String value, int type) {
        this.label = label;
        this.value = value;
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }
}
