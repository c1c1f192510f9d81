// Stand-in for the WheelPicker DatePickerView (not served here): year, month and day pickers with labels,
// starting at today; each change goes to the listener (month from 1).
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Built from the platform's NumberPicker widgets and TextView labels, unlike the library, which
 * draws its own wheel views. On each change the stub resets the day range to the chosen month's
 * length, then reports the date.
 */
public class DatePickerView extends LinearLayout {
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final TextView[] labels = new TextView[3];
    private final Calendar calendar = Calendar.getInstance();
    private OnDateSelectedListener listener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        String[] names = {"年", "月", "日"};
        int[] min = {1900, 1, 1};
        int[] max = {2100, 12, 31};
        int[] value = {calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
        for (int i = 0; i < 3; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setMinValue(min[i]);
            pickers[i].setMaxValue(max[i]);
            pickers[i].setValue(value[i]);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> changed());
            addView(pickers[i]);
            labels[i] = new TextView(context);
            labels[i].setText(names[i]);
            addView(labels[i]);
        }
        changed();
    }

    private void changed() {
        calendar.clear();
        calendar.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, pickers[2].getValue());
        if (listener != null) {
            listener.onDateSelected(this, pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue(), calendar.getTime());
        }
    }

    public void setTextSize(float textSize, boolean isSp) {
        float px = isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()) : textSize;
        for (NumberPicker picker : pickers) {
            picker.setTextSize(px);
        }
    }

    public void setLabelTextSize(float textSize) {
        for (TextView label : labels) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        listener = onDateSelectedListener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(DatePickerView datePickerView, int year, int month, int day, Date date);
    }
}
