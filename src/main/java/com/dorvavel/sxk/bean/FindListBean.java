/*
 * Holds one entry of the find pages. The text and media fields are read-only. commentCount,
 * praiseCount and canPraise have setters, so counts and the like state can be changed in place
 * after loading.
 */
package com.dorvavel.sxk.bean;

import java.util.List;

/**
 * An article, course or activity of the find pages, with its counts and whether it may be liked.
 */
public class FindListBean {
    private String id;
    private String title;
    private String content;
    /**
     * Holds several image addresses, while videoImage is a separate single cover image. Either may
     * be null when the data leaves it out.
     */
    private List<String> imageUrl;
    private String videoImage;
    private String activityTime;
    private String address;
    private int browseCount;
    /**
     * Kept as a String, not a number, so any arithmetic on the price needs parsing first.
     */
    private String buyPrice;
    private int commentCount;
    private int praiseCount;
    /**
     * Defaults to false when never assigned, so an entry without this value cannot be liked.
     */
    private boolean canPraise;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getAddress() {
        return address;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isCanPraise() {
        return canPraise;
    }

    public void setCanPraise(boolean canPraise) {
        this.canPraise = canPraise;
    }
}
