/*
 * Grid view that measures to its full content height instead of scrolling, so every item shows
 * when it sits inside another scrolling container.
 */
package com.dorvavel.sxk.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 描述：自定义gridview,高度随内容展开,数据全部显示
 */
public class MyGridView extends GridView {
    public  MyGridView(Context context){
        super(context);
    }

    public MyGridView(Context context, AttributeSet attr){
        super(context,attr);
    }
    public MyGridView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
    }
    /**
     * 设置不滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits;
        // AT_MOST with it lets GridView report the height of all its rows.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
