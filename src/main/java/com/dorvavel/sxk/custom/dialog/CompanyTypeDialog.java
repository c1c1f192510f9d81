/*
 * Builds a full-width dialog of tappable tags, one per DistributorTypeBean passed to setDealerType
 * before the view is created, and lets the user toggle up to five of them. Picks are held in
 * mTypeMap, keyed by each item's value, with its trimmed label as the entry. The save button stays
 * disabled while that map is null or empty. Save hands the map to the registered
 * DialogDismissClickListener, if any, and then dismisses.
 */
package com.dorvavel.sxk.custom.dialog;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.ActivityLifeCycleEvent;
import com.dorvavel.sxk.bean.DistributorTypeBean;
import com.dorvavel.sxk.custom.view.XCFlowLayout;
import com.dorvavel.sxk.until.ToastUtils;
import com.dorvavel.sxk.until.UIUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyTypeDialog extends DialogFragment {
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    XCFlowLayout xcfFlowLayout;
    private View mView;
    private Context mContext;
    private List<DistributorTypeBean> data;
    /**
     * Created on the first tag tap and left null until then. It lives on the instance, so any
     * entries left from an earlier view stay in it.
     */
    private Map<String, String> mTypeMap;
    private CompanyTypeDialog.DialogDismissClickListener mDialogDismissClickListener;
    private TextView saveBtn;

    public CompanyTypeDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog exists by the time onCreateView runs, so its window can be set up here before
        // the content is returned.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        mView = inflater.inflate(R.layout.dialog_company_type, container, false);
        //设置宽度为屏宽
        final Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.dp_15), 0, (int) getResources().getDimension(R.dimen.dp_15), 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // -1 is MATCH_PARENT; the 15dp decor padding above supplies the side gaps.
        wlp.width = -1;
        wlp.height = UIUtils.dip2px(375);
        // horizontalMargin is a fraction of the screen width, not pixels; for example, 45 px over
        // a 1080 px wide screen gives about 0.042.
        wlp.horizontalMargin = getResources().getDimension(R.dimen.dp_15) / getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(wlp);
        // Must be assigned before init(), because showDealerType inflates each item with mContext.
        mContext = getContext();
        init();
        return mView;
    }

    private void init() {
        xcfFlowLayout = mView.findViewById(R.id.xcfFlowLayout);
        saveBtn = mView.findViewById(R.id.chatDialogOk);
        saveBtn.setOnClickListener(view -> {
            if (mDialogDismissClickListener != null) {
                mDialogDismissClickListener.click(view, mTypeMap);
            }
            dismiss();
        });
        initEvent();
        // Starts disabled when nothing is picked. If the map kept earlier entries, the button
        // stays enabled.
        if (mTypeMap == null || mTypeMap.size() == 0) {
            saveBtn.setEnabled(false);
        }
    }


    private void initEvent() {
        // With no data set, the flow layout stays empty, and only save (disabled) is usable.
        if (data != null) {
            showDealerType();
        }
    }

    /**
     * Only read in onCreateView through init(), so calling this after the view exists does not
     * rebuild the tags.
     */
    public void setDealerType(List<DistributorTypeBean> data) {
        this.data = data;
    }

    /**
     * 展示经销商业务类型
     */
    private void showDealerType() {
        // One params object is shared by every child. The margins are raw pixels, not dp.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 10;
        layoutParams.rightMargin = 10;
        layoutParams.topMargin = 5;
        layoutParams.bottomMargin = 5;
        // 先删除所有View,避免出现list很多的情况会出现重复的问题
        xcfFlowLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_dealer_type, null);
            TextView textView = view.findViewById(R.id.tv_content);
            textView.setText(data.get(i).getLabel());
            // The value rides in the tag so the click handler can key the map without reaching
            // back into data.
            textView.setTag(data.get(i).getValue());
            view.setOnClickListener(v -> {
                if (mTypeMap == null) {
                    mTypeMap = new HashMap<>();
                }
                String text = textView.getText().toString().trim();
                String id = (String) textView.getTag();
                // A tap toggles: a selected id is removed and restyled, and an unselected one is
                // added only if there is room.
                if (mTypeMap.containsKey(id)) {
                    mTypeMap.remove(id);
                    view.setBackgroundResource(R.drawable.shape_dealer_item_normal);
                    //设置字体颜色
                    textView.setTextColor(Color.parseColor("#666666"));
                    // Removing the last pick disables save again.
                    if (mTypeMap.size() == 0) {
                        saveBtn.setEnabled(false);
                    }
                } else {
                    // The cap is five: with five ids stored, a sixth tap only shows a toast and
                    // leaves the map and styling unchanged.
                    if (mTypeMap.size() < 5) {
                        mTypeMap.put(id, text);
                        view.setBackgroundResource(R.drawable.shape_dealer_item_select);
                        textView.setTextColor(Color.parseColor("#278FA8"));
                        if (mTypeMap.size() > 0) {
                            saveBtn.setEnabled(true);
                        } else {
                            saveBtn.setEnabled(false);
                        }
                    } else {
                        ToastUtils.showShort("最多选择五个!");
                    }
                }
            });
            xcfFlowLayout.addView(view, layoutParams);
        }
    }

    public void setDialogDismissClickListener(DialogDismissClickListener mDialogDismissClickListener) {
        this.mDialogDismissClickListener = mDialogDismissClickListener;
    }

    /**
     * Receives the save button view and the selection map, which is null if no tag was ever
     * tapped.
     */
    public interface DialogDismissClickListener {
        void click(View view, Map<String, String> mTypeMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
