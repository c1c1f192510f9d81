package com.dorvavel.sxk.bean;

/**
 * A banner: its image and, by type, what a tap opens (3 a building, 6 a video).
 */
public class BannerBean {
    private String imagepath;
    private String linkcontent;
    private int type;

    public String getImagepath() {
        return imagepath;
    }

    public String getLinkcontent() {
        return linkcontent;
    }

    public int getType() {
        return type;
    }
}
