/*
 * Shows the logged-in user's promotion card, with name, avatar, invite code and QR code, and
 * shares a snapshot of that card. initData requests the invite code from CommissionDataSource; the
 * success callback passes the code to shareHandler, which calls setInviteCode to draw the QR code
 * and the styled label. A share tap first captures shareImageContent into mBitmap, then opens a
 * share board with two WeChat targets and a custom save button. shareClick either sends mBitmap
 * through the share SDK or, for the save button, writes it to storage.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.WeakHandler;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.custom.view.CircleImageView;
import com.dorvavel.sxk.datasource.CommissionDataSource;
import com.dorvavel.sxk.datasource.DataSourceCallBack;
import com.dorvavel.sxk.http.Api;
import com.dorvavel.sxk.until.BitmapUtils;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.ToastUtils;

public class GeneralizeShareActivity extends BaseActivity {

    /**
     * Message what-code for the message that carries the invite code to the handler.
     */
    private static int INVITE_SUCCESS = 561;
    private static int INVITE_ERROR = 561;

    @BindView(R.id.qrCodeImg)
    ImageView qrCodeImg;
    @BindView(R.id.shareCode)
    TextView shareCode;
    @BindView(R.id.shareImageContent)
    ConstraintLayout shareImageContent;
    @BindView(R.id.userName)
    TextView userNameTv;
    @BindView(R.id.headImg)
    CircleImageView headImg;
    /**
     * Snapshot of the card taken by createShareImg; used by both sharing and saving.
     */
    private Bitmap mBitmap;

    /**
     * Holds the activity through a WeakHandler, so pending messages do not keep a strong reference
     * to it.
     */
    private GeneralizeShareHandler shareHandler = new GeneralizeShareHandler(this);

    @Override
    protected void initView() {
        setContentView(R.layout.activity_generalize_share);
    }

    @Override
    protected void initData() {
        TextView title = findViewById(R.id.tv_titlename);
        title.setText("推广分享");
        getInviteCode();
        setUseNameAndImg();
    }

    private void setUseNameAndImg() {
        // Name fallback order: nickname, then user name, then mobile number, then a fixed default
        // label; with no logged-in user, neither name nor avatar is set.
        LoginUser loginUser = BaseApplication.getmUser();
        if (loginUser != null) {
            if (!TextUtils.isEmpty(loginUser.getNickname())) {
                userNameTv.setText(loginUser.getNickname());
            } else {
                if (!TextUtils.isEmpty(loginUser.getUserName())) {
                    userNameTv.setText(loginUser.getUserName());
                } else {
                    if (!TextUtils.isEmpty(loginUser.getMobile())) {
                        userNameTv.setText(loginUser.getMobile());
                    } else {
                        userNameTv.setText("舒小壳用户");
                    }
                }
            }

            // head_default is the placeholder image for the avatar load.
            GlideUntils.loadImage(mContext, loginUser.getIcon(), headImg, R.mipmap.head_default);
        }
    }

    private void getInviteCode() {
        showLoadingDialog();
        // The loading dialog is dismissed on both success and error.
        CommissionDataSource.getInviteCode(lifecycleSubject, mContext, new DataSourceCallBack<String>() {
            @Override
            public void success(String result) {
                dismissLoadingDialog();
                // The code goes through shareHandler rather than calling setInviteCode directly;
                // the handler's handleMessage does the update.
                Message message = Message.obtain();
                message.what = INVITE_SUCCESS;
                message.obj = result;
                shareHandler.sendMessage(message);
            }

            @Override
            public void error(String error) {
                dismissLoadingDialog();
                ToastUtils.showLong(error);
            }
        });
    }

    private void setInviteCode(String inviteCode) {
        createQrCode(inviteCode);

        // The spans start at 5, the length of the three-character label plus two spaces, so only
        // the code itself is green, 1.5 times larger and bold; for code "AB12" the span covers 5
        // to 9.
        String showCode = "邀请码  " + inviteCode;
        SpannableString spannableString = new SpannableString(showCode);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00BF8D"));
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(colorSpan, 5, showCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan, 5, showCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan, 5, showCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        shareCode.setText(spannableString);
    }

    private void createQrCode(String inviteCode) {
        // Api.isRelease chooses the base address; the two choices differ only in port.
        String baseCodeUrl = Api.isRelease ? "http://203.0.113.10:8086" : "http://203.0.113.10:8081";
        String showCode = baseCodeUrl + "?code=" + inviteCode;
        Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qr_code_logo);
        // The QR content is the base address plus "?code=" and the invite code, drawn at 400 by
        // 400 with the qr_code_logo bitmap passed as its logo.
        Bitmap bitmap = CodeUtils.createImage(showCode, 400, 400, srcBitmap);
        qrCodeImg.setImageBitmap(bitmap);
    }

    @OnClick(R.id.image_return_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btnShare)
    public void startShare() {
        // The snapshot is retaken on every tap, so it reflects the card as currently drawn before
        // the board opens.
        createShareImg();
        openShare();
    }

    private void openShare() {
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("保存图片", "save_img", "share_img_save", "share_img_save")
                .setShareboardclickCallback(shareBoardlistener)
                .open();
    }

    public void createShareImg() {
        // The card is rendered into the view's drawing cache and a bitmap is created from it
        // before the cache is switched off.
        shareImageContent.setDrawingCacheEnabled(true);
        shareImageContent.buildDrawingCache(true);
        Bitmap bitmap = shareImageContent.getDrawingCache();
        if (bitmap != null) {
            bitmap = Bitmap.createBitmap(bitmap);
        } else {
            // If the cache gives no bitmap, mBitmap keeps its previous value and the cache stays
            // enabled.
            return;
        }
        // 关闭视图的缓存图像
        shareImageContent.setDrawingCacheEnabled(false);
        mBitmap = bitmap;
    }

    private ShareBoardlistener shareBoardlistener = (snsPlatform, share_media) -> shareClick(snsPlatform, share_media);

    private void shareClick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        if (share_media == null) {
            saveImg();
            return;
        }
        UMImage umImage = new UMImage(mContext, mBitmap);
        new ShareAction(this)
                .withMedia(umImage)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * All callbacks are empty, so share start, success, failure and cancel produce no feedback.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    private void saveImg() {
        // Naming the file by the current time in milliseconds gives each save a new name.
        BitmapUtils.saveBitmap(mContext, mBitmap, System.currentTimeMillis() + ".jpg");
        ToastUtils.showShort("保存图片");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK receive the outcome from the platform app it
        // opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private static class GeneralizeShareHandler extends WeakHandler<GeneralizeShareActivity> {

        public GeneralizeShareHandler(GeneralizeShareActivity object) {
            super(object);
        }

        @Override
        protected void handleMessage(GeneralizeShareActivity object, Message msg) {
            // Only INVITE_SUCCESS messages are acted on; msg.obj must be the invite code string.
            if (msg.what == INVITE_SUCCESS) {
                object.setInviteCode((String) msg.obj);
            }
        }
    }
}
