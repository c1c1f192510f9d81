// Stand-in for Umeng share (not served here): open() shows the share board as a list dialog;
// share() reports to the callback (onStart, then onResult), as no platform app is on this host.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = {};
    private final List<String> buttons = new ArrayList<>();
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both withMedia overloads drop their argument, while Umeng's attach the page or image to the
     * share.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        buttons.add(showWord);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        List<String> names = new ArrayList<>();
        for (SHARE_MEDIA media : displayList) names.add(label(media));
        names.addAll(buttons);
        new AlertDialog.Builder(activity).setItems(names.toArray(new String[0]), (dialog, which) -> {
            SHARE_MEDIA media = which < displayList.length ? displayList[which] : null;
            if (boardListener != null) {
                // The board listener gets an empty SnsPlatform, so an added button's keyword is
                // lost, unlike Umeng, which passes the button's entry with its keyword.
                boardListener.onclick(new SnsPlatform(), media);
            } else if (media != null) {
                setPlatform(media).share();
            }
        }).show();
    }

    public void share() {
        if (callback == null) return;
        callback.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(platform));
    }

    private static String label(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QZONE:
                return "QQ空间";
            case ALIPAY:
                return "支付宝";
            default:
                return "QQ";
        }
    }
}
