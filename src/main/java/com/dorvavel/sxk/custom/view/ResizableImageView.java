/*
 * Image view whose measured height follows the drawable's aspect ratio at the width the parent
 * offers; without a drawable it measures normally.
 */
package com.dorvavel.sxk.custom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 描述：自定义imageview,按宽度等比例计算图片高度。
 */
public class ResizableImageView extends AppCompatImageView {
    public ResizableImageView(Context context) {
        super(context);
    }
    public ResizableImageView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public ResizableImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        Drawable localDrawable = getDrawable();
        if (localDrawable != null) {
            int i = View.MeasureSpec.getSize(paramInt1);
            // Height is rounded up: a 1080px width with a 400x300 drawable gives
            // ceil(1080*300/400) = 810. Only the size of the width spec is used, not its mode.
            int j = (int)Math.ceil((float)i * localDrawable.getIntrinsicHeight() / localDrawable.getIntrinsicWidth());
            setMeasuredDimension(i, j);
        }
        else {
            super.onMeasure(paramInt1, paramInt2);
        }
    }
}
