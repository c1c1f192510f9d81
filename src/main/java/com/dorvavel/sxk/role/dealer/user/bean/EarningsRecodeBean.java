/*
 * A read-only row of the commission list. No constructor or setter assigns the fields, so they
 * come from JSON parsing. Every value, amount and time included, stays the string the server sent.
 */
package com.dorvavel.sxk.role.dealer.user.bean;

/**
 * A commission the dealer earned from a user.
 */
public class EarningsRecodeBean {
    private String username;
    private String imgurl;
    private String note;
    private String commamount;
    private String createtime;

    public String getUsername() {
        return username;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getNote() {
        return note;
    }

    public String getCommamount() {
        return commamount;
    }

    public String getCreatetime() {
        return createtime;
    }
}
