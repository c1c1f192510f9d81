/*
 * Dialog for editing a nickname, built through the nested Builder. The caller sets the initial
 * text and a listener, and create assembles a full-width dialog whose confirm button hands the
 * trimmed input to the listener and closes the dialog. DataLister lets a caller implement only
 * callBackcontent instead of OnDataReturn. Params only carries the Context into create.
 */
package com.dorvavel.sxk.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.listener.UpdateNicknameListener;

/**
 * 描述：自定义修改昵称的dialog
 */
public class UpdateNicknameDIalog extends Dialog {
    public UpdateNicknameDIalog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder{
        private final Params p=new Params();
        private String content;
        private UpdateNicknameListener listener;
        EditText ediInputName;
        public Builder(Context context) {
            p.context=context;
        }

        public UpdateNicknameDIalog.Builder setContent(String c){
            content = c;
            return this;
        }

        public UpdateNicknameDIalog.Builder setDataLister(UpdateNicknameListener value){
            listener = value;
            return this;
        }
        public UpdateNicknameDIalog create(){
            UpdateNicknameDIalog dialog=new UpdateNicknameDIalog(p.context, R.style.Theme_Light_NoTitle_Dialog);
            Window window = dialog.getWindow();
            //底部动画
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            View decorView = window.getDecorView();
            decorView.setPadding(0,0,0,0);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width= ViewGroup.LayoutParams.MATCH_PARENT;
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attr);
            window.setGravity(Gravity.CENTER);
            // With a null parent the root's own layout params are dropped, so the window's
            // MATCH_PARENT width and WRAP_CONTENT height set the size.
            View mLayoutView = LayoutInflater.from(p.context).inflate(R.layout.dialog_updatenickname,null);
            ediInputName = mLayoutView.findViewById(R.id.edi_inputname);
            if (!TextUtils.isEmpty(content)){
                ediInputName.setText(content);
            }
            mLayoutView.findViewById(R.id.tv_ojbkbtn).setOnClickListener(v -> {
                // The trimmed input is passed on even when it is empty, and the dialog closes
                // whether or not a listener is set.
                String data = ediInputName.getText().toString().trim();
                if (listener!=null){
                    listener.OnDataReturn(data);
                }
                dialog.dismiss();
            });
            mLayoutView.findViewById(R.id.tv_quxiao).setOnClickListener(view -> dialog.dismiss());

            dialog.setContentView(mLayoutView);
            // Back press and a touch outside both close the dialog without calling the listener.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }
    }
    public interface DataLister extends UpdateNicknameListener {
        void callBackcontent(String content);
        /**
         * OnDataReturn forwards to callBackcontent, so a DataLister implementation provides only
         * callBackcontent.
         */
        default void OnDataReturn(String title) { callBackcontent(title); }
    }
    public static class Params{
        private Context context;
    }
}
