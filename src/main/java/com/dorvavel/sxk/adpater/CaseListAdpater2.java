/*
 * A ListView adapter that shows each ExternalDealerExampleBean entry as a thumbnail, a title and a
 * tag, loading the image through GlideUntils. Row taps go to the listener set by
 * setListClickLister, together with the row position.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.bean.ExternalDealerExampleBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class CaseListAdpater2 extends BaseAdapter {
    /**
     * These three fields are overwritten on every getView call, so afterwards they point to the
     * views of the most recently bound row, not to any particular row.
     */
    private ImageView image_data;
    private TextView tv_text;
    private TextView tv_text2;
    private List<ExternalDealerExampleBean> listdata=new ArrayList<>();
    private ListOnClickListener mlister;
    private Context mContext;
    /**
     * The caller's list is kept by reference; changes to it appear after notifyDataSetChanged.
     */
    public CaseListAdpater2(Context mContext, List<ExternalDealerExampleBean> listdata){
        this.mContext=mContext;
        this.listdata=listdata;
    }
    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index rather than the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            // No holder is kept on recycled rows, so the views are looked up again on every call.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_caselist,null);
        }
        image_data=convertView.findViewById(R.id.image_data);
        tv_text=convertView.findViewById(R.id.tv_text);
        tv_text2=convertView.findViewById(R.id.tv_text2);
        ExternalDealerExampleBean externalDealerExampleBean=listdata.get(position);
        // Empty values clear the view, so a recycled row shows nothing from an earlier item.
        if (!TextUtils.isEmpty(externalDealerExampleBean.getThumbnail())){
            GlideUntils.loadImage(mContext,externalDealerExampleBean.getThumbnail(),image_data);
        }else {
            image_data.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(externalDealerExampleBean.getTitle())){
            tv_text.setText(externalDealerExampleBean.getTitle());
        }else {
            tv_text.setText("");
        }
        if (!TextUtils.isEmpty(externalDealerExampleBean.getTag())){
            tv_text2.setText(externalDealerExampleBean.getTag());
        }else {
            tv_text2.setText("");
        }
        // The position is captured on each call and the listener is replaced when a row is
        // recycled, so a tap reports the entry the row currently shows.
        convertView.setOnClickListener(v -> {
            if (mlister!=null){
                mlister.ItemOnclick(v,position);
            }
        });
        return convertView;
    }

    public void setListClickLister(ListOnClickListener lister){
        this.mlister=lister;
    }

}
