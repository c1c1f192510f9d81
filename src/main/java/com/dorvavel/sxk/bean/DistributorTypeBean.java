package com.dorvavel.sxk.bean;

import java.io.Serializable;

/**
 * A filter of the dealer list: label, the value sent, and its type (3 a service category).
 */
public class DistributorTypeBean implements Serializable {
    private String label;
    private String value;
    private int type;

    public DistributorTypeBean(String label, String value, int type) {
        this.label = label;
        this.value = value;
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
