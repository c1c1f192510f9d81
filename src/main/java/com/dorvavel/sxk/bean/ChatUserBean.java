/*
 * Holds one chat partner as a plain Serializable value that is filled in two stages. The
 * server-side profile fields come first; most are read-only and only name, avatar, id and position
 * name can be rewritten. The client-side fields are then set through their setters, so a list
 * parsed from a response can be merged with local conversation state before it is shown.
 */
package com.dorvavel.sxk.bean;

import io.rong.imlib.model.MessageContent;

import java.io.Serializable;

/**
 * The user on the other side of a chat. latestMessage, unread count and objectname come from the
 * chat client, not the server; latestMessage is kept out of JSON and serialization.
 */
public class ChatUserBean implements Serializable {
    private String userId;
    private String userName;
    private String userHead;
    private int userType;
    private String positionName;
    private String companyId;
    private String companyName;
    private String mobile;
    private String wechatNumber;
    private String rongYunToken;
    private String objectname;
    /**
     * Stays 0 until setUnreadMessageCount runs, so an entry not yet merged with client state reads
     * as having nothing unread.
     */
    private int unreadMessageCount;
    /**
     * Being transient, this field comes back null on any copy restored through Java serialization,
     * so callers of getLatestMessage must handle null even after it was set on the original.
     */
    private transient MessageContent latestMessage;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public int getUserType() {
        return userType;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWechatNumber() {
        return wechatNumber;
    }

    public String getRongYunToken() {
        return rongYunToken;
    }

    public String getObjectname() {
        return objectname;
    }

    public void setObjectname(String objectname) {
        this.objectname = objectname;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }
}
