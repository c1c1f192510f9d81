/*
 * Serializable summary holding two name and count pairs, each with its own timestamp string. The
 * names start as null and the counts as 0, while both timestamps start as an empty string, so the
 * two timestamp getters return null only if a setter was given null. Accessors copy values
 * straight through with no checks.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class ChatAllBean implements Serializable {

    /**
     * publishPropertyName :
     * publishPropertyNum : 0
     * lookCompanyName :
     * lookCompanyNum : 0
     */

    private String publishPropertyName;
    private int publishPropertyNum;
    private String lookCompanyName;
    private int lookCompanyNum;
    /**
     * Defaults to an empty string rather than null, unlike the name fields, so callers can read
     * the timestamp without a null check on a fresh object.
     */
    private String publishPropertyTimeStamp="";
    private String lookCompanyTimeStamp="";

    public String getPublishPropertyName() {
        return publishPropertyName;
    }

    public void setPublishPropertyName(String publishPropertyName) {
        this.publishPropertyName = publishPropertyName;
    }

    public int getPublishPropertyNum() {
        return publishPropertyNum;
    }

    public void setPublishPropertyNum(int publishPropertyNum) {
        this.publishPropertyNum = publishPropertyNum;
    }

    public String getLookCompanyName() {
        return lookCompanyName;
    }

    public void setLookCompanyName(String lookCompanyName) {
        this.lookCompanyName = lookCompanyName;
    }

    public int getLookCompanyNum() {
        return lookCompanyNum;
    }

    public void setLookCompanyNum(int lookCompanyNum) {
        this.lookCompanyNum = lookCompanyNum;
    }

    public String getPublishPropertyTimeStamp() {
        return publishPropertyTimeStamp;
    }

    public void setPublishPropertyTimeStamp(String publishPropertyTimeStamp) {
        this.publishPropertyTimeStamp = publishPropertyTimeStamp;
    }

    public String getLookCompanyTimeStamp() {
        return lookCompanyTimeStamp;
    }

    public void setLookCompanyTimeStamp(String lookCompanyTimeStamp) {
        this.lookCompanyTimeStamp = lookCompanyTimeStamp;
    }
}
