/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender and birthday. initData
 * fills the form from the application-wide cached user through setdata. Each edit dialog then
 * calls uploaddate with the changed field plus the other two taken from that cached user, so the
 * server gets all three. On success the cached user is updated, saved to shared preferences as
 * JSON and used to refill the form; on error the form is reset from the cache. Picking an avatar
 * opens the gallery picker, whose result arrives in onActivityResult and is sent by uploadImage.
 */
package com.dorvavel.sxk.activity.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.custom.view.BottomMenuDialog;
import com.dorvavel.sxk.custom.view.ChoiceBirthdayDialog;
import com.dorvavel.sxk.custom.view.UpdateNicknameDIalog;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.GlideEngine;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.image_heand)
    ImageView image_heand;
    @BindView(R.id.tv_gander)
    TextView tv_gander;
    @BindView(R.id.edi_nickname)
    EditText edi_nickname;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    /**
     * Gender menu, built on the first tap and reused afterwards; its menu callbacks read this
     * field to dismiss it.
     */
    private Dialog mdialog;
    /**
     * Request code given to the picker and matched in onActivityResult to recognise the picker's
     * result.
     */
    private static final int REQUEST_CODE_HEAD = 291;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_userinfo);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("我的资料");
        // With no cached user the widgets keep their layout defaults.
        if (BaseApplication.getmUser()!=null){
            setdata(BaseApplication.getmUser());
        }
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }

    public static void startactivity(Context mcontext) {
        mcontext.startActivity(new Intent(mcontext, UserInfoActivity.class));
    }

    @OnClick(R.id.lin_choiceimage)
    public void choiceImage() {
        // Opens the gallery for a single image, with a camera entry and the original-image toggle,
        // and uses the Glide engine for thumbnails; the pick returns with REQUEST_CODE_HEAD.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .maxSelectNum(1)
                .isOriginalImageControl(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(REQUEST_CODE_HEAD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_HEAD) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // The loop only logs each picked item's paths; only the first item is uploaded below.
            for (LocalMedia media : result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "Size: " + media.getSize());
            }
            // Paths are tried in order: the Android Q copy path, then the original path, then the
            // plain path. The first non-empty one is uploaded, and the method returns without
            // calling super.
            if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
                uploadImage(new File(result.get(0).getAndroidQToPath()));
                return;
            } else if (!TextUtils.isEmpty(result.get(0).getOriginalPath())) {
                uploadImage(new File(result.get(0).getOriginalPath()));
                return;
            } else if (!TextUtils.isEmpty(result.get(0).getPath())) {
                uploadImage(new File(result.get(0).getPath()));
                return;
            }

        }
        // Reached for other request codes, for cancelled picks, or when all three paths were
        // empty.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends one avatar file as multipart form data and shows it in the head image once the server
     * accepts it.
     */
    private void uploadImage(File file) {
        showLoadingDialog();
        List<MultipartBody.Part> mfilesfrom = new ArrayList<>();//图片表单
        Log.e("message", "" + file.getPath());
        // Only an existing file adds a part. It is named by the current epoch milliseconds
        // followed by ".jpg" under the form field "Filedatas". If the file is missing, the request
        // goes out with an empty list.
        if (file.exists()) {//选择单图上传
            RequestBody mbody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            mfilesfrom.add(MultipartBody.Part.createFormData("Filedatas", new Date().getTime() + ".jpg", mbody));
        }
        // The token, user id and mobile come from the cached user, so a user must be cached before
        // this runs.
        Observable<StatusCode<Object>> mobserable = ApiUtils.getApi().UpLoadFiles(BaseApplication.getToken(), BaseApplication.getmUser().getUserId()
                , BaseApplication.getmUser().getMobile(), 1, "1", mfilesfrom)
                .compose(RxHelper.getObservableTransformer()).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mobserable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> httpcontentbean) {
                // The image is loaded from the local file, not from a server URL, and the cached
                // user's icon is left unchanged here.
                Glide.with(mContext).load(file).error(R.mipmap.image_head_buffer).into(image_heand);
                dismissLoadingDialog();
            }

            @Override
            protected void _onError(String s) {
                dismissLoadingDialog();
                ToastUtils.showShort(s);
            }
        }, "", this.lifecycleSubject, false, true);
    }

    @OnClick(R.id.lin_gander)
    public void ChoiceGander() {
        // Lazy creation means both menu lambdas are built once and capture the same dialog.
        if (mdialog==null){
            mdialog = new BottomMenuDialog.Builder(mContext)
                    .addMenu("男", v -> {
                        tv_gander.setText("男");
                        mdialog.dismiss();
                        // The gender label changes before the request. If the request fails,
                        // _onError in uploaddate resets it from the cached user.
                        uploaddate(BaseApplication.getmUser().getNickname(),"M",BaseApplication.getmUser().getBirthday());
                    })
                    .addMenu("女", v -> {
                        tv_gander.setText("女");
                        mdialog.dismiss();
                        uploaddate(BaseApplication.getmUser().getNickname(),"F",BaseApplication.getmUser().getBirthday());
                    })
                    .create();
        }
        mdialog.show();
    }

    /**
     * Sends the full nickname, gender code and birthday. The loading dialog shown here is
     * dismissed by both callbacks.
     */
    private void uploaddate(String nickname,String gander,String birthday){
        showLoadingDialog();
        Observable<StatusCode<Object>> mobserable=ApiUtils.getApi().ModifyMemInfo(BaseApplication.getToken(),BaseApplication.getmUser().getMobile()
                ,nickname,gander,birthday).compose(RxHelper.getObservableTransformer()).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mobserable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> httpcontentbean) {
                // The saved values are written into the cached user and saved as JSON under the
                // "saceuser" key, then the form is refilled from them.
                LoginUser muser=BaseApplication.getmUser();
                muser.setNickname(nickname);
                muser.setGander(gander);
                muser.setBirthday(birthday);
                SPUtils.getInstance().put("saceuser",new Gson().toJson(muser));
               BaseApplication.setmUser(null);
               setdata(muser);
                dismissLoadingDialog();
            }

            @Override
            protected void _onError(String s) {

                // On error the form is refilled from the cached user, which keeps the last saved
                // values.
               setdata(BaseApplication.getmUser());
               dismissLoadingDialog();
               ToastUtils.showShort(s);
            }
        },"", this.lifecycleSubject, false, true);
    }

    @OnClick({R.id.lin_updatenickname,R.id.edi_nickname})
    public void updateNickname() {
        // The dialog is prefilled with the current nickname text.
        new UpdateNicknameDIalog.Builder(mContext)
                .setContent(edi_nickname.getText().toString())
                .setDataLister(new UpdateNicknameDIalog.DataLister() {
                    @Override
                    public void callBackcontent(String callmessage) {
                        // The field shows the new name at once; the request carries the cached
                        // gender and birthday.
                        edi_nickname.setText(callmessage);
                        uploaddate(callmessage,BaseApplication.getmUser().getGander(),BaseApplication.getmUser().getBirthday());
                    }
                })
                .create()
                .show();
    }

    @OnClick(R.id.lin_choicebirthday)
    public void ChoiceBirthday() {
        new ChoiceBirthdayDialog.Builder(mContext)
                .setChoiceGanderData(s -> tv_birthday.setText(s))
                .setDialogClickListener(() -> {
                    String birthday=tv_birthday.getText().toString();
                    if (!TextUtils.isEmpty(birthday)){
                        try {
                            // Parsing serves only as a format check. If it throws, the catch
                            // swallows the error and nothing is sent. The parsed Date is not used.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date birthdayDate = sdf.parse(birthday);
                            uploaddate(BaseApplication.getmUser().getNickname(),BaseApplication.getmUser().getGander(),birthday);
                        }catch (Exception ignored){

                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Copies a user into the widgets. Each field is set only when its value is non-empty, so empty
     * values leave the current widget text in place.
     */
    private void setdata(LoginUser muser){
        if (muser!=null){
            if (!TextUtils.isEmpty(muser.getIcon())){
                Glide.with(mContext).load(muser.getIcon()).error(R.mipmap.image_head_buffer).into(image_heand);
            }
            if (!TextUtils.isEmpty(muser.getNickname())){
                edi_nickname.setText(muser.getNickname());
            }
            if (!TextUtils.isEmpty(muser.getGander())){
                // Codes map as "M" to 男 and "F" to 女. Any other non-empty code leaves the label
                // unchanged.
                if ("M".equals(muser.getGander())){
                    tv_gander.setText("男");
                }if ("F".equals(muser.getGander())){
                    tv_gander.setText("女");
                }
            }if (!TextUtils.isEmpty(muser.getBirthday())){
                // For example, "yyyy-MM-dd 00:00:00" becomes "yyyy-MM-dd ", keeping the space
                // before the removed time.
                if (muser.getBirthday().contains("00:00:00")){
                    tv_birthday.setText(muser.getBirthday().replace("00:00:00",""));
                }else {
                    tv_birthday.setText(muser.getBirthday());
                }
            }
        }
    }

}
