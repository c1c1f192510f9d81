/*
 * Shows a list of image URLs, one image per row, for a RecyclerView. Each bind loads the URL at
 * that position through GlideUntils, and a row click forwards the view and position to the
 * listener given to setLisrOnClickLister.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

/*分销商详情中的详细介绍的*/
public class CompanyDetailImageAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private Context mContext;
    private List<String> choicedata = new ArrayList<>();
    private ListOnClickListener mlister;

    public CompanyDetailImageAdpater(Context mContext, List<String> choicedata) {
        this.mContext = mContext;
        this.choicedata = choicedata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_companydetailimage, parent, false);

        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView image = holder.getItemView(R.id.image);
        // An empty URL skips the load and clears the recycled view's previous image.
        if (!TextUtils.isEmpty(choicedata.get(position))) {
            GlideUntils.loadImage(mContext, choicedata.get(position), image);
        } else {
            image.setImageDrawable(null);
        }
        // Taps are ignored until a listener is set. The position passed is the one from this bind.
        holder.getView().setOnClickListener(view -> {
            if (mlister != null) {
                mlister.ItemOnclick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list handed to the constructor, which is kept by reference, so
        // the caller must notify the adapter after changing that list.
        return choicedata.size();
    }

    public void setLisrOnClickLister(ListOnClickListener lister) {
        mlister = lister;
    }
}
