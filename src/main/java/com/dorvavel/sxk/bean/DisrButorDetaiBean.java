/*
 * Holds one company's detail record: contact and address text, registration text, a follow flag,
 * and seven lists of image links, services and examples, plus the nested CompanyServer type used
 * by the service list. Every method is a getter or setter for one field, with no checks, parsing
 * or copying. Each list starts as an empty ArrayList, so getters return a non-null list until a
 * setter stores null. The class and CompanyServer implement Serializable, so instances can be
 * written with Java object serialization when their list elements allow it.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serialization writes every list element too, so ObjectOutputStream.writeObject succeeds only if
 * each HouseBean and ExternalDealerExampleBean in the lists is itself Serializable. With no
 * serialVersionUID declared, the computed one changes whenever fields are added or removed.
 */
public class DisrButorDetaiBean implements Serializable {

    private String companyName;
    private String id;
    private String companyCategoryNameStr;
    private String contactsMobilePhone;
    private String contacts;
    private String isHandBag;
    private String address;
    /**
     * Primitive boolean that reads false until set. Its accessors are isFllow and setFllow, so the
     * getter shares the field's name.
     */
    private boolean isFllow;
    private String companyLogo;
    private String companyShortName;
    private String companyDesc;
    private String companySize;
    /**
     * Dates such as this one and annualInspectionTimeStr are kept as text; nothing here parses or
     * checks their format.
     */
    private String establishTimeStr;
    private String style;
    /**
     * Kept as a String, so no arithmetic or numeric validation happens in this class.
     */
    private String undertakePrice;
    private String serviceArea;
    private String businessTime;
    /**
     * Province, city and area are stored separately from address; no method combines them or
     * checks them against it.
     */
    private String province;
    private String city;
    private String area;
    private String enterpriseTypeName;
    private String registeredAddress;
    private String registeredCapital;
    private String businessTerm;
    private String registrationAuthority;
    private String businessScope;
    private String annualInspectionTimeStr;
    private String registrationNumber;
    private String legalRepresentative;
    /**
     * The three chat fields are set independently, and a name may be present while the id is null.
     */
    private String chatUserId;
    private String chatUserName;
    private String chatUserPosition;
    /**
     * Every list field gets a fresh empty ArrayList per instance, so a new bean can be iterated
     * safely without a null check. A setter that passes null removes that guarantee.
     */
    private List<HouseBean> insideDealerExample=new ArrayList<>();
    private List<String> companyImageUrl=new ArrayList<>();
    private List<CompanyServer> companyService=new ArrayList<>();
    private List<ExternalDealerExampleBean> externalDealerExample=new ArrayList<>();
    private List<String> businessLicenseUrl=new ArrayList<>();
    private List<String> qualificatyCertificateUrl=new ArrayList<>();
    private List<String> honorCertificateUrl=new ArrayList<>();

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Returns the live list, not a copy; a caller that adds to it changes this bean's contents.
     */
    public List<HouseBean> getInsideDealerExample() {
        return insideDealerExample;
    }

    /**
     * Replaces the default list with whatever is passed, including null, after which
     * getInsideDealerExample returns null.
     */
    public void setInsideDealerExample(List<HouseBean> insideDealerExample) {
        this.insideDealerExample = insideDealerExample;
    }

    public List<String> getCompanyImageUrl() {
        return companyImageUrl;
    }

    public void setCompanyImageUrl(List<String> companyImageUrl) {
        this.companyImageUrl = companyImageUrl;
    }

    public List<CompanyServer> getCompanyService() {
        return companyService;
    }

    /**
     * Stores the caller's list reference, so later edits to that list appear here too.
     */
    public void setCompanyService(List<CompanyServer> companyService) {
        this.companyService = companyService;
    }

    public List<ExternalDealerExampleBean> getExternalDealerExample() {
        return externalDealerExample;
    }

