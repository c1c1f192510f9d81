/*
 * Backs a grid of picked image paths plus an add tile marked by ADDIMAGE. A row shows the add icon
 * for that marker and loads the file through Glide for any other entry. Taps on the image or the
 * delete icon go to one ListOnClickListener with the row position, so the caller decides whether
 * to add or remove an image and then changes the shared list.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.listener.ListOnClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddImageAdpater extends BaseAdapter {
    private List<String> images=new ArrayList<>();
    private Context mContext;
    private int maximages=3;
    public static final String ADDIMAGE="addimage";
    private ListOnClickListener mlister=null;

    public AddImageAdpater (List<String> images, Context mContext, int maximage){
        this.mContext=mContext;
        // The caller's list is kept by reference. If it is empty, the ADDIMAGE marker is added to
        // it, so the caller sees that entry as well.
        this.images=images;
        this.maximages=maximage;
        if (images.size()==0){
            images.add(ADDIMAGE);
        }
    }
    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the path.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_addimage,null);
        }
        ImageView itemimage=convertView.findViewById(R.id.image);
        ImageView itemdelete=convertView.findViewById(R.id.image_delete);

        if (images.get(position).equals(ADDIMAGE)){
            itemdelete.setVisibility(View.GONE);
            itemimage.setImageResource(R.mipmap.image_addimage);
        }else {
            itemdelete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(new File(images.get(position))).error(R.mipmap.image_head_buffer).into(itemimage);
        }
        itemimage.setOnClickListener(v -> {
            // Only the last row passes image taps on. For example, with [a, b, ADDIMAGE] only
            // position 2 reports; if the last entry is a real path, a tap on it reports too.
            if (position==images.size()-1){
                if (mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
            }

        });
        itemdelete.setOnClickListener(v -> {
            if (mlister!=null){
                mlister.ItemOnclick(v,position);
            }
        });
        return convertView;
    }

    public void setOnclickLister(ListOnClickListener lister){
        mlister=lister;
    }
}
