/*
 * Renders each designer as a RecyclerView row. onBindViewHolder fills the name, fee text, avatar,
 * up to five style labels and up to three work photos from a DesignerItemBean, using private
 * helpers for the labels, the photos and the fee string. The list is held by reference, so the
 * owner changes it directly and then calls notifyDataSetChanged. Row taps go to an optional
 * ListOnClickListener set after construction, which receives the bound position.
 */
package com.dorvavel.sxk.role.dealer.index.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.DesignerItemBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.Arrays;
import java.util.List;

public class DesignerListAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * Shared with the caller rather than copied; getItemCount treats null as an empty list.
     */
    private List<DesignerItemBean> items;
    private ListOnClickListener listener;

    public DesignerListAdapter(List<DesignerItemBean> items) {
        this.items = items;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecycleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_designer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, final int position) {
        DesignerItemBean itemBean = items.get(position);
        TextView name = holder.getItemView(R.id.designerName);
        name.setText("");
        name.setText(itemBean.getName());
        TextView price = holder.getItemView(R.id.designerPrice);
        price.setText("收费标准：");
        price.setText(jointCharges(itemBean.getDesignCharges()));
        ImageView head = holder.getItemView(R.id.designerHead);
        GlideUntils.loadImage(holder.mItemView.getContext(), itemBean.getHeadIcon(), head, R.mipmap.head_default);
        LinearLayout linearLayout = holder.getItemView(R.id.designerLabel);
        // Rows are recycled, so labels added for an earlier item must be removed before this
        // item's labels are appended.
        linearLayout.removeAllViews();
        setLabelView(linearLayout, itemBean.getStyle());
        List<ImageView> photos = Arrays.asList((ImageView) holder.getItemView(R.id.designerImgOne),
                (ImageView) holder.getItemView(R.id.designerImgTwo),
                (ImageView) holder.getItemView(R.id.designerImgThree));
        setImage(photos, itemBean.getWorkImages());
        // The listener field is read at click time, so a listener set after binding still takes
        // effect; with none set, a tap does nothing.
        holder.mItemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.ItemOnclick(v, position);
            }
        });
    }

    /**
     * Each of the three image views is shown when a URL exists at its index and made INVISIBLE
     * otherwise, which keeps its space so the row layout does not shift. For example, two URLs
     * show slots 0 and 1 and hide slot 2. URLs beyond the third are not shown.
     */
    private void setImage(List<ImageView> photos, List<String> workImages) {
        int size = workImages == null ? 0 : workImages.size();
        for (int i = 0; i < photos.size(); i++) {
            ImageView imageView = photos.get(i);
            // Visibility is reset first because a recycled view may still be hidden from a
            // previous row.
            imageView.setVisibility(View.VISIBLE);
            if (i < size) {
                GlideUntils.loadImage(imageView.getContext(), workImages.get(i), imageView);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        if (workImages == null || workImages.size() == 0) {
            for (int i = 0; i < photos.size(); i++) {
                ImageView imageView = photos.get(i);
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Null or empty lists add nothing, and only the first five labels become views.
     */
    private void setLabelView(LinearLayout linearLayout, List<String> labels) {
        if (labels == null || labels.size() == 0) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            if (i < 5) {
                linearLayout.addView(createLabelView(linearLayout.getContext(), labels.get(i), i));
            }
        }
    }

    private View createLabelView(Context context, String label, int index) {
        TextView textView = new TextView(context);
        textView.setText(label);
        textView.setBackgroundResource(R.drawable.shape_home_item_designer_label);
        textView.setTextColor(context.getResources().getColor(R.color.themeColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // Only labels after the first get a start margin, so labels are spaced apart without a
        // leading gap; the first label keeps the default params that LinearLayout assigns.
        if (index > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginStart((int) context.getResources().getDimension(R.dimen.dp_10));
            textView.setLayoutParams(params);
        }
        return textView;
    }

    /**
     * Builds the fee line as the prefix followed by each charge and a space. For example, ["100",
     * "200"] gives the prefix plus "100 200 " with a trailing space. Null or empty input returns
     * just the prefix.
     */
    private String jointCharges(List<String> designCharges) {
        if (designCharges == null || designCharges.size() == 0) {
            return "收费标准：";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("收费标准：");
        for (String charges : designCharges) {
            builder.append(charges).append(" ");
        }
        return builder.toString();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setListOnClickListener(ListOnClickListener listener) {
        this.listener = listener;
    }
}
