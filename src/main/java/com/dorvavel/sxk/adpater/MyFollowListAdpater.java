/*
 * Shows a followed or favourited list whose elements may be goods, stores, houses or template
 * rooms held as plain Objects. The type passed to the constructor picks one of two row layouts.
 * onBindViewHolder chooses the fields to fill by testing each element's runtime class. Each branch
 * looks up its own view ids, so the element classes placed in the list must match the layout the
 * type selects. A click on any row reports its position to the listener set through
 * setListOnclicklister.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.GoodsBean;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.bean.ShareHouseList_ItemBean;
import com.dorvavel.sxk.bean.StoreListBean;
import com.dorvavel.sxk.bean.TemplateRoomListBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

//关注列表适配器
public class MyFollowListAdpater extends  RecyclerView.Adapter<RecycleViewHolder> {

    /**
     * Mixed-type list owned by the caller; its elements are cast per class in onBindViewHolder.
     */
    private List<Object> choicedata=new ArrayList<>();
    private  Context mContext;
    /**
     * Layout selector: 0 inflates the house layout, 1 the other layout; other values inflate
     * nothing.
     */
    private int type=1;
    private ListOnClickListener  mlister;

    public MyFollowListAdpater(Context mContext, List<Object> choicedata, int  type) {
        this.mContext=mContext;
        this.choicedata=choicedata;
        this.type=type;
    }
    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        switch (type){
            case 0:
                view= LayoutInflater.from(mContext).inflate(R.layout.item_followhouse,parent,false);
                break;
            case 1:
                view= LayoutInflater.from(mContext).inflate(R.layout.item_ynj,parent,false);
                break;
        }
        RecycleViewHolder recycleViewHolder = new RecycleViewHolder(view);
        return recycleViewHolder;
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        //收藏商品
        if (choicedata.get(position) instanceof GoodsBean){
            ImageView image_goods= holder.getItemView(R.id.image_goods);
            TextView tv_goodscontent= holder.getItemView(R.id.tv_goodscontent);
            TextView tv_price= holder.getItemView(R.id.tv_price);
            TextView tv_xiaol= holder.getItemView(R.id.tv_xiaol);
            GoodsBean obj= (GoodsBean) choicedata.get(position);
            GlideUntils.loadImage(mContext,obj.getGoodsimage(),image_goods);
            // Brand and goods name are joined with no separator, e.g. "A" and "B" give "AB".
            String goodsget="";
            if (!TextUtils.isEmpty(obj.getBrandname())){
                goodsget=obj.getBrandname();
            }
            if (!TextUtils.isEmpty(obj.getGoodscontent())){
                goodsget+=obj.getGoodscontent();
            }
            if (!TextUtils.isEmpty(goodsget)){
                tv_goodscontent.setText(goodsget);
            }else {
                tv_goodscontent.setText("");
            }
            // Price gets a "¥" prefix and sales a "已售" prefix, e.g. price 99 shows "¥99".
            tv_price.setText("¥"+obj.getGoodsprice());
            tv_xiaol.setText("已售"+obj.getSalesvolume());
        }
        //收藏的店铺
        if (choicedata.get(position) instanceof StoreListBean){
            ImageView image_store= holder.getItemView(R.id.image_store);
            TextView tv_storename= holder.getItemView(R.id.tv_storename);
            StoreListBean storeListBean= (StoreListBean) choicedata.get(position);
            GlideUntils.loadImage(mContext,storeListBean.getStore_logo(),image_store);
            // Blank values clear the view so recycled rows do not keep an earlier store's name.
            if (!TextUtils.isEmpty(storeListBean.getStore_name())){
                tv_storename.setText(storeListBean.getStore_name());
            }else {
                tv_storename.setText("");
            }
        }
        //房源列表
        if (choicedata.get(position) instanceof HouseBean){
            ImageView tv_houseimage= holder.getItemView(R.id.tv_houseimage);
            TextView tv_housename= holder.getItemView(R.id.tv_housename);
            TextView tv_develops= holder.getItemView(R.id.tv_develops);
            TextView tv_apartmentcontent= holder.getItemView(R.id.tv_apartmentcontent);
            LinearLayout lin_style= holder.getItemView(R.id.lin_style);
            TextView tv_homesize= holder.getItemView(R.id.tv_homesize);
            HouseBean house= (HouseBean) choicedata.get(position);
            GlideUntils.loadImage(mContext,house.getHouseImage(),tv_houseimage);
            if (!TextUtils.isEmpty(house.getHouseName())){
                tv_housename.setText(house.getHouseName());
            }else {
                tv_housename.setText("");
            }
            if (!TextUtils.isEmpty(house.getHouseDevelopers())){
                tv_develops.setText(house.getHouseDevelopers());
            }else {
                tv_develops.setText("");
            }
            String houseContent="";
            if (!TextUtils.isEmpty(house.getHouseApartmentContent())){
                houseContent=house.getHouseApartmentContent();
                // "Σ" is the separator in the apartment text and is shown as "、", e.g. "AΣB"
                // becomes "A、B".
                if (houseContent.contains("Σ")){
                    houseContent=houseContent.replace("Σ","、");
                }
            }
            if (!TextUtils.isEmpty(houseContent)){
                tv_apartmentcontent.setText(houseContent);
            }else {
                tv_apartmentcontent.setText("");
            }
            if (!TextUtils.isEmpty(house.getHouseApartmentSize())){
                tv_homesize.setText(house.getHouseApartmentSize());
            }else {
                tv_homesize.setText("");
            }
            // A recycled holder still contains the previous row's tag views, so they are removed
            // before new ones are added.
            lin_style.removeAllViews();
            if (!TextUtils.isEmpty(house.getHouselabel())){
                String style= house.getHouselabel();
                if (style.contains("Σ")){
                    // Each Σ-separated part becomes one tag view, e.g. "AΣBΣC" gives three tags;
                    // String.split drops trailing empty parts, so "AΣ" gives one.
                    String []  arry=style.split("Σ");
                    for (String data:arry){
                        View  viewstyle= LayoutInflater.from(mContext).inflate(R.layout.item_housestyle,null);
                        TextView  tv_stlye= viewstyle.findViewById(R.id.tv_stlye);
                        tv_stlye.setText(data);
                        lin_style.addView(viewstyle);
                    }
                }else {
                    View  viewstyle= LayoutInflater.from(mContext).inflate(R.layout.item_housestyle,null);
                    TextView  tv_stlye= viewstyle.findViewById(R.id.tv_stlye);
                    tv_stlye.setText(style);
                    lin_style.addView(viewstyle);
                }
            }
        }
        //模板房间列表
        if (choicedata.get(position) instanceof TemplateRoomListBean){
            TextView tv_titlename= holder.getItemView(R.id.tv_titlename);
            TextView tv_housename= holder.getItemView(R.id.tv_housename);
            TextView tv_looksize= holder.getItemView(R.id.tv_looksize);
            // The layout has exactly three image and label slots, addressed by index in the loops
            // below.
            List<ImageView> image_list = new ArrayList<>();
            image_list.add((ImageView) holder.getItemView(R.id.image_1));
            image_list.add((ImageView) holder.getItemView(R.id.image_2));
            image_list.add((ImageView) holder.getItemView(R.id.image_3));
            List<TextView> tv_list = new ArrayList<>();
            tv_list.add((TextView) holder.getItemView(R.id.tv_type1));
            tv_list.add((TextView) holder.getItemView(R.id.tv_type2));
            tv_list.add((TextView) holder.getItemView(R.id.tv_type3));
            TemplateRoomListBean roomListBean= (TemplateRoomListBean) choicedata.get(position);
            tv_titlename.setText(roomListBean.getStylename());
            tv_housename.setText(roomListBean.getHouseName());
            tv_looksize.setText(roomListBean.getLookcount()+"人浏览");
            //处理图片返回
            for (int i = 0; i < (roomListBean.getImagelist().size() > 3 ? 3 : roomListBean.getImagelist().size()); i++) {
                ShareHouseList_ItemBean.ShareHouseImageBean imageBean = (ShareHouseList_ItemBean.ShareHouseImageBean) roomListBean.getImagelist().get(i);
                GlideUntils.loadImage(mContext,imageBean.getImage_path(), image_list.get(i));
                tv_list.get(i).setText(imageBean.getImage_type());
            }
            // Clears unused slots so a recycled row does not show a previous row's pictures, e.g.
            // one image clears slots 1 and 2.
            for (int i = Math.min(roomListBean.getImagelist().size(), 3); i < 3; i++) {
                image_list.get(i).setImageDrawable(null);
                tv_list.get(i).setText("");
            }

        }


        // The listener is replaced on every bind so it captures the position this holder currently
        // shows.
        holder.getView().setOnClickListener(view->{
            if (mlister!=null)
            mlister.ItemOnclick(view,position);
        });
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }



    /**
     * May be called at any time; rows bound earlier read the field when clicked, so they also use
     * the new listener.
     */
    public void setListOnclicklister(ListOnClickListener mlister){
        this.mlister=mlister;
    }
}
