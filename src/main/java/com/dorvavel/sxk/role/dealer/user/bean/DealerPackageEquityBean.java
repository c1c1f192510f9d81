/*
 * Carries a dealer's current package and equity data as plain Serializable fields: expiry strings,
 * a count, a list of packages and a separate list of equity items. Each PackagesBean holds its own
 * nested equityItems list, while each PackageEquitItemsBean records a packageId that can be
 * matched to a PackagesBean's packageId. Nothing here validates or links these lists, and the
 * getters return the stored lists themselves.
 */
package com.dorvavel.sxk.role.dealer.user.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 经销商当前的套餐和权益
 */
public class DealerPackageEquityBean implements Serializable {
    //有效期
    private String expirDateTime;
    /**
     * Both expiry values are kept as strings in whatever format was stored, and nothing here
     * parses or compares them.
     */
    private String expirDate;
    // 套餐内拓客数
    private int surplusNumbe;
    /**
     * The nested classes are static, so each one serializes without an outer instance; Java
     * serialization also needs the runtime List to be serializable, as ArrayList is.
     */
    private List<PackagesBean> packages;
    //套餐+权益
    private List<PackageEquitItemsBean> packageEquitItems;

    public String getExpirDateTime() {
        return expirDateTime;
    }

    public void setExpirDateTime(String expirDateTime) {
        this.expirDateTime = expirDateTime;
    }

    public String getExpirDate() {
        return expirDate;
    }

    public void setExpirDate(String expirDate) {
        this.expirDate = expirDate;
    }

    public int getSurplusNumbe() {
        return surplusNumbe;
    }

    public void setSurplusNumbe(int surplusNumbe) {
        this.surplusNumbe = surplusNumbe;
    }

    public List<PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<PackagesBean> packages) {
        this.packages = packages;
    }

    public List<PackageEquitItemsBean> getPackageEquitItems() {
        return packageEquitItems;
    }

    public void setPackageEquitItems(List<PackageEquitItemsBean> packageEquitItems) {
        // Stores the caller's list itself, so changing that list afterwards also changes this
        // bean.
        this.packageEquitItems = packageEquitItems;
    }

    /**
     * 当前套餐内的权益
     */
    public static class PackageEquitItemsBean implements Serializable  {
        //权益id
        private String equitItemId;
        /**
         * Ties this equity item to the PackagesBean with the same packageId.
         */
        private String packageId;
        // 权益名
        private String equitItemName;
        // 权益详情备注
        private String equitItemRemark;
        //当前已有的次数
        private int number;
        // 权益类型
        private int equityType;

        public String getEquitItemId() {
            return equitItemId;
        }

        public void setEquitItemId(String equitItemId) {
            this.equitItemId = equitItemId;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getEquitItemName() {
            return equitItemName;
        }

        public void setEquitItemName(String equitItemName) {
            this.equitItemName = equitItemName;
        }

        public String getEquitItemRemark() {
            return equitItemRemark;
        }

        public void setEquitItemRemark(String equitItemRemark) {
            this.equitItemRemark = equitItemRemark;
        }

        /**
         * An int that stays 0 when no value is set.
         */
        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * A raw int code, and nothing here limits its range.
         */
        public int getEquityType() {
            return equityType;
        }

        public void setEquityType(int equityType) {
            this.equityType = equityType;
        }

    }

    /**
     * 当前套餐
     */
    public static class PackagesBean implements Serializable{
        //套餐名字
        private String packageName;
        /**
         * Matched against PackageEquitItemsBean.packageId to find this package's items in the
         * top-level list.
         */
        private String packageId;
        // 当前套餐的报名价格
        private String packagePrice;
        //当前套餐内设置的拓客数量
        private int totalBiddingNumber;
        //当前套餐内设置的权益
        @Expose(serialize = false)
        private List<PackageEquitItemsBean> equityItems;

        public List<PackageEquitItemsBean> getEquityItems() {
            return equityItems;
        }

        public void setEquityItems(List<PackageEquitItemsBean> equityItems) {
            this.equityItems = equityItems;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        /**
         * The price is a String, so any arithmetic needs parsing by the caller.
         */
        public String getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        /**
         * An int that stays 0 when no value is set.
         */
        public int getTotalBiddingNumber() {
            return totalBiddingNumber;
        }

        public void setTotalBiddingNumber(int totalBiddingNumber) {
            this.totalBiddingNumber = totalBiddingNumber;
        }
    }
}
