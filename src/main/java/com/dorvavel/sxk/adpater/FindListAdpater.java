/*
 * Renders discovery-feed rows from item_findlist in one of four layouts, chosen by the page type
 * given to the constructor rather than per row. onBindViewHolder first looks up every row view
 * into the adapter fields, then calls bindview, which reads those fields, so the two steps must
 * run in that order within one bind. bindview sets the counters and title and hides the time,
 * price and address texts. It then shows one block: a grid of up to three images (type 0), a
 * single image (type 1), or a right-hand image with a play icon (type 2) or with time and address
 * (type 3). Row clicks go to the registered listener with their position.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.FindListBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class FindListAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    /**
     * These fields hold the views of the row currently being bound; every onBindViewHolder call
     * overwrites them, so they are valid only until the next bind.
     */
    ImageView image1;
    LinearLayout layut_1;
    ImageView image3;
    TextView tv_title;
    ImageView image_1;
    ImageView image_2;
    ImageView image_3;
    TextView tv_zansize;
    TextView tv_commentsize;
    TextView tv_looksize;
    LinearLayout lin_bottom;

    TextView tv_time;
    TextView tv_path;
    TextView tv_price;
    RelativeLayout lin_daka;
    RelativeLayout relat_right;
    ImageView image_palye;


    private List<FindListBean> choicedata = new ArrayList<>();
    private Context mContext;
    private ListOnClickListener mlister;
    /**
     * The page type is fixed at construction and applies to every row; values outside 0 to 3 take
     * the default branch, which changes only the counters, the title and the hidden texts.
     */
    private int mposition;

    public FindListAdpater(Context mContext, List<FindListBean> choicedata, int position) {
        this.mContext = mContext;
        this.choicedata = choicedata;
        this.mposition = position;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mview = LayoutInflater.from(mContext).inflate(R.layout.item_findlist, parent, false);
        RecycleViewHolder viewHolder = new RecycleViewHolder(mview);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        image1 = holder.getItemView(R.id.image1);
        layut_1 = holder.getItemView(R.id.layut_1);
        image3 = holder.getItemView(R.id.image3);
        tv_title = holder.getItemView(R.id.tv_title);

        image_1 = holder.getItemView(R.id.image_1);
        image_2 = holder.getItemView(R.id.image_2);
        image_3 = holder.getItemView(R.id.image_3);
        tv_zansize = holder.getItemView(R.id.tv_zansize);
        tv_commentsize = holder.getItemView(R.id.tv_commentsize);
        tv_looksize = holder.getItemView(R.id.tv_looksize);
        lin_bottom = holder.getItemView(R.id.lin_bottom);
        tv_time = holder.getItemView(R.id.tv_time);
        tv_path = holder.getItemView(R.id.tv_path);
        tv_price = holder.getItemView(R.id.tv_price);
        lin_daka = holder.getItemView(R.id.lin_daka);
        relat_right = holder.getItemView(R.id.relat_right);
        image_palye = holder.getItemView(R.id.image_palye);

        // Passes the adapter-wide type, not the row position, so all rows in one adapter share the
        // same layout.
        bindview(mposition, choicedata.get(position));
        holder.getView().setOnClickListener(view -> {
            if (null != mlister) {
                mlister.ItemOnclick(view, position);
            }
        });

    }

    private void bindview(int tag, FindListBean bean) {
        // Each count is concatenated with an empty string so setText gets a String, because an int
        // argument to TextView.setText is read as a resource id.
        tv_zansize.setText(bean.getPraiseCount()+"");
        tv_commentsize.setText(bean.getCommentCount()+"");
        tv_looksize.setText(bean.getBrowseCount()+"");
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tv_title.setText(bean.getTitle());
        }
        // These three views start hidden on every bind; only type 3 makes the time and address
        // visible again.
        tv_time.setVisibility(View.GONE);
        tv_price.setVisibility(View.GONE);
        tv_path.setVisibility(View.GONE);
        switch (tag) {
            case 0:
                relat_right.setVisibility(View.GONE);
                lin_daka.setVisibility(View.GONE);
                layut_1.setVisibility(View.VISIBLE);
                // The three image slots are all set to GONE first, and then the first min(n, 3)
                // are loaded and shown; for example, two URLs show image_1 and image_2 and leave
                // image_3 hidden.
                List<ImageView> imagelist = new ArrayList<>();
                imagelist.add(image_1);
                imagelist.add(image_2);
                imagelist.add(image_3);

                for (int i = 0; i < imagelist.size(); i++) {
                    imagelist.get(i).setVisibility(View.GONE);

                }
                if (null != bean.getImageUrl() && bean.getImageUrl().size() > 0) {
                    int size = bean.getImageUrl().size() > 3 ? 3 : bean.getImageUrl().size();
                    for (int i = 0; i < size; i++) {
                        GlideUntils.loadImage(mContext, bean.getImageUrl().get(i), imagelist.get(i));
                        imagelist.get(i).setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1:
                relat_right.setVisibility(View.GONE);
                layut_1.setVisibility(View.GONE);
                lin_daka.setVisibility(View.VISIBLE);
                if (null != bean.getImageUrl() && bean.getImageUrl().size() > 0) {
                    // Type 1 uses only the first URL, for its single image.
                    GlideUntils.loadImage(mContext, bean.getImageUrl().get(0), image3);
                }

                break;
            case 2:
                layut_1.setVisibility(View.GONE);
                lin_daka.setVisibility(View.GONE);
                relat_right.setVisibility(View.VISIBLE);
                // Type 2 shows the play icon over image1; type 3 hides it.
                image_palye.setVisibility(View.VISIBLE);
                if (null != bean.getImageUrl() && bean.getImageUrl().size() > 0) {
                    GlideUntils.loadImage(mContext, bean.getImageUrl().get(0), image1);
                }
                break;
            case 3:
                layut_1.setVisibility(View.GONE);
                lin_daka.setVisibility(View.GONE);
                // Type 3 also hides the bottom bar of counters.
                lin_bottom.setVisibility(View.GONE);
                relat_right.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.VISIBLE);
                tv_path.setVisibility(View.VISIBLE);
                image_palye.setVisibility(View.GONE);

                if (null != bean.getImageUrl() && bean.getImageUrl().size() > 0) {
                    GlideUntils.loadImage(mContext, bean.getImageUrl().get(0), image1);
                }
                if (!TextUtils.isEmpty(bean.getActivityTime())) {
                    tv_time.setText("时间：" + bean.getActivityTime());
                }
                if (!TextUtils.isEmpty(bean.getAddress())) {
                    tv_path.setText("地址：" + bean.getAddress());
                }
                tv_price.setText("¥"+bean.getBuyPrice());
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    /**
     * Registers the row-click callback; clicks are ignored while none is set.
     */
    public void setLisrOnClickLister(ListOnClickListener lister) {
        this.mlister = lister;
    }

}
