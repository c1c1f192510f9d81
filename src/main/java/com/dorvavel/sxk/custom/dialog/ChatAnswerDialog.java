/*
 * Dialog that lets the user answer a question inside a private RongIM chat. Before showing it, the
 * caller sets the target id, question id, type and question text. When the view is created, the
 * window is sized, the views are wired and the answers for the question are fetched. Type 1 shows
 * a selectable answer list; other types show an amount field whose unit comes from the first
 * fetched answer. Confirm builds a text message of the question, a blank line and the answer,
 * sends it to the target and closes the dialog.
 */
package com.dorvavel.sxk.custom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.ChatAnswerAdapter;
import com.dorvavel.sxk.base.ActivityLifeCycleEvent;
import com.dorvavel.sxk.bean.AnswerBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;
import com.dorvavel.sxk.until.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatAnswerDialog extends DialogFragment {
    private TextView mCancel;
    private TextView mChatDialogOk;
    private View mView;
    private Context mContext;
    private String mTargetId;
    private int mQuestionType;
    private String mQuestionId;
    private List<AnswerBean> mAnswers;
    private ChatAnswerAdapter mChatAnswerAdapter;
    /**
     * -1 means no answer is chosen; the list click handler stores the tapped position.
     */
    private int mSelectedPosition = -1;
    /**
     * Passed to HttpUtil along with the answer request, and given DESTROY in onDestroy.
     */
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    private int mPage = 1;
    private int mPageSize = 20;
    private TextView chatDialogAnswerContent;
    private LinearLayout chatDialogInputView;
    private TextView chatDialogUnit;
    private EditText chatDialogAnswerMoney;
    private String mMoneyString;

    private String mQuestionContent;

    RecyclerView mChatDialogContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        mView = inflater.inflate(R.layout.dialog_chat_answer, container, false);

//控制对话框大小
        Window window = getDialog().getWindow();

        window.setBackgroundDrawableResource(R.color.transparent);

        View decorView = window.getDecorView();
        // Pads the window by 15dp on each side.
        decorView.setPadding((int) getResources().getDimension(R.dimen.dp_15), 0,
                (int) getResources().getDimension(R.dimen.dp_15), 0);


        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = UIUtils.dip2px(375);
        // horizontalMargin is a fraction of screen width, so the 15dp pixel size is divided by
        // widthPixels; 45px on a 1080px screen gives about 0.042.
        wlp.horizontalMargin = getResources().getDimension(R.dimen.dp_15) / getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(wlp);
        mContext = getContext();
        // init needs mView, so it runs after inflation; setters called after this point do not
        // refresh the views.
        init();
        return mView;
    }

    private void init() {
        initEvent();
        getQuestionData();
    }

    private void initEvent() {
        mCancel = mView.findViewById(R.id.chatDialogCancel);
        mCancel.setOnClickListener(v -> {
            dismiss();
        });

        mChatDialogOk = mView.findViewById(R.id.chatDialogOk);
        mChatDialogOk.setOnClickListener(v -> {
           // Type 2 reads the typed amount; every other type goes through the list selection in
           // buildNormalMessage.
           if (mQuestionType == 2) {
               mMoneyString = chatDialogAnswerMoney.getText().toString().trim();
               buildSpecialMessage();
           } else {
               buildNormalMessage();
           }
        });

        mChatDialogContent = mView.findViewById(R.id.chatDialogContent);
        chatDialogAnswerContent = mView.findViewById(R.id.chatDialogQuestionContent);
        chatDialogInputView = mView.findViewById(R.id.chatDialogInputView);
        chatDialogUnit = mView.findViewById(R.id.chatDialogUnit);
        chatDialogAnswerMoney = mView.findViewById(R.id.chatDialogAnswerMoney);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mChatDialogContent.setLayoutManager(linearLayoutManager);
        mAnswers = new ArrayList<>();
        mChatAnswerAdapter = new ChatAnswerAdapter(mContext, mAnswers);
        mChatDialogContent.setAdapter(mChatAnswerAdapter);
        mChatAnswerAdapter.setItemClickListener((view, position) -> {
            mSelectedPosition = position;
            mChatAnswerAdapter.setSelected(position);
        });

        // The question text shows only when setQuestionContent ran before the view was created.
        if (!TextUtils.isEmpty(mQuestionContent)) {
            chatDialogAnswerContent.setText(mQuestionContent);
        }

        // Exactly one of the answer list and the amount input is made visible, chosen by type.
        if (mQuestionType == 1) {
            mChatDialogContent.setVisibility(View.VISIBLE);
        } else {
            chatDialogInputView.setVisibility(View.VISIBLE);
        }


    }

    private void buildNormalMessage() {
        // Rejects both no selection and a position past the end of the list, which also covers a
        // fetch that returned no answers.
        if (mSelectedPosition <= -1 || mSelectedPosition >= mAnswers.size()) {
            ToastUtils.showShort("请选择您需要回答的答案!");
            return;
        }

        AnswerBean answerBean = mAnswers.get(mSelectedPosition);

      // With question Q and answer A, the text is Q, two line breaks, then A.
      sendMessage(TextMessage.obtain(mQuestionContent + "\n" + "\n" + answerBean.getAnswer()));
    }

    private void buildSpecialMessage() {
        if (TextUtils.isEmpty(mMoneyString)) {
            ToastUtils.showShort("请输入金额!");
            return;
        }

        // An amount of 120 gives Q, two line breaks, then 120 followed directly by the unit label
        // text.
        sendMessage(TextMessage.obtain(mQuestionContent + "\n" + "\n" + mMoneyString + chatDialogUnit.getText().toString()));
    }

    private void sendMessage(TextMessage textMessage) {
        Message myMessage = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, textMessage);

        // The callbacks are empty, so send results are not reported; the two empty strings are the
        // push content and push data arguments.
        RongIM.getInstance().sendMessage(myMessage, "", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }


        });

        // Dismisses right after the send is handed to RongIM, without waiting for a callback.
        dismiss();
    }

    public void setTargetId(String targetId) {
        mTargetId = targetId;
    }

    public void setQuestionType(int type) {
        mQuestionType = type;
    }

    public void setQuestion(String questionId) {
        this.mQuestionId = questionId;
    }

    public void setQuestionContent(String content) {
        mQuestionContent = content;
    }

    private void getQuestionData() {

        // Requests the answers for mQuestionId, so setQuestion must run before the dialog is
        // shown.
        Observable<StatusCode<List<AnswerBean>>> subscribe = ApiUtils.getApi().GetAnswer(mQuestionId)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(subscribe, new ProgressSubscriber<List<AnswerBean>>() {

            @Override
            protected void _onNext(StatusCode<List<AnswerBean>> listStatusCode) {
                List<AnswerBean> answers = listStatusCode.getData();
                // A null or empty result leaves the current list untouched, but the adapter is
                // still refreshed.
                if (mQuestionType == 1) {
                    if (answers != null && answers.size() > 0) {
                        mAnswers.clear();
                        mAnswers.addAll(answers);
                    }
                    mChatAnswerAdapter.notifyDataSetChanged();
                } else {
                    if (answers != null && answers.size() > 0) {
                        // Only the unit of the first answer is used for the amount field.
                        chatDialogUnit.setText(answers.get(0).getUnit());
                    }
                }

            }

            @Override
            protected void _onError(String message) {
            }
        }, "", lifecycleSubject, false, true);

    }

    @Override
    public void onDestroy() {
        // DESTROY is pushed to lifecycleSubject before super.onDestroy runs.
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
        super.onDestroy();

    }
}
