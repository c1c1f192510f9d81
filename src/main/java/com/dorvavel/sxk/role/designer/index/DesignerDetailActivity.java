/*
 * Shows one designer's profile: header, service details, background banner, case and comment
 * previews, follower count and a follow toggle. getDesignerDetail runs on every onResume with the
 * designerId that initData reads, and setDesignerDetailData redraws the whole screen from the
 * response. Rendering also builds serviceBean, which lookAll passes to the service screen as JSON.
 * designerDetailBean is shared by rendering, the follow toggle and chat; the follow and chat
 * handlers do nothing until a detail response has arrived.
 */
package com.dorvavel.sxk.role.designer.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.gson.Gson;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.XBaseActivity;
import com.dorvavel.sxk.bean.DesignerDetailBean;
import com.dorvavel.sxk.bean.DesignerServiceBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.custom.view.CircleImageView;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.Arrays;
import java.util.List;

public class DesignerDetailActivity extends XBaseActivity {

    @BindView(R.id.designerStyle)
    TextView designerStyle;
    @BindView(R.id.designerServiceArea)
    TextView designerServiceArea;
    @BindView(R.id.designerServicePrice)
    TextView designerServicePrice;
    @BindView(R.id.designerServiceProfile)
    TextView designerServiceProfile;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.designerExampleContent)
    LinearLayout designerExampleContent;
    @BindView(R.id.commentCount)
    TextView commentCount;
    @BindView(R.id.designerCommentContent)
    LinearLayout designerCommentContent;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.btnProfile)
    Button btnProfile;
    @BindView(R.id.designerHead)
    ImageView designerHead;
    @BindView(R.id.designerName)
    TextView designerName;
    @BindView(R.id.designerFollow)
    TextView designerFollow;

    private String designerId;
    /**
     * Stays null until a detail response arrives; btnProfile and chat ignore clicks until then.
     */
    private DesignerDetailBean designerDetailBean;
    /**
     * Rebuilt on each render and null before the first one, so lookAll may start the service
     * screen without the extra.
     */
    private DesignerServiceBean serviceBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_designer_detail;
    }

    @Override
    protected void initData() {
        designerId = getIntent().getStringExtra("designerId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the detail is refetched on each resume, changes made in screens opened from here
        // show up on return, for example after a comment is pushed.
        getDesignerDetail(designerId);
    }

    @OnClick({R.id.lookAll})
    public void lookAll(View view) {
        Intent intent = new Intent(mContext, DesignerServiceActivity.class);
        if(serviceBean != null){
            // The bean is sent as a Gson JSON string and is omitted when the detail has not loaded
            // yet.
            intent.putExtra("serviceDetail", new Gson().toJson(serviceBean));
        }
        startActivity(intent);
    }

    @OnClick({ R.id.iv_back})
    public void back(View view) {
        finish();
    }

    @OnClick({R.id.lookCaseAll, R.id.lookCommentAll})
    public void lookCaseAll(View view) {
        Intent intent;
        // One handler serves two buttons: the view id picks the target screen, and both screens
        // receive designerId.
        if(view.getId() == R.id.lookCaseAll){
            intent = new Intent(mContext, DesignerCaseListActivity.class);
        }else{
            intent = new Intent(mContext, DesignerCommentListActivity.class);
        }

        intent.putExtra("designerId", designerId);
        startActivity(intent);
    }

    @OnClick({R.id.pushDesignerComment})
    public void pushComment(View view) {
        Intent intent = new Intent(this, PushCommentActivity.class);
        intent.putExtra("designerId", designerId);
        startActivity(intent);
    }

    @OnClick({R.id.btnProfile})
    public void btnProfile(View view) {
        if (designerDetailBean == null) return;
        // Sends 1 to follow when the designer is not followed yet, and 0 to unfollow when already
        // followed.
        setCollect(!designerDetailBean.isIsFllow() ? 1 : 0);
    }

    @OnClick({R.id.onlineQA, R.id.chat})
    public void chat(View view) {
        if (designerDetailBean == null) return;
        // The RongIM private chat is opened with the designer's user ID, not designerId, and an
        // empty title.
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, designerDetailBean.getUserID(), "");
    }

    /*
     * 获取设计师详情
     * */
    private void getDesignerDetail(String designerId) {
        showLoadingDialog();
        Observable<StatusCode<DesignerDetailBean>> observable = ApiUtils.getApi()
                .getDesignerDetail(designerId)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DesignerDetailBean>() {
            @Override
            protected void _onNext(StatusCode<DesignerDetailBean> result) {
                dismissLoadingDialog();
                // If the data is null, setDesignerDetailData returns early and the screen keeps
                // its previous content.
                designerDetailBean = result.getData();
                setDesignerDetailData(designerDetailBean);
            }

            @Override
            protected void _onError(String message) {
                // A failed detail load only closes the dialog, with no message, and leaves the
                // earlier content in place.
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /*
     * 关注
     * */
    private void setCollect(int type) {
        showLoadingDialog();
        Observable<StatusCode<Object>> observable = ApiUtils.getApi()
                .EditUserFollow(designerId, 6, type)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> result) {
                dismissLoadingDialog();
                // After success, the local flag is flipped and the screen redrawn instead of
                // refetching the detail.
                designerDetailBean.setIsFllow(!designerDetailBean.isIsFllow());
                setDesignerDetailData(designerDetailBean);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void setDesignerDetailData(DesignerDetailBean bean){
        // A null bean leaves every view unchanged.
        if(bean == null)return;
        serviceBean = new DesignerServiceBean();
        serviceBean.setArea(bean.getCity());
        // Service fields use the same space-joined text as the visible labels below.
        serviceBean.setServiceArea(jointString(bean.getServiceAreasList()));
        serviceBean.setServicePrice(jointString(bean.getDesignChargesList()));
        serviceBean.setStyle(jointString(bean.getGoodStyleList()));
        serviceBean.setServiceIntroduce(bean.getProfile());

        GlideUntils.loadImage(mContext, bean.getDesignerIcon(), designerHead, R.mipmap.head_default);
        designerName.setText(bean.getDesignerName());
        designerServiceArea.setText(jointString(bean.getServiceAreasList()));
        designerServicePrice.setText(jointString(bean.getDesignChargesList()));
        designerStyle.setText(jointString(bean.getGoodStyleList()));
        designerServiceProfile.setText(bean.getProfile());
        setExampleItem(bean.getDesignerExampleList());
        setCommentItem(bean.getDesignerEvaluateList());
        setCommentCount(bean.getEvaluateTotalNum());
        setFollowCount(bean.getFansNumber());
        // The button state comes from designerDetailBean, the same object every caller passes in
        // as bean.
        if(designerDetailBean.isIsFllow()){
            btnProfile.setText("取消关注");
            btnProfile.setBackgroundResource(R.drawable.shape_designer_btn_hollow);
            btnProfile.setTextColor(getResources().getColor(R.color.themeColor));
        }else{
            btnProfile.setText("关注");
            btnProfile.setBackgroundResource(R.drawable.shape_designer_btn);
            btnProfile.setTextColor(getResources().getColor(R.color.withe));
        }
        // Each banner page gets its own ImageViewHolder, and the two drawables serve as the page
        // indicator.
        convenientBanner.setPages(() -> new ImageViewHolder(), bean.getBackgroundImages())
                .setPageIndicator(new int[]{R.mipmap.image_baner_zhishi, R.mipmap.image_banner_zhishi1})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true);
        tv_titlename.setText(bean.getDesignerName());
    }

    private void setFollowCount(int count){
        // Example: a count of 25 gives "25 关注者". The color span covers 0 up to the first space,
        // which colors just the digits "25".
        String desc = count + " 关注者";
        SpannableString spannableString = new SpannableString(desc);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), 0, desc.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        designerFollow.setText(spannableString);
    }
    //设置评论条数
    private void setCommentCount(int count) {
        // The string resource's "{}" placeholder is replaced by the count. The first two
        // characters become bold 16sp, and the text from the first "(" to the end becomes normal
        // 12sp.
        String format = getResources().getString(R.string.designer_comment);

        format = format.replace("{}", String.valueOf(count));
        SpannableString span = new SpannableString(format);
        // text视图对象设置文本从0-2位置的粗体属性
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        //设置字体大小
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);

        span.setSpan(styleSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(absoluteSizeSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan styleSpan2 = new StyleSpan(Typeface.NORMAL);
        AbsoluteSizeSpan textSize2 = new AbsoluteSizeSpan(12, true);
        // 从“(”到末尾设置常规字体和12sp字号
        int startIndex2 = format.indexOf("(");
        int endIndex2 = format.length();
        span.setSpan(styleSpan2, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(textSize2, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        commentCount.setText(span);
    }

    //动态设置例子
    private void setExampleItem(List<DesignerDetailBean.DesignerExampleListBean> list) {
        // Keeps child 0 and removes the rest from the end backward so indexes do not shift. With 4
        // children it removes indexes 3, 2 and 1.
        int count = designerExampleContent.getChildCount();
        for (int i = count; i > 1; i--) {
            designerExampleContent.removeViewAt(i - 1);
        }

        // Rows are rebuilt on every render, so each resume replaces the previous rows rather than
        // duplicating them.
        for (int i = 0; i < list.size(); i++) {
            View view = createExampleItemView(list.get(i), i);
            designerExampleContent.addView(view);
        }
    }

    private View createExampleItemView(DesignerDetailBean.DesignerExampleListBean bean, int index) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_designer_case, null);
        ImageView caseImg = view.findViewById(R.id.caseImg);
        TextView caseTitle = view.findViewById(R.id.caseTitle);
        TextView caseContent = view.findViewById(R.id.caseContent);
        GlideUntils.loadImage(mContext, bean.getThumbnail(), caseImg);
        caseTitle.setText(bean.getTitle());
        caseContent.setText(bean.getRemark());
        // Every row but the first shows its lineView, which places a separator between consecutive
        // cases.
        if (index != 0) {
            view.findViewById(R.id.lineView).setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CaseDetailActivity.class);
            // Tapping a case opens its detail screen, keyed by the case ID.
            intent.putExtra("caseId", bean.getID());
            startActivity(intent);
        });
        return view;
    }

    private void setCommentItem(List<DesignerDetailBean.DesignerEvaluateListBean> list) {
        int count = designerCommentContent.getChildCount();
        // Uses the same keep-first-child clearing as setExampleItem before adding the comment
        // rows.
        for (int i = count; i > 1; i--) {
            designerCommentContent.removeViewAt(i - 1);
        }
        for (int i = 0; i < list.size(); i++) {
            View view = createCommentItemView(list.get(i), i);
            designerCommentContent.addView(view);
        }
    }

    private View createCommentItemView(DesignerDetailBean.DesignerEvaluateListBean bean, int index) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_designer, null);
        CircleImageView commentHead = view.findViewById(R.id.commentHead);
        TextView commentName = view.findViewById(R.id.commentName);
        TextView commentTime = view.findViewById(R.id.commentTime);
        TextView commentText = view.findViewById(R.id.commentText);
        ImageView imageView1 = view.findViewById(R.id.commentImgOne);
        ImageView imageView2 = view.findViewById(R.id.commentImgTwo);
        ImageView imageView3 = view.findViewById(R.id.commentImgThree);
        // Each comment has three fixed image slots, so any images beyond the third are not shown.
        List<ImageView> viewList = Arrays.asList(imageView1, imageView2, imageView3);
        setImage(viewList, bean.getEvaluateImages());
        GlideUntils.loadImage(mContext, bean.getEvaluaterIcon(), commentHead, R.mipmap.head_default);
        commentName.setText(bean.getEvaluaterName());
        commentTime.setText(bean.getCreateDate());
        commentText.setText(bean.getContent());
        // Every comment row after the first shows its lineView.
        if (index > 0) {
            view.findViewById(R.id.lineView).setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CommentDetailActivity.class);
            intent.putExtra("commentId", bean.getID());
            startActivity(intent);
        });
        return view;
    }

    private void setImage(List<ImageView> views, List<String> images) {
        // A null image list counts as zero images.
        int size = images == null ? 0 : images.size();
        for (int i = 0; i < views.size(); i++) {
            ImageView view = views.get(i);
            view.setVisibility(View.VISIBLE);
            // Slot i shows image i, and unused slots become INVISIBLE so they keep their space.
            // With 2 images, slots 0 and 1 load and slot 2 is hidden.
            if (i < size) {
                GlideUntils.loadImage(view.getContext(), images.get(i), view);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        if (images == null || images.size() == 0) {
            for (int i = 0; i < views.size(); i++) {
                views.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    private String jointString(List<String> areas) {
        // Null or empty input gives "". Otherwise each item is followed by a space, so ["A", "B"]
        // gives "A B ".
        if (areas == null || areas.size() == 0) return "";
        StringBuilder str = new StringBuilder();
        for (String s : areas) {
            str.append(s).append(" ");
        }
        return str.toString();
    }

    /**
     * Banner page holder. createView stores the inflated layout in mhandeview, and UpdateUI looks
     * up the image inside it, so createView must run before UpdateUI on the same holder.
     */
    public class ImageViewHolder implements Holder<String> {

        private View mhandeview;

        private ImageView imageView;

        /**
         * 创建View
         */
        @Override
        public View createView(Context context) {
            mhandeview = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
            return mhandeview;
        }

        /**
         * UI 绑定数据
         */
        @Override
        public void UpdateUI(Context context, int position, String path) {
            imageView = mhandeview.findViewById(R.id.image);
            GlideUntils.loadImage(mContext, path, imageView);
        }
    }
}
