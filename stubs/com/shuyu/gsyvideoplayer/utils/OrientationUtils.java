// Stand-in for GSYVideoPlayer (not served here): the stand-in player never turns to landscape,
// so there is no rotation to follow or undo.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
    }

    public void setEnable(boolean enable) {
    }

    public int backToProtVideo() {
        return 0;
    }

    public void releaseListener() {
    }
}
