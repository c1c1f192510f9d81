/*
 * Serializable record of one profit-sharing entry: buyer nickname, purchase amount and time,
 * reward amount and time, pending cash-out amount, its time and status code, a row code and the
 * item specification. Amounts are doubles and times are unparsed strings. The accessors only store
 * and return values, so the codes in rowNum and cashInType are interpreted by callers.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

/**
 * @Description 每一条历史分润的item
 */
public class ProfitHistoryBean implements Serializable {
    private String userNickname;//用户昵称
    private double buyMoney;//购买金额
    /**
     * Purchase, reward and cash-out times are all kept as strings and never parsed or compared
     * here.
     */
    private String buyTime;//购买时间
    private double moneyAward;//分润金额
    private String awardTime;//领取时间
    /**
     * Only the value 0 is documented. The getter returns whatever int was stored, with no check.
     */
    private int rowNum;//0 是没有分佣
    /**
     * The field is primitive, so an unset amount also reads 0 and falls into the same hidden case
     * as a real zero.
     */
    private double cashInMoney;//账号待提现，为0不显示
    private String cashInTime;//提现的时间
    /**
     * Stored as a raw int with no enum or range check, so an unlisted code such as 3 is kept and
     * returned as is.
     */
    private int cashInType;//-1：申请失败 0:待提现(未申请提现) 1:申请提现   2:提现成功
    private String buydesc;//商品的规格

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public double getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(double buyMoney) {
        this.buyMoney = buyMoney;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public double getMoneyAward() {
        return moneyAward;
    }

    public void setMoneyAward(double moneyAward) {
        this.moneyAward = moneyAward;
    }

    public String getAwardTime() {
        return awardTime;
    }

    public void setAwardTime(String awardTime) {
        this.awardTime = awardTime;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public int getCashInType() {
        return cashInType;
    }

    public void setCashInType(int cashInType) {
        this.cashInType = cashInType;
    }

    public String getCashInTime() {
        return cashInTime;
    }

    public void setCashInTime(String cashInTime) {
        this.cashInTime = cashInTime;
    }

    public double getCashInMoney() {
        return cashInMoney;
    }

    public void setCashInMoney(double cashInMoney) {
        this.cashInMoney = cashInMoney;
    }

    public String getBuydesc() {
        return buydesc;
    }

    public void setBuydesc(String buydesc) {
        this.buydesc = buydesc;
    }
}
