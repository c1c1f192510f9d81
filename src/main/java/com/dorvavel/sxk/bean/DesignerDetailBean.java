/*
 * Holds one designer's profile as plain mutable state: scalar fields, several list fields, and two
 * nested element types for example entries and evaluation entries. Every method is a getter or
 * setter that reads or writes one field. None of them checks, converts or copies anything, so a
 * caller gets back exactly what was last set, including null. The outer class keeps no link
 * between related fields, such as a text field and the list with a similar name, so code that
 * fills one must fill the other itself. No method depends on another having been called first.
 */
package com.dorvavel.sxk.bean;

import java.util.List;

/**
 * Does not implement Serializable, unlike DesignerServiceBean and DisrButorDetaiBean, so passing
 * an instance to ObjectOutputStream.writeObject throws NotSerializableException.
 */
public class DesignerDetailBean {

    /**
     * Primitive int, so it reads 0 until set, and an unset count cannot be told apart from a real
     * zero. Nothing ties it to the size of DesignerEvaluateList; the two are stored separately and
     * can disagree.
     */
    private int EvaluateTotalNum;
    private String DesignerName;
    private String DesignerIcon;
    /**
     * Primitive boolean that reads false until set; its accessors are isIsFllow and setIsFllow, so
     * callers must use those exact names.
     */
    private boolean IsFllow;
    /**
     * Primitive int defaulting to 0; the bean accepts negative values as readily as positive ones.
     */
    private int FansNumber;
    private String PlatformID;
    private String UserID;
    /**
     * Any int is accepted here and in AttestationType and Status. Which codes mean something is
     * decided by the code that reads them, and 0 is what an unset field returns.
     */
    private int IdentityType;
    private String RealName;
    private String Gender;
    private String Mobile;
    private String WxAccount;
    private String Email;
    private String Profile;
    /**
     * Independent of the BackgroundImages list below; setting either one leaves the other
     * unchanged.
     */
    private String BackgroudImage;
    private String City;
    /**
     * One of three separate service-area fields, along with ServiceAreas and ServiceAreasList;
     * writing one never updates the others.
     */
    private String ServicesArea;
    private String CompanyName;
    private String CompanyAccount;
    private String IdentityNum;
    private String BusinessLicense;
    /**
     * Kept as text, separate from DesignChargesList; no method splits this string into the list or
     * joins the list back.
     */
    private String DesignCharges;
    private String ServiceAreas;
    /**
     * Stored apart from GoodStyleList, with no conversion between the two forms.
     */
    private String GoodStyle;
    private String CompanyDate;
    private String WinProfile;
    private String CreateDateTime;
    private int AttestationType;
    private int Status;
    private String RefuseReson;
    /**
     * None of the list fields has an initializer, so each is null until its setter runs, and
     * callers must check for null before iterating or calling size().
     */
    private List<String> DesignChargesList;
    private List<String> ServiceAreasList;
    private List<String> GoodStyleList;
    /**
     * Holds elements of the nested DesignerExampleListBean type, which carries its own designer
     * name and icon rather than reading the outer fields.
     */
    private List<DesignerExampleListBean> DesignerExampleList;
    /**
     * May hold fewer or more entries than EvaluateTotalNum reports, because the class never
     * compares them.
     */
    private List<DesignerEvaluateListBean> DesignerEvaluateList;
    private List<String> BackgroundImages;

    /**
     * Returns the stored int directly; it is not computed from any list.
     */
    public int getEvaluateTotalNum() {
        return EvaluateTotalNum;
    }

    public void setEvaluateTotalNum(int EvaluateTotalNum) {
        this.EvaluateTotalNum = EvaluateTotalNum;
    }

    public String getDesignerName() {
        return DesignerName;
    }

    public void setDesignerName(String DesignerName) {
        this.DesignerName = DesignerName;
    }

    public String getDesignerIcon() {
        return DesignerIcon;
    }

    public void setDesignerIcon(String DesignerIcon) {
        this.DesignerIcon = DesignerIcon;
    }

    /**
     * The getter name keeps the field's Is prefix after the is prefix, giving isIsFllow.
     */
    public boolean isIsFllow() {
        return IsFllow;
    }

    public void setIsFllow(boolean IsFllow) {
        this.IsFllow = IsFllow;
    }

    public int getFansNumber() {
        return FansNumber;
    }

    public void setFansNumber(int FansNumber) {
        this.FansNumber = FansNumber;
    }

    public String getPlatformID() {
        return PlatformID;
    }

