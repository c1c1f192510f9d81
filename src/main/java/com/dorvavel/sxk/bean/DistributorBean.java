/*
 * Holds one agent company's data for a bidding flow: its identity and size, the commission rate
 * and amount, the deposit, an image reference, how the project was obtained, and the current bid
 * status with its remark and a reason. Every member is a plain field with a getter and setter pair
 * and no logic, so values are exactly what callers store. Numeric fields start at 0 and strings at
 * null. Implementing Serializable lets instances be passed along as serialized objects.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class DistributorBean implements Serializable {

	/**
	 * 代理公司id
	 */
	private String distributorId;
	/**
	 * 代理公司名称companyTypeName
	 */
	private String distributorName;
	
	//规模
	private String  distributorSize;

	//佣金比列
	private double discount;
	//佣金金额
	private double contractprice;
	//保证金
	private double earnestmoney;
	private String serviceImage;
	/**
	 * 获取项目类型 1：直接签约获得  2：招标获得
	 */
	private int getProjectType;
	
	/**
	 * 竞标公司ID
	 */
	private String attractBiddingId;
	/**
	 * 当前竞标状态  0审核中  1审核通过，支付保证金  2审核失败   3 正在竞标中   4已支付保证金  5成为房源代理商 
	 */
	private int biddStatus;
	/**
	 *竞标状态描述
	 */
	private String biddStatusRemark;
	private String reason;
	public String getDistributorId() {
		return distributorId;
	}
	public void setDistributorId(String distributorId) {
		this.distributorId = distributorId;
	}
	public String getDistributorName() {
		return distributorName;
	}
	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}
	public String getDistributorSize() {
		return distributorSize;
	}
	public void setDistributorSize(String distributorSize) {
		this.distributorSize = distributorSize;
	}
	/**
	 * Named getGetProjectType because the field itself begins with get. A bean whose type was
	 * never set returns 0, which is neither of the documented values 1 and 2.
	 */
	public int getGetProjectType() {
		return getProjectType;
	}
	public void setGetProjectType(int getProjectType) {
		this.getProjectType = getProjectType;
	}
	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public double getContractprice() {
		return contractprice;
	}

	public void setContractprice(double contractprice) {
		this.contractprice = contractprice;
	}

	public double getEarnestmoney() {
		return earnestmoney;
	}

	public void setEarnestmoney(double earnestmoney) {
		this.earnestmoney = earnestmoney;
	}

	public String getServiceImage() {
		return serviceImage;
	}

	public void setServiceImage(String serviceImage) {
		this.serviceImage = serviceImage;
	}

	public String getAttractBiddingId() {
		return attractBiddingId;
	}
	public void setAttractBiddingId(String attractBiddingId) {
		this.attractBiddingId = attractBiddingId;
	}
	/**
	 * An unset status reads as 0, the first documented code, so a fresh bean looks the same as one
	 * that is under review.
	 */
	public int getBiddStatus() {
		return biddStatus;
	}
	public void setBiddStatus(int biddStatus) {
		this.biddStatus = biddStatus;
	}
	public String getBiddStatusRemark() {
		return biddStatusRemark;
	}
	public void setBiddStatusRemark(String biddStatusRemark) {
		this.biddStatusRemark = biddStatusRemark;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	
}
