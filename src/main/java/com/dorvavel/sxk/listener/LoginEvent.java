/*
 * Serializable value object carrying one int Type; the -1 initializer is always overwritten,
 * because the only constructor assigns the field.
 */
package com.dorvavel.sxk.listener;

import java.io.Serializable;

public class LoginEvent implements Serializable {
    private int Type = -1;

    public LoginEvent(int type) {
        Type = type;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
