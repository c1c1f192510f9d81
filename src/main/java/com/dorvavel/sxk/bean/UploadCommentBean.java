/*
 * Serializable holder for one review to upload: product, order and store ids, the review text, a
 * ReRul string and an integer score, each with a plain accessor pair.
 */
package com.dorvavel.sxk.bean;

import java.io.Serializable;

public class UploadCommentBean implements Serializable {
private String ProductId;
private String ReviewText;
private String OrderID;
private String ReRul;
private String StoreID;
/**
 * Primitive, so an unset score reads 0.
 */
private int Score;
    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        // The parameter differs from the capitalised field only in case, so a plain assignment
        // without this reaches the field.
        ProductId = productId;
    }

    public String getReviewText() {
        return ReviewText;
    }

    public void setReviewText(String reviewText) {
        ReviewText = reviewText;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getReRul() {
        return ReRul;
    }

    public void setReRul(String reRul) {
        ReRul = reRul;
    }

    public String getStoreID() {
        return StoreID;
    }

    public void setStoreID(String storeID) {
        StoreID = storeID;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }
}
