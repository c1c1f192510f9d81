/*
 * Holds the account profile of a signed-in user as plain strings plus one Integer type, with
 * accessor pairs and no logic; every value is null until set. Field names start with a capital
 * letter while the accessors keep the usual bean names (getUserId for UserId), so mapping by
 * accessor and mapping by field name see different keys. The class is Serializable, and since no
 * field is transient, every field is part of the serialized form.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class LoginUser implements Serializable {

	private String RongYunToken;
	private String CompanyID;

	private String VIPPackage;

	public String getVIPPackage() {
		return VIPPackage;
	}

	public void setVIPPackage(String VIPPackage) {
		this.VIPPackage = VIPPackage;
	}

	public String getRongYunToken() {
		return RongYunToken;
	}

	/**
	 * Assigns without this. because the parameter starts with a lower-case r, so it does not
	 * shadow the field RongYunToken.
	 */
	public void setRongYunToken(String rongYunToken) {
		RongYunToken = rongYunToken;
	}

	private String UserId;
    private String RoleId;
    private String UserName;
    private String PlatformID;
    private String Gander;
    private String Nickname;
    private String Password;
    private String RealName;
    private String OpenIdQQ;
    private String Birthday;
    private String OpenIdWX;
    private String Icon;
    private String Email;
    private String CreateDate;
    private Integer Type;
    private String Mobile;
    private String aliusername;

    public String getUserId() {
        return UserId;
    }

    /**
     * Here the parameter has the same name as the field, so this. is required. Without it the
     * parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String RoleId) {
        this.RoleId = RoleId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPlatformID() {
        return PlatformID;
    }

    public void setPlatformID(String PlatformID) {
        this.PlatformID = PlatformID;
    }

    public String getGander() {
        return Gander;
    }

    public void setGander(String Gander) {
        this.Gander = Gander;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String Nickname) {
        this.Nickname = Nickname;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getOpenIdQQ() {
        return OpenIdQQ;
    }

    public void setOpenIdQQ(String OpenIdQQ) {
        this.OpenIdQQ = OpenIdQQ;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getOpenIdWX() {
        return OpenIdWX;
    }

    public void setOpenIdWX(String OpenIdWX) {
        this.OpenIdWX = OpenIdWX;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    /**
     * Type is an Integer, so this returns null until it is set. Assigning that null result to an
     * int throws NullPointerException.
     */
    public Integer getType() {
        return Type;
    }

    public void setType(Integer Type) {
        this.Type = Type;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

	public String getAliusername() {
		return aliusername;
	}

	public void setAliusername(String aliusername) {
		this.aliusername = aliusername;
	}

	public String getCompanyID() {
		return CompanyID;
	}

	/**
	 * Follows the same pattern as setRongYunToken: the parameter companyID differs in case from
	 * the field, so the bare name refers to the field.
	 */
	public void setCompanyID(String companyID) {
		CompanyID = companyID;
	}
}
