/*
 * Shows the goods of one store in an order being created: image, brand and name, SKU text, unit
 * price and quantity. The delivery mode given at construction chooses which of the bean's two
 * prices every row shows. A row click goes with its position to the listener set by
 * setLisrOnClickLister.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.GoodsBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

/*创建订单商品适配器*/
public class CreateOrderGoodsAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    private Context mContext;
    private List<GoodsBean> choicedata = new ArrayList<>();
    private ListOnClickListener mlister;
    /**
     * 1 selects getGoodsprice and any other value selects getGoodspricetwo. The constructor always
     * overwrites this default.
     */
    private int logisttype = 1;

    public CreateOrderGoodsAdpater(Context mContext, List<GoodsBean> choicedata, int logisttype) {
        this.mContext = mContext;
        this.choicedata = choicedata;
        this.logisttype = logisttype;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_creatorder_goodsitem, parent, false);

        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView image_goods = holder.getItemView(R.id.image_goods);
        TextView tv_goodsname = holder.getItemView(R.id.tv_goodsname);
        TextView tv_skustring = holder.getItemView(R.id.tv_skustring);
        TextView tv_price = holder.getItemView(R.id.tv_price);
        TextView tv_goodsize = holder.getItemView(R.id.tv_goodsize);
        // The image is loaded on each bind with no empty check on the URL and no placeholder
        // argument.
        GlideUntils.loadImage(mContext, choicedata.get(position).getGoodsimage(), image_goods);

        // Brand and name are joined as "brand/goods". With only goods it shows "/goods", with only
        // a brand it shows "brand", and with neither the text is cleared.
        String name = "";
        if (!TextUtils.isEmpty(choicedata.get(position).getBrandname())) {  //品牌名不为空
            name = choicedata.get(position).getBrandname();
        }

        if (!TextUtils.isEmpty(choicedata.get(position).getGoodsname())) {
            name = name + "/" + choicedata.get(position).getGoodsname();
        }
        if (!TextUtils.isEmpty(name)) {
            tv_goodsname.setText(name);
        } else {
            tv_goodsname.setText("");
        }
        if (!TextUtils.isEmpty(choicedata.get(position).getSkuValueStr())) {
            tv_skustring.setText(choicedata.get(position).getSkuValueStr());
        } else {
            tv_skustring.setText("");
        }
        // CreateListAdpater passes the same mode it uses for the store subtotal, so these rows and
        // that subtotal read the same price column.
        double dprice = logisttype == 1 ? choicedata.get(position).getGoodsprice() // 包邮
                : choicedata.get(position).getGoodspricetwo(); //自提
        // The double is joined as is, with no fixed two decimals: 12.5 prints "¥12.5" and 12.0
        // prints "¥12.0".
        tv_price.setText("¥" + dprice);
        // Quantity prints with an x prefix, so 3 gives "x3".
        tv_goodsize.setText("x" + choicedata.get(position).getGoodsize());

        holder.getView().setOnClickListener(view -> {
            if (mlister != null) {
                mlister.ItemOnclick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    public void setLisrOnClickLister(ListOnClickListener lister) {
        mlister = lister;
    }
}
