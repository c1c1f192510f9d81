/*
 * Carries a company's id, name, logo and description. It has getters only, so its fields get
 * values solely through reflection, such as JSON parsing.
 */
package com.dorvavel.sxk.role.property.user.bean;

/**
 * A company that works with the property company.
 */
public class CooperationCompanyBean {
    private String id;
    private String companyName;
    private String companyLogo;
    private String companyDesc;

    public String getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyDesc() {
        return companyDesc;
    }
}
