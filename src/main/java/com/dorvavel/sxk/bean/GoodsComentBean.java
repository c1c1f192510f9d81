/*
 * Read-only comment record: the author's name and avatar, the text, the time, and a list of image
 * addresses. commentImage stays null when the data gives no images.
 */
package com.dorvavel.sxk.bean;

import java.util.List;

/**
 * A comment with its images.
 */
public class GoodsComentBean {
    private String userName;
    private String userHead;
    private String commentContent;
    private String commentTime;
    private List<String> commentImage;

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public List<String> getCommentImage() {
        return commentImage;
    }
}
