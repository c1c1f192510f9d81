/*
 * Builds one row per ordered goods item in which the user writes a comment and attaches up to
 * three pictures. Each row shows the item's image, brand plus name, SKU and quantity, an input
 * capped at 200 characters with a counter, and a nested grid adapter for the pictures. Typed text
 * and picture changes are written back into the GoodsBean at that position. The row's position is
 * then reported through notifyDataSetChanged. The picture list carries an "addimage" marker for
 * the add slot. Tapping it forwards the row position to the listener, and the caller later passes
 * the chosen pictures back through Addimages with that same position. GetLisData hands the edited
 * list back out.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.GoodsBean;
import com.dorvavel.sxk.custom.view.MyGridView;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.LimitEdiUntils;

import java.util.ArrayList;
import java.util.List;

//评论商品适配器
public class MyCommentAdpater extends  RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * The caller's list, shared and mutated in place by the callbacks below.
     */
    private List<GoodsBean> choicedata=new ArrayList<>();
    private Context mContext;
    /**
     * Receives taps on the add slot; may stay null, in which case those taps do nothing.
     */
    private ListOnClickListener mlister;

    public MyCommentAdpater(Context mContext, List<GoodsBean> choicedata) {
        this.mContext=mContext;
        this.choicedata=choicedata;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_setcomment,parent,false);
        RecycleViewHolder recycleViewHolder = new RecycleViewHolder(view);
        return recycleViewHolder;
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        ImageView image_goods= holder.getItemView(R.id.image_goods);
        TextView tv_goodsname= holder.getItemView(R.id.tv_goodsname);
        TextView tv_skudata= holder.getItemView(R.id.tv_skudata);
        TextView tv_goodsize= holder.getItemView(R.id.tv_goodsize);
        EditText tv_ediinout= holder.getItemView(R.id.tv_ediinout); //评论的字
        TextView tv_textsize= holder.getItemView(R.id.tv_textsize); //评论字总数量
        MyGridView gridview_list= holder.getItemView(R.id.gridview_list);
        GlideUntils.loadImage(mContext,choicedata.get(position).getGoodsimage(),image_goods);
        String goodsname="";
        if (!TextUtils.isEmpty(choicedata.get(position).getGoodscontent())){
            goodsname=choicedata.get(position).getGoodscontent();
        }
        // Brand goes in front with a space, e.g. brand "A" and name "B" give "A B"; with no name
        // the result is "A ".
        if (!TextUtils.isEmpty(choicedata.get(position).getBrandname())){
            goodsname=choicedata.get(position).getBrandname()+" "+goodsname;
        }
        if (!TextUtils.isEmpty(goodsname)){
            tv_goodsname.setText(goodsname);
        }
        //商品SKU
        if (!TextUtils.isEmpty(choicedata.get(position).getSkuValueStr())){
            tv_skudata.setText(choicedata.get(position).getSkuValueStr());
        }
        tv_goodsize.setText("x"+choicedata.get(position).getGoodsize());
        //回显评论的字
        tv_ediinout.setTag(R.id.tv_ediinout, position);
        String commentdata=choicedata.get(position).getCommentdatat()==null?"":choicedata.get(position).getCommentdatat();
        // setText runs only when the stored comment differs from what the input already shows, so
        // a view already showing the text is left untouched.
        if (!commentdata.equals(tv_ediinout.getText().toString())){
            tv_ediinout.setText(commentdata);
        }
        // Caps the input at 200 characters, updates the counter view, and passes the current text
        // to the callback.
        new LimitEdiUntils(tv_ediinout, 200, tv_textsize, dedata -> {
            //设置数据
            if (!Integer.valueOf(position).equals(tv_ediinout.getTag(R.id.tv_ediinout))) return;
            GoodsBean obj=choicedata.get(position);
            obj.setCommentdatat(dedata);
            // Removing and reinserting the same bean leaves the list order unchanged;
            // notifyDataSetChanged then rebinds every row.
            choicedata.remove(position);
            choicedata.add(position,obj);
            notifyDataSetChanged();
        });

        //回显评论的图片
        AddImageAdpater myGridViewIOAdpter = new AddImageAdpater(choicedata.get(position).getCommentimage(), mContext, 3);
        gridview_list.setAdapter(myGridViewIOAdpter);

        //点击事件
        myGridViewIOAdpter.setOnclickLister((view,positionim)->{
            switch (view.getId()){
                //添加图片进来
                case R.id.image:
                    // Forwards the row position, not the picture position, so Addimages can later
                    // find the right row.
                    if (mlister!=null)
                    mlister.ItemOnclick(view,position);
                    break;
                //删除评论的单张图片
                case R.id.image_delete:
                    GoodsBean obj=choicedata.get(position);
                    List<String> thie_commentimage=obj.getCommentimage();
                    // Drops the tapped picture, then removes and re-appends the marker so it ends
                    // up last, e.g. [a, b, addimage] with b tapped becomes [a, addimage].
                    thie_commentimage.remove(positionim);
                    thie_commentimage.remove("addimage");
                    thie_commentimage.add("addimage");
                    obj.setCommentimage(thie_commentimage);
                    choicedata.remove(position);
                    choicedata.add(position,obj);
                    notifyDataSetChanged();
                    break;
            }
        });

    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    //item点击
    public void setListOnclickLister(ListOnClickListener  mlister){
        this.mlister=mlister;
    }

    //添加图片
    public void Addimages(List<String> choiceimage,int position){
        try {
            GoodsBean obj=choicedata.get(position);
            List<String> thie_commentimage=obj.getCommentimage();
            thie_commentimage.remove("addimage");
            thie_commentimage.addAll(choiceimage);
            if (thie_commentimage.size()<3){
                thie_commentimage.add("addimage");
            }
            obj.setCommentimage(thie_commentimage);
            choicedata.remove(position);
            choicedata.add(position,obj);
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns the live list, including typed comments and picture lists that may still contain the
     * "addimage" marker.
     */
    public List<GoodsBean> GetLisData(){
        return  choicedata;
    }

}
