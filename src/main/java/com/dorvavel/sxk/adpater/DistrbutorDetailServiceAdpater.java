/*
 * Lists the service names of a distributor's company, one text row per CompanyServer entry. Each
 * bind sets the entry's name, and a row click passes the view and position to the listener given
 * to setListOnclicklister.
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
import com.dorvavel.sxk.bean.DisrButorDetaiBean;
import com.dorvavel.sxk.listener.ListOnClickListener;

import java.util.ArrayList;
import java.util.List;

/*分销商详情 服务Adpater*/
public class DistrbutorDetailServiceAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private Context mContext;
    private List<DisrButorDetaiBean.CompanyServer> choicedata = new ArrayList<>();
    private ListOnClickListener mlister;

    public DistrbutorDetailServiceAdpater(Context mContext, List<DisrButorDetaiBean.CompanyServer> choicedata) {
        this.mContext = mContext;
        this.choicedata = choicedata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_distrbutordetail_service, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        TextView name = holder.getItemView(R.id.name);
        // The getter's value goes straight to setText, with no empty check as in the other
        // adapters.
        name.setText(choicedata.get(position).getName());
        holder.getView().setOnClickListener(view -> {
            if (mlister != null) {
                mlister.ItemOnclick(view, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The list is kept by reference from the constructor, and its current size decides how
        // many rows show.
        return choicedata.size();
    }

    public void setListOnclicklister(ListOnClickListener lister) {
        mlister = lister;
    }
}
