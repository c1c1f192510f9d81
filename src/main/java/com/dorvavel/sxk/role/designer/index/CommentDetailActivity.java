/*
 * Shows one designer evaluation fetched by the "commentId" intent extra. On success it fills the
 * evaluator avatar, name, date and text, then appends one full-width image view per evaluation
 * image under commentGroup. A failed request dismisses the loading dialog and shows a long toast.
 * The back image finishes the activity.
 */
package com.dorvavel.sxk.role.designer.index;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.XBaseActivity;
import com.dorvavel.sxk.bean.DesignerDetailBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.custom.view.CircleImageView;
import com.dorvavel.sxk.custom.view.ResizableImageView;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class CommentDetailActivity extends XBaseActivity {

    @BindView(R.id.commentHead)
    CircleImageView commentHead;
    @BindView(R.id.commentName)
    TextView commentName;
    @BindView(R.id.commentTime)
    TextView commentTime;
    @BindView(R.id.commentText)
    TextView commentText;
    @BindView(R.id.tv_titlename)
    TextView tv_titleName;
    @BindView(R.id.commentGroup)
    LinearLayout commentGroup;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initView() {
        tv_titleName.setText("评论详情");
    }

    @Override
    protected void initData() {
        String commentId = getIntent().getStringExtra("commentId");
        getCommentDetail(commentId);
    }

    /**
     * Shows the loading dialog first, and both callbacks dismiss it. The success path hands the
     * response data straight to setCommentDetail.
     */
    private void getCommentDetail(String commentId) {
        showLoadingDialog();
        Observable<StatusCode<DesignerDetailBean.DesignerEvaluateListBean>> stringObservable = ApiUtils.getApi().getDesignerEvaluateDetail(commentId)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(stringObservable, new ProgressSubscriber<DesignerDetailBean.DesignerEvaluateListBean>() {

            @Override
            protected void _onNext(StatusCode<DesignerDetailBean.DesignerEvaluateListBean> holiday) {
                dismissLoadingDialog();
                setCommentDetail(holiday.getData());
            }

            @Override
            protected void _onError(String error) {
                dismissLoadingDialog();
                ToastUtils.showLong(error);
            }

        }, "", lifecycleSubject, false, true);
    }

    private void setCommentDetail(DesignerDetailBean.DesignerEvaluateListBean data) {
        GlideUntils.loadImage(mContext,data.getEvaluaterIcon(),commentHead,R.mipmap.head_default);
        commentName.setText(data.getEvaluaterName());
        commentTime.setText(data.getCreateDate());
        commentText.setText(data.getContent());
        // Images go last, after the text views are filled, in the order the list gives them.
        addImageView(data.getEvaluateImages());
    }

    /**
     * Only adds views and never removes any, so each call appends to whatever commentGroup already
     * holds. An empty list adds nothing.
     */
    private void addImageView(List<String> list){
        for (String str: list
             ) {
            ImageView imageView = createImageView(str);
            commentGroup.addView(imageView);
        }

    }

    /**
     * Builds one image row for commentGroup: full width, height from content, 15dp start and end
     * margins and a 10dp bottom margin. getDimension returns pixels as a float and the cast drops
     * the fraction, so 22.5 becomes 22. FIT_CENTER keeps the whole image visible inside the view.
     */
    private ImageView createImageView(String path){
        ResizableImageView imageView = new ResizableImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart((int) getResources().getDimension(R.dimen.dp_15));
        layoutParams.setMarginEnd((int) getResources().getDimension(R.dimen.dp_15));
        layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.dp_10);
        imageView.setLayoutParams(layoutParams);
        GlideUntils.loadImage(mContext,path,imageView);
        return imageView;
    }

    @OnClick(R.id.image_return_back)
    public void back(View view) {
        finish();
    }
}
