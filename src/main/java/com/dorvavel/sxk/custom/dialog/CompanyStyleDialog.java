/*
 * Dialog for editing a list of text labels shown as removable chips in a flow layout. Before
 * showing it, the caller sets the hint, title, starting labels and a result listener. The add
 * button appends the trimmed input as a new label, and tapping a chip deletes it. Save hands the
 * current list to the listener and closes the dialog. The data list and the chip order are kept in
 * step, and save is enabled only while the list is non-empty.
 */
package com.dorvavel.sxk.custom.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.ActivityLifeCycleEvent;
import com.dorvavel.sxk.custom.view.XCFlowLayout;
import com.dorvavel.sxk.until.UIUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class CompanyStyleDialog extends DialogFragment {
    private List<String> data;
    private String setHint;
    private String title;
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    private View mView;
    private Context mContext;
    XCFlowLayout xcfFlowLayout;
    private EditText labelView;
    private TextView saveBtn;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        // Both this call and setBackgroundDrawableResource below make the window background
        // transparent.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去掉对话框白色边框
        mView = inflater.inflate(R.layout.dialog_company_style, container, false);

//控制对话框大小
        Window window = getDialog().getWindow();

        window.setBackgroundDrawableResource(R.color.transparent);

        View decorView = window.getDecorView();
        decorView.setPadding((int) getResources().getDimension(R.dimen.dp_15), 0,
                (int) getResources().getDimension(R.dimen.dp_15), 0);


        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is fixed at 375dp converted to pixels; horizontalMargin is a fraction of screen
        // width, here 15dp in pixels divided by widthPixels.
        wlp.height = UIUtils.dip2px(375);
        wlp.horizontalMargin = getResources().getDimension(R.dimen.dp_15) / getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(wlp);
        mContext = getContext();
        init();
        return mView;
    }

    private void init() {
        xcfFlowLayout = mView.findViewById(R.id.xcfFlowLayout);
        labelView = mView.findViewById(R.id.chatDialogQuestionContent);
        labelView.setHint(setHint);
        TextView chatDialogTitle = mView.findViewById(R.id.chatDialogTitle);
        chatDialogTitle.setText(title);
        saveBtn = mView.findViewById(R.id.chatDialogOk);

        saveBtn.setOnClickListener(v -> {
            // The listener is optional; the dialog closes whether or not it is set, and the
            // listener receives the live data list.
            if (mDialogDismissClickListener != null) {
                mDialogDismissClickListener.click(v, data);
            }
            dismiss();
        });

        /**
         *   加号事件监听
         */
        mView.findViewById(R.id.add).setOnClickListener(v -> {
            String text = labelView.getText().toString().trim();

            // Blank or whitespace-only input adds nothing; if no list was given, one is created
            // when the first label is added.
            if (!TextUtils.isEmpty(text)) {
                if (data == null) {
                    data = new ArrayList<>();
                }
                data.add(text);
                // The new chip goes last, matching the label just appended at data.size() - 1.
                addLabel(text, data.size() - 1);
                labelView.setText("");

            }

        });

        // saveBtn is looked up above before these calls run, since setSaveBtnEnable reads it.
        initEvent();
        setSaveBtnEnable();
    }

    private void initEvent() {
        if (data != null) {
            showDealerStyle();
        }

    }


    /**
     * 设置输入框提示文字
     *
     * @param text
     */
    public void setTextHint(String text) {
        setHint = text;
    }

    public void setTitle(String text) {
        title = text;
    }

    /**
     * With no list yet, the caller's list is kept by reference, so later adds and removes change
     * it; otherwise its items are copied into the existing list.
     */
    public void setDealerStyle(List<String> list) {
        if (data != null) {
            data.clear();
            data.addAll(list);
        } else {
            data = list;
        }
    }

    /**
     * 回调结果
     */
    public interface DialogDismissClickListener {
        void click(View view, List<String> data);
    }

    private DialogDismissClickListener mDialogDismissClickListener;


    public void setDialogDismissClickListener(DialogDismissClickListener dialogDismissClickListener) {
        mDialogDismissClickListener = dialogDismissClickListener;
    }


    /**
     * 显示经销商风格
     */
    private void showDealerStyle() {
        //记住要用一个layoutParams接收，这样子设置边距才会同步
        ViewGroup.MarginLayoutParams layout = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Margins are raw pixel values, not dp.
        layout.leftMargin = 10;
        layout.rightMargin = 10;
        layout.topMargin = 5;
        layout.bottomMargin = 5;
        for (int i = 0; i < data.size(); i++) {
            // Inflated with no parent; the margin params passed to addView set the chip's layout.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_dealer_style, null);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvContent.setText(data.get(i));
            view.setTag(Integer.valueOf(i));
            view.setOnClickListener(v -> {
                // 标签与数据按相同顺序排列，按当前位置删除
                int index = xcfFlowLayout.indexOfChild(view);
                xcfFlowLayout.removeViewAt(index);
                data.remove(index);
                setSaveBtnEnable();
            });
            xcfFlowLayout.addView(view, layout);
            setSaveBtnEnable();
        }


    }

    private void addLabel(String label, int index) {
        //记住要用一个layoutParams接收，这样子设置边距才会同步
        ViewGroup.MarginLayoutParams layout = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layout.leftMargin = 10;
        layout.rightMargin = 10;
        layout.topMargin = 5;
        layout.bottomMargin = 5;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dealer_style, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(label);
        view.setTag(Integer.valueOf(index));
        view.setOnClickListener(v -> {
            // 标签与数据按相同顺序排列，按当前位置删除
            int position = xcfFlowLayout.indexOfChild(view);
            xcfFlowLayout.removeViewAt(position);
            data.remove(position);
            setSaveBtnEnable();
        });
        xcfFlowLayout.addView(view, layout);
        // Re-checked after each add, so the first added label enables save.
        setSaveBtnEnable();
    }

    /**
     * Enables save only when the list holds at least one label; a null list and an empty list both
     * disable it.
     */
    private void setSaveBtnEnable() {
        if (data == null || data.size() == 0) {
            saveBtn.setEnabled(false);
        } else {
            saveBtn.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
