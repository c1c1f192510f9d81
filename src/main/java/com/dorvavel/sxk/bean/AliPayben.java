/*
 * Serializable holder for one string, codeStr, with a plain getter and setter.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class AliPayben implements Serializable {

    private String codeStr;

    public String getCodeStr() {
        return codeStr;
    }

    public void setCodeStr(String codeStr) {
        this.codeStr = codeStr;
    }
}
