/*
 * Builds a horizontal tab strip from a list or an array of titles, with an indicator view that
 * slides under the selected tab. Each full constructor inflates view_mtablayout, records the
 * screen width and calls initData. initData adds one equal-weight tab per title and places the
 * indicator at tab 0. setSelectPosition later animates the indicator and recolors the titles. A
 * tap only reports its index to the ListOnClickListener, so the caller must call setSelectPosition
 * itself. The one-argument constructor inflates nothing and leaves both title sources null.
 */
package com.dorvavel.sxk.custom.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.UIUtils;

import java.util.List;

public class MTabLayout extends LinearLayout{

    Context mContext;
    LinearLayout layout_1;
    LinearLayout layout_2;
    View view;
    List<String> titleName;
    ListOnClickListener listener;
    private int width = 0;
    private int tans_x = 0;
    private int tans_view = 0;
    String[] titleData;
    public MTabLayout(Context context) {
        super(context);
    }

    public MTabLayout(Context context, List<String> title, ListOnClickListener listtitle) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_mtablayout,this);
        mContext = context;
        titleName = title;
        listener = listtitle;
        layout_1 = (LinearLayout)findViewById(R.id.layout_1);
        layout_2 = (LinearLayout)findViewById(R.id.layout_2);
        view = findViewById(R.id.view);

        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Tab slots are sized from the full screen width in pixels, not from this view's measured
        // width.
        width = outMetrics.widthPixels;
        initData();

    }

    public MTabLayout(Context context, String[] title, ListOnClickListener listtitle) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_mtablayout,this);
        mContext = context;
        titleData = title;
        listener = listtitle;
        layout_1 = (LinearLayout)findViewById(R.id.layout_1);
        layout_2 = (LinearLayout)findViewById(R.id.layout_2);
        view = findViewById(R.id.view);

        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels;
        initData();

    }

    /**
     * Uses the array when it is non-empty, otherwise the list; with neither, no tabs are added and
     * the indicator keeps the visibility its layout gives it.
     */
    private void initData() {
        if((titleData!=null)&&(titleData.length>0)){
            for(int i=0;i<titleData.length;i++){
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
                // Inside the loop this local view shadows the indicator field; after the loop,
                // view refers to the indicator again.
                View view = UIUtils.inflate(mContext,R.layout.item_tablayout);
                TextView textView = view.findViewById(R.id.tv_title_text);
                final int position = i;
                view.setOnClickListener(v -> {
                    if (listener!=null){
                        listener.ItemOnclick(v,position);
                    }
                });
                view.setLayoutParams(param);
                textView.setText(titleData[i]);
                layout_1.addView(view);
            }
            // One slot width per tab: a 1080px screen with 3 tabs gives tans_x 360.
            tans_x = width/titleData.length;
            //移动距离
            tans_view = (tans_x-UIUtils.dip2px(60))/2;

            moveView(0);
            view.setVisibility(View.VISIBLE);
        }else if((titleName!=null)&&(titleName.size()>0)){
            for(int i=0;i<titleName.size();i++){
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
                View view = UIUtils.inflate(mContext,R.layout.item_tablayout);
                TextView textView = view.findViewById(R.id.tv_title_text);
                final int position = i;
                view.setOnClickListener(v -> {
                    if (listener!=null){
                        // Inside the lambda, v is the tapped tab and not the indicator field.
                        listener.ItemOnclick(v,position);
                    }
                });
                view.setLayoutParams(param);
                textView.setText(titleName.get(i));
                layout_1.addView(view);
            }
            tans_x = width/titleName.size();
            //移动距离
            tans_view = (tans_x-UIUtils.dip2px(60))/2;

            moveView(0);
            view.setVisibility(View.VISIBLE);
        }

    }
    /**
     * 移动
     * @param startposition
     */
    private void moveView(int startposition) {
        // Target translationX is tans_view plus one slot width per position; with the numbers
        // above, position 2 gives 90 + 720 = 810. Both branches give the same result, since
        // tans_x*0 is 0.
        float tans_x_flow = 0;
        if(startposition == 0){
            tans_x_flow = tans_view;
        }else {
            tans_x_flow = tans_view + tans_x*startposition;
        }
        // Given a single value, ObjectAnimator animates from the indicator's current translationX
        // to the target over 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"translationX",new float[]{tans_x_flow});
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Moves the indicator only for a position below the tab count, but recolors either way, so an
     * out-of-range position leaves every title unselected. Relies on the i-th child of layout_1
     * being the i-th tab that initData added.
     */
    public void setSelectPosition(int position){
        if((titleData!=null)&&(titleData.length>0)) {
            if (position < titleData.length) {
                //移动线
                moveView(position);
            }

            for (int i = 0; i < titleData.length; i++) {
                TextView textView = (TextView) layout_1.getChildAt(i).findViewById(R.id.tv_title_text);
                if (i == position) {
                    // The selected title gets the selected color and bold weight; every other
                    // title gets the unselected color and normal weight.
                    textView.setTextColor(Color.parseColor("#29CE7E"));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTextColor(Color.parseColor("#666666"));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }else if((titleName!=null)&&(titleName.size()>0)) {
            if (position < titleName.size()) {
                //移动线
                moveView(position);
            }

            for (int i = 0; i < titleName.size(); i++) {
                TextView textView = (TextView) layout_1.getChildAt(i).findViewById(R.id.tv_title_text);
                if (i == position) {
                    textView.setTextColor(Color.parseColor("#29CE7E"));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTextColor(Color.parseColor("#666666"));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }

    }

}
