/*
 * Binds a list of DistributorBean rows into item_choiceservice views for a RecyclerView, in one of
 * two modes fixed at construction: bid mode when the type is zero and refund mode when it is
 * positive. Both modes fill the same image and name views. Both then set a row click handler that
 * records the clicked position and forwards the click to the listener set through
 * setListOnclickLister. Callers read the recorded position back with GetChoiceIndex after a click,
 * and until a row is clicked it stays 0.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.DistributorBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChoiceServiceAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private Context mContext;
    private List<DistributorBean> choicedata = new ArrayList<>();
    private ListOnClickListener mlister;
    /**
     * Position of the row clicked last. Both click handlers write it, and no code here resets it
     * when the list contents change.
     */
    private int choiceindex = 0;
    /**
     * Zero or negative selects the bid binder in onBindViewHolder, and any positive value selects
     * the refund binder. Only the three-argument constructor sets it.
     */
    private int mType = 0;

    public ChoiceServiceAdpater(Context mContext, List<DistributorBean> choicedata) {
        this.mContext = mContext;
        this.choicedata = choicedata;
        // Field initializers run before this constructor body, so the map already exists when the
        // put runs.
        choieType.put(0, true);
    }

    public ChoiceServiceAdpater(Context mContext, List<DistributorBean> choicedata, int mType) {
        // Chains to the two-argument constructor, so the context, the data list and the map entry
        // are set the same way in both modes.
        this(mContext, choicedata);
        this.mType = mType;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choiceservice, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        // The mode is fixed for each adapter, so every row in one list goes through the same
        // binder.
        if (mType > 0) {
            setRefundItemData(holder, position);
        } else {
            setBidItemData(holder, position);
        }
    }

    private void setBidItemData(@NonNull RecycleViewHolder holder, int position) {
        TextView tv_text = holder.getItemView(R.id.tv_text);
        TextView tv_size = holder.getItemView(R.id.tv_size);
        ImageView image_heand = holder.getItemView(R.id.image_heand);
        // No image load starts for an empty URL, so the recycled view shows the placeholder
        // instead.
        if (!TextUtils.isEmpty(choicedata.get(position).getServiceImage())) {
            GlideUntils.loadImage(mContext, choicedata.get(position).getServiceImage(), image_heand, R.mipmap.image_service_xyj);
        } else {
            image_heand.setImageResource(R.mipmap.image_service_xyj);
        }
        if (!TextUtils.isEmpty(choicedata.get(position).getDistributorName())) {
            tv_text.setText(choicedata.get(position).getDistributorName());
        } else {
            tv_text.setText("");
        }
        if (!TextUtils.isEmpty(choicedata.get(position).getDistributorSize())) {
            tv_size.setText("剩" + choicedata.get(position).getDistributorSize() + "家");
            try {
                Integer.valueOf(Integer.parseInt(choicedata.get(position).getDistributorSize()));
                tv_size.setText("剩" + choicedata.get(position).getDistributorSize() + "家");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tv_size.setVisibility(View.GONE);

        if (choicedata.get(position).getGetProjectType() == 1) {
            tv_size.setText("已参与");
        }

        // The lambda captures the position from this bind, and choiceindex takes that value when
        // the row is tapped. Clicks are forwarded only once a listener has been set.
        holder.getView().setOnClickListener(view -> {
            choiceindex = position;
            if (mlister != null) {
                mlister.ItemOnclick(view, position);
            }
        });
    }

    private void setRefundItemData(@NonNull RecycleViewHolder holder, int position) {
        TextView tv_text = holder.getItemView(R.id.tv_text);
        TextView tv_size = holder.getItemView(R.id.tv_size);
        ImageView image_heand = holder.getItemView(R.id.image_heand);
        ImageView ivMore = holder.getItemView(R.id.iv_more);
        ImageView ivRefundState = holder.getItemView(R.id.refundState);
        TextView btnRefund = holder.getItemView(R.id.refundBtn);
        // The size label and the more arrow are hidden in every refund row, so only the name,
        // image, refund button and status icon carry data.
        tv_size.setVisibility(View.GONE);
        ivMore.setVisibility(View.GONE);
        DistributorBean bean = choicedata.get(position);
        if (!TextUtils.isEmpty(bean.getServiceImage())) {
            GlideUntils.loadImage(mContext, bean.getServiceImage(), image_heand, R.mipmap.image_service_xyj);
        } else {
            image_heand.setImageResource(R.mipmap.image_service_xyj);
        }
        if (!TextUtils.isEmpty(bean.getDistributorName())) {
            tv_text.setText(bean.getDistributorName());
        } else {
            tv_text.setText("");
        }
        // Status 1 shows the refund button and hides the icon. Statuses 2, 3 and 5 show the
        // waiting icon, 4 and 7 show the rejected icon, and 6 shows the success icon, each hiding
        // the button. Any other value changes neither view, so the row keeps what the recycled
        // view last showed.
        switch (bean.getBiddStatus()) {
            case 1: //可退款
                btnRefund.setVisibility(View.VISIBLE);
                ivRefundState.setVisibility(View.GONE);
                break;
            case 2: //退款待确认
            case 3:
            case 5: //退款待确认
                btnRefund.setVisibility(View.GONE);
                ivRefundState.setImageResource(R.mipmap.item_found_wait);
                ivRefundState.setVisibility(View.VISIBLE);
                break;
            case 4: //不同意退款
            case 7: //不同意退款
                btnRefund.setVisibility(View.GONE);
                ivRefundState.setImageResource(R.mipmap.item_found_bohui);
                ivRefundState.setVisibility(View.VISIBLE);
                break;
            case 6: //退款成功
                btnRefund.setVisibility(View.GONE);
                ivRefundState.setImageResource(R.mipmap.item_found_success);
                ivRefundState.setVisibility(View.VISIBLE);
                break;
        }
        // Records and forwards clicks the same way as the bid rows, so GetChoiceIndex reports the
        // tapped position in either mode.
        holder.mItemView.setOnClickListener(view -> {
            choiceindex = position;
            if (mlister != null) {
                mlister.ItemOnclick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    public void setListOnclickLister(ListOnClickListener lister) {
        mlister = lister;
    }

    private HashMap<Integer, Boolean> choieType = new HashMap<>();

    //获取选择的下标
    public int GetChoiceIndex() {
        return choiceindex;
    }
}
