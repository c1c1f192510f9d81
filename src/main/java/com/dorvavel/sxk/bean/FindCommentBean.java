/*
 * Read-only record of one article comment: the author's name and avatar, the text, and its
 * creation time as a string.
 */
package com.dorvavel.sxk.bean;

/**
 * A comment on an article.
 */
public class FindCommentBean {
    private String userName;
    private String userHead;
    private String commentContent;
    private String creatTime;

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCreatTime() {
        return creatTime;
    }
}
