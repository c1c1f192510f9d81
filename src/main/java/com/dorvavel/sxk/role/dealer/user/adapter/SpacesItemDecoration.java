/*
 * Adds horizontal gaps in a three-column grid by giving each item a left and right inset based on
 * its column.
 */
package com.dorvavel.sxk.role.dealer.user.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.until.UIUtils;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    public SpacesItemDecoration() {
        // 5 dp is converted to pixels once here, and every inset below uses this value.
        space = UIUtils.dip2px(5);
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // 一共分三列，所以每一条条目只和自己的第几列相关，不需要在意哪条
        int column = position % 3;
        // Outer edges get 0 and inner edges get space, so neighbours end up 2 × space apart;
        // position 4, for example, is column 1 and gets space on both sides. A view with no
        // adapter position yields -1, and -1 % 3 is -1, so no branch runs and the rect is left as
        // passed in.
        if (column == 0) {
            rect.left = 0;
            rect.right = space;
        } else if (column == 1) {
            rect.left = space;
            rect.right = space;
        } else if (column == 2) {
            rect.left = space;
            rect.right = 0;
        }
    }
}
