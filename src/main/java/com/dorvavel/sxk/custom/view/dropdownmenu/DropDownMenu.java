package com.dorvavel.sxk.custom.view.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvavel.sxk.bean.DesignerListSearchBean;

/**
 * A list of options dropping down below a TextView. A tap on an option marks it, hands it to the
 * listener and closes the menu; a tap beside the list closes it too.
 */
public class DropDownMenu {
    private final Context context;
    private final OnSelectListener listener;
    private PopupWindow popupWindow;

    public interface OnSelectListener {
        void onSelect(DesignerListSearchBean.ItemValueBean data);
    }

    private DropDownMenu(Context context, OnSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static DropDownMenu getInstance(Context context, OnSelectListener listener) {
        return new DropDownMenu(context, listener);
    }

    /**
     * contentView is a ViewGroup that receives the list. The menu is width wide and height less
     * topHeight tall. selected, when in the adapter's items, is shown marked; dimBackground shades
     * the space below the list.
     */
    public void showSelectList(int width, int height, MAdapter<DesignerListSearchBean.ItemValueBean> adapter,
                               View contentView, int topHeight, TextView anchor, Object selected, boolean dimBackground) {
        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(adapter);
        if (selected != null) {
            adapter.setSelectedPosition(adapter.getItems().indexOf(selected));
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelectedPosition(position);
            popupWindow.dismiss();
            if (listener != null) {
                listener.onSelect(adapter.getShowKey(position));
            }
        });
        ((ViewGroup) contentView).addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setBackgroundColor(dimBackground ? 0x66000000 : Color.TRANSPARENT);
        contentView.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow = new PopupWindow(contentView, width, height - topHeight, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }
}
