/*
 * Builds and shows a bottom-anchored, full-width date picker dialog and reports two kinds of
 * events to separate listeners. The nested Builder collects a context, a date callback and a click
 * listener, then create() configures the window, inflates the picker layout and wires the picker
 * so each selected date is passed on as a "year-month-day" string. Separately, the dialog checks
 * every touch it receives and calls the click listener whenever the touch lies outside the
 * window's decor bounds. That happens before the default handling, which cancels the dialog on
 * outside touches.
 */
package com.dorvavel.sxk.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.listener.ChoiceGanderData;
import com.dorvavel.sxk.listener.DialogClickListener;
import com.zyyoona7.picker.DatePickerView;

public class ChoiceBirthdayDialog extends Dialog {
    /**
     * Optional; null means outside touches are not reported.
     */
    private DialogClickListener listener;

    public ChoiceBirthdayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event's action is not checked, so every touch event outside the bounds reaches the
        // listener. The listener runs before super, which with cancel-on-touch-outside enabled is
        // where the dialog gets cancelled.
        if (isOutOfBounds(getContext(), event) && listener != null) {
            listener.Onclick();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Coordinates are relative to the window, so a touch left of or above it is negative. A slop
     * margin widens the bounds on every side: with a decor width of 1080 and a slop of 16, only x
     * below -16 or above 1096 counts as outside.
     */
    private boolean isOutOfBounds(final Context context,
                                  final MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private final Params p;
        private ChoiceGanderData choiceGanderData = null;
        private DialogClickListener dialogListener = null;

        public Builder(Context context) {
            p = new Params();
            p.context = context;
        }

        public ChoiceBirthdayDialog.Builder setChoiceGanderData(ChoiceGanderData listener) {
            this.choiceGanderData = listener;
            return this;
        }

        public ChoiceBirthdayDialog.Builder setDialogClickListener(DialogClickListener listener) {
            this.dialogListener = listener;
            return this;
        }

        /**
         * Window attributes and gravity are set before setContentView, so the layout is sized full
         * width, wraps its height and slides in from the bottom.
         */
        public ChoiceBirthdayDialog create() {
            ChoiceBirthdayDialog dialog = new ChoiceBirthdayDialog(p.context,
                    R.style.Theme_Light_NoTitle_Dialog);
            if (dialogListener != null) {
                dialog.setDialogClickListener(dialogListener);
            }
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            View layout = LayoutInflater.from(p.context).inflate(R.layout.dialog_choicedate, null);
            DatePickerView datePickerView = layout.findViewById(R.id.dpv_default);
            datePickerView.setTextSize(24, true);
            datePickerView.setLabelTextSize(20);
            // Integers are concatenated with no zero padding, so year 1990, month 5, day 3 gives
            // "1990-5-3". The date callback must be set before a date is picked, because the
            // lambda calls it without a null check.
            datePickerView.setOnDateSelectedListener(
                    (view, year, month, dayOfMonth, date) -> choiceGanderData.choiceText(year + "-" + month + "-" + dayOfMonth));
            dialog.setContentView(layout);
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
