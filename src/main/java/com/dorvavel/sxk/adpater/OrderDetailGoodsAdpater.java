/*
 * Binds each GoodsBean of an order to one row of a ListView-style list: goods image, brand plus
 * goods name, SKU text, a "¥"-prefixed price and an "x"-prefixed count. Rows are recycled through
 * the view passed to getView, so every text is set on each call, empty values included, to keep a
 * previous row's content from showing. setOrderType stores a mode and refreshes the list. Only
 * mode 4 shows a bottom bar, and its button reports to the same ListOnClickListener as a tap on
 * the whole row.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.bean.GoodsBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

/** 订单详情商品列表 */
public class OrderDetailGoodsAdpater extends BaseAdapter {

    private Context mContext;
    /**
     * Replaced by the constructor's list, which is held by reference, so changes the caller makes
     * to that list show after the adapter is refreshed.
     */
    private List<GoodsBean> datas = new ArrayList<>();
    private ListOnClickListener mlister;

    public OrderDetailGoodsAdpater(Context context, List<GoodsBean> data) {
        this.mContext = context;
        this.datas = data;
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null){
            // Inflated without a parent. A recycled view skips inflation, and only its child views
            // are refilled below.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_creatorder_goodsitem,null);
        }
        ImageView goodsImage = view.findViewById(R.id.image_goods);
        TextView goodsname = view.findViewById(R.id.tv_goodsname);
        TextView skuvaluestr = view.findViewById(R.id.tv_skustring);
        TextView goodsprice = view.findViewById(R.id.tv_price);
        TextView goodsImagesize = view.findViewById(R.id.tv_goodsize);

        GoodsBean goodsbean = datas.get(position);
        GlideUntils.loadImage(mContext,goodsbean.getGoodsimage(),goodsImage);
        //商品名称
        String goodsnamestr = "";
        // Brand and goods name are joined with no separator, so brand "A" and name "Tea" give
        // "ATea". Either part is skipped when it is null or empty.
        if (!TextUtils.isEmpty(goodsbean.getBrandname())){
            goodsnamestr = goodsnamestr + goodsbean.getBrandname();
        }
        if (!TextUtils.isEmpty(goodsbean.getGoodsname())){
            goodsnamestr = goodsnamestr + goodsbean.getGoodsname();
        }
        if (!TextUtils.isEmpty(goodsnamestr)){
            goodsname.setText(goodsnamestr);
        } else {
            goodsname.setText("");
        }
        //SKu
        if (!TextUtils.isEmpty(goodsbean.getSkuValueStr())){
            skuvaluestr.setText(goodsbean.getSkuValueStr());
        } else {
            skuvaluestr.setText("");
        }
        //价格
        String pricestr = "¥" + goodsbean.getGoodsprice();
        // Price and count are shown with no formatting, so a price of 12.5 and a count of 2 read
        // "¥12.5" and "x2".
        goodsprice.setText(pricestr);
        String goodsizestr = "x" + goodsbean.getGoodsize();
        goodsImagesize.setText(goodsizestr);



        view.setOnClickListener(view1 -> {
            if (mlister != null){
                mlister.ItemOnclick(view1,position);
            }
        });
        // Only order type 4 shows the bottom bar. Its button passes its own view to the listener,
        // so the handler can tell a button tap from a row tap by the view it receives; both carry
        // the same position.
        if (type == 4){
            View layout = view.findViewById(R.id.lin_bootm);
            layout.setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_btn2).setOnClickListener(view1 -> {
                if (mlister != null){
                    mlister.ItemOnclick(view1,position);
                }
            });
        } else {
            // Other types hide the bar and clear the button listener, because a recycled row may
            // still carry a listener from a type-4 bind.
            view.findViewById(R.id.lin_bootm).setVisibility(View.GONE);
            view.findViewById(R.id.tv_btn2).setOnClickListener(null);
        }
        view.setOnClickListener(view1 -> {
            if (mlister != null){
                mlister.ItemOnclick(view1,position);
            }
        });
        return view;
    }

    public void setListOnclicklister(ListOnClickListener mlister){
        this.mlister = mlister;
    }
    /**
     * Starts at -1, so the bottom bar stays hidden until setOrderType is called with 4.
     */
    private int type = -1;
    public void setOrderType(int type){
        this.type = type;
        // Refreshes so that rows already on screen redraw with the new mode.
        notifyDataSetChanged();
    }
}
