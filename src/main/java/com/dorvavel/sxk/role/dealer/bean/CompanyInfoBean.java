/*
 * A mutable form model. String and list fields are written by the dealer's form steps or read from
 * the server, and the transient File fields hold the locally picked images. Several fields have
 * only a getter, so their values come solely from deserialization. Two fields have only a setter,
 * so they leave the bean only through serialization. Lists are stored and returned by reference,
 * so a caller changing a returned list changes this bean.
 */
package com.dorvavel.sxk.role.dealer.bean;

import java.io.File;
import java.util.List;

/**
 * The company form the dealer fills step by step and submits as JSON; the picked image files go as
 * separate parts, so they are kept out of the JSON.
 */
public class CompanyInfoBean {
    private String address;
    /**
     * This field has a getter but no setter, so it is filled only when the bean is read from JSON.
     */
    private String annualInspectionTimeStr;
    private String area;
    private String businessEndTerm;
    /**
     * No setter exists for this list or for the other URL lists, so they hold whatever the server
     * sent. They can be null when the JSON omits them.
     */
    private List<String> businessLicenseUrl;
    private String businessScope;
    private String businessStartTerm;
    private String businessTime;
    private String city;
    private String companyCategory;
    /**
     * Read-only like the Str time fields: nothing in this class assigns it.
     */
    private String companyCategoryNameStr;
    private String companyDesc;
    private List<String> companyImageUrl;
    /**
     * Under Gson's default settings, transient fields are neither written nor read, so these image
     * files never appear in the JSON body and are null after parsing.
     */
    private transient List<File> companyImgs;
    private transient File companyLogoFile;
    private String companyLogoUrl;
    private String companyName;
    private String companySize;
    private String contacts;
    private String contactsMobilePhone;
    private String email;
    /**
     * A primitive, so it is 0 until set and is always present in Gson output, unlike the String
     * fields, which default Gson omits while they are null.
     */
    private int enterpriseType;
    private String establishTimeStr;
    private List<String> honorCertificateUrl;
    /**
     * Like enterpriseType, this defaults to 0 and is always serialized, so "not chosen" and 0
     * cannot be told apart on the wire.
     */
    private int isHandBag;
    private String legalRepresentative;
    private String province;
    private List<String> qualificatyCertificateUrl;
    private String registeredAddress;
    private String registeredCapital;
    private String registrationAuthority;
    private String registrationNumber;
    private transient List<File> rongyuImgs;
    private String serviceArea;
    private String style;
    private String telphone;
    private String undertakePrice;
    /**
     * Transient like the other File fields. Unlike the list fields it holds a single file.
     */
    private transient File yyzzImg;
    private transient List<File> zzzsImgs;
    /**
     * These two fields have setters and no getters, so they reach the server only through
     * serialization. They are distinct from annualInspectionTimeStr and establishTimeStr, which
     * these setters never touch.
     */
    private String annualInspectionTime;
    /**
     * Setting this leaves getEstablishTimeStr unchanged, since that getter reads a different
     * field.
     */
    private String establishTime;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * This returns the parsed value only; a value passed to setAnnualInspectionTime is not visible
     * here.
     */
    public String getAnnualInspectionTimeStr() {
        return annualInspectionTimeStr;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBusinessEndTerm() {
        return businessEndTerm;
    }

    public void setBusinessEndTerm(String businessEndTerm) {
        this.businessEndTerm = businessEndTerm;
    }

    /**
     * The same list instance held by the bean is returned, not a copy.
     */
    public List<String> getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getBusinessStartTerm() {
        return businessStartTerm;
    }

    public void setBusinessStartTerm(String businessStartTerm) {
        this.businessStartTerm = businessStartTerm;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompanyCategory() {
        return companyCategory;
    }

    public void setCompanyCategory(String companyCategory) {
        this.companyCategory = companyCategory;
    }

    public String getCompanyCategoryNameStr() {
        return companyCategoryNameStr;
    }

    public String getCompanyDesc() {
        return companyDesc;
    }

    public void setCompanyDesc(String companyDesc) {
        this.companyDesc = companyDesc;
    }

    public List<String> getCompanyImageUrl() {
        return companyImageUrl;
    }

    /**
     * Returns the list passed to setCompanyImgs, so later additions by the caller show up here
     * too.
     */
    public List<File> getCompanyImgs() {
        return companyImgs;
    }

    /**
     * Stores the caller's list reference as is. Null is accepted and simply replaces any earlier
     * list.
     */
    public void setCompanyImgs(List<File> companyImgs) {
        this.companyImgs = companyImgs;
    }

    public File getCompanyLogoFile() {
        return companyLogoFile;
    }

    public void setCompanyLogoFile(File companyLogoFile) {
        this.companyLogoFile = companyLogoFile;
    }

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanySize() {
        return companySize;
    }

    public void setCompanySize(String companySize) {
        this.companySize = companySize;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsMobilePhone() {
        return contactsMobilePhone;
    }

    public void setContactsMobilePhone(String contactsMobilePhone) {
        this.contactsMobilePhone = contactsMobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(int enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public String getEstablishTimeStr() {
        return establishTimeStr;
    }

    public List<String> getHonorCertificateUrl() {
        return honorCertificateUrl;
    }

    public int getIsHandBag() {
        return isHandBag;
    }

    public void setIsHandBag(int isHandBag) {
        this.isHandBag = isHandBag;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<String> getQualificatyCertificateUrl() {
        return qualificatyCertificateUrl;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getRegistrationAuthority() {
        return registrationAuthority;
    }

    public void setRegistrationAuthority(String registrationAuthority) {
        this.registrationAuthority = registrationAuthority;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public List<File> getRongyuImgs() {
        return rongyuImgs;
    }

    public void setRongyuImgs(List<File> rongyuImgs) {
        this.rongyuImgs = rongyuImgs;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getUndertakePrice() {
        return undertakePrice;
    }

    public void setUndertakePrice(String undertakePrice) {
        this.undertakePrice = undertakePrice;
    }

    public File getYyzzImg() {
        return yyzzImg;
    }

    public void setYyzzImg(File yyzzImg) {
        this.yyzzImg = yyzzImg;
    }

    public List<File> getZzzsImgs() {
        return zzzsImgs;
    }

    public void setZzzsImgs(List<File> zzzsImgs) {
        this.zzzsImgs = zzzsImgs;
    }

    /**
     * Writes the field that Gson serializes. The matching Str getter reads
     * annualInspectionTimeStr, which stays as parsed.
     */
    public void setAnnualInspectionTime(String annualInspectionTime) {
        this.annualInspectionTime = annualInspectionTime;
    }

    /**
     * Like setAnnualInspectionTime, this updates only the serialized field, not the one
     * getEstablishTimeStr reads.
     */
    public void setEstablishTime(String establishTime) {
        this.establishTime = establishTime;
    }
}
