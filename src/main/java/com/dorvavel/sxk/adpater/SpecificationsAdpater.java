/*
 * Shows a goods item's specification options as single-choice text chips in a RecyclerView.
 * Selection state lives in a map from position to Boolean, which starts with position 0 marked
 * selected. On bind, selected entries get the "down" background and the others get "up". A tap
 * clears every entry, marks the tapped one, saves its position for getchoiceposition, redraws all
 * rows and then tells the ListOnClickListener.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.SpecificationsBean;
import com.dorvavel.sxk.listener.ListOnClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 商品详情--商品规格 */
public class SpecificationsAdpater extends RecyclerView.Adapter<RecycleViewHolder>{

    private Context mContext;
    private List<SpecificationsBean> choicedata = new ArrayList<>();
    /**
     * Keys are list positions. A missing key is treated as unselected and is filled in as false on
     * its first bind.
     */
    private HashMap<Integer,Boolean> choice = new HashMap<>();
    private ListOnClickListener mlister;
    public SpecificationsAdpater(Context context, List<SpecificationsBean> data) {
        this.mContext = context;
        this.choicedata = data;
        choice.put(0,true);
    }
    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_specification,viewGroup,false);
        RecycleViewHolder viewholder = new RecycleViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder recycleViewHolder, int position) {
        TextView text = recycleViewHolder.getItemView(R.id.tv_text);
        text.setText(choicedata.get(position).getName());
        if (choice.get(position) != null){
            if (choice.get(position)){
                text.setBackgroundResource(R.drawable.shape_choicegz_down);
            }else {
                text.setBackgroundResource(R.drawable.shape_choicegz_up);
            }
        }else {
            // Rows with no entry yet get false stored, so later clears and reads find a defined
            // value.
            choice.put(position,false);
            text.setBackgroundResource(R.drawable.shape_choicegz_up);
        }

        recycleViewHolder.getView().setOnClickListener(view -> {
            choiceposition = position;
            // Everything is cleared before the tapped entry is marked, so at most one choice stays
            // selected. With three options and position 2 tapped, the map ends as {0=false,
            // 1=false, 2=true}.
            setalldateType();
            choice.put(position,true);
            // A full refresh is needed because the previously selected row must change its
            // background too, not only the tapped one.
            notifyDataSetChanged();

            if (mlister != null){
                mlister.ItemOnclick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }
    private void setalldateType(){
        for (int i = 0; i < choicedata.size(); i++) {
            choice.put(i,false);
        }
    }

    public void setListOnclicklister(ListOnClickListener mlister){
        this.mlister = mlister;
    }
    /**
     * Stays -1 until the first tap, even though position 0 is drawn as selected from the start.
     */
    private int choiceposition = -1;
    public int getchoiceposition(){
        return choiceposition;
    }
}
