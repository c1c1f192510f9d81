/*
 * Serializable holder for an app update description: a numeric version code, a version name, a
 * download path and the update text.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class UpdateVsersionBean implements Serializable {
    private int versionCode;
    private String versionName;
    private String downloadpath;
    private String updateContent ;

    /**
     * The accessor names spell code and name in lower case while the fields use camel case, so
     * names derived from the accessors differ from the field names.
     */
    public int getVersioncode() {
        return versionCode;
    }

    public void setVersioncode(int versioncode) {
        this.versionCode = versioncode;
    }

    public String getVersionname() {
        return versionName;
    }

    public void setVersionname(String versionname) {
        this.versionName = versionname;
    }

    public String getDownloadpath() {
        return downloadpath;
    }

    public void setDownloadpath(String downloadpath) {
        this.downloadpath = downloadpath;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }
}
