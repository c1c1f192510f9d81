/*
 * Dialog that lets the user pick one of the server's preset questions and send it as a private
 * text message to mTargetId. onCreateView sizes the window, then init wires the views and starts
 * one fetch that fills mQuestions. A row tap records mSelectedPosition, and OK reads that row,
 * sends it and closes. lifecycleSubject, passed along with the request, receives DESTROY in
 * onDestroy.
 */
package com.dorvavel.sxk.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.ChatQuestionAdapter;
import com.dorvavel.sxk.base.ActivityLifeCycleEvent;
import com.dorvavel.sxk.bean.QuestionBean;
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

public class ChatQuestionDialog extends DialogFragment {

    private View mView;
    /**
     * Passed to HttpUtil with the question request; onDestroy emits DESTROY on it.
     */
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    private TextView mCancel;
    RecyclerView mChatDialogContent;
    private TextView mChatDialogOk;
    private Context mContext;
    private List<QuestionBean> mQuestions;
    private ChatQuestionAdapter mChatQuestionAdapter;
    /**
     * -1 means no row chosen yet; sendMessage refuses to send until a row is tapped.
     */
    private int mSelectedPosition = -1;
    private String mTargetId;
    private int mPage = 1;
    /**
     * Only mPage 1 is requested, with room for 200 questions in that one call.
     */
    private int mPageSize = 200;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        mView = inflater.inflate(R.layout.dialog_chat_question, container, false);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent); //设置window背景
        // Side padding of dp_15 on the decor view, together with full width below, leaves a margin
        // at each screen edge.
        dialogWindow.getDecorView().setPadding((int) getResources().getDimension(R.dimen.dp_15), 0, (int) getResources().getDimension(R.dimen.dp_15), 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = UIUtils.dip2px(375);
        // horizontalMargin is a fraction of screen width, so dp_15 in pixels is divided by the
        // width in pixels, e.g. 45 / 1080 is about 0.042.
        lp.horizontalMargin = getResources().getDimension(R.dimen.dp_15) / getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        // mContext must be set before init, because the adapter is built with it.
        mContext = getContext();

        init();

        return mView;
    }

    private void init() {
        initEvent();
        getQuestionData();
    }

    private void initEvent() {
        mCancel = mView.findViewById(R.id.chatDialogCancel);
        mCancel.setOnClickListener(view -> dismiss());
        mChatDialogOk = mView.findViewById(R.id.chatDialogOk);
        mChatDialogOk.setOnClickListener(view -> sendMessage());
        mChatDialogContent = mView.findViewById(R.id.chatDialogContent);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mChatDialogContent.setLayoutManager(layoutManager);
        mQuestions = new ArrayList();
        // The adapter is given mQuestions, the list getQuestionData later fills in place.
        mChatDialogContent.setAdapter(mChatQuestionAdapter = new ChatQuestionAdapter(mContext, mQuestions));
        mChatQuestionAdapter.setItemClickListener((view, position) -> {
            mSelectedPosition = position;
            mChatQuestionAdapter.setSelected(mSelectedPosition);
        });
    }

    private void sendMessage() {
        if (mSelectedPosition <= -1) {
            ToastUtils.showShort("请选择您需要提问的问题!");
            return;
        }

        // The position indexes mQuestions directly, so it must match the list the adapter shows.
        QuestionBean questionBean = mQuestions.get(mSelectedPosition);
        TextMessage textMessage = TextMessage.obtain(questionBean.getQuestion());
        // The whole question bean rides along as JSON in the extra field, while the body carries
        // only its question text.
        textMessage.setExtra(GsonUtils.toJson(questionBean));
        Message message = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, textMessage);
        // The two empty strings fill the push content and push data arguments.
        RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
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
        // Dismisses right after handing the message to RongIM, without waiting for the send
        // result.
        dismiss();
    }

    /**
     * Must be called before the user presses OK, since sendMessage addresses the message to this
     * id.
     */
    public void setTargetId(String targetId) {
        mTargetId = targetId;
    }


    private void getQuestionData() {
        Observable apilist = ApiUtils.getApi().GetQuestions(mPage, mPageSize).compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {

        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(apilist, new ProgressSubscriber<List<QuestionBean>>(){
            @Override
            protected void _onNext(StatusCode<List<QuestionBean>> listStatusCode) {
                List<QuestionBean> listStatusCodeData = listStatusCode.getData();
                // A null data list adds nothing, but the adapter is still refreshed.
                if (listStatusCodeData != null) {
                    mQuestions.addAll(listStatusCodeData);
                }
                mChatQuestionAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {

            }
        },"",lifecycleSubject , false , true);

    }

    @Override
    public void onDestroy() {
        // Emitting first lets anything watching lifecycleSubject react before the fragment
        // finishes destroying.
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
        super.onDestroy();
    }
}
