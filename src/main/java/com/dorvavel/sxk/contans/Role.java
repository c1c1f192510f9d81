/*
 * Integer ids for four user roles; the values 0, 2, 5 and 99 are not contiguous.
 */
package com.dorvavel.sxk.contans;

public final class Role {
    public static final int NORMAL = 0;
    public static final int DEALER = 2;
    public static final int DESIGNER = 5;
    public static final int PROPERTY = 99;

}
