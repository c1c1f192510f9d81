package com.dorvavel.sxk.listener;

/**
 * Posted after registering, so the login screen signs in with the new account.
 */
public class SendLoginMessageEvent {
    private String username;
    private String password;

    public SendLoginMessageEvent(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
