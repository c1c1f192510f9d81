/*
 * Connects a PlayVideoActivity to its views. The constructor finds the player and stores it in the
 * activity's field, then routes clicks on the R.id.layout view to back through a listener that
 * debounces repeated taps. unbind clears both, so the activity is no longer referenced.
 */
package com.dorvavel.sxk.activity.vedio;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dorvavel.sxk.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  private View view2131297014;

  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // This one-argument form looks up views in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.layout, "method 'back'");
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;

    view2131297014.setOnClickListener(null);
    view2131297014 = null;
  }
}
