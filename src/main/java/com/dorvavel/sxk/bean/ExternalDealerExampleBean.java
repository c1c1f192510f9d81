/*
 * Read-only value for one dealer case: id, title, body text, tag and thumbnail. It is
 * Serializable, so a whole case can be written out with Java serialization.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

/**
 * A case shown by a dealer.
 */
public class ExternalDealerExampleBean implements Serializable {
    private String id;
    private String title;
    private String content;
    private String tag;
    private String thumbnail;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
