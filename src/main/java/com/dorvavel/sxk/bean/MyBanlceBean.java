/*
 * Serializable holder of five money amounts for one account, each with a plain getter and setter.
 * Nothing is validated or computed between the amounts.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class MyBanlceBean implements Serializable {
    private double accumulatedMoney;//累计分销金额
    private double distributionMoney;//分销金额
    private double cashInMoney;//待提现金额
    /**
     * This is a boxed Double, unlike the primitive amounts beside it, so it stays null until it is
     * set. Unboxing a null getUserBalance() result into a double throws NullPointerException.
     */
    private Double userBalance;//账户余额
    private double distributionHistoryMoney;//历史分润总计

    /**
     * This may return null. Callers must check before using it as a number.
     */
    public Double getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(Double userBalance) {
        this.userBalance = userBalance;
    }

    public double getAccumulatedMoney() {
        return accumulatedMoney;
    }

    public void setAccumulatedMoney(double accumulatedMoney) {
        this.accumulatedMoney = accumulatedMoney;
    }

    public double getDistributionMoney() {
        return distributionMoney;
    }

    public void setDistributionMoney(double distributionMoney) {
        this.distributionMoney = distributionMoney;
    }

    public double getCashInMoney() {
        return cashInMoney;
    }

    public void setCashInMoney(double cashInMoney) {
        this.cashInMoney = cashInMoney;
    }

    public double getDistributionHistoryMoney() {
        return distributionHistoryMoney;
    }

    public void setDistributionHistoryMoney(double distributionHistoryMoney) {
        this.distributionHistoryMoney = distributionHistoryMoney;
    }
}
