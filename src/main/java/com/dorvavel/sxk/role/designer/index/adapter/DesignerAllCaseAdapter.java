/*
 * Binds each case in the list it was given to one row. The row shows the thumbnail through
 * GlideUntils, the title, and the remark as its content, and hides the row's own line. A tap on a
 * row reports its position to the listener set by setListener, if there is one. The list is kept
 * as passed, and a null list shows no rows.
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
import com.dorvavel.sxk.listener.ItemClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.List;

/**
 * 设计师的全部案例, one item_designer_case row per case, as on the designer's page.
 */
public class DesignerAllCaseAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    private List<DesignerDetailBean.DesignerExampleListBean> mCases;
    private ItemClickListener mListener;

    public DesignerAllCaseAdapter(List<DesignerDetailBean.DesignerExampleListBean> cases) {
        mCases = cases;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecycleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_designer_case, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        // Rows exist only for indices below mCases.size(), so get(position) is in range.
        DesignerDetailBean.DesignerExampleListBean bean = mCases.get(position);
        ImageView caseImg = holder.getItemView(R.id.caseImg);
        TextView caseTitle = holder.getItemView(R.id.caseTitle);
        TextView caseContent = holder.getItemView(R.id.caseContent);
        GlideUntils.loadImage(holder.mItemView.getContext(), bean.getThumbnail(), caseImg);
        caseTitle.setText(bean.getTitle());
        caseContent.setText(bean.getRemark());
        // The list's own divider separates the rows.
        holder.getItemView(R.id.lineView).setVisibility(View.GONE);
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives clicks.
        holder.mItemView.setOnClickListener(v -> {
            if (mListener != null)
                mListener.itemClick(v, position);
        });
    }

    @Override
    public int getItemCount() {
        return mCases != null ? mCases.size() : 0;
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }
}
