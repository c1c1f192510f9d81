/*
 * Holds three double amounts, each with a getter and a setter, and no logic of its own.
 */
package com.dorvavel.sxk.role.dealer.user.bean;

public class CommAmountTotalBean {
    /**
     * Unset fields stay at 0.0, and being doubles, any sums a caller makes can show binary
     * rounding.
     */
    private double amounttotal;
    private double amount;
    private double amounting;

    public double getAmounttotal() {
        return amounttotal;
    }

    public void setAmounttotal(double amounttotal) {
        this.amounttotal = amounttotal;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmounting() {
        return amounting;
    }

    public void setAmounting(double amounting) {
        this.amounting = amounting;
    }
}
