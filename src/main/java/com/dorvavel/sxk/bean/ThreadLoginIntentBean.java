/*
 * Gathers a third-party sign-in profile through setters. Only uid and thredtype can be read back
 * here, so name, gender and icon are write-only in this class.
 */
package com.dorvavel.sxk.bean;

/**
 * The profile a QQ (thredtype 1) or WeChat (2) sign-in returned.
 */
public class ThreadLoginIntentBean {
    private String uid;
    private String name;
    private String gender;
    private String iconurl;
    /**
     * Stays 0 until setThredtype runs, a value that is neither 1 nor 2.
     */
    private int thredtype;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public int getThredtype() {
        return thredtype;
    }

    public void setThredtype(int thredtype) {
        this.thredtype = thredtype;
    }
}
