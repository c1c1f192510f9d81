/*
 * Builds a bottom sheet that shows a house's thumbnail, name, developer and price above a
 * three-column grid of distributors. The user picks a grid item and confirms with a button. The
 * Builder stores the values passed to its setters, then create() sets up the window, fills the
 * views and wires three actions. A grid item click copies the adapter's choice index into the
 * builder. The confirm button passes that index to the list listener and dismisses the dialog. The
 * close icon only dismisses it.
 */
package com.dorvavel.sxk.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.HouseDialogAdpater;
import com.dorvavel.sxk.bean.DistributorBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class HouseDialog extends Dialog {
    public HouseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Params p;
        /**
         * Starts as an empty list. setListData can replace it with null, in which case create()
         * attaches no adapter.
         */
        private List<DistributorBean> listData = new ArrayList<>();
        private String houseName;
        private String developers;
        /**
         * A primitive, so it reads 0.0 when setEarnestMoney is never called.
         */
        private double earnestMoney;
        private String houseThumbnail;
        private ListOnClickListener lister;
        private HouseDialogAdpater mAdapter = null;
        /**
         * Selected grid position reported on confirm. It stays 0 until an item is clicked, and
         * also when there is no adapter. It belongs to the builder, so it survives across calls to
         * create().
         */
        private int index = 0;

        public Builder(Context context) {
            p = new Params();
            p.context = context;
        }

        public HouseDialog.Builder setListData(List<DistributorBean> data) {
            this.listData = data;
            return this;
        }

        public HouseDialog.Builder setHouseName(String houseName) {
            this.houseName = houseName;
            return this;
        }

        public HouseDialog.Builder setDevelopers(String developers) {
            this.developers = developers;
            return this;
        }

        public HouseDialog.Builder setEarnestMoney(double earnestMoney) {
            this.earnestMoney = earnestMoney;
            return this;
        }

        public HouseDialog.Builder setHouseThumbnail(String houseThumbnail) {
            this.houseThumbnail = houseThumbnail;
            return this;
        }

        public HouseDialog.Builder setListOnclickLister(ListOnClickListener lister) {
            this.lister = lister;
            return this;
        }

        public HouseDialog create() {
            HouseDialog dialog = new HouseDialog(p.context,
                    R.style.Theme_Light_NoTitle_Dialog);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            View layout = LayoutInflater.from(p.context).inflate(R.layout.dialog_house, null);
            ImageView image_housthumbnail = layout.findViewById(R.id.image_housethumbnail);
            TextView tv_housename = layout.findViewById(R.id.tv_housename);
            TextView tv_developers = layout.findViewById(R.id.tv_developers);
            TextView tv_price = layout.findViewById(R.id.tv_price);
            // The thumbnail URL goes straight to the image loader, even when it was never set.
            GlideUntils.loadImage(p.context, houseThumbnail, image_housthumbnail);
            if (!TextUtils.isEmpty(houseName))
                tv_housename.setText(houseName);
            if (!TextUtils.isEmpty(developers))
                tv_developers.setText(developers);
            // The string built here is never empty, so the price is always written: its default
            // double form after a yen sign, so 500 shows as "¥500.0".
            if (!TextUtils.isEmpty("" + earnestMoney))
                tv_price.setText("¥" + earnestMoney);
            RecyclerView recyclerView = layout.findViewById(R.id.recyclerview_hous);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(p.context, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            if (listData != null) {
                mAdapter = new HouseDialogAdpater(p.context, listData);
                recyclerView.setAdapter(mAdapter);
                // The adapter's own choice index is read rather than the lambda's position, so
                // index follows whatever the adapter records as chosen.
                mAdapter.setLisrOnClickLister((view1, position) -> {
                    index = mAdapter.getChoiceIndex();
                });
            }

            layout.findViewById(R.id.image_colose).setOnClickListener(view -> {
                dialog.dismiss();
            });

            // The listener runs before dismiss, with this button as the view argument and the last
            // stored index.
            layout.findViewById(R.id.ojbk_btn).setOnClickListener(view -> {
                if (lister != null) {
                    lister.ItemOnclick(view, index);
                }
                dialog.dismiss();
            });

            dialog.setContentView(layout);
            // Touching outside or pressing back cancels without calling the list listener, the
            // same as the close icon.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }
    }

    /**
     * Holds only the context handed to the Builder constructor.
     */
    public static class Params {
        private Context context;
    }
}
