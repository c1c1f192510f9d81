/*
 * Lists the stores of an order being created, one row per store, each with its name, delivery
 * mode, subtotal, item count and a nested list of its goods. onBindViewHolder computes the
 * subtotal and count from the store's GoodsBean list. It hands the same list and delivery mode to
 * a new CreateOrderGoodsAdpater, so item prices and subtotal use the same price column. Tapping
 * the delivery area reports the position and store id to the listener set by
 * setChoiceOrderlogisticsTypeLister.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.GoodsBean;
import com.dorvavel.sxk.bean.ShoppingCart_listBean;
import com.dorvavel.sxk.listener.ChoiceOrderlogisticsTypeLister;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/*创建订单列表适配器*/
public class CreateListAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private Context mContext;
    private List<ShoppingCart_listBean> choicedata = new ArrayList<>();
    private ChoiceOrderlogisticsTypeLister choiceOrderlogisticsTypeLister;

    public CreateListAdpater(Context mContext, List<ShoppingCart_listBean> choicedata) {
        this.mContext = mContext;
        this.choicedata = choicedata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_creatorderitem, parent, false);

        return new RecycleViewHolder(view);
    }

    /**
     * These views are held in fields and reassigned on every bind, so after a bind they point at
     * the row bound last.
     */
    private TextView tv_storename;
    private TextView tv_logistic;
    private TextView tv_price;
    private TextView tv_goodssize;

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        tv_storename = holder.getItemView(R.id.tv_storename);
        RecyclerView recyclerview_good = holder.getItemView(R.id.recyclerview_good);
        tv_logistic = holder.getItemView(R.id.tv_logistic);
        tv_price = holder.getItemView(R.id.tv_price);
        tv_goodssize = holder.getItemView(R.id.tv_goodssize);
        if (!TextUtils.isEmpty(choicedata.get(position).getStoreName())) {
            tv_storename.setText(choicedata.get(position).getStoreName());
        } else {
            tv_storename.setText("");
        }
        // Mode 1 shows the free shipping text, and every other value shows pickup.
        if (choicedata.get(position).getTv_logistictype() == 1) {
            tv_logistic.setText("包邮");
        } else {
            tv_logistic.setText("自提");
        }
        // Example: goods of 2 × 3.456 and 1 × 2.5 in mode 1 give "¥9.41". An empty goods list
        // gives "¥0.0".
        tv_price.setText("¥" + getprice(choicedata.get(position).getGoodsBeanList(), choicedata.get(position).getTv_logistictype()));
        // Shows the summed quantity, not the number of goods lines, so quantities 2 and 1 print
        // "共3".
        tv_goodssize.setText("共" + GetgoodsSize(choicedata.get(position).getGoodsBeanList()));
        // A fresh layout manager, animator and adapter are set on the nested list on every bind.
        recyclerview_good.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_good.setItemAnimator(new DefaultItemAnimator());
        CreateOrderGoodsAdpater goodadpater = new CreateOrderGoodsAdpater(mContext,

                choicedata.get(position).getGoodsBeanList(), choicedata.get(position).getTv_logistictype());
        recyclerview_good.setAdapter(goodadpater);

        holder.getItemView(R.id.lin_choicelogistics).setOnClickListener(view -> {
            if (choiceOrderlogisticsTypeLister != null) {
                choiceOrderlogisticsTypeLister.clickChoice(view, position, choicedata.get(position).getStore_id());
            }
        });
    }

    /*objecttype 1 包邮，其余自提
     * */
    private double getprice(List<GoodsBean> goodsdata, int objecttype) {
        BigDecimal dval = BigDecimal.ZERO;
        for (int i = 0; i < goodsdata.size(); i++) {
            double price = objecttype == 1 ? goodsdata.get(i).getGoodsprice() // 包邮
                    : goodsdata.get(i).getGoodspricetwo(); //自提
            // Each line's quantity times price is multiplied in double, then rounded half up to
            // two decimals before it is added. The total is therefore the sum of rounded line
            // amounts, so 2 × 3.456 contributes 6.91.
            BigDecimal b = new BigDecimal(goodsdata.get(i).getGoodsize() * price);
            dval = dval.add(b.setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        return dval.doubleValue();
    }

    private int GetgoodsSize(List<GoodsBean> goodsdata) {
        int goodsizes = 0;
        for (int i = 0; i < goodsdata.size(); i++) {
            goodsizes = goodsizes + goodsdata.get(i).getGoodsize();
        }
        return goodsizes;
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    public void setChoiceOrderlogisticsTypeLister(ChoiceOrderlogisticsTypeLister lis) {
        choiceOrderlogisticsTypeLister = lis;
    }
}
