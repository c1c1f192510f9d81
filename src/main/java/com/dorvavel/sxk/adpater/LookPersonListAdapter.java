/*
 * Lists LookPersonBean entries in the item_chat_interact layout and hides the new badge, property
 * view and time. Each bind sets the company as title, a contact line from user name and position,
 * and a city tag. It then applies mVisible to the divider and see views. setLookViewVisible
 * changes that visibility for rows bound afterwards, and taps forward the bound position to the
 * listener.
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
import com.dorvavel.sxk.bean.LookPersonBean;
import com.dorvavel.sxk.listener.ListOnClickListener;

import java.util.List;

public class LookPersonListAdapter extends RecyclerView.Adapter<RecycleViewHolder> {

    private Context mContext;

    private List<LookPersonBean> mLookPersonList;


    private ListOnClickListener mlister;
    private StringBuffer strBuffer;
    /**
     * A View visibility constant applied to the divider and see views of every row; it defaults to
     * VISIBLE.
     */
    private int mVisible = View.VISIBLE;

    public LookPersonListAdapter(Context mContext, List<LookPersonBean> list) {
        this.mContext = mContext;
        this.mLookPersonList = list;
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
        holder.getItemView(R.id.interactNew).setVisibility(View.GONE);
        holder.getItemView(R.id.interactPropertyView).setVisibility(View.GONE);
        holder.getItemView(R.id.interactTime).setVisibility(View.GONE);
        setLookPerson(holder, position);
        // Read on every bind, so rows already on screen keep the old visibility until they are
        // bound again.
        holder.getItemView(R.id.interactLineView).setVisibility(mVisible);
        holder.getItemView(R.id.interactSee).setVisibility(mVisible);
    }

    @Override
    public int getItemCount() {
        return mLookPersonList.size();
    }

    private void setLookPerson(RecycleViewHolder holder, int position) {
        TextView tvTitle = holder.getItemView(R.id.interactTitle);
        LinearLayout companyAddInfo = holder.getItemView(R.id.interactAddressInfo);
        TextView tvContact = holder.getItemView(R.id.interactContact);

        LookPersonBean lookPersonBean = mLookPersonList.get(position);
        //公司名
        tvTitle.setText(lookPersonBean.getCompanyName());
        //**· 负责人
        strBuffer.delete(0, strBuffer.length());
        strBuffer.append("");
        String userName = lookPersonBean.getUserName();
        String positionName = lookPersonBean.getPositionName();
        // User name A and position B give "A·B"; either one alone is shown as is, and with neither
        // the line is empty. The buffer was cleared above, so no earlier row's text remains.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(positionName)) {
            strBuffer.append(userName)
                    .append("·")
                    .append(positionName);
        } else if (!TextUtils.isEmpty(userName)) {
            strBuffer.append(userName);
        } else if (!TextUtils.isEmpty(positionName)) {
            strBuffer.append(positionName);
        }
        tvContact.setText(strBuffer.toString());


        // Removes the tags of the row this holder showed before; a row with no city then shows no
        // tags at all.
        companyAddInfo.removeAllViews();
        //城市
        if (!TextUtils.isEmpty(lookPersonBean.getCity())) {
            companyAddInfo.addView(createTextView(lookPersonBean.getCity()));
        }

        // The lambda captures position, so the listener receives the index the row had when it was
        // last bound.
        holder.getView().setOnClickListener(v -> {
            if (mlister != null) {
                mlister.ItemOnclick(v, position);
            }
        });
    }

    /**
     * The value is passed straight to setVisibility, so it must be View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    public void setLookViewVisible(int visiable) {
        mVisible = visiable;
    }

    /**
     * Uses the same tag styling as InteractListAdapter's createTextView: 12sp text, dp_6 by dp_1
     * padding, the tip background and a dp_15 right margin.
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
