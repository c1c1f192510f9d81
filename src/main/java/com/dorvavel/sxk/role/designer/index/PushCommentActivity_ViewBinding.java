/*
 * Connects a PushCommentActivity to its inflated views. The constructor looks up each required
 * view by id, stores the typed views in the activity's fields and attaches debounced click
 * listeners that forward to pushClick and back. unbind reverses this: it nulls the activity's
 * fields and detaches both listeners so the views no longer refer to the activity. unbind can run
 * only once, because a second call finds target already cleared and throws IllegalStateException.
 */
package com.dorvavel.sxk.role.designer.index;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class PushCommentActivity_ViewBinding implements Unbinder {
  private PushCommentActivity target;

  /**
   * The push button's view, kept so that unbind can detach its click listener.
   */
  private View pushView;

  private View imageReturnBackView;

  public PushCommentActivity_ViewBinding(PushCommentActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PushCommentActivity_ViewBinding(final PushCommentActivity target, View source) {
    this.target = target;

    target.commentContent = Utils.findRequiredViewAsType(source, R.id.commentContent, "field 'commentContent'", EditText.class);
    target.commentImgList = Utils.findRequiredViewAsType(source, R.id.commentImgList, "field 'commentImgList'", RecyclerView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titleName'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.push, "field 'push' and method 'pushClick'");
    target.push = Utils.castView(view, R.id.push, "field 'push'", Button.class);
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pushClick(p0);
      }
    });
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
    PushCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentContent = null;
    target.commentImgList = null;
    target.tv_titleName = null;
    target.push = null;

    pushView.setOnClickListener(null);
    pushView = null;
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
