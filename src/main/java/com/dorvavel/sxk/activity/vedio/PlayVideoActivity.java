/*
 * Plays one video whose URL arrives as the VIDEO_URL intent extra, which the static startActivity
 * helper sets. initData passes the URL to initvideopalyer, which configures the player and starts
 * playback, and then creates OrientationUtils with rotation turned off. The onPrepared callback
 * turns rotation on and sets isPlay, and after that the lock listener switches it on and off.
 * isPlay and isPause together decide whether onConfigurationChanged is passed to the player, and
 * onPause and onResume keep isPause current.
 */
package com.dorvavel.sxk.activity.vedio;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;

public class PlayVideoActivity extends BaseActivity {
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer videoPlayer;
    public static final String VIDEO_URL="video_url";
    GSYVideoOptionBuilder gsyVideoOption;
    /**
     * Assigned in initData after playback has been started; the quit-fullscreen, lock and back
     * handlers check it for null before using it.
     */
    private OrientationUtils orientationUtils;
    /**
     * isPlay turns true once onPrepared fires. It gates rotation handling.
     */
    private boolean isPlay=false;
    /**
     * True between onPause and onResume, so a configuration change that arrives while the activity
     * is paused is not passed to the player.
     */
    private boolean isPause=false;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_play_vedio);
    }

    @Override
    protected void initData() {
        initvideopalyer(getIntent().getStringExtra(VIDEO_URL));
        orientationUtils=new OrientationUtils(this,videoPlayer);
        // Rotation stays off until onPrepared turns it on, so the screen cannot rotate before the
        // video is ready.
        orientationUtils.setEnable(false);
    }

    private void initvideopalyer(String videourl) {
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setVisibility(View.VISIBLE);

        // The builder is created only on the first call. A second call with another URL would only
        // hide the title and back views again; it would neither rebuild the player nor restart
        // playback.
        if (gsyVideoOption==null){
            gsyVideoOption=new GSYVideoOptionBuilder();
            ImageView videobutton=new ImageView(this);
            gsyVideoOption.setThumbImageView(videobutton)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setUrl(videourl)
                    .setCacheWithPlay(false)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            //开始播放了才能旋转和全屏
                            orientationUtils.setEnable(true);
                            isPlay=true;
                        }

                        /**
                         * 全屏幕按键处理
                         */
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                            Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                            if (orientationUtils != null) {
                                orientationUtils.backToProtVideo();
                            }
                        }
                    })
                    .setLockClickListener((view, lock) -> {
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    }).build(videoPlayer);

            videoPlayer.getFullscreenButton().setOnClickListener(v -> {
                String u = MimeTypeMap.getFileExtensionFromUrl(videourl);
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(u);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                //设置文件的路径和文件类型
                intent.setDataAndType( Uri.parse(videourl), type);
                // When no app can view the URI, startActivity throws; the error is only logged and
                // the player keeps running.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Debuger.printfError("no activity to view " + videourl);
                }
            });
            videoPlayer.startPlayLogic();
        }

    }

    @OnClick(R.id.layout)
    public void back(View v ){
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player reacts to the new configuration only after onPrepared and only while the
        // activity is not paused; otherwise the change is ignored here.
        if (isPlay&&!isPause){
            videoPlayer.onConfigurationChanged(this,newConfig,orientationUtils,true,true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player that getCurrentPlayer returns, then sets isPause so that
        // onConfigurationChanged stops passing changes on.
        videoPlayer.getCurrentPlayer().onVideoPause();
        isPause=true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        isPause=false;
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first. If backFromWindowFull reports that a full-window player was
        // closed, the back press is consumed and the activity stays open; otherwise the activity
        // finishes.
        if (orientationUtils!=null){
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)){
            return;
        }
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released whether or not it reached onPrepared.
        if (videoPlayer!=null){
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils!=null){
            orientationUtils.releaseListener();
        }
    }

    /**
     * Starting the screen through this helper stores the URL under VIDEO_URL, the key that
     * initData reads back.
     */
    public static void startActivity(Context mContext,String videourl){
        Intent intent=new Intent(mContext,PlayVideoActivity.class);
        intent.putExtra(VIDEO_URL,videourl);
        mContext.startActivity(intent);
    }
}
