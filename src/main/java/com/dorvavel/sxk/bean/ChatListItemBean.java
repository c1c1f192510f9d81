/*
 * Serializable list row pairing an int item type with either a ChatAllBean summary or a
 * ChatUserBean, plus a long message time. None of the fields are set by default, so the time
 * starts at 0 and both object fields start as null.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class ChatListItemBean implements Serializable {

    /**
     * itemType : 1
     * chatAllBean
     */
    private long messagetime;

    private int itemType;
    private ChatAllBean chatAllBean;
    private ChatUserBean user;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ChatAllBean getChatAllBean() {
        return chatAllBean;
    }

    public void setChatAllBean(ChatAllBean chatAllBean) {
        this.chatAllBean = chatAllBean;
    }

    public long getMessagetime() {
        return messagetime;
    }

    public void setMessagetime(long messagetime) {
        this.messagetime = messagetime;
    }

    public ChatUserBean getUser() {
        return user;
    }

    public void setUser(ChatUserBean user) {
        this.user = user;
    }
}
