/*
 * Binds DistributorBean rows in a BaseAdapter list and keeps one chosen row through the chocietype
 * flags keyed by position. getView fills each row, draws its background from its flag, and turns
 * the row grey when its size parses to zero or less. Clicking a row with a positive size clears
 * all flags, selects that row, calls the listener and stores the position in index; an exhausted
 * row only shows a toast. getchoiceType can preselect the first row with size left, and
 * getChoiceIndex reads back the last chosen position.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.bean.DistributorBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HouseBulidList_Adpater extends BaseAdapter {

    private ListOnClickListener mlister;
    private List<DistributorBean> listdata = new ArrayList<>();
    private Context mContext;
    /**
     * Selection flag per position; a position with no key has not been bound yet and is drawn
     * unselected.
     */
    private HashMap<Integer, Boolean> chocietype = new HashMap<>();
    private int index = 0;

    public HouseBulidList_Adpater(Context mContext, List<DistributorBean> data) {
        this.mContext = mContext;
        this.listdata = data;
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the DistributorBean at it.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_housedialog, null);
        }
        TextView tv1 = view.findViewById(R.id.text_1);
        TextView tv2 = view.findViewById(R.id.text_2);
        DistributorBean mdata = listdata.get(i);
        // An empty name or size clears the text the view already holds.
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
        // Reset to the normal colour first because a recycled view may still carry the grey text
        // of an exhausted row.
        tv1.setTextColor(Color.parseColor("#030303"));
        if (chocietype.get(i) != null) {
            if (chocietype.get(i)) {
                view.findViewById(R.id.lin_back).setBackgroundResource(R.drawable.shape_housdialog_choice);
            } else {
                view.findViewById(R.id.lin_back).setBackgroundResource(R.drawable.shape_housdialog_uchoice);
            }
        } else {
            chocietype.put(i, false);
            view.findViewById(R.id.lin_back).setBackgroundResource(R.drawable.shape_housdialog_uchoice);
        }
        // Applied after the selection background, so an exhausted row is always grey even when its
        // flag is true.
        if (Integer.parseInt(listdata.get(i).getDistributorSize()) <= 0) {
            view.findViewById(R.id.lin_back).setBackgroundResource(R.drawable.shape_housdialog_choice_hui);
            tv1.setTextColor(Color.parseColor("#999999"));
        }
        view.setOnClickListener(view1 -> {
            if (Integer.parseInt(listdata.get(i).getDistributorSize()) > 0) {
                setAllChoiceType();
                // setAllChoiceType has just set this flag to false, so this always stores true:
                // tapping the chosen row keeps it chosen.
                chocietype.put(i, !chocietype.get(i));
                if (mlister != null)
                    mlister.ItemOnclick(view1, i);
                index = i;
            } else {
                ToastUtils.showShort("已竞标完");
            }
            // Runs on both branches, so tapping an exhausted row also redraws the list.
            notifyDataSetChanged();
        });
        return view;
    }

    private void setAllChoiceType() {
        for (int i = 0; i < listdata.size(); i++) {
            chocietype.put(i, false);
        }
    }

    public void setLisrOnClickLister(ListOnClickListener mlister) {
        this.mlister = mlister;
    }

    public int getChoiceIndex() {
        return index;
    }


    /**
     * Scans from the top: sizes "0", "3", "5" select row 1, set index to 1 and return its bean.
     * Other flags are left unchanged. Returns null for an empty list or when no size is above
     * zero.
     */
    public DistributorBean getchoiceType() {
        if (listdata.size() > 0) {
            for (int i = 0; i < listdata.size(); i++) {
                if (Integer.parseInt(listdata.get(i).getDistributorSize()) > 0) {
                    index = i;
                    chocietype.put(i, true);
                    return listdata.get(i);
                }
            }
        }
        return null;
    }
}
