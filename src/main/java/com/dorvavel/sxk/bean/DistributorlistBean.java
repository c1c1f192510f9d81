/*
 * Carries one dealer row: its identity, display fields and chat target. Only id and chatId have
 * setters, so those two can be rewritten after parsing while the rest stay as loaded.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A dealer company in a list; chatId is the user to chat with.
 */
public class DistributorlistBean implements Serializable {
    private String id;
    private String companyName;
    private String companyLogo;
    private String companyDesc;
    private List<String> companyCategory;
    private int establishNum;
    private String province;
    /**
     * Set separately from id, so the chat partner need not be the company's own id.
     */
    private String chatId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public List<String> getCompanyCategory() {
        return companyCategory;
    }

    public int getEstablishNum() {
        return establishNum;
    }

    public String getProvince() {
        return province;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }
}
