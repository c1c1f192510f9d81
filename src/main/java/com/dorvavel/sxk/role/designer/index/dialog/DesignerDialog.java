/*
 * Shows a dialog of tappable tags built from the list given to setData, lets the user select up to
 * five of them, and hands the selected label-to-value map to a listener when the confirm button is
 * pressed. setData has to be called before the view is created, because init builds the tags only
 * if data is non-null at that point. Selections are kept in mLabelMap, which is created on the
 * first tag tap. Each tap toggles a tag's style and its map entry, and enables the confirm button,
 * which is disabled again once the map becomes empty.
 */
package com.dorvavel.sxk.role.designer.index.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.bean.DesignerListSearchBean;
import com.dorvavel.sxk.custom.view.XCFlowLayout;
import com.dorvavel.sxk.until.ToastUtils;
import com.dorvavel.sxk.until.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment-based dialog; the title given to the constructor becomes the heading text.
 */
public class DesignerDialog extends DialogFragment {

    private String title;

    /**
     * Options shown as tags: each item's label is the tag text, and its value is stored as the
     * TextView's tag.
     */
    private List<DesignerListSearchBean.ItemValueBean> data;

    /**
     * Selected entries keyed by trimmed label with the item value; null until the first tap, and
     * kept to at most five entries by the click handler.
     */
    private Map<String, String> mLabelMap;

    private View mView;
    private Context mContext;

    XCFlowLayout xcfFlowLayout;

    private TextView saveBtn;

    /**
     * Leaves title null, so the heading shows empty text.
     */
    public DesignerDialog() {
        super();
    }

    /**
     * The title is stored only in this field, not in fragment arguments, so an instance re-created
     * through the no-arg constructor has no title.
     */
    public DesignerDialog(String title) {
        super();
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The window can be adjusted here because DialogFragment has already built the dialog
        // before onCreateView runs.
        Dialog mDialog = getDialog();
        //设置背景或者获取焦点之前先设置该属性
        mDialog.setCanceledOnTouchOutside(true);
        //设置背景透明
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置对话框布局，container代表父容器，如果不设置为null或者直接添加则wrap_content属性无效
        mView = inflater.inflate(R.layout.dialog_company_type, container, false);

        Window window = getDialog().getWindow();
        // This transparent resource replaces the ColorDrawable set above; the decor-view padding
        // then leaves a 15dp inset on each side of the match_parent width.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding((int)getResources().getDimension(R.dimen.dp_15), 0, (int)getResources().getDimension(R.dimen.dp_15), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = UIUtils.dip2px(375);
        // horizontalMargin is a fraction of screen width, for example 45px of dp_15 on a
        // 1080px-wide screen gives 45/1080, about 0.042.
        params.horizontalMargin= getResources().getDimension(R.dimen.dp_15) / getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);

        // mContext must be set before init, because showDealerType inflates every tag with it.
        mContext = getContext();
        init();
        return mView;
    }

    private void init() {

        xcfFlowLayout = mView.findViewById(R.id.xcfFlowLayout);
        saveBtn = mView.findViewById(R.id.chatDialogOk);
        TextView title = mView.findViewById(R.id.chatDialogTitle);
        title.setText(this.title);
        // Passes the current map to the listener and dismisses even when no listener is set; the
        // button is disabled while nothing is selected, so the map is normally non-empty here.
        saveBtn.setOnClickListener(view -> {
            if (mDialogDismissClickListener != null) {
                mDialogDismissClickListener.click(view, mLabelMap);
            }
            dismiss();
        });

        initEvent();
        // Runs after initEvent, so a dialog with no selection starts with confirm disabled.
        if (mLabelMap == null || mLabelMap.size() == 0) {
            saveBtn.setEnabled(false);
        }
    }

    /**
     * If setData was not called before the view was created, the flow layout stays empty.
     */
    private void initEvent() {
        if (data != null) {
            showDealerType();
        }

    }

    public void setData(List<DesignerListSearchBean.ItemValueBean> data) {
        this.data = data;
    }

    private void showDealerType() {
        // One LayoutParams instance is reused for every tag; margins are raw pixels, not dp.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 10;
        layoutParams.rightMargin = 10;
        layoutParams.topMargin = 5;
        layoutParams.bottomMargin = 5;
        //添加上次选中之前先移除集合中的值，防止重复添加
        xcfFlowLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            // Inflated without a parent; layout params are supplied when the view is added below.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_dealer_type, null);
            TextView contentView = view.findViewById(R.id.tv_content);
            contentView.setText(data.get(i).getLabel());
            contentView.setTag(data.get(i).getValue());
            view.setOnClickListener(v -> {
                if (mLabelMap == null) {
                    mLabelMap = new HashMap<>();
                }
                // The key is read back from the TextView and trimmed, so items whose trimmed
                // labels match share one entry.
                String label = contentView.getText().toString().trim();
                String value = (String) contentView.getTag();
                if (mLabelMap.containsKey(label)) {
                    mLabelMap.remove(label);
                    view.setBackgroundResource(R.drawable.shape_dealer_item_normal);
                    contentView.setTextColor(Color.parseColor("#666666"));
                    if (mLabelMap.size() == 0) {
                        saveBtn.setEnabled(false);
                    }
                } else {
                    // Deselecting is checked first, so the cap never blocks removal; with five
                    // selected, a sixth tap only shows a toast and changes neither the map nor the
                    // style.
                    if (mLabelMap.size() >= 5) {
                        ToastUtils.showShort("最多选择五个!");
                        return;
                    }
                    mLabelMap.put(label, value);
                    view.setBackgroundResource(R.drawable.shape_dealer_item_select);
                    contentView.setTextColor(Color.parseColor("#278FA8"));
                    if (mLabelMap.size() > 0) {
                        saveBtn.setEnabled(true);
                    } else {
                        saveBtn.setEnabled(false);
                    }
                }
            });
            xcfFlowLayout.addView(view, layoutParams);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Optional; when null, confirm only dismisses.
     */
    private DialogDismissClickListener mDialogDismissClickListener;

    public void setDialogDismissClickListener(DialogDismissClickListener listener) {
        this.mDialogDismissClickListener = listener;
    }

    /**
     * Receives the clicked confirm view and the dialog's own selection map.
     */
    public interface DialogDismissClickListener {
        void click(View view, Map<String, String> labels);
    }
}
