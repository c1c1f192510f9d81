/*
 * Binds CommentDetailActivity: looks up its six views by id under the source view and stores them
 * in the activity's fields, and forwards debounced clicks on the back image to back. unbind clears
 * the fields and the listener, and throws if called a second time.
 */
package com.dorvavel.sxk.role.designer.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.custom.view.CircleImageView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View imageReturnBackView;

  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or of the wrong type, naming the field in the message.
    target.commentHead = Utils.findRequiredViewAsType(source, R.id.commentHead, "field 'commentHead'", CircleImageView.class);
    target.commentName = Utils.findRequiredViewAsType(source, R.id.commentName, "field 'commentName'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.commentTime, "field 'commentTime'", TextView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.commentText, "field 'commentText'", TextView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titleName'", TextView.class);
    target.commentGroup = Utils.findRequiredViewAsType(source, R.id.commentGroup, "field 'commentGroup'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // Guards against a second unbind on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentHead = null;
    target.commentName = null;
    target.commentTime = null;
    target.commentText = null;
    target.tv_titleName = null;
    target.commentGroup = null;

    // Detaching drops the listener's reference to the activity.
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
