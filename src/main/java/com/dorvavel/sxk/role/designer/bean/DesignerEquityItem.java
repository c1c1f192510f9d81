/*
 * An immutable benefit entry. All three values are set once in the constructor and only read
 * afterwards.
 */
package com.dorvavel.sxk.role.designer.bean;

/**
 * A benefit of the designer membership: icon, title and text.
 */
public class DesignerEquityItem {
    private int resImg;
    private String title;
    private String content;

    public DesignerEquityItem(int resImg, String title, String content) {
        this.resImg = resImg;
        this.title = title;
        this.content = content;
    }

    public int getResImg() {
        return resImg;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