    public void setExternalDealerExample(List<ExternalDealerExampleBean> externalDealerExample) {
        this.externalDealerExample = externalDealerExample;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyCategoryNameStr() {
        return companyCategoryNameStr;
    }

    public void setCompanyCategoryNameStr(String companyCategoryNameStr) {
        this.companyCategoryNameStr = companyCategoryNameStr;
    }

    public String getContactsMobilePhone() {
        return contactsMobilePhone;
    }

    public void setContactsMobilePhone(String contactsMobilePhone) {
        this.contactsMobilePhone = contactsMobilePhone;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getIsHandBag() {
        return isHandBag;
    }

    public void setIsHandBag(String isHandBag) {
        this.isHandBag = isHandBag;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the primitive directly, so it never yields null.
     */
    public boolean isFllow() {
        return isFllow;
    }

    /**
     * Assigns without this because the parameter name fllow differs from the field name.
     */
    public void setFllow(boolean fllow) {
        isFllow = fllow;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public String getCompanyDesc() {
        return companyDesc;
    }

    public void setCompanyDesc(String companyDesc) {
        this.companyDesc = companyDesc;
    }

    public String getCompanySize() {
        return companySize;
    }

    public void setCompanySize(String companySize) {
        this.companySize = companySize;
    }

    public String getEstablishTimeStr() {
        return establishTimeStr;
    }

    public void setEstablishTimeStr(String establishTimeStr) {
        this.establishTimeStr = establishTimeStr;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getUndertakePrice() {
        return undertakePrice;
    }

    public void setUndertakePrice(String undertakePrice) {
        this.undertakePrice = undertakePrice;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }
    /**
     * Like the other list getters, it returns the stored object: an empty list for a new bean, or
     * whatever was last set, including null.
     */
    public List<String> getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(List<String> businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public List<String> getQualificatyCertificateUrl() {
        return qualificatyCertificateUrl;
    }

    /**
     * The setter keeps the reference as given; no copying and no null replacement.
     */
    public void setQualificatyCertificateUrl(List<String> qualificatyCertificateUrl) {
        this.qualificatyCertificateUrl = qualificatyCertificateUrl;
    }

    public List<String> getHonorCertificateUrl() {
        return honorCertificateUrl;
    }

    public void setHonorCertificateUrl(List<String> honorCertificateUrl) {
        this.honorCertificateUrl = honorCertificateUrl;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }


    public String getEnterpriseTypeName() {
        return enterpriseTypeName;
    }

    public void setEnterpriseTypeName(String enterpriseTypeName) {
        this.enterpriseTypeName = enterpriseTypeName;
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

    public String getBusinessTerm() {
        return businessTerm;
    }

    public void setBusinessTerm(String businessTerm) {
        this.businessTerm = businessTerm;
    }

    public String getRegistrationAuthority() {
        return registrationAuthority;
    }

    public void setRegistrationAuthority(String registrationAuthority) {
        this.registrationAuthority = registrationAuthority;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getAnnualInspectionTimeStr() {
        return annualInspectionTimeStr;
    }

    public void setAnnualInspectionTimeStr(String annualInspectionTimeStr) {
        this.annualInspectionTimeStr = annualInspectionTimeStr;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public String getChatUserId() {
        return chatUserId;
    }

    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    public String getChatUserName() {
        return chatUserName;
    }

    public void setChatUserName(String chatUserName) {
        this.chatUserName = chatUserName;
    }

    public String getChatUserPosition() {
        return chatUserPosition;
    }

    public void setChatUserPosition(String chatUserPosition) {
        this.chatUserPosition = chatUserPosition;
    }


    /**
     * Static nested, Serializable type for one service entry; its instances need no outer bean.
     * All nine fields are Strings, so identifiers and timestamps are stored and compared as text.
     */
    public static class CompanyServer implements Serializable{

        private String ID;
        private String PlatformID;
        private String Name;
        private String Remark;
        private String CreateUser;
        private String CreateDateTime;
        private String UpdateUser;
        private String UpdateDateTime;
        /**
         * Stored separately from the outer bean's id; nothing here checks that the two match.
         */
        private String CompanyID;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getPlatformID() {
            return PlatformID;
        }

        public void setPlatformID(String PlatformID) {
            this.PlatformID = PlatformID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getCreateUser() {
            return CreateUser;
        }

        public void setCreateUser(String CreateUser) {
            this.CreateUser = CreateUser;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        /**
         * Accepts any text, including null or an unparseable value, because the field is never
         * interpreted here.
         */
        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }

        public String getUpdateUser() {
            return UpdateUser;
        }

        public void setUpdateUser(String UpdateUser) {
            this.UpdateUser = UpdateUser;
        }

        public String getUpdateDateTime() {
            return UpdateDateTime;
        }

        public void setUpdateDateTime(String UpdateDateTime) {
            this.UpdateDateTime = UpdateDateTime;
        }

        public String getCompanyID() {
            return CompanyID;
        }

        public void setCompanyID(String CompanyID) {
            this.CompanyID = CompanyID;
        }
    }
}
