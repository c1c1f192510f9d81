package com.dorvavel.sxk.role.dealer.user.bean;

/**
 * The user's company and the state of its verification.
 */
public class CompanyStatuBean {
    private String companyid;
    private int status;

    public String getCompanyid() {
        return companyid;
    }

    public int getStatus() {
        return status;
    }
}
