// Stand-in for GSYVideoPlayer (not served here): the stand-in player never opens a full window.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
