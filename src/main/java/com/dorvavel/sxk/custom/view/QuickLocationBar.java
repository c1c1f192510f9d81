/*
 * Vertical index bar that lists "#" and A to Z in equal rows. Touching or dragging maps the
 * finger's y position to a row, reports that row's letter to the listener, shows it in an optional
 * TextView dialog and highlights it on the next draw. Lifting the finger clears the highlight and
 * hides the dialog. The choose field is the state shared between touch handling and onDraw.
 */
package com.dorvavel.sxk.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorvavel.sxk.R;

/**
 * 描述：快速定位列表view
 */
public class QuickLocationBar  extends View{
    //右侧字母表
    private String[] characters = {"#","A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private int choose = -1;//选中
    private Paint paint = new Paint();
    private TextView mTextDialog;
    private OnTouchLetterChangedListener mOnTouchLetterChangedListener;
    public void setOnTouchLitterChangedListener(OnTouchLetterChangedListener mOnTouchLetterChangedListener){
        this.mOnTouchLetterChangedListener=mOnTouchLetterChangedListener;
    }

    public void setTextDialog(TextView dialog){
        this.mTextDialog=dialog;
    }

    public QuickLocationBar(Context context) {
        super(context);

    }

    public QuickLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public QuickLocationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public interface OnTouchLetterChangedListener{

        void touchLetterChanged(String word);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // heigth holds the view width and withd the view height; rows split the height into 27
        // equal slices, so 540px gives 20px per row.
        int heigth = getWidth();
        int withd = getHeight();
        int singleHeight = withd/characters.length;
        for (int i=0;i<characters.length;i++){
            paint.setColor(this.getResources().getColor(R.color.c_FF262626));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // Text size is 120/320 of the view width, so a 32px-wide bar draws 12px text.
            paint.setTextSize(heigth*120.0F/320.0F);
            if (i==choose){
                paint.setColor(this.getResources().getColor(R.color.c_653fac));
                paint.setFakeBoldText(false);
            }
            float xPos = heigth/2-paint.measureText(characters[i])/2;
            float yPos = singleHeight*i+singleHeight;
            canvas.drawText(characters[i],xPos,yPos,paint);
            // Resetting after each letter keeps the chosen row's color out of the later rows,
            // which is why color, typeface and size are set again on every pass.
            paint.reset();

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        // Maps y to a row: with height 540, y 100 gives (int)(100/540*27) = 5, the letter "E"; a y
        // slightly above the top, such as -10, truncates to row 0.
        final  int c =(int)(y/getHeight()*characters.length);
        switch (action){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener and dialog fire only when the row changes, and rows outside 0..26
                // are ignored.
                if (choose!=c){
                    if (c>=0&&c<characters.length){
                        if (mOnTouchLetterChangedListener!=null){
                            mOnTouchLetterChangedListener.touchLetterChanged(characters[c]);
                        }
                        if (mTextDialog!=null){
                            mTextDialog.setText(characters[c]);
                            mTextDialog.setVisibility(View.VISIBLE);
                        }
                        choose = c;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                choose = -1;
                setBackgroundColor(0);
                invalidate();
                if (mTextDialog!=null)
                mTextDialog.setVisibility(View.GONE);
                break;
        }
        return true;
    }
}
