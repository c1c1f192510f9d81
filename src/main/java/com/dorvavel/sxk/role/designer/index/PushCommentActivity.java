/*
 * Lets the user write a comment, with optional photos, about one designer and upload it. The
 * designer id arrives as the "designerId" intent extra in initData. Photos chosen through
 * PictureSelector are turned into Files by handlerCompanyImgs and collected in commentImgFileList;
 * the grid adapter displays that list, and its delete button removes entries. Pressing push checks
 * that the text is not blank. pushComment then sends the text, the designer id and each photo in
 * one multipart request and closes the screen on success.
 */
package com.dorvavel.sxk.role.designer.index;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.XBaseActivity;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.user.adapter.SpacesItemDecoration;
import com.dorvavel.sxk.role.designer.index.adapter.CommentImgAdapter;
import com.dorvavel.sxk.until.GlideEngine;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PushCommentActivity extends XBaseActivity {

    @BindView(R.id.commentContent)
    EditText commentContent;
    @BindView(R.id.commentImgList)
    RecyclerView commentImgList;
    @BindView(R.id.tv_titlename)
    TextView tv_titleName;
    @BindView(R.id.push)
    Button push;

    private String designerId;

    private CommentImgAdapter commentImgAdapter;

    private List<File> commentImgFileList;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_push_comment;
    }

    @Override
    protected void initView() {
        push.setVisibility(View.VISIBLE);
        tv_titleName.setText("发布评论");
        commentImgAdapter = new CommentImgAdapter();
        // Shows three photos per row.
        commentImgList.setLayoutManager(new GridLayoutManager(mContext, 3));
        commentImgList.addItemDecoration(new SpacesItemDecoration());
        commentImgList.setAdapter(commentImgAdapter);
        // position indexes commentImgFileList, the same list the adapter was given in
        // handlerCompanyImgs.
        commentImgAdapter.setDeleteClickListener((v, position) -> {
            commentImgFileList.remove(position);
            commentImgAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initEvent() {
        commentImgAdapter.setPicAddClickListener((v, position) -> {
            PictureSelector.create(PushCommentActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(true)//是否显示拍照
                    .isOriginalImageControl(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> images) {
                            // Only the first picked image decides which path accessor is used;
                            // mark 1, 2 or 3 then applies that accessor to every image. For
                            // example, if the first image has no Android Q path but has an
                            // original path, mark is 2 and getOriginalPath is read for all.
                            if (!TextUtils.isEmpty(images.get(0).getAndroidQToPath())) {
                                handlerCompanyImgs(images, 1);
                            } else if (!TextUtils.isEmpty(images.get(0).getOriginalPath())) {
                                handlerCompanyImgs(images, 2);
                            } else if (!TextUtils.isEmpty(images.get(0).getPath()))
                                handlerCompanyImgs(images, 3);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        });
    }

    @Override
    protected void initData() {
        designerId = getIntent().getStringExtra("designerId");
    }

    @OnClick(R.id.push)
    public void pushClick(View view) {
        // Trimming means text made only of spaces counts as empty and is rejected.
        String content = commentContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong("请输入评论内容");
            return;
        }
        pushComment(content);
    }

    /**
     * 处理图片数据
     *
     * @param images
     */
    final void handlerCompanyImgs(List<LocalMedia> images, int mark) {
        // The list is created on the first pick and handed to the adapter once. Later picks append
        // to that same list, so the adapter sees them after notifyDataSetChanged.
        if (commentImgFileList == null) {
            commentImgFileList = new ArrayList<File>();
            commentImgAdapter.setImgFileList(commentImgFileList);
        }
        // A mark other than 1, 2 or 3 adds nothing.
        if (mark == 1) {
            for (LocalMedia i : images) {
                File file = new File(i.getAndroidQToPath());
                commentImgFileList.add(file);
            }
            commentImgAdapter.notifyDataSetChanged();
        } else if (mark == 2) {
            for (LocalMedia i : images) {
                File file = new File(i.getOriginalPath());
                commentImgFileList.add(file);
            }
            commentImgAdapter.notifyDataSetChanged();
        } else if (mark == 3) {
            for (LocalMedia i : images) {
                File file = new File(i.getPath());
                commentImgFileList.add(file);
            }
            commentImgAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.image_return_back)
    public void back(View view) {
        finish();
    }

    /**
     * 发布评论
     * @param content
     */
    private void pushComment(String content) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // If no photo was ever picked the list is still null, and only the two text fields are
        // sent.
        if (commentImgFileList != null) {
            for (File file:commentImgFileList){
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                // Every photo goes under the part name "images" as image/jpeg, with a file name
                // built from the current time in milliseconds.
                parts.add(MultipartBody.Part.createFormData("images", System.currentTimeMillis()+".jpg", requestBody));
            }
        }
        // The comment text and the designer id are sent as plain form fields after the photo
        // parts.
        parts.add(MultipartBody.Part.createFormData("Content", content));
        parts.add(MultipartBody.Part.createFormData("DesignerUserId", designerId));
        // The dialog is dismissed in both callbacks, so it closes whether the upload succeeds or
        // fails.
        showLoadingDialog();

        Observable observable = ApiUtils.getApi().saveDesignerEvaluate(parts).compose(RxHelper.getObservableTransformer()).
                doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>() {

            @Override
            protected void _onNext(StatusCode<Object> stringStatusCode) {
                dismissLoadingDialog();
                ToastUtils.showLong("评论成功！");
                // On success the screen closes. On error it stays open with the text and photos
                // kept, so pressing push again resends them.
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showLong(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
