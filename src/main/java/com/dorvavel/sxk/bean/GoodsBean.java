/*
 * Carries one product entry with its identifiers, two prices, sales count and display data, plus
 * state the client edits: a selection flag that starts false, and review text and an image list
 * that start empty rather than null. Accessors are plain except getCommentimage, which adds an
 * entry the first time it sees an empty list, so reading the images can change them.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsBean implements Serializable {
	private String id;
	//购物车Id
	private String shoppingCartsId;
	private String goods_id;
	//商品描述
	private String goodscontent;
	//商品价格一
	private double goodsprice;
	//商品价格二
	private double goodspricetwo;
	//销量
	private long salesvolume;
	//图片
	private String goodsimage;
	//品牌名称
	private String brandname;
	//规格
	private String specifictions;
	//tag size
	private int goodsize;
	//店铺id
	private String storeid;
	//商品名称
	private String goodsname;

	//是否选中
	private boolean ischeck=false;

	//评论的点评
	private String commentdatat="";
	//评论的图片
	private List<String> commentimage=new ArrayList<>();

	private String skuValueStr;
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getGoodscontent() {
		return goodscontent;
	}

	public void setGoodscontent(String goodscontent) {
		this.goodscontent = goodscontent;
	}

	public double getGoodsprice() {
		return  goodsprice;
	}

	public void setGoodsprice(double goodsprice) {
		this.goodsprice = goodsprice;
	}

	public long getSalesvolume() {
		return salesvolume;
	}

	public void setSalesvolume(long salesvolume) {
		this.salesvolume = salesvolume;
	}

	public String getGoodsimage() {
		return goodsimage;
	}

	public void setGoodsimage(String goodsimage) {
		this.goodsimage = goodsimage;
	}

	public String getBrandname() {
		return brandname;
	}

	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}

	public String getSpecifictions() {
		return specifictions;
	}

	public void setSpecifictions(String specifictions) {
		this.specifictions = specifictions;
	}

	public int getGoodsize() {
		return goodsize;
	}

	public void setGoodsize(int goodsize) {
		this.goodsize = goodsize;
	}

	public String getStoreid() {
		return storeid;
	}

	public void setStoreid(String storeid) {
		this.storeid = storeid;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	/**
	 * Exposed as the bean property ischeck through the is prefix; it stays false until the client
	 * marks the item.
	 */
	public boolean isIscheck() {
		return ischeck;
	}

	public void setIscheck(boolean ischeck) {
		this.ischeck = ischeck;
	}

	public String getSkuValueStr() {
		return skuValueStr;
	}

	public void setSkuValueStr(String skuValueStr) {
		this.skuValueStr = skuValueStr;
	}

	public String getShoppingCartsId() {
		return shoppingCartsId;
	}

	public void setShoppingCartsId(String shoppingCartsId) {
		this.shoppingCartsId = shoppingCartsId;
	}

	public double getGoodspricetwo() {
		return goodspricetwo;
	}

	public void setGoodspricetwo(double goodspricetwo) {
		this.goodspricetwo = goodspricetwo;
	}

	public String getCommentdatat() {
		return commentdatat;
	}

	public void setCommentdatat(String commentdatat) {
		this.commentdatat = commentdatat;
	}

	/**
	 * When the list is empty, this appends the string addimage to the stored list itself, so the
	 * first call returns a one-element list and later calls return that same list without adding
	 * again. After setCommentimage with an empty list, the next get adds the entry again. If null
	 * was passed to the setter, this call throws.
	 */
	public List<String> getCommentimage() {
		if(commentimage.size()==0)
			commentimage.add("addimage");
		return commentimage;
	}

	public void setCommentimage(List<String> commentimage) {
		this.commentimage = commentimage;
	}
}
