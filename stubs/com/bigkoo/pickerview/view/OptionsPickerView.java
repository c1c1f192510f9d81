// Stand-in for Android-PickerView 4.x (not served here): a dialog with one list per level (1 to 3, each
// following the choice before it) and a confirm button that hands the chosen indices to the listener.
// A row shows the item's getPickerViewText() when it has one, else toString().
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Linked levels appear as plain scrolling lists in a centred dialog with only a confirm button,
 * unlike the real picker's wheels in a bottom sheet that also has a cancel button.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int dividerColor, textColorCenter, textSize;
    private final int[] selected = new int[3];
    private final BaseAdapter[] levels = new BaseAdapter[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int dividerColor,
                             int textColorCenter, int textSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.textSize = textSize;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        });
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int n = 0; n < 3; n++) {
            selected[n] = 0;
            levels[n] = n < count ? new Level(n) : null;
            if (levels[n] != null) {
                ListView list = new ListView(context);
                list.setDivider(new ColorDrawable(dividerColor));
                list.setDividerHeight(1);
                list.setAdapter(levels[n]);
                final int level = n;
                list.setOnItemClickListener((parent, view, position, id) -> select(level, position));
                wheels.addView(list, new LinearLayout.LayoutParams(0, (int) (220 * context.getResources().getDisplayMetrics().density), 1));
            }
        }
        root.addView(wheels);
        dialog.setContentView(root);
        dialog.show();
    }

    private void select(int level, int position) {
        selected[level] = position;
        for (int n = 0; n < 3; n++) {
            if (n > level) {
                selected[n] = 0;
            }
            if (levels[n] != null) {
                levels[n].notifyDataSetChanged();
            }
        }
    }

    private static List<?> at(List<?> list, int index) {
        return list != null && index < list.size() ? (List<?>) list.get(index) : null;
    }

    private class Level extends BaseAdapter {
        private final int n;

        Level(int n) {
            this.n = n;
        }

        private List<?> items() {
            return n == 0 ? options1 : n == 1 ? at(options2, selected[0]) : at(at(options3, selected[0]), selected[1]);
        }

        @Override
        public int getCount() {
            List<?> items = items();
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView != null ? (TextView) convertView : new TextView(context);
            Object item = getItem(position);
            String text;
            try {
                // Any public getPickerViewText method is found through reflection. The real picker
                // uses it only for items implementing IPickerViewData and otherwise shows
                // toString().
                text = String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
            } catch (ReflectiveOperationException e) {
                text = String.valueOf(item);
            }
            row.setText(text);
            row.setTextSize(textSize);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, 20, 0, 20);
            row.setTextColor(position == selected[n] ? textColorCenter : Color.GRAY);
            return row;
        }
    }
}
