package com.dorvavel.sxk.bean;

/**
 * The envelope of every server answer: code 1 is success, 9999 an expired login; data holds the
 * payload, token is sent on login and counts/contentpage on paged lists.
 */
public class StatusCode<T> {
    private int code;
    private String msg;
    private String message;
    private T data;
    private String token;
    private String counts;
    private int contentpage;

    public int getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public String getCounts() {
        return counts;
    }

    public int getContentpage() {
        return contentpage;
    }
}
