/*
 * Lists search suggestion strings in a RecyclerView, one text row each, and reports taps with the
 * tapped position through a ListOnClickListener. The caller's list is kept by reference and
 * indexed by position on each bind. The caller therefore reads the chosen string back from its own
 * list using that position.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.listener.ListOnClickListener;

import java.util.ArrayList;
import java.util.List;

/** 搜索联想 */
public class SearchAssociationAdpater extends RecyclerView.Adapter<RecycleViewHolder>{

    private Context mContext;
    private List<String> choicedata = new ArrayList<>();
    private ListOnClickListener mlister;
    public SearchAssociationAdpater(Context context, List<String> data) {
        this.mContext = context;
        this.choicedata = data;
    }
    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_searchassociation,viewGroup,false);
        RecycleViewHolder viewholder = new RecycleViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder recycleViewHolder, int position) {
        TextView contnet = recycleViewHolder.getItemView(R.id.content);
        // A null or empty entry is shown as blank text, which also overwrites whatever a recycled
        // row held before.
        if (!TextUtils.isEmpty(choicedata.get(position))){
            contnet.setText(choicedata.get(position));
        } else {
            contnet.setText("");
        }
        // The listener is set again on each bind so its captured position matches the row's
        // current data. When no listener is registered, the tap is ignored.
        recycleViewHolder.getView().setOnClickListener(view -> {
            if (mlister != null){
                mlister.ItemOnclick(view,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must not be null.
        return choicedata.size();
    }

    public void setLisrOnClickLister(ListOnClickListener mlister){
        this.mlister = mlister;
    }

}
