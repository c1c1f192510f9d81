// Stand-in for GSYVideoPlayer (not served here): renders no video; shows the title, the thumb
// and the play state ("▶" / "播放中"), which startPlayLogic or a tap on the state switches.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView title;
    private final TextView state;
    private final ImageView back;
    private final ImageView fullscreen;
    private String url;
    private GSYSampleCallBack callBack;
    private boolean playing;
    private boolean pausedPlaying;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        state = new TextView(context);
        back = new ImageView(context);
        fullscreen = new ImageView(context);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(back, new LayoutParams(48, 48, Gravity.TOP | Gravity.START));
        addView(state, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(fullscreen, new LayoutParams(48, 48, Gravity.BOTTOM | Gravity.END));
        state.setOnClickListener(v -> {
            if (playing) onVideoPause();
            else startPlayLogic();
        });
        show(false);
    }

    public void setUp(String url, View thumb, GSYSampleCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        if (thumb != null) addView(thumb, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void show(boolean playing) {
        this.playing = playing;
        state.setText(playing ? "播放中" : "▶");
    }

    public TextView getTitleTextView() {
        return title;
    }

    public ImageView getBackButton() {
        return back;
    }

    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void startPlayLogic() {
        if (playing) return;
        show(true);
        // prepared later, as a real player answers once the stream is open
        if (callBack != null) post(() -> callBack.onPrepared(url, title.getText(), this));
    }

    public void onVideoPause() {
        pausedPlaying = playing;
        show(false);
    }

    /**
     * seek is ignored, as there is no playback position. The real player seeks back to where it
     * paused when seek is true.
     */
    public void onVideoResume(boolean seek) {
        if (pausedPlaying) show(true);
        pausedPlaying = false;
    }

    public void release() {
        pausedPlaying = false;
        show(false);
    }

    /**
     * Does nothing. The real player enters or leaves full screen here when the orientation
     * changes.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
    }
}
