/*
 * Read-only record of an invited member: nickname, avatar image and account creation time, the
 * time kept as an unparsed string.
 */
package com.dorvavel.sxk.bean;

/**
 * A member invited by the user.
 */
public class MemberBean {
    private String userNickName;
    private String userHeandImage;
    private String userCreateTime;

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserHeandImage() {
        return userHeandImage;
    }

    public String getUserCreateTime() {
        return userCreateTime;
    }
}
