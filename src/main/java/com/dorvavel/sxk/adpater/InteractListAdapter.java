/*
 * Renders NewHousesBean entries in the item_chat_interact layout with the divider and see views
 * hidden. Each bind shows the new badge when isLooked is false, and sets the title, company and
 * delivery date. It builds a contact line from the property user's name and position and rebuilds
 * a row of small tag TextViews. Taps pass the bound position to the listener set through
 * setListOnclickLister.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.NewHousesBean;
import com.dorvavel.sxk.listener.ListOnClickListener;

import java.util.List;

public class InteractListAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    private Context mContext;
    private List<NewHousesBean> mNewHousesList;
    private ListOnClickListener mlister;
    /**
     * One buffer shared by all binds; it is emptied before each use.
     */
    private StringBuffer strBuffer;

    public InteractListAdapter(Context mContext, List<NewHousesBean> list) {
        this.mContext = mContext;
        this.mNewHousesList = list;
        strBuffer = new StringBuffer();
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_interact, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        View line = holder.getItemView(R.id.interactLineView);
        TextView seetv = holder.getItemView(R.id.interactSee);
        // LookPersonListAdapter uses the same layout and can show these two views; this adapter
        // always hides them.
        line.setVisibility(View.GONE);
        seetv.setVisibility(View.GONE);
        setNewHouseData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mNewHousesList.size();
    }

    private void setNewHouseData(RecycleViewHolder holder, int position) {
        TextView tvTitle = holder.getItemView(R.id.interactTitle);
        TextView tvPropertyName = holder.getItemView(R.id.interactPropertyName);
        LinearLayout layoutCompleteProject = holder.getItemView(R.id.interactAddressInfo);
        TextView tvContact = holder.getItemView(R.id.interactContact);
        TextView tvTime = holder.getItemView(R.id.interactTime);
        TextView itemState = holder.getItemView(R.id.interactItemState);
        TextView newState = holder.getItemView(R.id.interactNew);

        NewHousesBean houses = mNewHousesList.get(position);

        // Set both ways because a recycled holder may carry the previous row's badge visibility.
        if (houses.isLooked()) {
            newState.setVisibility(View.GONE);
        } else {
            newState.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(houses.getHouseName());
        tvPropertyName.setText(houses.getCompanyName());
        tvTime.setText(houses.getPlannedDeliveryDate());

        // Clears the previous row's text from the shared buffer.
        strBuffer.delete(0, strBuffer.length());
        strBuffer.append("");
        String name = houses.getPropertyUserName();
        String position1 = houses.getPropertyUserPosition();
        // Name A and position B give "A·B"; if only one is present it stands alone, and with
        // neither the contact text is empty.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(position1)) {
            strBuffer.append(name)
                    .append("·")
                    .append(position1);
        } else if (!TextUtils.isEmpty(name)) {
            strBuffer.append(name);
        } else if (!TextUtils.isEmpty(position1)) {
            strBuffer.append(position1);
        }
        tvContact.setText(strBuffer.toString());


        // Holders are recycled, so the tags added for an earlier row must be removed before this
        // row's tags are added.
        layoutCompleteProject.removeAllViews();
        // The city tag is added even when the city name is empty; the label and household tags
        // appear only when present.
        layoutCompleteProject.addView(createTextView(houses.getCityName()));

        if (!TextUtils.isEmpty(houses.getHouselabel())) {
            layoutCompleteProject.addView(createTextView(houses.getHouselabel()));
        }
        if (houses.getHouseholdsNumber() > 0) {
            // The household count gets the suffix 户, so 120 becomes "120户"; a zero or negative
            // count adds no tag.
            layoutCompleteProject.addView(createTextView(houses.getHouseholdsNumber() + "户"));
        }

        holder.getView().setOnClickListener(v -> {
            if (mlister != null) {
                mlister.ItemOnclick(v, position);
            }
        });
    }

    private void setLookPerson(RecycleViewHolder holder, int position) {
    }

    /**
     * Builds one tag with 12sp text, dp_6 by dp_1 padding, the tip background, and a dp_15 right
     * margin that spaces it from the next tag in the LinearLayout.
     */
    private TextView createTextView(String name) {
        TextView textView = new TextView(mContext);
        textView.setText(name);
        textView.setPadding((int) mContext.getResources().getDimension(R.dimen.dp_6),
                (int) mContext.getResources().getDimension(R.dimen.dp_1),
                (int) mContext.getResources().getDimension(R.dimen.dp_6),
                (int) mContext.getResources().getDimension(R.dimen.dp_1));
        textView.setBackground(mContext.getDrawable(R.drawable.shape_distrbutor_tipback));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.dp_15);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public void setListOnclickLister(ListOnClickListener mlister) {
        this.mlister = mlister;
    }


}
