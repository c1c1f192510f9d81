package com.dorvavel.sxk.bean;

/**
 * A chosen specification of a purchase.
 */
public class BuySpecifiationBean {
}
