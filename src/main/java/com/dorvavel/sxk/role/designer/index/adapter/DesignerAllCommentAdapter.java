/*
 * Binds each evaluation in the given list to one row. The row shows the evaluator's icon (passing
 * R.mipmap.head_default to GlideUntils), the name, the creation date and the text, then fills a
 * fixed set of three image slots from the evaluation's images. Rows are recycled, so each bind
 * sets the visibility of all three slots, not just the ones in use. A tap reports the row position
 * to the listener set by setListener, if there is one, and a null list shows no rows.
 */
package com.dorvavel.sxk.role.designer.index.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.DesignerDetailBean;
import com.dorvavel.sxk.custom.view.CircleImageView;
import com.dorvavel.sxk.listener.ItemClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.List;

/**
 * 设计师的全部评论, one item_comment_designer row per comment with up to three of its images.
 */
public class DesignerAllCommentAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * The three image slot ids in display order. The length of this array caps how many of a
     * comment's images are shown.
     */
    private static final int[] IMAGE_IDS = {R.id.commentImgOne, R.id.commentImgTwo, R.id.commentImgThree};
    private List<DesignerDetailBean.DesignerEvaluateListBean> mComments;
    private ItemClickListener mListener;

    public DesignerAllCommentAdapter(List<DesignerDetailBean.DesignerEvaluateListBean> comments) {
        mComments = comments;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecycleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment_designer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        DesignerDetailBean.DesignerEvaluateListBean bean = mComments.get(position);
        CircleImageView commentHead = holder.getItemView(R.id.commentHead);
        TextView commentName = holder.getItemView(R.id.commentName);
        TextView commentTime = holder.getItemView(R.id.commentTime);
        TextView commentText = holder.getItemView(R.id.commentText);
        GlideUntils.loadImage(holder.mItemView.getContext(), bean.getEvaluaterIcon(), commentHead, R.mipmap.head_default);
        commentName.setText(bean.getEvaluaterName());
        commentTime.setText(bean.getCreateDate());
        commentText.setText(bean.getContent());
        List<String> images = bean.getEvaluateImages();
        // A null image list counts as zero, so all three slots are hidden. Example: two images
        // make slots 0 and 1 visible and slot 2 invisible, and a fourth or later image is never
        // shown.
        int size = images == null ? 0 : images.size();
        for (int i = 0; i < IMAGE_IDS.length; i++) {
            ImageView image = holder.getItemView(IMAGE_IDS[i]);
            // Empty slots stay INVISIBLE so the row keeps its spacing.
            image.setVisibility(i < size ? View.VISIBLE : View.INVISIBLE);
            if (i < size) {
                GlideUntils.loadImage(image.getContext(), images.get(i), image);
            }
        }
        holder.getItemView(R.id.lineView).setVisibility(View.GONE);
        holder.mItemView.setOnClickListener(v -> {
            if (mListener != null)
                mListener.itemClick(v, position);
        });
    }

    @Override
    public int getItemCount() {
        return mComments != null ? mComments.size() : 0;
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }
}
