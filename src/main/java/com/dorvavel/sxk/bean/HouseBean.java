/*
 * Holds one property listing as flat data for list screens: descriptive text about the development
 * and its location, the deposit as a double, counts and times, and three pieces of client-side
 * state (a hot flag, a favourite flag and a type number). All accessors are plain field reads and
 * writes. Dates and times are kept as unparsed strings, so their format is whatever the sender
 * supplies. The favourite flag carries a Gson @Expose annotation that controls whether it appears
 * in JSON output.
 */
package com.dorvavel.sxk.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 楼盘实体类
 * @ClassName: HouseBean
 */
public class HouseBean implements Serializable {
	/**
	 *楼盘ID
	 */
	private String houseId;
	/**
	 *楼盘名称
	 */
	private String houseName;
	/**
	 *开发商
	 */
	private String houseDevelopers;
	/**
	 *楼盘图片
	 */
	private String houseImage;
	/**
	 *楼盘户型
	 */
	private String houseApartmentContent;
	/**
	 *楼盘户型大小
	 */
	private String houseApartmentSize;
	/**
	 *楼盘标签
	 */
	private String houselabel;
	
	/**
	 * 项目类型
	 */
	private String projectType;
	
	/**
	 *保证金
	 */
	private double earnestmoney;
	
	/**
	 * 区域
	 */
	private String areaname;
	/**
	 * 城市
	 */
	private String cityName;
	/**
	 * 详细地址
	 */
	private String address;
	/**
	 * 住户数量
	 */
	private int householdsNumber;
	/**
	 * 计划交付日期
	 */
	private String plannedDeliveryDate;
	/**
	 *计划交付时间 
	 */
	private String plannedDeliveryTime;

	/**
	 * 物业名字
	 */
	private String companyName;
	
	//物业企业用户名称
	private String propertyUserName;
	
	//物业企业用户职务
	private String propertyUserPosition;
	
	//创建时间
	private String createDateTime;

	//是否是热门项目  
	private boolean isHotBuild;
	
	// 是否为收藏项目
	@Expose(serialize = false)
	private boolean isCheck = false;
	
	// 楼盘/创建   
	private int buildType ;
	
	
	public int getBuildType() {
		return buildType;
	}

	public void setBuildType(int buildType) {
		this.buildType = buildType;
	}

	/**
	 * The bean property is hotBuild, because the boolean getter drops the is prefix. Reflective
	 * field mapping, such as Gson's default, uses the field name isHotBuild instead.
	 */
	public boolean isHotBuild() {
		return isHotBuild;
	}

	public void setHotBuild(boolean isHotBuild) {
		this.isHotBuild = isHotBuild;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public String getHouseId() {
		return houseId;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public String getHouseName() {
		return houseName;
	}

	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	public String getHouseDevelopers() {
		return houseDevelopers;
	}

	public void setHouseDevelopers(String houseDevelopers) {
		this.houseDevelopers = houseDevelopers;
	}


	public String getHouseImage() {
		return houseImage;
	}

	public void setHouseImage(String houseImage) {
		this.houseImage = houseImage;
	}



	public String getHouseApartmentContent() {
		return houseApartmentContent;
	}

	public void setHouseApartmentContent(String houseApartmentContent) {
		this.houseApartmentContent = houseApartmentContent;
	}

	public String getHouseApartmentSize() {
		return houseApartmentSize;
	}

	public void setHouseApartmentSize(String houseApartmentSize) {
		this.houseApartmentSize = houseApartmentSize;
	}

	public String getHouselabel() {
		return houselabel;
	}

	public void setHouselabel(String houselabel) {
		this.houselabel = houselabel;
	}



	/**
	 * Stored as a String here, unlike the int project type in DistributorBean, so values are
	 * compared with equals rather than ==.
	 */
	public String getProjectType() {
		return projectType;
	}

	public void setProjectType(String projectType) {
		this.projectType = projectType;
	}
	

	public double getEarnestmoney() {
		return earnestmoney;
	}

	public void setEarnestmoney(double earnestmoney) {
		this.earnestmoney = earnestmoney;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getHouseholdsNumber() {
		return householdsNumber;
	}

	public void setHouseholdsNumber(int householdsNumber) {
		this.householdsNumber = householdsNumber;
	}



	/**
	 * The planned delivery date and time are separate strings, and nothing here combines or
	 * validates them.
	 */
	public String getPlannedDeliveryDate() {
		return plannedDeliveryDate;
	}

	public void setPlannedDeliveryDate(String plannedDeliveryDate) {
		this.plannedDeliveryDate = plannedDeliveryDate;
	}

	public String getPlannedDeliveryTime() {
		return plannedDeliveryTime;
	}

	public void setPlannedDeliveryTime(String plannedDeliveryTime) {
		this.plannedDeliveryTime = plannedDeliveryTime;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getPropertyUserName() {
		return propertyUserName;
	}

	public void setPropertyUserName(String propertyUserName) {
		this.propertyUserName = propertyUserName;
	}

	public String getPropertyUserPosition() {
		return propertyUserPosition;
	}

	public void setPropertyUserPosition(String propertyUserPosition) {
		this.propertyUserPosition = propertyUserPosition;
	}

	public String getCreateDateTime() {
		return createDateTime;
	}

	public void setCreateDateTime(String createDateTime) {
		this.createDateTime = createDateTime;
	}

	
	 
}
