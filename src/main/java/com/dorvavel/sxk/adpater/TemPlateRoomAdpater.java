/*
 * Builds ListView rows for template-room entries: the style name (hidden), the house name, a view
 * count with "人浏览" appended, and up to three images, each with a type label. The row's three image
 * views and three label views are gathered into parallel lists so the bean's image list can be
 * mapped onto them by index. Rows are recycled, so slots without an image are cleared explicitly.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.bean.ShareHouseList_ItemBean;
import com.dorvavel.sxk.bean.TemplateRoomListBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

/** 样板间适配器 */
public class TemPlateRoomAdpater extends BaseAdapter {

    private Context mContext;
    private List<TemplateRoomListBean> datas = new ArrayList<>();
    private ListOnClickListener mlister;
    public TemPlateRoomAdpater(Context context, List<TemplateRoomListBean> data){
        this.mContext = context;
        this.datas = data;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null){
            // Inflated without a parent. A recycled row skips inflation and is fully refilled
            // below.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_ynj,null);
        }
        TextView titlename = view.findViewById(R.id.tv_titlename);
        TextView housename = view.findViewById(R.id.tv_housename);
        TextView looksize = view.findViewById(R.id.tv_looksize);
        // Index i in imageview and in imagetype refers to the same slot: image_N pairs with
        // tv_typeN.
        List<ImageView> imageview = new ArrayList<>();
        imageview.add(view.findViewById(R.id.image_1));
        imageview.add(view.findViewById(R.id.image_2));
        imageview.add(view.findViewById(R.id.image_3));
        List<TextView> imagetype = new ArrayList<>();
        imagetype.add(view.findViewById(R.id.tv_type1));
        imagetype.add(view.findViewById(R.id.tv_type2));
        imagetype.add(view.findViewById(R.id.tv_type3));
        TemplateRoomListBean templateRoomListBean = datas.get(position);
        titlename.setText(templateRoomListBean.getStylename());
        housename.setText(templateRoomListBean.getHouseName());
        looksize.setText(templateRoomListBean.getLookcount() + "人浏览");
        // The style name is set and then hidden on every row.
        titlename.setVisibility(View.GONE);
        // Capped at three slots. With five images only indexes 0 to 2 are shown; with two images,
        // indexes 0 and 1.
        for (int i = 0; i <(templateRoomListBean.getImages().size() > 3 ? 3 : templateRoomListBean.getImages().size()); i++) {
            // Each image item is cast to ShareHouseList_ItemBean.ShareHouseImageBean, so the list
            // must hold that type or the cast throws ClassCastException.
            ShareHouseList_ItemBean.ShareHouseImageBean imageBean = (ShareHouseList_ItemBean.ShareHouseImageBean) templateRoomListBean.getImages().get(i);
            GlideUntils.loadImage(mContext,imageBean.getImage_path(),imageview.get(i));
            imagetype.get(i).setText(imageBean.getImage_type());
        }
        // Starts at the image count, so with one image, slots 1 and 2 are emptied. With three or
        // more images the loop does nothing.
        for (int i = templateRoomListBean.getImages().size(); i < 3; i++) {
            imageview.get(i).setImageDrawable(null);
            imagetype.get(i).setText("");
        }
        // A tap reports the row position to the listener; nothing happens when no listener is set.
        view.setOnClickListener(view1 -> {
            if (mlister != null){
                mlister.ItemOnclick(view1,position);
            }
        });
        return view;
    }
    public void setListOnclicklister(ListOnClickListener mlister){
        this.mlister = mlister;
    }
}
