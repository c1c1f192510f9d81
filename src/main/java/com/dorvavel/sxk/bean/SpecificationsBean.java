/*
 * Serializable pair of a specification name and a sku value id with plain accessors.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class SpecificationsBean implements Serializable {

    /**
     * name : 尺寸
     */

    private String name;

    public String getSkuvalueid() {
        return skuvalueid;
    }

    public void setSkuvalueid(String skuvalueid) {
        this.skuvalueid = skuvalueid;
    }

    /**
     * Declared protected rather than private, so subclasses and classes in this package can read
     * or write it directly without the setter.
     */
    protected String skuvalueid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
