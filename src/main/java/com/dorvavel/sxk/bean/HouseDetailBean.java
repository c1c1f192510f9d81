/*
 * Holds the full detail of one property development for a detail screen: location and coordinates,
 * descriptive text and images, price and delivery, contacts, follow and bidding flags, building
 * and staffing counts, layout and show-room lists, and the managing company's contact person.
 * Apart from two accessor pairs that share a single field, each accessor reads or writes only its
 * own field, with no checks. Most list fields start as empty ArrayLists. Numeric and boolean
 * fields use primitive defaults, so an absent value reads as 0 or false.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseDetailBean implements Serializable {

	// 市

	private String cityName;

	// 区

	private String areaName;
	private String companyName;
	// 楼盘ID
	private String houseId;
	// 楼盘名称
	private String houseName;
	// 开发商
	private String houseDevelopers;
	// 楼盘图片
	private String houseImage;
	// 楼盘户型
	private String houseApartmentContent;
	// 楼盘户型大小
	private String houseApartmentSize;
	// 楼盘标签
	private String houselabel;
	// 楼盘价格
	private double houseprice;
	// 楼盘交房时间
	private String housedelivertime;
	//维度
	private double latitude;
	//经度
	private double longitude;

	private String housepath;
	//楼盘详情
	private String houseDetailContent;
	//电话
	private String phone;
	//手机
	private String mobillphone;
	//电子邮箱
	private String email;
	//是否关注
	private int isfollow;
	//楼盘面积
	private long housesize;
	//保证金
	private double earnestmoney;
	private String cooperationContent;
	//户型
	private List<ApartmentBean> apartmentList = new ArrayList<>();
	/**
	 * Starts as an empty list, so reads before any set return an empty list rather than null.
	 * setTemplateRoomList can still replace it with null.
	 */
	private List<TemplateRoomListBean> templateRoomList = new ArrayList<>();
	private String housethumbnail;

	//楼栋数量
	private int numberbuildings;
	//电梯数量
	private int elevatorqty;
	//房屋总套数
	private int cellnumber;
	
	/**
	 *  交房标准 0－毛坯  1－精装修
	 */
	private int deliveryStandard;
	
	/**
	 * 工装情况：0.无 ，1.有  以前是提早装修
	 */
	private int earlydecoration;
	
	/**
	 * 可交流时间
	 */
	private String meettime;
	//轮播图
	private List<String> bannerimage=new ArrayList<>();
	//流水
	private int isRunWater;
	//楼盘是不是要出售 true 出售  false不出售
	private boolean isBidding;

	private String propertyUserId;
	//物业企业用户名称
	private String propertyUserName;
	//物业企业所在公司名称
	private String propertyCompanyNmae;
	
	//物业企业用户职务
	private String propertyUserPosition;
	
	//物业企业用户代手机号
	private String propertyMobile;
	/**
	 * 操作流程时间
	 */
	private List<String>operationProcessTimes;
	

	public String getPropertyMobile() {
		return propertyMobile;
	}

	public void setPropertyMobile(String propertyMobile) {
		this.propertyMobile = propertyMobile;
	}

	/**
	 * Unlike the other lists, this field has no initializer, so this returns null until
	 * setOperationProcessTimes is called. Callers that iterate the result need to handle that
	 * case.
	 */
	public List<String> getOperationProcessTimes() {
		return operationProcessTimes;
	}

	public void setOperationProcessTimes(List<String> operationProcessTimes) {
		this.operationProcessTimes = operationProcessTimes;
	}

	/**
	 * 项目经理数量	projectManagerNum
	 */
	private int projectManagerNum;
	/**
	 * 对接商务数量  BusinessDockingNum
	 */
	private int businessDockingNum;
	/**
	 * 培训老师数量
	 */
	private int trainingTeacherNum;
	/**
	 * 财务人员数量	FinanceNum
	 */
	private int financeNum;
	/**
	 *管理人员数量	AdminLogistics
	 */
	private int adminLogistics;
	
	/**
	 * 工程经理数量	ParkManagetControlNum
	 */
	private int parkManagetControlNum;

	/**
	 * The six staffing counts are plain ints that read 0 when not supplied, so a real count of 0
	 * cannot be told apart from a missing value.
	 */
	public int getProjectManagerNum() {
		return projectManagerNum;
	}

	public void setProjectManagerNum(int projectManagerNum) {
		this.projectManagerNum = projectManagerNum;
	}

	public int getBusinessDockingNum() {
		return businessDockingNum;
	}

	public void setBusinessDockingNum(int businessDockingNum) {
		this.businessDockingNum = businessDockingNum;
	}

	public int getTrainingTeacherNum() {
		return trainingTeacherNum;
	}

	public void setTrainingTeacherNum(int trainingTeacherNum) {
		this.trainingTeacherNum = trainingTeacherNum;
	}

	public int getFinanceNum() {
		return financeNum;
	}
	public void setFinanceNum(int financeNum) {
		this.financeNum = financeNum;
	}
	
	public int getAdminLogistics() {
		return adminLogistics;
	}
	public void setAdminLogistics(int adminLogistics) {
		this.adminLogistics = adminLogistics;
	}

	public int getParkManagetControlNum() {
		return parkManagetControlNum;
	}

	public void setParkManagetControlNum(int parkManagetControlNum) {
		this.parkManagetControlNum = parkManagetControlNum;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}


	
	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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
	 * The price is held as a double, and no unit or currency is fixed here.
	 */
	public double getHouseprice() {
		return houseprice;
	}

	public void setHouseprice(double houseprice) {
		this.houseprice = houseprice;
	}

	public String getHousedelivertime() {
		return housedelivertime;
	}

	public void setHousedelivertime(String housedelivertime) {
		this.housedelivertime = housedelivertime;
	}

	/**
	 * Latitude and longitude are separate doubles that start at 0.0, so an unset location reads as
	 * the point 0,0 rather than as absent.
	 */
	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getHousepath() {
		return housepath;
	}

	public void setHousepath(String housepath) {
		this.housepath = housepath;
	}

	public String getHouseDetailContent() {
		return houseDetailContent;
	}

	public void setHouseDetailContent(String houseDetailContent) {
		this.houseDetailContent = houseDetailContent;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMobillphone() {
		return mobillphone;
	}

	public void setMobillphone(String mobillphone) {
		this.mobillphone = mobillphone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * The follow state is an int rather than a boolean. Nothing here limits it to particular
	 * values, and when unset it reads 0.
	 */
	public int getIsfollow() {
		return isfollow;
	}

	public void setIsfollow(int isfollow) {
		this.isfollow = isfollow;
	}

	public long getHousesize() {
		return housesize;
	}

	public void setHousesize(long housesize) {
		this.housesize = housesize;
	}

	public double getEarnestmoney() {
		return earnestmoney;
	}

	public void setEarnestmoney(double earnestmoney) {
		this.earnestmoney = earnestmoney;
	}

	public String getCooperationContent() {
		return cooperationContent;
	}

	public void setCooperationContent(String cooperationContent) {
		this.cooperationContent = cooperationContent;
	}

	public List<ApartmentBean> getApartmentList() {
		return apartmentList;
	}

	public void setApartmentList(List<ApartmentBean> apartmentList) {
		this.apartmentList = apartmentList;
	}

	public List<TemplateRoomListBean> getTemplateRoomList() {
		return templateRoomList;
	}

	public void setTemplateRoomList(List<TemplateRoomListBean> templateRoomList) {
		this.templateRoomList = templateRoomList;
	}

	public String getHousethumbnail() {
		return housethumbnail;
	}

	public void setHousethumbnail(String housethumbnail) {
		this.housethumbnail = housethumbnail;
	}

	/**
	 * The building, elevator and unit counts are independent ints; nothing here checks that they
	 * are consistent or non-negative.
	 */
	public int getNumberbuildings() {
		return numberbuildings;
	}

	public void setNumberbuildings(int numberbuildings) {
		this.numberbuildings = numberbuildings;
	}

	public int getElevatorqty() {
		return elevatorqty;
	}

	public void setElevatorqty(int elevatorqty) {
		this.elevatorqty = elevatorqty;
	}

	public int getCellnumber() {
		return cellnumber;
	}

	public void setCellnumber(int cellnumber) {
		this.cellnumber = cellnumber;
	}

	/**
	 * Returns the raw int. 0 and 1 are the documented values, but any int can be stored.
	 */
	public int getEarlydecoration() {
		return earlydecoration;
	}

	public void setEarlydecoration(int earlydecoration) {
		this.earlydecoration = earlydecoration;
	}

	public String getMeettime() {
		return meettime;
	}

	public void setMeettime(String meettime) {
		this.meettime = meettime;
	}

	/**
	 * Returns the stored list itself, so adding to the result changes this bean's banner list.
	 */
	public List<String> getBannerimage() {
		return bannerimage;
	}

	public void setBannerimage(List<String> bannerimage) {
		this.bannerimage = bannerimage;
	}

	public int getIsRunWater() {
		return isRunWater;
	}

	public void setIsRunWater(int isRunWater) {
		this.isRunWater = isRunWater;
	}
	/**
	 *  交房标准 0－毛坯  1－精装修
	 */
	public int getDecorationSituation() {
		// Reads deliveryStandard, the same field that getDeliveryStandard reads, so the two
		// getters always agree. decorationSituation is a second property name for that field, not
		// a separate value.
		return deliveryStandard;
	}
	/**
	 *  交房标准 0－毛坯  1－精装修
	 */
	public void setDecorationSituation(int decorationSituation) {
		// Writes deliveryStandard, so whichever of the two setters runs last wins. For example,
		// setDecorationSituation(1) followed by setDeliveryStandard(0) leaves 0.
		this.deliveryStandard = decorationSituation;
	}

	/**
	 * The bean property is bidding, through the is-prefixed getter. The field defaults to false,
	 * which marks the development as not for sale until it is set.
	 */
	public boolean isBidding() {
		return isBidding;
	}

	public void setBidding(boolean isBidding) {
		this.isBidding = isBidding;
	}

	public int getDeliveryStandard() {
		return deliveryStandard;
	}

	public void setDeliveryStandard(int deliveryStandard) {
		this.deliveryStandard = deliveryStandard;
	}

	/**
	 * The contact-person fields are independent strings, so the user id, name, position, company
	 * and mobile may be set in any combination.
	 */
	public String getPropertyUserId() {
		return propertyUserId;
	}

	public void setPropertyUserId(String propertyUserId) {
		this.propertyUserId = propertyUserId;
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

	public String getPropertyCompanyNmae() {
		return propertyCompanyNmae;
	}

	public void setPropertyCompanyNmae(String propertyCompanyNmae) {
		this.propertyCompanyNmae = propertyCompanyNmae;
	}
	
	
}
