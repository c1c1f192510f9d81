/*
 * Shows a bottom-sheet dialog listing the comments on one FindListBean, with paging, comment entry
 * and a praise button. Builder.create inflates and wires the views, and the dialog's show()
 * triggers a first-page load through ShowData. Requests go through ApiUtils and HttpUtil with a
 * ProgressSubscriber and the builder's lifecycleSubject. A successful comment or praise bumps the
 * counters on the shared mdata object, posts it on EventBus and reloads page one. setmData must be
 * called before create; without it, no listeners are attached and the list never loads.
 */
package com.dorvavel.sxk.custom.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.FindCommentAdpater;
import com.dorvavel.sxk.base.ActivityLifeCycleEvent;
import com.dorvavel.sxk.bean.FindCommentBean;
import com.dorvavel.sxk.bean.FindListBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.listener.DialogClickListener;
import com.dorvavel.sxk.listener.ShowData;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddCommentDialog extends Dialog {
    private ShowData showListener;
    private DialogClickListener mListener;

    public AddCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Touches no child view consumed reach here. Outside touches fire mListener before super
     * handles them, which with cancel-on-touch-outside also dismisses the dialog.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (isOutOfBounds(getContext(), event)) {
            if (mListener != null) {
                mListener.Onclick();
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Coordinates are relative to the window, and the slop allows a small overshoot. With slop 16
     * and a 1080 px decor width, x = 1090 counts as inside and x = 1100 as outside.
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public void setListener(DialogClickListener listener) {
        mListener = listener;

    }

    /**
     * Runs after super.show(), so each showing reloads page one into an attached window.
     */
    @Override
    public void show() {
        super.show();
        if (showListener != null) {
            showListener.showData();
        }
    }

    public ShowData getShowListener() {
        return showListener;
    }

    public void setShowListener(ShowData showListener) {
        this.showListener = showListener;
    }

    public static class Builder {
        private final Params params;
        private FindCommentAdpater mAdapter;
        private LinearLayout linComment;
        private LinearLayout linZan;
        private EditText ediInputData;
        private RecyclerView recyclerviewComment;
        private TextView tvCommentSize;
        private TextView tvAddComment;
        private TextView tvZanSize;
        private TextView tvCommentCount;
        private ImageView imageZan;
        /**
         * 1-based page index, moved only by getListData and rolled back on a failed load-more.
         */
        private int page = 1;
        /**
         * True only while the trimmed input is non-empty; it gates the send click.
         */
        private boolean isAddComment = false;
        /**
         * The same list instance is handed to the adapter, so it is changed in place and then
         * followed by notifyDataSetChanged.
         */
        private List<FindCommentBean> listData = new ArrayList<>();
        private PublishSubject<ActivityLifeCycleEvent> lifecycleSubject;
        private FindListBean mdata;
        private SmartRefreshLayout refreshLayout;

        public Builder(Activity context) {
            params = new Params();
            params.context = context;
        }

        public Builder setLifecycleSubject(PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
            this.lifecycleSubject = lifecycleSubject;
            return this;
        }

        public Builder setmData(FindListBean mdata) {
            this.mdata = mdata;
            return this;
        }

        /**
         * 刷新数据
         *
         * @param isLoadMore 是否加载更多
         */
        private void getListData(boolean isLoadMore) {
            // Load-more advances the page before the request, and _onError steps it back. For
            // example, page 3 goes to 4, the request fails, and page returns to 3 so the next
            // load-more retries 4.
            if (isLoadMore) {
                page++;
            } else {
                page = 1;
            }
            Observable observable = ApiUtils.getApi().GetConsultationRelationList(mdata.getId(), 1, page, 20)
                    .compose(RxHelper.getObservableTransformer())
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread());
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<FindCommentBean>>(params.context) {
                @Override
                protected void _onNext(StatusCode<List<FindCommentBean>> statusCode) {
                    // Both finishers are called because either the refresh or the load-more
                    // indicator may be active.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Refresh replaces the list and load-more appends. An empty or null page
                    // changes nothing, but the adapter is still notified.
                    if (!isLoadMore) {
                        listData.clear();
                    }
                    if (statusCode.getData() != null && statusCode.getData().size() > 0) {
                        listData.addAll(statusCode.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                protected void _onError(String message) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    if (isLoadMore) {
                        page--;
                    }
                    ToastUtils.showShort(message);
                }
            }, "", lifecycleSubject, false, true);
        }

        /**
         * 添加评论
         *
         * @param content 评论内容
         */
        private void setComment(String content) {
            // On success this reloads page one and adds one to the local comment count rather than
            // reading it back. Clearing the input then fires afterTextChanged, which resets
            // isAddComment.
            Observable observable = ApiUtils.getApi().SaveConsultationRelation(mdata.getId(), 1, content)
                    .compose(RxHelper.getObservableTransformer())
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread());
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(params.context) {
                @Override
                protected void _onNext(StatusCode<Object> statusCode) {
                    getListData(false);
                    mdata.setCommentCount(mdata.getCommentCount() + 1);
                    ediInputData.setText("");
                    setShowData();
                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.showShort(message);
                }
            }, "", lifecycleSubject, false, true);
        }

        /**
         * 赞一下
         */
        private void zan() {
            // On success canPraise is set false, so later taps on linZan are ignored and the icon
            // switches.
            Observable observable = ApiUtils.getApi().SaveConsultationRelation(mdata.getId(), 2)
                    .compose(RxHelper.getObservableTransformer())
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread());
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(params.context) {
                @Override
                protected void _onNext(StatusCode<Object> statusCode) {
                    getListData(false);
                    mdata.setPraiseCount(mdata.getPraiseCount() + 1);
                    mdata.setCanPraise(false);
                    setShowData();
                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.showShort(message);
                }
            }, "", lifecycleSubject, false, true);
        }

        /**
         * Posts the same mutated mdata object on EventBus so other subscribers see the new counts,
         * then refreshes the labels and praise icon here.
         */
        private void setShowData() {
            EventBus.getDefault().post(mdata);
            tvZanSize.setText("" + mdata.getPraiseCount());
            tvCommentCount.setText("" + mdata.getCommentCount());
            tvCommentSize.setText(mdata.getCommentCount() + "条评论");
            if (mdata.isCanPraise()) {
                imageZan.setImageResource(R.mipmap.image_zan);
            } else {
                imageZan.setImageResource(R.mipmap.image_zangreen);
            }
        }

        public AddCommentDialog create() {
            final AddCommentDialog dialog = new AddCommentDialog(params.context, R.style.Theme_Light_NoTitle_Dialog);
            // Loading is deferred to show(), and happens only when an item was supplied.
            dialog.setShowListener(() -> {
                if (mdata != null) {
                    getListData(false);
                }
            });

            final Window window = dialog.getWindow();

            // Full width, content height, pinned to the bottom with a rising animation; the window
            // is set up before the content is attached.
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            // create the dialog view
            View dialogView = LayoutInflater.from(params.context).inflate(R.layout.dialog_comment, null);
            refreshLayout = dialogView.findViewById(R.id.refreshLayout);
            ediInputData = dialogView.findViewById(R.id.edi_inputdata);
            tvAddComment = dialogView.findViewById(R.id.tv_addcomment);
            tvZanSize = dialogView.findViewById(R.id.tv_zansize);
            tvCommentCount = dialogView.findViewById(R.id.tv_commentcount);
            imageZan = dialogView.findViewById(R.id.image_zan);
            linZan = dialogView.findViewById(R.id.lin_zan);
            linComment = dialogView.findViewById(R.id.lin_comment);
            tvCommentSize = dialogView.findViewById(R.id.tv_commentsize);
            recyclerviewComment = dialogView.findViewById(R.id.recyclerview_comment);
            // The adapter shares listData, so the loaders only mutate that list and notify.
            mAdapter = new FindCommentAdpater(params.context, listData);
            recyclerviewComment.setLayoutManager(new LinearLayoutManager(params.context));
            recyclerviewComment.setItemAnimator(new DefaultItemAnimator());
            recyclerviewComment.setAdapter(mAdapter);

            // Every listener below depends on mdata. When it is null, the dialog shows the bare
            // layout with no paging, input or close handling.
            if (mdata != null) {
                tvZanSize.setText("" + mdata.getPraiseCount());
                tvCommentCount.setText("" + mdata.getCommentCount());
                tvCommentSize.setText(mdata.getCommentCount() + "条评论");
                if (mdata.isCanPraise()) {
                    imageZan.setImageResource(R.mipmap.image_zan);
                } else {
                    imageZan.setImageResource(R.mipmap.image_zangreen);
                }
                refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        getListData(true);
                    }

                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        getListData(false);
                    }
                });
                dialogView.findViewById(R.id.image_colose).setOnClickListener(v -> dialog.dismiss());
                ediInputData.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Whitespace-only input counts as empty.
                        if (TextUtils.isEmpty(ediInputData.getText().toString().trim())) {
                            isAddComment = false;
                            tvAddComment.setTextColor(Color.parseColor("#999999"));
                        } else {
                            isAddComment = true;//可以添加评论
                            tvAddComment.setTextColor(Color.parseColor("#FF00BF8D"));
                        }
                    }
                });
                tvAddComment.setOnClickListener(v -> {
                    if (isAddComment) {
                        setComment(ediInputData.getText().toString().trim());
                    } else {
                        ToastUtils.showShort("请输入评论内容");
                    }
                });
                // Registered on the builder's Activity. A height above zero is treated as keyboard
                // open, which swaps the comment and praise rows for the send button.
                KeyboardUtils.registerSoftInputChangedListener(params.context, height -> {
                    //根据键盘高度判断
                    if (height > 0) {
                        //键盘打开
                        linComment.setVisibility(View.GONE);
                        linZan.setVisibility(View.GONE);
                        tvAddComment.setVisibility(View.VISIBLE);
                    } else {
                        //键盘关闭
                        tvAddComment.setVisibility(View.GONE);
                        linComment.setVisibility(View.VISIBLE);
                        linZan.setVisibility(View.VISIBLE);
                    }
                });
                // Praise is sent only while mdata still allows it. After a successful praise,
                // zan() flips the flag, so later taps do nothing.
                linZan.setOnClickListener(v -> {
                    if (mdata.isCanPraise()) {
                        zan();
                    }
                });
            }
            dialog.setContentView(dialogView);
            // Combined with AddCommentDialog.onTouchEvent, an outside tap both notifies mListener
            // and dismisses the dialog.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            return dialog;
        }
    }

    /**
     * Holds only the Activity that the builder and dialog use for inflation, requests and the
     * keyboard listener.
     */
    public static class Params {
        private Activity context;
    }
}
