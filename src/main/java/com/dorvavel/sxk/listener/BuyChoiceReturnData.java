/*
 * Callback through which a specification choice is reported: the clicked view and position, the
 * spec item list, a price and a SpecPriceBean.
 */
package com.dorvavel.sxk.listener;

import android.view.View;

import com.dorvavel.sxk.bean.BuySpecifiationBean;
import com.dorvavel.sxk.bean.SpecPriceBean;

import java.util.List;

/**
 * 购买产品选择规格的时候返回数据
 */
public interface BuyChoiceReturnData {
    void returndata(View view, int postion, List<BuySpecifiationBean> items, double price, SpecPriceBean specPriceBean);
}
