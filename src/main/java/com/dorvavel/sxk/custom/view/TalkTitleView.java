/*
 * Builds a row of clickable title TextViews, with separate size, color and weight styles for the
 * chosen entry and the others. Callers chain the setters and then call CreatView, which reads them
 * once and builds the row with entry 0 styled as chosen. SetChoicePosition later restyles the
 * existing TextViews by index. A click only reports its index to the ListOnClickListener, so the
 * caller must call SetChoicePosition to move the choice.
 */
package com.dorvavel.sxk.custom.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.listener.ListOnClickListener;

/**
 * 描述：可选中的标题栏view
 */
public class TalkTitleView extends LinearLayout {
    private LinearLayout linView;
    /**
     * -1 in gravity and in the style fields means unset; that property is left at the TextView
     * default.
     */
    private int gravity = -1;//默认-1
    private String data[] = null;
    private ListOnClickListener listener = null;
    private Context mContext = null;

    /**
     * Because -1 marks an unset color, passing -1 (opaque white as an ARGB int) to the color
     * setters has no effect.
     */
    private int mChoiceColor = -1;
    private int mUnChoiceColor =-1;
    private float mChoiceSize = -1;
    private float mUnChoiceSize =-1;

    private boolean settingBold = false;
    private int textParams = 0;

    public TalkTitleView(Context context) {
        super(context);
        mContext=context;
        LayoutInflater.from(context).inflate(R.layout.view_talktitle, this);
        linView=(LinearLayout)findViewById(R.id.lin_fview);
    }

    public TalkTitleView SetTitleStringData(String[] mdata){
        data = mdata;
        return this;
    }

    public TalkTitleView SetGravity(int mgravity){
        gravity =mgravity;
        return this;
    }

    public TalkTitleView setOnclickLister(ListOnClickListener listenerad){
        listener = listenerad;
        return this;
    }

    /**
     * Casts every child of lin_fview to TextView, so CreatView must run first; a position out of
     * range styles every entry as unchosen. Sizes are in sp.
     */
    public  void SetChoicePosition(int position){
        int childCount = linView.getChildCount();
        for(int i=0;i<childCount;i++){
            TextView tv = (TextView)linView.getChildAt(i);
            if (i == position){
                if (mChoiceSize!=-1){
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,mChoiceSize);
                }
                if (mChoiceColor!=-1){
                    tv.setTextColor(mChoiceColor);
                }
                if (settingBold){
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }

            }else{
                if (mUnChoiceSize!=-1){
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,mUnChoiceSize);
                }
                if (mUnChoiceColor!=-1){
                    tv.setTextColor(mUnChoiceColor);
                }
                if (settingBold){
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }
    public  TalkTitleView CreatView(){
        if (data!=null){
            if(gravity!=-1){
                linView.setGravity(gravity);
            }
            // Clears earlier entries, so a repeated CreatView rebuilds the row instead of
            // appending to it.
            linView.removeAllViews();
            for (int i=0;i<data.length;i++){
                final int position=i;
                TextView tv=new TextView(mContext);
                tv.setText(data[i]);

                LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Every entry gets the same left and right margin, in pixels.
                params.setMargins(textParams,0,textParams,0);
                tv.setLayoutParams(params);
                tv.setOnClickListener(v -> {
                    if(listener!=null){
                        listener.ItemOnclick(v,position);
                    }
                });
                // Bold is set only on entry 0 here; the other entries are never set to NORMAL and
                // keep the default typeface until SetChoicePosition runs.
                if ((i == 0)){
                    if (mChoiceSize!=-1){
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,mChoiceSize);
                    }
                    if (mChoiceColor!=-1){
                        tv.setTextColor(mChoiceColor);
                    }
                    if (settingBold){
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                }else {
                    if (mUnChoiceSize!=-1){
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,mUnChoiceSize);
                    }
                    if (mUnChoiceColor!=-1){
                        tv.setTextColor(mUnChoiceColor);
                    }
                }
                linView.addView(tv);
            }
        }
        return this;
    }

    public TalkTitleView setChoiceTextColor(int color){
        mChoiceColor = color;
        return this;
    }

    public TalkTitleView setUnChoiceTextColor(int color){
        mUnChoiceColor = color;
        return this;
    }
    public TalkTitleView setChoiceTextSize(float size){
        mChoiceSize = size;
        return this;
    }

    public TalkTitleView setUnChoiceTextSize(float size){
        mUnChoiceSize = size;
        return this;
    }

    public TalkTitleView SetChoiceTextViewBold(boolean isbold){
        settingBold = isbold;
        return this;
    }

    public TalkTitleView SetLayoutParams(float value){
        // The cast truncates toward zero, so 12.7 becomes a 12px margin.
        textParams = (int)value;
        return this;
    }
}
