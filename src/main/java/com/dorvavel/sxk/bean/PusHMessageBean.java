/*
 * Serializable record of one push message: ids for the message, platform and user, the user's name
 * and mobile, send time, a status code, content text and an extras string. Every field is a string
 * except Status. Each accessor passes its value through unchanged.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class PusHMessageBean implements Serializable {

    private String ID;
    private String PlatformID;
    private String UserID;
    private String UserName;
    private String Mobile;
    private String SendTime;
    /**
     * Boxed Integer, so an absent status stays null rather than 0. Unboxing getStatus() into an
     * int throws NullPointerException in that case.
     */
    private Integer Status;
    private String InfoCont;
    /**
     * Extras is kept as one opaque string. Nothing in this class parses it into a structured
     * object.
     */
    private String Extras;

    public String getID() {
        return ID;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the
     * assignment reach the field.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPlatformID() {
        return PlatformID;
    }

    public void setPlatformID(String platformID) {
        this.PlatformID = platformID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        this.SendTime = sendTime;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        this.Status = status;
    }

    public String getInfoCont() {
        return InfoCont;
    }

    public void setInfoCont(String infoCont) {
        this.InfoCont = infoCont;
    }

    public String getExtras() {
        return Extras;
    }

    public void setExtras(String extras) {
        this.Extras = extras;
    }

}
