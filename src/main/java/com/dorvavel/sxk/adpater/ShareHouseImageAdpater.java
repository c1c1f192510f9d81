/*
 * Shows a list of shared-house images, one string source per row, and forwards taps with the row
 * position to a ListOnClickListener. Each bind passes the string at that position to
 * GlideUntils.loadImage along with the row's image view.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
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

public class ShareHouseImageAdpater extends RecyclerView.Adapter<RecycleViewHolder>{

    private Context mContext;
    private List<String> choicedata = new ArrayList<>();
    private ListOnClickListener mlister;
    public ShareHouseImageAdpater(Context context, List<String> data) {
        this.mContext = context;
        // Held by reference, not copied, so changes to the caller's list appear once the adapter
        // is notified. The list must not be null, because getItemCount calls size on it.
        this.choicedata = data;
    }
    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sharehousdetail,viewGroup,false);
        RecycleViewHolder viewholder = new RecycleViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder recycleViewHolder, int position) {
        ImageView imageView = recycleViewHolder.getItemView(R.id.image);
        GlideUntils.loadImage(mContext,choicedata.get(position),imageView);
        // Set again on each bind so a tap reports the position this row now shows. Taps made
        // before setListOnclicklister is called do nothing.
        recycleViewHolder.getView().setOnClickListener(view -> {
            if (mlister != null){
                mlister.ItemOnclick(view,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    public void setListOnclicklister(ListOnClickListener mlister){
        this.mlister = mlister;
    }
}
