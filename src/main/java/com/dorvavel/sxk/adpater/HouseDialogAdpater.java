/*
 * Shows DistributorBean rows in a RecyclerView with one row highlighted at a time. The constructor
 * marks row 0 as chosen, and onBindViewHolder draws each background from the chocietype flags,
 * storing false for a row it has not seen before. A click clears all flags, sets the tapped row,
 * calls the listener, stores the position in index and redraws the whole list. getChoiceIndex
 * therefore returns the last tapped row, or 0 before any tap.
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
import com.dorvavel.sxk.bean.DistributorBean;
import com.dorvavel.sxk.listener.ListOnClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HouseDialogAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    private ListOnClickListener mlister;
    private List<DistributorBean> choicedata = new ArrayList<>();
    private Context mContext;
    private HashMap<Integer, Boolean> chocietype = new HashMap<>();
    private int index = 0;

    public HouseDialogAdpater(Context mContext, List<DistributorBean> choicedata) {
        this.mContext = mContext;
        this.choicedata = choicedata;
        // Preselects the first row so the highlight matches index's starting value of 0.
        chocietype.put(0, true);
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_housedialog, viewGroup, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder recycleViewHolder, int i) {
        TextView tv1 = recycleViewHolder.getItemView(R.id.text_1);
        TextView tv2 = recycleViewHolder.getItemView(R.id.text_2);
        DistributorBean mdata = choicedata.get(i);
        if (!TextUtils.isEmpty(mdata.getDistributorName())) {
            tv1.setText(mdata.getDistributorName());
        } else {
            tv1.setText("");
        }
        if (!TextUtils.isEmpty(mdata.getDistributorSize())) {
            tv2.setText(mdata.getDistributorSize());
        } else {
            tv2.setText("");
        }
        if (chocietype.get(i) != null) {
            if (chocietype.get(i)) {
                recycleViewHolder.getView().findViewById(R.id.lin_back).setBackgroundResource(R.drawable.shape_housdialog_choice);
            } else {
                recycleViewHolder.getView().findViewById(R.id.lin_back).setBackgroundResource(R.drawable.shape_housdialog_uchoice);
            }
        } else {
            // Until the first tap, every row except row 0 defaults to unselected.
            chocietype.put(i, false);
            recycleViewHolder.getView().findViewById(R.id.lin_back).setBackgroundResource(R.drawable.shape_housdialog_uchoice);

        }
        recycleViewHolder.getView().setOnClickListener(v -> {
            setAllChoiceType();
            // The flag was just reset to false, so this always stores true; tapping the
            // highlighted row keeps it highlighted.
            chocietype.put(i, !chocietype.get(i));
            if (mlister != null)
                mlister.ItemOnclick(v, i);
            index = i;
            // Rebinds every row because the previously highlighted row, wherever it is, must be
            // redrawn as unselected.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    private void setAllChoiceType() {
        for (int i = 0; i < choicedata.size(); i++) {
            chocietype.put(i, false);
        }
    }

    public void setLisrOnClickLister(ListOnClickListener mlister) {
        this.mlister = mlister;
    }

    public int getChoiceIndex() {

        return index;
    }
}
