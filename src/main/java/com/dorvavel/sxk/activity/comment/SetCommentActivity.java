/*
 * Lets the user write review text and attach up to three photos for each goods item of one order,
 * then submit all the reviews together. Tapping an item's image area opens the Matisse picker
 * sized to that item's free slots, and the picked files are added to that item through the
 * adapter. Publishing checks every text first, then uploads each item's photos separately. Each
 * finished item becomes an UploadCommentBean posted to mhandel, which collects them in uploadbean;
 * once uploadbean holds one entry per item, it sends the whole list as JSON in one save request.
 */
package com.dorvavel.sxk.activity.comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.MyCommentAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.WeakHandler;
import com.dorvavel.sxk.bean.GoodsBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.bean.UploadCommentBean;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.FileUtils;
import com.dorvavel.sxk.until.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SetCommentActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tv_rightdata)
    TextView tv_rightdata;
    @BindView(R.id.recyclerview_comment)
    RecyclerView recyclerview_comment;
    private MyCommentAdpater madpater;
    private List<GoodsBean> listdata = new ArrayList<>();

    /**
     * Lets onActivityResult recognise the result returned by the image picker.
     */
    private static final int REQUEST_CODE_HEAD = 291;

    /**
     * Index of the item whose image area was last tapped. It stays -1 until the first tap, and
     * onActivityResult adds the picked files to this item.
     */
    private int SetImagePosition = -1;

    private String orderid = "";

    private String storeid = "";

    /**
     * Collected results, one per item. The list is cleared on each publish and filled by the
     * handler in the order that items finish, which need not match list order.
     */
    private List<UploadCommentBean> uploadbean = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.actiivty_comment);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("评价");
        tv_rightdata.setText("发布");
        tv_rightdata.setTextColor(Color.parseColor("#FF29CE7E"));

        // The adapter receives this same list, and the handler later compares its size against
        // uploadbean.
        listdata = (List<GoodsBean>) getIntent().getSerializableExtra("intent_data");

        orderid = getIntent().getStringExtra("intent_type");

        storeid = getIntent().getStringExtra("storeid");

        madpater = new MyCommentAdpater(mContext, listdata);
        recyclerview_comment.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_comment.setItemAnimator(new DefaultItemAnimator());
        recyclerview_comment.setAdapter(madpater);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        madpater.setListOnclickLister((view, position) -> {
            SetImagePosition = position;
            // Slot rule: a list with more than 3 entries shows the limit toast; exactly 3 opens
            // the picker for 1 photo only if one entry is the "addimage" placeholder; fewer than 3
            // allows 4 minus the size. Example: 2 entries allow 2 more.
            if (madpater.GetLisData().get(position).getCommentimage().size() <= 3) {
                if (madpater.GetLisData().get(position).getCommentimage().size() == 3) {
                    boolean isaddimage = false;
                    List<String> datas = madpater.GetLisData().get(position).getCommentimage();
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).equals("addimage")) {
                            isaddimage = true;
                            break;
                        }
                    }
                    if (isaddimage) {
                        GetPhoto(1);
                    }
                } else {
                    if (madpater.GetLisData().get(position).getCommentimage().size() < 4) {
                        GetPhoto(4 - madpater.GetLisData().get(position).getCommentimage().size());
                    }
                }
            } else {
                ToastUtils.showShort("最多选三张");
            }

        });

    }

    /*获取图片*/
    private void GetPhoto(int image_number) {
        // maxSelectable caps the picker at the free slot count; capture(true) adds a camera
        // option, and the capture strategy supplies the file provider authority used for camera
        // output.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(false)
                .maxSelectable(image_number)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.weixin.paleituo"))
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_HEAD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_HEAD) {
            List<Uri> fileuri = Matisse.obtainResult(data);
            if (fileuri != null && fileuri.size() > 0) {
                List<String> files = new ArrayList<>();
                for (int i = 0; i < fileuri.size(); i++) {
                    // Stored as file path strings because uploadimage reopens them as File
                    // objects.
                    files.add(FileUtils.uriToFile(fileuri.get(i), mContext).toString());
                }
                madpater.Addimages(files, SetImagePosition);
            }
        }
    }

    @OnClick({R.id.image_return_back})
    public void returnbackactivity() {
        finish();
    }

    @OnClick({R.id.tv_rightdata})
    public void setCommentdata() {

        uploadbean.clear();

        List<GoodsBean> uploaddata = madpater.GetLisData();
        // Stops at the first item with empty text, before any item starts uploading.
        for (int i = 0; i < uploaddata.size(); i++) {
            if (TextUtils.isEmpty(uploaddata.get(i).getCommentdatat())) {
                ToastUtils.showShort("请填写评论");
                return;
            }
        }
        // The dialog is dismissed by an upload error or by setComment's callbacks.
        showLoadingDialog();
        // Uploads start together and finish independently; each item reports to the handler on its
        // own.
        for (int i = 0; i < uploaddata.size(); i++) {
            uploadimage(uploaddata.get(i));
        }
    }

    private void uploadimage(GoodsBean bean) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Paths that no longer exist on disk, such as the "addimage" placeholder, are skipped.
        if (bean.getCommentimage().size() > 0) {
            for (int int_picture = 0; int_picture < bean.getCommentimage().size(); int_picture++) {
                File files = new File(bean.getCommentimage().get(int_picture));
                if (files.exists()) {
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), files);
                    // Every part uses the same form field, and the file name is the current time
                    // in milliseconds.
                    MultipartBody.Part body = MultipartBody.Part.createFormData("Filedatas", new Date().getTime() + ".jpg", requestFile);
                    parts.add(body);
                }

            }
        }
        // An item with no existing files skips the upload. It is still posted through the handler,
        // but without ReRul, so every item is counted the same way.
        if (parts.isEmpty()) {

            UploadCommentBean bean2 = new UploadCommentBean();

            bean2.setOrderID(orderid);

            bean2.setStoreID(storeid);

            bean2.setProductId(bean.getGoods_id());

            bean2.setReviewText(bean.getCommentdatat());
            Message msg = new Message();
            msg.obj = bean2;
            // The message is queued to the handler rather than handled directly, so beans are
            // added one at a time on the handler's thread.
            mhandel.sendMessage(msg);
            return;
        }
        Observable observable = ApiUtils.getApi().UpLoadFiles(BaseApplication.getToken(), BaseApplication.getmUser().getUserId(), BaseApplication.getmUser().getMobile(), 5, "1", parts).compose(RxHelper.getObservableTransformer()).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {

            @Override
            protected void _onNext(StatusCode<Object> resultBeanStatusCode) {

                // The response data is turned into a string and parsed as JSON, and FilesGroupId
                // becomes ReRul. If parsing fails, ReRul stays unset and the bean is still posted.
                String data = resultBeanStatusCode.getData() + "";
                UploadCommentBean bean2 = new UploadCommentBean();

                bean2.setOrderID(orderid);

                bean2.setStoreID(storeid);

                bean2.setProductId(bean.getGoods_id());
                try {
                    JSONObject jsonobject = new JSONObject(data);
                    bean2.setReRul(jsonobject.getString("FilesGroupId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                bean2.setReviewText(bean.getCommentdatat());
                Message msg = new Message();
                msg.obj = bean2;
                mhandel.sendMessage(msg);
            }

            @Override
            protected void _onError(String message) {
                // On an upload error, no bean is posted for this item.
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * datas is cast to Serializable so it can travel as an extra; an ArrayList satisfies this.
     */
    public static void startactivity(Context context, List<GoodsBean> datas, String ordertype, String storeid) {
        Intent intent = new Intent(context, SetCommentActivity.class);
        intent.putExtra("intent_data", (Serializable) datas);
        intent.putExtra("intent_type", ordertype);
        intent.putExtra("storeid", storeid);
        context.startActivity(intent);
    }

    Handler mhandel = new SetCommentHandler(this);

    /**
     * A static nested handler receives the activity as a handleMessage argument instead of
     * capturing it as an inner class would.
     */
    private static class SetCommentHandler extends WeakHandler<SetCommentActivity> {

        public SetCommentHandler(SetCommentActivity activity) {
            super(activity);
        }


        @Override
        protected void handleMessage(SetCommentActivity activity, Message msg) {
            UploadCommentBean uploadcommentbean = (UploadCommentBean) msg.obj;
            activity.uploadbean.add(uploadcommentbean);

            // Example: with 3 items, the third arriving bean makes the sizes equal and triggers
            // the single save request.
            if (activity.uploadbean.size() == activity.listdata.size()) {
                //评论
                Log.e("commentdata:", new Gson().toJson(activity.uploadbean));
                activity.setComment(new Gson().toJson(activity.uploadbean));
            }


        }
    }

    private void setComment(String jsonString) {
        Observable observable = ApiUtils.getApi().SaveProductReview(jsonString).compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {

        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {

            @Override
            protected void _onNext(StatusCode<Object> modelresultBeanStatusCode) {
                // On success the dialog is closed and the screen finishes.
                dismissLoadingDialog();
                ToastUtils.showShort("评论成功");
                SetCommentActivity.this.finish();
            }

            @Override
            protected void _onError(String message) {
                // On failure the dialog is closed and the screen stays open with its entered data.
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }
}