    public void setPlatformID(String PlatformID) {
        this.PlatformID = PlatformID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public int getIdentityType() {
        return IdentityType;
    }

    public void setIdentityType(int IdentityType) {
        this.IdentityType = IdentityType;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getWxAccount() {
        return WxAccount;
    }

    public void setWxAccount(String WxAccount) {
        this.WxAccount = WxAccount;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getProfile() {
        return Profile;
    }

    public void setProfile(String Profile) {
        this.Profile = Profile;
    }

    public String getBackgroudImage() {
        return BackgroudImage;
    }

    public void setBackgroudImage(String BackgroudImage) {
        this.BackgroudImage = BackgroudImage;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getServicesArea() {
        return ServicesArea;
    }

    public void setServicesArea(String ServicesArea) {
        this.ServicesArea = ServicesArea;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getCompanyAccount() {
        return CompanyAccount;
    }

    public void setCompanyAccount(String CompanyAccount) {
        this.CompanyAccount = CompanyAccount;
    }

    public String getIdentityNum() {
        return IdentityNum;
    }

    public void setIdentityNum(String IdentityNum) {
        this.IdentityNum = IdentityNum;
    }

    public String getBusinessLicense() {
        return BusinessLicense;
    }

    public void setBusinessLicense(String BusinessLicense) {
        this.BusinessLicense = BusinessLicense;
    }

    public String getDesignCharges() {
        return DesignCharges;
    }

    public void setDesignCharges(String DesignCharges) {
        this.DesignCharges = DesignCharges;
    }

    public String getServiceAreas() {
        return ServiceAreas;
    }

    public void setServiceAreas(String ServiceAreas) {
        this.ServiceAreas = ServiceAreas;
    }

    public String getGoodStyle() {
        return GoodStyle;
    }

    public void setGoodStyle(String GoodStyle) {
        this.GoodStyle = GoodStyle;
    }

    public String getCompanyDate() {
        return CompanyDate;
    }

    public void setCompanyDate(String CompanyDate) {
        this.CompanyDate = CompanyDate;
    }

    public String getWinProfile() {
        return WinProfile;
    }

    public void setWinProfile(String WinProfile) {
        this.WinProfile = WinProfile;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String CreateDateTime) {
        this.CreateDateTime = CreateDateTime;
    }

    public int getAttestationType() {
        return AttestationType;
    }

    public void setAttestationType(int AttestationType) {
        this.AttestationType = AttestationType;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Stores any int unchanged; no range check is applied.
     */
    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getRefuseReson() {
        return RefuseReson;
    }

    public void setRefuseReson(String RefuseReson) {
        this.RefuseReson = RefuseReson;
    }

    /**
     * Returns the stored list object itself, not a copy, and null if no list was ever set; adding
     * to or removing from the result changes this bean.
     */
    public List<DesignerExampleListBean> getDesignerExampleList() {
        return DesignerExampleList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * through this bean as well.
     */
    public void setDesignerExampleList(List<DesignerExampleListBean> DesignerExampleList) {
        this.DesignerExampleList = DesignerExampleList;
    }

    public List<DesignerEvaluateListBean> getDesignerEvaluateList() {
        return DesignerEvaluateList;
    }

    public void setDesignerEvaluateList(List<DesignerEvaluateListBean> DesignerEvaluateList) {
        this.DesignerEvaluateList = DesignerEvaluateList;
    }

    /**
     * Same live-reference and null-until-set behaviour as the other list getters.
     */
    public List<String> getDesignChargesList() {
        return DesignChargesList;
    }

    public void setDesignChargesList(List<String> DesignChargesList) {
        this.DesignChargesList = DesignChargesList;
    }

    public List<String> getServiceAreasList() {
        return ServiceAreasList;
    }

    public void setServiceAreasList(List<String> ServiceAreasList) {
        this.ServiceAreasList = ServiceAreasList;
    }

    public List<String> getGoodStyleList() {
        return GoodStyleList;
    }

    public void setGoodStyleList(List<String> GoodStyleList) {
        this.GoodStyleList = GoodStyleList;
    }

    /**
     * Returns the list stored by setBackgroundImages; it never falls back to the single
     * BackgroudImage string.
     */
    public List<String> getBackgroundImages() {
        return BackgroundImages;
    }

    public void setBackgroundImages(List<String> BackgroundImages) {
        this.BackgroundImages = BackgroundImages;
    }

    /**
     * Static nested type, so instances are created without an outer DesignerDetailBean and hold no
     * reference to one. DesignerIcon, DesignerName and PlatformID are its own copies and are not
     * kept in step with the outer fields of the same names.
     */
    public static class DesignerExampleListBean {

        private String DesignerIcon;
        private String DesignerName;
        private String ID;
        private String PlatformID;
        private String Title;
        private String Content;
        private String Tag;
        private String Thumbnail;
        private String CreateUser;
        private String CreateDateTime;
        private String UpdateUser;
        private String UpdateDateTime;
        private String CompanyID;
        private String Remark;
        private String HouseLayout;
        private String HouseStyle;
        private String HouseSize;
        private String HouseLocation;
        /**
         * The only numeric field in this type: an int that reads 0 until set. HouseSize, by
         * contrast, is kept as text, so the two cannot be compared without parsing.
         */
        private int HouseBudget;
        /**
         * Null until set, like the outer lists; getImages returns this same reference.
         */
        private List<String> Images;
        /**
         * Boxed Boolean, so unlike the outer primitive IsFllow it is null until set. Assigning the
         * result of getFllow() to a boolean then throws NullPointerException.
         */
        private Boolean IsFllow;

        /**
         * Accessor names drop the Is prefix here, so this pair is getFllow and setFllow while the
         * outer class uses isIsFllow.
         */
        public Boolean getFllow() {
            return IsFllow;
        }

        /**
         * Assigns without this because the parameter name differs in case from the field.
         */
        public void setFllow(Boolean fllow) {
            IsFllow = fllow;
        }

        public String getDesignerIcon() {
            return DesignerIcon;
        }

        public void setDesignerIcon(String DesignerIcon) {
            this.DesignerIcon = DesignerIcon;
        }

        public String getDesignerName() {
            return DesignerName;
        }

        public void setDesignerName(String DesignerName) {
            this.DesignerName = DesignerName;
        }

        public List<String> getImages() {
            return Images;
        }

        public void setImages(List<String> Images) {
            this.Images = Images;
        }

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

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        public String getThumbnail() {
            return Thumbnail;
        }

        public void setThumbnail(String Thumbnail) {
            this.Thumbnail = Thumbnail;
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

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getHouseLayout() {
            return HouseLayout;
        }

        public void setHouseLayout(String HouseLayout) {
            this.HouseLayout = HouseLayout;
        }

        public String getHouseStyle() {
            return HouseStyle;
        }

        public void setHouseStyle(String HouseStyle) {
            this.HouseStyle = HouseStyle;
        }

        public String getHouseSize() {
            return HouseSize;
        }

        public void setHouseSize(String HouseSize) {
            this.HouseSize = HouseSize;
        }

        /**
         * Returns the int as stored; 0 also means the value was never set.
         */
        public int getHouseBudget() {
            return HouseBudget;
        }

        public void setHouseBudget(int HouseBudget) {
            this.HouseBudget = HouseBudget;
        }

        public String getHouseLocation() {
            return HouseLocation;
        }

        /**
         * Writes the field directly without this, which works because the parameter starts
         * lowercase while the field does not.
         */
        public void setHouseLocation(String houseLocation) {
            HouseLocation = houseLocation;
        }
    }

    /**
     * Static nested type for one evaluation entry. Every field is a String except EvaluateImages;
     * CreateDate and CreateDateTime are separate fields, and neither is derived from the other.
     */
    public static class DesignerEvaluateListBean {

        private String EvaluaterIcon;
        private String EvaluaterName;
        private String CreateDate;
        private String ID;
        private String PlatformID;
        private String DesignerUserId;
        private String ImageId;
        private String Content;
        private String UserId;
        private String CreateDateTime;
        /**
         * Null until set; getEvaluateImages returns this same list, not a copy.
         */
        private List<String> EvaluateImages;

        public String getEvaluaterIcon() {
            return EvaluaterIcon;
        }

        public void setEvaluaterIcon(String EvaluaterIcon) {
            this.EvaluaterIcon = EvaluaterIcon;
        }

        public String getEvaluaterName() {
            return EvaluaterName;
        }

        public void setEvaluaterName(String EvaluaterName) {
            this.EvaluaterName = EvaluaterName;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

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

        public String getDesignerUserId() {
            return DesignerUserId;
        }

        public void setDesignerUserId(String DesignerUserId) {
            this.DesignerUserId = DesignerUserId;
        }

        public String getImageId() {
            return ImageId;
        }

        public void setImageId(String ImageId) {
            this.ImageId = ImageId;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }

        public List<String> getEvaluateImages() {
            return EvaluateImages;
        }

        public void setEvaluateImages(List<String> EvaluateImages) {
            this.EvaluateImages = EvaluateImages;
        }
    }
}
